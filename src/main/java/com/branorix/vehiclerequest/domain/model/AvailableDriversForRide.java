/*
 * A Room row of one ride and fleet manager with a list of driver ids, plus its getters and
 * setters; rideId and fleetManagerId together form the primary key, so each pair has at most one
 * list.
 */
package com.branorix.vehiclerequest.domain.model;

import androidx.room.Entity;

import java.util.List;

/**
 * The ids of the drivers the server offered for one ride and fleet manager.
 */
@Entity(primaryKeys = {"rideId", "fleetManagerId"})
public class AvailableDriversForRide {
    private int rideId;
    private int fleetManagerId;
    // Stays null until it is set, since the constructor fills in nothing.
    private List<Integer> driverIds;

    public AvailableDriversForRide() {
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

    public List<Integer> getDriverIds() {
        return driverIds;
    }

    public void setDriverIds(List<Integer> driverIds) {
        this.driverIds = driverIds;
    }
}
