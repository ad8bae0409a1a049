// Stands in for the app's REST backend (the endpoints of api/WebService that the repositories call).
package com.branorix.vehiclerequest.stubs.server;

import com.branorix.vehiclerequest.api.model.AuthResult;
import com.branorix.vehiclerequest.api.model.ChangePasswordRequest;
import com.branorix.vehiclerequest.api.model.Credentials;
import com.branorix.vehiclerequest.api.model.DriverExtended;
import com.branorix.vehiclerequest.api.model.RideBoarding;
import com.branorix.vehiclerequest.api.model.RideLanding;
import com.branorix.vehiclerequest.api.model.RideRequest;
import com.branorix.vehiclerequest.api.model.UserBoarding;
import com.branorix.vehiclerequest.di.IoC;
import com.branorix.vehiclerequest.domain.model.Boarding;
import com.branorix.vehiclerequest.domain.model.Driver;
import com.branorix.vehiclerequest.domain.model.FleetManager;
import com.branorix.vehiclerequest.domain.model.Landing;
import com.branorix.vehiclerequest.domain.model.Logbook;
import com.branorix.vehiclerequest.domain.model.Message;
import com.branorix.vehiclerequest.domain.model.Office;
import com.branorix.vehiclerequest.domain.model.Place;
import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.domain.model.User;
import com.branorix.vehiclerequest.domain.model.Vehicle;
import com.branorix.vehiclerequest.domain.model.relationship.FleetManagerOffice;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's REST backend: an in-memory server loaded from stubs/server/seed.json
 * (dates there are minutes from the start), speaking the JSON of the app's own model classes with
 * the date format of IoC. Failures answer a 4xx whose text body is the message the app shows.
 * Paths are relative to the project directory.
 */
public class BackendServer {
	static final String SEED = "stubs/server/seed.json";
	static final String STRINGS = "src/main/res/values/strings.xml";

	private final Gson gson = new GsonBuilder ( ).setDateFormat ( IoC.DATE_FORMAT ).create ( );
	private final HttpServer http;
	private final Seed s;

	/** The state, as the seed file holds it. */
	private static class Seed {
		List<User> users;
		Map<String, String> passwords;
		List<Driver> drivers;
		List<FleetManager> fleetManagers;
		List<FleetManagerOffice> fleetManagerOffices;
		List<Office> offices;
		List<Place> places;
		List<Vehicle> vehicles;
		List<Ride> rides;
		List<Boarding> boardings;
		List<Landing> landings;
		List<Logbook> logbooks;
		List<Message> messages;
	}

	private static class Failure extends RuntimeException {
		final int code;

		Failure ( int code, String message ) {
			super ( message );
			this.code = code;
		}
	}

	public BackendServer ( int port ) throws IOException {
		long start = new Date ( ).getTime ( );
		s = new GsonBuilder ( )
				.registerTypeAdapter ( Date.class, ( JsonDeserializer<Date> ) ( json, type, context ) ->
						new Date ( start + Math.round ( json.getAsDouble ( ) * 60000 ) ) )
				.create ( )
				.fromJson ( Files.readString ( Path.of ( SEED ) ), Seed.class );
		http = HttpServer.create ( new InetSocketAddress ( InetAddress.getLoopbackAddress ( ), port ), 0 );
		http.createContext ( "/", this::handle );
		http.start ( );
	}

	/** Starts the stand-in on the port of the app's base_url setting (for tests, in their JVM). */
	public static BackendServer start ( ) throws IOException {
		return new BackendServer ( defaultPort ( ) );
	}

	public void stop ( ) {
		http.stop ( 0 );
	}

	/** Usage: BackendServer [port]; the port defaults to the one of the app's base_url. */
	public static void main ( String[] args ) throws IOException {
		int port = args.length > 0 ? Integer.parseInt ( args[0] ) : defaultPort ( );
		new BackendServer ( port );
		System.out.println ( "Backend stand-in listening on http://localhost:" + port + "/ (Ctrl-C stops it)" );
	}

