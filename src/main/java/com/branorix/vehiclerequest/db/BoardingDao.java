/*
 * Declares Boarding queries: LiveData lookups by passenger and ride, or by ride alone, and deletes
 * of all rows, of one ride's rows or of one passenger's rows.
 */
package com.branorix.vehiclerequest.db;

import androidx.lifecycle.LiveData;

import com.branorix.vehiclerequest.domain.model.Boarding;

import java.util.List;

public abstract class BoardingDao extends BaseDao<Boarding> {
    public abstract LiveData<Boarding> findById(int passengerId, int rideId);

    public abstract LiveData<List<Boarding>> getRideBoardings(int rideId);

    public abstract void deleteAllRecords();

    public abstract void deleteRideBoardings(int rideId);

    public abstract void deletePassengerBoardings(int passengerId);
}
