package com.androidadvance.topsnackbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brireto.vehicledetails.R;

/**
 * Stand-in for the TSnackbar library (top snackbar), which no registry here serves: the message in
 * a bar at the top of the given view's screen, for the given time in milliseconds. Its text view
 * carries the app's R.id.snackbar_text, as the library's does.
 */
public class TSnackbar {
    public static final int LENGTH_LONG = 3500;

    private final ViewGroup content;
    private final FrameLayout bar;
    private final int duration;

    private TSnackbar(View view, String text, int duration) {
        content = view.getRootView().findViewById(android.R.id.content);
        bar = new FrameLayout(view.getContext());
        TextView textView = new TextView(view.getContext());
        textView.setId(R.id.snackbar_text);
        textView.setText(text);
        textView.setPadding(32, 24, 32, 24);
        bar.addView(textView);
        this.duration = duration;
    }

    public static TSnackbar make(View view, String text, int duration) {
        return new TSnackbar(view, text, duration);
    }

    /** The stand-in's bar has no action button, so there is nothing to colour. */
    public void setActionTextColor(int color) {
    }

    public View getView() {
        return bar;
    }

    public void show() {
        content.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        bar.postDelayed(new Runnable() {
            @Override
            public void run() {
                content.removeView(bar);
            }
        }, duration);
    }
}
