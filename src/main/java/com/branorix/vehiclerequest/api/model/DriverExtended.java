package com.branorix.vehiclerequest.api.model;

import com.branorix.vehiclerequest.domain.model.Driver;
import com.branorix.vehiclerequest.domain.model.User;

/**
 * A driver as the server sends it: the driver row, its user and the user's id.
 */
public class DriverExtended {
	public Driver driver;
	public User user;
	public int userId;

	public DriverExtended ( ) {
	}

	public Driver getDriver ( ) {
		return driver;
	}

	public User getUser ( ) {
		return user;
	}

	/**
	 * The user's id; when the reply carried none, the driver's id, which is the same.
	 */
	public int getUserId ( ) {
		if ( userId == 0 && driver != null ) {
			return driver.getDriverId ( );
		}
		return userId;
	}
}
