/*
 * Checks the user repository against the seeded server. It covers authentication and the session
 * it stores in the preference manager from IoC, and refusals that carry the server's message. It
 * also covers changing a password, a passenger's rides and an office's users. The server lives for
 * the whole class, so the changed password stays in effect for later tests; no other test here
 * logs in with that login.
 */
package com.branorix.vehiclerequest.repository;

import static com.branorix.vehiclerequest.di.IoC.RepositoryProvider.provideUserRepository;
import static com.branorix.vehiclerequest.domain.core.Status.ERROR;
import static com.branorix.vehiclerequest.domain.core.Status.SUCCESS;
import static org.junit.Assert.assertEquals;

import com.branorix.vehiclerequest.api.model.ChangePasswordRequest;
import com.branorix.vehiclerequest.api.model.Credentials;
import com.branorix.vehiclerequest.di.IoC;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.domain.model.User;
import com.branorix.vehiclerequest.domain.model.relationship.PassengerWithRides;

import org.junit.Test;

import java.util.Set;
import java.util.stream.Collectors;

public class UserRepositoryTest extends BackendTest {
	/**
	 * Authenticates and waits for the first value that is not LOADING.
	 */
	private static Resource<User> login ( String login, String password, String profile ) {
		return await ( provideUserRepository ( ).authenticate ( new Credentials ( login, password, profile ) ) );
	}

	@Test
	public void authenticateStoresTheSession ( ) {
		Resource<User> user = login ( "grace", "grace123", "Fleet Manager" );
		assertEquals ( SUCCESS, user.status );
		assertEquals ( "Grace Dubois", user.data.getName ( ) );
		// A successful login writes the user id and the profile into the preference manager.
		assertEquals ( 7, IoC.providePrefManager ( ).getUserId ( ) );
		assertEquals ( "Fleet Manager", IoC.providePrefManager ( ).getProfile ( ) );
	}

	@Test
	public void wrongPasswordOrProfileGivesTheServerMessage ( ) {
		Resource<User> user = login ( "alice", "wrong", "Staff Member" );
		assertEquals ( ERROR, user.status );
		// The message is the server's text, unchanged.
		assertEquals ( "Wrong login, password or profile", user.message );
		// The right password with the Driver profile is refused as well.
		assertEquals ( ERROR, login ( "alice", "alice123", "Driver" ).status );
		// After the failed logins the stored user id is expected to be 0.
		assertEquals ( 0, IoC.providePrefManager ( ).getUserId ( ) );
	}

	@Test
	public void changePasswordStoresTheNewOne ( ) {
		assertEquals ( SUCCESS, await ( provideUserRepository ( ).changePassword (
				new ChangePasswordRequest ( "bruno", "bruno123", "s3cret", "Staff Member" ) ) ).status );
		// Changing the password also stores user 2's session.
		assertEquals ( 2, IoC.providePrefManager ( ).getUserId ( ) );
		// The old password no longer works and the new one does.
		assertEquals ( ERROR, login ( "bruno", "bruno123", "Staff Member" ).status );
		assertEquals ( SUCCESS, login ( "bruno", "s3cret", "Staff Member" ).status );
	}

	@Test
	public void passengerWithRidesHoldsTheRidesTheyBoard ( ) {
		// Logs in first; the result of that login is not checked.
		login ( "alice", "alice123", "Staff Member" );
		Resource<PassengerWithRides> passenger = await ( provideUserRepository ( ).getPassengerWithRides ( 1 ) );
		assertEquals ( SUCCESS, passenger.status );
		Set<Integer> rides = passenger.data.rides.stream ( ).map ( Ride::getId ).collect ( Collectors.toSet ( ) );
		// User 1 is expected to board rides 1, 3, 4 and 5; compared as a set, so order is free.
		assertEquals ( Set.of ( 1, 3, 4, 5 ), rides );
	}

	@Test
	public void officeUsersAreThoseOfThatOffice ( ) {
		Set<String> logins = await ( provideUserRepository ( ).getOfficeUsers ( 2 ) ).data.stream ( )
				.map ( User::getLogin ).collect ( Collectors.toSet ( ) );
		// Compares logins as a set, so the order from the server or the cache does not matter.
		assertEquals ( Set.of ( "chloe", "farid", "hugo" ), logins );
	}
}
