/*
 * Body for the change-password call; the constructor takes profile last, after both passwords,
 * which differs from the field order.
 */
package com.branorix.vehiclerequest.api.model;

public class ChangePasswordRequest {
	public String login;
	public String profile;
	public String oldPassword;
	public String newPassword;

	public ChangePasswordRequest ( String login, String oldPassword, String newPassword, String profile ) {
		this.login = login;
		this.profile = profile;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}
}
