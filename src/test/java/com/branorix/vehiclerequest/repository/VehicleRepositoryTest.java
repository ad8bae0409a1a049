/*
 * Checks the vehicle repository against the seeded server. It covers the vehicles free for a ride,
 * and the full and per-office vehicle lists, which come from the server and the cache.
 */
package com.branorix.vehiclerequest.repository;

import static com.branorix.vehiclerequest.di.IoC.RepositoryProvider.provideVehicleRepository;
import static org.junit.Assert.assertEquals;

import com.branorix.vehiclerequest.domain.model.Vehicle;

import org.junit.Test;

import java.util.List;

public class VehicleRepositoryTest extends BackendTest {
	@Test
	public void availableForRideLeavesOutThoseOfOverlappingValidatedRides ( ) {
		// Ride 1 (office 1, fleet manager 7): vehicles 1 and 2 serve rides 2 and 3 meanwhile.
		List<Vehicle> vehicles = await ( provideVehicleRepository ( ).getAvailableForRide ( 1, 7 ) ).data;
		// Of fleet manager 7's vehicles, only one is expected to remain free.
		assertEquals ( 1, vehicles.size ( ) );
		// toString gives the model followed by the registration number in parentheses.
		assertEquals ( "Peugeot Partner (IJ-789-KL)", vehicles.get ( 0 ).toString ( ) );
	}

	@Test
	public void allVehiclesAndAnOfficesVehiclesComeFromTheServerAndTheCache ( ) {
		// Four vehicles in all are expected.
		assertEquals ( 4, await ( provideVehicleRepository ( ).getAll ( ) ).data.size ( ) );
		List<Vehicle> vehicles = await ( provideVehicleRepository ( ).getOfficeVehicles ( 2 ) ).data;
		assertEquals ( 1, vehicles.size ( ) );
		// Office 2 is expected to have only vehicle 4.
		assertEquals ( 4, vehicles.get ( 0 ).getId ( ) );
	}
}
