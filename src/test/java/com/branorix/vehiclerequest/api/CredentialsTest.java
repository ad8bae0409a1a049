/*
 * Checks that missingParam is true when login, password or profile is empty or null, and false
 * otherwise.
 */
package com.branorix.vehiclerequest.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.branorix.vehiclerequest.api.model.Credentials;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CredentialsTest {
	@Test
	public void missingParamWhenAnyIsNullOrEmpty ( ) {
		assertFalse ( new Credentials ( "alice", "alice123", "Staff Member" ).missingParam ( ) );
		// Strings of spaces count as present, so only null or zero length counts as missing.
		assertFalse ( new Credentials ( " ", " ", " " ).missingParam ( ) );
		assertTrue ( new Credentials ( "", "alice123", "Staff Member" ).missingParam ( ) );
		assertTrue ( new Credentials ( "alice", null, "Staff Member" ).missingParam ( ) );
		assertTrue ( new Credentials ( "alice", "alice123", "" ).missingParam ( ) );
	}
}
