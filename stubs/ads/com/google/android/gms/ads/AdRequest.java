package com.google.android.gms.ads;

/**
 * A stand-in for the Google Mobile Ads SDK's ad request, which no registry serves here: it
 * carries nothing, since the stand-in views load no ad.
 */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
