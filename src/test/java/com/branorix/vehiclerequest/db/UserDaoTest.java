/*
 * Checks two user queries. One gives a passenger's rides through boarding rows. The other runs a
 * text search that matches either the name or the login.
 */
package com.branorix.vehiclerequest.db;

import static org.junit.Assert.assertEquals;

import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.domain.model.User;
import com.branorix.vehiclerequest.domain.model.relationship.PassengerWithRides;

import org.junit.Test;

import java.util.List;

public class UserDaoTest extends DbTest {
    @Test
    public void passengerHasTheRidesItBoards() throws Exception {
        db.userDao().insert(list(user(1, "Ann", "ann", 7), user(2, "Bob", "bob", 7)));
        db.rideDao().insert(list(ride(10, 7, null, "Pending", 0), ride(11, 7, null, "Pending", 0),
                ride(12, 7, null, "Pending", 0)));
        // User 1 boards rides 10 and 11. Ride 12 is boarded only by user 2 and must not appear.
        db.boardingDao().insert(list(boarding(1, 10), boarding(1, 11), boarding(2, 12)));

        // The result pairs the user row with the rides found through its boardings.
        PassengerWithRides passenger = get(db.userDao().getPassengerWithRides(1));

        assertEquals("Ann", passenger.user.getName());
        assertEquals(set(10, 11), ids(passenger.rides, Ride::getId));
    }

    @Test
    public void searchMatchesNameOrLogin() throws Exception {
        db.userDao().insert(list(user(1, "Anna Berg", "aberg", 7), user(2, "Carl", "cdavis", 7),
                user(3, "Eve", "joanna", 8)));

        // User 1 matches through its name despite the different letter case, and user 3 only
        // through its login containing the term. User 2 matches neither.
        assertEquals(set(1, 3), ids(get(db.userDao().search("anna")), User::getId));
    }
}
