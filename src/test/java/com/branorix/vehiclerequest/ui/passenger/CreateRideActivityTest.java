/*
 * Drives a staff member's ride request form through three helpers: pickDate and pickTime open the
 * picker behind a button and confirm it, and select picks a spinner item by its shown text. The
 * first test checks that an empty title is refused. It then fills the form, adds a passenger found
 * through a search dialog and submits, and checks the new ride 9 and its boarding on the server
 * and the longer list on Home. The second test stops the server to check the refusals shown while
 * first the requester, then the places, have not loaded, and it restarts the server at the end.
 */
package com.branorix.vehiclerequest.ui.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.branorix.vehiclerequest.Home;
import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.UiTest;
import com.branorix.vehiclerequest.di.IoC;
import com.branorix.vehiclerequest.stubs.server.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

public class CreateRideActivityTest extends UiTest {
	private static void pickDate ( CreateRideActivity activity, int id, Calendar day ) {
		click ( activity, id );
		DatePickerDialog dialog = ( DatePickerDialog ) ShadowDialog.getLatestDialog ( );
		// DatePickerDialog counts months from zero, as Calendar.MONTH does, so the month passes
		// through unchanged; a day in March gives 2 to both.
		dialog.updateDate ( day.get ( Calendar.YEAR ), day.get ( Calendar.MONTH ), day.get ( Calendar.DAY_OF_MONTH ) );
		dialog.getButton ( DialogInterface.BUTTON_POSITIVE ).performClick ( );
	}

	private static void pickTime ( CreateRideActivity activity, int id, int hour ) {
		click ( activity, id );
		TimePickerDialog dialog = ( TimePickerDialog ) ShadowDialog.getLatestDialog ( );
		// The minutes are fixed at 5 and only the hour varies, so the first test's start at 9:05
		// and end at 17:05 on the same day keep the end after the start.
		dialog.updateTime ( hour, 5 );
		dialog.getButton ( DialogInterface.BUTTON_POSITIVE ).performClick ( );
	}

	private static void select ( Spinner spinner, String name ) {
		// The whole item text must match. The loop does not stop at a match, so with duplicates
		// the last one stays selected, and a name that is absent leaves the selection as it was.
		for ( int i = 0; i < spinner.getCount ( ); i++ ) {
			if ( name.equals ( spinner.getItemAtPosition ( i ).toString ( ) ) ) {
				spinner.setSelection ( i );
			}
		}
	}

	@Test
	public void refusesAnEmptyTitleThenRequestsARideWithAPassenger ( ) throws Exception {
		Home home = home ( "alice", "Staff Member" );
		click ( home, R.id.btn_create_ride );
		CreateRideActivity activity = next ( home, CreateRideActivity.class );
		Spinner from = activity.findViewById ( R.id.spinnerFrom );
		// A set instigator and more than two places listed show that the requester and the places
		// have loaded before the form is used.
		waitFor ( ( ) -> activity.instigator != null && from.getCount ( ) > 2 );
		click ( activity, R.id.btnRequest );
		assertEquals ( "Empty title", ShadowToast.getTextOfLatestToast ( ) );

		( ( EditText ) activity.findViewById ( R.id.title ) ).setText ( "Trade fair" );
		select ( from, "Airport" );
		select ( activity.findViewById ( R.id.spinnerTo ), "North Branch" );
		( ( Spinner ) activity.findViewById ( R.id.spinnerRideType ) ).setSelection ( 1 );
		Calendar tomorrow = Calendar.getInstance ( );
		// Tomorrow keeps both chosen times in the future whatever hour the test runs.
		tomorrow.add ( Calendar.DAY_OF_MONTH, 1 );
		pickDate ( activity, R.id.chooseStartDate, tomorrow );
		pickTime ( activity, R.id.chooseStartTime, 9 );
		pickDate ( activity, R.id.chooseEndDate, tomorrow );
		pickTime ( activity, R.id.chooseEndTime, 17 );

		click ( activity, R.id.btnAddPassenger );
		Dialog search = dialog ( activity, "search_user" );
		EditText input = search.findViewById ( R.id.input );
		input.setText ( "bruno" );
		// The search is sent as the keyboard's search action on the typed text.
		input.onEditorAction ( EditorInfo.IME_ACTION_SEARCH );
		RecyclerView users = search.findViewById ( R.id.user_list );
		waitFor ( ( ) -> users.getAdapter ( ).getItemCount ( ) == 1 );
		row ( users, 0 ).performClick ( );
		// Tapping the single result adds that user to the passenger list at once, with no wait.
		assertEquals ( 1, ( ( RecyclerView ) activity.findViewById ( R.id.rv_passengers ) ).getAdapter ( ).getItemCount ( ) );

		click ( activity, R.id.btnRequest );
		waitFor ( activity::isFinishing );
		// The seed's last ride is 8.
		assertTrue ( get ( "rides/9" ).contains ( "\"title\":\"Trade fair\",\"type\":\"Official\",\"from\":\"Airport\",\"to\":\"North Branch\"" ) );
		assertTrue ( get ( "rides/9/boardings" ).contains ( "\"login\":\"bruno\"" ) );
		// The new request joins the requester's list on Home.
		waitFor ( ( ) -> list ( home, R.id.ride_list ).getAdapter ( ).getItemCount ( ) == 5 );
	}

	@Test
	public void refusesARequestWhileItsDataIsMissing ( ) throws Exception {
		// Offline, with a stored session and nothing cached: the requester is unknown.
		server.stop ( );
		IoC.providePrefManager ( ).createLogin ( 1, "Staff Member", "token" );
		CreateRideActivity unknown = Robolectric.buildActivity ( CreateRideActivity.class ).setup ( ).get ( );
		// Any toast will do here; it only shows that the failed load has finished before the form
		// is used.
		waitFor ( ( ) -> ShadowToast.getTextOfLatestToast ( ) != null );
		( ( EditText ) unknown.findViewById ( R.id.title ) ).setText ( "Trade fair" );
		click ( unknown, R.id.btnRequest );
		assertEquals ( "User not loaded yet", ShadowToast.getTextOfLatestToast ( ) );

		// A login caches the requester; offline again, places and offices do not load.
		server = BackendServer.start ( );
		session ( "alice", "Staff Member" );
		server.stop ( );
		CreateRideActivity activity = Robolectric.buildActivity ( CreateRideActivity.class ).setup ( ).get ( );
		waitFor ( ( ) -> activity.instigator != null );
		( ( EditText ) activity.findViewById ( R.id.title ) ).setText ( "Trade fair" );
		// With the default office checked, the first refusal reached is the missing origin, as the
		// assertion below expects.
		click ( activity, R.id.checkboxDefaultOffice );
		click ( activity, R.id.btnRequest );
		assertEquals ( "Please choose origin (From)", ShadowToast.getTextOfLatestToast ( ) );
		// Restarted so the test ends with a running server, as it began.
		server = BackendServer.start ( );
	}
}
