/*
 * Drives a ride detail screen from five id inputs, each exposed LiveData being a switchMap from
 * one id to a repository query, with a null id giving AbsentLiveData instead. rideId feeds both
 * the ride and its passenger list. Setters push an id only when it differs from the current one,
 * while refresh re-sets the current values of all ids but officeId to rerun their queries.
 * Boarding and landing actions go straight to RideRepository, with the credential-based ones
 * sending a fixed "Staff Member" profile.
 */
package com.branorix.vehiclerequest.ui.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.branorix.vehiclerequest.api.model.Credentials;
import com.branorix.vehiclerequest.di.IoC;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.model.Boarding;
import com.branorix.vehiclerequest.domain.model.Landing;
import com.branorix.vehiclerequest.domain.model.Office;
import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.domain.model.User;
import com.branorix.vehiclerequest.domain.model.Vehicle;
import com.branorix.vehiclerequest.domain.model.relationship.DriverWithUserDetails;
import com.branorix.vehiclerequest.domain.model.relationship.RideWithPassengers;
import com.branorix.vehiclerequest.repository.DriverRepository;
import com.branorix.vehiclerequest.repository.OfficeRepository;
import com.branorix.vehiclerequest.repository.RideRepository;
import com.branorix.vehiclerequest.repository.UserRepository;
import com.branorix.vehiclerequest.repository.VehicleRepository;
import com.branorix.vehiclerequest.util.AbsentLiveData;
import com.branorix.vehiclerequest.util.Objects;

public class RideDetailViewModel extends ViewModel {
    /**
     * Feeds two outputs, ride and rideWithPassengers, so one setRideId triggers both queries.
     */
    private final MutableLiveData<Integer> rideId = new MutableLiveData<>();
    private final MutableLiveData<Integer> officeId = new MutableLiveData<>();
    private final MutableLiveData<Integer> instigatorId = new MutableLiveData<>();
    private final MutableLiveData<Integer> driverId = new MutableLiveData<>();
    private final MutableLiveData<Integer> vehicleId = new MutableLiveData<>();
    /**
     * Kept as a field because the action methods use it after construction; the other repositories
     * are only captured by the switchMap lambdas.
     */
    RideRepository rideRepository ;
    private final String profile;
    private final LiveData<Resource<Ride>> ride;
    private final LiveData<Resource<Office>> office;
    private final LiveData<Resource<RideWithPassengers>> rideWithPassengers;
    private final LiveData<Resource<User>> instigator;
    private final LiveData<Resource<DriverWithUserDetails>> driver;
    private final LiveData<Resource<Vehicle>> vehicle;

    public RideDetailViewModel() {
        rideRepository = IoC.RepositoryProvider.provideRideRepository();
        // Read once here, so later changes to the stored profile are not seen by getProfile.
        profile = IoC.providePrefManager().getProfile();
        OfficeRepository officeRepository = IoC.RepositoryProvider.provideOfficeRepository();
        UserRepository userRepository = IoC.RepositoryProvider.provideUserRepository();
        DriverRepository driverRepository = IoC.RepositoryProvider.provideDriverRepository();
        VehicleRepository vehicleRepository = IoC.RepositoryProvider.provideVehicleRepository();

        // Each new id swaps in a fresh repository LiveData and stops observing the previous one.
        ride = Transformations.switchMap(this.rideId, input -> input == null ?
                AbsentLiveData.create() : rideRepository.getRide(input));
        office = Transformations.switchMap(this.officeId,
                input -> input == null ? AbsentLiveData.create() : officeRepository.getById(input)
        );
        rideWithPassengers = Transformations.switchMap(this.rideId, input -> input == null ?
                AbsentLiveData.create() : rideRepository.getRideWithPassengers(input));
        instigator = Transformations.switchMap(this.instigatorId,
                input -> input == null ? AbsentLiveData.create() : userRepository.getById(input)
        );
        driver = Transformations.switchMap(this.driverId, input -> input == null ?
                AbsentLiveData.create() : driverRepository.getById(input)
        );
        vehicle = Transformations.switchMap(this.vehicleId,
                input -> input == null ? AbsentLiveData.create() : vehicleRepository.getById(input)
        );
    }

    public String getProfile() {
        return profile;
    }

    /**
     * Setting a MutableLiveData to its current value still emits, so each switchMap asks its
     * repository again and builds a new resource whose fetch still passes that repository's
     * shouldFetch checks; officeId is not re-set, so the office is not reloaded, and a null id
     * stays absent.
     */
    public void refresh() {
        this.rideId.setValue(this.rideId.getValue());
        this.instigatorId.setValue(this.instigatorId.getValue());
        this.driverId.setValue(this.driverId.getValue());
        this.vehicleId.setValue(this.vehicleId.getValue());
    }

    /**
     * Setting 5 twice runs the ride queries once; refresh is the way to force them again.
     */
    public void setRideId(Integer rideId) {
        if (!Objects.equals(this.rideId.getValue(), rideId)) {
            this.rideId.setValue(rideId);
        }
    }

    public LiveData<Resource<Ride>> getRide() {
        return ride;
    }

    public LiveData<Resource<RideWithPassengers>> getRideWithPassengers() {
        return rideWithPassengers;
    }

    public void setOfficeId(Integer officeId) {
        if (!Objects.equals(this.officeId.getValue(), officeId)) {
            this.officeId.setValue(officeId);
        }
    }

    public LiveData<Resource<Office>> getOffice() {
        return office;
    }

    public void setInstigatorId(Integer userId) {
        if (!Objects.equals(this.instigatorId.getValue(), userId)) {
            this.instigatorId.setValue(userId);
        }
    }

    public LiveData<Resource<User>> getInstigator() {
        return instigator;
    }

    /**
     * Despite the parameter name, the id goes to DriverRepository.getById, which yields a
     * DriverWithUserDetails.
     */
    public void setDriverId(Integer userId) {
        if (!Objects.equals(this.driverId.getValue(), userId)) {
            this.driverId.setValue(userId);
        }
    }

    public LiveData<Resource<DriverWithUserDetails>> getDriver() {
        return driver;
    }

    public void setVehicleId(Integer vehicleId) {
        if (!Objects.equals(this.vehicleId.getValue(), vehicleId)) {
            this.vehicleId.setValue(vehicleId);
        }
    }

    public LiveData<Resource<Vehicle>> getVehicle() {
        return vehicle;
    }

    public LiveData<Resource<Boarding>> updateBoarding(Boarding boarding) {
        return rideRepository.updateBoarding(boarding);
    }

    public LiveData<Resource<Void>> boardingWithCredentials(int rideId, String login, String secret) {
        // The profile sent is always "Staff Member", not the profile read from preferences.
        Credentials credentials = new Credentials(login, secret, "Staff Member");
        return rideRepository.boardingWithCredentials(rideId, credentials);
    }

    public LiveData<Resource<Landing>> updateLanding(Landing landing) {
        return rideRepository.updateLanding(landing);
    }

    public LiveData<Resource<Void>> landingWithCredentials(int rideId, String login, String secret) {
        // Same fixed profile as boardingWithCredentials.
        Credentials credentials = new Credentials(login, secret, "Staff Member");
        return rideRepository.landingWithCredentials(rideId, credentials);
    }
}
