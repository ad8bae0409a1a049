/*
 * Drives a driver through editing the logbook of a finished ride, opened from its details screen.
 * It waits for the loaded mileages, then checks that saving with the fuel field cleared shows an
 * error toast and keeps the screen open. It then saves a valid entry and checks that the screen
 * closes and that the logbook read back for ride 5 holds the new values.
 */
package com.branorix.vehiclerequest.ui.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.UiTest;
import com.branorix.vehiclerequest.ui.common.RideDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EditLogbookActivityTest extends UiTest {
	@Test
	public void savesTheLogbookOfADoneRide ( ) throws Exception {
		RideDetailsActivity details = details ( home ( "david", "Driver" ), "Supplier meeting" );
		click ( details, R.id.btn_edit_logbook );
		EditLogbookActivity activity = next ( details, EditLogbookActivity.class );
		EditText departure = activity.findViewById ( R.id.departure_mileage );
		EditText arrival = activity.findViewById ( R.id.arrival_mileage );
		// Its passengers have boarded and landed, so both mileages can be edited.
		waitFor ( ( ) -> "12040".equals ( departure.getText ( ).toString ( ) ) && departure.isEnabled ( ) && arrival.isEnabled ( ) );
		arrival.setText ( "12101" );
		EditText fuel = activity.findViewById ( R.id.fue_volume );
		// A cleared field is refused with a message.
		fuel.setText ( "" );
		click ( activity, R.id.btn_save );
		assertEquals ( "Invalid number", ShadowToast.getTextOfLatestToast ( ) );
		// A refused save leaves the screen open so the entry can be corrected.
		assertFalse ( activity.isFinishing ( ) );
		fuel.setText ( "7" );
		click ( activity, R.id.btn_save );
		// The comment in the logbook is never edited by this test, so it must come back unchanged
		// beside the new values.
		waitForToast ( "Changes saved" );
		assertTrue ( activity.isFinishing ( ) );
		assertTrue ( get ( "rides/5/logbook" ).contains ( "\"departureMileage\":12040,\"arrivalMileage\":12101,\"fuelVolume\":7,\"comment\":\"Heavy traffic\"" ) );
	}
}
