/*
 * Checks the driver repository from IoC against the seeded server that BackendTest starts for this
 * class. It covers the drivers free for a ride, and the full and per-office driver lists. These
 * lists are filled from the server and kept in the local cache.
 */
package com.branorix.vehiclerequest.repository;

import static com.branorix.vehiclerequest.di.IoC.RepositoryProvider.provideDriverRepository;
import static org.junit.Assert.assertEquals;

import com.branorix.vehiclerequest.domain.model.relationship.DriverWithUserDetails;

import org.junit.Test;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class DriverRepositoryTest extends BackendTest {
	@Test
	public void availableForRideLeavesOutDeletedDriversAndThoseOfOverlappingValidatedRides ( ) {
		// Ride 1 (office 1, fleet manager 7): drivers 4 and 5 hold rides 2 and 3 meanwhile, 9 is deleted.
		List<DriverWithUserDetails> drivers = await ( provideDriverRepository ( ).getAvailableForRide ( 1, 7 ) ).data;
		// Of fleet manager 7's drivers, a single one is expected to remain; toString gives the
		// name used in the comparison.
		assertEquals ( Collections.singletonList ( "Jules Fontaine" ),
				drivers.stream ( ).map ( DriverWithUserDetails::toString ).collect ( Collectors.toList ( ) ) );
	}

	@Test
	public void allDriversAndAnOfficesDriversComeFromTheServerAndTheCache ( ) {
		// Five drivers in the seed; getAll leaves out the deleted one.
		assertEquals ( 4, await ( provideDriverRepository ( ).getAll ( ) ).data.size ( ) );
		// Office 2 is expected to have exactly one driver.
		List<DriverWithUserDetails> drivers = await ( provideDriverRepository ( ).getOfficeDrivers ( 2 ) ).data;
		assertEquals ( Collections.singletonList ( "Farid Haddad" ),
				drivers.stream ( ).map ( DriverWithUserDetails::toString ).collect ( Collectors.toList ( ) ) );
	}
}
