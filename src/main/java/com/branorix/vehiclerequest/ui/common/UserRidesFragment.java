/*
 * Shows one user's rides with a greeting, status counts, pull to refresh and retry, for the user
 * id in the fragment arguments. onActivityCreated has the subclass set viewModel first, then
 * passes it the id and wires the adapter and observers. Each rides update recounts the statuses,
 * fills the adapter and stops the refresh spinner once loading ends. The binding and adapter live
 * in AutoClearedValue holders and are dropped with the view.
 */
package com.branorix.vehiclerequest.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.binding.FragmentDataBindingComponent;
import com.branorix.vehiclerequest.databinding.RideListFragmentBinding;
import com.branorix.vehiclerequest.domain.core.Status;
import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.ui.core.AutoClearedValue;

import java.util.Collections;
import java.util.List;

/**
 * A user's rides: a greeting, the totals, the list, pull to refresh and retry. Subclasses pick the
 * view model and what a tap on a ride does.
 */
public abstract class UserRidesFragment extends Fragment {
	/**
	 * requireArguments throws when the fragment has no arguments, and getInt reads a missing key
	 * as 0.
	 */
	private static final String USER_ID_KEY = "user_id_key";

	protected UserRidesViewModel viewModel;

	private final DataBindingComponent dataBindingComponent = new FragmentDataBindingComponent ( this );
	private AutoClearedValue<RideListFragmentBinding> binding;
	private AutoClearedValue<RideListAdapter> adapter;

	protected abstract void initViewModel ( );

	protected abstract void onRideItemClick ( Ride ride );

	@Override
	public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		RideListFragmentBinding dataBinding = DataBindingUtil.inflate (
				inflater, R.layout.ride_list_fragment, container, false );
		// The callback reads the view model when tapped; it is set in onActivityCreated.
		dataBinding.setRetryCallback ( ( ) -> viewModel.retry ( ) );
		binding = new AutoClearedValue<> ( this, dataBinding );
		return dataBinding.getRoot ( );
	}

	@Override
	public void onActivityCreated ( @Nullable Bundle savedInstanceState ) {
		super.onActivityCreated ( savedInstanceState );
		// initViewModel must assign viewModel, because every line below dereferences it.
		initViewModel ( );
		viewModel.setId ( requireArguments ( ).getInt ( USER_ID_KEY ) );
		binding.get ( ).setProfile ( viewModel.getProfile ( ) );

		// Taps on a ride row go to the subclass through onRideItemClick.
		RideListAdapter rvAdapter = new RideListAdapter ( dataBindingComponent, this::onRideItemClick );
		adapter = new AutoClearedValue<> ( this, rvAdapter );
		binding.get ( ).rideList.setAdapter ( rvAdapter );

		viewModel.getUser ( ).observe ( getViewLifecycleOwner ( ), resource -> {
			if ( resource != null && resource.data != null ) {
				binding.get ( ).setUser ( resource.data );
			}
		} );

		viewModel.getRides ( ).observe ( getViewLifecycleOwner ( ), resource -> {
			// A null resource or null data shows as an empty list with all counts at zero.
			List<Ride> rides = resource == null || resource.data == null ?
					Collections.emptyList ( ) : resource.data;
			// Statuses are counted by exact text, and any other status adds to the total only. For
			// example, Validated, Pending and Canceled give total 3, validated 1 and pending 1.
			int validated = 0;
			int pending = 0;
			for ( Ride ride : rides ) {
				if ( "Validated".equals ( ride.getStatus ( ) ) ) {
					validated++;
				} else if ( "Pending".equals ( ride.getStatus ( ) ) ) {
					pending++;
				}
			}
			binding.get ( ).setResource ( resource );
			binding.get ( ).setTotal ( rides.size ( ) );
			binding.get ( ).setValidatedCount ( validated );
			binding.get ( ).setPendingCount ( pending );
			adapter.get ( ).replace ( rides );
			// This applies the new values now rather than on the next frame, so the counts and the
			// list change together.
			binding.get ( ).executePendingBindings ( );
			// The refresh spinner stops once loading ends, in success or error.
			if ( resource != null && resource.status != Status.LOADING ) {
				binding.get ( ).swipeContainer.setRefreshing ( false );
			}
		} );

		// Pull to refresh uses the same retry as the error view's retry button.
		binding.get ( ).swipeContainer.setOnRefreshListener ( ( ) -> viewModel.retry ( ) );
	}
}
