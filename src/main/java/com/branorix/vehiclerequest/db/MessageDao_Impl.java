/*
 * Maps Message objects to and from the Message table through SQLite statements that are prepared
 * once per DAO instance. The constructor builds four statement adapters: two inserts that differ
 * only in conflict policy, a delete keyed on id and a full-row update. Each write method wraps one
 * adapter call in begin, mark-successful and end, so a thrown error rolls the write back. Reads
 * return LiveData whose callable re-runs the bound query whenever the Message table is
 * invalidated, turning each cursor row into a new Message with nulls kept as null and timestamps
 * passed through AppDbTypeConverters.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.branorix.vehiclerequest.domain.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed DAO for Message rows. Every write runs in its own transaction. The reads are
 * marked @Transaction in MessageDao, so each one runs inside a transaction too.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl extends MessageDao {
  // Database shared by every adapter and query; every transaction here begins and ends on it.
  private final RoomDatabase __db;

  // Used by _insert. INSERT OR REPLACE removes a row that conflicts on a key and puts the new
  // values in its place.
  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;

  // Used by _createIfNotExists. INSERT OR IGNORE leaves an existing row with a conflicting key
  // untouched and drops the new values.
  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage_1;

  // Deletes by id alone; every other field of the passed Message is ignored.
  private final EntityDeletionOrUpdateAdapter<Message> __deletionAdapterOfMessage;

  // Rewrites all seven columns of the row whose id matches; OR ABORT makes a constraint violation
  // throw and abort the statement.
  private final EntityDeletionOrUpdateAdapter<Message> __updateAdapterOfMessage;

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Message` (`id`,`userId`,`rootId`,`title`,`body`,`date`,`readDate`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // Parameter positions follow the column list in the query, from 1 for id and 2 for userId
        // up to 7 for readDate; reordering either side misaligns the values.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        // Nullable fields are bound as SQL NULL rather than skipped, because every placeholder
        // must get a value.
        if (value.getRootId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getRootId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        final Long _tmp;
        // Dates are stored as whatever Long the converter returns; a null result is written as
        // NULL.
        _tmp = AppDbTypeConverters.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = AppDbTypeConverters.dateToTimestamp(value.getReadDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfMessage_1 = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Message` (`id`,`userId`,`rootId`,`title`,`body`,`date`,`readDate`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // Same bindings as the replacing adapter; only the conflict clause in the query differs.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getRootId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getRootId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        final Long _tmp;
        _tmp = AppDbTypeConverters.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = AppDbTypeConverters.dateToTimestamp(value.getReadDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfMessage = new EntityDeletionOrUpdateAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Message` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // Only the key is bound, matching the single placeholder in the WHERE clause.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMessage = new EntityDeletionOrUpdateAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Message` SET `id` = ?,`userId` = ?,`rootId` = ?,`title` = ?,`body` = ?,`date` = ?,`readDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // The first seven placeholders fill the SET list in column order.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        if (value.getRootId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getRootId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        final Long _tmp;
        _tmp = AppDbTypeConverters.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = AppDbTypeConverters.dateToTimestamp(value.getReadDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        // The eighth placeholder is the WHERE id. SET writes the same id back, so the key never
        // changes through this adapter. An id with no row updates nothing and raises no error.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  long _insert(final Message message) {
    // Fails fast if called from inside a suspending transaction, where this blocking transaction
    // must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid reported for the inserted row.
      final long _result = __insertionAdapterOfMessage.insertAndReturnId(message);
      // Marked successful only after the insert returns; if the insert throws, endTransaction in
      // finally rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _insert(final List<Message> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so a failure on any row rolls back the whole list. An
      // empty list runs no statement. When the list holds duplicate keys, the last one is stored,
      // since each later insert replaces the earlier one.
      __insertionAdapterOfMessage.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  long _createIfNotExists(final Message message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns -1 when the row was ignored because a conflicting row already existed, otherwise
      // the new rowid; callers can tell the two cases apart this way.
      final long _result = __insertionAdapterOfMessage_1.insertAndReturnId(message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _createIfNotExists(final List<Message> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Within one list the first Message with a given key wins; later duplicates are ignored and
      // the list still commits.
      __insertionAdapterOfMessage_1.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _delete(final Message message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded here, so deleting a missing
      // id passes silently.
      __deletionAdapterOfMessage.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _delete(final List<Message> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One DELETE runs per element inside the shared transaction; a throw on any element undoes
      // the earlier deletes.
      __deletionAdapterOfMessage.handleMultiple(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _update(final Message message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An OR ABORT constraint failure throws before setTransactionSuccessful, so the update is
      // rolled back.
      __updateAdapterOfMessage.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void _update(final List<Message> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every update in the list commits together or not at all.
      __updateAdapterOfMessage.handleMultiple(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Message>> getUserMessages(final int userId) {
    // The filter id != rootId drops root rows. Because a comparison with NULL is never true in
    // SQL, it also drops rows whose rootId is NULL. Example: rows (id 5, rootId 5), (6, 5) and (7,
    // NULL) yield only row 6.
    final String _sql = "SELECT * FROM Message WHERE userId = ? and id != rootId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // userId is bound once here, so the LiveData stays tied to this user, and each re-run reuses
    // the same bound statement.
    _statement.bindLong(_argIndex, userId);
    // Room re-runs the callable whenever the Message table changes while the LiveData is observed;
    // true asks it to run the query in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Message"}, true, new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
        // The transaction keeps the column lookups and row reads on one consistent snapshot.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Throws IllegalArgumentException if the result lacks a column, so a renamed column
            // fails loudly here instead of reading wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfRootId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "readDate");
            // Presized to the row count. An empty result returns an empty list, never null.
            final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Message _item_1;
              _item_1 = new Message();
              _item_1.setId(_cursor.getInt(_cursorIndexOfId));
              _item_1.setUserId(_cursor.getInt(_cursorIndexOfUserId));
              // isNull is checked first because getInt would turn NULL into 0 and lose the
              // difference.
              _item_1.setRootId(_cursor.isNull(_cursorIndexOfRootId) ? null : _cursor.getInt(_cursorIndexOfRootId));
              _item_1.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
              _item_1.setBody(_cursor.isNull(_cursorIndexOfBody) ? null : _cursor.getString(_cursorIndexOfBody));
              // A NULL column reaches the converter as null; what it returns for that case is up
              // to AppDbTypeConverters.
              _item_1.setDate(AppDbTypeConverters.timestampToDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate)));
              _item_1.setReadDate(AppDbTypeConverters.timestampToDate(_cursor.isNull(_cursorIndexOfReadDate) ? null : _cursor.getLong(_cursorIndexOfReadDate)));
              _result.add(_item_1);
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
        // The pooled statement is released only when the callable is collected, since every re-run
        // reuses it until then.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Message>> getUserUnreadMessages(final int userId) {
    // Same rule as getUserMessages plus readDate IS NULL, so a message drops out as soon as a read
    // date is stored. Setting readDate through _update triggers a re-run that removes it from this
    // list.
    final String _sql = "SELECT * FROM Message WHERE userId = ? AND id != rootId AND readDate IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Message"}, true, new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfRootId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "readDate");
            final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Message _item_1;
              _item_1 = new Message();
              _item_1.setId(_cursor.getInt(_cursorIndexOfId));
              _item_1.setUserId(_cursor.getInt(_cursorIndexOfUserId));
              _item_1.setRootId(_cursor.isNull(_cursorIndexOfRootId) ? null : _cursor.getInt(_cursorIndexOfRootId));
              _item_1.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
              _item_1.setBody(_cursor.isNull(_cursorIndexOfBody) ? null : _cursor.getString(_cursorIndexOfBody));
              _item_1.setDate(AppDbTypeConverters.timestampToDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate)));
              _item_1.setReadDate(AppDbTypeConverters.timestampToDate(_cursor.isNull(_cursorIndexOfReadDate) ? null : _cursor.getLong(_cursorIndexOfReadDate)));
              _result.add(_item_1);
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
  public LiveData<Message> getById(final int id) {
    // Unlike the list queries, this one does not exclude root rows, so a root message can be
    // loaded by its id.
    final String _sql = "SELECT * FROM Message WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Message"}, true, new Callable<Message>() {
      @Override
      public Message call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfRootId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "readDate");
            final Message _result;
            // Only the first row is read. If none matches, the LiveData emits null, so observers
            // must handle a missing or deleted message.
            if(_cursor.moveToFirst()) {
              _result = new Message();
              _result.setId(_cursor.getInt(_cursorIndexOfId));
              _result.setUserId(_cursor.getInt(_cursorIndexOfUserId));
              _result.setRootId(_cursor.isNull(_cursorIndexOfRootId) ? null : _cursor.getInt(_cursorIndexOfRootId));
              _result.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
              _result.setBody(_cursor.isNull(_cursorIndexOfBody) ? null : _cursor.getString(_cursorIndexOfBody));
              _result.setDate(AppDbTypeConverters.timestampToDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate)));
              _result.setReadDate(AppDbTypeConverters.timestampToDate(_cursor.isNull(_cursorIndexOfReadDate) ? null : _cursor.getLong(_cursorIndexOfReadDate)));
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

  // Returns an empty list because this DAO needs no converter instances; AppDbTypeConverters is
  // called through static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
