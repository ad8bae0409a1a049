/*
 * Implements the FleetManagerOffice link-table access on a Room database. The constructor prepares
 * one statement adapter per write style (insert-or-replace, insert-or-ignore, delete by both
 * columns, update by both columns) and a shared delete-by-manager statement. Each write method
 * runs its adapter inside its own transaction. The two queries return LiveData that re-runs its
 * query whenever the invalidation tracker reports a change to the observed table.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.domain.model.relationship.FleetManagerOffice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FleetManagerOfficeDao_Impl extends FleetManagerOfficeDao {
  // Shared by every adapter and query; supplies the transactions and the invalidation tracker that
  // drives the LiveData results.
  private final RoomDatabase __db;

  // Backs _insert: a row that conflicts on a constraint is replaced instead of failing the insert.
  private final EntityInsertionAdapter<FleetManagerOffice> __insertionAdapterOfFleetManagerOffice;

  // Backs _createIfNotExists: a conflicting row is skipped and the existing one is kept.
  private final EntityInsertionAdapter<FleetManagerOffice> __insertionAdapterOfFleetManagerOffice_1;

  // Matches a row only when both fleetManagerId and officeId equal the entity's values.
  private final EntityDeletionOrUpdateAdapter<FleetManagerOffice> __deletionAdapterOfFleetManagerOffice;

  // Used by both _update overloads; its statement aborts on a constraint conflict.
  private final EntityDeletionOrUpdateAdapter<FleetManagerOffice> __updateAdapterOfFleetManagerOffice;

  // One compiled statement reused across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFleetManagerOffices;

  public FleetManagerOfficeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFleetManagerOffice = new EntityInsertionAdapter<FleetManagerOffice>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FleetManagerOffice` (`fleetManagerId`,`officeId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FleetManagerOffice value) {
        // Bind positions follow the column order in the INSERT text, so fleetManagerId must stay
        // at index 1 and officeId at index 2.
        stmt.bindLong(1, value.getFleetManagerId());
        stmt.bindLong(2, value.getOfficeId());
      }
    };
    this.__insertionAdapterOfFleetManagerOffice_1 = new EntityInsertionAdapter<FleetManagerOffice>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `FleetManagerOffice` (`fleetManagerId`,`officeId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FleetManagerOffice value) {
        stmt.bindLong(1, value.getFleetManagerId());
        stmt.bindLong(2, value.getOfficeId());
      }
    };
    this.__deletionAdapterOfFleetManagerOffice = new EntityDeletionOrUpdateAdapter<FleetManagerOffice>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FleetManagerOffice` WHERE `fleetManagerId` = ? AND `officeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FleetManagerOffice value) {
        stmt.bindLong(1, value.getFleetManagerId());
        stmt.bindLong(2, value.getOfficeId());
      }
    };
    this.__updateAdapterOfFleetManagerOffice = new EntityDeletionOrUpdateAdapter<FleetManagerOffice>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `FleetManagerOffice` SET `fleetManagerId` = ?,`officeId` = ? WHERE `fleetManagerId` = ? AND `officeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FleetManagerOffice value) {
        // Positions 1-2 fill SET and 3-4 fill WHERE with the same entity values, so the row
        // targeted is the one whose pair equals the entity's pair.
        stmt.bindLong(1, value.getFleetManagerId());
        stmt.bindLong(2, value.getOfficeId());
        stmt.bindLong(3, value.getFleetManagerId());
        stmt.bindLong(4, value.getOfficeId());
      }
    };
    this.__preparedStmtOfDeleteFleetManagerOffices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FleetManagerOffice WHERE fleetManagerId =?";
        return _query;
      }
    };
  }

  @Override
  long _insert(FleetManagerOffice fleetManagerOffice) {
    // Checked before opening the transaction, so a call from inside a suspending transaction fails
    // before touching the table.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row.
      long _result = __insertionAdapterOfFleetManagerOffice.insertAndReturnId(fleetManagerOffice);
      // Marking success before endTransaction commits the work; if the adapter throws, finally
      // ends the transaction unmarked and it rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _insert(List<FleetManagerOffice> fleetManagerOffices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction, so a failure partway leaves none of the rows
      // written.
      __insertionAdapterOfFleetManagerOffice.insert(fleetManagerOffices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  long _createIfNotExists(FleetManagerOffice fleetManagerOffice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFleetManagerOffice_1.insertAndReturnId(fleetManagerOffice);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _createIfNotExists(List<FleetManagerOffice> fleetManagerOffices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFleetManagerOffice_1.insert(fleetManagerOffices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _delete(FleetManagerOffice fleetManagerOffice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting a pair that is not in the table changes nothing and raises no error.
      __deletionAdapterOfFleetManagerOffice.handle(fleetManagerOffice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _delete(List<FleetManagerOffice> fleetManagerOffices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFleetManagerOffice.handleMultiple(fleetManagerOffices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _update(FleetManagerOffice fleetManagerOffice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFleetManagerOffice.handle(fleetManagerOffice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _update(List<FleetManagerOffice> fleetManagerOffices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFleetManagerOffice.handleMultiple(fleetManagerOffices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFleetManagerOffices(final int fleetManagerId) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the statement
    // returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFleetManagerOffices.acquire();
    int _argIndex = 1;
    // Binds the single placeholder: for id 7, rows (7,1) and (7,3) are both removed and rows of
    // other managers stay.
    _stmt.bindLong(_argIndex, fleetManagerId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFleetManagerOffices.release(_stmt);
    }
  }

  @Override
  LiveData<List<FleetManagerOffice>> _getOfficeIds(final int fleetManagerId) {
    final String _sql = "SELECT * FROM FleetManagerOffice WHERE fleetManagerId = ?";
    // Takes one argument slot for the single placeholder; the statement outlives this call because
    // the LiveData re-runs it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fleetManagerId);
    // Only FleetManagerOffice is observed, so the callable re-runs after any write to that table,
    // not just rows of this manager.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FleetManagerOffice"}, false, new Callable<List<FleetManagerOffice>>() {
      @Override
      public List<FleetManagerOffice> call() throws Exception {
        // A new cursor is opened on every re-run and closed in finally even when a column lookup
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run; a missing column throws instead of
          // reading the wrong index.
          final int _cursorIndexOfFleetManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "fleetManagerId");
          final int _cursorIndexOfOfficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "officeId");
          // Presized to the row count so the list does not grow while it is filled.
          final List<FleetManagerOffice> _result = new ArrayList<FleetManagerOffice>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FleetManagerOffice _item;
            _item = new FleetManagerOffice();
            _item.setFleetManagerId(_cursor.getInt(_cursorIndexOfFleetManagerId));
            _item.setOfficeId(_cursor.getInt(_cursorIndexOfOfficeId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is finalized, since every LiveData
        // refresh reuses it.
        _statement.release();
      }
    });
  }

  @Override
  LiveData<List<Ride>> _getRidesOfOffices(List<Integer> officeIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Ride WHERE officeId in (");
    final int _inputSize = officeIds.size();
    // One placeholder per id: three ids give "officeId in (?,?,?)", so the SQL text changes with
    // the list size.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY departureDate DESC");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders appended above, or binding would
    // fall out of range.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : officeIds) {
      // A null id is bound as SQL NULL; under IN comparison NULL matches no row, so it adds no
      // results.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only Ride is observed; changes to FleetManagerOffice do not refresh this list even though
    // the office ids usually come from it.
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
          final List<Ride> _result = new ArrayList<Ride>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Ride _item_1;
            _item_1 = new Ride();
            // The id column is read without a null check; getInt yields 0 for a NULL cell.
            _item_1.setId(_cursor.getInt(_cursorIndexOfId));
            // Text columns keep NULL as null rather than turning it into an empty string.
            _item_1.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
            _item_1.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
            _item_1.setFrom(_cursor.isNull(_cursorIndexOfFrom) ? null : _cursor.getString(_cursorIndexOfFrom));
            _item_1.setTo(_cursor.isNull(_cursorIndexOfTo) ? null : _cursor.getString(_cursorIndexOfTo));
            // Dates are stored as long timestamps; a NULL cell is passed on as null and
            // AppDbTypeConverters.timestampToDate turns it into the Date value.
            _item_1.setDepartureDate(AppDbTypeConverters.timestampToDate(_cursor.isNull(_cursorIndexOfDepartureDate) ? null : _cursor.getLong(_cursorIndexOfDepartureDate)));
            _item_1.setArrivalDate(AppDbTypeConverters.timestampToDate(_cursor.isNull(_cursorIndexOfArrivalDate) ? null : _cursor.getLong(_cursorIndexOfArrivalDate)));
            _item_1.setTag(_cursor.isNull(_cursorIndexOfTag) ? null : _cursor.getString(_cursorIndexOfTag));
            _item_1.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
            _item_1.setComment(_cursor.isNull(_cursorIndexOfComment) ? null : _cursor.getString(_cursorIndexOfComment));
            // Nullable integer columns are checked first because getInt would report NULL as 0,
            // which could not be told apart from office id 0.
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

  // Reports no converters; the one date conversion used above is a direct static call on
  // AppDbTypeConverters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
