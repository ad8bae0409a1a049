/*
 * Login, profile and password sent to authentication and the credential-based boarding and landing
 * calls.
 */
package com.branorix.vehiclerequest.api.model;

public class Credentials {
	public String login;
	public String profile;
	public String password;

	/**
	 * Argument order is login, password, profile.
	 */
	public Credentials ( String login, String password, String profile ) {
		this.login = login;
		this.profile = profile;
		this.password = password;
	}

	// Missing some params ?
	public boolean missingParam ( ) {
		return ( login == null || login.isEmpty ( ) || profile == null || profile.isEmpty ( )
				|| password == null || password.isEmpty ( ) );
	}
}
