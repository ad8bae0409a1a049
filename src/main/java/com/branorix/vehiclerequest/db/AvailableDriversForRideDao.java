/*
 * Data-access type for AvailableDriversForRide rows, with BaseDao's operations only.
 */
package com.branorix.vehiclerequest.db;

import com.branorix.vehiclerequest.domain.model.AvailableDriversForRide;

public abstract class AvailableDriversForRideDao extends BaseDao<AvailableDriversForRide> {
}
