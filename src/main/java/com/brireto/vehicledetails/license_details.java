/*
 * Shows a web page in a WebView inside a pull-to-refresh container, with a banner ad, and a
 * progress dialog that blocks the screen until the first page finishes. The WebViewClient keeps
 * two flags to tell a redirect from a finished load. shouldOverrideUrlLoading loads every link in
 * the same view and marks loading as unfinished. onPageFinished dismisses the dialog only when no
 * redirect was flagged. A pull reloads the page after a two-second delay, and onDestroy dismisses
 * the dialog.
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

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class license_details extends AppCompatActivity implements  SwipeRefreshLayout.OnRefreshListener {

    WebView browser;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private AdView adView;
    LinearLayout linearAdsBanner;
    ProgressDialog progressDialog;

    /** True if the page has finished loading, false otherwise */
    boolean loadingFinished = true;
    /** True if we are being redirected, false otherwise */
    boolean redirect = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license_details);


        browser = findViewById(R.id.webview);
        mSwipeRefreshLayout = findViewById(R.id.container);

        // Registering this activity makes onRefresh the handler for the pull-down gesture.
        mSwipeRefreshLayout.setOnRefreshListener(this);



        ImageView button1 = findViewById(R.id.backbtn1);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });


        // facebook banner ad
        linearAdsBanner = findViewById(R.id.linearAds);

        adView = new AdView(license_details.this, "BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        linearAdsBanner.addView(adView);

        adView.loadAd();

        browser.loadUrl("https://docs-site.example/page.html");

        // progress dialog
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so the dialog stays up until onPageFinished, or the screen's destruction,
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();

        browser.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
                // A new URL that arrives while the previous one has not finished counts as a
                // redirect. The next onPageFinished then only clears the flag and leaves the
                // dialog up.
                if (!loadingFinished) {
                    redirect = true;
                }

                loadingFinished = false;
                browser.loadUrl(urlNewString);
                // Returning true tells the WebView the load is handled here, since loadUrl above
                // already started it, so links stay inside this view.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if(!redirect){
                    loadingFinished = true;
                    progressDialog.dismiss();

                } else {
                    // Clearing the flag here means the finish of the final page in a redirect
                    // chain is the one that dismisses the dialog.
                    redirect = false;
                }
            }


        });

    }



    @Override
    public void onRefresh() {

        // The spinner stays visible for 2000 ms; it is stopped just before reload starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                mSwipeRefreshLayout.setRefreshing(false);
                browser.reload();

            }
        }, 2000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from staying attached to the window of a destroyed
        // activity.
        progressDialog.dismiss();
    }
}
