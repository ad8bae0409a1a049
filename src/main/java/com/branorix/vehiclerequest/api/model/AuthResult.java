/*
 * Response of authentication and password change: the user plus a token.
 */
package com.branorix.vehiclerequest.api.model;

import com.branorix.vehiclerequest.domain.model.User;

public class AuthResult {
	public User user;
	public String token;

	public AuthResult () {
	}
}
