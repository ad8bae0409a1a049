/*
 * A Room row that links a ride and fleet manager to vehicle ids; VehicleDao reads it by that pair,
 * its composite primary key, and expands vehicleIds into Vehicle rows.
 */
package com.branorix.vehiclerequest.domain.model;

import androidx.room.Entity;

import java.util.List;

/**
 * The ids of the vehicles the server offered for one ride and fleet manager.
 */
@Entity(primaryKeys = {"rideId", "fleetManagerId"})
public class AvailableVehiclesForRide {
    private int rideId;
    private int fleetManagerId;
    // Read back from its column through AppDbTypeConverters.stringToIntList; it stays null until
    // set, and a null list means no vehicles are looked up.
    private List<Integer> vehicleIds;

    public AvailableVehiclesForRide() {
    }

    public int getRideId() {
        return rideId;
    }

    public void setRideId(int rideId) {
        this.rideId = rideId;
    }

    public int getFleetManagerId() {
        return fleetManagerId;
    }

    public void setFleetManagerId(int fleetManagerId) {
        this.fleetManagerId = fleetManagerId;
    }

    public List<Integer> getVehicleIds() {
        return vehicleIds;
    }

    public void setVehicleIds(List<Integer> vehicleIds) {
        this.vehicleIds = vehicleIds;
    }
}
