/*
 * Checks the ride repository from IoC against the seeded server. It covers creating and updating
 * rides, boarding and landing by credentials, merging rides, logbooks, adding passengers and a
 * driver's next rides. Writes reach both the server and the local cache. Several tests read the
 * data carried by the LOADING emission (the cache) and the final emission (the server) to tell the
 * two apart.
 */
package com.branorix.vehiclerequest.repository;

import static com.branorix.vehiclerequest.di.IoC.RepositoryProvider.provideRideRepository;
import static com.branorix.vehiclerequest.domain.core.Status.ERROR;
import static com.branorix.vehiclerequest.domain.core.Status.LOADING;
import static com.branorix.vehiclerequest.domain.core.Status.SUCCESS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.branorix.vehiclerequest.api.model.Credentials;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.model.Boarding;
import com.branorix.vehiclerequest.domain.model.Landing;
import com.branorix.vehiclerequest.domain.model.Logbook;
import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.domain.model.User;
import com.branorix.vehiclerequest.domain.model.relationship.RideWithPassengers;

import org.junit.Test;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/** Each test works on its own seed rides, as they share one server. */
public class RideRepositoryTest extends BackendTest {
	/**
	 * Fetches the repository from IoC at each call instead of keeping it in a field.
	 */
	private static RideRepository rides ( ) {
		return provideRideRepository ( );
	}

	/**
	 * Reduces boardings to a set of passenger ids, so order and duplicates do not affect the
	 * comparison.
	 */
	private static Set<Integer> passengers ( List<Boarding> boardings ) {
		return boardings.stream ( ).map ( Boarding::getPassengerId ).collect ( Collectors.toSet ( ) );
	}

	/** The cache's rows: the first data, given while the server is asked. */
	private static <T> T cached ( List<Resource<T>> seen ) {
		// Takes the first emission that has data and requires it to be LOADING, which places it
		// before the server answered. The final get fails the test if no emission carried data.
		Resource<T> first = seen.stream ( ).filter ( r -> r.data != null ).findFirst ( ).get ( );
		assertEquals ( LOADING, first.status );
		return first.data;
	}

	/**
	 * Reduces the ride's joined users to their ids.
	 */
	private static Set<Integer> userIds ( RideWithPassengers ride ) {
		return ride.users.stream ( ).map ( User::getId ).collect ( Collectors.toSet ( ) );
	}

	@Test
	public void createRideCachesItsBoardings ( ) {
		Ride ride = new Ride ( );
		ride.setTitle ( "Fair" );
		ride.setFrom ( "Airport" );
		ride.setTo ( "Harbour" );
		ride.setStatus ( "Pending" );
		ride.setOfficeId ( 2 );
		ride.setUserId ( 3 );
		// Departure is 24 hours from now and arrival 25 hours from now, so the ride lies in the
		// future.
		ride.setDepartureDate ( new Date ( System.currentTimeMillis ( ) + 86400000L ) );
		ride.setArrivalDate ( new Date ( System.currentTimeMillis ( ) + 90000000L ) );
		// Users 3 and 1 are passed as the passengers to board the new ride.
		assertEquals ( SUCCESS, await ( rides ( ).createRide ( ride, Arrays.asList ( 3, 1 ) ) ).status );
		// The seed's last ride is 8.
		List<Resource<List<Boarding>>> seen = values ( rides ( ).getRideBoardings ( 9 ) );
		// The cache already holds both boardings before the server answers, so createRide wrote
		// them locally.
		assertEquals ( Set.of ( 3, 1 ), passengers ( cached ( seen ) ) );
		// The server's final answer lists the same two passengers.
		assertEquals ( Set.of ( 3, 1 ), passengers ( seen.get ( seen.size ( ) - 1 ).data ) );
	}

	@Test
	public void updateRideStoresItAndAValidatedRideGetsALogbook ( ) {
		// Starts from ride 7 as the repository gives it, so only status, driver and vehicle
		// change.
		Ride ride = await ( rides ( ).getRide ( 7 ) ).data;
		ride.setStatus ( "Validated" );
		ride.setDriverId ( 6 );
		ride.setVehicleId ( 4 );
		Resource<Ride> updated = await ( rides ( ).updateRide ( 7, ride ) );
		assertEquals ( SUCCESS, updated.status );
		assertEquals ( "Validated", updated.data.getStatus ( ) );
		// Once ride 7 is Validated, a logbook for it is expected to be available.
		Resource<Logbook> logbook = await ( rides ( ).getRideLogbook ( 7 ) );
		assertEquals ( SUCCESS, logbook.status );
		assertEquals ( 7, logbook.data.getRideId ( ) );
	}

