/*
 * Loads one passenger and their rides from UserRepository.getPassengerWithRides, keyed by the id
 * given to setId. A switchMap on passengerId restarts the load when the id changes. user and rides
 * are two maps over that single source, so they always share its status and message. rides are
 * sorted with the latest departure first, and profile is read once from the preference manager.
 */
package com.branorix.vehiclerequest.ui.passenger;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.branorix.vehiclerequest.di.IoC;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.domain.model.User;
import com.branorix.vehiclerequest.domain.model.relationship.PassengerWithRides;
import com.branorix.vehiclerequest.repository.UserRepository;
import com.branorix.vehiclerequest.ui.common.UserRidesViewModel;
import com.branorix.vehiclerequest.util.AbsentLiveData;
import com.branorix.vehiclerequest.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PassengerRidesViewModel extends UserRidesViewModel {

    private final LiveData<Resource<User>> user;
    private final LiveData<Resource<List<Ride>>> rides;
    private final String profile;
    /**
     * Until the first setId this holds null, so the switchMap yields AbsentLiveData.
     */
    private final MutableLiveData<Integer> passengerId;

    public PassengerRidesViewModel() {
        super();
        this.profile = IoC.providePrefManager().getProfile();
        UserRepository repo = IoC.RepositoryProvider.provideUserRepository();
        passengerId = new MutableLiveData<>();

        LiveData<Resource<PassengerWithRides>> passengerWithRides =
                Transformations.switchMap(passengerId, id -> {
            if(id == null)
                return AbsentLiveData.create();
            else {
                return repo.getPassengerWithRides(id);
            }
        });

        user = Transformations.map(passengerWithRides, resource -> {
            return new Resource<>(
                    resource.status,
                    resource.data == null? null: resource.data.user,
                    resource.message);
        });

        rides = Transformations.map(passengerWithRides, resource -> {
            List<Ride> rides;
            // Missing data becomes an empty list, so status and message still reach the UI.
            if (resource.data == null || resource.data.rides == null)
                rides = new ArrayList<>();
            else
                rides = resource.data.rides;
            // Sorts in place, latest departure first: rides leaving at 09:00 and 11:00 come out as
            // 11:00 then 09:00.
            Collections.sort(rides, (ride1, ride2) ->
                    ride2.getDepartureDate().compareTo(ride1.getDepartureDate()));
            return new Resource<>(resource.status, rides, resource.message);
        });

    }

    @Override
    public void setId(Integer id) {
        // Ignores repeated calls with the same id, so the lookup is not restarted for nothing.
        if (!Objects.equals(this.passengerId.getValue(), id)) {
            this.passengerId.setValue(id);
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
        // Sets the same id again directly, skipping setId's equality check, so the switchMap runs
        // the lookup again. A null or 0 id is ignored.
        Integer id = passengerId.getValue();
        if (id != null && id != 0) {
            passengerId.setValue(id);
        }
    }

    @Override
    public String getProfile() {
        return profile;
    }
}
