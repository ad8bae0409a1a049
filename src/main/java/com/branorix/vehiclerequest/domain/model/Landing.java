/*
 * Room entity for one passenger and one ride, with a done flag and a date. It has the same shape
 * as Boarding, kept in its own table.
 */
package com.branorix.vehiclerequest.domain.model;

import androidx.room.Entity;

import java.util.Date;

/**
 * The composite key allows at most one row for each passenger and ride pair.
 */
@Entity(primaryKeys = {"passengerId", "rideId"})
public class Landing {
    private int passengerId;
    private int rideId;
    private boolean done;
    private Date date;

    public Landing() {
    }

    public int getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(int passengerId) {
        this.passengerId = passengerId;
    }

    public int getRideId() {
        return rideId;
    }

    public void setRideId(int rideId) {
        this.rideId = rideId;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
