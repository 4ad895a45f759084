/*
 * Drives the vehicle search from the launcher against a local RC status server that is started
 * before each test and stopped after it. The two rcstatus system properties point the search at
 * the server's /rcdlstatus/ path. The search method types a number into the registration field and
 * taps search. The tests cover a found number opening its details, an unknown number and a stopped
 * server reported by snackbar, input rejected before any request, and the screen each launcher
 * button starts.
 */
package com.brireto.vehicledetails;

import static com.brireto.vehicledetails.Screens.launcher;
import static com.brireto.vehicledetails.Screens.snackbar;
import static com.brireto.vehicledetails.Screens.tap;
import static com.brireto.vehicledetails.Screens.text;
import static com.brireto.vehicledetails.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.brireto.vehicledetails.Exam.ExamMainActivity;
import com.brireto.vehicledetails.Exam.Selecet_Language;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServers;

/** The launcher, and the vehicle search against the RC status stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server here.
     */
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServers.rcStatus(0);
        String site = "http://127.0.0.1:" + server.getAddress().getPort() + "/rcdlstatus/";
        System.setProperty("rcstatus.base_url", site + "?pur_cd=102");
        System.setProperty("rcstatus.sub_url", site + "vahan/rcDlHome.xhtml");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private MainActivity search(String regNo) {
        MainActivity launcher = launcher();
        ((EditText) launcher.findViewById(R.id.et_reg_no)).setText(regNo);
        tap(launcher, R.id.btn_search);
        return launcher;
    }

    @Test
    public void knownNumberOpensItsDetails() throws Exception {
        MainActivity launcher = search("gj 01 ab 1234");
        // Read right after the tap, while the request is still out.
        assertEquals(Utils.PLEASE_WAIT, shadowOf(launcher.progressDialog).getMessage());
        waitFor(() -> !launcher.progressDialog.isShowing());
        OwnerInfoActivity details = Screens.next(launcher, OwnerInfoActivity.class);
        // Typed as "gj 01 ab 1234", the number comes back upper-cased with its spaces gone.
        assertEquals("GJ01AB1234", details.getTitle().toString());
        assertEquals("RAMESH PATEL", text(details, R.id.ownernameValue));
        assertEquals("MARUTI SUZUKI INDIA LTD / SWIFT VXI", text(details, R.id.makemodelValue));
        assertEquals("05-Mar-2015", text(details, R.id.registrationdateValue));
        assertEquals(1, details.getIntent().getIntExtra("isFB", 0));
    }

    @Test
    public void unknownNumberIsReported() throws Exception {
        MainActivity launcher = search("KA05MN4321");
        waitFor(() -> snackbar(launcher) != null);
        assertEquals(Utils.REG_NOT_EXIT, snackbar(launcher));
        // An unknown number starts no screen.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void stoppedServerIsReportedDown() throws Exception {
        // Stopping the server before the search makes the request fail to connect, and the test
        // expects SERVER_DOWN for that.
        server.stop(0);
        MainActivity launcher = search("GJ01AB1234");
        waitFor(() -> snackbar(launcher) != null);
        assertEquals(Utils.SERVER_DOWN, snackbar(launcher));
    }

    @Test
    public void inputIsCheckedBeforeAnyCall() {
        assertEquals(Utils.EMPTY, text(search("  "), R.id.tv_error));
        // Each string breaks the GJ01AB1234 shape in one way: digits only, no digits after the
        // first letters, no trailing number, extra letters, or separators.
        for (String malformed : new String[]{"1234", "GJAB1234", "GJ01AB", "GJ01ABCD1234", "GJ-01/AB"}) {
            MainActivity launcher = search(malformed);
            assertEquals(malformed, Utils.VALID_REGISTRATION, text(launcher, R.id.tv_error));
            // A null progressDialog shows that no request was started.
            assertNull(launcher.progressDialog);
        }
        // With no active network the app sees itself as offline, so even a valid number stops at
        // the CONNECT message.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity offline = search("GJ01AB1234");
        assertEquals(Utils.CONNECT, snackbar(offline));
        assertNull(offline.progressDialog);
    }

    @Test
    public void launcherOpensEveryScreen() {
        MainActivity launcher = launcher();
        int[] buttons = {R.id.btn_rc_status, R.id.btn_licence, R.id.btn_history, R.id.btn_exam,
                R.id.btn_language, R.id.btn_fuel_price};
        Class<?>[] screens = {RCBook.class, license_details.class, save_data.class, ExamMainActivity.class,
                Selecet_Language.class, fuel_price.class};
        // The two arrays pair by index. getNextStartedActivity consumes each intent, so every tap
        // is checked against its own start.
        for (int i = 0; i < buttons.length; i++) {
            tap(launcher, buttons[i]);
            assertEquals(screens[i].getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
