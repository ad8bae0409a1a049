/*
 * Room junction entity with one row per link between a fleet manager and an office.
 */
package com.branorix.vehiclerequest.domain.model.relationship;

import androidx.room.Entity;

/**
 * Links a fleet manager to an office it manages.
 */
@Entity(primaryKeys = {"fleetManagerId", "officeId"})
public class FleetManagerOffice {
    private int fleetManagerId;
    private int officeId;

    public FleetManagerOffice() {
    }

    public int getFleetManagerId() {
        return fleetManagerId;
    }

    public void setFleetManagerId(int fleetManagerId) {
        this.fleetManagerId = fleetManagerId;
    }

    public int getOfficeId() {
        return officeId;
    }

    public void setOfficeId(int officeId) {
        this.officeId = officeId;
    }
}
