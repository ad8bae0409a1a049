package com.branorix.vehiclerequest.api.model;

import com.branorix.vehiclerequest.domain.model.Boarding;
import com.branorix.vehiclerequest.domain.model.User;

/**
 * One passenger of a ride with their boarding.
 */
public class RideBoarding {
	public User user;
	public Boarding boarding;

	public RideBoarding ( ) {
	}

	public User getUser ( ) {
		return user;
	}

	public Boarding getBoarding ( ) {
		return boarding;
	}
}
