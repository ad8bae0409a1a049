/*
 * Shows a single ride by reading a Ride from the launching intent and placing a
 * RideDetailsFragment for it in the layout's container.
 */
package com.branorix.vehiclerequest.ui.common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.domain.model.Ride;

/**
 * An activity representing a single ride detail page.
 */
public class RideDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_details);

        // The intent must carry a Ride under "ride", since its id is read just below.
        Ride ride = (Ride) getIntent().getSerializableExtra("ride");

        RideDetailsFragment fragment = RideDetailsFragment.create(ride);

        // The tag includes the ride id, and the commit goes through even after the activity's
        // state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, "ride_" + ride.getId())
                .commitAllowingStateLoss();
    }


}
