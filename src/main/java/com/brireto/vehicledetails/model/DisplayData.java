package com.brireto.vehicledetails.model;

/**
 * One shown detail of a vehicle: its title and its value.
 */
public class DisplayData {
    private String key;
    private String value;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
