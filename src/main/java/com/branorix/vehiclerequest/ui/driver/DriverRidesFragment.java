/*
 * Driver-side ride list screen built on UserRidesFragment. create() packs the user id into the
 * fragment arguments, and initViewModel() supplies a DriverRidesViewModel as the inherited
 * viewModel. Tapping a ride opens RideDetailsActivity with that ride as the "ride" extra.
 */
package com.branorix.vehiclerequest.ui.driver;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.ui.common.RideDetailsActivity;
import com.branorix.vehiclerequest.ui.common.UserRidesFragment;

public class DriverRidesFragment extends UserRidesFragment {

    /**
     * putInt unboxes userId, so a null id throws NullPointerException here.
     */
    public static DriverRidesFragment create(Integer userId) {
        DriverRidesFragment fragment = new DriverRidesFragment();
        Bundle args = new Bundle();
        args.putInt("user_id_key", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewModel() {
        viewModel = new ViewModelProvider(this).get(DriverRidesViewModel.class);
    }

    @Override
    protected void onRideItemClick(Ride item) {
        Intent intent = new Intent(requireActivity(), RideDetailsActivity.class);
        intent.putExtra("ride", item);
        startActivity(intent);
    }
}
