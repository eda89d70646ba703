// Stand-in for the ad service's AdListener (com.google.android.gms.ads), which is not fetched:
// it holds the callback that the app overrides and that a run calls to play an ad being closed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
