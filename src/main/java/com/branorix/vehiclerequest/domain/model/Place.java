/*
 * Room entity for a place with an id and a name. toString returns the name, so an ArrayAdapter
 * shows the place by its name.
 */
package com.branorix.vehiclerequest.domain.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Shown by its name in spinners.
 */
@Entity
public class Place {
    @PrimaryKey
    private int id;
    private String name;

    public Place() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * This returns the raw name field, which is null when no name has been set.
     */
    @Override
    public String toString() {
        return name;
    }
}
