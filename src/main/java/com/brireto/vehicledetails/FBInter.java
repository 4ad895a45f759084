package com.brireto.vehicledetails;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The full-screen "loading ad" dialog shown in the moment before an interstitial; its caller
 * dismisses it, through dialogloader, once the ad is shown.
 */
public class FBInter {
    public static Dialog dialogloader;

    public static void FullScreen(Context context) {
        TextView text = new TextView(context);
        text.setText("Loading Ad...");
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        dialogloader = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialogloader.setContentView(text);
        dialogloader.show();
    }
}
