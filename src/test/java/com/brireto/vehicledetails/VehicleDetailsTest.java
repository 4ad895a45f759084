/*
 * Checks the vehicle details screen and the saved-vehicle history. Before each test the Joda clock
 * is pinned to 15 June 2026, and it is released after, so ages worked out from registration dates
 * stay fixed. The details method builds OwnerInfoActivity straight from an intent carrying one
 * VehicleTable made from CAR, with the number and date swapped in. The history method opens the
 * history screen from the launcher. Saves made through details land in the same database that
 * history and SQLiteAdapter read.
 */
package com.brireto.vehicledetails;

import static com.brireto.vehicledetails.Screens.tap;
import static com.brireto.vehicledetails.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brireto.vehicledetails.model.VehicleTable;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** A vehicle's details, save, share, search again, the history and its delete. */
@RunWith(RobolectricTestRunner.class)
public class VehicleDetailsTest {
    /**
     * Index 0 is the registration number and index 8 the registration date. Indexes 1 to 11 are
     * compared in order with the view ids in detailsAndAgeShow.
     */
    private static final String[] CAR = {"GJ01AB1234", "MA3EWDE1S00123456", "D13A1234567", "04-Mar-2030",
            "PETROL", "15-Jun-2027", "MARUTI SUZUKI INDIA LTD / SWIFT VXI", "RAMESH PATEL", "05-Mar-2015",
            "AHMEDABAD RTO", "Motor Car (LMV)", "BHARAT STAGE IV"};

    @Before
    public void fixToday() {
        // Pinned to the start of the day in the default zone, so day counts come out whole.
        DateTimeUtils.setCurrentMillisFixed(new LocalDate(2026, 6, 15).toDateTimeAtStartOfDay().getMillis());
    }

    @After
    public void freeToday() {
        // Restores the system clock so later tests see real time.
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** OwnerInfoActivity as the search starts it. */
    private static OwnerInfoActivity details(String regNo, String regDate) {
        // Cloned so that the shared CAR stays the same for every test.
        String[] values = CAR.clone();
        values[0] = regNo;
        values[8] = regDate;
        ArrayList<VehicleTable> list = new ArrayList<>();
        list.add(new VehicleTable(values));
        // The same list extra and isFB flag that SearchTest expects the search to send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OwnerInfoActivity.class)
                .putParcelableArrayListExtra(Utils.BUNDLE_REG_LIST, list).putExtra("isFB", 1);
        return Robolectric.buildActivity(OwnerInfoActivity.class, intent).setup().get();
    }

    @Test
    public void detailsAndAgeShow() {
        OwnerInfoActivity details = details("GJ01AB1234", "05-Mar-2015");
        assertEquals("GJ01AB1234", details.getTitle().toString());
        int[] fields = {R.id.chasisnoValue, R.id.enginenoValue, R.id.fituptoValue, R.id.fueltypeValue,
                R.id.vinsValue, R.id.makemodelValue, R.id.ownernameValue, R.id.registrationdateValue,
                R.id.registrationauthorityValue, R.id.vehicleclassValue, R.id.fueltypenorms};
        for (int i = 0; i < fields.length; i++) {
            assertEquals(CAR[i + 1], text(details, fields[i]));
        }
        // From 5 Mar 2015 to 15 Jun 2026: 11 years reach 5 Mar 2026, 3 months reach 5 Jun, then 10
        // days.
        assertEquals("11 years, 3 months and 10 days", text(details, R.id.vageValue));
    }

    @Test
    public void ageRules() {
        // Zero parts are dropped. Three parts read "a, b and c", years and days join with "and",
        // and years and months join with a comma. The same day gives "Just born!", and a date that
        // does not parse is shown as given.
        String[][] cases = {
                {"15-Jun-2026", "Just born!"},
                {"15-Jun-2025", "1 year"},
                {"10-Jun-2025", "1 year and 5 days"},
                {"14-May-2025", "1 year, 1 month and 1 day"},
                {"15-Apr-2023", "3 years, 2 months"},
                {"15-Jun-2020", "6 years"},
                {"14-Jun-2026", "1 day"},
                {"15-Apr-2026", "2 months"},
                {"not a date", "not a date"},
        };
        for (String[] c : cases) {
            // The date is the failure message, so a broken case names itself.
            assertEquals(c[0], c[1], text(details("GJ01AB1234", c[0]), R.id.vageValue));
        }
    }

    @Test
    public void savingTwiceKeepsOneRow() {
        OwnerInfoActivity details = details("GJ01AB1234", "05-Mar-2015");
        tap(details, R.id.save);
        assertEquals("Vehicle saved", ShadowToast.getTextOfLatestToast());
        tap(details, R.id.save);
        assertEquals("Vehicle already saved", ShadowToast.getTextOfLatestToast());
        // One row after two saves proves the second tap wrote nothing.
        assertEquals(1, new SQLiteAdapter(details).getCount());
    }

    @Test
    public void shareOpensTheChooserWithTheDetails() {
        OwnerInfoActivity details = details("GJ01AB1234", "05-Mar-2015");
        tap(details, R.id.share);
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Vehicle Number : GJ01AB1234\n Owner Name : RAMESH PATEL"));
        assertTrue(text, text.contains("Vehicle Age : 11 years, 3 months and 10 days"));
    }

    @Test
    public void searchAgainAndUpGoBack() {
        OwnerInfoActivity details = details("GJ01AB1234", "05-Mar-2015");
        tap(details, R.id.searchagain);
        // The Up check uses a second screen, since the first is already finishing.
        assertTrue(details.isFinishing());
        OwnerInfoActivity other = details("GJ01AB1234", "05-Mar-2015");
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
    }

    private static save_data history() {
        MainActivity launcher = Screens.launcher();
        tap(launcher, R.id.btn_history);
        save_data history = Screens.next(launcher, save_data.class);
        RecyclerView list = history.findViewById(R.id.recy_data);
        // RecyclerView makes no child views until it is measured and laid out, so without this
        // getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return history;
    }

    @Test
    public void historyListsTheSavedVehicles() {
        save_data empty = history();
        // Nothing has been saved yet in this test, so the empty view shows and the list is hidden.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.recy_data).getVisibility());

        tap(details("GJ01AB1234", "05-Mar-2015"), R.id.save);
        tap(details("MH12XY987", "12-Jan-2019"), R.id.save);
        save_data history = history();
        assertEquals(View.GONE, history.findViewById(R.id.empty_view).getVisibility());
        RecyclerView list = history.findViewById(R.id.recy_data);
        assertEquals(2, list.getAdapter().getItemCount());
        // Child 1 is the second vehicle saved, so the rows are expected in save order.
        View second = list.getChildAt(1);
        assertEquals("MH12XY987", ((TextView) second.findViewById(R.id.vehi_number)).getText().toString());
        assertEquals("12-Jan-2019", ((TextView) second.findViewById(R.id.regi_date)).getText().toString());
        // Both saves used CAR's owner, so the first row also shows RAMESH PATEL.
        assertEquals("RAMESH PATEL", ((TextView) list.getChildAt(0).findViewById(R.id.owner_name)).getText().toString());

        // Deleting finishes the history screen, and a fresh history screen then lists the one
        // remaining row.
        assertTrue(second.findViewById(R.id.dele_btn).performClick());
        assertTrue(history.isFinishing());
        assertEquals(1, new SQLiteAdapter(history).getCount());
        assertEquals(1, history().<RecyclerView>findViewById(R.id.recy_data).getAdapter().getItemCount());
    }
}
