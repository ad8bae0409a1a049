/*
 * Declares the Room queries for Office rows: one office by id and every office, both as observable
 * LiveData, plus a statement that empties the table; the writes come from BaseDao.
 */
package com.branorix.vehiclerequest.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.branorix.vehiclerequest.domain.model.Office;

import java.util.List;

@Dao
public abstract class OfficeDao extends BaseDao<Office> {
    @Query("SELECT * FROM Office WHERE id = :id")
    public abstract LiveData<Office> findById(int id);

    @Query("SELECT * FROM Office")
    public abstract LiveData<List<Office>> getAll();

    @Query("DELETE FROM Office")
    public abstract void deleteAllRecords();
}
