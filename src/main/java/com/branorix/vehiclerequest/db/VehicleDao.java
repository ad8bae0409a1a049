/*
 * Declares the Room reads for Vehicle rows (by id, by office or all at once) and a two-step lookup
 * from a ride and fleet manager to the vehicles offered for them; the writes come from
 * BaseDao<Vehicle>.
 */
package com.branorix.vehiclerequest.db;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.room.Dao;
import androidx.room.Query;

import com.branorix.vehiclerequest.domain.model.AvailableVehiclesForRide;
import com.branorix.vehiclerequest.domain.model.Vehicle;
import com.branorix.vehiclerequest.util.AbsentLiveData;

import java.util.List;

@Dao
public abstract class VehicleDao extends BaseDao<Vehicle> {
    @Query("SELECT * FROM Vehicle WHERE id = :id")
    public abstract LiveData<Vehicle> findById(int id);

    @Query("SELECT * FROM Vehicle")
    public abstract LiveData<List<Vehicle>> getAll();

    @Query("SELECT * FROM Vehicle WHERE officeId = :officeId")
    public abstract LiveData<List<Vehicle>> getOfficeVehicles(int officeId);

    /** AVAILABLE VEHICLES BY RIDE ID **/

    public LiveData<List<Vehicle>> getAvailableForRide(int rideId, int fleetManagerId) {
        // Each new id list starts a fresh vehicle query. Missing or empty ids return
        // AbsentLiveData.create() instead of running an IN () query.
        return Transformations.switchMap(_getAvailableForRide(rideId, fleetManagerId), availableVehiclesForRide -> {
            // The first check covers a ride and manager with no stored row, which arrives as null;
            // the list checks keep a null list away from _getVehicles, which would throw on it.
            if (availableVehiclesForRide != null && availableVehiclesForRide.getVehicleIds() != null &&
                    !availableVehiclesForRide.getVehicleIds().isEmpty()) {
                return _getVehicles(availableVehiclesForRide.getVehicleIds());
            } else {
                return AbsentLiveData.create();
            }
        });
    }

    /**
     * At most one row matches, since rideId and fleetManagerId form the entity's primary key; the
     * switchMap above reads only its vehicleIds.
     */
    @Query("SELECT * FROM AvailableVehiclesForRide WHERE rideId = :rideId AND fleetManagerId = :fleetManagerId")
    abstract LiveData<AvailableVehiclesForRide> _getAvailableForRide(int rideId, int fleetManagerId);

    @Query("SELECT * FROM Vehicle WHERE id IN (:vehicleIds)")
    abstract LiveData<List<Vehicle>> _getVehicles(List<Integer> vehicleIds);
}
