/*
 * Opens the RC status and licence screens from the launcher and puts each through the same browse
 * checks. The expected page must load in R.id.webview under a showing progress dialog, and
 * followed links must load in place. Pull to refresh must reload after a delay, and the back
 * button must finish the screen.
 */
package com.brireto.vehicledetails;

import static com.brireto.vehicledetails.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.TimeUnit;

/** The RC status and licence pages, opened from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void rcStatusPage() {
        MainActivity launcher = Screens.launcher();
        tap(launcher, R.id.btn_rc_status);
        // Each screen is built from the intent the launcher started, after Screens.next checks its
        // class.
        browse(Screens.next(launcher, RCBook.class), "https://vahan.nic.in/nrservices/faces/user/searchstatus.xhtml");
    }

    @Test
    public void licencePage() {
        MainActivity launcher = Screens.launcher();
        tap(launcher, R.id.btn_licence);
        browse(Screens.next(launcher, license_details.class), "https://docs-site.example/page.html");
    }

    private static void browse(Activity page, String url) {
        WebView web = page.findViewById(R.id.webview);
        ShadowWebView shadowWeb = shadowOf(web);
        assertEquals(url, shadowWeb.getLastLoadedUrl());
        // The latest dialog is the one the screen opened for its first load.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        assertTrue(progress.isShowing());

        // A link followed before the last one finished loading is a redirect: the dialog stays up
        // until the page it leads to has finished, and the pages load in this WebView.
        WebViewClient client = shadowWeb.getWebViewClient();
        // A true result means the client took the load over instead of handing the link elsewhere.
        assertTrue(client.shouldOverrideUrlLoading(web, url + "?step=1"));
        assertTrue(client.shouldOverrideUrlLoading(web, url + "?step=2"));
        assertEquals(url + "?step=2", shadowWeb.getLastLoadedUrl());
        client.onPageFinished(web, url + "?step=1");
        assertTrue(progress.isShowing());
        client.onPageFinished(web, url + "?step=2");
        assertFalse(progress.isShowing());

        // Pull to refresh: the spinner goes and the page reloads two seconds later.
        SwipeRefreshLayout swipe = page.findViewById(R.id.container);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) page).onRefresh();
        // No reload happens at once; it waits on the main looper.
        assertEquals(0, shadowWeb.getReloadInvocations());
        // Advances the main looper's clock by two seconds, which runs the delayed reload.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, shadowWeb.getReloadInvocations());
        assertFalse(swipe.isRefreshing());

        // The back button must finish the screen.
        tap(page, R.id.backbtn1);
        assertTrue(page.isFinishing());
    }
}
