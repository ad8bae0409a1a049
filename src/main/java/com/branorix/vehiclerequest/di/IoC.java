/*
 * Builds the app's shared objects once and hands them out through static getters. init takes the
 * application context, then creates the executors, the Room database and the Retrofit web service,
 * and passes them to each repository, so all six repositories share one database, one set of
 * executors and one service. The getters only read static fields: before init runs they return
 * null, and a second call to init replaces every instance, the database included.
 */
package com.branorix.vehiclerequest.di;

import android.content.Context;

import androidx.room.Room;

import com.branorix.vehiclerequest.AppExecutors;
import com.branorix.vehiclerequest.PrefManager;
import com.branorix.vehiclerequest.R;
import com.branorix.vehiclerequest.api.LiveDataCallAdapterFactory;
import com.branorix.vehiclerequest.api.WebService;
import com.branorix.vehiclerequest.db.AppDatabase;
import com.branorix.vehiclerequest.repository.DriverRepository;
import com.branorix.vehiclerequest.repository.MessageRepository;
import com.branorix.vehiclerequest.repository.OfficeRepository;
import com.branorix.vehiclerequest.repository.RideRepository;
import com.branorix.vehiclerequest.repository.UserRepository;
import com.branorix.vehiclerequest.repository.VehicleRepository;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's single instances: executors, database, web service, session and one of each
 * repository. The Application builds them in onCreate with init.
 */
public class IoC {
	/**
	 * The one date format of the JSON exchanged with the backend (the stand-in server uses it too).
	 */
	public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

	/**
	 * Only the session and the repositories are kept here; the executors, database and web service
	 * stay reachable only through the repositories that received them.
	 */
	private static PrefManager prefManager;
	private static UserRepository userRepository;
	private static RideRepository rideRepository;
	private static OfficeRepository officeRepository;
	private static DriverRepository driverRepository;
	private static VehicleRepository vehicleRepository;
	private static MessageRepository messageRepository;

	public static void init ( Context context ) {
		// With the application context, these long-lived objects do not hold on to the caller,
		// which may be a shorter-lived Activity.
		Context app = context.getApplicationContext ( );
		AppExecutors appExecutors = new AppExecutors ( );
		AppDatabase database = Room.databaseBuilder ( app, AppDatabase.class, "vehicle-request.db" ).build ( );
		// The base URL is read from a string resource, and Gson reads and writes every Date field
		// using DATE_FORMAT.
		WebService webService = new Retrofit.Builder ( )
				.baseUrl ( app.getString ( R.string.base_url ) )
				.addCallAdapterFactory ( new LiveDataCallAdapterFactory ( ) )
				.addConverterFactory ( GsonConverterFactory.create ( new GsonBuilder ( ).setDateFormat ( DATE_FORMAT ).create ( ) ) )
				.build ( )
				.create ( WebService.class );
		prefManager = new PrefManager ( app );
		// The same PrefManager instance goes to UserRepository and to providePrefManager, so both
		// work on one session.
		userRepository = new UserRepository ( appExecutors, prefManager, database, webService );
		rideRepository = new RideRepository ( appExecutors, database, webService );
		officeRepository = new OfficeRepository ( appExecutors, database, webService );
		driverRepository = new DriverRepository ( appExecutors, database, webService );
		vehicleRepository = new VehicleRepository ( appExecutors, database, webService );
		messageRepository = new MessageRepository ( appExecutors, database, webService );
	}

	public static PrefManager providePrefManager ( ) {
		return prefManager;
	}

	/**
	 * Plain static getters: nothing is created lazily, so each one returns whatever the last init
	 * stored.
	 */
	public static class RepositoryProvider {
		public static UserRepository provideUserRepository ( ) {
			return userRepository;
		}

		public static RideRepository provideRideRepository ( ) {
			return rideRepository;
		}

		public static OfficeRepository provideOfficeRepository ( ) {
			return officeRepository;
		}

		public static DriverRepository provideDriverRepository ( ) {
			return driverRepository;
		}

		public static VehicleRepository provideVehicleRepository ( ) {
			return vehicleRepository;
		}

		public static MessageRepository provideMessageRepository ( ) {
			return messageRepository;
		}
	}
}
