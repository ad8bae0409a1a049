/*
 * Room relation result: a user together with the rides linked to that user through Boarding rows.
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
 * A user with the rides they board, through Boarding.
 */
public class PassengerWithRides {
    @Embedded
    public User user;

    /**
     * Room matches user.id to Boarding.passengerId, then Boarding.rideId to Ride.id. A user with
     * no Boarding rows gets an empty list.
     */
    @Relation(parentColumn = "id", entityColumn = "id",
            associateBy = @Junction(value = Boarding.class,
                    parentColumn = "passengerId", entityColumn = "rideId"))
    public List<Ride> rides;
}
