// Stand-in for the ad service's AdRequest (com.google.android.gms.ads), which is not fetched:
// a request that carries nothing, made by its Builder.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
