/*
 * Looks up a single fleet manager together with the user details, as LiveData that updates with
 * the tables; the transaction keeps the joined read consistent.
 */
package com.branorix.vehiclerequest.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.branorix.vehiclerequest.domain.model.FleetManager;
import com.branorix.vehiclerequest.domain.model.relationship.FleetManagerWithUserDetails;

@Dao
public abstract class FleetManagerDao extends BaseDao<FleetManager> {

    @Transaction
    @Query("SELECT * FROM FleetManager WHERE fleetManagerId = :fleetManagerId")
    public abstract LiveData<FleetManagerWithUserDetails> findById(int fleetManagerId);
}