	static int defaultPort ( ) throws IOException {
		Matcher m = Pattern.compile ( "name=\"base_url\">([^<]+)<" ).matcher ( Files.readString ( Path.of ( STRINGS ) ) );
		if ( !m.find ( ) ) {
			throw new IOException ( "No base_url in " + STRINGS );
		}
		return URI.create ( m.group ( 1 ).trim ( ) ).getPort ( );
	}

	private void handle ( HttpExchange ex ) throws IOException {
		int code = 200;
		String text;
		try {
			String body = new String ( ex.getRequestBody ( ).readAllBytes ( ), StandardCharsets.UTF_8 );
			Object result = route ( ex.getRequestMethod ( ), ex.getRequestURI ( ), body );
			text = result == null ? null : gson.toJson ( result );
		} catch ( Failure f ) {
			code = f.code;
			text = f.getMessage ( );
		} catch ( JsonParseException | NullPointerException e ) {
			code = 400;
			text = "Bad request: " + e.getMessage ( );
		}
		byte[] bytes = text == null ? new byte[0] : text.getBytes ( StandardCharsets.UTF_8 );
		ex.getResponseHeaders ( ).set ( "Content-Type", ( code == 200 ? "application/json" : "text/plain" ) + "; charset=utf-8" );
		ex.sendResponseHeaders ( text == null ? 204 : code, text == null ? -1 : bytes.length );
		try ( OutputStream out = ex.getResponseBody ( ) ) {
			out.write ( bytes );
		}
	}

