/*
 * Retrofit contract for the vehicle request backend: each method maps an HTTP verb and a path
 * relative to the configured base URL, fills {…} placeholders from its @Path ints, appends @Query
 * values as query parameters and sends @Body objects through the configured converter. Every
 * method returns LiveData wrapping ApiResponse, so the Retrofit instance must register a call
 * adapter that produces LiveData; ApiResponse<Void> marks calls whose response body is not read.
 * Users, drivers, vehicles, offices and fleet managers are read-only here apart from updateUser,
 * while rides have create, update, boarding, landing, logbook and merge calls.
 */
package com.branorix.vehiclerequest.api;

import androidx.lifecycle.LiveData;

import com.branorix.vehiclerequest.api.model.AuthResult;
import com.branorix.vehiclerequest.api.model.ChangePasswordRequest;
import com.branorix.vehiclerequest.api.model.Credentials;
import com.branorix.vehiclerequest.api.model.DriverExtended;
import com.branorix.vehiclerequest.api.model.FleetManagerExtended;
import com.branorix.vehiclerequest.api.model.RideBoarding;
import com.branorix.vehiclerequest.api.model.RideLanding;
import com.branorix.vehiclerequest.api.model.RideRequest;
import com.branorix.vehiclerequest.api.model.UserBoarding;
import com.branorix.vehiclerequest.domain.model.Boarding;
import com.branorix.vehiclerequest.domain.model.FleetManager;
import com.branorix.vehiclerequest.domain.model.Landing;
import com.branorix.vehiclerequest.domain.model.Logbook;
import com.branorix.vehiclerequest.domain.model.Message;
import com.branorix.vehiclerequest.domain.model.Office;
import com.branorix.vehiclerequest.domain.model.Place;
import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.domain.model.User;
import com.branorix.vehiclerequest.domain.model.Vehicle;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WebService {
	@GET("users/{id}")
	LiveData<ApiResponse<User>> getUserById ( @Path("id") int id );

	@GET("users")
	LiveData<ApiResponse<List<User>>> getUsers ( );

	@PUT("users/{id}")
	LiveData<ApiResponse<Void>> updateUser ( @Path("id") int id, @Body User user );

	@GET("users/{id}/messages")
	LiveData<ApiResponse<List<Message>>> getUserMessages ( @Path("id") int id );

	@GET("users/{id}/rides")
	LiveData<ApiResponse<List<Ride>>> getUserRidesCreated ( @Path("id") int id );

	@GET("users/{id}/boardings")
	LiveData<ApiResponse<List<UserBoarding>>> getUserBoardings ( @Path("id") int id );

	@GET("drivers/{id}/rides")
	LiveData<ApiResponse<List<Ride>>> getDriverRides ( @Path("id") int id );

	/**
	 * id fills the fleet-manager path segment and rideId becomes a query parameter; for example
	 * (3, 7) requests fleet-managers/3/drivers?rideId=7.
	 */
	@GET("fleet-managers/{id}/drivers")
	LiveData<ApiResponse<List<DriverExtended>>> getDriversAvailableForRide ( @Path("id") int id, @Query("rideId") int rideId );

	@GET("drivers/{id}")
	LiveData<ApiResponse<DriverExtended>> getDriverById ( @Path("id") int id );

	@GET("drivers")
	LiveData<ApiResponse<List<DriverExtended>>> getDrivers ( );

	/**
	 * Same shape as the driver lookup: (3, 7) requests fleet-managers/3/vehicles?rideId=7.
	 */
	@GET("fleet-managers/{id}/vehicles")
	LiveData<ApiResponse<List<Vehicle>>> getVehiclesAvailableForRide ( @Path("id") int id, @Query("rideId") int rideId );

	@GET("places")
	LiveData<ApiResponse<List<Place>>> getPlaces ( );

	@GET("vehicles/{id}")
	LiveData<ApiResponse<Vehicle>> getVehicleById ( @Path("id") int id );

	@GET("vehicles/{id}/rides")
	LiveData<ApiResponse<List<Ride>>> getVehicleRides ( @Path("id") int id );

	@GET("vehicles")
	LiveData<ApiResponse<List<Vehicle>>> getVehicles ( );

	@GET("offices/{id}/vehicles")
	LiveData<ApiResponse<List<Vehicle>>> getOfficeVehicles ( @Path("id") int id );

	@GET("offices/{id}/drivers")
	LiveData<ApiResponse<List<DriverExtended>>> getOfficeDrivers ( @Path("id") int id );

	@GET("offices/{id}/users")
	LiveData<ApiResponse<List<User>>> getOfficeUsers ( @Path("id") int id );

	@GET("offices/{id}")
	LiveData<ApiResponse<Office>> getOfficeById ( @Path("id") int id );

	@GET("offices")
	LiveData<ApiResponse<List<Office>>> getOffices ( );

	/**
	 * The single lookup returns FleetManagerExtended, while the list call below returns plain
	 * FleetManager items.
	 */
	@GET("fleet-managers/{id}")
	LiveData<ApiResponse<FleetManagerExtended>> getFleetManagerById ( @Path("id") int id );

	@GET("fleet-managers")
	LiveData<ApiResponse<List<FleetManager>>> getFleetManagers ( );

	@GET("fleet-managers/{id}/rides")
	LiveData<ApiResponse<List<Ride>>> getFleetManagerRides ( @Path("id") int id );

	/**
	 * Login, profile and password travel in the body, and the AuthResult carries the user and
	 * token back.
	 */
	@POST("auth")
	LiveData<ApiResponse<AuthResult>> authenticate ( @Body Credentials credentials );

	/**
	 * Answers with the same AuthResult shape as authenticate.
	 */
	@POST("auth/change-password")
	LiveData<ApiResponse<AuthResult>> changePassword ( @Body ChangePasswordRequest request );

	@GET("messages/{id}")
	LiveData<ApiResponse<Message>> getMessage ( @Path("id") int id );

	@GET("rides")
	LiveData<ApiResponse<List<Ride>>> getRides ( );

	@GET("rides/{id}")
	LiveData<ApiResponse<Ride>> getRideById ( @Path("id") int id );

	/**
	 * Boardings and landings of one ride come back as RideBoarding and RideLanding, not the
	 * Boarding and Landing types sent in updates.
	 */
	@GET("rides/{id}/boardings")
	LiveData<ApiResponse<List<RideBoarding>>> getRideBoardings ( @Path("id") int id );

	@GET("rides/{id}/landings")
	LiveData<ApiResponse<List<RideLanding>>> getRideLandings ( @Path("id") int id );

	@GET("rides/{id}/logbook")
	LiveData<ApiResponse<Logbook>> getRideLogbook ( @Path("id") int id );

	/**
	 * Takes a RideRequest rather than a Ride, and answers with the created Ride.
	 */
	@POST("rides")
	LiveData<ApiResponse<Ride>> createRide ( @Body RideRequest request );

	@POST("rides/{id}/boardings")
	LiveData<ApiResponse<Void>> createBoarding ( @Path("id") int id, @Body Boarding boarding );

	/**
	 * Posts the whole passenger list in one request, where createBoarding posts a single Boarding.
	 */
	@POST("rides/{id}/boardings-bulk")
	LiveData<ApiResponse<Void>> rideAddPassengers ( @Path("id") int id, @Body List<Boarding> passengers );

	/**
	 * PUT replaces the logbook at the same path that getRideLogbook reads.
	 */
	@PUT("rides/{id}/logbook")
	LiveData<ApiResponse<Void>> updateRideLogbook ( @Path("id") int id, @Body Logbook logbook );

	@PUT("rides/{id}")
	LiveData<ApiResponse<Void>> updateRide ( @Path("id") int id, @Body Ride ride );

	/**
	 * Two path segments: (12, 4) targets rides/12/boardings/4, the boarding of user 4 on ride 12.
	 */
	@PUT("rides/{rideId}/boardings/{userId}")
	LiveData<ApiResponse<Void>> updateBoarding ( @Path("rideId") int rideId, @Path("userId") int userId, @Body Boarding boarding );

	/**
	 * As with updateBoarding, the passenger's id fills the {userId} segment.
	 */
	@PUT("rides/{rideId}/landings/{userId}")
	LiveData<ApiResponse<Void>> updateLanding ( @Path("rideId") int rideId, @Path("userId") int userId, @Body Landing landing );

	/**
	 * The passenger is identified by credentials in the body rather than by a user id in the path.
	 */
	@POST("rides/{id}/boarding-with-credentials")
	LiveData<ApiResponse<Void>> boardingWithCredentials ( @Path("id") int id, @Body Credentials userCredentials );

	/**
	 * The Java parameter rideId binds to {id}: rideMerge(5, 9) posts rides/5/merge-with/9 with no
	 * body.
	 */
	@POST("rides/{id}/merge-with/{sourceId}")
	LiveData<ApiResponse<Void>> rideMerge ( @Path("id") int rideId, @Path("sourceId") int sourceId );

	/**
	 * Same path as updateBoarding, sent as DELETE instead of PUT.
	 */
	@DELETE("rides/{rideId}/boardings/{userId}")
	LiveData<ApiResponse<Void>> deleteBoarding ( @Path("rideId") int rideId, @Path("userId") int userId );

	/**
	 * Credential counterpart of updateLanding, as boardingWithCredentials is of updateBoarding.
	 */
	@POST("rides/{id}/landing-with-credentials")
	LiveData<ApiResponse<Void>> landingWithCredentials ( @Path("id") int id, @Body Credentials userCredentials );
}
