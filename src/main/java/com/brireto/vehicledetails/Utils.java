/*
 * Shared constants for the app: service addresses, ad placement identifiers, an intent extra key,
 * user-facing messages and the twelve labels for a vehicle record. It also has helpers that load
 * Roboto fonts from the app's assets.
 */
package com.brireto.vehicledetails;

import android.content.Context;
import android.graphics.Typeface;

public class Utils {

    /**
     * 1000 * 60 * 2 evaluates to 120000.
     */
    public static final int SERVER_TIMEOUT = 1000 * 60 * 2;
    public static final String BASE_URL = "https://brireto.gov.in/rcdlstatus/?pur_cd=102";
    public static final String SUB_URL = "https://brireto.gov.in/rcdlstatus/vahan/rcDlHome.xhtml";
    public static final String AdmobInter = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public static final String AdmobBanner = "YOUR_ADMOB_BANNER_UNIT_ID";

    /**
     * Extra key under which OwnerInfoActivity reads its VehicleTable list.
     */
    public static final String BUNDLE_REG_LIST = "reg";
    public static final String ROBOT_BOLD = "Roboto-Bold_0.ttf";
    public static final String ROBOT_MEDIUM = "Roboto-Medium_0.ttf";

    public static final String EMPTY = "Please enter registration number";
    public static final String EMPTY_LIST = "Empty history List";
    public static final String PLEASE_WAIT = "Please wait...";
    public static final String REG_NOT_EXIT = "Registration No. does not exist!!!";
    public static final String VALID_REGISTRATION = "Enter valid registration number.";
    public static final String SERVER_DOWN = "server is down or internet please try again";
    public static final String RESULT_NOT_FOUND = "Result not found.";
    public static final String CONNECT = "Please check internet connection.";
    public static final String VEHICLE_INFO = "For information of other vehicles, download Vehicle info app. ";
    public static final String fbBanner = "YOUR_FB_BANNER_PLACEMENT_ID";
    public static final String fbInter = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static final String fbnative = "YOUR_FB_NATIVE_PLACEMENT_ID";

    /**
     * OwnerInfoActivity.listVehicle pairs these labels by index with its own value array, so their
     * order and count must stay in step with that array.
     */
    public static final String[] VEHICLE_TITLE = new String[]{
            "Registration No.", "Chassis No.", "Engine No.",
            "FitUpto", "Fuel Type", "Insurance Upto",
            "Maker Name", "Owner Name", "Registration Date",
            "Rto Name", "Vehicle Class", "Fuel Norms",
    };

    /**
     * Creates a new Typeface on every call; the named file must exist in assets, otherwise
     * createFromAsset fails.
     */
    public static Typeface setRobotBold(Context mContext) {
        return Typeface.createFromAsset(mContext.getAssets(), ROBOT_BOLD);
    }

    public static Typeface setRobotMedium(Context mContext) {
        return Typeface.createFromAsset(mContext.getAssets(), ROBOT_MEDIUM);
    }
}
