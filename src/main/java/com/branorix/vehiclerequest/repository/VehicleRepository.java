/*
 * Serves vehicle data as LiveData of Resource values, each method building an anonymous
 * NetworkBoundResource whose hooks read Room, decide on a fetch, call the WebService and save the
 * answer. A per-instance rateLimiter keyed by strings combines with empty or missing local data to
 * decide whether to call the server. The available-for-ride query also saves a record linking a
 * ride and fleet manager to the returned vehicle ids, next to the vehicles themselves.
 */
package com.branorix.vehiclerequest.repository;

import androidx.lifecycle.LiveData;

import com.branorix.vehiclerequest.AppExecutors;
import com.branorix.vehiclerequest.api.ApiResponse;
import com.branorix.vehiclerequest.api.WebService;
import com.branorix.vehiclerequest.db.AppDatabase;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.model.AvailableVehiclesForRide;
import com.branorix.vehiclerequest.domain.model.Vehicle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VehicleRepository {
    /**
     * A separate instance from the one in UserRepository, so the "all" key here is independent of
     * the user search key.
     */
    private final RateLimiter<String> rateLimiter = new RateLimiter<String>(1, TimeUnit.SECONDS);

    private final AppDatabase database;
    private final WebService webService;
    private final AppExecutors appExecutors;

    public VehicleRepository(AppExecutors appExecutors,
                             AppDatabase database, WebService webService) {
        this.appExecutors = appExecutors;
        this.database = database;
        this.webService = webService;
    }

    /**
     * Fetches when the vehicle is not stored locally, or when the limiter allows the key, e.g. id
     * 4 gives "vehicle_4".
     */
    public LiveData<Resource<Vehicle>> getById(final int id) {
        return new NetworkBoundResource<Vehicle, Vehicle>(appExecutors) {
            @Override
            protected LiveData<Vehicle> loadFromDb() {
                return database.vehicleDao().findById(id);
            }

            @Override
            protected boolean shouldFetch(Vehicle data) {
                return data == null ||
                        rateLimiter.shouldFetch("vehicle_" + id);
            }

            @Override
            protected LiveData<ApiResponse<Vehicle>> createCall() {
                return webService.getVehicleById(id);
            }

            @Override
            protected void saveCallResult(Vehicle item) {
                database.vehicleDao().insert(item);
            }
        }.asLiveData();
    }

    /**
     * Saving only inserts, so vehicles stored earlier are kept even when absent from a newer
     * response.
     */
    public LiveData<Resource<List<Vehicle>>> getAll() {
        return new NetworkBoundResource<List<Vehicle>, List<Vehicle>>(appExecutors) {
            @Override
            protected LiveData<List<Vehicle>> loadFromDb() {
                return database.vehicleDao().getAll();
            }

            @Override
            protected boolean shouldFetch(List<Vehicle> data) {
                return data == null ||
                        data.isEmpty() ||
                        rateLimiter.shouldFetch("all");
            }

            @Override
            protected LiveData<ApiResponse<List<Vehicle>>> createCall() {
                return webService.getVehicles();
            }

            @Override
            protected void saveCallResult(List<Vehicle> items) {
                database.vehicleDao().insert(items);
            }
        }.asLiveData();
    }

    public LiveData<Resource<List<Vehicle>>> getOfficeVehicles(final int officeId) {
        return new NetworkBoundResource<List<Vehicle>, List<Vehicle>>(appExecutors) {
            @Override
            protected LiveData<List<Vehicle>> loadFromDb() {
                return database.vehicleDao().getOfficeVehicles(officeId);
            }

            @Override
            protected boolean shouldFetch(List<Vehicle> data) {
                // Key prefix is "office_ride_" followed by the office id, e.g. office 2 gives
                // "office_ride_2".
                return data == null ||
                        data.isEmpty() ||
                        rateLimiter.shouldFetch("office_ride_" + officeId);
            }

            @Override
            protected LiveData<ApiResponse<List<Vehicle>>> createCall() {
                return webService.getOfficeVehicles(officeId);
            }

            @Override
            protected void saveCallResult(final List<Vehicle> items) {
                database.vehicleDao().insert(items);
            }
        }.asLiveData();
    }

    /**
     * Local results depend on both ids, so the server answer is saved together with a record tying
     * those ids to the vehicles returned.
     */
    public LiveData<Resource<List<Vehicle>>> getAvailableForRide(final int rideId,
                                                                 final int fleetManagerId) {
        return new NetworkBoundResource<List<Vehicle>, List<Vehicle>>(appExecutors) {
            @Override
            protected LiveData<List<Vehicle>> loadFromDb() {
                return database.vehicleDao().getAvailableForRide(rideId, fleetManagerId);
            }

            @Override
            protected boolean shouldFetch(List<Vehicle> data) {
                // Key holds both ids, e.g. rideId 12 and fleetManagerId 3 give
                // "available_for_ride_12_fleet_3".
                return data == null ||
                        data.isEmpty() ||
                        rateLimiter.shouldFetch("available_for_ride_" + rideId + "_fleet_" + fleetManagerId);
            }

            @Override
            protected LiveData<ApiResponse<List<Vehicle>>> createCall() {
                // The WebService takes fleetManagerId first and rideId second, the reverse of this
                // method's parameter order.
                return webService.getVehiclesAvailableForRide(fleetManagerId, rideId);
            }

            @Override
            protected void saveCallResult(final List<Vehicle> items) {
                // Records which vehicles the server offered for this ride and fleet manager, e.g.
                // items with ids 4 and 9 give vehicleIds [4, 9]; an empty response gives an empty
                // list.
                final AvailableVehiclesForRide record = new AvailableVehiclesForRide();
                record.setRideId(rideId);
                record.setFleetManagerId(fleetManagerId);
                List<Integer> vehicleIds = new ArrayList<>();
                for (Vehicle vehicle :
                        items) {
                    vehicleIds.add(vehicle.getId());
                }
                record.setVehicleIds(vehicleIds);

                // Vehicles and the record are written in one transaction, so the local query keyed
                // by rideId and fleetManagerId sees both or neither.
                database.runInTransaction(() -> {
                    database.vehicleDao().insert(items);
                    database.availableVehiclesForRideDao().insert(record);
                });
            }
        }.asLiveData();
    }
}
