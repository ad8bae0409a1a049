/*
 * Gates the screen on a stored session, then builds the home screen. onCreate reads the user id
 * and profile through PrefManager. A zero id sends the user to login and finishes before any
 * layout is set. Otherwise the profile string picks the rides fragment for the container, an
 * activity-scoped MessageListViewModel keeps the messages button's count current, and the
 * create-ride button is shown for one profile only.
 */
package com.branorix.vehiclerequest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.branorix.vehiclerequest.ui.driver.DriverRidesFragment;
import com.branorix.vehiclerequest.ui.fleetmanager.FleetManagerRidesFragment;
import com.branorix.vehiclerequest.ui.login.LoginActivity;
import com.branorix.vehiclerequest.ui.message.MessageListFragment;
import com.branorix.vehiclerequest.ui.message.MessageListViewModel;
import com.branorix.vehiclerequest.ui.passenger.CreateRideActivity;
import com.branorix.vehiclerequest.ui.passenger.PassengerRidesFragment;

/**
 * The logged-in user's home: the rides of the session's profile, the messages (with the unread
 * count) and, for a staff member, a way to request a ride. With no session it opens the login.
 */
public class Home extends AppCompatActivity {
	@Override
	protected void onCreate ( Bundle savedInstanceState ) {
		super.onCreate ( savedInstanceState );
		PrefManager prefManager = new PrefManager ( this );
		int userId = prefManager.getUserId ( );
		// 0 is PrefManager's default, so it means no login was stored. Returning early skips
		// setContentView, so no findViewById below runs on a finishing activity.
		if ( userId == 0 ) {
			startActivity ( new Intent ( this, LoginActivity.class ) );
			finish ( );
			return;
		}
		setContentView ( R.layout.activity_home );
		String profile = prefManager.getProfile ( );

		// This runs only on a fresh start. After recreation the fragment manager restores
		// whichever fragment was showing, and replacing it here would discard that fragment and
		// the messages back-stack entry.
		if ( savedInstanceState == null ) {
			Fragment fragment;
			// The profile must match these strings exactly. Any other value, including the empty
			// default, falls through to the passenger list.
			if ( "Driver".equals ( profile ) ) {
				fragment = DriverRidesFragment.create ( userId );
			} else if ( "Fleet Manager".equals ( profile ) ) {
				fragment = FleetManagerRidesFragment.create ( userId );
			} else {
				fragment = PassengerRidesFragment.create ( userId );
			}
			getSupportFragmentManager ( ).beginTransaction ( )
					.replace ( R.id.container, fragment )
					.commit ( );
		}

		Button btnMessages = findViewById ( R.id.btn_messages );
		// The messages fragment shares this activity-scoped view model.
		MessageListViewModel messageListViewModel = new ViewModelProvider ( this ).get ( MessageListViewModel.class );
		messageListViewModel.getUnreadMessages ( ).observe ( this, resource -> {
			// A missing resource or missing data counts as zero, so before the first load the
			// label ends in " (0)".
			int unread = resource == null || resource.data == null ? 0 : resource.data.size ( );
			btnMessages.setText ( getString ( R.string.messages ) + " (" + unread + ")" );
		} );
		// Opens the messages over the rides; a second tap (or Back) returns to the rides.
		btnMessages.setOnClickListener ( v -> {
			FragmentManager fragmentManager = getSupportFragmentManager ( );
			// In this activity only the messages transaction is added to the back stack, so an
			// entry means messages are showing. Popping it brings back the rides fragment.
			if ( fragmentManager.getBackStackEntryCount ( ) > 0 ) {
				fragmentManager.popBackStack ( );
			} else {
				fragmentManager.beginTransaction ( )
						.replace ( R.id.container, new MessageListFragment ( ) )
						.addToBackStack ( null )
						.commit ( );
			}
		} );

		Button btnCreateRide = findViewById ( R.id.btn_create_ride );
		// Visibility is decided once per onCreate from the stored profile.
		btnCreateRide.setVisibility ( "Staff Member".equals ( profile ) ? View.VISIBLE : View.GONE );
		btnCreateRide.setOnClickListener ( v -> startActivity ( new Intent ( this, CreateRideActivity.class ) ) );
	}
}
