package com.branorix.vehiclerequest;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The login session (user id, profile and token), kept in SharedPreferences.
 */
public class PrefManager {
	private static final String PREF_NAME = "vehicle_request_session";
	private static final String KEY_USER_ID = "user_id";
	private static final String KEY_PROFILE = "profile";
	private static final String KEY_TOKEN = "token";

	private final SharedPreferences preferences;

	public PrefManager ( Context context ) {
		preferences = context.getSharedPreferences ( PREF_NAME, Context.MODE_PRIVATE );
	}

	public void createLogin ( int userId, String profile, String token ) {
		preferences.edit ( )
				.putInt ( KEY_USER_ID, userId )
				.putString ( KEY_PROFILE, profile )
				.putString ( KEY_TOKEN, token )
				.apply ( );
	}

	/**
	 * The logged-in user's id, 0 with no session.
	 */
	public int getUserId ( ) {
		return preferences.getInt ( KEY_USER_ID, 0 );
	}

	/**
	 * The session's profile, e.g. "Driver"; "" with no session.
	 */
	public String getProfile ( ) {
		return preferences.getString ( KEY_PROFILE, "" );
	}
}
