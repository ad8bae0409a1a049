/*
 * Declares the database entry point that hands out one data-access object per table or model, each
 * through its own abstract accessor. Callers reach every query and write in this package through
 * an instance of this class.
 */
package com.branorix.vehiclerequest.db;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract FleetManagerDao fleetManagerDao();

    public abstract UserDao userDao();

    public abstract VehicleDao vehicleDao();

    public abstract LogbookDao logbookDao();

    public abstract OfficeDao officeDao();

    public abstract FleetManagerOfficeDao fleetManagerOfficeDao();

    public abstract PlaceDao placeDao();

    public abstract DriverDao driverDao();

    public abstract RideDao rideDao();

    public abstract BoardingDao boardingDao();

    public abstract LandingDao landingDao();

    public abstract AvailableDriversForRideDao availableDriversForRideDao();

    public abstract AvailableVehiclesForRideDao availableVehiclesForRideDao();

    public abstract MessageDao messageDao();
}
