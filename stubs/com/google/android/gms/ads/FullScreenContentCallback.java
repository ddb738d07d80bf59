// Stand-in for the Google Mobile Ads (AdMob) FullScreenContentCallback. Small local replacement, not the
// real SDK. Since the stand-in never fills, no full-screen ad is shown and these are never called by it.
package com.google.android.gms.ads;

/** Events of a full-screen ad; every method does nothing unless overridden. */
public abstract class FullScreenContentCallback {

    /**
     * Lacks the SDK's onAdClicked and onAdImpression callbacks.
     */
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
