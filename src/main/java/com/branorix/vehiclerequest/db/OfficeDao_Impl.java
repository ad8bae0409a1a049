/*
 * Implements OfficeDao over a RoomDatabase by pairing each operation with SQL compiled once in the
 * constructor and kept in final fields. Writes pass an Office to one of four entity adapters,
 * which bind its id and name, or run the shared delete-all statement. Reads bind their argument
 * once into a pooled query and give the invalidation tracker a Callable, which maps cursor rows
 * back into Office objects on each run. The two insert paths differ only in conflict handling:
 * _insert replaces an existing row with the same id, while _createIfNotExists keeps it.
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

import com.branorix.vehiclerequest.domain.model.Office;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed DAO for Office rows. Every write runs in its own transaction; every read is a
 * LiveData that re-queries when the Office table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfficeDao_Impl extends OfficeDao {
  // Database that every adapter and statement compiles against and whose transactions wrap each
  // call.
  private final RoomDatabase __db;

  // Backs _insert; INSERT OR REPLACE removes any row already holding the id, then inserts, so the
  // call overwrites instead of failing.
  private final EntityInsertionAdapter<Office> __insertionAdapterOfOffice;

  // Backs _createIfNotExists; INSERT OR IGNORE skips an Office whose id already exists and leaves
  // that row as it was.
  private final EntityInsertionAdapter<Office> __insertionAdapterOfOffice_1;

  // Backs _delete; only the id is bound, so the name carried by the passed Office makes no
  // difference.
  private final EntityDeletionOrUpdateAdapter<Office> __deletionAdapterOfOffice;

  // Backs _update; rewrites both columns of the row whose id matches the object.
  private final EntityDeletionOrUpdateAdapter<Office> __updateAdapterOfOffice;

  // Compiled once and lent out per deleteAllRecords call through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecords;

  public OfficeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOffice = new EntityInsertionAdapter<Office>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Office` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Office value) {
        // The primitive id is always bound; a null name binds SQL NULL, and the readers below map
        // NULL back to null.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__insertionAdapterOfOffice_1 = new EntityInsertionAdapter<Office>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Office` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Office value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__deletionAdapterOfOffice = new EntityDeletionOrUpdateAdapter<Office>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Office` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Office value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfOffice = new EntityDeletionOrUpdateAdapter<Office>(__db) {
      @Override
      public String createQuery() {
        // The id fills both slot 1 (SET) and slot 3 (WHERE): an Office with id 5 rewrites row 5
        // and leaves its key at 5.
        return "UPDATE OR ABORT `Office` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Office value) {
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
        final String _query = "DELETE FROM Office";
        return _query;
      }
    };
  }

  @Override
  long _insert(final Office office) {
    // Throws when a suspending transaction is open on another thread, so this blocking write
    // cannot slip into it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row id; with REPLACE a conflicting row is removed first, so the insert itself does
      // not fail on a duplicate id.
      final long _result = __insertionAdapterOfOffice.insertAndReturnId(office);
      // Only a call that reaches this line commits; if the insert throws, endTransaction in
      // finally rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _insert(final List<Office> offices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each Office is bound and run in turn inside this one transaction, so a failure part-way
      // undoes the earlier rows too.
      __insertionAdapterOfOffice.insert(offices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  long _createIfNotExists(final Office office) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns -1 when IGNORE skipped the row because its id exists, which lets a caller tell a
      // fresh row from an existing one.
      final long _result = __insertionAdapterOfOffice_1.insertAndReturnId(office);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _createIfNotExists(final List<Office> offices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOffice_1.insert(offices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _delete(final Office office) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id with no row deletes nothing and raises no error.
      __deletionAdapterOfOffice.handle(office);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _delete(final List<Office> offices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOffice.handleMultiple(offices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _update(final Office office) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR ABORT a constraint failure throws and rolls back; an id with no row simply matches
      // nothing.
      __updateAdapterOfOffice.handle(office);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _update(final List<Office> offices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOffice.handleMultiple(offices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRecords() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in finally after it ends, so the statement
    // returns for reuse even when the delete throws.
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
  public LiveData<Office> findById(final int id) {
    final String _sql = "SELECT * FROM Office WHERE id = ?";
    // One bind slot, filled once here; every re-run of the Callable reuses the same bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Only Office is observed; false runs the Callable on Room's query executor rather than its
    // transaction executor.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Office"}, false, new Callable<Office>() {
      @Override
      public Office call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final Office _result;
          // Only the first row is mapped; no matching row delivers null to observers.
          if(_cursor.moveToFirst()) {
            _result = new Office();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query lives as long as this Callable, so it returns to the pool only when the
      // Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Office>> getAll() {
    final String _sql = "SELECT * FROM Office";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Office"}, false, new Callable<List<Office>>() {
      @Override
      public List<Office> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Presized to the row count; an empty table yields an empty list rather than null.
          final List<Office> _result = new ArrayList<Office>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Office _item_1;
            _item_1 = new Office();
            _item_1.setId(_cursor.getInt(_cursorIndexOfId));
            _item_1.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // An empty list: the two Office columns need no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
