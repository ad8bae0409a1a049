/*
 * Room entity that marks a user as a driver and carries a deleted flag. DriverWithRides and
 * DriverWithUserDetails join on driverId.
 */
package com.branorix.vehiclerequest.domain.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A driver; driverId is the id of its user.
 */
@Entity
public class Driver {
    @PrimaryKey
    private int driverId;
    private boolean deleted;

    public Driver() {
    }

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