	@Test
	public void boardingWithCredentials ( ) {
		assertEquals ( SUCCESS, await ( rides ( ).boardingWithCredentials ( 4,
				new Credentials ( "bruno", "bruno123", "Staff Member" ) ) ).status );
		List<Boarding> boardings = await ( rides ( ).getRideBoardings ( 4 ) ).data;
		// The login used above is expected to be user 2; boarding marks that passenger done and
		// records a date.
		assertTrue ( boardings.stream ( ).anyMatch ( b -> b.getPassengerId ( ) == 2 && b.isDone ( ) && b.getDate ( ) != null ) );
		Resource<Void> wrong = await ( rides ( ).boardingWithCredentials ( 4,
				new Credentials ( "alice", "bruno123", "Staff Member" ) ) );
		// A known login with another user's password is refused, and the server's message is
		// passed through.
		assertEquals ( ERROR, wrong.status );
		assertEquals ( "Wrong login or password", wrong.message );
	}

	@Test
	public void landingWithCredentials ( ) {
		assertEquals ( SUCCESS, await ( rides ( ).landingWithCredentials ( 4,
				new Credentials ( "alice", "alice123", "Staff Member" ) ) ).status );
		List<Landing> landings = await ( rides ( ).getRideLandings ( 4 ) ).data;
		// User 1's landing on ride 4 is recorded as done.
		assertTrue ( landings.stream ( ).anyMatch ( l -> l.getPassengerId ( ) == 1 && l.isDone ( ) ) );
		Resource<Void> stranger = await ( rides ( ).landingWithCredentials ( 4,
				new Credentials ( "chloe", "chloe123", "Staff Member" ) ) );
		assertEquals ( ERROR, stranger.status );
		// A valid user who is not a passenger of ride 4 is refused with a message naming the user
		// and the ride.
		assertEquals ( "Chloe Bernard is not a passenger of ride 4", stranger.message );
	}

	@Test
	public void mergeRidesMovesTheSourcePassengersAndMarksItMerged ( ) {
		// The first argument is the ride kept and the second the source: ride 3 is the one marked
		// Merged.
		assertEquals ( SUCCESS, await ( rides ( ).mergeRides ( 1, 3 ) ).status );
		assertEquals ( "Merged", await ( rides ( ).getRide ( 3 ) ).data.getStatus ( ) );
		// Ride 1 is loaded on its own before its passengers are read; this result is not checked.
		await ( rides ( ).getRide ( 1 ) );
		// Ride 1 ends with the passengers of both rides, ids 1 to 3.
		assertEquals ( Set.of ( 1, 2, 3 ), userIds ( await ( rides ( ).getRideWithPassengers ( 1 ) ).data ) );
		// Merging a ride into itself gives an error.
		assertEquals ( ERROR, await ( rides ( ).mergeRides ( 2, 2 ) ).status );
	}

	@Test
	public void updateRideLogBookReachesTheServer ( ) {
		Logbook logbook = new Logbook ( );
		logbook.setId ( 3 );
		logbook.setRideId ( 4 );
		logbook.setDepartureMileage ( 15320 );
		// The update returns the logbook carrying the new mileage.
		assertEquals ( 15320, await ( rides ( ).updateRideLogBook ( logbook ) ).data.getDepartureMileage ( ) );
		// Cached by the update, yet fetched (its rate-limit key is new): the server's copy wins.
		Logbook stored = await ( rides ( ).getRideLogbook ( 4 ) ).data;
		// The stored logbook keeps id 3 together with the mileage sent.
		assertEquals ( 3, stored.getId ( ) );
		assertEquals ( 15320, stored.getDepartureMileage ( ) );
	}

	@Test
	public void addPassengersStoresTheirBoardings ( ) {
		// Adds users 1 and 2 to ride 8.
		assertEquals ( SUCCESS, await ( rides ( ).addPassengers ( 8, Arrays.asList ( 1, 2 ) ) ).status );
		List<Resource<List<Boarding>>> seen = values ( rides ( ).getRideBoardings ( 8 ) );
		// The cache holds only the two boardings just added, while the server's list also has user
		// 3.
		assertEquals ( Set.of ( 1, 2 ), passengers ( cached ( seen ) ) );
		assertEquals ( Set.of ( 1, 2, 3 ), passengers ( seen.get ( seen.size ( ) - 1 ).data ) );
	}

	@Test
	public void driverNextRidesAreTheirValidatedFutureRidesSoonestFirst ( ) {
		// Only driver 4's validated future rides, soonest first; ride 4 is expected before ride 2.
		List<Ride> next = await ( rides ( ).driverNextRides ( 4 ) ).data;
		assertEquals ( Arrays.asList ( 4, 2 ), next.stream ( ).map ( Ride::getId ).collect ( Collectors.toList ( ) ) );
	}
}
