/*
 * Room relation result that pairs a fleet manager row with the User whose id equals its userId.
 * user is null when no such user row exists.
 */
package com.branorix.vehiclerequest.domain.model.relationship;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.branorix.vehiclerequest.domain.model.FleetManager;
import com.branorix.vehiclerequest.domain.model.User;

public class FleetManagerWithUserDetails {
    @Embedded
    public FleetManager fleetManager;

    @Relation(parentColumn = "userId", entityColumn = "id")
    public User user;
}
