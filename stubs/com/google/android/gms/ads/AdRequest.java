// Stand-in for the Google Mobile Ads request (not served as a jar): carries nothing, as no ad fills.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
