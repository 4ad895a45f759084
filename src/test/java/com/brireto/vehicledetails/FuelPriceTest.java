/*
 * Drives the fuel price screen from the launcher against a local HTTP server and checks the toast
 * it shows. The open method sets the fuel_price.url system property to the server's port before
 * tapping the launcher's button. One test expects the server's answer verbatim. One holds the
 * answer back until the screen has opened. One stops the server first and expects no toast.
 */
package com.brireto.vehicledetails;

import static com.brireto.vehicledetails.Screens.tap;
import static com.brireto.vehicledetails.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServers;

/** The fuel price screen, against the cases API's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FuelPriceTest {

    /**
     * Screens.next fails the test unless the launcher's started intent names fuel_price, then
     * builds the screen from that intent.
     */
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
            // waitFor keeps running main-thread work until a toast exists, failing after 20
            // seconds.
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("{\"country\":\"India\",\"date\":\"04/07/2020\",\"confirmed\":648315,"
                    + "\"deaths\":18655,\"recovered\":394227}", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void opensBeforeASlowAnswerComes() throws Exception {
        CountDownLatch answer = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try {
                // The server's handler thread blocks here, so no answer can arrive until the test
                // counts the latch down.
                answer.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            exchange.sendResponseHeaders(200, 2);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("{}".getBytes());
            }
        });
        server.start();
        try {
            open(server);
            // Released only after open has returned, so the screen must have come up while its
            // request was still unanswered.
            answer.countDown();
            waitFor(() -> "{}".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void opensWithTheServerStopped() throws Exception {
        HttpServer server = StubServers.cases(0);
        server.stop(0);
        assertFalse(open(server).isFinishing());
        // A second for the failed request to end off the main thread, then its queued main-thread
        // work runs; a failed request must show no toast.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getLatestToast());
    }
}
