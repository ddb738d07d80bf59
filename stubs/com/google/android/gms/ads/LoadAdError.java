// Stand-in for the Google Mobile Ads (AdMob) LoadAdError. Small local replacement, not the real SDK.
package com.google.android.gms.ads;

/** The error handed to a load callback when no ad could be loaded. */
public class LoadAdError extends AdError {

    /**
     * Takes no cause or ResponseInfo, unlike the SDK's LoadAdError.
     */
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
