package com.brireto.vehicledetails;

import android.app.Application;

import com.brireto.vehicledetails.openad.AppOpenManager;

/**
 * The app's Application: it starts the app-open ad, shown each time the app comes to the
 * foreground.
 */
public class VehicleDetailsApp extends Application {
    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
