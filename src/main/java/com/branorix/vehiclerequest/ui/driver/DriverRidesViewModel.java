/*
 * Holds a driver's user record and ride list, both keyed by one userId LiveData. Setting the id
 * through setId makes switchMap fetch the user from UserRepository and the rides from
 * RideRepository.driverRidesAll. retry re-emits the same id so that both are fetched again. The
 * profile string is read from the preference manager once, at construction.
 */
package com.branorix.vehiclerequest.ui.driver;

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

public class DriverRidesViewModel extends UserRidesViewModel {

    private final MutableLiveData<Integer> userId = new MutableLiveData<>();
    private final LiveData<Resource<User>> user;
    private final LiveData<Resource<List<Ride>>> rides;
    private final String profile;

    public DriverRidesViewModel() {
        profile = IoC.providePrefManager().getProfile();
        UserRepository userRepository = IoC.RepositoryProvider.provideUserRepository();
        RideRepository rideRepository = IoC.RepositoryProvider.provideRideRepository();

        // switchMap swaps to a new repository LiveData each time userId emits; a null id maps to
        // AbsentLiveData.create() instead of a query.
        user = Transformations.switchMap(userId, id -> {
            if (id == null) return AbsentLiveData.create();
            else return userRepository.getById(id);
        });

        rides = Transformations.switchMap(userId, id -> {
            if (id == null) return AbsentLiveData.create();
            else return rideRepository.driverRidesAll(id);
        });
    }

    @Override
    public void setId(Integer id) {
        // Skipping an id equal to the current one keeps switchMap from rerunning both queries;
        // setValue must run on the main thread.
        if (!Objects.equals(this.userId.getValue(), id)) {
            this.userId.setValue(id);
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
        Integer id = this.userId.getValue();
        // Re-setting the current value bypasses setId's equality check, so both switchMaps reload;
        // a null or 0 id is not retried.
        if (id != null && id != 0) {
            this.userId.setValue(id);
        }
    }

    @Override
    public String getProfile() {
        return profile;
    }
}
