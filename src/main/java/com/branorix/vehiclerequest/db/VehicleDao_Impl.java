/*
 * Carries out the Vehicle DAO against one RoomDatabase. Four statement adapters, built once in the
 * constructor, bind a Vehicle's five columns for a replacing insert, an ignoring insert, a delete
 * by id and an update by id, and the BaseDao write hooks wrap each call in a transaction. Each
 * read binds its arguments into a pooled RoomSQLiteQuery at call time and hands Room's
 * invalidation tracker a Callable that maps cursor rows to new Vehicle objects. The ride lookup
 * returns a stored id list, and _getVehicles expands such a list into an IN clause.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branorix.vehiclerequest.domain.model.AvailableVehiclesForRide;
import com.branorix.vehiclerequest.domain.model.Vehicle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed DAO for Vehicle rows. Every write runs in its own transaction; every read is a
 * LiveData that re-queries when the table it reads changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleDao_Impl extends VehicleDao {
  // Shared by every adapter and query, so all reads and writes go through this one database.
  private final RoomDatabase __db;

  // Replacing-insert adapter used by _insert; the _1 adapter below is the ignoring one used by
  // _createIfNotExists.
  private final EntityInsertionAdapter<Vehicle> __insertionAdapterOfVehicle;

  private final EntityInsertionAdapter<Vehicle> __insertionAdapterOfVehicle_1;

  // The delete and update adapters both match rows on id; handle and handleMultiple return
  // affected-row counts, which the write methods discard.
  private final EntityDeletionOrUpdateAdapter<Vehicle> __deletionAdapterOfVehicle;

  private final EntityDeletionOrUpdateAdapter<Vehicle> __updateAdapterOfVehicle;

  public VehicleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE: a row that already holds this id is removed and the new one written, so
    // every column takes the new values, nulls included.
    this.__insertionAdapterOfVehicle = new EntityInsertionAdapter<Vehicle>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Vehicle` (`id`,`brand`,`model`,`registrationNumber`,`officeId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Vehicle value) {
        // id is bound with no null check, while the four other columns turn a null getter result
        // into SQL NULL, because bindString and bindLong do not accept null.
        stmt.bindLong(1, value.getId());
        if (value.getBrand() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBrand());
        }
        if (value.getModel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModel());
        }
        if (value.getRegistrationNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRegistrationNumber());
        }
        if (value.getOfficeId() == null) {
          stmt.bindNull(5);
        } else {
          // getOfficeId returns a boxed value, so it is unboxed only after the null check above.
          stmt.bindLong(5, value.getOfficeId());
        }
      }
    };
    // INSERT OR IGNORE: if the id already exists the stored row is left untouched and nothing is
    // written; the binding is the same as in the replacing adapter.
    this.__insertionAdapterOfVehicle_1 = new EntityInsertionAdapter<Vehicle>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Vehicle` (`id`,`brand`,`model`,`registrationNumber`,`officeId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Vehicle value) {
        stmt.bindLong(1, value.getId());
        if (value.getBrand() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBrand());
        }
        if (value.getModel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModel());
        }
        if (value.getRegistrationNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRegistrationNumber());
        }
        if (value.getOfficeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOfficeId());
        }
      }
    };
    this.__deletionAdapterOfVehicle = new EntityDeletionOrUpdateAdapter<Vehicle>(__db) {
      @Override
      public String createQuery() {
        // Only the id of the passed Vehicle is used; a Vehicle whose id has no row deletes nothing
        // and raises no error.
        return "DELETE FROM `Vehicle` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Vehicle value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfVehicle = new EntityDeletionOrUpdateAdapter<Vehicle>(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 sets id to the same value that parameter 6 matches in the WHERE clause, so
        // the row keeps its key. OR ABORT makes a constraint failure throw and undo this
        // statement.
        return "UPDATE OR ABORT `Vehicle` SET `id` = ?,`brand` = ?,`model` = ?,`registrationNumber` = ?,`officeId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Vehicle value) {
        stmt.bindLong(1, value.getId());
        if (value.getBrand() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBrand());
        }
        if (value.getModel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModel());
        }
        if (value.getRegistrationNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRegistrationNumber());
        }
        if (value.getOfficeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOfficeId());
        }
        // Parameter 6 feeds WHERE `id` = ?; if no row has that id, the update changes nothing.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  // Returns the rowid of the written row. If bind or the insert throws, setTransactionSuccessful
  // is skipped, and endTransaction in finally then rolls the write back.
  @Override
  long _insert(final Vehicle vehicle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfVehicle.insertAndReturnId(vehicle);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All rows go in under one transaction, so a failure part-way rolls back the rows this call
  // already wrote.
  @Override
  void _insert(final List<Vehicle> vehicles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVehicle.insert(vehicles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns -1 when the id already existed and nothing was inserted; otherwise it returns the new
  // row's rowid.
  @Override
  long _createIfNotExists(final Vehicle vehicle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfVehicle_1.insertAndReturnId(vehicle);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Each list element whose id already exists is skipped on its own while the others are inserted,
  // all inside one transaction.
  @Override
  void _createIfNotExists(final List<Vehicle> vehicles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVehicle_1.insert(vehicles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _delete(final Vehicle vehicle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVehicle.handle(vehicle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the delete once per element inside this single transaction.
  @Override
  void _delete(final List<Vehicle> vehicles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVehicle.handleMultiple(vehicles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the row that has this Vehicle's id; a missing row is not created.
  @Override
  void _update(final Vehicle vehicle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVehicle.handle(vehicle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _update(final List<Vehicle> vehicles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVehicle.handleMultiple(vehicles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Vehicle> findById(final int id) {
    final String _sql = "SELECT * FROM Vehicle WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Room binds from index 1, and the single argument fills the only ? in _sql.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The table list tells the tracker which changes make it run the Callable again; false runs
    // the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Vehicle"}, false, new Callable<Vehicle>() {
      @Override
      public Vehicle call() throws Exception {
        // false tells DBUtil not to copy the cursor, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run; a renamed column makes
          // getColumnIndexOrThrow throw rather than read the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfRegistrationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationNumber");
          final int _cursorIndexOfOfficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "officeId");
          final Vehicle _result;
          // Only the first row is read; when there is no row the LiveData emits null, so observers
          // must allow for a missing vehicle.
          if(_cursor.moveToFirst()) {
            _result = new Vehicle();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setBrand(_cursor.isNull(_cursorIndexOfBrand) ? null : _cursor.getString(_cursorIndexOfBrand));
            _result.setModel(_cursor.isNull(_cursorIndexOfModel) ? null : _cursor.getString(_cursorIndexOfModel));
            _result.setRegistrationNumber(_cursor.isNull(_cursorIndexOfRegistrationNumber) ? null : _cursor.getString(_cursorIndexOfRegistrationNumber));
            // Nullable columns are checked with isNull first, because getInt on NULL yields 0 and
            // would blur the difference between no office and office 0.
            _result.setOfficeId(_cursor.isNull(_cursorIndexOfOfficeId) ? null : _cursor.getInt(_cursorIndexOfOfficeId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so that an exception during mapping does not leak the cursor.
          _cursor.close();
        }
      }

      // One pooled statement serves every run of call(), so it goes back to RoomSQLiteQuery's pool
      // only when the Callable itself is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Vehicle>> getAll() {
    final String _sql = "SELECT * FROM Vehicle";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Vehicle"}, false, new Callable<List<Vehicle>>() {
      @Override
      public List<Vehicle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfRegistrationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationNumber");
          final int _cursorIndexOfOfficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "officeId");
          // Presized to the row count; each row becomes a new Vehicle, and an empty table yields
          // an empty list, never null.
          final List<Vehicle> _result = new ArrayList<Vehicle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Vehicle _item_1;
            _item_1 = new Vehicle();
            _item_1.setId(_cursor.getInt(_cursorIndexOfId));
            _item_1.setBrand(_cursor.isNull(_cursorIndexOfBrand) ? null : _cursor.getString(_cursorIndexOfBrand));
            _item_1.setModel(_cursor.isNull(_cursorIndexOfModel) ? null : _cursor.getString(_cursorIndexOfModel));
            _item_1.setRegistrationNumber(_cursor.isNull(_cursorIndexOfRegistrationNumber) ? null : _cursor.getString(_cursorIndexOfRegistrationNumber));
            _item_1.setOfficeId(_cursor.isNull(_cursorIndexOfOfficeId) ? null : _cursor.getInt(_cursorIndexOfOfficeId));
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

  @Override
  public LiveData<List<Vehicle>> getOfficeVehicles(final int officeId) {
    final String _sql = "SELECT * FROM Vehicle WHERE officeId = ?";
    // officeId is bound as an int, and officeId = ? is never true for NULL, so vehicles with no
    // office never appear here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, officeId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Vehicle"}, false, new Callable<List<Vehicle>>() {
      @Override
      public List<Vehicle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfRegistrationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationNumber");
          final int _cursorIndexOfOfficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "officeId");
          final List<Vehicle> _result = new ArrayList<Vehicle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Vehicle _item_1;
            _item_1 = new Vehicle();
            _item_1.setId(_cursor.getInt(_cursorIndexOfId));
            _item_1.setBrand(_cursor.isNull(_cursorIndexOfBrand) ? null : _cursor.getString(_cursorIndexOfBrand));
            _item_1.setModel(_cursor.isNull(_cursorIndexOfModel) ? null : _cursor.getString(_cursorIndexOfModel));
            _item_1.setRegistrationNumber(_cursor.isNull(_cursorIndexOfRegistrationNumber) ? null : _cursor.getString(_cursorIndexOfRegistrationNumber));
            _item_1.setOfficeId(_cursor.isNull(_cursorIndexOfOfficeId) ? null : _cursor.getInt(_cursorIndexOfOfficeId));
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

  @Override
  LiveData<AvailableVehiclesForRide> _getAvailableForRide(final int rideId, final int fleetManagerId) {
    final String _sql = "SELECT * FROM AvailableVehiclesForRide WHERE rideId = ? AND fleetManagerId = ?";
    // The two arguments follow the order of the placeholders: rideId first, then fleetManagerId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rideId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, fleetManagerId);
    // Only AvailableVehiclesForRide is tracked; changes to Vehicle rows reach getAvailableForRide
    // through the inner _getVehicles LiveData instead.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AvailableVehiclesForRide"}, false, new Callable<AvailableVehiclesForRide>() {
      @Override
      public AvailableVehiclesForRide call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRideId = CursorUtil.getColumnIndexOrThrow(_cursor, "rideId");
          final int _cursorIndexOfFleetManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "fleetManagerId");
          final int _cursorIndexOfVehicleIds = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleIds");
          final AvailableVehiclesForRide _result;
          if(_cursor.moveToFirst()) {
            _result = new AvailableVehiclesForRide();
            _result.setRideId(_cursor.getInt(_cursorIndexOfRideId));
            _result.setFleetManagerId(_cursor.getInt(_cursorIndexOfFleetManagerId));
            // The vehicleIds column is read as text and passed to
            // AppDbTypeConverters.stringToIntList to become the id list; a NULL column is passed
            // on as null.
            _result.setVehicleIds(AppDbTypeConverters.stringToIntList(_cursor.isNull(_cursorIndexOfVehicleIds) ? null : _cursor.getString(_cursorIndexOfVehicleIds)));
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

  @Override
  LiveData<List<Vehicle>> _getVehicles(final List<Integer> vehicleIds) {
    // The SQL is built on each call because the number of placeholders depends on the list size:
    // for ids [4, 9, 12], _sql becomes SELECT * FROM Vehicle WHERE id IN (?,?,?) with three
    // arguments.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Vehicle WHERE id IN (");
    // A null list throws NullPointerException here, before any statement is acquired.
    final int _inputSize = vehicleIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Arguments are bound now, in list order, so later changes to vehicleIds do not affect this
    // LiveData's query.
    int _argIndex = 1;
    for (Integer _item : vehicleIds) {
      // A null id is bound as SQL NULL, and id IN (NULL) matches no row, so such entries add
      // nothing to the result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Vehicle"}, false, new Callable<List<Vehicle>>() {
      @Override
      public List<Vehicle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfRegistrationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationNumber");
          final int _cursorIndexOfOfficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "officeId");
          // Rows come back in whatever order SQLite returns them, not the order of vehicleIds, and
          // an id with no row is simply absent.
          final List<Vehicle> _result = new ArrayList<Vehicle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Vehicle _item_1;
            _item_1 = new Vehicle();
            _item_1.setId(_cursor.getInt(_cursorIndexOfId));
            _item_1.setBrand(_cursor.isNull(_cursorIndexOfBrand) ? null : _cursor.getString(_cursorIndexOfBrand));
            _item_1.setModel(_cursor.isNull(_cursorIndexOfModel) ? null : _cursor.getString(_cursorIndexOfModel));
            _item_1.setRegistrationNumber(_cursor.isNull(_cursorIndexOfRegistrationNumber) ? null : _cursor.getString(_cursorIndexOfRegistrationNumber));
            _item_1.setOfficeId(_cursor.isNull(_cursorIndexOfOfficeId) ? null : _cursor.getInt(_cursorIndexOfOfficeId));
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

  // Returns an empty, immutable list; the vehicleIds conversion above calls AppDbTypeConverters
  // statically.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