	/** Numeric path segments are the ids; the rest names the endpoint, e.g. "GET rides {} boardings". */
	private synchronized Object route ( String method, URI uri, String body ) {
		List<Integer> ids = new ArrayList<> ( );
		StringBuilder key = new StringBuilder ( method );
		for ( String segment : uri.getPath ( ).split ( "/" ) ) {
			if ( segment.matches ( "\\d{1,9}" ) ) {
				ids.add ( Integer.parseInt ( segment ) );
				key.append ( " {}" );
			} else if ( !segment.isEmpty ( ) ) {
				key.append ( ' ' ).append ( segment );
			}
		}
		int id = ids.isEmpty ( ) ? 0 : ids.get ( 0 );
		switch ( key.toString ( ) ) {
			case "POST auth":
				Credentials c = gson.fromJson ( body, Credentials.class );
				return login ( c.login, c.password, c.profile );
			case "POST auth change-password":
				ChangePasswordRequest cp = gson.fromJson ( body, ChangePasswordRequest.class );
				AuthResult result = login ( cp.login, cp.oldPassword, cp.profile );
				if ( cp.newPassword == null || cp.newPassword.isEmpty ( ) ) {
					throw new Failure ( 400, "New password missing" );
				}
				s.passwords.put ( cp.login, cp.newPassword );
				return result;
			case "GET users":
				return s.users;
			case "GET users {}":
				return user ( id );
			case "GET users {} messages":
				user ( id );
				return filter ( s.messages, m -> m.getUserId ( ) == id );
			case "GET users {} boardings":
				user ( id );
				return filter ( s.boardings, b -> b.getPassengerId ( ) == id ).stream ( ).map ( b -> {
					UserBoarding ub = new UserBoarding ( );
					ub.ride = ride ( b.getRideId ( ) );
					ub.boarding = b;
					return ub;
				} ).collect ( Collectors.toList ( ) );
			case "GET drivers":
				return extended ( s.drivers );
			case "GET drivers {}":
				return extended ( List.of ( driver ( id ) ) ).get ( 0 );
			case "GET drivers {} rides":
				driver ( id );
				return filter ( s.rides, r -> r.getDriverId ( ) != null && r.getDriverId ( ) == id );
			case "GET fleet-managers {} rides":
				Set<Integer> managed = managedOffices ( id );
				return filter ( s.rides, r -> managed.contains ( r.getOfficeId ( ) ) );
			case "GET fleet-managers {} drivers":
				Ride forDrivers = ride ( rideIdParam ( uri ) );
				Set<Integer> driverOffices = managedOffices ( id );
				return extended ( filter ( s.drivers, d -> !d.isDeleted ( )
						&& driverOffices.contains ( user ( d.getDriverId ( ) ).getOfficeId ( ) )
						&& !held ( forDrivers, r -> r.getDriverId ( ) != null && r.getDriverId ( ) == d.getDriverId ( ) ) ) );
			case "GET fleet-managers {} vehicles":
				Ride forVehicles = ride ( rideIdParam ( uri ) );
				Set<Integer> vehicleOffices = managedOffices ( id );
				return filter ( s.vehicles, v -> vehicleOffices.contains ( v.getOfficeId ( ) )
						&& !held ( forVehicles, r -> r.getVehicleId ( ) != null && r.getVehicleId ( ) == v.getId ( ) ) );
			case "GET places":
				return s.places;
			case "GET offices":
				return s.offices;
			case "GET offices {}":
				return find ( s.offices, o -> o.getId ( ) == id, "Office " + id );
			case "GET offices {} users":
				find ( s.offices, o -> o.getId ( ) == id, "Office " + id );
				return filter ( s.users, u -> u.getOfficeId ( ) != null && u.getOfficeId ( ) == id );
			case "GET offices {} drivers":
				find ( s.offices, o -> o.getId ( ) == id, "Office " + id );
				return extended ( filter ( s.drivers, d -> Integer.valueOf ( id ).equals ( user ( d.getDriverId ( ) ).getOfficeId ( ) ) ) );
			case "GET offices {} vehicles":
				find ( s.offices, o -> o.getId ( ) == id, "Office " + id );
				return filter ( s.vehicles, v -> v.getOfficeId ( ) != null && v.getOfficeId ( ) == id );
			case "GET vehicles":
				return s.vehicles;
			case "GET vehicles {}":
				return find ( s.vehicles, v -> v.getId ( ) == id, "Vehicle " + id );
			case "GET messages {}":
				Message message = find ( s.messages, m -> m.getId ( ) == id, "Message " + id );
				if ( message.getReadDate ( ) == null ) {
					message.setReadDate ( new Date ( ) );
				}
				return message;
			case "GET rides {}":
				return ride ( id );
			case "GET rides {} boardings":
				ride ( id );
				return filter ( s.boardings, b -> b.getRideId ( ) == id ).stream ( ).map ( b -> {
					RideBoarding rb = new RideBoarding ( );
					rb.user = user ( b.getPassengerId ( ) );
					rb.boarding = b;
					return rb;
				} ).collect ( Collectors.toList ( ) );
			case "GET rides {} landings":
				ride ( id );
				return filter ( s.landings, l -> l.getRideId ( ) == id ).stream ( ).map ( l -> {
					RideLanding rl = new RideLanding ( );
					rl.user = user ( l.getPassengerId ( ) );
					rl.landing = l;
					return rl;
				} ).collect ( Collectors.toList ( ) );
			case "GET rides {} logbook":
				ride ( id );
				return find ( s.logbooks, l -> l.getRideId ( ) == id, "Logbook of ride " + id );
			case "POST rides":
				RideRequest request = gson.fromJson ( body, RideRequest.class );
				Ride created = request.ride;
				created.setId ( s.rides.stream ( ).mapToInt ( Ride::getId ).max ( ).orElse ( 0 ) + 1 );
				addBoardings ( created.getId ( ), request.passengerIds );
				s.rides.add ( created );
				return created;
			case "PUT rides {}":
				Ride ride = gson.fromJson ( body, Ride.class );
				ride.setId ( id );
				s.rides.set ( s.rides.indexOf ( ride ( id ) ), ride );
				if ( "Validated".equals ( ride.getStatus ( ) ) && filter ( s.logbooks, l -> l.getRideId ( ) == id ).isEmpty ( ) ) {
					Logbook logbook = new Logbook ( );
					logbook.setId ( s.logbooks.stream ( ).mapToInt ( Logbook::getId ).max ( ).orElse ( 0 ) + 1 );
					logbook.setRideId ( id );
					s.logbooks.add ( logbook );
				}
				return null;
			case "PUT rides {} logbook":
				ride ( id );
				Logbook logbook = gson.fromJson ( body, Logbook.class );
				logbook.setRideId ( id );
				s.logbooks.removeIf ( l -> l.getRideId ( ) == id );
				s.logbooks.add ( logbook );
				return null;
			case "PUT rides {} boardings {}":
				Boarding boarding = gson.fromJson ( body, Boarding.class );
				boarding.setRideId ( ride ( id ).getId ( ) );
				boarding.setPassengerId ( user ( ids.get ( 1 ) ).getId ( ) );
				s.boardings.removeIf ( b -> b.getRideId ( ) == id && b.getPassengerId ( ) == ids.get ( 1 ) );
				s.boardings.add ( boarding );
				return null;
			case "PUT rides {} landings {}":
				Landing landing = gson.fromJson ( body, Landing.class );
				landing.setRideId ( ride ( id ).getId ( ) );
				landing.setPassengerId ( user ( ids.get ( 1 ) ).getId ( ) );
				s.landings.removeIf ( l -> l.getRideId ( ) == id && l.getPassengerId ( ) == ids.get ( 1 ) );
				s.landings.add ( landing );
				return null;
			case "POST rides {} boardings-bulk":
				ride ( id );
				addBoardings ( id, Arrays.stream ( gson.fromJson ( body, Boarding[].class ) )
						.map ( Boarding::getPassengerId ).collect ( Collectors.toList ( ) ) );
				return null;
			case "POST rides {} boarding-with-credentials":
				Boarding boarded = passengerBoarding ( id, gson.fromJson ( body, Credentials.class ) );
				boarded.setDone ( true );
				boarded.setDate ( new Date ( ) );
				return null;
			case "POST rides {} landing-with-credentials":
				Boarding aboard = passengerBoarding ( id, gson.fromJson ( body, Credentials.class ) );
				s.landings.removeIf ( l -> l.getRideId ( ) == id && l.getPassengerId ( ) == aboard.getPassengerId ( ) );
				Landing landed = new Landing ( );
				landed.setRideId ( id );
				landed.setPassengerId ( aboard.getPassengerId ( ) );
				landed.setDone ( true );
				landed.setDate ( new Date ( ) );
				s.landings.add ( landed );
				return null;
			case "POST rides {} merge-with {}":
				Ride source = ride ( ids.get ( 1 ) );
				ride ( id );
				if ( source.getId ( ) == id ) {
					throw new Failure ( 409, "A ride cannot be merged with itself" );
				}
				addBoardings ( id, filter ( s.boardings, b -> b.getRideId ( ) == source.getId ( ) ).stream ( )
						.map ( Boarding::getPassengerId ).collect ( Collectors.toList ( ) ) );
				source.setStatus ( "Merged" );
				return null;
			default:
				throw new Failure ( 404, "No endpoint " + method + " " + uri.getPath ( ) );
		}
	}

