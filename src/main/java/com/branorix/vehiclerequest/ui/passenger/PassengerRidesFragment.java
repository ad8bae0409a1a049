/*
 * Passenger version of UserRidesFragment. create stores the passenger id in the fragment arguments
 * under "user_id_key". initViewModel supplies a PassengerRidesViewModel, and tapping a ride opens
 * RideDetailsActivity with that ride.
 */
package com.branorix.vehiclerequest.ui.passenger;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.ui.common.RideDetailsActivity;
import com.branorix.vehiclerequest.ui.common.UserRidesFragment;

public class PassengerRidesFragment extends UserRidesFragment {

    public static PassengerRidesFragment create(Integer passengerId) {
        PassengerRidesFragment frag = new PassengerRidesFragment();
        Bundle args = new Bundle();
        // putInt unboxes passengerId, so a null id throws NullPointerException here.
        args.putInt("user_id_key", passengerId);
        frag.setArguments(args);
        return frag;
    }

    @Override
    protected void initViewModel() {
        // Scoped to this fragment, so each fragment instance gets its own view model.
        viewModel = new ViewModelProvider(this).get(PassengerRidesViewModel.class);
    }

    @Override
    protected void onRideItemClick(Ride ride) {
        Intent intent = new Intent(requireActivity(), RideDetailsActivity.class);
        // Passes the clicked Ride object itself, not its id, under the "ride" extra.
        intent.putExtra("ride", ride);
        startActivity(intent);
    }
}
