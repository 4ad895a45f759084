/*
 * Lists saved vehicle records from SQLiteAdapter in a RecyclerView, with a banner ad and an
 * interstitial shown as soon as it loads. onCreate reads every row of showdata() into ten parallel
 * lists, one per column from 0 to 9, and closes the cursor. It then hands the lists to
 * saveDatsAdapter, which reads them by position and finishes this activity after a delete.
 * getCount decides whether the list or the empty-state text is shown. onBackPressed and onPause
 * call removeMessages(0) on the shared Handler.
 */
package com.brireto.vehicledetails;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

public class save_data extends AppCompatActivity {

    ImageView button;
    private AdView adView;
    SQLiteAdapter adapter;

    ArrayList<String> vehicle_no_al, owner_name_al, vehicle_name_al, regist_date_al, fuel_type_al, fuel_norms_al,
            insured_date_al, vehicle_class_al, regi_autho_al, fitness_date_al;

    Cursor cursor;
    RecyclerView recyclerView;
    TextView emptyView;

    private InterstitialAd interstitialAd;
    /**
     * The no-argument Handler binds to the looper of the thread building the activity, the main
     * thread, so posted code can touch views.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_data);
        recyclerView = findViewById(R.id.recy_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        button = findViewById(R.id.backbtn2);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });

        // ad on activity

        adView = new AdView(this, "BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();


        // interstitial ad, shown as soon as it has loaded
        this.interstitialAd = new InterstitialAd(this, "INTERSTITIAL_PLACEMENT_ID");
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {


                // FBInter.FullScreen is called with this activity first. After 1500 ms the ad is
                // shown and FBInter.dialogloader is dismissed if still showing; an
                // IllegalArgumentException from dismiss is ignored.
                FBInter.FullScreen(save_data.this);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        interstitialAd.show();
                        try {
                            if (FBInter.dialogloader != null && FBInter.dialogloader.isShowing()){
                                FBInter.dialogloader.dismiss();
                            }
                        }catch (IllegalArgumentException e){

                        }

                    }
                }, 1500);


            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        // The load is asynchronous; onAdLoaded runs later, so the interstitial can appear over the
        // list after onCreate has already built it.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

        // The lists are new on each onCreate, so a recreated activity does not append the same
        // rows twice.
        vehicle_no_al = new ArrayList<String>();
        owner_name_al = new ArrayList<String>();
        vehicle_name_al = new ArrayList<String>();
        regist_date_al = new ArrayList<String>();
        fuel_type_al = new ArrayList<String>();
        fuel_norms_al = new ArrayList<String>();
        insured_date_al = new ArrayList<String>();
        vehicle_class_al = new ArrayList<String>();
        regi_autho_al = new ArrayList<String>();
        fitness_date_al = new ArrayList<String>();

        emptyView = findViewById(R.id.empty_view);

        // adapter for database for getting data
        adapter = new SQLiteAdapter(this);

        // With zero records the RecyclerView is hidden and emptyView shown. The lists below then
        // stay empty, so the adapter reports zero items.
        if (adapter.getCount() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

        // Column indexes 0 to 9 must match the order in which the lists are passed to
        // saveDatsAdapter. For example, column 0 becomes vehicle_no_al, whose entries are the keys
        // used for delete.
        cursor = adapter.showdata();
        while (cursor.moveToNext()) {

            String vehicle_no = cursor.getString(0);
            String owner_name = cursor.getString(1);
            String vehicle_name = cursor.getString(2);
            String regi_date = cursor.getString(3);
            String fuel_type = cursor.getString(4);
            String fuel_nourm = cursor.getString(5);
            String insure_date = cursor.getString(6);
            String vehi_class = cursor.getString(7);
            String regi_autho = cursor.getString(8);
            String fitness_date = cursor.getString(9);

            vehicle_no_al.add(vehicle_no);
            owner_name_al.add(owner_name);
            vehicle_name_al.add(vehicle_name);
            regist_date_al.add(regi_date);
            fuel_type_al.add(fuel_type);
            fuel_norms_al.add(fuel_nourm);
            insured_date_al.add(insure_date);
            vehicle_class_al.add(vehi_class);
            regi_autho_al.add(regi_autho);
            fitness_date_al.add(fitness_date);

        }
        // After copying, the cursor is no longer needed; the lists hold the data from here on.
        cursor.close();

        // Declaring the saveDatsAdapter
        saveDatsAdapter dataAdapter = new saveDatsAdapter(save_data.this, vehicle_no_al, owner_name_al,
                vehicle_name_al, regist_date_al, fuel_type_al, fuel_norms_al, insured_date_al, vehicle_class_al,
                regi_autho_al, fitness_date_al);

        // The adapter receives this activity so it can finish it after a delete; the list is never
        // rebuilt in place.
        recyclerView.setAdapter(dataAdapter);


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving the screen calls removeMessages(0) on the handler that posts the delayed
        // interstitial.
        handler.removeMessages(0);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing calls removeMessages(0) on the same handler as onBackPressed does.
        handler.removeMessages(0);
    }
}
