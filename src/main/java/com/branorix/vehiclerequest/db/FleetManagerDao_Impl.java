/*
 * Stores and reads FleetManager rows through a RoomDatabase. Four statement adapters, built once
 * in the constructor, hold the SQL and bind each FleetManager's userId and isActive. Each write
 * method wraps a single adapter call in its own transaction. findById returns LiveData that reruns
 * its query whenever the User or FleetManager table changes: it reads the FleetManager row, then
 * loads the matching User rows through the private fetch helper. That helper fills a
 * LongSparseArray keyed by user id, which findById seeds with null values, so the keys must be in
 * place before the helper runs.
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

import com.branorix.vehiclerequest.domain.model.FleetManager;
import com.branorix.vehiclerequest.domain.model.User;
import com.branorix.vehiclerequest.domain.model.relationship.FleetManagerWithUserDetails;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FleetManagerDao_Impl extends FleetManagerDao {
  private final RoomDatabase __db;

  /**
   * Upsert adapter: INSERT OR REPLACE replaces a row whose userId already exists instead of
   * failing, and it backs both _insert overloads.
   */
  private final EntityInsertionAdapter<FleetManager> __insertionAdapterOfFleetManager;

  /**
   * Insert-if-absent adapter: INSERT OR IGNORE leaves an existing row with the same userId
   * untouched, and it backs both _createIfNotExists overloads.
   */
  private final EntityInsertionAdapter<FleetManager> __insertionAdapterOfFleetManager_1;

  private final EntityDeletionOrUpdateAdapter<FleetManager> __deletionAdapterOfFleetManager;

  private final EntityDeletionOrUpdateAdapter<FleetManager> __updateAdapterOfFleetManager;

  public FleetManagerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFleetManager = new EntityInsertionAdapter<FleetManager>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FleetManager` (`userId`,`isActive`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FleetManager value) {
        stmt.bindLong(1, value.getUserId());
        final int _tmp;
        // isActive is stored as 1 or 0, and findById and the User fetch read any nonzero value
        // back as true.
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__insertionAdapterOfFleetManager_1 = new EntityInsertionAdapter<FleetManager>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `FleetManager` (`userId`,`isActive`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FleetManager value) {
        stmt.bindLong(1, value.getUserId());
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__deletionAdapterOfFleetManager = new EntityDeletionOrUpdateAdapter<FleetManager>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FleetManager` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FleetManager value) {
        stmt.bindLong(1, value.getUserId());
      }
    };
    this.__updateAdapterOfFleetManager = new EntityDeletionOrUpdateAdapter<FleetManager>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `FleetManager` SET `userId` = ?,`isActive` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FleetManager value) {
        stmt.bindLong(1, value.getUserId());
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // userId is bound twice: slot 1 sets the column and slot 3 picks the row in WHERE, so an
        // update never moves a row to another key. If no row has that userId, nothing changes.
        stmt.bindLong(3, value.getUserId());
      }
    };
  }

  @Override
  long _insert(final FleetManager fleetManager) {
    // This throws if called inside a suspending transaction. The write then runs in its own
    // transaction, so if the adapter throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFleetManager.insertAndReturnId(fleetManager);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _insert(final List<FleetManager> fleetManagers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so a failure on any element keeps none of the list.
      __insertionAdapterOfFleetManager.insert(fleetManagers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  long _createIfNotExists(final FleetManager fleetManager) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When a row with this userId already exists the insert is ignored, and the returned id is
      // then -1 rather than the existing row's id.
      long _result = __insertionAdapterOfFleetManager_1.insertAndReturnId(fleetManager);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _createIfNotExists(final List<FleetManager> fleetManagers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFleetManager_1.insert(fleetManagers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _delete(final FleetManager fleetManager) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row is matched by userId alone. The affected-row count from handle is discarded, so
      // deleting a missing row is silent.
      __deletionAdapterOfFleetManager.handle(fleetManager);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _delete(final List<FleetManager> fleetManagers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFleetManager.handleMultiple(fleetManagers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _update(final FleetManager fleetManager) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFleetManager.handle(fleetManager);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _update(final List<FleetManager> fleetManagers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the same keyed UPDATE once per element inside this single transaction.
      __updateAdapterOfFleetManager.handleMultiple(fleetManagers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<FleetManagerWithUserDetails> findById(final int userId) {
    final String _sql = "SELECT * FROM FleetManager WHERE userId = ?";
    // The statement is bound once here and reused on every recompute of the LiveData. It goes back
    // to the pool only in the Callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Listing both tables means a write to either User or FleetManager reruns call(). The true
    // flag matches the begin/end transaction pair inside call().
    return __db.getInvalidationTracker().createLiveData(new String[]{"User","FleetManager"}, true, new Callable<FleetManagerWithUserDetails>() {
      @Override
      public FleetManagerWithUserDetails call() throws Exception {
        // The transaction keeps the FleetManager read and the User lookup consistent with each
        // other.
        __db.beginTransaction();
        try {
          final FleetManagerWithUserDetails _result;
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            // First pass: each non-null userId becomes a key with a null value, and the helper
            // later replaces those values with the User rows it finds.
            final LongSparseArray<User> _collectionUser = new LongSparseArray<User>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfUserId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfUserId);
                _collectionUser.put(_tmpKey, null);
              }
            }
            // The rewind lets moveToFirst below read from the start. Only the first matching row
            // becomes the result.
            _cursor.moveToPosition(-1);
            __fetchRelationshipUserAscomBranorixVehiclerequestDomainModelUser(_collectionUser);
            if (_cursor.moveToFirst()) {
              final FleetManager _tmpFleetManager;
              // A FleetManager is built unless both columns are null.
              if (_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfIsActive)) {
                _tmpFleetManager = null;
              } else {
                _tmpFleetManager = new FleetManager();
                _tmpFleetManager.setUserId(_cursor.getInt(_cursorIndexOfUserId));
                final boolean _tmpIsActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp != 0;
                _tmpFleetManager.setActive(_tmpIsActive);
              }
              final User _tmpUser;
              // The User stays null when its id had no match in the User table, because the seeded
              // null value was never replaced.
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUser = null;
              } else {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfUserId);
                _tmpUser = _collectionUser.get(_tmpKey_1);
              }
              _result = new FleetManagerWithUserDetails();
              _result.fleetManager = _tmpFleetManager;
              _result.user = _tmpUser;
            } else {
              // With no FleetManager row for this userId, the LiveData emits null rather than an
              // empty wrapper.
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
        // This returns the reused statement to the RoomSQLiteQuery pool once the Callable is
        // garbage collected.
        _statement.release();
      }
    });
  }

  /**
   * The mapping needs no type converters because every column read here is a primitive, String or
   * Integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fetches relationships
   * {@code com.branorix.vehiclerequest.domain.model.User} of
   * {@code long id} for each {@code long userId} available on
   * {@code com.branorix.vehiclerequest.domain.model.relationship.FleetManagerWithUserDetails}.
   * <p>
   * @param _map the relationship map to delegate the fetching to.
   */
  private void __fetchRelationshipUserAscomBranorixVehiclerequestDomainModelUser(
      final LongSparseArray<User> _map) {
    // An empty map would produce "IN ()", so the query is skipped and the map stays as it is.
    if (_map.isEmpty()) {
      return;
    }
    // Key sets larger than MAX_BIND_PARAMETER_CNT (999) are split into chunks of that size. Each
    // chunk is fetched by a recursive call and merged back with putAll. For example, 2,100 keys
    // give chunks of 999, 999 and 102.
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
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<User>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // The leftover partial chunk (102 keys in the example above) is fetched here.
      if (_tmpIndex > 0) {
        __fetchRelationshipUserAscomBranorixVehiclerequestDomainModelUser(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      // Every key was already handled through the chunks, so the single query below must not run.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("`id`");
    _stringBuilder.append(",");
    _stringBuilder.append("`name`");
    _stringBuilder.append(",");
    _stringBuilder.append("`email`");
    _stringBuilder.append(",");
    _stringBuilder.append("`phoneNumber`");
    _stringBuilder.append(",");
    _stringBuilder.append("`login`");
    _stringBuilder.append(",");
    _stringBuilder.append("`position`");
    _stringBuilder.append(",");
    _stringBuilder.append("`officeId`");
    _stringBuilder.append(",");
    _stringBuilder.append("`role`");
    _stringBuilder.append(",");
    _stringBuilder.append("`profileImageUrl`");
    _stringBuilder.append(",");
    _stringBuilder.append("`isActive`");
    _stringBuilder.append(" FROM `User` WHERE `id` IN (");
    final int _inputSize = _map.size();
    // One "?" is added per key, comma separated, so the bind slots match the keys bound in the
    // loop below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      // Keys are bound in the map's index order, starting at slot 1.
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // Without an id column there is no way to key the rows, so every map value stays null.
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
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Only requested ids are stored. Any id with no User row keeps its null value, and
          // findById passes that through as a null user.
          if (_map.containsKey(_tmpKey)) {
            final User _item_1;
            _item_1 = new User();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item_1.setName(_tmpName);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item_1.setEmail(_tmpEmail);
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            _item_1.setPhoneNumber(_tmpPhoneNumber);
            final String _tmpLogin;
            if (_cursor.isNull(_cursorIndexOfLogin)) {
              _tmpLogin = null;
            } else {
              _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
            }
            _item_1.setLogin(_tmpLogin);
            final String _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            }
            _item_1.setPosition(_tmpPosition);
            // officeId is nullable, so a NULL column becomes a null Integer rather than 0.
            final Integer _tmpOfficeId;
            if (_cursor.isNull(_cursorIndexOfOfficeId)) {
              _tmpOfficeId = null;
            } else {
              _tmpOfficeId = _cursor.getInt(_cursorIndexOfOfficeId);
            }
            _item_1.setOfficeId(_tmpOfficeId);
            final String _tmpRole;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmpRole = null;
            } else {
              _tmpRole = _cursor.getString(_cursorIndexOfRole);
            }
            _item_1.setRole(_tmpRole);
            final String _tmpProfileImageUrl;
            if (_cursor.isNull(_cursorIndexOfProfileImageUrl)) {
              _tmpProfileImageUrl = null;
            } else {
              _tmpProfileImageUrl = _cursor.getString(_cursorIndexOfProfileImageUrl);
            }
            _item_1.setProfileImageUrl(_tmpProfileImageUrl);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            _item_1.setActive(_tmpIsActive);
            // This replaces the null placeholder for this id with the loaded User.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
