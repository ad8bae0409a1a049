/*
 * Checks two of Ride's text helpers. One prints the time between departure and arrival as days,
 * hours and zero-padded minutes. The other joins tags with commas.
 */
package com.branorix.vehiclerequest.domain;

import static org.junit.Assert.assertEquals;

import com.branorix.vehiclerequest.domain.model.Ride;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class RideTest {
	/**
	 * Departure is at epoch zero and arrival that many minutes later, so the span equals the
	 * argument. Null leaves the arrival unset.
	 */
	private static String duration ( Long minutes ) {
		Ride ride = new Ride ( );
		ride.setDepartureDate ( new Date ( 0 ) );
		ride.setArrivalDate ( minutes == null ? null : new Date ( minutes * 60000 ) );
		return ride.getDurationToString ( );
	}

	@Test
	public void durationText ( ) {
		assertEquals ( "45min", duration ( 45L ) );
		// 125 minutes is 2 hours and 5 minutes, with the minutes padded to two digits.
		assertEquals ( "2h 05min", duration ( 125L ) );
		// 1620 minutes is 27 hours: one day, three hours and 00 minutes.
		assertEquals ( "1d 3h 00min", duration ( 1620L ) );
		// A negative span and a missing arrival both print "--".
		assertEquals ( "--", duration ( -5L ) );
		assertEquals ( "--", duration ( null ) );
	}

	@Test
	public void tagsAreAddedCommaSeparated ( ) {
		Ride ride = new Ride ( );
		ride.addTag ( "One way" );
		// An empty tag adds neither text nor an extra comma.
		ride.addTag ( "" );
		ride.addTag ( "Urgent" );
		assertEquals ( "One way, Urgent", ride.getTag ( ) );
	}
}
