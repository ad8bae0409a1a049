/*
 * Holds the data CreateRideActivity reads and runs the ride creation. The constructor fetches the
 * logged-in user, whose id comes from the preference manager, along with the offices and places,
 * once per ViewModel. Creation goes through rideWrapper: createRide posts a Wrapper, and
 * creationResult switchMaps each new wrapper to the repository's createRide LiveData, leaving the
 * previous request's source.
 */
package com.branorix.vehiclerequest.ui.passenger;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.branorix.vehiclerequest.di.IoC;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.model.Office;
import com.branorix.vehiclerequest.domain.model.Place;
import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.domain.model.User;
import com.branorix.vehiclerequest.util.AbsentLiveData;

import java.util.List;

public class CreateRideViewModel extends ViewModel {

    private final LiveData<Resource<User>> instigator;
    private final LiveData<Resource<List<Office>>> offices;
    private final LiveData<Resource<List<Place>>> places;
    /**
     * Holds the latest request; each new value restarts creationResult through the switchMap.
     */
    private final MutableLiveData<Wrapper> rideWrapper = new MutableLiveData<>();
    private final LiveData<Resource<Ride>> creationResult;

    public CreateRideViewModel() {
        int instigatorId = IoC.providePrefManager().getUserId();
        instigator = IoC.RepositoryProvider.provideUserRepository()
                .getById(instigatorId);
        offices = IoC.RepositoryProvider.provideOfficeRepository()
                .getAll();
        places = IoC.RepositoryProvider.provideRideRepository()
                .getPlaces();

        // A wrapper with any null part is mapped to AbsentLiveData instead of a repository call.
        creationResult = Transformations.switchMap(rideWrapper, wrapper -> {
            if (wrapper != null && wrapper.ride != null && wrapper.passengerIds != null)
                return IoC.RepositoryProvider.provideRideRepository().createRide(wrapper.ride, wrapper.passengerIds);
            return AbsentLiveData.create();
        });
    }

    public LiveData<Resource<User>> getInstigator() {
        return instigator;
    }

    public LiveData<Resource<List<Place>>> getPlaces() {
        return places;
    }

    public LiveData<Resource<List<Office>>> getOffices() {
        return offices;
    }

    public void createRide(Ride ride, List<Integer> passengerIds) {
        // setValue must run on the main thread, as LiveData requires; the activity calls this from
        // a click listener.
        rideWrapper.setValue(new Wrapper(ride, passengerIds));
    }

    public LiveData<Resource<Ride>> getCreationResult() {
        return creationResult;
    }

    /**
     * Bundles the ride and its passenger ids so one LiveData value can carry both into the
     * switchMap.
     */
    static class Wrapper {

        public Ride ride;
        public List<Integer> passengerIds;

        public Wrapper(Ride ride, List<Integer> passengerIds) {
            this.ride = ride;
            this.passengerIds = passengerIds;
        }
    }
}
