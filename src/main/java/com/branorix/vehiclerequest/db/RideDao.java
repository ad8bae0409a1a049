package com.branorix.vehiclerequest.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.domain.model.relationship.RideWithPassengers;

import java.util.Date;
import java.util.List;

@Dao
public abstract class RideDao extends BaseDao<Ride> {
    @Query("SELECT * FROM Ride WHERE id = :id")
    public abstract LiveData<Ride> findById(int id);

    /**
     * The ride with the users that board it, through Boarding.
     */
    @Transaction
    @Query("SELECT * FROM Ride WHERE id = :id")
    public abstract LiveData<RideWithPassengers> getRideWithPassengers(int id);

    /**
     * Clears the driver of every ride assigned to it; the rides themselves stay.
     */
    @Query("UPDATE Ride SET driverId = NULL WHERE driverId = :driverId")
    public abstract void removeDriverFromRides(int driverId);

    /**
     * The driver's rides with this status departing at or after from, soonest first.
     */
    @Query("SELECT * FROM Ride WHERE driverId = :driverId AND status = :status AND departureDate >= :from ORDER BY departureDate ASC")
    public abstract LiveData<List<Ride>> driverNextRides(int driverId, Date from, String status);

    @Query("SELECT * FROM Ride WHERE driverId = :driverId ORDER BY departureDate DESC")
    public abstract LiveData<List<Ride>> driverRidesAll(int driverId);

    @Query("DELETE FROM Ride")
    public abstract void deleteAllRecords();
}
