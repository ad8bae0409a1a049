/*
 * Screen on which a fleet manager validates, refuses or merges a ride request. The ride comes as a
 * Serializable Intent extra, with display strings for the instigator, office, driver and vehicle.
 * The view model, keyed by the ride id, supplies the vehicles and drivers for two spinners.
 * Validate writes the status, vehicle and driver into the ride, and refuse sets it to "Canceled";
 * both send it through updateRide and go to Home on success. Merge hands the ride and the
 * passenger ids to MergeRideActivity.
 */
package com.branorix.vehiclerequest.ui.fleetmanager;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.branorix.vehiclerequest.Home;
import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.databinding.ActivityRideValidationBinding;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.core.Status;
import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.domain.model.Vehicle;
import com.branorix.vehiclerequest.domain.model.relationship.DriverWithUserDetails;

import java.util.List;

/**
 * A fleet manager's decision on a ride request: validate it with a vehicle and a driver, refuse
 * it, or merge it into a similar validated ride.
 */
public class RideValidationActivity extends AppCompatActivity {
	private ActivityRideValidationBinding binding;
	private RideValidationViewModel viewModel;
	private ArrayAdapter<Vehicle> vehicleAdapter;
	private ArrayAdapter<DriverWithUserDetails> driverAdapter;
	/**
	 * The ride is read from the Intent and changed in place by the buttons before send.
	 */
	private Ride ride;

	@Override
	protected void onCreate ( Bundle savedInstanceState ) {
		super.onCreate ( savedInstanceState );
		binding = DataBindingUtil.inflate ( getLayoutInflater ( ), R.layout.activity_ride_validation, null, false );
		setContentView ( binding.getRoot ( ) );

		Intent intent = getIntent ( );
		// This needs a "ride" extra, because ride.getId() below dereferences it.
		ride = ( Ride ) intent.getSerializableExtra ( "ride" );
		binding.setRide ( ride );
		binding.setInstigator ( intent.getStringExtra ( "instigator" ) );
		binding.setOffice ( intent.getStringExtra ( "office" ) );
		binding.setDriver ( intent.getStringExtra ( "driver" ) );
		binding.setVehicle ( intent.getStringExtra ( "vehicle" ) );

		vehicleAdapter = new ArrayAdapter<> ( this, android.R.layout.simple_spinner_item );
		vehicleAdapter.setDropDownViewResource ( android.R.layout.simple_spinner_dropdown_item );
		binding.spinnerVehicle.setAdapter ( vehicleAdapter );
		driverAdapter = new ArrayAdapter<> ( this, android.R.layout.simple_spinner_item );
		driverAdapter.setDropDownViewResource ( android.R.layout.simple_spinner_dropdown_item );
		binding.spinnerDriver.setAdapter ( driverAdapter );

		viewModel = new ViewModelProvider ( this ).get ( RideValidationViewModel.class );
		viewModel.setRideId ( ride.getId ( ) );
		viewModel.getVehicles ( ).observe ( this, resource -> {
			binding.setVehicleResource ( resource );
			List<Vehicle> vehicles = resource == null ? null : resource.data;
			// The spinner is refilled only when data is present, so a loading update without data
			// keeps the previous list.
			if ( vehicles != null ) {
				vehicleAdapter.clear ( );
				vehicleAdapter.addAll ( vehicles );
			}
			// The no-vehicle state shows only after loading ends with null or empty data, never
			// while a request is running.
			binding.setNoVehicle ( resource != null && resource.status != Status.LOADING
					&& ( vehicles == null || vehicles.isEmpty ( ) ) );
		} );
		viewModel.getDrivers ( ).observe ( this, resource -> {
			binding.setDriverResource ( resource );
			List<DriverWithUserDetails> drivers = resource == null ? null : resource.data;
			if ( drivers != null ) {
				driverAdapter.clear ( );
				driverAdapter.addAll ( drivers );
				// The ride's current driver is preselected when it is available, else the first.
				int selected = 0;
				for ( int i = 0; i < drivers.size ( ); i++ ) {
					// The null check comes before unboxing getDriverId. When several drivers
					// match, the last one wins.
					if ( ride.getDriverId ( ) != null && drivers.get ( i ).driver.getDriverId ( ) == ride.getDriverId ( ) ) {
						selected = i;
					}
				}
				binding.spinnerDriver.setSelection ( selected );
				// For example, drivers A, B and C with the ride's driver B give selected 1 and
				// default "B". With no match, selected stays 0, which is A.
				binding.setDefaultDriver ( drivers.isEmpty ( ) ? null : drivers.get ( selected ).toString ( ) );
			}
			binding.setNoDriver ( resource != null && resource.status != Status.LOADING
					&& ( drivers == null || drivers.isEmpty ( ) ) );
		} );

		binding.btnValidate.setOnClickListener ( v -> {
			Vehicle vehicle = ( Vehicle ) binding.spinnerVehicle.getSelectedItem ( );
			DriverWithUserDetails driver = ( DriverWithUserDetails ) binding.spinnerDriver.getSelectedItem ( );
			// getSelectedItem is null while a spinner is empty, for example before any vehicle has
			// loaded.
			if ( vehicle == null || driver == null ) {
				Toast.makeText ( this, "Choose a vehicle and a driver", Toast.LENGTH_SHORT ).show ( );
				return;
			}
			ride.setStatus ( "Validated" );
			ride.setVehicleId ( vehicle.getId ( ) );
			ride.setDriverId ( driver.driver.getDriverId ( ) );
			send ( );
		} );
		binding.btnRefuse.setOnClickListener ( v -> {
			// Refusing leaves any vehicle and driver already on the ride unchanged.
			ride.setStatus ( "Canceled" );
			send ( );
		} );
		binding.btnMerge.setOnClickListener ( v -> {
			Intent mergeIntent = new Intent ( this, MergeRideActivity.class );
			mergeIntent.putExtra ( "ride", ride );
			// The passenger id list is passed on unchanged; it is null when this activity was
			// started without it.
			mergeIntent.putIntegerArrayListExtra ( "passengerIds", intent.getIntegerArrayListExtra ( "passengerIds" ) );
			startActivity ( mergeIntent );
		} );
	}

	/**
	 * Sends the ride as it now stands. Success goes back to Home; an error shows its message.
	 */
	private void send ( ) {
		LiveData<Resource<Ride>> data = viewModel.updateRide ( ride );
		data.observe ( this, new Observer<Resource<Ride>> ( ) {
			@Override
			public void onChanged ( Resource<Ride> resource ) {
				if ( resource == null ) {
					return;
				}
				binding.setValidationResource ( resource );
				if ( resource.status == Status.SUCCESS ) {
					// The observer removes itself on success or error, while loading leaves it
					// attached, so a later emission cannot go to Home twice.
					data.removeObserver ( this );
					// For example, "Validated" shows "Request validated" and "Canceled" shows
					// "Request canceled".
					Toast.makeText ( RideValidationActivity.this, "Request " + ride.getStatus ( ).toLowerCase ( ), Toast.LENGTH_SHORT ).show ( );
					goToHome ( );
				} else if ( resource.status == Status.ERROR ) {
					data.removeObserver ( this );
					// On error the activity stays open, and the ride keeps the status already
					// written into it.
					Toast.makeText ( RideValidationActivity.this, resource.message, Toast.LENGTH_SHORT ).show ( );
				}
			}
		} );
	}

	private void goToHome ( ) {
		Intent intent = new Intent ( this, Home.class );
		// Clears the back stack, so Back from Home does not return here.
		intent.setFlags ( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
		startActivity ( intent );
		finish ( );
	}
}
