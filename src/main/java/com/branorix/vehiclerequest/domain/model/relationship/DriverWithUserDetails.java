package com.branorix.vehiclerequest.domain.model.relationship;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.branorix.vehiclerequest.domain.model.Driver;
import com.branorix.vehiclerequest.domain.model.User;

/**
 * A driver with its user row (user.id = driver.driverId).
 */
public class DriverWithUserDetails {
    @Embedded
    public Driver driver;

    @Relation(parentColumn = "driverId", entityColumn = "id")
    public User user;

    /**
     * The driver's name, as spinners and "Driver : " + this show it; "--" without one.
     */
    @Override
    public String toString() {
        return user == null || user.getName() == null ? "--" : user.getName();
    }
}
