/*
 * Room relation result: a ride together with the users linked to it through Boarding rows.
 */
package com.branorix.vehiclerequest.domain.model.relationship;

import androidx.room.Embedded;
import androidx.room.Junction;
import androidx.room.Relation;

import com.branorix.vehiclerequest.domain.model.Boarding;
import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.domain.model.User;

import java.util.List;

/**
 * A ride with the users that board it, through Boarding.
 */
public class RideWithPassengers {
    @Embedded
    public Ride ride;

    /**
     * Room matches ride.id to Boarding.rideId, then Boarding.passengerId to User.id. A ride with
     * no Boarding rows gets an empty list.
     */
    @Relation(parentColumn = "id", entityColumn = "id",
            associateBy = @Junction(value = Boarding.class,
                    parentColumn = "rideId", entityColumn = "passengerId"))
    public List<User> users;
}
