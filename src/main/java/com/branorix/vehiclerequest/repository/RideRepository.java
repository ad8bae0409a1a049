/*
 * Gives screens observable access to rides, places, boardings, landings and logbooks by combining
 * the local Room database with the web service. Each public method returns an anonymous
 * NetworkBoundResource whose four overrides supply the local query, the test for whether to call
 * the server, the server call and the step that writes the response locally. Read methods refresh
 * only when nothing usable is cached or the shared one-second rate limiter allows the given key.
 * Write methods always call the server and, where they store anything, write the local copy only
 * inside saveCallResult, after the response arrives. Multi-table writes run in one database
 * transaction so readers never see a half-replaced set of rows.
 */
package com.branorix.vehiclerequest.repository;

import androidx.lifecycle.LiveData;

import com.branorix.vehiclerequest.AppExecutors;
import com.branorix.vehiclerequest.api.ApiResponse;
import com.branorix.vehiclerequest.api.WebService;
import com.branorix.vehiclerequest.api.model.Credentials;
import com.branorix.vehiclerequest.api.model.RideBoarding;
import com.branorix.vehiclerequest.api.model.RideLanding;
import com.branorix.vehiclerequest.api.model.RideRequest;
import com.branorix.vehiclerequest.db.AppDatabase;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.model.Boarding;
import com.branorix.vehiclerequest.domain.model.Landing;
import com.branorix.vehiclerequest.domain.model.Logbook;
import com.branorix.vehiclerequest.domain.model.Place;
import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.domain.model.User;
import com.branorix.vehiclerequest.domain.model.relationship.FleetManagerOffice;
import com.branorix.vehiclerequest.domain.model.relationship.RideWithPassengers;
import com.branorix.vehiclerequest.util.AbsentLiveData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RideRepository {

    private final WebService webService;
    private final AppExecutors appExecutors;
    private final AppDatabase database;
    /**
     * One limiter is shared by every method of this repository instance; entries are separated
     * only by the key string, so methods using the same key share one timing entry.
     */
    private final RateLimiter<String> rateLimiter = new RateLimiter<>(1, TimeUnit.SECONDS);

    public RideRepository(AppExecutors appExecutors, AppDatabase database, WebService webService) {
        this.appExecutors = appExecutors;
        this.database = database;
        this.webService = webService;
    }

    public LiveData<Resource<List<Place>>> getPlaces() {
        return new NetworkBoundResource<List<Place>, List<Place>>(appExecutors) {
            @Override
            protected LiveData<List<Place>> loadFromDb() {
                return database.placeDao().getAll();
            }

            @Override
            protected boolean shouldFetch(List<Place> data) {
                // The checks short-circuit: with an empty or missing table the limiter is not
                // consulted, so its timing for "places" is neither read nor updated on that path.
                return data == null || data.isEmpty() || rateLimiter.shouldFetch("places");
            }

            @Override
            protected LiveData<ApiResponse<List<Place>>> createCall() {
                return webService.getPlaces();
            }

            @Override
            protected void saveCallResult(List<Place> items) {
                // Delete-then-insert inside one transaction replaces the whole table, so places
                // removed on the server vanish locally; an empty server list leaves the table
                // empty.
                database.runInTransaction(() -> {
                    database.placeDao().deleteAllRecords();
                    database.placeDao().insert(items);
                });
            }
        }.asLiveData();
    }


    /**
     * Creates a ride on the server and stores the ride returned by the server together with one
     * not-yet-done boarding per passenger id.
     */
    public LiveData<Resource<Ride>> createRide(Ride ride, List<Integer> passengerIds) {
        return new NetworkBoundResource<Ride, Ride>(appExecutors) {

            @Override
            protected void saveCallResult(Ride createdRide) {
                // Boardings use the id from the server's response, not the id on the ride
                // argument; for passengerIds [4, 7] and a created id of 12 this builds boardings
                // (12, 4) and (12, 7). An empty list stores the ride with no boardings.
                List<Boarding> boardings = new ArrayList<>();

                for (int passengerId : passengerIds) {
                    Boarding boarding = new Boarding();
                    boarding.setRideId(createdRide.getId());
                    boarding.setPassengerId(passengerId);
                    boarding.setDone(false);

                    boardings.add(boarding);
                }

                // Ride and boardings are written together so a ride is never visible locally
                // without its boardings.
                database.runInTransaction(() -> {
                    database.rideDao().insert(createdRide);
                    database.boardingDao().insert(boardings);
                });
            }

            @Override
            protected boolean shouldFetch(Ride data) {
                // Creation must always reach the server, whatever the local state.
                return true;
            }

            @Override
            protected LiveData<Ride> loadFromDb() {
                // Nothing local exists yet for a ride being created, so there is no cached value
                // to show while the request runs.
                return AbsentLiveData.create();
            }

            @Override
            protected LiveData<ApiResponse<Ride>> createCall() {
                // The same passengerIds list is read here and again in saveCallResult, so it
                // should not be changed by the caller while the request runs.
                RideRequest request = new RideRequest();
                request.setRide(ride);
                request.setPassengerIds(passengerIds);

                return webService.createRide(request);
            }
        }.asLiveData();
    }

    /**
     * Merge the source ride into a destination ride
     * @param destinationId the destination of the merged rides
     * @param sourceId the ride which will be merged
     */
    public LiveData<Resource<Void>> mergeRides(int destinationId, int sourceId) {
        return new NetworkBoundResource<Void, Void>(appExecutors) {
            @Override
            protected void saveCallResult(Void item) {
            }

            @Override
            protected boolean shouldFetch(Void data) {
                return true;
            }

            @Override
            protected LiveData<Void> loadFromDb() {
                return AbsentLiveData.create();
            }

            @Override
            protected LiveData<ApiResponse<Void>> createCall() {
                return webService.rideMerge(destinationId, sourceId);
            }
        }.asLiveData();
    }

    public LiveData<Resource<Ride>> getRide(int id) {
        return new NetworkBoundResource<Ride, Ride>(appExecutors) {
            @Override
            protected void saveCallResult(Ride data) {
                database.rideDao().insert(data);
            }

            @Override
            protected boolean shouldFetch(Ride data) {
                // The key includes the id, so for id 5 the key is "ride_5" and each ride is
                // rate-limited separately.
                return data == null || rateLimiter.shouldFetch("ride_" + id);
            }

            @Override
            protected LiveData<Ride> loadFromDb() {
                return database.rideDao().findById(id);
            }

            @Override
            protected LiveData<ApiResponse<Ride>> createCall() {
                return webService.getRideById(id);
            }
        }.asLiveData();
    }

    public LiveData<Resource<RideWithPassengers>> getRideWithPassengers(int id) {
        return new NetworkBoundResource<RideWithPassengers, List<RideBoarding>>(appExecutors) {
            @Override
            protected void saveCallResult(List<RideBoarding> data) {
                // The response pairs each boarding with its user; they are split here so each goes
                // to its own table.
                List<User> users = new ArrayList<>();
                List<Boarding> boardings = new ArrayList<>();

                for (RideBoarding rb : data) {
                    users.add(rb.getUser());
                    boardings.add(rb.getBoarding());
                }

                // Users are inserted before the boardings that point at them, and the ride's old
                // boardings are deleted first so passengers no longer on the ride disappear. The
                // ride row itself is not written here.
                database.runInTransaction(() -> {
                    database.userDao().insert(users);
                    database.boardingDao().deleteRideBoardings(id);
                    database.boardingDao().insert(boardings);
                });
            }

            @Override
            protected boolean shouldFetch(RideWithPassengers data) {
                // A cached ride with no users also triggers a fetch, since the relation from
                // rideDao may exist before any boardings are stored.
                return data == null ||
                        data.users == null ||
                        data.users.isEmpty() ||
                        rateLimiter.shouldFetch("ride_with_passengers_" + id);
            }

            @Override
            protected LiveData<RideWithPassengers> loadFromDb() {
                return database.rideDao().getRideWithPassengers(id);
            }

            @Override
            protected LiveData<ApiResponse<List<RideBoarding>>> createCall() {
                return webService.getRideBoardings(id);
            }
        }.asLiveData();
    }

    public LiveData<Resource<List<Boarding>>> getRideBoardings(int id) {
        return new NetworkBoundResource<List<Boarding>, List<RideBoarding>>(appExecutors) {
            @Override
            protected void saveCallResult(List<RideBoarding> data) {
                List<User> users = new ArrayList<>();
                List<Boarding> boardings = new ArrayList<>();

                for (RideBoarding rb : data) {
                    users.add(rb.getUser());
                    boardings.add(rb.getBoarding());
                }

                database.runInTransaction(() -> {
                    database.userDao().insert(users);
                    database.boardingDao().deleteRideBoardings(id);
                    database.boardingDao().insert(boardings);
                });
            }

            @Override
            protected boolean shouldFetch(List<Boarding> data) {
                return data == null ||
                        data.isEmpty() ||
                        rateLimiter.shouldFetch("boardings_" + id);
            }

            @Override
            protected LiveData<List<Boarding>> loadFromDb() {
                return database.boardingDao().getRideBoardings(id);
            }

            @Override
            protected LiveData<ApiResponse<List<RideBoarding>>> createCall() {
                return webService.getRideBoardings(id);
            }
        }.asLiveData();
    }

    public LiveData<Resource<List<Landing>>> getRideLandings(int id) {
        return new NetworkBoundResource<List<Landing>, List<RideLanding>>(appExecutors) {
            @Override
            protected void saveCallResult(List<RideLanding> data) {
                List<User> users = new ArrayList<>();
                List<Landing> landings = new ArrayList<>();

                for (RideLanding rl : data) {
                    users.add(rl.getUser());
                    landings.add(rl.getLanding());
                }

                // Users first, then the ride's landings are replaced as a whole, so landings
                // removed on the server are also removed locally.
                database.runInTransaction(() -> {
                    database.userDao().insert(users);
                    database.landingDao().deleteRideLandings(id);
                    database.landingDao().insert(landings);
                });
            }

            @Override
            protected boolean shouldFetch(List<Landing> data) {
                return data == null ||
                        data.isEmpty() ||
                        rateLimiter.shouldFetch("landinds_" + id);
            }

            @Override
            protected LiveData<List<Landing>> loadFromDb() {
                return database.landingDao().getRideLandings(id);
            }

            @Override
            protected LiveData<ApiResponse<List<RideLanding>>> createCall() {
                return webService.getRideLandings(id);
            }
        }.asLiveData();
    }

    public LiveData<Resource<List<Ride>>> driverNextRides(int driverId) {
        return new NetworkBoundResource<List<Ride>, List<Ride>>(appExecutors) {
            @Override
            protected void saveCallResult(List<Ride> data) {
                // Clearing this driver from stored rides first means rides no longer assigned to
                // them drop out of the local query; the fresh list then reinserts the current
                // ones. Both steps share one transaction so the list is never seen empty in
                // between.
                database.runInTransaction(() -> {
                    database
                            .rideDao()
                            .removeDriverFromRides(driverId);

                    database
                            .rideDao()
                            .insert(data);
                });
            }

            @Override
            protected boolean shouldFetch(List<Ride> data) {
                return data == null ||
                        data.isEmpty() ||
                                rateLimiter.shouldFetch("driver_rides");
            }

            @Override
            protected LiveData<List<Ride>> loadFromDb() {
                // The cut-off is computed on each call: at 10:00 it is 09:30, so rides that
                // started within the last half hour still count as upcoming.
                final Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MINUTE, -30);

                return database.rideDao().driverNextRides(
                        driverId,
                        calendar.getTime(),
                        "Validated");
            }

            @Override
            protected LiveData<ApiResponse<List<Ride>>> createCall() {
                return webService.getDriverRides(driverId);
            }
        }.asLiveData();
    }

    public LiveData<Resource<List<Ride>>> driverRidesAll(int driverId) {
        return new NetworkBoundResource<List<Ride>, List<Ride>>(appExecutors) {
            @Override
            protected void saveCallResult(List<Ride> data) {
                database.runInTransaction(() -> {
                    database
                            .rideDao()
                            .removeDriverFromRides(driverId);

                    database
                            .rideDao()
                            .insert(data);
                });
            }

            @Override
            protected boolean shouldFetch(List<Ride> data) {
                return data == null ||
                        data.isEmpty() ||
                        rateLimiter.shouldFetch("driver_rides");
            }

            @Override
            protected LiveData<List<Ride>> loadFromDb() {
                // Unlike driverNextRides, this query applies no date or status filter.
                return database.rideDao().driverRidesAll(driverId);
            }

            @Override
            protected LiveData<ApiResponse<List<Ride>>> createCall() {
                return webService.getDriverRides(driverId);
            }
        }.asLiveData();
    }

    /**
     * @param fleetManagerId FleetManager Id
     * @return list of fleet manager's rides
     */
    public LiveData<Resource<List<Ride>>> fleetManagerRidesAll(int fleetManagerId) {
        return new NetworkBoundResource<List<Ride>, List<Ride>>(appExecutors) {
            // Stores the manager's rides and records a manager-office link for each ride's office
            // so the local query can find them through fleetManagerOfficeDao.
            @Override
            protected void saveCallResult(List<Ride> data) {

                List<FleetManagerOffice> fleetManagerOffices = new ArrayList<>();

                // One link is built per ride, not per office: rides in offices 2, 2 and 5 give
                // three links, two of them for office 2.
                for (Ride ride : data) {
                    FleetManagerOffice fmo = new FleetManagerOffice();
                    fmo.setOfficeId(ride.getOfficeId());
                    fmo.setFleetManagerId(fleetManagerId);

                    fleetManagerOffices.add(fmo);
                }

                database.runInTransaction(() -> {
                    // This clears every stored ride, not only this manager's, before inserting the
                    // fetched list; any rides cached by other methods are removed too.
                    database.rideDao().deleteAllRecords();
                    database.rideDao().insert(data);
                    database.fleetManagerOfficeDao().insert(fleetManagerOffices);
                });
            }

            @Override
            protected boolean shouldFetch(List<Ride> data) {
                // The key "fm_rides" has no manager id, so all managers share one limiter entry.
                return data == null || data.isEmpty()
                        || rateLimiter.shouldFetch("fm_rides");
            }

            @Override
            protected LiveData<List<Ride>> loadFromDb() {
                return database.fleetManagerOfficeDao().getFleetManagerRides(fleetManagerId);
            }

            @Override
            protected LiveData<ApiResponse<List<Ride>>> createCall() {
                return webService.getFleetManagerRides(fleetManagerId);
            }
        }.asLiveData();
    }

    public LiveData<Resource<Ride>> updateRide(int rideId, Ride ride) {
        // The server answers with no body, so the stored row is rebuilt from the argument as sent.
        return new NetworkBoundResource<Ride, Void>(appExecutors) {
            @Override
            protected void saveCallResult(Void data) {
                // Runs only after the server call, so the local copy changes only once the server
                // has accepted the update.
                database.rideDao().insert(ride);
            }

            @Override
            protected boolean shouldFetch(Ride data) {
                // Updates always go to the server; the cached ride is only what loadFromDb shows.
                return true;
            }

            @Override
            protected LiveData<Ride> loadFromDb() {
                return database.rideDao().findById(rideId);
            }

            @Override
            protected LiveData<ApiResponse<Void>> createCall() {
                return webService.updateRide(rideId, ride);
            }
        }.asLiveData();
    }

    public LiveData<Resource<RideWithPassengers>> addPassengers(
            int rideId,
            List<Integer> passengerIds) {

        // Boardings are built here on the calling thread, before the resource is created, so the
        // same list is both sent to the server and later stored locally.
        List<Boarding> boardings = new ArrayList<>();

        for (int passengerId : passengerIds) {
            Boarding boarding = new Boarding();
            boarding.setRideId(rideId);
            boarding.setPassengerId(passengerId);
            // New passengers start not yet boarded.
            boarding.setDone(false);

            boardings.add(boarding);
        }

        return new NetworkBoundResource<RideWithPassengers, Void>(appExecutors) {
            @Override
            protected void saveCallResult(Void data) {
                // Only new boarding rows are inserted; users for these passengers are not stored
                // here, so the relation may lack them until getRideWithPassengers fetches again.
                database.boardingDao().insert(boardings);
            }

            @Override
            protected boolean shouldFetch(RideWithPassengers data) {
                return true;
            }

            @Override
            protected LiveData<RideWithPassengers> loadFromDb() {
                return database.rideDao().getRideWithPassengers(rideId);
            }

            @Override
            protected LiveData<ApiResponse<Void>> createCall() {
                return webService.rideAddPassengers(rideId, boardings);
            }
        }.asLiveData();
    }

    public LiveData<Resource<Boarding>> updateBoarding(Boarding boarding) {
        return new NetworkBoundResource<Boarding, Void>(appExecutors) {
            @Override
            protected void saveCallResult(Void data) {
                // Replaces the local boarding with the argument once the server has accepted it.
                database.boardingDao().insert(boarding);
            }

            @Override
            protected boolean shouldFetch(Boarding data) {
                return true;
            }

            @Override
            protected LiveData<Boarding> loadFromDb() {
                // A boarding is identified by the pair of passenger id and ride id; the argument
                // order here is passenger first, while the web call takes ride first.
                return database.boardingDao().findById(
                        boarding.getPassengerId(),
                        boarding.getRideId());
            }

            @Override
            protected LiveData<ApiResponse<Void>> createCall() {
                return webService.updateBoarding(
                        boarding.getRideId(),
                        boarding.getPassengerId(),
                        boarding);
            }
        }.asLiveData();
    }

    public LiveData<Resource<Void>> boardingWithCredentials(int rideId, Credentials credentials) {
        return new NetworkBoundResource<Void, Void>(appExecutors) {
            @Override
            protected void saveCallResult(Void data) {

            }

            @Override
            protected boolean shouldFetch(Void data) {
                return true;
            }

            @Override
            protected LiveData<Void> loadFromDb() {
                return AbsentLiveData.create();
            }

            @Override
            protected LiveData<ApiResponse<Void>> createCall() {

                return webService.boardingWithCredentials(rideId, credentials);
            }
        }.asLiveData();
    }

    public LiveData<Resource<Landing>> updateLanding(Landing landing) {
        return new NetworkBoundResource<Landing, Void>(appExecutors) {
            @Override
            protected void saveCallResult(Void data) {
                // Replaces the local landing with the argument once the server has accepted it.
                database.landingDao().insert(landing);
            }

            @Override
            protected boolean shouldFetch(Landing data) {
                return true;
            }

            @Override
            protected LiveData<Landing> loadFromDb() {
                // Landings are looked up by passenger id then ride id, matching the order used for
                // boardings.
                return database.landingDao().findById(
                        landing.getPassengerId(),
                        landing.getRideId());
            }

            @Override
            protected LiveData<ApiResponse<Void>> createCall() {
                return webService.updateLanding(
                        landing.getRideId(),
                        landing.getPassengerId(),
                        landing);
            }
        }.asLiveData();
    }

    public LiveData<Resource<Void>> landingWithCredentials(int rideId, Credentials credentials) {
        return new NetworkBoundResource<Void, Void>(appExecutors) {
            @Override
            protected void saveCallResult(Void data) {

            }

            @Override
            protected boolean shouldFetch(Void data) {
                return true;
            }

            @Override
            protected LiveData<Void> loadFromDb() {
                return AbsentLiveData.create();
            }

            @Override
            protected LiveData<ApiResponse<Void>> createCall() {
                return webService.landingWithCredentials(rideId, credentials);
            }
        }.asLiveData();
    }

    public LiveData<Resource<Logbook>> getRideLogbook(int rideId) {
        return new NetworkBoundResource<Logbook, Logbook>(appExecutors) {
            @Override
            protected void saveCallResult(Logbook item) {
                database.logbookDao().insert(item);
            }

            @Override
            protected boolean shouldFetch(Logbook data) {
                // Refreshes when no logbook is cached for the ride or the per-ride key, e.g.
                // "ride_logbook_8", allows it.
                return data == null ||
                        rateLimiter.shouldFetch("ride_logbook_" + rideId);
            }

            @Override
            protected LiveData<Logbook> loadFromDb() {
                return database.logbookDao().getRideLogbook(rideId);
            }

            @Override
            protected LiveData<ApiResponse<Logbook>> createCall() {
                return webService.getRideLogbook(rideId);
            }
        }.asLiveData();
    }

    public LiveData<Resource<Logbook>> updateRideLogBook(Logbook logbook) {
        return new NetworkBoundResource<Logbook, Void>(appExecutors) {
            @Override
            protected void saveCallResult(Void item) {
                // The server returns no body, so the argument is stored as the new local logbook
                // after the call succeeds.
                database.logbookDao().insert(logbook);
            }

            @Override
            protected boolean shouldFetch(Logbook data) {
                return true;
            }

            @Override
            protected LiveData<Logbook> loadFromDb() {
                // The local row is found by the logbook's own id, while the server call addresses
                // it through its ride id, so both ids must be set on the argument.
                return database.logbookDao().getById(
                        logbook.getId());
            }

            @Override
            protected LiveData<ApiResponse<Void>> createCall() {
                return webService.updateRideLogbook(
                        logbook.getRideId(), logbook);
            }
        }.asLiveData();
    }
}
