// Stand-in for the Google Mobile Ads (AdMob) AdRequest. Small local replacement, not the real SDK:
// no request ever reaches a network, and no ad ever fills.
package com.google.android.gms.ads;

/** An ad request. Holds nothing: the stand-in never fetches ads. */
public class AdRequest {

    /** Error code of a request that succeeded but returned no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    /** Builds an {@link AdRequest}. */
    public static class Builder {

        public Builder() {
        }

        /**
         * Takes no settings, unlike the SDK's builder, which also accepts keywords and a content
         * URL.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
