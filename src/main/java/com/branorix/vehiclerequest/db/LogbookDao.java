/*
 * Declares Room queries on the Logbook table that return LiveData holding a single Logbook, found
 * either by ride id or by its own id.
 */
package com.branorix.vehiclerequest.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.branorix.vehiclerequest.domain.model.Logbook;

@Dao
public abstract class LogbookDao extends BaseDao<Logbook>{

    @Query("SELECT *FROM Logbook WHERE rideId =:rideId")
    public abstract LiveData<Logbook>  getRideLogbook(int rideId);

    @Query("SELECT *FROM Logbook WHERE id =:id")
    public abstract LiveData<Logbook>  getById(int id);


}
