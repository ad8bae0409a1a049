/*
 * Room entity for a ride request, passed between screens as a Serializable Intent extra. It holds
 * the route, departure and arrival dates, a status string and a tag list joined by commas. Its
 * links to office, requesting user, vehicle and driver are nullable and stay null until assigned.
 * addTag grows the tag text in place, and getDurationToString formats the time between the two
 * dates for display.
 */
package com.branorix.vehiclerequest.domain.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;

/**
 * A ride request. Travels in Intents and Bundles, hence Serializable.
 */
@Entity
public class Ride implements Serializable {
    /**
     * A fixed serial version makes serialization independent of a computed class hash.
     */
    private static final long serialVersionUID = 1L;

    @PrimaryKey
    private int id;
    private String title;
    private String type;
    private String from;
    private String to;
    private Date departureDate;
    private Date arrivalDate;
    private String tag;
    /**
     * Screens compare this by exact text, such as "Validated", "Pending" or "Canceled", so case
     * and spelling matter.
     */
    private String status;
    private String comment;
    /**
     * The links are boxed so each can be null: no office, user, vehicle or driver set yet.
     */
    private Integer officeId;
    private Integer userId;
    private Integer vehicleId;
    private Integer driverId;
    private Date requestDate;

    public Ride() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate;
    }

    public Date getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(Date arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Appends a tag; several tags are separated by ", ", e.g. "One way, Urgent".
     */
    public void addTag(String newTag) {
        // Null or empty tags are ignored, so no stray separator is ever added.
        if (newTag == null || newTag.isEmpty()) {
            return;
        }
        // A null or empty current tag is replaced rather than prefixed, so the result never starts
        // with ", ".
        tag = (tag == null || tag.isEmpty()) ? newTag : tag + ", " + newTag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Integer getOfficeId() {
        return officeId;
    }

    public void setOfficeId(Integer officeId) {
        this.officeId = officeId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    public Integer getDriverId() {
        return driverId;
    }

    public void setDriverId(Integer driverId) {
        this.driverId = driverId;
    }

    public Date getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(Date requestDate) {
        this.requestDate = requestDate;
    }

    /**
     * Time from departure to arrival, e.g. "45min", "2h 05min" or "1d 3h 00min"; "--" when a date
     * is missing or the arrival is before the departure.
     */
    public String getDurationToString() {
        // before() is strict, so equal dates pass this check and give "0min".
        if (departureDate == null || arrivalDate == null
                || arrivalDate.before(departureDate)) {
            return "--";
        }
        // Integer division drops leftover seconds; for example, 119999 ms gives 1 minute.
        long minutes = (arrivalDate.getTime() - departureDate.getTime()) / 60000;
        // For 1 day, 3 hours and 5 minutes, minutes is 1625. That gives days 1625/1440 = 1, hours
        // (1625/60)%24 = 27%24 = 3 and mins 1625%60 = 5.
        long days = minutes / (24 * 60);
        long hours = (minutes / 60) % 24;
        long mins = minutes % 60;
        if (days > 0) {
            // Locale.US keeps ASCII digits on any device locale, and %02d pads the minutes, so 5
            // prints as 05.
            return String.format(Locale.US, "%dd %dh %02dmin", days, hours, mins);
        }
        if (hours > 0) {
            return String.format(Locale.US, "%dh %02dmin", hours, mins);
        }
        // Under an hour the minutes are not padded, so the result reads like "5min".
        return mins + "min";
    }
}
