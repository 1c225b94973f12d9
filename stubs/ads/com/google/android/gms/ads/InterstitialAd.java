package com.google.android.gms.ads;

import android.content.Context;

/**
 * A stand-in for the Google Mobile Ads SDK's full-screen ad, which no registry serves here: it
 * never loads, and show() shows nothing.
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
