package com.branorix.vehiclerequest.domain.model.relationship;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.branorix.vehiclerequest.domain.model.Driver;
import com.branorix.vehiclerequest.domain.model.User;

/**
 * A user with its driver row, null when the user is no driver.
 */
public class UserWithDriverDetails {
    @Embedded
    public User user;

    @Relation(parentColumn = "id", entityColumn = "driverId")
    public Driver driver;
}
