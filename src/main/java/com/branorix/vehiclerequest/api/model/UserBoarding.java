package com.branorix.vehiclerequest.api.model;

import com.branorix.vehiclerequest.domain.model.Boarding;
import com.branorix.vehiclerequest.domain.model.Ride;

/**
 * One ride of a passenger with their boarding.
 */
public class UserBoarding {
	public Ride ride;
	public Boarding boarding;

	public UserBoarding ( ) {
	}

	public Ride getRide ( ) {
		return ride;
	}

	public Boarding getBoarding ( ) {
		return boarding;
	}
}
