/*
 * Checks three ride queries. The first gives a ride's passengers through boarding rows. The second
 * gives a driver's upcoming rides, filtered by driver, status and departure time. The third takes
 * a driver off rides while keeping the ride rows.
 */
package com.branorix.vehiclerequest.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.domain.model.User;
import com.branorix.vehiclerequest.domain.model.relationship.RideWithPassengers;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RideDaoTest extends DbTest {
    /**
     * One hour in milliseconds, used to place departures on either side of the reference time.
     */
    private static final long HOUR = 3_600_000L;

    @Test
    public void rideHasTheUsersThatBoardIt() throws Exception {
        db.userDao().insert(list(user(1, "Ann", "ann", 7), user(2, "Bob", "bob", 7), user(3, "Cy", "cy", 7)));
        db.rideDao().insert(list(ride(10, 7, null, "Pending", 0), ride(11, 7, null, "Pending", 0)));
        // Boarding rows pair a user id with a ride id. User 3 boards ride 11 only, so ride 10 must
        // yield users 1 and 2.
        db.boardingDao().insert(list(boarding(1, 10), boarding(2, 10), boarding(3, 11)));

        RideWithPassengers ride = get(db.rideDao().getRideWithPassengers(10));

        assertEquals(10, ride.ride.getId());
        assertEquals(set(1, 2), ids(ride.users, User::getId));
    }

    @Test
    public void driverNextRidesFiltersByDriverStatusAndTimeSoonestFirst() throws Exception {
        // Read once so the inserted times and the query's date share one reference instant.
        long now = System.currentTimeMillis();
        db.rideDao().insert(list(
                ride(1, 7, 5, "Validated", now + 2 * HOUR),
                ride(2, 7, 5, "Validated", now + HOUR),
                ride(3, 7, 5, "Pending", now + HOUR),
                ride(4, 7, 5, "Validated", now - HOUR),
                ride(5, 7, 6, "Validated", now + HOUR)));

        // Ride 3 fails on status, ride 4 left an hour ago and ride 5 belongs to driver 6, so only
        // rides 1 and 2 remain.
        List<Ride> rides = get(db.rideDao().driverNextRides(5, new Date(now), "Validated"));

        List<Integer> order = new ArrayList<>();
        for (Ride ride : rides) {
            order.add(ride.getId());
        }
        // Ride 2 leaves in one hour and ride 1 in two, so the soonest comes first.
        assertEquals(List.of(2, 1), order);
    }

    @Test
    public void removeDriverFromRidesKeepsTheRides() throws Exception {
        db.rideDao().insert(list(ride(1, 7, 5, "Validated", 0), ride(2, 7, 6, "Validated", 0)));

        db.rideDao().removeDriverFromRides(5);

        assertTrue(get(db.rideDao().driverRidesAll(5)).isEmpty());
        // The ride row still exists, now with a null driver id.
        assertNull(get(db.rideDao().findById(1)).getDriverId());
        // Driver 6's ride is untouched by removing driver 5.
        assertEquals(1, get(db.rideDao().driverRidesAll(6)).size());
    }
}
