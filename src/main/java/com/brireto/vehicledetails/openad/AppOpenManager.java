/*
 * Holds at most one loaded app-open ad and the activity most recently started or resumed. Each
 * foreground start of the process either shows the held ad on that activity and drops it, or
 * starts a load. The load's callback only stores the ad, for a later start.
 */
package com.brireto.vehicledetails.openad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad each time the app comes to the foreground (AppOpenManager_LifecycleAdapter
 * calls onStart on each ON_START of the process), or asks for one when none is loaded.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    private static final String AD_UNIT_ID = "YOUR_ADMOB_APP_OPEN_UNIT_ID";

    private final Application myApplication;
    private AppOpenAd appOpenAd;
    private Activity currentActivity;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        // Both registrations happen in the constructor, so the manager starts tracking activities
        // and process starts as soon as it is created.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Both are needed: show takes an activity. With no ad, or no live activity, a load starts
        // instead.
        if (appOpenAd != null && currentActivity != null) {
            appOpenAd.show(currentActivity);
            // The ad is dropped after showing so it is never shown twice; no load starts on this
            // path, so the next start loads one.
            appOpenAd = null;
        } else {
            fetchAd();
        }
    }

    public void fetchAd() {
        Log.d(LOG_TAG, "Requesting an app-open ad");
        AppOpenAd.load(myApplication, AD_UNIT_ID, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        // Only stores the ad; it appears at the following start, not when the load
                        // completes.
                        appOpenAd = ad;
                    }
                });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the tracked one, so an older activity ending
        // leaves a newer one in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
