/*
 * Holds the ride id as the one input: the vehicle and driver lists each switch to a fresh
 * repository query whenever that id changes, scoped to the ride and to the user id read from the
 * preference manager at construction. A null id gives a LiveData that holds null instead of a
 * query. Updating a ride goes straight to the ride repository and does not depend on the observed
 * id.
 */
package com.branorix.vehiclerequest.ui.fleetmanager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.branorix.vehiclerequest.di.IoC;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.domain.model.Vehicle;
import com.branorix.vehiclerequest.domain.model.relationship.DriverWithUserDetails;
import com.branorix.vehiclerequest.repository.DriverRepository;
import com.branorix.vehiclerequest.repository.RideRepository;
import com.branorix.vehiclerequest.repository.VehicleRepository;
import com.branorix.vehiclerequest.util.AbsentLiveData;
import com.branorix.vehiclerequest.util.Objects;

import java.util.List;

/**
 * The vehicles and drivers available for one ride to the logged-in fleet manager, and the ride's
 * update once it is validated or refused.
 */
public class RideValidationViewModel extends ViewModel {
	private final MutableLiveData<Integer> rideId = new MutableLiveData<> ( );
	private final LiveData<Resource<List<Vehicle>>> vehicles;
	private final LiveData<Resource<List<DriverWithUserDetails>>> drivers;
	private final RideRepository rideRepository;

	public RideValidationViewModel ( ) {
		// Read once and captured by both lambdas, so if the stored user id changes later, these
		// queries keep the old one.
		int fleetManagerId = IoC.providePrefManager ( ).getUserId ( );
		VehicleRepository vehicleRepository = IoC.RepositoryProvider.provideVehicleRepository ( );
		DriverRepository driverRepository = IoC.RepositoryProvider.provideDriverRepository ( );
		rideRepository = IoC.RepositoryProvider.provideRideRepository ( );

		// switchMap drops the previous repository LiveData on each new id and observes the new
		// one.
		vehicles = Transformations.switchMap ( rideId, id -> id == null ?
				AbsentLiveData.create ( ) : vehicleRepository.getAvailableForRide ( id, fleetManagerId ) );
		drivers = Transformations.switchMap ( rideId, id -> id == null ?
				AbsentLiveData.create ( ) : driverRepository.getAvailableForRide ( id, fleetManagerId ) );
	}

	public void setRideId ( Integer id ) {
		// An equal id, including null after null, is not set again, so calling setRideId(5) twice
		// starts each query only once.
		if ( !Objects.equals ( rideId.getValue ( ), id ) ) {
			rideId.setValue ( id );
		}
	}

	public LiveData<Resource<List<Vehicle>>> getVehicles ( ) {
		return vehicles;
	}

	public LiveData<Resource<List<DriverWithUserDetails>>> getDrivers ( ) {
		return drivers;
	}

	/**
	 * Keyed by the ride's own id, so the ride must already carry it.
	 */
	public LiveData<Resource<Ride>> updateRide ( Ride ride ) {
		return rideRepository.updateRide ( ride.getId ( ), ride );
	}
}
