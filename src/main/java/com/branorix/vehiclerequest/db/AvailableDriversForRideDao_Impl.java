/*
 * Writes AvailableDriversForRide rows through four statement adapters that are built once in the
 * constructor and bound to the same database. Each of BaseDao's eight abstract operations wraps
 * one adapter call in its own transaction, so a list write commits all of its rows or none. Rows
 * are matched on the pair rideId and fleetManagerId. The driverIds list is stored as one text
 * column produced by AppDbTypeConverters.intListToString.
 */
package com.branorix.vehiclerequest.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branorix.vehiclerequest.domain.model.AvailableDriversForRide;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AvailableDriversForRideDao_Impl extends AvailableDriversForRideDao {
  // Database whose transaction calls every operation uses, and to which each adapter is bound.
  private final RoomDatabase __db;

  // Backs _insert. INSERT OR REPLACE removes any row that clashes on a uniqueness constraint and
  // writes the new row in its place.
  private final EntityInsertionAdapter<AvailableDriversForRide> __insertionAdapterOfAvailableDriversForRide;

  // Backs _createIfNotExists. INSERT OR IGNORE keeps an existing clashing row untouched and
  // silently skips the new one.
  private final EntityInsertionAdapter<AvailableDriversForRide> __insertionAdapterOfAvailableDriversForRide_1;

  // Backs _delete. It binds only rideId and fleetManagerId, so the driverIds held by the object
  // play no part in choosing the row.
  private final EntityDeletionOrUpdateAdapter<AvailableDriversForRide> __deletionAdapterOfAvailableDriversForRide;

  // Backs _update. An object whose key pair matches no row changes nothing, and a constraint
  // violation aborts the statement with an exception.
  private final EntityDeletionOrUpdateAdapter<AvailableDriversForRide> __updateAdapterOfAvailableDriversForRide;

  public AvailableDriversForRideDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAvailableDriversForRide = new EntityInsertionAdapter<AvailableDriversForRide>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AvailableDriversForRide` (`rideId`,`fleetManagerId`,`driverIds`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AvailableDriversForRide value) {
        stmt.bindLong(1, value.getRideId());
        stmt.bindLong(2, value.getFleetManagerId());
        final String _tmp = AppDbTypeConverters.intListToString(value.getDriverIds());
        // A null converter result is bound as SQL NULL instead of being passed to bindString.
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__insertionAdapterOfAvailableDriversForRide_1 = new EntityInsertionAdapter<AvailableDriversForRide>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `AvailableDriversForRide` (`rideId`,`fleetManagerId`,`driverIds`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AvailableDriversForRide value) {
        stmt.bindLong(1, value.getRideId());
        stmt.bindLong(2, value.getFleetManagerId());
        final String _tmp = AppDbTypeConverters.intListToString(value.getDriverIds());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfAvailableDriversForRide = new EntityDeletionOrUpdateAdapter<AvailableDriversForRide>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AvailableDriversForRide` WHERE `rideId` = ? AND `fleetManagerId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AvailableDriversForRide value) {
        stmt.bindLong(1, value.getRideId());
        stmt.bindLong(2, value.getFleetManagerId());
      }
    };
    this.__updateAdapterOfAvailableDriversForRide = new EntityDeletionOrUpdateAdapter<AvailableDriversForRide>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `AvailableDriversForRide` SET `rideId` = ?,`fleetManagerId` = ?,`driverIds` = ? WHERE `rideId` = ? AND `fleetManagerId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AvailableDriversForRide value) {
        stmt.bindLong(1, value.getRideId());
        stmt.bindLong(2, value.getFleetManagerId());
        final String _tmp = AppDbTypeConverters.intListToString(value.getDriverIds());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // Parameters 4 and 5 repeat the key for the WHERE clause. The SET writes the same key
        // values back, so in effect only driverIds changes.
        stmt.bindLong(4, value.getRideId());
        stmt.bindLong(5, value.getFleetManagerId());
      }
    };
  }

  @Override
  long _insert(final AvailableDriversForRide driversForRide) {
    // Every operation below follows this order. The check runs before the transaction opens, and
    // setTransactionSuccessful is reached only if the adapter call returns. The endTransaction in
    // finally therefore commits on success and rolls back on any exception.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. A null object is filtered out by BaseDao.insert, which returns 0
      // and never reaches this method.
      final long _result = __insertionAdapterOfAvailableDriversForRide.insertAndReturnId(driversForRide);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _insert(final List<AvailableDriversForRide> driversForRides) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction. If the third of five rows throws, the first two are rolled
      // back as well. An empty list still opens and commits a transaction.
      __insertionAdapterOfAvailableDriversForRide.insert(driversForRides);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  long _createIfNotExists(final AvailableDriversForRide driversForRide) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When IGNORE skips the row, the returned value is -1 instead of a row id.
      final long _result = __insertionAdapterOfAvailableDriversForRide_1.insertAndReturnId(driversForRide);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _createIfNotExists(final List<AvailableDriversForRide> driversForRides) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAvailableDriversForRide_1.insert(driversForRides);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _delete(final AvailableDriversForRide driversForRide) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes at most the row with this object's rideId and fleetManagerId. Finding no match is
      // not an error.
      __deletionAdapterOfAvailableDriversForRide.handle(driversForRide);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _delete(final List<AvailableDriversForRide> driversForRides) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same delete statement runs once per object, all inside this single transaction.
      __deletionAdapterOfAvailableDriversForRide.handleMultiple(driversForRides);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _update(final AvailableDriversForRide driversForRide) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAvailableDriversForRide.handle(driversForRide);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _update(final List<AvailableDriversForRide> driversForRides) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure on any object rolls back the updates already made to earlier objects in the
      // list.
      __updateAdapterOfAvailableDriversForRide.handleMultiple(driversForRides);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Lists no converter classes. AppDbTypeConverters is reached only through static calls in the
  // binders above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
