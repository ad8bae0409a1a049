/*
 * The fleet-manager version of the shared user-rides screen: it supplies
 * FleetManagerRidesViewModel as the view model and opens RideDetailsActivity for a tapped ride.
 */
package com.branorix.vehiclerequest.ui.fleetmanager;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.ui.common.RideDetailsActivity;
import com.branorix.vehiclerequest.ui.common.UserRidesFragment;

public class FleetManagerRidesFragment extends UserRidesFragment {

    public FleetManagerRidesFragment() {

    }

    public static FleetManagerRidesFragment create(Integer id) {
        FleetManagerRidesFragment fragment = new FleetManagerRidesFragment();
        Bundle bundle = new Bundle();
        // The Integer is unboxed here, so create must not be given a null id.
        bundle.putInt("user_id_key", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewModel() {
        // The view model is scoped to this fragment, so it survives configuration changes and is
        // cleared with the fragment.
        viewModel = new ViewModelProvider(this).get(FleetManagerRidesViewModel.class);
    }

    @Override
    protected void onRideItemClick(Ride ride) {
        Intent intent = new Intent(requireActivity(), RideDetailsActivity.class);
        intent.putExtra("ride", ride);
        startActivity(intent);
    }

}
