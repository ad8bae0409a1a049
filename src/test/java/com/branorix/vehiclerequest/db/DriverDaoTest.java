/*
 * Checks the driver queries against rows inserted through the db handle that DbTest provides.
 * Office drivers come from joining user rows with driver rows. The drivers available for a ride
 * are read from a stored list of driver ids, kept per ride and per fleet manager.
 */
package com.branorix.vehiclerequest.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.branorix.vehiclerequest.domain.model.AvailableDriversForRide;
import com.branorix.vehiclerequest.domain.model.relationship.DriverWithUserDetails;

import org.junit.Test;

import java.util.List;

public class DriverDaoTest extends DbTest {
    /**
     * Stores one availability row holding the driver ids offered for a ride by one fleet manager.
     * Rows for the same ride but other fleet managers must stay apart in getAvailableForRide.
     */
    private void available(int rideId, int fleetManagerId, List<Integer> driverIds) {
        AvailableDriversForRide row = new AvailableDriversForRide();
        row.setRideId(rideId);
        row.setFleetManagerId(fleetManagerId);
        row.setDriverIds(driverIds);
        db.availableDriversForRideDao().insert(row);
    }

    @Test
    public void officeDriversLeaveOutUsersWithoutDriverRow() throws Exception {
        db.userDao().insert(list(user(1, "Ann", "ann", 7), user(2, "Bob", "bob", 7), user(3, "Cy", "cy", 8)));
        db.driverDao().insert(list(driver(1, false), driver(3, false)));

        // Office 7 holds users 1 and 2, but only user 1 has a driver row, and driver 3's user is
        // in office 8, so exactly one entry is expected.
        List<DriverWithUserDetails> drivers = get(db.driverDao().getOfficeDrivers(7));

        assertEquals(1, drivers.size());
        assertEquals(1, drivers.get(0).driver.getDriverId());
        // The joined entry's toString is expected to give the user's name.
        assertEquals("Ann", drivers.get(0).toString());
    }

    @Test
    public void availableForRideGivesTheListedDriversOfThatFleetManager() throws Exception {
        db.userDao().insert(list(user(1, "Ann", "ann", 7), user(2, "Bob", "bob", 7), user(3, "Cy", "cy", 7)));
        db.driverDao().insert(list(driver(1, false), driver(2, false), driver(3, true)));
        available(10, 4, List.of(1, 3));
        // Same ride, other fleet manager: driver 2 must not show up in fleet manager 4's result.
        available(10, 5, List.of(2));

        List<DriverWithUserDetails> drivers = get(db.driverDao().getAvailableForRide(10, 4));

        // Driver 3 is listed for fleet manager 4 yet absent from the expected set; apart from name
        // and login, its rows differ from driver 1's only by the true flag.
        assertEquals(set(1), ids(drivers, d -> d.driver.getDriverId()));
        assertEquals("Ann", drivers.get(0).user.getName());
    }

    @Test
    public void emptyOrMissingListGivesNoDriverQuery() throws Exception {
        db.driverDao().insert(driver(1, false));
        available(10, 4, List.of());

        // An empty id list gives null rather than an empty list, and so does ride 11, which has no
        // availability row at all.
        assertNull(get(db.driverDao().getAvailableForRide(10, 4)));
        assertNull(get(db.driverDao().getAvailableForRide(11, 4)));
    }
}
