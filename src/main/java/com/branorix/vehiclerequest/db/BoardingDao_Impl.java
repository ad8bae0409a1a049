/*
 * Stores, changes and reads Boarding rows, each identified by a passengerId and rideId pair,
 * behind the abstract BoardingDao. Every write runs in its own transaction on the shared database.
 * Each delete statement is taken from a reusable pool and returned afterwards. Reads return
 * LiveData whose query runs again whenever the Boarding table changes. The done flag is stored as
 * 1 or 0, and the date is stored as a nullable Long through AppDbTypeConverters, which the write
 * binders and the read mappers use in opposite directions.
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

import com.branorix.vehiclerequest.domain.model.Boarding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class BoardingDao_Impl extends BoardingDao {
  /**
   * The single database that every adapter, shared statement, transaction and LiveData query in
   * this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Writes with OR REPLACE, so an insert that clashes with a uniqueness constraint overwrites the
   * existing row instead of failing.
   */
  private final EntityInsertionAdapter<Boarding> __insertionAdapterOfBoarding;

  /**
   * Same column binding as the replacing adapter, but with OR IGNORE, so a clashing row is left
   * untouched and the insert is skipped.
   */
  private final EntityInsertionAdapter<Boarding> __insertionAdapterOfBoardingIgnore;

  private final EntityDeletionOrUpdateAdapter<Boarding> __deletionAdapterOfBoarding;

  private final EntityDeletionOrUpdateAdapter<Boarding> __updateAdapterOfBoarding;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecords;

  private final SharedSQLiteStatement __preparedStmtOfDeletePassengerBoardings;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRideBoardings;

  public BoardingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBoarding = new EntityInsertionAdapter<Boarding>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Boarding` (`passengerId`,`rideId`,`done`,`date`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Boarding value) {
        stmt.bindLong(1, value.getPassengerId());
        stmt.bindLong(2, value.getRideId());
        final int _tmp;
        _tmp = value.isDone() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final Long _tmp_1;
        _tmp_1 = AppDbTypeConverters.dateToTimestamp(value.getDate());
        if (_tmp_1 == null) {
          // A null timestamp from the converter becomes a real NULL in the column rather than 0.
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfBoardingIgnore = new EntityInsertionAdapter<Boarding>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Boarding` (`passengerId`,`rideId`,`done`,`date`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Boarding value) {
        stmt.bindLong(1, value.getPassengerId());
        stmt.bindLong(2, value.getRideId());
        final int _tmp;
        _tmp = value.isDone() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final Long _tmp_1;
        _tmp_1 = AppDbTypeConverters.dateToTimestamp(value.getDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfBoarding = new EntityDeletionOrUpdateAdapter<Boarding>(__db) {
      @Override
      public String createQuery() {
        // Deletes by the passengerId and rideId pair alone, so the other fields of the passed
        // Boarding make no difference.
        return "DELETE FROM `Boarding` WHERE `passengerId` = ? AND `rideId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Boarding value) {
        stmt.bindLong(1, value.getPassengerId());
        stmt.bindLong(2, value.getRideId());
      }
    };
    this.__updateAdapterOfBoarding = new EntityDeletionOrUpdateAdapter<Boarding>(__db) {
      @Override
      public String createQuery() {
        // Positions 5 and 6 bind the WHERE keys from the same object as positions 1 and 2, so an
        // update cannot move a row to a different key. For example, Boarding(3, 7) rewrites done
        // and date only on the row with passengerId 3 and rideId 7. OR ABORT makes a constraint
        // clash fail the statement.
        return "UPDATE OR ABORT `Boarding` SET `passengerId` = ?,`rideId` = ?,`done` = ?,`date` = ? WHERE `passengerId` = ? AND `rideId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Boarding value) {
        stmt.bindLong(1, value.getPassengerId());
        stmt.bindLong(2, value.getRideId());
        final int _tmp;
        _tmp = value.isDone() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final Long _tmp_1;
        _tmp_1 = AppDbTypeConverters.dateToTimestamp(value.getDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        stmt.bindLong(5, value.getPassengerId());
        stmt.bindLong(6, value.getRideId());
      }
    };
    // Shared statements are compiled once and lent out through acquire and release. Each method
    // that uses one must release it even after an error.
    this.__preparedStmtOfDeleteAllRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Boarding";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePassengerBoardings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Boarding WHERE passengerId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRideBoardings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Boarding WHERE rideId =?";
        return _query;
      }
    };
  }

  @Override
  long _insert(final Boarding boarding) {
    // Blocking writes must not run inside a suspending transaction; this check rejects that case
    // first. A failure before setTransactionSuccessful leaves the transaction unmarked, so
    // endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row.
      final long _result = __insertionAdapterOfBoarding.insertAndReturnId(boarding);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _insert(final List<Boarding> boardings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure partway keeps none of its rows.
      __insertionAdapterOfBoarding.insert(boardings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  long _createIfNotExists(final Boarding boarding) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the ignoring adapter: an existing row with the same key keeps its current done and
      // date values.
      final long _result = __insertionAdapterOfBoardingIgnore.insertAndReturnId(boarding);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _createIfNotExists(final List<Boarding> boardings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBoardingIgnore.insert(boardings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _delete(final Boarding boarding) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A Boarding with no matching row deletes nothing and raises no error.
      __deletionAdapterOfBoarding.handle(boarding);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _delete(final List<Boarding> boardings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element runs the same keyed delete, all inside the one transaction.
      __deletionAdapterOfBoarding.handleMultiple(boardings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _update(final Boarding boarding) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBoarding.handle(boarding);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _update(final List<Boarding> boardings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is updated by its own key inside one transaction, so one failing row undoes
      // the whole batch.
      __updateAdapterOfBoarding.handleMultiple(boardings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRecords() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts. It is released in the finally block
    // after endTransaction, so the pool gets it back even if the delete throws.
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
  public void deletePassengerBoardings(final int passengerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePassengerBoardings.acquire();
    int _argIndex = 1;
    // Index 1 is the only placeholder, in the WHERE passengerId clause.
    _stmt.bindLong(_argIndex, passengerId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePassengerBoardings.release(_stmt);
    }
  }

  @Override
  public void deleteRideBoardings(final int rideId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRideBoardings.acquire();
    int _argIndex = 1;
    // Removes every boarding of the ride, whatever the passenger.
    _stmt.bindLong(_argIndex, rideId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRideBoardings.release(_stmt);
    }
  }

  @Override
  public LiveData<Boarding> findById(final int passengerId, final int rideId) {
    // The query is built and bound once here. The callable below runs the same bound statement
    // again each time the tracker reports a change to Boarding.
    final String _sql = "SELECT * FROM Boarding WHERE passengerId = ? AND rideId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, passengerId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, rideId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Boarding"}, false, new Callable<Boarding>() {
      @Override
      public Boarding call() throws Exception {
        // The false argument means no cancellation signal is passed, and the query runs outside an
        // explicit transaction.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so column order in the table does not matter. A missing
          // column throws instead of reading the wrong field.
          final int _cursorIndexOfPassengerId = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerId");
          final int _cursorIndexOfRideId = CursorUtil.getColumnIndexOrThrow(_cursor, "rideId");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final Boarding _result;
          // With no matching row the LiveData emits null instead of an empty object.
          if(_cursor.moveToFirst()) {
            _result = new Boarding();
            final int _tmpPassengerId;
            _tmpPassengerId = _cursor.getInt(_cursorIndexOfPassengerId);
            _result.setPassengerId(_tmpPassengerId);
            final int _tmpRideId;
            _tmpRideId = _cursor.getInt(_cursorIndexOfRideId);
            _result.setRideId(_tmpRideId);
            final boolean _tmpDone;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDone);
            // Any nonzero stored value reads as true, matching the 1 or 0 written by the binders.
            _tmpDone = _tmp != 0;
            _result.setDone(_tmpDone);
            final Date _tmpDate;
            final Long _tmp_1;
            // Checking for NULL first keeps a missing date as null; getLong alone would return 0
            // and turn it into a real timestamp.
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

      // The bound statement is shared by every re-run of this callable, so it is returned to the
      // pool only when the callable itself is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Boarding>> getRideBoardings(final int rideId) {
    final String _sql = "SELECT * FROM Boarding WHERE rideId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rideId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Boarding"}, false, new Callable<List<Boarding>>() {
      @Override
      public List<Boarding> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPassengerId = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerId");
          final int _cursorIndexOfRideId = CursorUtil.getColumnIndexOrThrow(_cursor, "rideId");
          final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, "done");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          // Sized from the row count. No rows gives an empty list, never null.
          final List<Boarding> _result = new ArrayList<Boarding>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Boarding _item;
            _item = new Boarding();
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

  public static List<Class<?>> getRequiredConverters() {
    // The date conversions above call AppDbTypeConverters' static methods directly, so no
    // converter classes are listed here.
    return Collections.emptyList();
  }
}
