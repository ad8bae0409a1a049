/*
 * Data-access type for AvailableVehiclesForRide rows, inheriting BaseDao's null-filtering writes.
 */
package com.branorix.vehiclerequest.db;

import com.branorix.vehiclerequest.domain.model.AvailableVehiclesForRide;

public abstract class AvailableVehiclesForRideDao extends BaseDao<AvailableVehiclesForRide> {
}
