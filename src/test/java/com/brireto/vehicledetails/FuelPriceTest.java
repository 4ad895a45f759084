package com.brireto.vehicledetails;

import static com.brireto.vehicledetails.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServers;

/** Job 10: the fuel price screen, against the cases API's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FuelPriceTest {

    private static fuel_price open(HttpServer server) {
        System.setProperty("fuel_price.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        MainActivity launcher = Screens.launcher();
        tap(launcher, R.id.btn_fuel_price);
        return Screens.next(launcher, fuel_price.class);
    }

    @Test
    public void showsTheAnswerToItsQuery() throws Exception {
        HttpServer server = StubServers.cases(0);
        try {
            open(server);
            assertEquals("{\"country\":\"India\",\"date\":\"04/07/2020\",\"confirmed\":648315,"
                    + "\"deaths\":18655,\"recovered\":394227}", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void opensWithTheServerStopped() throws Exception {
        HttpServer server = StubServers.cases(0);
        server.stop(0);
        assertFalse(open(server).isFinishing());
        assertNull(ShadowToast.getLatestToast());
    }
}
