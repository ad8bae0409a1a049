/*
 * Persists AvailableVehiclesForRide rows with four adapters created in the constructor:
 * replace-insert, ignore-insert, delete and update. Every public BaseDao write reaches one of the
 * eight overrides here, and each override opens its own transaction around exactly one adapter
 * call. Delete and update locate a row by rideId together with fleetManagerId. vehicleIds is
 * flattened to a single string through AppDbTypeConverters.intListToString before binding.
 */
package com.branorix.vehiclerequest.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branorix.vehiclerequest.domain.model.AvailableVehiclesForRide;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AvailableVehiclesForRideDao_Impl extends AvailableVehiclesForRideDao {
  // Shared by all four adapters and by the transaction calls in every override.
  private final RoomDatabase __db;

  // Used by _insert. The REPLACE conflict clause deletes whichever existing row clashes on a
  // uniqueness constraint before inserting this one.
  private final EntityInsertionAdapter<AvailableVehiclesForRide> __insertionAdapterOfAvailableVehiclesForRide;

  // Used by _createIfNotExists. The IGNORE conflict clause leaves an existing clashing row as it
  // is and drops the incoming one.
  private final EntityInsertionAdapter<AvailableVehiclesForRide> __insertionAdapterOfAvailableVehiclesForRide_1;

  // Used by _delete. Only the two key columns are bound, so a stale vehicleIds list on the object
  // still deletes the row.
  private final EntityDeletionOrUpdateAdapter<AvailableVehiclesForRide> __deletionAdapterOfAvailableVehiclesForRide;

  // Used by _update. No row changes when the key pair is absent, and a constraint violation throws
  // because of ABORT.
  private final EntityDeletionOrUpdateAdapter<AvailableVehiclesForRide> __updateAdapterOfAvailableVehiclesForRide;

  public AvailableVehiclesForRideDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAvailableVehiclesForRide = new EntityInsertionAdapter<AvailableVehiclesForRide>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AvailableVehiclesForRide` (`rideId`,`fleetManagerId`,`vehicleIds`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AvailableVehiclesForRide value) {
        stmt.bindLong(1, value.getRideId());
        stmt.bindLong(2, value.getFleetManagerId());
        final String _tmp = AppDbTypeConverters.intListToString(value.getVehicleIds());
        // A null converter result becomes SQL NULL in column 3 rather than a bound string.
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__insertionAdapterOfAvailableVehiclesForRide_1 = new EntityInsertionAdapter<AvailableVehiclesForRide>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `AvailableVehiclesForRide` (`rideId`,`fleetManagerId`,`vehicleIds`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AvailableVehiclesForRide value) {
        stmt.bindLong(1, value.getRideId());
        stmt.bindLong(2, value.getFleetManagerId());
        final String _tmp = AppDbTypeConverters.intListToString(value.getVehicleIds());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfAvailableVehiclesForRide = new EntityDeletionOrUpdateAdapter<AvailableVehiclesForRide>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AvailableVehiclesForRide` WHERE `rideId` = ? AND `fleetManagerId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AvailableVehiclesForRide value) {
        stmt.bindLong(1, value.getRideId());
        stmt.bindLong(2, value.getFleetManagerId());
      }
    };
    this.__updateAdapterOfAvailableVehiclesForRide = new EntityDeletionOrUpdateAdapter<AvailableVehiclesForRide>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `AvailableVehiclesForRide` SET `rideId` = ?,`fleetManagerId` = ?,`vehicleIds` = ? WHERE `rideId` = ? AND `fleetManagerId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AvailableVehiclesForRide value) {
        stmt.bindLong(1, value.getRideId());
        stmt.bindLong(2, value.getFleetManagerId());
        final String _tmp = AppDbTypeConverters.intListToString(value.getVehicleIds());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // The key is bound a second time for the WHERE clause. Because SET rewrites the key with
        // identical values, only vehicleIds can differ after the update.
        stmt.bindLong(4, value.getRideId());
        stmt.bindLong(5, value.getFleetManagerId());
      }
    };
  }

  @Override
  long _insert(final AvailableVehiclesForRide vehiclesForRide) {
    // The check comes before beginTransaction. setTransactionSuccessful runs only after the
    // adapter call returns without throwing, so endTransaction commits on success and rolls back
    // otherwise. All seven methods below use the same order.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields the inserted row id. BaseDao.insert returns 0 for a null object without calling
      // this method.
      final long _result = __insertionAdapterOfAvailableVehiclesForRide.insertAndReturnId(vehiclesForRide);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _insert(final List<AvailableVehiclesForRide> vehiclesForRides) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction. A failure on any row undoes the rows
      // inserted before it. An empty list commits an empty transaction.
      __insertionAdapterOfAvailableVehiclesForRide.insert(vehiclesForRides);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  long _createIfNotExists(final AvailableVehiclesForRide vehiclesForRide) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields -1 instead of a row id when the insert is ignored because of a conflict.
      final long _result = __insertionAdapterOfAvailableVehiclesForRide_1.insertAndReturnId(vehiclesForRide);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _createIfNotExists(final List<AvailableVehiclesForRide> vehiclesForRides) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAvailableVehiclesForRide_1.insert(vehiclesForRides);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _delete(final AvailableVehiclesForRide vehiclesForRide) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row keyed by this object's rideId and fleetManagerId, if there is one. A
      // missing row is not treated as an error.
      __deletionAdapterOfAvailableVehiclesForRide.handle(vehiclesForRide);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _delete(final List<AvailableVehiclesForRide> vehiclesForRides) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete statement for each object in turn within this one transaction.
      __deletionAdapterOfAvailableVehiclesForRide.handleMultiple(vehiclesForRides);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _update(final AvailableVehiclesForRide vehiclesForRide) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAvailableVehiclesForRide.handle(vehiclesForRide);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _update(final List<AvailableVehiclesForRide> vehiclesForRides) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An exception on any object rolls back the updates already applied to earlier objects.
      __updateAdapterOfAvailableVehiclesForRide.handleMultiple(vehiclesForRides);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list. The converter is used only through static calls inside the binders.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
