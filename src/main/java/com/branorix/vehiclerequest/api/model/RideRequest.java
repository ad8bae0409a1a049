package com.branorix.vehiclerequest.api.model;

import com.branorix.vehiclerequest.domain.model.Ride;

import java.util.List;

/**
 * Body of a ride creation: the ride and the ids of its passengers.
 */
public class RideRequest {
	public Ride ride;
	public List<Integer> passengerIds;

	public RideRequest ( ) {
	}

	public void setRide ( Ride ride ) {
		this.ride = ride;
	}

	public void setPassengerIds ( List<Integer> passengerIds ) {
		this.passengerIds = passengerIds;
	}
}
