/*
 * Stores and reads Logbook rows through Room. The constructor builds four statement adapters that
 * bind a Logbook to SQL: insert-or-replace, insert-or-ignore, delete by id, and update by id. Each
 * write method runs one of these adapters inside its own transaction on the shared database. The
 * two reads return LiveData that re-runs a single-row query whenever the Logbook table changes,
 * and maps the first row back to a Logbook or to null. The date travels as a nullable long through
 * AppDbTypeConverters in both directions.
 */
package com.branorix.vehiclerequest.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branorix.vehiclerequest.domain.model.Logbook;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogbookDao_Impl extends LogbookDao {
  // Shared by every adapter and query; each write method begins and ends its own transaction on
  // it.
  private final RoomDatabase __db;

  // Used by _insert; with OR REPLACE, a row whose id already exists is deleted and the new values
  // are inserted in its place.
  private final EntityInsertionAdapter<Logbook> __insertionAdapterOfLogbook;

  // Used by _createIfNotExists; with OR IGNORE, an existing id leaves the stored row untouched.
  private final EntityInsertionAdapter<Logbook> __insertionAdapterOfLogbook_1;

  // Matches on the primary key alone, so no other field of the passed Logbook affects which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<Logbook> __deletionAdapterOfLogbook;

  private final EntityDeletionOrUpdateAdapter<Logbook> __updateAdapterOfLogbook;

  public LogbookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogbook = new EntityInsertionAdapter<Logbook>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Logbook` (`id`,`rideId`,`departureMileage`,`arrivalMileage`,`fuelVolume`,`comment`,`date`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Logbook value) {
        // Bind positions follow the column list in createQuery, so adding or reordering a column
        // means changing both the query string and these binds.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRideId());
        stmt.bindLong(3, value.getDepartureMileage());
        stmt.bindLong(4, value.getArrivalMileage());
        stmt.bindLong(5, value.getFuelVolume());
        // A null comment is stored as SQL NULL, and the readers turn it back into null.
        if (value.getComment() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getComment());
        }
        final Long _tmp;
        // The converter may yield null, so the date column is bound as NULL rather than unboxing
        // the Long.
        _tmp = AppDbTypeConverters.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
      }
    };
    this.__insertionAdapterOfLogbook_1 = new EntityInsertionAdapter<Logbook>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Logbook` (`id`,`rideId`,`departureMileage`,`arrivalMileage`,`fuelVolume`,`comment`,`date`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Logbook value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRideId());
        stmt.bindLong(3, value.getDepartureMileage());
        stmt.bindLong(4, value.getArrivalMileage());
        stmt.bindLong(5, value.getFuelVolume());
        if (value.getComment() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getComment());
        }
        final Long _tmp;
        _tmp = AppDbTypeConverters.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
      }
    };
    this.__deletionAdapterOfLogbook = new EntityDeletionOrUpdateAdapter<Logbook>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Logbook` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Logbook value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLogbook = new EntityDeletionOrUpdateAdapter<Logbook>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement and throw, which rolls back the
        // surrounding transaction.
        return "UPDATE OR ABORT `Logbook` SET `id` = ?,`rideId` = ?,`departureMileage` = ?,`arrivalMileage` = ?,`fuelVolume` = ?,`comment` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Logbook value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRideId());
        stmt.bindLong(3, value.getDepartureMileage());
        stmt.bindLong(4, value.getArrivalMileage());
        stmt.bindLong(5, value.getFuelVolume());
        if (value.getComment() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getComment());
        }
        final Long _tmp;
        _tmp = AppDbTypeConverters.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        // Slot 8 is the WHERE key and repeats the id from slot 1, so the SET id assignment never
        // moves the row to another key.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  long _insert(final Logbook logbook) {
    // The adapter runs between begin and end; if it throws, setTransactionSuccessful is skipped
    // and the endTransaction call in the finally block rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row; a replaced row gets a fresh insert, so the value
      // reflects the new row.
      long _result = __insertionAdapterOfLogbook.insertAndReturnId(logbook);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _insert(final List<Logbook> logbooks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements share one transaction, so a failure on any element undoes the inserts of the
      // earlier ones too.
      __insertionAdapterOfLogbook.insert(logbooks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  long _createIfNotExists(final Logbook logbook) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When the id already exists, nothing is inserted and insertAndReturnId returns -1, which
      // lets callers tell a skip from a creation.
      long _result = __insertionAdapterOfLogbook_1.insertAndReturnId(logbook);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _createIfNotExists(final List<Logbook> logbooks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLogbook_1.insert(logbooks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _delete(final Logbook logbook) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so deleting a Logbook whose id is absent completes
      // without error.
      __deletionAdapterOfLogbook.handle(logbook);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _delete(final List<Logbook> logbooks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every delete in the list commits or rolls back as a unit.
      __deletionAdapterOfLogbook.handleMultiple(logbooks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _update(final Logbook logbook) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id with no matching row updates nothing and raises no error.
      __updateAdapterOfLogbook.handle(logbook);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _update(final List<Logbook> logbooks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLogbook.handleMultiple(logbooks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Logbook> getById(final int id) {
    final String _sql = "SELECT * FROM Logbook WHERE id = ?";
    // The pooled statement is bound once here and reused on every re-run of call(); it goes back
    // to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Watching the whole Logbook table means any write to Logbook, even to other ids, triggers a
    // new query and a new emission.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Logbook"}, false, new Callable<Logbook>() {
      @Override
      public Logbook call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, and a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRideId = CursorUtil.getColumnIndexOrThrow(_cursor, "rideId");
          final int _cursorIndexOfDepartureMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "departureMileage");
          final int _cursorIndexOfArrivalMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalMileage");
          final int _cursorIndexOfFuelVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelVolume");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final Logbook _result;
          // With no matching row the result is null, which the LiveData passes to observers as is.
          if(_cursor.moveToFirst()) {
            _result = new Logbook();
            // Integer columns are read with getInt, although the adapters bind them with bindLong.
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setRideId(_cursor.getInt(_cursorIndexOfRideId));
            _result.setDepartureMileage(_cursor.getInt(_cursorIndexOfDepartureMileage));
            _result.setArrivalMileage(_cursor.getInt(_cursorIndexOfArrivalMileage));
            _result.setFuelVolume(_cursor.getInt(_cursorIndexOfFuelVolume));
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            _result.setComment(_tmpComment);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            // A NULL column passes null to timestampToDate, so what the Logbook holds then depends
            // on that converter.
            _result.setDate(AppDbTypeConverters.timestampToDate(_tmp));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing the statement here ties its return to the pool to garbage collection of this
        // callable, which lives as long as the LiveData.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Logbook> getRideLogbook(final int rideId) {
    // Several rows can share a rideId; with no ORDER BY, only whichever row SQLite returns first
    // is mapped.
    final String _sql = "SELECT * FROM Logbook WHERE rideId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rideId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Logbook"}, false, new Callable<Logbook>() {
      @Override
      public Logbook call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRideId = CursorUtil.getColumnIndexOrThrow(_cursor, "rideId");
          final int _cursorIndexOfDepartureMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "departureMileage");
          final int _cursorIndexOfArrivalMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalMileage");
          final int _cursorIndexOfFuelVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelVolume");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final Logbook _result;
          // Only the first row becomes the result, and any further rows for the same ride are
          // ignored.
          if(_cursor.moveToFirst()) {
            _result = new Logbook();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setRideId(_cursor.getInt(_cursorIndexOfRideId));
            _result.setDepartureMileage(_cursor.getInt(_cursorIndexOfDepartureMileage));
            _result.setArrivalMileage(_cursor.getInt(_cursorIndexOfArrivalMileage));
            _result.setFuelVolume(_cursor.getInt(_cursorIndexOfFuelVolume));
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            _result.setComment(_tmpComment);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            _result.setDate(AppDbTypeConverters.timestampToDate(_tmp));
          } else {
            _result = null;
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

  // An empty list means no converter instances have to be supplied, because AppDbTypeConverters is
  // called only through its static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