	private AuthResult login ( String login, String password, String profile ) {
		for ( User user : s.users ) {
			if ( login != null && login.equals ( user.getLogin ( ) ) && password != null
					&& password.equals ( s.passwords.get ( login ) ) && user.getRole ( ).equals ( profile ) ) {
				AuthResult result = new AuthResult ( );
				result.user = user;
				result.token = UUID.randomUUID ( ).toString ( );
				return result;
			}
		}
		throw new Failure ( 401, "Wrong login, password or profile" );
	}

	/** The boarding on ride rideId of the user these credentials name. */
	private Boarding passengerBoarding ( int rideId, Credentials c ) {
		ride ( rideId );
		List<User> users = filter ( s.users, u -> u.getLogin ( ).equals ( c.login ) && c.password != null
				&& c.password.equals ( s.passwords.get ( c.login ) ) );
		if ( users.isEmpty ( ) ) {
			throw new Failure ( 401, "Wrong login or password" );
		}
		List<Boarding> boardings = filter ( s.boardings, b -> b.getRideId ( ) == rideId && b.getPassengerId ( ) == users.get ( 0 ).getId ( ) );
		if ( boardings.isEmpty ( ) ) {
			throw new Failure ( 404, users.get ( 0 ).getName ( ) + " is not a passenger of ride " + rideId );
		}
		return boardings.get ( 0 );
	}

