/*
 * Exercises a fleet manager's handling of a pending ride request from its details screen:
 * validating it with the one vehicle and driver offered, refusing it, being stopped before opening
 * a request past its departure, and merging it into a similar ride. Each path that changes the
 * ride ends by reading it back from the server and checking its status and fields. The merge test
 * also recreates the merge screen while its dialog shows, then checks that the dialog is gone and
 * that the ride can be chosen again.
 */
package com.branorix.vehiclerequest.ui.fleetmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.branorix.vehiclerequest.Home;
import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.UiTest;
import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.ui.common.RideDetailsActivity;
import com.branorix.vehiclerequest.ui.common.RideListAdapter;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class RideValidationActivityTest extends UiTest {
	/** The validation screen of the pending "Client visit", opened from its details by its fleet manager. */
	private static RideValidationActivity validation ( ) {
		RideDetailsActivity details = details ( home ( "grace", "Fleet Manager" ), "Client visit" );
		// Waiting for the requester line holds the click until the details show the loaded ride.
		waitFor ( ( ) -> texts ( details ).contains ( "Requested by : Alice Martin" ) );
		click ( details, R.id.ride_validation );
		return next ( details, RideValidationActivity.class );
	}

	@Test
	public void validatesWithTheAvailableVehicleAndDriver ( ) throws Exception {
		RideValidationActivity activity = validation ( );
		Spinner vehicles = activity.findViewById ( R.id.spinner_vehicle );
		Spinner drivers = activity.findViewById ( R.id.spinner_driver );
		// Exactly one vehicle and one driver are offered, so validating takes them without
		// touching either spinner; the suggested-driver line shows that the suggestion has arrived
		// too.
		waitFor ( ( ) -> vehicles.getCount ( ) == 1 && drivers.getCount ( ) == 1
				&& texts ( activity ).contains ( "Suggested driver : Jules Fontaine" ) );
		assertTrue ( texts ( activity ).contains ( "Requested by : Alice Martin" ) );
		click ( activity, R.id.btn_validate );
		next ( activity, Home.class );
		// Validation stores vehicle 3 and driver 10 against ride 1 and keeps its comment, office
		// and requester.
		assertTrue ( get ( "rides/1" ).contains ( "\"status\":\"Validated\",\"comment\":\"Two passengers\",\"officeId\":1,\"userId\":1,\"vehicleId\":3,\"driverId\":10" ) );
	}

	@Test
	public void aRequestPastItsDepartureCannotBeValidated ( ) {
		RideDetailsActivity details = details ( home ( "grace", "Fleet Manager" ), "Supplier meeting" );
		click ( details, R.id.ride_validation );
		// The departure check runs before any screen opens, so the result is only a toast and no
		// started activity.
		assertEquals ( "Request expired", ShadowToast.getTextOfLatestToast ( ) );
		assertNull ( shadowOf ( details ).getNextStartedActivity ( ) );
	}

	@Test
	public void refuses ( ) throws Exception {
		RideValidationActivity activity = validation ( );
		click ( activity, R.id.btn_refuse );
		next ( activity, Home.class );
		// Refusing keeps the ride on the server with the status Canceled.
		assertTrue ( get ( "rides/1" ).contains ( "\"status\":\"Canceled\"" ) );
	}

	/** Taps the candidate ride 2 once the similar rides are listed; its merge dialog. */
	private static Dialog chooseRide2 ( MergeRideActivity merge ) {
		RecyclerView list = list ( merge, R.id.ride_list );
		// The two similar rides may be listed in either order, so the row is chosen by id below
		// and not by position.
		waitFor ( ( ) -> list.getAdapter ( ).getItemCount ( ) == 2 );
		List<Ride> candidates = ( ( RideListAdapter ) list.getAdapter ( ) ).getItemsCopy ( );
		// If the first row's ride has id 2 that row is tapped, else the second; for example,
		// candidates [2, 7] give row 0 and [7, 2] give row 1.
		row ( list, candidates.get ( 0 ).getId ( ) == 2 ? 0 : 1 ).performClick ( );
		return dialog ( merge, "reassign_dialog2" );
	}

	@Test
	public void mergesIntoAChosenSimilarRide ( ) throws Exception {
		RideValidationActivity validation = validation ( );
		click ( validation, R.id.btn_merge );
		ActivityController<MergeRideActivity> controller = started ( validation, MergeRideActivity.class );
		chooseRide2 ( controller.get ( ) );
		// Rotated, the dialog has lost its ride: it closes, and the ride is chosen again.
		controller.recreate ( );
		MergeRideActivity merge = controller.get ( );
		assertNull ( merge.getSupportFragmentManager ( ).findFragmentByTag ( "reassign_dialog2" ) );
		AlertDialog dialog = ( AlertDialog ) chooseRide2 ( merge );
		// The chosen ride's passengers are not cached yet: the count waits for the server.
		waitFor ( ( ) -> texts ( dialog ).containsAll ( Arrays.asList ( "Requested by Bruno Keller", "Already 1 passenger" ) ) );
		dialog.getButton ( DialogInterface.BUTTON_POSITIVE ).performClick ( );
		waitForToast ( "Successfully merged" );
		next ( merge, Home.class );
		// The request is merged into the chosen ride, which takes its passengers.
		assertTrue ( get ( "rides/1" ).contains ( "\"status\":\"Merged\"" ) );
		assertTrue ( get ( "rides/2" ).contains ( "\"status\":\"Validated\"" ) );
		assertTrue ( get ( "rides/2/boardings" ).contains ( "\"login\":\"alice\"" ) );
	}
}
