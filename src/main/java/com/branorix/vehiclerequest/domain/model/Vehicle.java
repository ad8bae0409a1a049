/*
 * Room entity for a vehicle with a brand, model, registration number and an optional office.
 * toString gives the label that the vehicle spinner in RideValidationActivity shows through its
 * ArrayAdapter.
 */
package com.branorix.vehiclerequest.domain.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Vehicle {
    @PrimaryKey
    private int id;
    private String brand;
    private String model;
    private String registrationNumber;
    /**
     * The office is boxed so a vehicle need not belong to one.
     */
    private Integer officeId;

    public Vehicle() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public Integer getOfficeId() {
        return officeId;
    }

    public void setOfficeId(Integer officeId) {
        this.officeId = officeId;
    }

    /**
     * Brand, model and registration number, e.g. "Toyota Hilux (AB-123-CD)".
     */
    @Override
    public String toString() {
        // String concatenation turns a null part into the text "null". For example, a missing
        // model gives "Toyota null (AB-123-CD)".
        return brand + " " + model + " (" + registrationNumber + ")";
    }
}
