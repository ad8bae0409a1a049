/*
 * Reads drivers as LiveData, mostly joined with their user details. Office drivers are found by
 * loading the office's users with their driver details and keeping only the users that have a
 * driver. Drivers available for a ride are found in two steps: first the AvailableDriversForRide
 * row for the ride and fleet manager, then the non-deleted drivers whose ids that row lists.
 */
package com.branorix.vehiclerequest.db;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.branorix.vehiclerequest.domain.model.AvailableDriversForRide;
import com.branorix.vehiclerequest.domain.model.Driver;
import com.branorix.vehiclerequest.domain.model.relationship.DriverWithRides;
import com.branorix.vehiclerequest.domain.model.relationship.DriverWithUserDetails;
import com.branorix.vehiclerequest.domain.model.relationship.UserWithDriverDetails;
import com.branorix.vehiclerequest.util.AbsentLiveData;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class DriverDao extends BaseDao<Driver> {

    /** DRIVERS OF AN OFFICE **/

    public LiveData<List<DriverWithUserDetails>>getOfficeDrivers(int officeId){
        // Runs on each emission of the office user list. A null list yields an empty result, and
        // users without a driver record are dropped. For example, three users with one lacking a
        // driver give two entries.
        return Transformations.map(_getOfficeUsers(officeId), usersWithDriver -> {
            List<DriverWithUserDetails> drivers = new ArrayList<>();
            if(usersWithDriver != null){
                for(UserWithDriverDetails userWithDriver : usersWithDriver){
                    if(userWithDriver.driver != null){
                        DriverWithUserDetails driverWithUserDetails = new DriverWithUserDetails();
                        driverWithUserDetails.driver = userWithDriver.driver;
                        driverWithUserDetails.user = userWithDriver.user;

                        drivers.add(driverWithUserDetails);
                    }
                }
            }
            return drivers;
        });
    }

    /**
     * Runs in a transaction so each user and its related driver details are read from one
     * consistent state.
     */
    @Transaction
    @Query("SELECT * FROM User WHERE officeId = :officeId")
    protected abstract LiveData<List<UserWithDriverDetails>> _getOfficeUsers(int officeId);

    @Transaction
    @Query("SELECT * FROM Driver WHERE driverId = :driverId")
    public abstract LiveData<DriverWithRides> getDriverWithRides(int driverId);

    /** AVAILABLE DRIVERS BY RIDE ID **/

    public LiveData<List<DriverWithUserDetails>> getAvailableForRide(int rideId, int fleetManagerId){
        // switchMap drops the previous driver query whenever a new AvailableDriversForRide value
        // arrives. A missing row or an empty id list goes to AbsentLiveData, so _getDrivers never
        // runs with an empty IN list.
        return Transformations.switchMap(_getAvailableForRide(rideId, fleetManagerId), availableDriversForRide -> {
            if(availableDriversForRide != null && availableDriversForRide.getDriverIds() != null &&
                    !availableDriversForRide.getDriverIds().isEmpty()) {
                return _getDrivers(availableDriversForRide.getDriverIds());
            } else {
                return AbsentLiveData.create();
            }
        });
    }

    @Transaction
    @Query("SELECT * FROM AvailableDriversForRide WHERE rideId = :rideId AND fleetManagerId = :fleetManagerId")
    abstract LiveData<AvailableDriversForRide> _getAvailableForRide(int rideId, int fleetManagerId);

    /**
     * Rows with a nonzero deleted flag are excluded even when their id is listed as available.
     */
    @Transaction
    @Query("SELECT * FROM Driver WHERE driverId IN (:driverIds) AND deleted = 0")
    abstract LiveData<List<DriverWithUserDetails>> _getDrivers(List<Integer> driverIds);

    /** NON RELATED QUERIES **/

    @Transaction
    @Query("SELECT * FROM Driver WHERE deleted = 0")
    public abstract LiveData<List<DriverWithUserDetails>> getAll();

    /**
     * Unlike getAll, this lookup does not filter on deleted, so it also returns drivers marked
     * deleted.
     */
    @Transaction
    @Query("SELECT * FROM Driver WHERE driverId = :driverId")
    public abstract LiveData<DriverWithUserDetails> findById(int driverId);
}
