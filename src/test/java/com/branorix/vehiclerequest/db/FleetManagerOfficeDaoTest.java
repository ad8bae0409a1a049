/*
 * Checks that a fleet manager's rides are found through its office links, taking the rides of each
 * linked office. They come back ordered by the time given as the ride helper's last argument,
 * largest first.
 */
package com.branorix.vehiclerequest.db;

import static org.junit.Assert.assertEquals;

import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.domain.model.relationship.FleetManagerOffice;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class FleetManagerOfficeDaoTest extends DbTest {
    private static FleetManagerOffice link(int fleetManagerId, int officeId) {
        FleetManagerOffice link = new FleetManagerOffice();
        link.setFleetManagerId(fleetManagerId);
        link.setOfficeId(officeId);
        return link;
    }

    @Test
    public void fleetManagerRidesComeThroughItsOfficesLatestFirst() throws Exception {
        // Fleet manager 4 is linked to offices 7 and 8, while office 9 belongs to fleet manager 5,
        // so ride 3 must stay out.
        db.fleetManagerOfficeDao().insert(list(link(4, 7), link(4, 8), link(5, 9)));
        db.rideDao().insert(list(ride(1, 7, null, "Pending", 1000), ride(2, 8, null, "Pending", 3000),
                ride(3, 9, null, "Pending", 2000)));

        List<Integer> order = new ArrayList<>();
        for (Ride ride : get(db.fleetManagerOfficeDao().getFleetManagerRides(4))) {
            order.add(ride.getId());
        }
        // Ride 2 (3000) precedes ride 1 (1000) because the larger time comes first.
        assertEquals(List.of(2, 1), order);
    }
}
