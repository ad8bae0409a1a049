/*
 * Implements RideDao over a RoomDatabase. The constructor compiles four entity adapters and two
 * shared statements, each write method wraps one of them in a transaction, and each read binds a
 * pooled query once and gives the invalidation tracker a Callable to re-run. A Ride crosses the
 * boundary as fifteen columns: its Date fields pass through AppDbTypeConverters as nullable longs,
 * its boxed ids bind NULL when absent, and the cursor mappers reverse both. getRideWithPassengers
 * reads in two steps, collecting ride ids into a LongSparseArray and letting the private relation
 * fetcher fill each id's User list from a Boarding–User join.
 */
package com.branorix.vehiclerequest.db;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.domain.model.User;
import com.branorix.vehiclerequest.domain.model.relationship.RideWithPassengers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed DAO for Ride rows. Every write runs in its own transaction; every read is a
 * LiveData that re-queries when one of the tables it reads changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RideDao_Impl extends RideDao {
  // Database behind every statement below; its transactions bracket each write and the passenger
  // read.
  private final RoomDatabase __db;

  // Backs _insert: INSERT OR REPLACE deletes a stored ride with the same id and inserts this one,
  // so the call never fails on a duplicate id.
  private final EntityInsertionAdapter<Ride> __insertionAdapterOfRide;

  // Backs _createIfNotExists: INSERT OR IGNORE writes nothing when the id exists, keeping the
  // stored ride.
  private final EntityInsertionAdapter<Ride> __insertionAdapterOfRide_1;

  // Backs _delete; binds only the id.
  private final EntityDeletionOrUpdateAdapter<Ride> __deletionAdapterOfRide;

  // Backs _update; rewrites all fifteen columns of the row matched by id.
  private final EntityDeletionOrUpdateAdapter<Ride> __updateAdapterOfRide;

  // Compiled once; each removeDriverFromRides call binds its driver id into it and hands it back
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfRemoveDriverFromRides;

  // Compiled once for deleteAllRecords; takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecords;

  public RideDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRide = new EntityInsertionAdapter<Ride>(__db) {
      @Override
      public String createQuery() {
        // `from` and `to` are SQL keywords, hence the backquotes; the fifteen placeholders take
        // the column list's order, which every bind below must follow.
        return "INSERT OR REPLACE INTO `Ride` (`id`,`title`,`type`,`from`,`to`,`departureDate`,`arrivalDate`,`tag`,`status`,`comment`,`officeId`,`userId`,`vehicleId`,`driverId`,`requestDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ride value) {
        // Slots follow the column list: 1 id, 2 to 5 text, 6 and 7 dates, 8 to 10 text, 11 to 14
        // foreign ids, 15 the request date.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFrom());
        }
        if (value.getTo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTo());
        }
        // Dates go through the converter into a nullable Long; a null Long binds NULL, otherwise
        // the long value is stored.
        final Long _tmp;
        _tmp = AppDbTypeConverters.dateToTimestamp(value.getDepartureDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = AppDbTypeConverters.dateToTimestamp(value.getArrivalDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        if (value.getTag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTag());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        if (value.getComment() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getComment());
        }
        // officeId, userId, vehicleId and driverId are boxed, so a ride without one stores NULL
        // rather than 0; a NULL driverId matches no driver in the queries below.
        if (value.getOfficeId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getOfficeId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getUserId());
        }
        if (value.getVehicleId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getVehicleId());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDriverId());
        }
        final Long _tmp_2;
        _tmp_2 = AppDbTypeConverters.dateToTimestamp(value.getRequestDate());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_2);
        }
      }
    };
    this.__insertionAdapterOfRide_1 = new EntityInsertionAdapter<Ride>(__db) {
      @Override
      public String createQuery() {
        // Same columns and bind order as the REPLACE adapter; only the conflict rule differs.
        return "INSERT OR IGNORE INTO `Ride` (`id`,`title`,`type`,`from`,`to`,`departureDate`,`arrivalDate`,`tag`,`status`,`comment`,`officeId`,`userId`,`vehicleId`,`driverId`,`requestDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ride value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFrom());
        }
        if (value.getTo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTo());
        }
        final Long _tmp;
        _tmp = AppDbTypeConverters.dateToTimestamp(value.getDepartureDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = AppDbTypeConverters.dateToTimestamp(value.getArrivalDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        if (value.getTag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTag());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        if (value.getComment() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getComment());
        }
        if (value.getOfficeId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getOfficeId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getUserId());
        }
        if (value.getVehicleId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getVehicleId());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDriverId());
        }
        final Long _tmp_2;
        _tmp_2 = AppDbTypeConverters.dateToTimestamp(value.getRequestDate());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfRide = new EntityDeletionOrUpdateAdapter<Ride>(__db) {
      @Override
      public String createQuery() {
        // Only slot 1 is used, so every field but the id is ignored when deleting.
        return "DELETE FROM `Ride` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ride value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRide = new EntityDeletionOrUpdateAdapter<Ride>(__db) {
      @Override
      public String createQuery() {
        // Sixteen slots: fifteen for SET and the last for WHERE id; OR ABORT makes a constraint
        // failure throw instead of being skipped.
        return "UPDATE OR ABORT `Ride` SET `id` = ?,`title` = ?,`type` = ?,`from` = ?,`to` = ?,`departureDate` = ?,`arrivalDate` = ?,`tag` = ?,`status` = ?,`comment` = ?,`officeId` = ?,`userId` = ?,`vehicleId` = ?,`driverId` = ?,`requestDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ride value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFrom());
        }
        if (value.getTo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTo());
        }
        final Long _tmp;
        _tmp = AppDbTypeConverters.dateToTimestamp(value.getDepartureDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = AppDbTypeConverters.dateToTimestamp(value.getArrivalDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        if (value.getTag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTag());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        if (value.getComment() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getComment());
        }
        if (value.getOfficeId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getOfficeId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getUserId());
        }
        if (value.getVehicleId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getVehicleId());
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDriverId());
        }
        final Long _tmp_2;
        _tmp_2 = AppDbTypeConverters.dateToTimestamp(value.getRequestDate());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_2);
        }
        // Slot 16 repeats the id from slot 1, so a Ride with id 12 rewrites row 12 and keeps its
        // key; if no row has that id, nothing changes.
        stmt.bindLong(16, value.getId());
      }
    };
    this.__preparedStmtOfRemoveDriverFromRides = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One bind slot, the driver id; rides with other drivers or with none are untouched.
        final String _query = "UPDATE Ride SET driverId = NULL WHERE driverId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Ride";
        return _query;
      }
    };
  }

  @Override
  long _insert(final Ride ride) {
    // Throws if a suspending transaction is open and this call is not on its thread, keeping this
    // blocking write out of it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row id of the inserted ride; REPLACE has already removed any conflicting row.
      final long _result = __insertionAdapterOfRide.insertAndReturnId(ride);
      // Reached only when the insert did not throw; without it, endTransaction rolls the write
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _insert(final List<Ride> rides) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each ride is bound and inserted in turn inside this transaction, so one failure rolls the
      // whole list back.
      __insertionAdapterOfRide.insert(rides);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  long _createIfNotExists(final Ride ride) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // -1 when IGNORE skipped the ride because its id was taken, otherwise the new row id.
      final long _result = __insertionAdapterOfRide_1.insertAndReturnId(ride);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _createIfNotExists(final List<Ride> rides) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rides whose ids exist are skipped one by one and the others are inserted, all in one
      // transaction.
      __insertionAdapterOfRide_1.insert(rides);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _delete(final Ride ride) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A ride whose id has no row removes nothing and raises nothing.
      __deletionAdapterOfRide.handle(ride);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _delete(final List<Ride> rides) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every ride is deleted by its id alone within one transaction; ids with no row are passed
      // over.
      __deletionAdapterOfRide.handleMultiple(rides);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _update(final Ride ride) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure under OR ABORT throws out of handle, so the commit line is skipped
      // and the update rolls back.
      __updateAdapterOfRide.handle(ride);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _update(final List<Ride> rides) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One aborted update in the list undoes the ones before it, since they share the
      // transaction.
      __updateAdapterOfRide.handleMultiple(rides);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeDriverFromRides(final int driverId) {
    __db.assertNotSuspendingTransaction();
    // Acquired and bound before the transaction opens, then released in finally after it ends, so
    // the statement is reused even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveDriverFromRides.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, driverId);
    __db.beginTransaction();
    try {
      // The changed-row count returned here is not used; a driver with no rides changes zero rows
      // without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveDriverFromRides.release(_stmt);
    }
  }

  @Override
  public void deleteAllRecords() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released after it, as in removeDriverFromRides.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecords.acquire();
    __db.beginTransaction();
    try {
      // Emptying Ride invalidates it, so active findById observers re-query and get null, and the
      // list queries return empty lists.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRecords.release(_stmt);
    }
  }

  @Override
  public LiveData<Ride> findById(final int id) {
    final String _sql = "SELECT * FROM Ride WHERE id = ?";
    // One slot, bound once; every re-run after an invalidation reuses this bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Watches only Ride; false runs the Callable on Room's query executor.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Ride"}, false, new Callable<Ride>() {
      @Override
      public Ride call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are looked up by name on each run; a missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
          final int _cursorIndexOfArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalDate");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfOfficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "officeId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "requestDate");
          final Ride _result;
          // Only the first row is mapped; no match delivers null.
          if(_cursor.moveToFirst()) {
            _result = new Ride();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
            _result.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
            _result.setFrom(_cursor.isNull(_cursorIndexOfFrom) ? null : _cursor.getString(_cursorIndexOfFrom));
            _result.setTo(_cursor.isNull(_cursorIndexOfTo) ? null : _cursor.getString(_cursorIndexOfTo));
            // A NULL date column passes null into timestampToDate; otherwise the stored long is
            // converted back.
            _result.setDepartureDate(AppDbTypeConverters.timestampToDate(_cursor.isNull(_cursorIndexOfDepartureDate) ? null : _cursor.getLong(_cursorIndexOfDepartureDate)));
            _result.setArrivalDate(AppDbTypeConverters.timestampToDate(_cursor.isNull(_cursorIndexOfArrivalDate) ? null : _cursor.getLong(_cursorIndexOfArrivalDate)));
            _result.setTag(_cursor.isNull(_cursorIndexOfTag) ? null : _cursor.getString(_cursorIndexOfTag));
            _result.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
            _result.setComment(_cursor.isNull(_cursorIndexOfComment) ? null : _cursor.getString(_cursorIndexOfComment));
            // Boxed ids read back as null for NULL, so a ride saved without an office keeps a null
            // officeId.
            _result.setOfficeId(_cursor.isNull(_cursorIndexOfOfficeId) ? null : _cursor.getInt(_cursorIndexOfOfficeId));
            _result.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId));
            _result.setVehicleId(_cursor.isNull(_cursorIndexOfVehicleId) ? null : _cursor.getInt(_cursorIndexOfVehicleId));
            _result.setDriverId(_cursor.isNull(_cursorIndexOfDriverId) ? null : _cursor.getInt(_cursorIndexOfDriverId));
            _result.setRequestDate(AppDbTypeConverters.timestampToDate(_cursor.isNull(_cursorIndexOfRequestDate) ? null : _cursor.getLong(_cursorIndexOfRequestDate)));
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
        // The query is held as long as this Callable, so it returns to the pool only on
        // finalization.
        _statement.release();
      }
    });
  }

  /**
   * The arguments are bound in the order of the SQL: driverId, status, then from as a
   * timestamp. A null status or from binds NULL, which matches no ride.
   */
  @Override
  public LiveData<List<Ride>> driverNextRides(final int driverId, final Date from, final String status) {
    // A ride whose departureDate equals the converted from value is kept by the >= test; a NULL
    // departureDate or driverId never matches.
    final String _sql = "SELECT * FROM Ride WHERE driverId = ? AND status = ? AND departureDate >= ? ORDER BY departureDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, driverId);
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 3;
    final Long _tmp;
    // from goes through the same converter used when departureDate was written, so the >= test
    // compares values encoded the same way.
    _tmp = AppDbTypeConverters.dateToTimestamp(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // Only Ride is watched, so a driver or status change written to Ride refreshes the list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Ride"}, false, new Callable<List<Ride>>() {
      @Override
      public List<Ride> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
          final int _cursorIndexOfArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalDate");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfOfficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "officeId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "requestDate");
          // Sized to the row count; no matching ride gives an empty list, not null.
          final List<Ride> _result = new ArrayList<Ride>(_cursor.getCount());
          // Rows arrive in ascending departureDate order and are appended in that order.
          while(_cursor.moveToNext()) {
            final Ride _item_1;
            _item_1 = new Ride();
            _item_1.setId(_cursor.getInt(_cursorIndexOfId));
            _item_1.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
            _item_1.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
            _item_1.setFrom(_cursor.isNull(_cursorIndexOfFrom) ? null : _cursor.getString(_cursorIndexOfFrom));
            _item_1.setTo(_cursor.isNull(_cursorIndexOfTo) ? null : _cursor.getString(_cursorIndexOfTo));
            _item_1.setDepartureDate(AppDbTypeConverters.timestampToDate(_cursor.isNull(_cursorIndexOfDepartureDate) ? null : _cursor.getLong(_cursorIndexOfDepartureDate)));
            _item_1.setArrivalDate(AppDbTypeConverters.timestampToDate(_cursor.isNull(_cursorIndexOfArrivalDate) ? null : _cursor.getLong(_cursorIndexOfArrivalDate)));
            _item_1.setTag(_cursor.isNull(_cursorIndexOfTag) ? null : _cursor.getString(_cursorIndexOfTag));
            _item_1.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
            _item_1.setComment(_cursor.isNull(_cursorIndexOfComment) ? null : _cursor.getString(_cursorIndexOfComment));
            _item_1.setOfficeId(_cursor.isNull(_cursorIndexOfOfficeId) ? null : _cursor.getInt(_cursorIndexOfOfficeId));
            _item_1.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId));
            _item_1.setVehicleId(_cursor.isNull(_cursorIndexOfVehicleId) ? null : _cursor.getInt(_cursorIndexOfVehicleId));
            _item_1.setDriverId(_cursor.isNull(_cursorIndexOfDriverId) ? null : _cursor.getInt(_cursorIndexOfDriverId));
            _item_1.setRequestDate(AppDbTypeConverters.timestampToDate(_cursor.isNull(_cursorIndexOfRequestDate) ? null : _cursor.getLong(_cursorIndexOfRequestDate)));
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Freed when the Callable is finalized, after the LiveData can no longer re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Ride>> driverRidesAll(final int driverId) {
    // Newest departure first, any status; rides whose driverId is NULL never match the bound id.
    final String _sql = "SELECT * FROM Ride WHERE driverId = ? ORDER BY departureDate DESC";
    // One slot for the driver id; the same bound query serves every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, driverId);
    // Watches only Ride, so a Boarding or User change does not refresh this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Ride"}, false, new Callable<List<Ride>>() {
      @Override
      public List<Ride> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
          final int _cursorIndexOfArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalDate");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfOfficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "officeId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "requestDate");
          // An empty list when the driver has no rides.
          final List<Ride> _result = new ArrayList<Ride>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Ride _item_1;
            _item_1 = new Ride();
            // Each row becomes a new Ride, with NULL text, id and date columns read back as null.
            _item_1.setId(_cursor.getInt(_cursorIndexOfId));
            _item_1.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
            _item_1.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
            _item_1.setFrom(_cursor.isNull(_cursorIndexOfFrom) ? null : _cursor.getString(_cursorIndexOfFrom));
            _item_1.setTo(_cursor.isNull(_cursorIndexOfTo) ? null : _cursor.getString(_cursorIndexOfTo));
            _item_1.setDepartureDate(AppDbTypeConverters.timestampToDate(_cursor.isNull(_cursorIndexOfDepartureDate) ? null : _cursor.getLong(_cursorIndexOfDepartureDate)));
            _item_1.setArrivalDate(AppDbTypeConverters.timestampToDate(_cursor.isNull(_cursorIndexOfArrivalDate) ? null : _cursor.getLong(_cursorIndexOfArrivalDate)));
            _item_1.setTag(_cursor.isNull(_cursorIndexOfTag) ? null : _cursor.getString(_cursorIndexOfTag));
            _item_1.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
            _item_1.setComment(_cursor.isNull(_cursorIndexOfComment) ? null : _cursor.getString(_cursorIndexOfComment));
            _item_1.setOfficeId(_cursor.isNull(_cursorIndexOfOfficeId) ? null : _cursor.getInt(_cursorIndexOfOfficeId));
            _item_1.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId));
            _item_1.setVehicleId(_cursor.isNull(_cursorIndexOfVehicleId) ? null : _cursor.getInt(_cursorIndexOfVehicleId));
            _item_1.setDriverId(_cursor.isNull(_cursorIndexOfDriverId) ? null : _cursor.getInt(_cursorIndexOfDriverId));
            _item_1.setRequestDate(AppDbTypeConverters.timestampToDate(_cursor.isNull(_cursorIndexOfRequestDate) ? null : _cursor.getLong(_cursorIndexOfRequestDate)));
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

  /**
   * Passengers come through the Boarding rows of this ride, so the LiveData also
   * observes Boarding and User.
   */
  @Override
  public LiveData<RideWithPassengers> getRideWithPassengers(final int id) {
    final String _sql = "SELECT * FROM Ride WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Any change to Boarding, User or Ride re-runs the whole Callable; true runs it on Room's
    // transaction executor, since the Callable opens its own transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Boarding","User","Ride"}, true, new Callable<RideWithPassengers>() {
      @Override
      public RideWithPassengers call() throws Exception {
        // The ride query and the Boarding join run inside one transaction, so both read the same
        // database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
            final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
            final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
            final int _cursorIndexOfArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalDate");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfOfficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "officeId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId");
            final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
            final int _cursorIndexOfRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "requestDate");
            // Maps each ride id to its passenger list; the first pass fills it with empty lists
            // and the fetcher then adds the Users.
            final LongSparseArray<ArrayList<User>> _collectionUsers = new LongSparseArray<ArrayList<User>>();
            while (_cursor.moveToNext()) {
              // A row with a NULL id gets no entry; any other row gets an empty list, even if no
              // Boarding row points at it.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                // Ride ids are read as long, the key type of LongSparseArray.
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<User> _tmpUsersCollection = _collectionUsers.get(_tmpKey);
                if (_tmpUsersCollection == null) {
                  _tmpUsersCollection = new ArrayList<User>();
                  _collectionUsers.put(_tmpKey, _tmpUsersCollection);
                }
              }
            }
            // Rewinds the cursor to before its first row, since the loop above left it past the
            // end.
            _cursor.moveToPosition(-1);
            // Adds Users to the lists already in the map, so the same ArrayList objects end up in
            // the result.
            __fetchRelationshipUserAscomBranorixVehiclerequestDomainModelUser(_collectionUsers);
            final RideWithPassengers _result;
            // Only the first row becomes the result; any other rows still had their ids gathered
            // above.
            if(_cursor.moveToFirst()) {
              final Ride _tmpRide;
              // A Ride is built unless every one of its fifteen columns is NULL; a single non-NULL
              // column is enough.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfFrom) && _cursor.isNull(_cursorIndexOfTo) && _cursor.isNull(_cursorIndexOfDepartureDate) && _cursor.isNull(_cursorIndexOfArrivalDate) && _cursor.isNull(_cursorIndexOfTag) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfComment) && _cursor.isNull(_cursorIndexOfOfficeId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfVehicleId) && _cursor.isNull(_cursorIndexOfDriverId) && _cursor.isNull(_cursorIndexOfRequestDate))) {
                _tmpRide = new Ride();
                _tmpRide.setId(_cursor.getInt(_cursorIndexOfId));
                _tmpRide.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                _tmpRide.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
                _tmpRide.setFrom(_cursor.isNull(_cursorIndexOfFrom) ? null : _cursor.getString(_cursorIndexOfFrom));
                _tmpRide.setTo(_cursor.isNull(_cursorIndexOfTo) ? null : _cursor.getString(_cursorIndexOfTo));
                _tmpRide.setDepartureDate(AppDbTypeConverters.timestampToDate(_cursor.isNull(_cursorIndexOfDepartureDate) ? null : _cursor.getLong(_cursorIndexOfDepartureDate)));
                _tmpRide.setArrivalDate(AppDbTypeConverters.timestampToDate(_cursor.isNull(_cursorIndexOfArrivalDate) ? null : _cursor.getLong(_cursorIndexOfArrivalDate)));
                _tmpRide.setTag(_cursor.isNull(_cursorIndexOfTag) ? null : _cursor.getString(_cursorIndexOfTag));
                _tmpRide.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
                _tmpRide.setComment(_cursor.isNull(_cursorIndexOfComment) ? null : _cursor.getString(_cursorIndexOfComment));
                _tmpRide.setOfficeId(_cursor.isNull(_cursorIndexOfOfficeId) ? null : _cursor.getInt(_cursorIndexOfOfficeId));
                _tmpRide.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId));
                _tmpRide.setVehicleId(_cursor.isNull(_cursorIndexOfVehicleId) ? null : _cursor.getInt(_cursorIndexOfVehicleId));
                _tmpRide.setDriverId(_cursor.isNull(_cursorIndexOfDriverId) ? null : _cursor.getInt(_cursorIndexOfDriverId));
                _tmpRide.setRequestDate(AppDbTypeConverters.timestampToDate(_cursor.isNull(_cursorIndexOfRequestDate) ? null : _cursor.getLong(_cursorIndexOfRequestDate)));
              } else {
                _tmpRide = null;
              }
              ArrayList<User> _tmpUsersCollection_1 = null;
              // Looks up the passenger list by the ride id; a NULL id leaves it null.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpUsersCollection_1 = _collectionUsers.get(_tmpKey_1);
              }
              // Keeps users from ever being null: a ride with no list gets an empty one.
              if (_tmpUsersCollection_1 == null) {
                _tmpUsersCollection_1 = new ArrayList<User>();
              }
              // Fields are set directly on the relation object: the ride, or null, and its
              // passenger list.
              _result = new RideWithPassengers();
              _result.ride = _tmpRide;
              _result.users = _tmpUsersCollection_1;
            } else {
              // No ride with this id: observers get null, not a wrapper with an empty list.
              _result = null;
            }
            // Marked before returning so that endTransaction in the outer finally commits; an
            // exception skips this and rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closed before the transaction ends, because the inner finally runs first.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is released only when the Callable is finalized, since later
        // invalidations re-run it.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in _map with the Users boarded on that ride id, querying Boarding joined to
  // User for all keys at once; entries whose ride has no boardings stay empty.
  private void __fetchRelationshipUserAscomBranorixVehiclerequestDomainModelUser(
      final LongSparseArray<ArrayList<User>> _map) {
    // No ride ids, so no query is run.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits bound parameters per statement to RoomDatabase.MAX_BIND_PARAMETER_CNT, so a
    // larger map is split into batches of that size and each batch recurses; with the limit at
    // 999, 2100 ids run as 999, 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each batch map starts with room for a full batch.
      LongSparseArray<ArrayList<User>> _tmpInnerMap = new LongSparseArray<ArrayList<User>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Batch maps hold the caller's own ArrayLists, so Users added by the recursive call show
        // up in _map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipUserAscomBranorixVehiclerequestDomainModelUser(_tmpInnerMap);
          // A fresh batch after each full one, so no id is queried twice.
          _tmpInnerMap = new LongSparseArray<ArrayList<User>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial batch, such as the 102 ids in the example above; a count that
      // divides evenly leaves nothing here.
      if (_tmpIndex > 0) {
        __fetchRelationshipUserAscomBranorixVehiclerequestDomainModelUser(_tmpInnerMap);
      }
      // The recursive calls did all the work, so this map needs no query of its own.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the ten User columns followed by the junction's rideId, which therefore sits at
    // index 10; only users whose id matches a Boarding row's passengerId are returned.
    _stringBuilder.append("SELECT `User`.`id` AS `id`,`User`.`name` AS `name`,`User`.`email` AS `email`,`User`.`phoneNumber` AS `phoneNumber`,`User`.`login` AS `login`,`User`.`position` AS `position`,`User`.`officeId` AS `officeId`,`User`.`role` AS `role`,`User`.`profileImageUrl` AS `profileImageUrl`,`User`.`isActive` AS `isActive`,_junction.`rideId` FROM `Boarding` AS _junction INNER JOIN `User` ON (_junction.`passengerId` = `User`.`id`) WHERE _junction.`rideId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the IN list takes arguments, so the count equals the number of keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's order, which for a LongSparseArray is ascending; the order has
    // no effect on the IN result.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs inside the caller's transaction when reached from getRideWithPassengers.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Position 10 follows the ten User columns at 0 to 9; changing the order of the SELECT list
      // shifts it.
      final int _itemKeyIndex = 10; // _junction.rideId;
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfOfficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "officeId");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageUrl");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      // A user boarded on several rides of a batch comes back once per ride, each time as a
      // separate User object.
      while (_cursor.moveToNext()) {
        // Rows with a NULL rideId are skipped, and so are ride ids absent from this map.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Looked up in this batch's map, whose values are the caller's lists.
          final ArrayList<User> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final User _item_1;
            _item_1 = new User();
            // The User id is read as an int; text columns map NULL to null, and officeId maps NULL
            // to a null Integer.
            _item_1.setId(_cursor.getInt(_cursorIndexOfId));
            _item_1.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item_1.setEmail(_cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail));
            _item_1.setPhoneNumber(_cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber));
            _item_1.setLogin(_cursor.isNull(_cursorIndexOfLogin) ? null : _cursor.getString(_cursorIndexOfLogin));
            _item_1.setPosition(_cursor.isNull(_cursorIndexOfPosition) ? null : _cursor.getString(_cursorIndexOfPosition));
            _item_1.setOfficeId(_cursor.isNull(_cursorIndexOfOfficeId) ? null : _cursor.getInt(_cursorIndexOfOfficeId));
            _item_1.setRole(_cursor.isNull(_cursorIndexOfRole) ? null : _cursor.getString(_cursorIndexOfRole));
            _item_1.setProfileImageUrl(_cursor.isNull(_cursorIndexOfProfileImageUrl) ? null : _cursor.getString(_cursorIndexOfProfileImageUrl));
            // isActive is stored as an integer; any non-zero value reads as true.
            _item_1.setActive(_cursor.getInt(_cursorIndexOfIsActive) != 0);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closed whether or not the mapping throws.
      _cursor.close();
    }
  }
}
