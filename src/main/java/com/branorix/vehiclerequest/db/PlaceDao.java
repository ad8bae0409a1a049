/*
 * Declares the Room queries for Place rows: every place as observable LiveData and a statement
 * that deletes them all, on top of BaseDao's writes.
 */
package com.branorix.vehiclerequest.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.branorix.vehiclerequest.domain.model.Place;

import java.util.List;

@Dao
public abstract class PlaceDao extends BaseDao<Place> {
    @Query("SELECT * FROM Place")
    public abstract LiveData<List<Place>> getAll();

    @Query("DELETE FROM Place")
    public abstract void deleteAllRecords();
}
