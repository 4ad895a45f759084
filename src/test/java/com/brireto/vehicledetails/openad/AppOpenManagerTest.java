package com.brireto.vehicledetails.openad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import com.brireto.vehicledetails.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The app coming to the foreground asks for an app-open ad. Needs a JVM of its own. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @Test
    public void foregroundAsksForAnAppOpenAd() {
        // Created by the manifest's provider, as on a device: it starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.brireto.vehicledetails.androidx-startup");
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").isEmpty());
        Screens.launcher();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        assertEquals(1, ShadowLog.getLogsForTag("AppOpenManager").size());
        assertEquals("Requesting an app-open ad", ShadowLog.getLogsForTag("AppOpenManager").get(0).msg);
    }
}
