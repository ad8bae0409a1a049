/*
 * Room entity for a logbook entry tied to a ride through rideId. It records the mileage at
 * departure and at arrival, a fuel volume, a free comment and a date.
 */
package com.branorix.vehiclerequest.domain.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity
public class Logbook {
    @PrimaryKey
    private int id;
    /**
     * This is a plain int with no foreign key declared, so nothing here ties it to an existing
     * Ride row.
     */
    private int rideId;
    /**
     * The departure and arrival mileages are whole numbers, stored independently of each other.
     */
    private int departureMileage;
    private int arrivalMileage;
    private int fuelVolume;
    private String comment;
    private Date date;

    public Logbook() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRideId() {
        return rideId;
    }

    public void setRideId(int rideId) {
        this.rideId = rideId;
    }

    public int getDepartureMileage() {
        return departureMileage;
    }

    public void setDepartureMileage(int departureMileage) {
        this.departureMileage = departureMileage;
    }

    public int getArrivalMileage() {
        return arrivalMileage;
    }

    public void setArrivalMileage(int arrivalMileage) {
        this.arrivalMileage = arrivalMileage;
    }

    public int getFuelVolume() {
        return fuelVolume;
    }

    public void setFuelVolume(int fuelVolume) {
        this.fuelVolume = fuelVolume;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
