package com.branorix.vehiclerequest.api.model;

import com.branorix.vehiclerequest.domain.model.Landing;
import com.branorix.vehiclerequest.domain.model.User;

/**
 * One passenger of a ride with their landing.
 */
public class RideLanding {
	public User user;
	public Landing landing;

	public RideLanding ( ) {
	}

	public User getUser ( ) {
		return user;
	}

	public Landing getLanding ( ) {
		return landing;
	}
}
