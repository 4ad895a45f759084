/*
 * Shows one vehicle's registration record passed in through the launching Intent, and lets the
 * user save it, share it as text, or go back to search again. onCreate binds the views, starts a
 * banner ad and a com.facebook.ads interstitial, then calls listVehicle. listVehicle reads the
 * parcelable list stored under Utils.BUNDLE_REG_LIST, keeps its first VehicleTable in listPos and
 * fills the text views. The save and share buttons both read listPos, so they depend on
 * listVehicle having run first. function_calculateAge turns the registration date into a readable
 * age, used both on screen and in the shared text.
 */
package com.brireto.vehicledetails;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brireto.vehicledetails.model.DisplayData;
import com.brireto.vehicledetails.model.VehicleTable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class OwnerInfoActivity extends AppCompatActivity {
    String TAG = OwnerInfoActivity.class.getSimpleName();
    FloatingActionButton shareBtn, searchBtn, saveBtn;
    TextView owner_name, vehicle_Class, engine_No, chasis_No, reg_No, maker_name,
            state_name, insurance_Upto, reg_Date, fuel_Type,fuel_Norms, reg_Authority,
            fintness_date ,rto_name, vehi_Age;
    /**
     * Key/value rows built by listVehicle, each pairing a Utils.VEHICLE_TITLE label with the
     * matching listPos value.
     */
    private ArrayList<DisplayData> listVehicle;
    private Bundle bundle;
    /**
     * First record of the Intent's list; set in listVehicle and read later by the save and share
     * click handlers.
     */
    VehicleTable listPos;
    private ArrayList<VehicleTable> listVehilse;
    private RecyclerView recyclerView;
    public LinearLayoutManager linearLayoutManager;
    Toolbar toolbar;
    private AdView mAdView;
    LinearLayout linearAdsBanner;
    private InterstitialAd interstitialAd;
    /**
     * Created together with the activity, so it posts to the main thread; it delays the
     * interstitial by 1500 ms.
     */
    Handler handler = new Handler();
    /**
     * Copied from the "isFB" extra; onAdLoaded shows the interstitial only when it equals 1, and
     * the default 0 keeps it hidden.
     */
    int isFBSHOWED = 0;
    SQLiteAdapter sql_adp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitty_result);
        toolbar = findViewById(R.id.toolbar);
        //Admob Ads
        linearAdsBanner = findViewById(R.id.linearAds);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        setSupportActionBar(toolbar);
        // Enables the up arrow, whose clicks reach onOptionsItemSelected as android.R.id.home;
        // requireNonNull fails fast if the theme supplies no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        listVehicle = new ArrayList<DisplayData>();
        // Extras are assumed present: a launch without extras makes the next line throw.
        bundle = getIntent().getExtras();
        isFBSHOWED = bundle.getInt("isFB", 0);


        // handling input
        owner_name = findViewById(R.id.ownernameValue);
        vehicle_Class = findViewById(R.id.vehicleclassValue);
        engine_No = findViewById(R.id.enginenoValue);
        state_name = findViewById(R.id.vstateValue);
        insurance_Upto = findViewById(R.id.vinsValue);
        maker_name = findViewById(R.id.makemodelValue);
        fintness_date = findViewById(R.id.fituptoValue);
        fuel_Norms = findViewById(R.id.fueltypenorms);
        fuel_Type = findViewById(R.id.fueltypeValue);
        chasis_No = findViewById(R.id.chasisnoValue);
        reg_Authority = findViewById(R.id.registrationauthorityValue);
        vehi_Age = findViewById(R.id.vageValue);
        reg_Date = findViewById(R.id.registrationdateValue);
        shareBtn = findViewById(R.id.share);
        searchBtn = findViewById(R.id.searchagain);
        shareBtn.bringToFront();
        searchBtn.bringToFront();
        // Loaded at once below, but shown only from onAdLoaded and only when isFBSHOWED is 1.
        interstitialAd = new InterstitialAd(this, Utils.fbInter);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only when isFBSHOWED is 1 is the ad shown. dialogloader is then made
                // non-cancelable so a back press cannot close it during the 1500 ms wait, and it is
                // dismissed right after the ad is shown.
                if (isFBSHOWED == 1) {
                    FBInter.FullScreen(OwnerInfoActivity.this);
                    FBInter.dialogloader.setCancelable(false);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            interstitialAd.show();
                            try {
                                if (FBInter.dialogloader != null && FBInter.dialogloader.isShowing()) {
                                    FBInter.dialogloader.dismiss();
                                }
                            } catch (IllegalArgumentException ignored) {
                            }
                        }
                    }, 1500);
                }
                // Interstitial ad is loaded and ready to be displayed

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // Loading is asynchronous, and onAdLoaded runs later, so the 1500 ms wait starts when
        // loading completes, not when onCreate runs.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

        // Must run after the text views above are found and before any click, since it fills those
        // views and sets listPos.
        listVehicle();//call list
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search again just closes this screen and returns to the previous one.
                onBackPressed();
            }
        });

        saveBtn = findViewById(R.id.save);
        sql_adp = new SQLiteAdapter(OwnerInfoActivity.this);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores ten fields of the current record; the chassis and engine numbers are not
                // among them. Any duplicate handling happens inside insert_data_check.
                sql_adp.insert_data_check(listPos.getRegNo(),listPos.getOwnerName(),listPos.getMakerName(),
                listPos.getRegDate(),listPos.getFuelType(),listPos.getFuelNorms(),
                        listPos.getInsuranceUpto(),listPos.getVehicleClass(),
                        listPos.getRtoName(),listPos.getFitUpto());
            }
        });
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are pulled one by one into locals and joined into a plain text block, one
                // "label : value" line each.
                String regNo = listPos.getRegNo();
                String ownerName = listPos.getOwnerName();
                String maker = listPos.getMakerName();
                // Same age phrase as the one shown on screen, recomputed against the current date
                // at the moment of sharing.
                String age = function_calculateAge(listPos.getRegDate());
                String registrationDate = listPos.getRegDate();
                String regAuthority = listPos.getRtoName();
                String vclass = listPos.getVehicleClass();
                String fuelType = listPos.getFuelType();
                String fuelNorms = listPos.getFuelNorms();
                String insurance = listPos.getInsuranceUpto();
                String chasi = listPos.getChassisNo();
                String engine = listPos.getEngineNo();
                String fup= listPos.getFitUpto();


                // A null field appears as the word null through string concatenation; the text
                // ends with a store listing address built from getPackageName().
                String dataToSend = "Vehicle Registration Details: " + "\n\n Vehicle Number : " + regNo + "\n Owner Name : " + ownerName + "\n Vehicle Name : "
                        + maker + "\n Vehicle Age : " + age +
                        "\n Registration Date : " + registrationDate + "\n Registering Authority : " + regAuthority
                        + "\n Vehicle Class : " + vclass + "\n Fuel Type : " + fuelType
                        + "\n Fuel Norms : " + fuelNorms
                        + "\n Vehicle Insured Upto : " + insurance + "\n Chasi Number" + " : " + chasi + "\n Engine Number : " + engine
                        +"\n FitnessUpto : "+fup
                        +"\n MoreDetails : https://play.google.com/store/apps/details?id="
                        + getPackageName();

                function_shareData(dataToSend);
            }

        });
    }

    /**
     * Reads the Intent's parcelable list, keeps only element 0 in listPos, and mirrors its fields
     * into the TextViews and into listVehicle. An empty list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public void listVehicle() {
        listVehilse = getIntent().getExtras().getParcelableArrayList(Utils.BUNDLE_REG_LIST);
        listPos = listVehilse.get(0);
        // The order must match Utils.VEHICLE_TITLE entry by entry; both arrays hold twelve items,
        // and the loop below pairs them by index.
        String[] vehicleInfoValues = {listPos.getRegNo(), listPos.getChassisNo(), listPos.getEngineNo(),
                listPos.getFitUpto(), listPos.getFuelType(), listPos.getInsuranceUpto(), listPos.getMakerName(),
                listPos.getOwnerName(), listPos.getRegDate(), listPos.getRtoName(), listPos.getVehicleClass(),
                listPos.getFuelNorms(),};
        setTitle(String.valueOf(listPos.getRegNo()));
        // String.valueOf turns a null field into the text "null" instead of failing.
        chasis_No.setText(String.valueOf(listPos.getChassisNo()));
        engine_No.setText(String.valueOf(listPos.getEngineNo()));
        reg_Authority.setText(String.valueOf(listPos.getRtoName()));
        vehi_Age.setText(String.valueOf(function_calculateAge(listPos.getRegDate())));
        owner_name.setText(String.valueOf(listPos.getOwnerName()));
        reg_Date.setText(String.valueOf(listPos.getRegDate()));
        maker_name.setText(String.valueOf(listPos.getMakerName()));
        insurance_Upto.setText(String.valueOf(listPos.getInsuranceUpto()));
        vehicle_Class.setText(String.valueOf(listPos.getVehicleClass()));
        fintness_date.setText(String.valueOf(listPos.getFitUpto()));
        fuel_Type.setText(String.valueOf(listPos.getFuelType()));
        fuel_Norms.setText(String.valueOf(listPos.getFuelNorms()));
        // The loop is bounded by the title array, so a shorter value array would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < Utils.VEHICLE_TITLE.length; i++) {
            DisplayData detail = new DisplayData();
            detail.setKey(Utils.VEHICLE_TITLE[i]);
            detail.setValue(vehicleInfoValues[i]);
            listVehicle.add(detail);
        }
    }

    /**
     * Returns true only when an active network exists and is connected or connecting; any
     * exception, including one from a null service, yields false.
     */
    static boolean isOnline(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            return netInfo != null && netInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }
    /**
     * Wraps a plain-text ACTION_SEND in a chooser so the user picks the target app; the subject is
     * always "Vehicle Info".
     */
    private void function_shareData(String dataToShare) {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        shareIntent.setType("text/plain");

        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Vehicle Info");
        shareIntent.putExtra(Intent.EXTRA_TEXT, dataToShare);

        startActivity(Intent.createChooser(shareIntent, "Share with:"));
    }
    /**
     * Converts a date written as dd-MMM-yyyy into an age phrase relative to today, made of years,
     * months and days with singular or plural unit words. The text is parsed, reformatted as
     * dd/MM/yyyy and parsed again, then split into fields for a Joda LocalDate. Text that fails to
     * parse is returned unchanged, while an exception in the later steps gives an empty string.
     */
    private String function_calculateAge(String a) {
        try {

            // Locale.US makes month abbreviations such as Mar match no matter what language the
            // device uses.
            Date date = new SimpleDateFormat("dd/MM/yyyy", Locale.US)
                    .parse(new SimpleDateFormat("dd/MM/yyyy", Locale.US)
                            .format(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(a)));
            try {
                String YEAR = "yyyy";
                String MONTH = "MM";
                String DAY = "dd";
                int year = Integer.valueOf(String.valueOf(DateFormat.format(YEAR, date)));
                int month = Integer.valueOf(String.valueOf(DateFormat.format(MONTH, date)));
                int day = Integer.valueOf(String.valueOf(DateFormat.format(DAY, date)));

                LocalDate birthDate = new LocalDate(year, month, day); //Birth date
                LocalDate currentDate = new LocalDate(); // Today's date

                // yearMonthDay keeps weeks out of the period, so 17 days stays 17 days instead of
                // becoming 2 weeks and 3 days.
                Period period = new Period(birthDate, currentDate, PeriodType.yearMonthDay());

                String y = String.valueOf(period.getYears());
                String m = String.valueOf(period.getMonths());
                int imonth = period.getMonths();
                int iyear = period.getYears();
                int iday = period.getDays();
                String strmonth,stryear,strday;
                // A registration date of today gives a zero period in every field.
                if (iday == 0 && iyear == 0 && imonth == 0) {
                    String result = "Just born!";
                    return result;
                }
                // Unit words: a count of 2 or more takes the plural, exactly 1 takes the singular,
                // and zero gives an empty word that is later left out.
                if(iyear!=0 && iyear>=2)    stryear="years";
                else if(iyear!=0 && iyear==1)    stryear="year";
                else    stryear="";


                if (imonth!=0 && imonth>=2)   strmonth="months";
                else if(imonth!=0 && imonth==1) strmonth="month";
                else strmonth="";

                if(iday!=0 && iday>=2)   strday="days";
                else if(iday!=0 && iday==1) strday="day";
                else strday="";

                String result = "", month_year = "", day_part = "";
                if (iday!=0) day_part = iday+" "+strday;


                // With days present, the month part ends in " and ", so 4 months and 1 day reads
                // "4 months and 1 day".
                if (imonth!= 0 && iday!=0)
                    month_year = m + " "+strmonth+" and ";
                else if (imonth!= 0)
                    month_year = m + " "+strmonth;




                // The first three branches (non-zero years up to 1) and the next three (2 or more)
                // build the same shapes; only the unit word differs. For example, 2 years, 4
                // months, 1 day gives "2 years, 4 months and 1 day", and 1 year, 0 months, 3 days
                // gives "1 year and 3 days".
                if(iyear!= 0 && iyear<=1 && imonth!= 0)
                    result = y + " "+stryear+", " + month_year + day_part;
                else if(iyear!= 0 && iyear<=1 && imonth== 0 && iday!=0)
                    result = y + " "+stryear+" and " + day_part;
                else if(iyear!= 0 && iyear<=1 && imonth== 0 && iday== 0)
                    result = y + " "+stryear;

                else if(iyear>= 2 && imonth!= 0)
                    result = y + " "+stryear+", " + month_year + day_part;
                else if(iyear>= 2 && imonth== 0 && iday!=0)
                    result = y + " "+stryear+" and " + day_part;
                else if(iyear>= 2 && imonth== 0 && iday== 0)
                    result = y + " "+stryear;

                else result = month_year + day_part;
                return result;
            } catch (Exception e) {
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable text is shown as it is instead of an age.
            return a;
        }
        return "";

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here; every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        handler.removeMessages(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(0);
        // Releases the interstitial when the screen is destroyed.
        interstitialAd.destroy();
    }
}
