/*
 * Implements PlaceDao over a RoomDatabase with SQL compiled once in the constructor. Four entity
 * adapters bind a Place's id and name for inserts, deletes and updates, and a shared statement
 * clears the table. getAll binds nothing and hands the invalidation tracker a Callable that maps
 * every cursor row to a new Place, running it again on each Place change. _insert overwrites a row
 * with the same id, while _createIfNotExists leaves that row alone.
 */
package com.branorix.vehiclerequest.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branorix.vehiclerequest.domain.model.Place;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed DAO for Place rows. Every write runs in its own transaction; every read is a
 * LiveData that re-queries when the Place table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaceDao_Impl extends PlaceDao {
  // Shared by every adapter and statement; each write opens and ends its transaction here.
  private final RoomDatabase __db;

  // REPLACE on a duplicate id deletes the old row before inserting, so _insert acts as
  // insert-or-overwrite.
  private final EntityInsertionAdapter<Place> __insertionAdapterOfPlace;

  // IGNORE on a duplicate id writes nothing, keeping the stored Place.
  private final EntityInsertionAdapter<Place> __insertionAdapterOfPlace_1;

  // Matches rows by id alone.
  private final EntityDeletionOrUpdateAdapter<Place> __deletionAdapterOfPlace;

  private final EntityDeletionOrUpdateAdapter<Place> __updateAdapterOfPlace;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecords;

  public PlaceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlace = new EntityInsertionAdapter<Place>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Place` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Place value) {
        // A null name binds SQL NULL; getAll turns NULL back into a null name.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__insertionAdapterOfPlace_1 = new EntityInsertionAdapter<Place>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Place` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Place value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__deletionAdapterOfPlace = new EntityDeletionOrUpdateAdapter<Place>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Place` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Place value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPlace = new EntityDeletionOrUpdateAdapter<Place>(__db) {
      @Override
      public String createQuery() {
        // The id goes in slot 1 and slot 3: the WHERE finds the row by the object's id, and the
        // SET writes the same id back.
        return "UPDATE OR ABORT `Place` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Place value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Place";
        return _query;
      }
    };
  }

  @Override
  long _insert(final Place place) {
    // Refuses to run while a suspending transaction is held by another thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the inserted row id; the REPLACE conflict rule keeps a duplicate id from failing.
      final long _result = __insertionAdapterOfPlace.insertAndReturnId(place);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _insert(final List<Place> places) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list: an exception on any Place rolls back all earlier
      // inserts.
      __insertionAdapterOfPlace.insert(places);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  long _createIfNotExists(final Place place) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // -1 when the id was already present and IGNORE skipped the row.
      final long _result = __insertionAdapterOfPlace_1.insertAndReturnId(place);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _createIfNotExists(final List<Place> places) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlace_1.insert(places);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _delete(final Place place) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // No error when no row has the id; nothing is removed.
      __deletionAdapterOfPlace.handle(place);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _delete(final List<Place> places) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPlace.handleMultiple(places);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _update(final Place place) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR ABORT turns a constraint violation into an exception; without setTransactionSuccessful
      // the transaction rolls back.
      __updateAdapterOfPlace.handle(place);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _update(final List<Place> places) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All updates share one transaction, so one abort undoes the rest.
      __updateAdapterOfPlace.handleMultiple(places);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRecords() {
    __db.assertNotSuspendingTransaction();
    // Released in finally after endTransaction, returning the compiled statement for reuse whether
    // or not the delete succeeded.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecords.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRecords.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Place>> getAll() {
    final String _sql = "SELECT * FROM Place";
    // Zero arguments; the same pooled query serves every re-run until it is released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false picks Room's query executor for the Callable; only Place is watched.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Place"}, false, new Callable<List<Place>>() {
      @Override
      public List<Place> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Sized to the row count; no rows gives an empty list.
          final List<Place> _result = new ArrayList<Place>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Place _item_1;
            _item_1 = new Place();
            _item_1.setId(_cursor.getInt(_cursorIndexOfId));
            // A NULL name column becomes a null name.
            _item_1.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released here rather than after the first run, because later invalidations reuse the
      // query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
