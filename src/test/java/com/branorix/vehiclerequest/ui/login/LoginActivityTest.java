/*
 * Walks the login screen from a cold start: the splash screen leads to Home, which with no stored
 * session opens the login. Each missing field is refused in turn with its own toast, and a wrong
 * profile is refused once the server answers. The right profile opens Home and stores the user's
 * id and profile.
 */
package com.branorix.vehiclerequest.ui.login;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.Spinner;

import com.branorix.vehiclerequest.Home;
import com.branorix.vehiclerequest.PrefManager;
import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.SplashScreenActivity;
import com.branorix.vehiclerequest.UiTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends UiTest {
	@Test
	public void checksTheFormThenLogsInAndOpensHome ( ) {
		// With no session the launcher's Home sends the user to the login.
		Home noSession = next ( Robolectric.buildActivity ( SplashScreenActivity.class ).setup ( ).get ( ), Home.class );
		LoginActivity login = next ( noSession, LoginActivity.class );
		click ( login, R.id.btn_sign_in );
		assertEquals ( "Login missing", ShadowToast.getTextOfLatestToast ( ) );
		( ( EditText ) login.findViewById ( R.id.et_login ) ).setText ( "alice" );
		click ( login, R.id.btn_sign_in );
		assertEquals ( "Password missing", ShadowToast.getTextOfLatestToast ( ) );
		( ( EditText ) login.findViewById ( R.id.et_password ) ).setText ( "alice123" );
		click ( login, R.id.btn_sign_in );
		assertEquals ( "Choose a profile", ShadowToast.getTextOfLatestToast ( ) );

		( ( Spinner ) login.findViewById ( R.id.spinner_profile ) ).setSelection ( 3 );
		// With profile 3 the form passes its own checks, so the refusal comes from the server and
		// is waited for instead of being read at once.
		click ( login, R.id.btn_sign_in );
		waitForToast ( "Wrong login, password or profile" );

		( ( Spinner ) login.findViewById ( R.id.spinner_profile ) ).setSelection ( 1 );
		// Position 1 is the profile stored as Staff Member, as the preferences read below show.
		click ( login, R.id.btn_sign_in );
		Home home = next ( login, Home.class );
		assertEquals ( 1, new PrefManager ( home ).getUserId ( ) );
		assertEquals ( "Staff Member", new PrefManager ( home ).getProfile ( ) );
	}
}
