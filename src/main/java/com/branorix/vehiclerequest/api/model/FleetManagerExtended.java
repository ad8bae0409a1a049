/*
 * A fleet manager record paired with its user record, with public fields and an empty constructor.
 */
package com.branorix.vehiclerequest.api.model;

import com.branorix.vehiclerequest.domain.model.FleetManager;
import com.branorix.vehiclerequest.domain.model.User;

public class FleetManagerExtended {
	public FleetManager fleetManager;
	public User user;

	public FleetManagerExtended ( ) {
	}
}
