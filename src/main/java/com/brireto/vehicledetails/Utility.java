/*
 * Two static helpers that show short-lived error messages: a red top snackbar over an activity's
 * content, and a TextView that shows text and then hides itself after 2000 ms.
 */
package com.brireto.vehicledetails;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;

public class Utility {
    public static void showSnake(String msg,Activity a){

        TSnackbar snackbar = TSnackbar
                .make(a.findViewById(android.R.id.content), msg, TSnackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.WHITE);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(Color.RED);
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }
    /**
     * new Handler() binds to the caller's looper, so call this from the main thread; INVISIBLE
     * keeps the view's space in the layout.
     */
    public static void SetEROR(final TextView txt, String error){
        txt.setVisibility(View.VISIBLE);
        txt.setText(error);
        Handler h =new  Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                txt.setVisibility(View.INVISIBLE);
            }
        }, 2000);

    }
}