	/** One boarding, not done, per passenger that ride rideId does not have yet. */
	private void addBoardings ( int rideId, List<Integer> passengerIds ) {
		for ( int passengerId : passengerIds ) {
			user ( passengerId );
		}
		for ( int passengerId : passengerIds ) {
			if ( filter ( s.boardings, b -> b.getRideId ( ) == rideId && b.getPassengerId ( ) == passengerId ).isEmpty ( ) ) {
				Boarding boarding = new Boarding ( );
				boarding.setRideId ( rideId );
				boarding.setPassengerId ( passengerId );
				s.boardings.add ( boarding );
			}
		}
	}

	/** Whether another "Validated" ride matching the test overlaps ride's time. */
	private boolean held ( Ride ride, Predicate<Ride> test ) {
		return s.rides.stream ( ).anyMatch ( r -> r.getId ( ) != ride.getId ( ) && "Validated".equals ( r.getStatus ( ) )
				&& test.test ( r ) && r.getDepartureDate ( ).before ( ride.getArrivalDate ( ) )
				&& ride.getDepartureDate ( ).before ( r.getArrivalDate ( ) ) );
	}

	private Set<Integer> managedOffices ( int fleetManagerId ) {
		find ( s.fleetManagers, f -> f.getUserId ( ) == fleetManagerId, "Fleet manager " + fleetManagerId );
		return s.fleetManagerOffices.stream ( ).filter ( f -> f.getFleetManagerId ( ) == fleetManagerId )
				.map ( FleetManagerOffice::getOfficeId ).collect ( Collectors.toSet ( ) );
	}

	private List<DriverExtended> extended ( List<Driver> drivers ) {
		return drivers.stream ( ).map ( d -> {
			DriverExtended e = new DriverExtended ( );
			e.driver = d;
			e.user = user ( d.getDriverId ( ) );
			e.userId = d.getDriverId ( );
			return e;
		} ).collect ( Collectors.toList ( ) );
	}

	private int rideIdParam ( URI uri ) {
		Matcher m = Pattern.compile ( "(?:^|&)rideId=(\\d{1,9})" ).matcher ( String.valueOf ( uri.getQuery ( ) ) );
		if ( !m.find ( ) ) {
			throw new Failure ( 400, "rideId missing" );
		}
		return Integer.parseInt ( m.group ( 1 ) );
	}

	private User user ( int id ) {
		return find ( s.users, u -> u.getId ( ) == id, "User " + id );
	}

	private Driver driver ( int id ) {
		return find ( s.drivers, d -> d.getDriverId ( ) == id, "Driver " + id );
	}

	private Ride ride ( int id ) {
		return find ( s.rides, r -> r.getId ( ) == id, "Ride " + id );
	}

	private static <T> List<T> filter ( Collection<T> items, Predicate<T> test ) {
		return items.stream ( ).filter ( test ).collect ( Collectors.toList ( ) );
	}

	/** The first match; none gives 404 "<what> not found". */
	private static <T> T find ( Collection<T> items, Predicate<T> test, String what ) {
		for ( T item : items ) {
			if ( test.test ( item ) ) {
				return item;
			}
		}
		throw new Failure ( 404, what + " not found" );
	}
}
