/*
 * Drives RideDetailsActivity through UiTest helpers against the seeded server. A staff member sees
 * a ride's details and passengers. A driver boards and lands a passenger either by typing
 * credentials into a dialog or by answering a scanner request with a badge's Base64 content. Each
 * action is confirmed by a toast, and the landings also by reading ride 4's landings from the
 * server.
 */
package com.branorix.vehiclerequest.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.ScannerActivity;
import com.branorix.vehiclerequest.UiTest;
import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class RideDetailsFragmentTest extends UiTest {
	/**
	 * Opens the same ride with the Driver profile for both boarding tests.
	 */
	private static RideDetailsActivity driverDetails ( ) {
		return details ( home ( "david", "Driver" ), "Harbour inspection" );
	}

	/** Opens the credentials dialog of that button and answers it. */
	private static void credentials ( RideDetailsActivity details, int button, String tag, String login, String password ) {
		// The click opens a dialog found by its fragment tag. Its positive button submits the
		// typed login and password.
		click ( details, button );
		Dialog dialog = dialog ( details, tag );
		( ( EditText ) dialog.findViewById ( R.id.et_login ) ).setText ( login );
		( ( EditText ) dialog.findViewById ( R.id.et_password ) ).setText ( password );
		( ( AlertDialog ) dialog ).getButton ( DialogInterface.BUTTON_POSITIVE ).performClick ( );
	}

	/** Starts a scan from that button and answers it with the content of a passenger's badge. */
	private static void scan ( RideDetailsActivity details, int button, int userId ) {
		// The badge text is the user id followed by ";badge", Base64-encoded without line breaks;
		// the tests below expect this form to be accepted.
		scan ( details, button, Base64.encodeToString ( ( userId + ";badge" ).getBytes ( StandardCharsets.UTF_8 ), Base64.NO_WRAP ) );
	}

	private static void scan ( RideDetailsActivity details, int button, String content ) {
		click ( details, button );
		// The click must start ScannerActivity for a result. That intent is then answered with
		// RESULT_OK and the given text under the scan result extra.
		ShadowActivity.IntentForResult started = shadowOf ( details ).getNextStartedActivityForResult ( );
		assertEquals ( ScannerActivity.class.getName ( ), started.intent.getComponent ( ).getClassName ( ) );
		shadowOf ( details ).receiveResult ( started.intent, Activity.RESULT_OK, new Intent ( ).putExtra ( Intents.Scan.RESULT, content ) );
	}

	@Test
	public void showsTheRideWithItsPeopleAndVehicle ( ) {
		RideDetailsActivity details = details ( home ( "alice", "Staff Member" ), "Airport shuttle" );
		// Waits until the registration line shows, so the other lines are read after the details
		// have loaded.
		waitFor ( ( ) -> texts ( details ).contains ( "Registration number : EF-456-GH" ) );
		List<String> texts = texts ( details );
		// Each expected line is looked up among all texts on screen, and the failure message lists
		// them.
		for ( String line : new String[] { "Office : Head Office", "Requested by : Alice Martin", "Driver : Emma Laurent",
				"Phone number : +10000000005", "Vehicle : Renault Kangoo", "Status : Validated" } ) {
			assertTrue ( line + " in " + texts, texts.contains ( line ) );
		}
		// The passenger list must fill to two rows.
		waitFor ( ( ) -> list ( details, R.id.passenger_list ).getAdapter ( ).getItemCount ( ) == 2 );
	}

	@Test
	public void boardsAndLandsByCredentials ( ) throws Exception {
		RideDetailsActivity details = driverDetails ( );
		// Empty login and password are refused with a toast.
		credentials ( details, R.id.boarding, "boarding_login_dialog", "", "" );
		waitForToast ( "Empty credentials" );
		credentials ( details, R.id.boarding, "boarding_login_dialog", "alice", "alice123" );
		waitForToast ( "User boarded" );
		// Landing uses its own button and dialog tag.
		credentials ( details, R.id.landing, "landing_login_dialog", "alice", "alice123" );
		waitForToast ( "User landed" );
		// Reads ride 4's landings from the server as JSON text; one must be marked done.
		assertTrue ( get ( "rides/4/landings" ).contains ( "\"done\":true" ) );
	}

	@Test
	public void boardsAndLandsByScan ( ) throws Exception {
		RideDetailsActivity details = driverDetails ( );
		// The toggle is clicked before scanning; the scan calls below rely on it.
		click ( details, R.id.method_toggle );
		// A code that is no Base64 text is refused with a message.
		scan ( details, R.id.boarding, "not-base64" );
		// Text that is not Base64 gives an Error toast.
		waitForToast ( "Error" );
		scan ( details, R.id.boarding, 2 );
		waitForToast ( "User boarded" );
		scan ( details, R.id.landing, 2 );
		waitForToast ( "User landed" );
		// The JSON must hold passenger 2's landing on ride 4 marked done, with its fields in
		// exactly this order.
		assertTrue ( get ( "rides/4/landings" ).contains ( "\"passengerId\":2,\"rideId\":4,\"done\":true" ) );
	}
}
