// Stand-in for the ad service's InterstitialAd (com.google.android.gms.ads), which is not fetched:
// it records the load that was asked for, and no ad ever loads, so show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdRequest adRequest;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** No ad ever shows, so the listener is never told of one closing. */
    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    public boolean isLoading() {
        return adRequest != null;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
