/*
 * Declares data access for FleetManagerOffice links and chains two abstract lookups: the office
 * links for a user id feed the ride query for those offices' ids.
 */
package com.branorix.vehiclerequest.db;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.branorix.vehiclerequest.domain.model.Ride;
import com.branorix.vehiclerequest.domain.model.relationship.FleetManagerOffice;
import com.branorix.vehiclerequest.util.AbsentLiveData;

import java.util.ArrayList;
import java.util.List;

public abstract class FleetManagerOfficeDao extends BaseDao<FleetManagerOffice> {
    abstract LiveData<List<FleetManagerOffice>> _getOfficeIds(int userId);

    abstract LiveData<List<Ride>> _getRidesOfOffices(List<Integer> officeIds);

    public abstract void deleteFleetManagerOffices(int userId);

    public LiveData<List<Ride>> getFleetManagerRides(int userId) {
        // switchMap reruns the ride lookup each time the office list emits and drops the previous
        // ride source. A null list yields AbsentLiveData.create(), while an empty list still
        // queries with no ids.
        return Transformations.switchMap(_getOfficeIds(userId), offices -> {
            if (offices == null) {
                return AbsentLiveData.create();
            } else {
                List<Integer> officeIds = new ArrayList<>();
                for (FleetManagerOffice office : offices) {
                    officeIds.add(office.getOfficeId());
                }
                return _getRidesOfOffices(officeIds);
            }
        });
    }
}
