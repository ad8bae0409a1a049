/*
 * Serves user data as LiveData of Resource values by building one anonymous NetworkBoundResource
 * per request, each supplying four hooks: loadFromDb reads the Room database, shouldFetch decides
 * whether to call the server, createCall issues the WebService request, and saveCallResult writes
 * the response back. Authentication and password change also record the returned user id, the
 * caller's profile and the token through PrefManager. One rateLimiter is shared by every method of
 * an instance and is consulted with string keys built from the method's arguments.
 */
package com.branorix.vehiclerequest.repository;

import androidx.lifecycle.LiveData;

import com.branorix.vehiclerequest.AppExecutors;
import com.branorix.vehiclerequest.PrefManager;
import com.branorix.vehiclerequest.api.ApiResponse;
import com.branorix.vehiclerequest.api.WebService;
import com.branorix.vehiclerequest.api.model.AuthResult;
import com.branorix.vehiclerequest.api.model.ChangePasswordRequest;
import com.branorix.vehiclerequest.api.model.Credentials;
import com.branorix.vehiclerequest.api.model.UserBoarding;
import com.branorix.vehiclerequest.db.AppDatabase;
import com.branorix.vehiclerequest.domain.core.Resource;
import com.branorix.vehiclerequest.domain.model.Boarding;
import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.domain.model.User;
import com.branorix.vehiclerequest.domain.model.relationship.PassengerWithRides;
import com.branorix.vehiclerequest.util.AbsentLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UserRepository {
    /**
     * Shared by all methods here, so each method uses its own key prefix ("all", "user_",
     * "office_users_", "boardings_user_"); search always asks with "all", so different query
     * strings share one key.
     */
    private final RateLimiter<String> rateLimiter = new RateLimiter<String>(1, TimeUnit.SECONDS);

    private final PrefManager prefManager;
    private final AppDatabase database;
    private final WebService webService;
    private final AppExecutors appExecutors;

    public UserRepository(AppExecutors appExecutors, PrefManager prefManager, AppDatabase database, WebService webService) {
        this.appExecutors = appExecutors;
        this.prefManager = prefManager;
        this.database = database;
        this.webService = webService;
    }

    /**
     * Shows any locally stored user with the typed login while the server call runs; a successful
     * response is stored before the login is recorded.
     */
    public LiveData<Resource<User>> authenticate(Credentials credentials) {
        return new NetworkBoundResource<User, AuthResult>(appExecutors) {
            @Override
            protected LiveData<User> loadFromDb() {
                // Looked up by login rather than id because the id is only known from the server's
                // answer.
                return database.userDao().findByLogin(credentials.login);    }

            @Override
            protected LiveData<ApiResponse<AuthResult>> createCall() {
                return webService.authenticate(credentials);
            }

            @Override
            protected void saveCallResult(AuthResult authResult) {
                // Writing the user row lets the findByLogin query above emit the authenticated
                // user.
                database.userDao().insert(authResult.user);

                // The profile comes from what the caller sent in the credentials, not from the
                // response.
                prefManager.createLogin(
                        authResult.user.getId(),
                        credentials.profile,
                        authResult.token
                );
            }

            @Override
            protected boolean shouldFetch(User user) {
                // Always true, so a cached row never skips the server check of the credentials.
                return true;
            }
        }.asLiveData();
    }

    /**
     * Has no local data to show and always calls the server; a successful response is saved
     * exactly like a login, refreshing the stored user and token.
     */
    public LiveData<Resource<Void>> changePassword(final ChangePasswordRequest request) {
        return new NetworkBoundResource<Void, AuthResult>(appExecutors) {

            @Override
            protected LiveData<Void> loadFromDb() {
                return AbsentLiveData.create();
            }

            @Override
            protected LiveData<ApiResponse<AuthResult>> createCall() {
                return webService.changePassword(request);
            }

            @Override
            protected void saveCallResult(AuthResult authResult) {
                database.userDao().insert(authResult.user);

                prefManager.createLogin(
                        authResult.user.getId(),
                        request.profile,
                        authResult.token
                );
            }

            @Override
            protected boolean shouldFetch(Void aVoid) {
                return true;
            }
        }.asLiveData();
    }

    /**
     * The local query filters by the query string, but the network call fetches the whole user
     * list regardless of it, and saving replaces every stored user.
     */
    public LiveData<Resource<List<User>>> search(final String query) {
        return new NetworkBoundResource<List<User>, List<User>>(appExecutors) {
            @Override
            protected LiveData<List<User>> loadFromDb() {
                return database.userDao().search(query);
            }

            @Override
            protected boolean shouldFetch(List<User> data) {
                // Fetches when nothing matches locally, or otherwise when the limiter allows the
                // shared "all" key.
                return data == null ||
                        data.isEmpty() ||
                        rateLimiter.shouldFetch("all");
            }

            @Override
            protected LiveData<ApiResponse<List<User>>> createCall() {
                return webService.getUsers();
            }

            @Override
            protected void saveCallResult(List<User> items) {
                // Delete and insert run in one Room transaction, so a failure rolls back to the
                // old rows and observers never see the table emptied between the two steps.
                database.runInTransaction(() -> {
                    database.userDao().deleteAllRecords();
                    database.userDao().insert(items);
                });
            }
        }.asLiveData();
    }

    public LiveData<Resource<User>> getById(final int userId) {
        return new NetworkBoundResource<User, User>(appExecutors) {
            @Override
            protected LiveData<User> loadFromDb() {
                return database.userDao().findById(userId);
            }

            @Override
            protected boolean shouldFetch(User user) {
                // Key is per user, e.g. userId 7 gives "user_7", so refreshing one user does not
                // hold back another.
                return user == null ||
                        rateLimiter.shouldFetch("user_" + userId);
            }

            @Override
            protected LiveData<ApiResponse<User>> createCall() {
                return webService.getUserById(userId);
            }

            @Override
            protected void saveCallResult(User user) {
                database.userDao().insert(user);
            }
        }.asLiveData();
    }

    /**
     * Saving only inserts, so users stored earlier for this office stay in the database even if
     * the server no longer returns them.
     */
    public LiveData<Resource<List<User>>> getOfficeUsers(final int officeId) {
        return new NetworkBoundResource<List<User>, List<User>>(appExecutors) {
            @Override
            protected LiveData<List<User>> loadFromDb() {
                return database.userDao().getOfficeUsers(officeId);
            }

            @Override
            protected boolean shouldFetch(List<User> data) {
                return data == null ||
                        data.isEmpty() ||
                        rateLimiter.shouldFetch("office_users_" + officeId);
            }

            @Override
            protected LiveData<ApiResponse<List<User>>> createCall() {
                return webService.getOfficeUsers(officeId);
            }

            @Override
            protected void saveCallResult(List<User> items) {
                database.userDao().insert(items);
            }
        }.asLiveData();
    }

    /**
     * The server answers with UserBoarding pairs, which are split into Ride and Boarding rows and
     * read back through the passenger-with-rides relation.
     */
    public LiveData<Resource<PassengerWithRides>> getPassengerWithRides(int passengerId) {
        return new NetworkBoundResource<PassengerWithRides, List<UserBoarding>>(appExecutors) {
            @Override
            protected LiveData<PassengerWithRides> loadFromDb() {
                return database.userDao().getPassengerWithRides(passengerId);
            }

            @Override
            protected boolean shouldFetch(PassengerWithRides data) {
                // Also fetches when the passenger exists locally but has no rides yet.
                return data == null ||
                        data.rides == null ||
                        data.rides.isEmpty() ||
                        rateLimiter.shouldFetch("boardings_user_" + passengerId);
            }

            @Override
            protected LiveData<ApiResponse<List<UserBoarding>>> createCall() {
                return webService.getUserBoardings(passengerId);
            }

            @Override
            protected void saveCallResult(final List<UserBoarding> items) {
                final List<Ride> rides = new ArrayList<>();
                final List<Boarding> boardings = new ArrayList<>();

                // Each item yields one ride and one boarding, so both lists end with the same size
                // and order.
                for (UserBoarding item : items) {
                    rides.add(item.getRide());
                    boardings.add(item.getBoarding());
                }

                // Rides are written first; the passenger's old boardings are then deleted before
                // the new ones go in, so boardings the server dropped disappear locally, all
                // rolled back together on failure.
                database.runInTransaction(() -> {
                    database.rideDao().insert(rides);

                    database.boardingDao().deletePassengerBoardings(passengerId);
                    database.boardingDao().insert(boardings);
                });
            }
        }.asLiveData();
    }
}
