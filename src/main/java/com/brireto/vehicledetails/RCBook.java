/*
 * Displays the vehicle status search web page inside a WebView, with a non-cancelable progress
 * dialog while it loads and pull-to-refresh to reload it. onCreate also loads a Google Mobile Ads
 * interstitial, a com.facebook.ads interstitial and a com.facebook.ads banner. After 1500 ms it
 * shows the Google interstitial through ShowInter if that one is ready, otherwise the other one if
 * it has loaded. The loadingFinished and redirect flags are shared by the two WebViewClient
 * callbacks, so that only the end of a non-redirect load dismisses the dialog.
 */
package com.brireto.vehicledetails;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class RCBook extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    WebView browser;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    LinearLayout linearAdsBanner;
    Runnable myr;
    Handler handler;
    private AdView adView;
    private InterstitialAd interstitialAd;
    ProgressDialog progressDialog;
    /**
     * True while no navigation is pending; it starts true so that the first page's onPageFinished
     * can dismiss the dialog.
     */
    boolean loadingFinished = true;
    /**
     * Set when a new URL arrives before the current load finishes, so that the next onPageFinished
     * is skipped once.
     */
    boolean redirect = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rcbook);
        browser = findViewById(R.id.webview);
        mSwipeRefreshLayout = findViewById(R.id.container);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        ImageView backbutton = findViewById(R.id.backbtn1);

        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(Utils.AdmobInter);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // A fresh ad is requested after each close, so ShowInter can find a loaded ad again later.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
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

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
        handler = new Handler();
        linearAdsBanner = findViewById(R.id.linearAds);
        //----------------Banner
        adView = new AdView(this, Utils.fbBanner, AdSize.BANNER_HEIGHT_50);
        linearAdsBanner.addView(adView);
        adView.loadAd();
        // The Google interstitial wins when both are ready; if neither has loaded by 1500 ms, none
        // is shown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd.isLoaded()) {
                    ShowInter();
                } else {
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    }
                }
            }
        }, 1500);
        browser.loadUrl("https://vahan.nic.in/nrservices/faces/user/searchstatus.xhtml");
        progressDialog = new ProgressDialog(this);
        // The user cannot cancel the dialog; it is dismissed by onPageFinished for a non-redirect
        // load, or when the screen is destroyed.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();
        browser.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // A navigation that arrives while another is still loading counts as a redirect.
                if (!loadingFinished) {
                    redirect = true;
                }

                loadingFinished = false;
                // Every link is loaded in this same WebView; returning true tells the WebView that
                // the app has handled the URL itself.
                browser.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // A redirect's finish only clears the flag, which leaves the dialog up for the
                // page that follows.
                if (!redirect) {
                    loadingFinished = true;
                    progressDialog.dismiss();
                } else {
                    redirect = false;
                }

            }
        });

    }

    @Override
    public void onRefresh() {
        // The 2000 ms delay keeps the refresh spinner visible before the page reloads.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
                browser.reload();
            }
        }, 2000);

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
        adView.destroy();
        interstitialAd.destroy();
        // Closes the dialog in case the page never finished loading.
        progressDialog.dismiss();
    }

    /**
     * Shows the loader dialog from FBInter first, then after another 1500 ms shows the Google
     * interstitial and closes the loader. Counted from onCreate, the ad therefore appears about
     * 3000 ms after start.
     */
    public void ShowInter() {
        if (mInterstitialAd.isLoaded()) {
            FBInter.FullScreen(RCBook.this);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mInterstitialAd.show();
                    try {
                        // The null and isShowing checks skip a loader that is already gone, and an
                        // IllegalArgumentException from a detached window is ignored.
                        if (FBInter.dialogloader != null && FBInter.dialogloader.isShowing()) {
                            FBInter.dialogloader.dismiss();
                        }
                    } catch (IllegalArgumentException ignored) {
                    }
                }
            }, 1500);
        }
    }
}
