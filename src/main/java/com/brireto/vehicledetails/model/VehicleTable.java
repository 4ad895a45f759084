/*
 * Wraps one array of strings that the getters read by fixed index. It travels between screens as a
 * Parcel that writes and rebuilds the whole array in its order.
 */
package com.brireto.vehicledetails.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One vehicle's details as the RC status site gives them, held in the order of
 * Utils.VEHICLE_TITLE, which the search reads them in.
 */
public class VehicleTable implements Parcelable {
    private final String[] values;

    public VehicleTable(String[] values) {
        // Keeps the given array itself. Entries are null where the site's answer lacked a title,
        // and the getters need at least twelve entries, since getFuelNorms reads index 11.
        this.values = values;
    }

    public String getRegNo() {
        return values[0];
    }

    public String getChassisNo() {
        return values[1];
    }

    public String getEngineNo() {
        return values[2];
    }

    public String getFitUpto() {
        return values[3];
    }

    public String getFuelType() {
        return values[4];
    }

    public String getInsuranceUpto() {
        return values[5];
    }

    public String getMakerName() {
        return values[6];
    }

    public String getOwnerName() {
        return values[7];
    }

    public String getRegDate() {
        return values[8];
    }

    public String getRtoName() {
        return values[9];
    }

    public String getVehicleClass() {
        return values[10];
    }

    public String getFuelNorms() {
        return values[11];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringArray and createStringArray keep the length, the order and any null entries,
        // so a vehicle rebuilt from the Parcel answers each getter as before.
        dest.writeStringArray(values);
    }

    public static final Creator<VehicleTable> CREATOR = new Creator<VehicleTable>() {
        @Override
        public VehicleTable createFromParcel(Parcel in) {
            return new VehicleTable(in.createStringArray());
        }

        @Override
        public VehicleTable[] newArray(int size) {
            return new VehicleTable[size];
        }
    };
}
