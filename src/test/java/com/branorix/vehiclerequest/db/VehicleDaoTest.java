/*
 * Checks that the vehicles available for a ride are those in the id list stored for that ride and
 * fleet manager. An empty list, or no row at all, gives null instead of a list.
 */
package com.branorix.vehiclerequest.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.branorix.vehiclerequest.domain.model.AvailableVehiclesForRide;
import com.branorix.vehiclerequest.domain.model.Vehicle;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class VehicleDaoTest extends DbTest {
    /**
     * Stores the availability row whose id list getAvailableForRide reads for that ride and fleet
     * manager.
     */
    private void available(int rideId, int fleetManagerId, List<Integer> vehicleIds) {
        AvailableVehiclesForRide row = new AvailableVehiclesForRide();
        row.setRideId(rideId);
        row.setFleetManagerId(fleetManagerId);
        row.setVehicleIds(vehicleIds);
        db.availableVehiclesForRideDao().insert(row);
    }

    @Test
    public void availableForRideGivesTheListedVehiclesOfThatFleetManager() throws Exception {
        List<Vehicle> vehicles = new ArrayList<>();
        // Vehicles 1 to 3 are created with only an id set, which is all the query needs to match
        // them here.
        for (int id = 1; id <= 3; id++) {
            Vehicle vehicle = new Vehicle();
            vehicle.setId(id);
            vehicles.add(vehicle);
        }
        db.vehicleDao().insert(vehicles);
        available(10, 4, List.of(1, 3));
        // Vehicle 2 is listed for fleet manager 5 only, so it must stay out of fleet manager 4's
        // result.
        available(10, 5, List.of(2));

        assertEquals(set(1, 3), ids(get(db.vehicleDao().getAvailableForRide(10, 4)), Vehicle::getId));
    }

    @Test
    public void emptyOrMissingListGivesNoVehicleQuery() throws Exception {
        available(10, 4, List.of());

        // The empty list for ride 10 and the missing row for ride 11 both give null.
        assertNull(get(db.vehicleDao().getAvailableForRide(10, 4)));
        assertNull(get(db.vehicleDao().getAvailableForRide(11, 4)));
    }
}
