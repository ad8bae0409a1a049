/*
 * Implements UserDao on top of a RoomDatabase. The constructor builds four statement adapters, and
 * the write overrides run them: replace-on-conflict inserts, ignore-on-conflict inserts, deletes
 * by id and full-row updates by id. Each read binds its arguments once into a pooled
 * RoomSQLiteQuery and hands a Callable to the invalidation tracker. The tracker reruns that
 * Callable to map cursor rows into new User objects whenever a watched table changes, and the
 * query goes back to the pool when the Callable is finalized. The passenger read first collects
 * user ids, then loads their rides through a second Boarding-to-Ride join query, all inside one
 * transaction.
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
import com.branorix.vehiclerequest.domain.model.relationship.PassengerWithRides;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed DAO for User rows. Every write runs in its own transaction; every read is a
 * LiveData that re-queries when one of the tables it reads changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl extends UserDao {
  // The database every statement and LiveData here runs against; its beginTransaction and
  // endTransaction calls bracket each write.
  private final RoomDatabase __db;

  // Used by _insert: INSERT OR REPLACE, so a row that conflicts on a key, such as the same id, is
  // removed and the new values are written in its place.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Used by _createIfNotExists: INSERT OR IGNORE, so a conflicting row is left untouched and the
  // single-row insert reports -1 instead of a row id.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser_1;

  // Deletes by id alone; no other field of the passed User is read.
  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  // Rewrites every column of the row whose id matches. UPDATE OR ABORT makes a constraint conflict
  // throw, which leaves the surrounding transaction unmarked so it rolls back.
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  // A single DELETE statement shared across calls to deleteAllRecords; acquire and release bracket
  // each use so it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecords;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `User` (`id`,`name`,`email`,`phoneNumber`,`login`,`position`,`officeId`,`role`,`profileImageUrl`,`isActive`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter positions follow the column list in createQuery, 1 for id through 10 for
      // isActive, and null fields bind SQL NULL; reordering either side without the other
      // misplaces every value after the change.
      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneNumber());
        }
        if (value.getLogin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLogin());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPosition());
        }
        // officeId is boxed, so a user without an office is stored as NULL rather than 0.
        if (value.getOfficeId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOfficeId());
        }
        if (value.getRole() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRole());
        }
        if (value.getProfileImageUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProfileImageUrl());
        }
        // SQLite has no boolean type, so isActive is stored as 1 or 0; the readers below turn any
        // non-zero value back into true.
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
    this.__insertionAdapterOfUser_1 = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `User` (`id`,`name`,`email`,`phoneNumber`,`login`,`position`,`officeId`,`role`,`profileImageUrl`,`isActive`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds exactly as the replace adapter does; only the conflict clause in the SQL differs.
      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneNumber());
        }
        if (value.getLogin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLogin());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPosition());
        }
        if (value.getOfficeId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOfficeId());
        }
        if (value.getRole() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRole());
        }
        if (value.getProfileImageUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProfileImageUrl());
        }
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `User` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Only the WHERE id is bound, so any User carrying the right id deletes that row.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `User` SET `id` = ?,`name` = ?,`email` = ?,`phoneNumber` = ?,`login` = ?,`position` = ?,`officeId` = ?,`role` = ?,`profileImageUrl` = ?,`isActive` = ? WHERE `id` = ?";
      }

      // Positions 1 to 10 fill the SET list in column order and position 11 is the WHERE id, so id
      // is bound twice: a User with id 7 updates the row with id 7 and writes 7 back into it.
      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneNumber());
        }
        if (value.getLogin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLogin());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPosition());
        }
        if (value.getOfficeId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOfficeId());
        }
        if (value.getRole() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRole());
        }
        if (value.getProfileImageUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProfileImageUrl());
        }
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in User goes.
        final String _query = "DELETE FROM User";
        return _query;
      }
    };
  }

  // Returns the SQLite row id of the written row. The transaction commits only if
  // setTransactionSuccessful is reached, so an exception rolls the insert back while
  // endTransaction in finally still runs.
  @Override
  long _insert(final User user) {
    // Throws if called from within a suspending transaction, since these blocking calls open and
    // close their own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfUser.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All rows go in one transaction, so if any insert throws, none of the list is kept.
  @Override
  void _insert(final List<User> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the new row id, or -1 when the IGNORE clause skipped a conflict: inserting id 5 when
  // id 5 already exists leaves the old row and yields -1.
  @Override
  long _createIfNotExists(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfUser_1.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Conflicting rows are skipped one by one while the others are inserted, all in one transaction;
  // nothing reports which were skipped.
  @Override
  void _createIfNotExists(final List<User> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser_1.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A User whose id has no row changes nothing and raises no error.
  @Override
  void _delete(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Every row in the list is deleted by its id within one transaction, so a failure part-way keeps
  // all of them.
  @Override
  void _delete(final List<User> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUser.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A User whose id has no row changes nothing; a constraint conflict aborts the statement and
  // rolls the transaction back.
  @Override
  void _update(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All updates share one transaction, so one aborted row undoes the whole list.
  @Override
  void _update(final List<User> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUser.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRecords() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction inside finally, so the
    // statement returns for reuse even when the delete throws.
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

  // The argument is bound once here; the Callable reruns that same bound query each time the User
  // table changes.
  @Override
  public LiveData<User> findByLogin(final String login) {
    final String _sql = "SELECT * FROM User WHERE login = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null login binds NULL, and since = NULL is never true in SQL, the LiveData then emits
    // null.
    if (login == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, login);
    }
    // The false flag runs each query without wrapping it in a transaction; only User is watched.
    return __db.getInvalidationTracker().createLiveData(new String[]{"User"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name on every run, so the mapping doesn't depend on the table's
          // column order; a missing column throws.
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
          final User _result;
          // Only the first row is mapped; with no row the emitted value is null.
          if(_cursor.moveToFirst()) {
            _result = new User();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _result.setEmail(_cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail));
            _result.setPhoneNumber(_cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber));
            _result.setLogin(_cursor.isNull(_cursorIndexOfLogin) ? null : _cursor.getString(_cursorIndexOfLogin));
            _result.setPosition(_cursor.isNull(_cursorIndexOfPosition) ? null : _cursor.getString(_cursorIndexOfPosition));
            _result.setOfficeId(_cursor.isNull(_cursorIndexOfOfficeId) ? null : _cursor.getInt(_cursorIndexOfOfficeId));
            _result.setRole(_cursor.isNull(_cursorIndexOfRole) ? null : _cursor.getString(_cursorIndexOfRole));
            _result.setProfileImageUrl(_cursor.isNull(_cursorIndexOfProfileImageUrl) ? null : _cursor.getString(_cursorIndexOfProfileImageUrl));
            _result.setActive(_cursor.getInt(_cursorIndexOfIsActive) != 0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is given back only when this Callable is garbage-collected; releasing it
      // after each run would break later reruns, which need the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same flow as findByLogin, keyed on the primary id; an id with no row emits null.
  @Override
  public LiveData<User> findById(final int id) {
    final String _sql = "SELECT * FROM User WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"User"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          final User _result;
          if(_cursor.moveToFirst()) {
            _result = new User();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _result.setEmail(_cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail));
            _result.setPhoneNumber(_cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber));
            _result.setLogin(_cursor.isNull(_cursorIndexOfLogin) ? null : _cursor.getString(_cursorIndexOfLogin));
            _result.setPosition(_cursor.isNull(_cursorIndexOfPosition) ? null : _cursor.getString(_cursorIndexOfPosition));
            _result.setOfficeId(_cursor.isNull(_cursorIndexOfOfficeId) ? null : _cursor.getInt(_cursorIndexOfOfficeId));
            _result.setRole(_cursor.isNull(_cursorIndexOfRole) ? null : _cursor.getString(_cursorIndexOfRole));
            _result.setProfileImageUrl(_cursor.isNull(_cursorIndexOfProfileImageUrl) ? null : _cursor.getString(_cursorIndexOfProfileImageUrl));
            _result.setActive(_cursor.getInt(_cursorIndexOfIsActive) != 0);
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

  /**
   * The query is bound twice, once for the name and once for the login.
   */
  @Override
  public LiveData<List<User>> search(final String query) {
    // Each ? sits inside '%' || ? || '%', so the value matches anywhere in the text: the query
    // "an" matches the lowered name "joanne" or the login "dan". A % or _ in the query also acts
    // as a LIKE wildcard.
    final String _sql = "SELECT * FROM User WHERE LOWER(name) LIKE '%' || ? || '%' OR LOWER(login) LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null query binds NULL, which makes both LIKE tests NULL, so the result is an empty list
    // rather than every user.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"User"}, false, new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          // Pre-sized from the cursor's row count; no match yields an empty list, never null.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
  public LiveData<List<User>> getOfficeUsers(final int officeId) {
    final String _sql = "SELECT * FROM User WHERE officeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int officeId is bound as a long.
    _statement.bindLong(_argIndex, officeId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"User"}, false, new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
   * Rides come through the Boarding rows of this passenger, so the LiveData also
   * observes Boarding and Ride.
   */
  @Override
  public LiveData<PassengerWithRides> getPassengerWithRides(final int passengerId) {
    // The user lookup and the ride lookup below both run inside one transaction, so a write
    // between them cannot pair a user with rides from a different state.
    final String _sql = "SELECT * FROM User WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, passengerId);
    // Watching Boarding and Ride as well as User makes a new boarding or changed ride re-emit this
    // value; true asks the tracker to run the Callable in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Boarding","Ride","User"}, true, new Callable<PassengerWithRides>() {
      @Override
      public PassengerWithRides call() throws Exception {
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
            // Keys are user ids from this first pass, each mapped to an empty list that the
            // relation fetch fills in; a repeated id keeps its first list.
            final LongSparseArray<ArrayList<Ride>> _collectionRides = new LongSparseArray<ArrayList<Ride>>();
            while (_cursor.moveToNext()) {
              // A row with a NULL id gets no key and so ends up with no rides.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                ArrayList<Ride> _tmpRidesCollection = _collectionRides.get(_tmpKey);
                if (_tmpRidesCollection == null) {
                  _tmpRidesCollection = new ArrayList<Ride>();
                  _collectionRides.put(_tmpKey, _tmpRidesCollection);
                }
              }
            }
            // Rewinds to before the first row so the cursor can be read again after the ride
            // fetch, which runs its own query.
            _cursor.moveToPosition(-1);
            // Fills the lists inside _collectionRides in place; the lists read back below are the
            // same ArrayList objects.
            __fetchRelationshipRideAscomBranorixVehiclerequestDomainModelRide(_collectionRides);
            final PassengerWithRides _result;
            // Only the first row becomes the result; no row for this id gives null for the whole
            // value.
            if(_cursor.moveToFirst()) {
              final User _tmpUser;
              // A User object is built unless every column is NULL.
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
              ArrayList<Ride> _tmpRidesCollection_1 = null;
              // Looks the rides up under the same id key that the first pass stored.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpRidesCollection_1 = _collectionRides.get(_tmpKey_1);
              }
              // Rides default to an empty list, so callers always get a non-null list when a user
              // row exists.
              if (_tmpRidesCollection_1 == null) {
                _tmpRidesCollection_1 = new ArrayList<Ride>();
              }
              _result = new PassengerWithRides();
              _result.user = _tmpUser;
              _result.rides = _tmpRidesCollection_1;
            } else {
              _result = null;
            }
            // Marks this read-only transaction successful so endTransaction commits instead of
            // rolling back.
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

  // Returns an empty list: no converter classes are declared as required by this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Loads the rides of every passenger id in _map and appends each ride to that id's list; callers
  // read the results from their own map, not from a return value.
  private void __fetchRelationshipRideAscomBranorixVehiclerequestDomainModelRide(
      final LongSparseArray<ArrayList<Ride>> _map) {
    // With no keys there is nothing to fetch, and returning here avoids building an IN () with no
    // placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // With more keys than one statement may bind, the map is split into chunks of
    // MAX_BIND_PARAMETER_CNT and each chunk recurses. With a limit of 999 and 2,500 keys, the
    // chunks hold 999, 999 and 502 keys. Each chunk holds the same ArrayList values as _map, so
    // rides added during recursion land in the caller's lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<Ride>> _tmpInnerMap = new LongSparseArray<ArrayList<Ride>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Chunk full: fetch it, then start a fresh one.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipRideAscomBranorixVehiclerequestDomainModelRide(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Ride>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the last partial chunk; for an exact multiple of the limit, _tmpIndex is 0 here
      // and nothing remains.
      if (_tmpIndex > 0) {
        __fetchRelationshipRideAscomBranorixVehiclerequestDomainModelRide(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joins each Boarding row to its Ride and selects the passengerId after the Ride columns, so a
    // ride appears once for every Boarding row that names it for one of these passengers.
    _stringBuilder.append("SELECT `Ride`.`id` AS `id`,`Ride`.`title` AS `title`,`Ride`.`type` AS `type`,`Ride`.`from` AS `from`,`Ride`.`to` AS `to`,`Ride`.`departureDate` AS `departureDate`,`Ride`.`arrivalDate` AS `arrivalDate`,`Ride`.`tag` AS `tag`,`Ride`.`status` AS `status`,`Ride`.`comment` AS `comment`,`Ride`.`officeId` AS `officeId`,`Ride`.`userId` AS `userId`,`Ride`.`vehicleId` AS `vehicleId`,`Ride`.`driverId` AS `driverId`,`Ride`.`requestDate` AS `requestDate`,_junction.`passengerId` FROM `Boarding` AS _junction INNER JOIN `Ride` ON (_junction.`rideId` = `Ride`.`id`) WHERE _junction.`passengerId` IN (");
    final int _inputSize = _map.size();
    // Appends one ? per key, comma-separated: three keys give ?,?,?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the map's index order to positions 1 to n, one per placeholder.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // passengerId is the sixteenth selected column, zero-based 15, after the fifteen Ride
      // columns; adding or removing a column in the SELECT moves it.
      final int _itemKeyIndex = 15; // _junction.passengerId;
      // Ride columns are found by their aliases; the unaliased junction column is read by position
      // instead.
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
      // Each row joins the list of its passengerId; rows with a NULL passengerId or a key missing
      // from this map are skipped.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<Ride> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Ride _item_1;
            _item_1 = new Ride();
            _item_1.setId(_cursor.getInt(_cursorIndexOfId));
            _item_1.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
            _item_1.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
            _item_1.setFrom(_cursor.isNull(_cursorIndexOfFrom) ? null : _cursor.getString(_cursorIndexOfFrom));
            _item_1.setTo(_cursor.isNull(_cursorIndexOfTo) ? null : _cursor.getString(_cursorIndexOfTo));
            // Dates are stored as long timestamps and turned back into dates by
            // AppDbTypeConverters; a NULL column hands null to the converter.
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
            // Appends to the list shared with the caller's map, which is how the rides reach
            // getPassengerWithRides.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
