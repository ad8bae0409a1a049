package com.branorix.vehiclerequest.db;

import java.util.Collections;
import java.util.List;

/**
 * Null-tolerant public wrappers over package-private operations that subclasses implement. Callers
 * should use the public methods.
 */
public abstract class BaseDao<T> {
    /**
     * Inserts a single record.
     *
     * @return generated id for object.
     */
    abstract long _insert(T obj);

    /**
     * Inserts multiple records.
     */
    abstract void _insert(List<T> obj);

    /**
     * Creates a single record if it doesn't exist.
     *
     * @return generated id for object.
     */
    abstract long _createIfNotExists(T obj);

    /**
     * Creates multiple records if they don't exist.
     */
    abstract void _createIfNotExists(List<T> obj);

    /**
     * Updates a single record.
     */
    abstract void _update(T obj);

    /**
     * Updates multiple records.
     */
    abstract void _update(List<T> obj);

    /**
     * Deletes a single record.
     */
    abstract void _delete(T obj);

    /**
     * Deletes multiple records.
     */
    abstract void _delete(List<T> obj);

    /**
     * Inserts a single record.
     * Encapsulates _insert() method to avoid passing null record.
     *
     * @return generated id for object, or 0 for a null record.
     */
    public long insert(T obj) {
        return obj != null ? _insert(obj) : 0;
    }

    /**
     * Inserts a list of records.
     * Encapsulates _insert() method to avoid passing null list or
     * null values in the list.
     */
    public void insert(List<T> objList) {
        if (objList != null) {
            // Nulls are removed in place, so the caller's own list is changed and must support
            // removal. A list left empty is still passed on.
            objList.removeAll(Collections.singleton(null));
            _insert(objList);
        }
    }

    /**
     * Creates a single record if it doesn't exist.
     * Encapsulates _createIfNotExists() method to avoid passing null record.
     */
    public void createIfNotExists(T obj) {
        if (obj != null) {
            // The id from _createIfNotExists is discarded, including the -1 returned when the row
            // already existed.
            _createIfNotExists(obj);
        }
    }

    /**
     * Creates multiple records if they do not exist.
     * Encapsulates _createIfNotExists() method to avoid passing null list or
     * null values in the list.
     */
    public void createIfNotExists(List<T> objList) {
        if (objList != null) {
            // Same in-place null removal as in insert(List). The caller's list changes here too.
            objList.removeAll(Collections.singleton(null));
            _createIfNotExists(objList);
        }
    }

    /**
     * Updates a single record.
     * Encapsulates _update() method to avoid passing null record.
     */
    public void update(T obj) {
        if (obj != null) {
            _update(obj);
        }
    }

    /**
     * Updates multiple records.
     * Encapsulates _update() method to avoid passing null list or
     * null values in the list.
     */
    public void update(List<T> objList) {
        if (objList != null) {
            // Modifies the passed list. Unmodifiable lists that hold a null throw
            // UnsupportedOperationException.
            objList.removeAll(Collections.singleton(null));
            _update(objList);
        }
    }

    /**
     * Deletes a single record.
     * Encapsulates _delete() method to avoid passing null record.
     */
    public void delete(T obj) {
        if (obj != null) {
            _delete(obj);
        }
    }

    /**
     * Deletes multiple records.
     * Encapsulates _delete() method to avoid passing null list or
     * null values in the list.
     */
    public void delete(List<T> objList) {
        if (objList != null) {
            // The null-stripped list reaches _delete even when it is empty.
            objList.removeAll(Collections.singleton(null));
            _delete(objList);
        }
    }
}
