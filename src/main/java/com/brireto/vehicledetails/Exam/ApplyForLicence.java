/*
 * Shows a licence-application screen with a toolbar whose back arrow closes the activity, a banner
 * ad in the banner container and a full-screen interstitial. onCreate requests both ads. When the
 * interstitial finishes loading, a progress dialog from FBInter goes up, and a runnable posted on
 * the shared handler shows the ad 1.5 seconds later and then dismisses that dialog.
 */
package com.brireto.vehicledetails.Exam;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.brireto.vehicledetails.FBInter;
import com.brireto.vehicledetails.R;

public class ApplyForLicence extends AppCompatActivity {
    private com.google.android.gms.ads.AdView mAdView;
    private AdView adView;

    private InterstitialAd interstitialAd;
    /**
     * Created while the activity is built on the main thread, so the delayed runnable that shows
     * the interstitial runs on the UI thread.
     */
    Handler handler=new Handler();
    /**
     * Holds the show-ad runnable most recently posted; it is assigned inside onAdLoaded.
     */
    Runnable myr;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_for_licence);
        Toolbar toolbar = findViewById(R.id.toolbar_lic_details);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Apply For License");
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.arrow);


        // The banner is built in code at a fixed 50dp height and added to the layout's container
        // before loadAd, so it takes its place there once an ad is filled.
        adView = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

// Add the ad view to your activity layout
        adContainer.addView(adView);

// Request an ad
        adView.loadAd();



        interstitialAd = new InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        // Set a listener to get notified on changes or when the user interact with the ad.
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
            public void onAdLoaded(final Ad ad) {
                // The dialog goes up before the delay, so the screen stays covered for the 1500 ms
                // between the load and the display.
                FBInter.FullScreen(ApplyForLicence.this);//Show the Progress Dialog
                // Show the ad after a short delay, then dismiss the dialog
                handler.postDelayed((myr=new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.show();
                        // dismiss can throw IllegalArgumentException if the dialog's window is
                        // already detached; the exception is caught and ignored so the runnable
                        // still completes.
                        try {//dismiss Dialog
                            if(FBInter.dialogloader!=null&&FBInter.dialogloader.isShowing()) {
                                FBInter.dialogloader.dismiss();
                            }
                        }
                        catch (IllegalArgumentException e)
                        {

                        }
                    }
                }),1500);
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

        // The listener is attached through the load config, so the callbacks above fire for this
        // load request.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow arrives as android.R.id.home; the activity finishes, and the
            // call still falls through to the superclass.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        handler.removeMessages(0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeMessages(0);
    }
}
