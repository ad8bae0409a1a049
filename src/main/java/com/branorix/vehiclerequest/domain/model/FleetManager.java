/*
 * Room entity that marks a user as a fleet manager, keyed by that user's id and carrying an active
 * flag.
 */
package com.branorix.vehiclerequest.domain.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A fleet manager; userId is the id of its user.
 */
@Entity
public class FleetManager {
    @PrimaryKey
    private int userId;
    private boolean isActive;

    public FleetManager() {
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }
}
