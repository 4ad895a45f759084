package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads: what an interstitial tells its listener. The stand-in's ads
 * never load, so they are never closed either.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
