/*
 * Room relation result: a driver row together with every ride whose driverId equals the driver's.
 * Room loads the rides in a second query.
 */
package com.branorix.vehiclerequest.domain.model.relationship;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.branorix.vehiclerequest.domain.model.Driver;
import com.branorix.vehiclerequest.domain.model.Ride;

import java.util.List;

public class DriverWithRides {
    @Embedded
    public Driver driver;

    @Relation(parentColumn = "driverId", entityColumn = "driverId")
    public List<Ride> rides;
}
