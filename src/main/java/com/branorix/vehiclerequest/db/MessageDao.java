/*
 * Declares read-only Room queries on Message that return LiveData, so observers get new results
 * after the table changes. Writes come from BaseDao.
 */
package com.branorix.vehiclerequest.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.branorix.vehiclerequest.domain.model.Message;

import java.util.List;

@Dao
public abstract class MessageDao extends BaseDao<Message> {
    /**
     * Excludes rows whose id equals rootId.
     */
    @Transaction
    @Query("SELECT * FROM Message WHERE userId = :userId and id != rootId")
    public abstract LiveData<List<Message>> getUserMessages(int userId);

    /**
     * Unread means readDate IS NULL.
     */
    @Transaction
    @Query("SELECT * FROM Message WHERE userId = :userId AND id != rootId AND readDate IS NULL")
    public abstract LiveData<List<Message>> getUserUnreadMessages(int userId);

    @Transaction
    @Query("SELECT * FROM Message WHERE id = :id")
    public abstract LiveData<Message> getById(int id);
}
