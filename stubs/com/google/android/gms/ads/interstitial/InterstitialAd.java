// Stand-in for the Google Mobile Ads (AdMob) InterstitialAd. Small local replacement, not the real SDK.
// It NEVER fills: every load fails with a LoadAdError (code AdRequest.ERROR_CODE_NO_FILL), delivered
// asynchronously on the main looper, so callers always take their no-ad path.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** A full-screen ad. No instance is ever handed out by this stand-in. */
public abstract class InterstitialAd {

    /** Posts onAdFailedToLoad (no fill) to the main looper; onAdLoaded is never called. */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            final InterstitialAdLoadCallback callback) {
        // The context, ad unit id and request are ignored; the SDK uses them to fetch an ad.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL,
                        "No ad to show.", AdError.UNDEFINED_DOMAIN));
            }
        });
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
