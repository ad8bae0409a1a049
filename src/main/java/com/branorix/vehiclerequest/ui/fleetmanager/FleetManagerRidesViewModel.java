/*
 * Gives the fleet-manager rides screen a user and that user's rides, both derived from one user
 * id. Setting the id through setId makes each switchMap drop its previous source and query its
 * repository again; a null id yields AbsentLiveData and no query. retry sends the current id again
 * to repeat both queries. mergeRides goes straight to the ride repository and does not touch this
 * state.
 */
package com.branorix.vehiclerequest.ui.fleetmanager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.branorix.vehiclerequest.di.IoC;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.domain.model.User;
import com.branorix.vehiclerequest.repository.RideRepository;
import com.branorix.vehiclerequest.repository.UserRepository;
import com.branorix.vehiclerequest.ui.common.UserRidesViewModel;
import com.branorix.vehiclerequest.util.AbsentLiveData;
import com.branorix.vehiclerequest.util.Objects;

import java.util.List;

public class FleetManagerRidesViewModel extends UserRidesViewModel {

    /**
     * This is the only input to both derived streams; user and rides emit nothing until it has
     * been given a value.
     */
    private final MutableLiveData<Integer> userId = new MutableLiveData<>();
    private final LiveData<Resource<User>> user;
    private final LiveData<Resource<List<Ride>>> rides;
    /**
     * Read once at construction, so a later profile change is not seen by this instance.
     */
    private final String profile;

    public FleetManagerRidesViewModel() {
        profile = IoC.providePrefManager().getProfile();
        UserRepository userRepository = IoC.RepositoryProvider.provideUserRepository();
        RideRepository rideRepository = IoC.RepositoryProvider.provideRideRepository();

        user = Transformations.switchMap(userId,
                key -> {
                    if (key == null) {
                        return AbsentLiveData.create();
                    } else {
                        return userRepository.getById(key);
                    }
                });
        rides = Transformations.switchMap(userId,
                key -> {
                    if (key == null) {
                        return AbsentLiveData.create();
                    } else {
                        return rideRepository.fleetManagerRidesAll(key);
                    }
                });

    }

    @Override
    public void setId(Integer newId) {
        // Skipping an equal id stops both switchMaps from discarding their sources and querying
        // again when the screen sends the same user twice.
        if (!Objects.equals(userId.getValue(), newId)) {
            userId.setValue(newId);
        }
    }

    @Override
    public LiveData<Resource<User>> getUser() {
        return user;
    }

    @Override
    public LiveData<Resource<List<Ride>>> getRides() {
        return rides;
    }

    @Override
    public void retry() {
        Integer id = userId.getValue();
        // Setting the same non-null, non-zero value again fires both switchMaps, which repeats the
        // two queries; a null or 0 id leaves them untouched.
        if (id != null && id != 0) {
            userId.setValue(id);
        }
    }

    @Override
    public String getProfile() {
        return profile;
    }

    /**
     * Each call starts a separate merge and returns its own LiveData, which the caller observes
     * for the outcome.
     */
    public LiveData<Resource<Void>> mergeRides(int rideId, int otherRideId) {
        RideRepository rideRepository = IoC.RepositoryProvider.provideRideRepository();
        return rideRepository.mergeRides(rideId, otherRideId);
    }

}
