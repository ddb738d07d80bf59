/*
 * Shows the splash layout, starts loading an interstitial ad in onCreate, and then waits for the
 * Get Started button. A tap shows the ad if one has loaded and otherwise moves on at once;
 * dismissing the ad also moves on, so both routes meet in proceedToNextScreen. That method picks
 * FirstActivity when both access checks from the base class pass and TutorialActivity otherwise.
 * startTargetActivity then forwards either the incoming click_type/click_value extras or the chat
 * extra plus the notification flag, and the splash finishes. The navigating flag is shared by
 * these routes so that only the first one to arrive starts a screen.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.tutorial.fragment.TutorialActivity;

import base.BaseActivity;

import app.gallery.NotificationHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.util.ChatIntentHelper;

import io.reactivex.disposables.Disposable;

public class SplashActivity extends BaseActivity {

    /**
     * Set in onSubscribe so onDestroy can dispose of the one-item stream if the activity goes away
     * before it completes.
     */
    private Disposable disposable;

    /**
     * Set by the first call to proceedToNextScreen; any later call in the same instance does
     * nothing, so the target screen is started at most once.
     */
    private boolean navigating = false;
    /**
     * Null until the load callback delivers an ad, and set back to null when the ad is dismissed,
     * fails to show or fails to load; the button handler reads null as "go on without an ad".
     */
    private InterstitialAd interstitialAd;
    /**
     * Read from the launching Intent in onCreate and passed on to the target screen in the
     * chat-extra launch paths.
     */
    private boolean fromNotification = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The load runs asynchronously, so a tap made before the ad arrives finds interstitialAd
        // null and skips the ad.
        loadInterstitialAd();
        fromNotification = getIntent().getBooleanExtra(NotificationHelper.EXTRA_FROM_NOTIFICATION, false);
        navigating = false;       // Allow next navigation
        findViewById(R.id.btnGetStarted).setOnClickListener(this::onGetStartedClicked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposable stays null unless proceedToNextScreen subscribed, for example when the user
        // leaves without tapping the button.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not only at creation: when the launching Intent carries
        // APP_PACKAGE, a market details URI for that package is opened and the splash finishes
        // without waiting for the button.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.getString("APP_PACKAGE") != null) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri.parse("market://details?id=" + extras.getString("APP_PACKAGE"))));
                finish();
            }
        }
    }


    /**
     * Builds the launch for the chosen screen from the Intent that started the splash. With both
     * click extras present, only those two are forwarded. If either is missing, or the launch
     * throws, the screen gets the chat extra and the notification flag instead.
     */
    private void startTargetActivity(Class<?> targetActivity) {
        Intent intent = getIntent(); // Get the Intent used to start SplashActivity
        String clickType = intent.getStringExtra("click_type");
        String clickValue = intent.getStringExtra("click_value");

        try {
            // Both values must be non-null; one without the other falls through to the chat-extra
            // launch.
            if (clickType != null && clickValue != null) {
                // ✅ Launch target with click data
                startActivityWithClick(targetActivity, clickType, clickValue);
            } else {
                // ✅ Fallback: launch targetActivity with chat intent
                startActivity(new Intent(SplashActivity.this, targetActivity).putExtra(ChatIntentHelper.getExtraKey(), ChatIntentHelper.getExtraValue(this))
                        .putExtra(NotificationHelper.EXTRA_FROM_NOTIFICATION, fromNotification));
            }
        } catch (Exception e) {
            // ✅ Catch any crash and launch fallback
            startActivity(new Intent(SplashActivity.this, targetActivity).putExtra(ChatIntentHelper.getExtraKey(), ChatIntentHelper.getExtraValue(this))
                    .putExtra(NotificationHelper.EXTRA_FROM_NOTIFICATION, fromNotification));
        }
    }


    /**
     * With a loaded ad, the ad is shown and navigation waits for its dismiss callback; without
     * one, navigation happens now.
     */
    private void onGetStartedClicked(View view) {
        if (interstitialAd != null) {
            interstitialAd.show(SplashActivity.this);
        } else {
            proceedToNextScreen();
        }
    }

    private void proceedToNextScreen() {
        // Guards against a second start, for example a repeat tap after navigation has already
        // begun.
        if (!navigating) {
            navigating = true;
            // The screen choice is computed once, on the calling thread, when just() is built;
            // observeOn then delivers it on the main thread, where the screen is started and the
            // splash is finished.
            Observable
                    .just(isAccessGranted() && isPermissionGranted() ? FirstActivity.class :
                            TutorialActivity.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Class<?>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(Class<?> activityClass) {
                            startTargetActivity(activityClass);
                            // Finishing right after the start means Back from the target screen
                            // does not return to the splash.
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                            disposable.dispose();
                        }
                    });
        }
    }

    /**
     * Forwards only the two click extras; neither the chat extra nor the notification flag is
     * added on this path.
     */
    private void startActivityWithClick(Class<?> targetActivity, String clickType, String clickValue) {
        Intent newIntent = new Intent(SplashActivity.this, targetActivity);
        newIntent.putExtra("click_type", clickType);
        newIntent.putExtra("click_value", clickValue);
        startActivity(newIntent);
    }

    /**
     * Requests a single interstitial for the ad unit id in R.string.interstitial_id. The result
     * arrives later in the callback below, and only after that can a tap show it.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd loadedInterstitialAd) {
                        interstitialAd = loadedInterstitialAd;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                interstitialAd = null;
                                // The dismiss callback is where a tap that showed the ad goes on
                                // to the next screen.
                                proceedToNextScreen();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // With no ad stored, a tap goes straight to proceedToNextScreen.
                        interstitialAd = null;
                    }
                });
    }

}
