/*
 * Serves drivers with their user details by pairing a local Room cache with the web service
 * through NetworkBoundResource. Each public method builds an anonymous subclass that reads the
 * cache, decides whether to refetch, calls one web endpoint and writes the response back, then
 * returns the resulting LiveData of Resource. One RateLimiter is shared by all four methods, and
 * each method builds its own string key, so their limits do not collide. Every response item
 * carries a driver and its user, which are split up and stored in separate tables.
 */
package com.branorix.vehiclerequest.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.branorix.vehiclerequest.AppExecutors;
import com.branorix.vehiclerequest.api.ApiResponse;
import com.branorix.vehiclerequest.api.WebService;
import com.branorix.vehiclerequest.api.model.DriverExtended;
import com.branorix.vehiclerequest.db.AppDatabase;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.model.AvailableDriversForRide;
import com.branorix.vehiclerequest.domain.model.Driver;
import com.branorix.vehiclerequest.domain.model.User;
import com.branorix.vehiclerequest.domain.model.relationship.DriverWithUserDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DriverRepository {

  private final AppExecutors appExecutors;
  private final AppDatabase database;
  private final WebService webService;
  /**
   * Shared by every query of this repository with a one-second window; keys are per query and per
   * argument, such as "driver7" for getById(7).
   */
  private final RateLimiter<String> rateLimiter = new RateLimiter<>(1, TimeUnit.SECONDS);

  public DriverRepository(
      AppExecutors appExecutors,
      AppDatabase database,
      WebService webService) {
    this.appExecutors = appExecutors;
    this.database = database;
    this.webService = webService;
  }

  /**
   * Emits the cached driver with user details, fetching when nothing is cached or when the rate
   * limiter allows a refresh for this id.
   */
  public LiveData<Resource<DriverWithUserDetails>> getById(int id) {
    return new NetworkBoundResource<DriverWithUserDetails, DriverExtended>(appExecutors) {
      @Override
      protected void saveCallResult(DriverExtended item) {
        // Both inserts run in one transaction, so a failure in either leaves neither row written.
        database.runInTransaction(() -> {
          database.userDao().insert(item.getUser());
          database.driverDao().insert(item.getDriver());
        });
      }

      @Override
      protected boolean shouldFetch(@Nullable DriverWithUserDetails data) {
        return (data == null) || rateLimiter.shouldFetch("driver" + id);
      }

      @NonNull
      @Override
      protected LiveData<DriverWithUserDetails> loadFromDb() {
        return database.driverDao().findById(id);
      }

      @NonNull
      @Override
      protected LiveData<ApiResponse<DriverExtended>> createCall() {
        return webService.getDriverById(id);
      }
    }.asLiveData();
  }

  public LiveData<Resource<List<DriverWithUserDetails>>> getAll() {
    return new NetworkBoundResource<List<DriverWithUserDetails>, List<DriverExtended>>(
        appExecutors) {
      @Override
      protected void saveCallResult(List<DriverExtended> item) {
        // Splits each response item into parallel lists of drivers and users so each DAO gets a
        // single batch insert.
        List<Driver> drivers = new ArrayList<>();
        List<User> users = new ArrayList<>();
        for (DriverExtended driverExtended : item) {
          drivers.add(driverExtended.getDriver());
          users.add(driverExtended.getUser());
        }

        database.runInTransaction(() -> {
          database.userDao().insert(users);
          database.driverDao().insert(drivers);
        });
      }

      @Override
      protected boolean shouldFetch(@Nullable List<DriverWithUserDetails> data) {
        // An empty cached list always fetches without asking the rate limiter. The key "all"
        // cannot clash with OfficeRepository's "all" because each repository owns its own limiter.
        return (data == null) || data.isEmpty() || rateLimiter.shouldFetch("all");
      }

      @NonNull
      @Override
      protected LiveData<List<DriverWithUserDetails>> loadFromDb() {
        return database.driverDao().getAll();
      }

      @NonNull
      @Override
      protected LiveData<ApiResponse<List<DriverExtended>>> createCall() {
        return webService.getDrivers();
      }
    }.asLiveData();
  }

  /**
   * Same flow as getAll, narrowed to one office, with the office id in both the query and the
   * rate-limit key, such as "office_drivers_3".
   */
  public LiveData<Resource<List<DriverWithUserDetails>>> getOfficeDrivers(int officeId) {
    return new NetworkBoundResource<List<DriverWithUserDetails>, List<DriverExtended>>(
        appExecutors) {
      @Override
      protected void saveCallResult(List<DriverExtended> item) {
        List<Driver> drivers = new ArrayList<>();
        List<User> users = new ArrayList<>();
        for (DriverExtended driverExtended : item) {
          drivers.add(driverExtended.getDriver());
          users.add(driverExtended.getUser());
        }

        database.runInTransaction(() -> {
          database.userDao().insert(users);
          database.driverDao().insert(drivers);
        });
      }

      @Override
      protected boolean shouldFetch(@Nullable List<DriverWithUserDetails> data) {
        return (data == null) || data.isEmpty() || rateLimiter
            .shouldFetch("office_drivers_" + officeId);
      }

      @NonNull
      @Override
      protected LiveData<List<DriverWithUserDetails>> loadFromDb() {
        return database.driverDao().getOfficeDrivers(officeId);
      }

      @NonNull
      @Override
      protected LiveData<ApiResponse<List<DriverExtended>>> createCall() {
        return webService.getOfficeDrivers(officeId);
      }
    }.asLiveData();
  }

  /**
   * Lists drivers available for a ride under a fleet manager; besides storing drivers and users,
   * the save records which drivers the server returned for this ride and manager pair.
   */
  public LiveData<Resource<List<DriverWithUserDetails>>> getAvailableForRide(int rideId,
      int fleetManagerId) {
    return new NetworkBoundResource<List<DriverWithUserDetails>, List<DriverExtended>>(
        appExecutors) {
      @Override
      protected void saveCallResult(List<DriverExtended> item) {
        // Builds one record linking this ride and fleet manager to the user ids of every returned
        // driver; an empty response gives an empty id list.
        AvailableDriversForRide availableDrivers = new AvailableDriversForRide();
        availableDrivers.setRideId(rideId);
        availableDrivers.setFleetManagerId(fleetManagerId);
        List<Integer> driverIds = new ArrayList<>();
        List<Driver> drivers = new ArrayList<>();
        List<User> users = new ArrayList<>();
        for (DriverExtended driverExtended : item) {
          drivers.add(driverExtended.getDriver());
          users.add(driverExtended.getUser());
          driverIds.add(driverExtended.getUserId());
        }
        availableDrivers.setDriverIds(driverIds);

        // Users, drivers and the availability record are written in one transaction, so a failure
        // leaves none of the three written.
        database.runInTransaction(() -> {
          database.userDao().insert(users);
          database.driverDao().insert(drivers);
          database.availableDriversForRideDao().insert(availableDrivers);
        });
      }

      @Override
      protected boolean shouldFetch(@Nullable List<DriverWithUserDetails> data) {
        // The key combines both ids, such as "available_for_ride_5_fleet_2" for ride 5 and manager
        // 2, so every pair is limited separately.
        return (data == null) || data.isEmpty() || rateLimiter
            .shouldFetch("available_for_ride_" + rideId + "_fleet_" + fleetManagerId);
      }

      @NonNull
      @Override
      protected LiveData<List<DriverWithUserDetails>> loadFromDb() {
        return database.driverDao().getAvailableForRide(rideId, fleetManagerId);
      }

      @NonNull
      @Override
      protected LiveData<ApiResponse<List<DriverExtended>>> createCall() {
        // The web service takes the fleet manager id first, the reverse of the DAO query's
        // argument order.
        return webService.getDriversAvailableForRide(fleetManagerId, rideId);
      }
    }.asLiveData();
  }

}
