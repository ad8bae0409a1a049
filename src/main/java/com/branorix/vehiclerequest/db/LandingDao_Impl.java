/*
 * Implements the Landing DAO on a Room database. Writes go through insert, update and delete
 * adapters keyed on the passengerId and rideId pair, and each call runs in its own transaction.
 * Reads return LiveData that re-runs its query whenever Room reports the Landing table changed.
 * The done flag is stored as 1 or 0, and dates pass through AppDbTypeConverters as nullable long
 * timestamps. The shared delete statements are built once in the constructor and reused, so each
 * call must release its statement after use.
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

import com.branorix.vehiclerequest.domain.model.Landing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class LandingDao_Impl extends LandingDao {
  private final RoomDatabase __db;

  /**
   * Used by _insert: on a constraint conflict the existing row is replaced by the new one.
   */
  private final EntityInsertionAdapter<Landing> __insertionAdapterOfLanding;

  /**
   * Used by _createIfNotExists: OR IGNORE skips the new row on a constraint conflict and leaves
   * the existing row untouched.
   */
  private final EntityInsertionAdapter<Landing> __insertionAdapterOfLanding_1;

  private final EntityDeletionOrUpdateAdapter<Landing> __deletionAdapterOfLanding;

  private final EntityDeletionOrUpdateAdapter<Landing> __updateAdapterOfLanding;

  /**
   * The three bulk-delete statements are compiled once and shared; each call acquires one and
   * releases it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecords;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRideLandings;

  private final SharedSQLiteStatement __preparedStmtOfDeletePassengerLandings;

  public LandingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanding = new EntityInsertionAdapter<Landing>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Landing` (`passengerId`,`rideId`,`done`,`date`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Landing value) {
        stmt.bindLong(1, value.getPassengerId());
        stmt.bindLong(2, value.getRideId());
        // done is stored as an integer: true binds 1 and false binds 0, and reads turn any nonzero
        // value back into true.
        final int _tmp;
        _tmp = value.isDone() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final Long _tmp_1 = AppDbTypeConverters.dateToTimestamp(value.getDate());
        // When the converter gives null for the date, the column is bound as SQL NULL rather than
        // as a number.
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfLanding_1 = new EntityInsertionAdapter<Landing>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Landing` (`passengerId`,`rideId`,`done`,`date`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Landing value) {
        stmt.bindLong(1, value.getPassengerId());
        stmt.bindLong(2, value.getRideId());
        final int _tmp;
        _tmp = value.isDone() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final Long _tmp_1 = AppDbTypeConverters.dateToTimestamp(value.getDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfLanding = new EntityDeletionOrUpdateAdapter<Landing>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by the passengerId and rideId pair, so the entity's done and date
        // values play no part in a delete.
        return "DELETE FROM `Landing` WHERE `passengerId` = ? AND `rideId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Landing value) {
        stmt.bindLong(1, value.getPassengerId());
        stmt.bindLong(2, value.getRideId());
      }
    };
    this.__updateAdapterOfLanding = new EntityDeletionOrUpdateAdapter<Landing>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Landing` SET `passengerId` = ?,`rideId` = ?,`done` = ?,`date` = ? WHERE `passengerId` = ? AND `rideId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Landing value) {
        stmt.bindLong(1, value.getPassengerId());
        stmt.bindLong(2, value.getRideId());
        final int _tmp;
        _tmp = value.isDone() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final Long _tmp_1 = AppDbTypeConverters.dateToTimestamp(value.getDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        // Parameters 5 and 6 bind the WHERE key from the same entity. The row with that
        // passengerId and rideId is rewritten, and its key columns are set to the values they
        // already hold. An entity whose key was changed matches no row.
        stmt.bindLong(5, value.getPassengerId());
        stmt.bindLong(6, value.getRideId());
      }
    };
    this.__preparedStmtOfDeleteAllRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Landing";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRideLandings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Landing WHERE rideId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePassengerLandings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Landing WHERE passengerId =?";
        return _query;
      }
    };
  }

  @Override
  long _insert(final Landing entity) {
    // Rejects calls made from inside a suspending transaction, because the write below opens its
    // own blocking transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfLanding.insertAndReturnId(entity);
      // Marking success before endTransaction makes the insert commit. If the insert throws, this
      // step is skipped and endTransaction rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _insert(final List<Landing> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure partway through rolls back every row
      // of the list.
      __insertionAdapterOfLanding.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  long _createIfNotExists(final Landing entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfLanding_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _createIfNotExists(final List<Landing> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing list handling as _insert, but rows that conflict are skipped instead
      // of replacing existing ones.
      __insertionAdapterOfLanding_1.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _delete(final Landing entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLanding.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _delete(final List<Landing> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by its key pair inside the single transaction opened above.
      __deletionAdapterOfLanding.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _update(final Landing entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLanding.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _update(final List<Landing> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity is updated by its own key pair; an exception on any of them rolls back the
      // earlier updates as well.
      __updateAdapterOfLanding.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRecords() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins. Releasing it in finally returns it
    // for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecords.acquire();
    __db.beginTransaction();
    try {
      // There is no WHERE clause, so this removes every Landing row.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRecords.release(_stmt);
    }
  }

  @Override
  public void deleteRideLandings(final int rideId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRideLandings.acquire();
    int _argIndex = 1;
    // rideId fills the only placeholder. For example, rideId 7 removes the landings of ride 7 for
    // every passenger.
    _stmt.bindLong(_argIndex, rideId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRideLandings.release(_stmt);
    }
  }

  @Override
  public void deletePassengerLandings(final int passengerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePassengerLandings.acquire();
    int _argIndex = 1;
    // passengerId fills the only placeholder. For example, passengerId 3 removes that passenger's
    // landings on all rides.
    _stmt.bindLong(_argIndex, passengerId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePassengerLandings.release(_stmt);
    }
  }

  @Override
  public LiveData<Landing> findById(final int passengerId, final int rideId) {
    final String _sql = "SELECT * FROM Landing WHERE passengerId = ? AND rideId = ?";
    // A pooled query with two arguments, bound in order: passengerId first, then rideId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, passengerId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, rideId);
    // The LiveData runs call() again each time the Landing table is invalidated. false means the
    // query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Landing"}, false, new Callable<Landing>() {
      @Override
      public Landing call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPassengerId = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerId");
          final int _cursorIndexOfRideId = CursorUtil.getColumnIndexOrThrow(_cursor, "rideId");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final Landing _result;
          // Only the first row is read. If nothing matches, the LiveData emits null.
          if(_cursor.moveToFirst()) {
            _result = new Landing();
            final int _tmpPassengerId;
            _tmpPassengerId = _cursor.getInt(_cursorIndexOfPassengerId);
            _result.setPassengerId(_tmpPassengerId);
            final int _tmpRideId;
            _tmpRideId = _cursor.getInt(_cursorIndexOfRideId);
            _result.setRideId(_tmpRideId);
            final boolean _tmpDone;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDone);
            _tmpDone = _tmp != 0;
            _result.setDone(_tmpDone);
            final Date _tmpDate;
            final Long _tmp_1;
            // A NULL date column reaches the converter as null, not as 0.
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = AppDbTypeConverters.timestampToDate(_tmp_1);
            _result.setDate(_tmpDate);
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
        // The bound query must outlive every re-run of call(), so it goes back to the pool only
        // when this callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Landing>> getRideLandings(final int rideId) {
    final String _sql = "SELECT * FROM Landing WHERE rideId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rideId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Landing"}, false, new Callable<List<Landing>>() {
      @Override
      public List<Landing> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPassengerId = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerId");
          final int _cursorIndexOfRideId = CursorUtil.getColumnIndexOrThrow(_cursor, "rideId");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          // The list is sized to the row count. When the ride has no landings, the result is an
          // empty list, never null.
          final List<Landing> _result = new ArrayList<Landing>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Landing _item;
            _item = new Landing();
            final int _tmpPassengerId;
            _tmpPassengerId = _cursor.getInt(_cursorIndexOfPassengerId);
            _item.setPassengerId(_tmpPassengerId);
            final int _tmpRideId;
            _tmpRideId = _cursor.getInt(_cursorIndexOfRideId);
            _item.setRideId(_tmpRideId);
            final boolean _tmpDone;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDone);
            _tmpDone = _tmp != 0;
            _item.setDone(_tmpDone);
            final Date _tmpDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = AppDbTypeConverters.timestampToDate(_tmp_1);
            _item.setDate(_tmpDate);
            _result.add(_item);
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

  /**
   * This DAO requires no extra type converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
