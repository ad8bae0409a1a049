/*
 * Reads and writes Driver rows, and joins them to users and rides by running a second batched
 * query keyed on the first query's ids. A driver's user is the User row whose id equals driverId,
 * and its rides are the Ride rows with that driverId. Write methods wrap one of four prepared
 * statements (insert-or-replace, insert-or-ignore, delete and update) in a transaction. Read
 * methods return LiveData whose Callable reruns the query each time a listed table changes. In
 * each relation read, the main cursor is walked once to collect keys, a fetch helper fills a
 * LongSparseArray from those keys, and the cursor is rewound and walked again to pair each row
 * with its related objects.
 */
package com.branorix.vehiclerequest.db;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branorix.vehiclerequest.domain.model.AvailableDriversForRide;
import com.branorix.vehiclerequest.domain.model.Driver;
import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.domain.model.User;
import com.branorix.vehiclerequest.domain.model.relationship.DriverWithRides;
import com.branorix.vehiclerequest.domain.model.relationship.DriverWithUserDetails;
import com.branorix.vehiclerequest.domain.model.relationship.UserWithDriverDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed DAO for Driver rows. Every write runs in its own transaction. Reads that return a
 * relation run in one transaction, so the driver rows and their users or rides match.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DriverDao_Impl extends DriverDao {
  // The database whose transactions, queries and invalidation tracker every method here uses.
  private final RoomDatabase __db;

  // Insert that replaces any existing row with the same driverId, used by both _insert overloads.
  private final EntityInsertionAdapter<Driver> __insertionAdapterOfDriver;

  // Insert that leaves an existing row with the same driverId untouched, used by both
  // _createIfNotExists overloads.
  private final EntityInsertionAdapter<Driver> __insertionAdapterOfDriver_1;

  private final EntityDeletionOrUpdateAdapter<Driver> __deletionAdapterOfDriver;

  private final EntityDeletionOrUpdateAdapter<Driver> __updateAdapterOfDriver;

  public DriverDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDriver = new EntityInsertionAdapter<Driver>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a driverId that is already present has its old row removed and the new
        // values written, so the deleted flag is overwritten as well.
        return "INSERT OR REPLACE INTO `Driver` (`driverId`,`deleted`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Driver value) {
        stmt.bindLong(1, value.getDriverId());
        final int _tmp;
        // The boolean deleted flag is stored as 1 or 0, matching the INTEGER NOT NULL column.
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__insertionAdapterOfDriver_1 = new EntityInsertionAdapter<Driver>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a driverId that is already present leaves the stored row as it was,
        // including its deleted flag.
        return "INSERT OR IGNORE INTO `Driver` (`driverId`,`deleted`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Driver value) {
        stmt.bindLong(1, value.getDriverId());
        final int _tmp;
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__deletionAdapterOfDriver = new EntityDeletionOrUpdateAdapter<Driver>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Driver` WHERE `driverId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Driver value) {
        stmt.bindLong(1, value.getDriverId());
      }
    };
    this.__updateAdapterOfDriver = new EntityDeletionOrUpdateAdapter<Driver>(__db) {
      @Override
      public String createQuery() {
        // driverId is bound both as the new value and as the WHERE key, so an update never moves a
        // row to another id. An id with no row changes nothing, and OR ABORT makes a constraint
        // violation throw.
        return "UPDATE OR ABORT `Driver` SET `driverId` = ?,`deleted` = ? WHERE `driverId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Driver value) {
        stmt.bindLong(1, value.getDriverId());
        final int _tmp;
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getDriverId());
      }
    };
  }

  @Override
  long _insert(final Driver driver) {
    // Throws if the call is made inside a suspending Room transaction, where this blocking
    // transaction would not be coordinated with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // insert back.
      final long _result = __insertionAdapterOfDriver.insertAndReturnId(driver);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _insert(final List<Driver> drivers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so a failure on any driver rolls back the drivers
      // already inserted in this call.
      __insertionAdapterOfDriver.insert(drivers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  long _createIfNotExists(final Driver driver) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns -1 when the row was ignored because the driverId already existed, otherwise the id
      // SQLite reports for the new row.
      final long _result = __insertionAdapterOfDriver_1.insertAndReturnId(driver);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _createIfNotExists(final List<Driver> drivers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Drivers whose ids already exist are skipped one by one, while the rest are inserted within
      // the same transaction.
      __insertionAdapterOfDriver_1.insert(drivers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _delete(final Driver driver) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by driverId only, so the deleted flag on the passed object does not matter.
      __deletionAdapterOfDriver.handle(driver);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _delete(final List<Driver> drivers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are deleted in one transaction, so either every listed driver is removed or none
      // are.
      __deletionAdapterOfDriver.handleMultiple(drivers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _update(final Driver driver) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes the deleted flag of the row with this driverId, which is how a driver is
      // soft-deleted or restored.
      __updateAdapterOfDriver.handle(driver);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _update(final List<Driver> drivers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The updates share one transaction, so a failing update rolls back the earlier ones in the
      // list.
      __updateAdapterOfDriver.handleMultiple(drivers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A user without a driver row gets a null driver; getOfficeDrivers drops it.
   */
  @Override
  protected LiveData<List<UserWithDriverDetails>> _getOfficeUsers(final int officeId) {
    // Users are fetched here and each one's driver is looked up afterwards by using the user id as
    // driverId.
    final String _sql = "SELECT * FROM User WHERE officeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, officeId);
    // The LiveData watches both tables, because a change to Driver alters the pairing even when no
    // User row changes. The true flag makes each rerun a transaction, so both reads see the same
    // state.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Driver","User"}, true, new Callable<List<UserWithDriverDetails>>() {
      @Override
      public List<UserWithDriverDetails> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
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
            // Keys are user ids mapped to null. The fetch below replaces a null with a Driver only
            // where a driver row with that id exists.
            final LongSparseArray<Driver> _collectionDriver = new LongSparseArray<Driver>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                _collectionDriver.put(_tmpKey, null);
              }
            }
            // Moves the cursor back before the first row so that the second loop starts again from
            // row one.
            _cursor.moveToPosition(-1);
            __fetchRelationshipDriverAscomBranorixVehiclerequestDomainModelDriver(_collectionDriver);
            final List<UserWithDriverDetails> _result = new ArrayList<UserWithDriverDetails>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final UserWithDriverDetails _item;
              final User _tmpUser;
              // The User is built unless every column is null. Since id is NOT NULL, every User
              // row from this query produces a User.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfLogin) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfOfficeId) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfProfileImageUrl) && _cursor.isNull(_cursorIndexOfIsActive))) {
                _tmpUser = new User();
                _tmpUser.setId(_cursor.getInt(_cursorIndexOfId));
                _tmpUser.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _tmpUser.setEmail(_cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail));
                _tmpUser.setPhoneNumber(_cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber));
                _tmpUser.setLogin(_cursor.isNull(_cursorIndexOfLogin) ? null : _cursor.getString(_cursorIndexOfLogin));
                _tmpUser.setPosition(_cursor.isNull(_cursorIndexOfPosition) ? null : _cursor.getString(_cursorIndexOfPosition));
                _tmpUser.setOfficeId(_cursor.isNull(_cursorIndexOfOfficeId) ? null : _cursor.getInt(_cursorIndexOfOfficeId));
                _tmpUser.setRole(_cursor.isNull(_cursorIndexOfRole) ? null : _cursor.getString(_cursorIndexOfRole));
                _tmpUser.setProfileImageUrl(_cursor.isNull(_cursorIndexOfProfileImageUrl) ? null : _cursor.getString(_cursorIndexOfProfileImageUrl));
                _tmpUser.setActive(_cursor.getInt(_cursorIndexOfIsActive) != 0);
              } else {
                _tmpUser = null;
              }
              Driver _tmpDriver = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                // For example, with users 5 and 9 in the office and only driver row 5, the result
                // is (user 5, driver 5) and (user 9, null).
                _tmpDriver = _collectionDriver.get(_tmpKey_1);
              }
              _item = new UserWithDriverDetails();
              _item.user = _tmpUser;
              _item.driver = _tmpDriver;
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The bound statement is reused on every rerun of the Callable, so it is returned to the
      // pool only when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<DriverWithRides> getDriverWithRides(final int driverId) {
    final String _sql = "SELECT * FROM Driver WHERE driverId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, driverId);
    // The LiveData watches Ride as well as Driver, because rides added to or removed from this
    // driver change the result.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Ride","Driver"}, true, new Callable<DriverWithRides>() {
      @Override
      public DriverWithRides call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            // Every driver key gets an empty list up front. The ride fetch appends to these lists,
            // and a ride whose driverId is not a key has no list to go into.
            final LongSparseArray<ArrayList<Ride>> _collectionRides = new LongSparseArray<ArrayList<Ride>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfDriverId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfDriverId);
                ArrayList<Ride> _tmpRidesCollection = _collectionRides.get(_tmpKey);
                if (_tmpRidesCollection == null) {
                  _tmpRidesCollection = new ArrayList<Ride>();
                  _collectionRides.put(_tmpKey, _tmpRidesCollection);
                }
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipRideAscomBranorixVehiclerequestDomainModelRide(_collectionRides);
            final DriverWithRides _result;
            // driverId is the primary key, so at most one row exists. No row gives a null result
            // rather than an empty DriverWithRides.
            if(_cursor.moveToFirst()) {
              final Driver _tmpDriver;
              if (! (_cursor.isNull(_cursorIndexOfDriverId) && _cursor.isNull(_cursorIndexOfDeleted))) {
                _tmpDriver = new Driver();
                _tmpDriver.setDriverId(_cursor.getInt(_cursorIndexOfDriverId));
                _tmpDriver.setDeleted(_cursor.getInt(_cursorIndexOfDeleted) != 0);
              } else {
                _tmpDriver = null;
              }
              ArrayList<Ride> _tmpRidesCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfDriverId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfDriverId);
                _tmpRidesCollection_1 = _collectionRides.get(_tmpKey_1);
              }
              // A non-null list is guaranteed, so a driver with no rides gets an empty list.
              if (_tmpRidesCollection_1 == null) {
                _tmpRidesCollection_1 = new ArrayList<Ride>();
              }
              _result = new DriverWithRides();
              _result.driver = _tmpDriver;
              _result.rides = _tmpRidesCollection_1;
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  LiveData<AvailableDriversForRide> _getAvailableForRide(final int rideId, final int fleetManagerId) {
    final String _sql = "SELECT * FROM AvailableDriversForRide WHERE rideId = ? AND fleetManagerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rideId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, fleetManagerId);
    // Only one table is read, so no transaction is requested (false), and the list column is
    // decoded by AppDbTypeConverters.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AvailableDriversForRide"}, false, new Callable<AvailableDriversForRide>() {
      @Override
      public AvailableDriversForRide call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRideId = CursorUtil.getColumnIndexOrThrow(_cursor, "rideId");
          final int _cursorIndexOfFleetManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "fleetManagerId");
          final int _cursorIndexOfDriverIds = CursorUtil.getColumnIndexOrThrow(_cursor, "driverIds");
          final AvailableDriversForRide _result;
          if(_cursor.moveToFirst()) {
            _result = new AvailableDriversForRide();
            _result.setRideId(_cursor.getInt(_cursorIndexOfRideId));
            _result.setFleetManagerId(_cursor.getInt(_cursorIndexOfFleetManagerId));
            // A NULL driverIds column gives a null list, while an empty string gives an empty
            // list.
            _result.setDriverIds(AppDbTypeConverters.stringToIntList(_cursor.isNull(_cursorIndexOfDriverIds) ? null : _cursor.getString(_cursorIndexOfDriverIds)));
          } else {
            // No row for this ride and fleet manager pair yields a null result.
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

  @Override
  LiveData<List<DriverWithUserDetails>> _getDrivers(final List<Integer> driverIds) {
    // The IN list needs one placeholder per id, so the SQL is built for this call's list size. For
    // example, [4, 8] gives "... IN (?,?) AND deleted = 0".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Driver WHERE driverId IN (");
    final int _inputSize = driverIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND deleted = 0");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids, because the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : driverIds) {
      if (_item == null) {
        // A null id is bound as NULL, and NULL never matches in an IN list, so it adds no row.
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The ids are bound once, here. Later reruns reuse the same ids and placeholder count, and
    // only the table contents can change the result.
    return __db.getInvalidationTracker().createLiveData(new String[]{"User","Driver"}, true, new Callable<List<DriverWithUserDetails>>() {
      @Override
      public List<DriverWithUserDetails> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            // Keys are driver ids mapped to null. The user fetch fills in the User whose id equals
            // each driverId.
            final LongSparseArray<User> _collectionUser = new LongSparseArray<User>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfDriverId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfDriverId);
                _collectionUser.put(_tmpKey, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipUserAscomBranorixVehiclerequestDomainModelUser(_collectionUser);
            final List<DriverWithUserDetails> _result = new ArrayList<DriverWithUserDetails>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final DriverWithUserDetails _item;
              final Driver _tmpDriver;
              if (! (_cursor.isNull(_cursorIndexOfDriverId) && _cursor.isNull(_cursorIndexOfDeleted))) {
                _tmpDriver = new Driver();
                _tmpDriver.setDriverId(_cursor.getInt(_cursorIndexOfDriverId));
                _tmpDriver.setDeleted(_cursor.getInt(_cursorIndexOfDeleted) != 0);
              } else {
                _tmpDriver = null;
              }
              User _tmpUser = null;
              if (!_cursor.isNull(_cursorIndexOfDriverId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfDriverId);
                _tmpUser = _collectionUser.get(_tmpKey_1);
              }
              _item = new DriverWithUserDetails();
              _item.driver = _tmpDriver;
              // A driver whose id has no matching User row is paired with a null user.
              _item.user = _tmpUser;
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DriverWithUserDetails>> getAll() {
    // Soft-deleted drivers are excluded by the deleted = 0 filter, and each remaining driver is
    // paired with its user in the same way as in _getDrivers.
    final String _sql = "SELECT * FROM Driver WHERE deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"User","Driver"}, true, new Callable<List<DriverWithUserDetails>>() {
      @Override
      public List<DriverWithUserDetails> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final LongSparseArray<User> _collectionUser = new LongSparseArray<User>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfDriverId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfDriverId);
                _collectionUser.put(_tmpKey, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipUserAscomBranorixVehiclerequestDomainModelUser(_collectionUser);
            final List<DriverWithUserDetails> _result = new ArrayList<DriverWithUserDetails>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final DriverWithUserDetails _item;
              final Driver _tmpDriver;
              if (! (_cursor.isNull(_cursorIndexOfDriverId) && _cursor.isNull(_cursorIndexOfDeleted))) {
                _tmpDriver = new Driver();
                _tmpDriver.setDriverId(_cursor.getInt(_cursorIndexOfDriverId));
                _tmpDriver.setDeleted(_cursor.getInt(_cursorIndexOfDeleted) != 0);
              } else {
                _tmpDriver = null;
              }
              User _tmpUser = null;
              if (!_cursor.isNull(_cursorIndexOfDriverId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfDriverId);
                _tmpUser = _collectionUser.get(_tmpKey_1);
              }
              _item = new DriverWithUserDetails();
              _item.driver = _tmpDriver;
              _item.user = _tmpUser;
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<DriverWithUserDetails> findById(final int driverId) {
    // There is no deleted filter here, so a soft-deleted driver is still returned by its id.
    final String _sql = "SELECT * FROM Driver WHERE driverId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, driverId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"User","Driver"}, true, new Callable<DriverWithUserDetails>() {
      @Override
      public DriverWithUserDetails call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final LongSparseArray<User> _collectionUser = new LongSparseArray<User>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfDriverId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfDriverId);
                _collectionUser.put(_tmpKey, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipUserAscomBranorixVehiclerequestDomainModelUser(_collectionUser);
            final DriverWithUserDetails _result;
            // driverId is the primary key, so at most one row matches, and no row gives a null
            // result.
            if(_cursor.moveToFirst()) {
              final Driver _tmpDriver;
              if (! (_cursor.isNull(_cursorIndexOfDriverId) && _cursor.isNull(_cursorIndexOfDeleted))) {
                _tmpDriver = new Driver();
                _tmpDriver.setDriverId(_cursor.getInt(_cursorIndexOfDriverId));
                _tmpDriver.setDeleted(_cursor.getInt(_cursorIndexOfDeleted) != 0);
              } else {
                _tmpDriver = null;
              }
              User _tmpUser = null;
              if (!_cursor.isNull(_cursorIndexOfDriverId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfDriverId);
                _tmpUser = _collectionUser.get(_tmpKey_1);
              }
              _result = new DriverWithUserDetails();
              _result.driver = _tmpDriver;
              _result.user = _tmpUser;
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // The converter methods are static and called directly, so no converter instance has to be
    // supplied for this DAO.
    return Collections.emptyList();
  }

  private void __fetchRelationshipDriverAscomBranorixVehiclerequestDomainModelDriver(
      final LongSparseArray<Driver> _map) {
    // With no keys there is nothing to look up, which also avoids building an empty IN list.
    if (_map.isEmpty()) {
      return;
    }
    // The key count can exceed the number of bind parameters a single statement allows, so the
    // keys are split into chunks of that size, each fetched by a recursive call. If the limit is
    // 999, 2100 keys run as 999, 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<Driver> _tmpInnerMap = new LongSparseArray<Driver>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDriverAscomBranorixVehiclerequestDomainModelDriver(_tmpInnerMap);
          // The recursive call replaces values in the chunk map, not in _map, so the found Drivers
          // are copied back. Keys with no driver stay null.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<Driver>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last, partial chunk, which the loop leaves behind when the key count is not a
      // multiple of the limit.
      if (_tmpIndex > 0) {
        __fetchRelationshipDriverAscomBranorixVehiclerequestDomainModelDriver(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `driverId`,`deleted` FROM `Driver` WHERE `driverId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // No transaction is opened here, because every caller already runs inside the transaction of
    // its LiveData query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "driverId");
      // A missing key column would make rows impossible to match, so nothing is filled in.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Only keys that were asked for are filled, so each value ends up as the Driver whose
          // driverId equals the key.
          if (_map.containsKey(_tmpKey)) {
            final Driver _item_1;
            _item_1 = new Driver();
            _item_1.setDriverId(_cursor.getInt(_cursorIndexOfDriverId));
            _item_1.setDeleted(_cursor.getInt(_cursorIndexOfDeleted) != 0);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipRideAscomBranorixVehiclerequestDomainModelRide(
      final LongSparseArray<ArrayList<Ride>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The chunk maps take the same list objects as _map, so rides added in a recursive call are
      // already visible through _map and nothing has to be copied back.
      LongSparseArray<ArrayList<Ride>> _tmpInnerMap = new LongSparseArray<ArrayList<Ride>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipRideAscomBranorixVehiclerequestDomainModelRide(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Ride>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipRideAscomBranorixVehiclerequestDomainModelRide(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rides are matched by their driverId column. There is no ORDER BY, so the order of rides
    // within a list is the order SQLite returns them.
    _stringBuilder.append("SELECT `id`,`title`,`type`,`from`,`to`,`departureDate`,`arrivalDate`,`tag`,`status`,`comment`,`officeId`,`userId`,`vehicleId`,`driverId`,`requestDate` FROM `Ride` WHERE `driverId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "driverId");
      if (_itemKeyIndex == -1) {
        return;
      }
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
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // A null list means this driverId was not asked for, and the ride is skipped. Every ride
          // of a driver that was asked for is appended to that driver's list.
          final ArrayList<Ride> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Ride _item_1;
            _item_1 = new Ride();
            _item_1.setId(_cursor.getInt(_cursorIndexOfId));
            _item_1.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
            _item_1.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
            _item_1.setFrom(_cursor.isNull(_cursorIndexOfFrom) ? null : _cursor.getString(_cursorIndexOfFrom));
            _item_1.setTo(_cursor.isNull(_cursorIndexOfTo) ? null : _cursor.getString(_cursorIndexOfTo));
            // The date columns hold millisecond timestamps, and NULL becomes a null Date through
            // the converter.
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
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipUserAscomBranorixVehiclerequestDomainModelUser(
      final LongSparseArray<User> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<User> _tmpInnerMap = new LongSparseArray<User>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipUserAscomBranorixVehiclerequestDomainModelUser(_tmpInnerMap);
          // As with drivers, the found Users are copied from the chunk back into _map, and ids
          // without a User row stay null.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<User>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipUserAscomBranorixVehiclerequestDomainModelUser(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Users are matched on their id, which the callers use as the driverId.
    _stringBuilder.append("SELECT `id`,`name`,`email`,`phoneNumber`,`login`,`position`,`officeId`,`role`,`profileImageUrl`,`isActive` FROM `User` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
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
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Only requested ids are filled, so the map ends up with a User for each driver whose id
          // has a User row.
          if (_map.containsKey(_tmpKey)) {
            final User _item_1;
            _item_1 = new User();
            _item_1.setId(_cursor.getInt(_cursorIndexOfId));
            _item_1.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item_1.setEmail(_cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail));
            _item_1.setPhoneNumber(_cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber));
            _item_1.setLogin(_cursor.isNull(_cursorIndexOfLogin) ? null : _cursor.getString(_cursorIndexOfLogin));
            _item_1.setPosition(_cursor.isNull(_cursorIndexOfPosition) ? null : _cursor.getString(_cursorIndexOfPosition));
            _item_1.setOfficeId(_cursor.isNull(_cursorIndexOfOfficeId) ? null : _cursor.getInt(_cursorIndexOfOfficeId));
            _item_1.setRole(_cursor.isNull(_cursorIndexOfRole) ? null : _cursor.getString(_cursorIndexOfRole));
            _item_1.setProfileImageUrl(_cursor.isNull(_cursorIndexOfProfileImageUrl) ? null : _cursor.getString(_cursorIndexOfProfileImageUrl));
            _item_1.setActive(_cursor.getInt(_cursorIndexOfIsActive) != 0);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
