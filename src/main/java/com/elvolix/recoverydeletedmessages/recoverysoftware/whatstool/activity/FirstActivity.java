/*
 * Runs the home screen. It subscribes to two Firebase Realtime Database nodes, starts loading one
 * interstitial ad, wires the tiles to their screens, and then replays any click data carried in
 * the launching intent. Tiles that go through the ad store their target in destination and call
 * show. The full-screen callback set on each loaded ad clears mInterstitialAd, requests a new ad
 * and opens the stored screen. Only one ad is held at a time, so a null mInterstitialAd is what
 * decides that a click opens its screen straight away.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.annotations.NotNull;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.AppStatus;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.ChatActivity;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.directChat.ChatDirect;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.gallery.MainWhatsGalleryActivity;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.textRepeater.MainTextRepeater;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.activity.ActivitySetting;

/**
 * Home screen. Most tiles first show a loaded interstitial and open their screen only once it is
 * dismissed or fails to show. Without a loaded ad, the screen opens at once.
 */
public class FirstActivity extends AppCompatActivity {

    /**
     * Screen to open once the current interstitial closes. A click handler writes it just before
     * calling show, and onAdDismissedFullScreenContent reads it.
     */
    public enum Destination {
        Messages,
        Media,
        Status,
        Gallery,
        ChatDirect,
        MainTextRepeater
    }

    private final boolean adsEnabled = true;

    /**
     * FOR ADS
     **/
    private InterstitialAd mInterstitialAd;
    /**
     * Stays null until an ad-gated click happens. Each such click overwrites it before showing the
     * ad, so the dismiss switch always sees the latest choice.
     */
    private FirstActivity.Destination destination;

    /**
     * Status tile: with a loaded ad, the ad is shown and StatusActivity opens from its dismiss
     * callback; otherwise StatusActivity opens now. onCreate calls this with a null view, which is
     * fine because the view argument is never read.
     */
    private void onStatusClick(View view) {
        if (mInterstitialAd != null) {
            destination = FirstActivity.Destination.Status;
            mInterstitialAd.show(this);
        } else
            openStatusActivity();
    }

    /**
     * Same ad-then-open pattern as onStatusClick, but the target is ChatDirect.
     */
    private void onChatDirectClick(View view){
        if (mInterstitialAd != null) {
            destination = FirstActivity.Destination.ChatDirect;
            mInterstitialAd.show(this);
        } else
            startActivity(new Intent(FirstActivity.this, ChatDirect.class));
    }


    /**
     * Same ad-then-open pattern as onStatusClick, but the target is MainTextRepeater.
     */
    private void onTextRepeaterClick(View view){
        if (mInterstitialAd != null) {
            destination = FirstActivity.Destination.MainTextRepeater;
            mInterstitialAd.show(this);
        } else
            startActivity(new Intent(FirstActivity.this, MainTextRepeater.class));
    }




    /**
     * Opens settings through ActivitySetting.start with no ad in front. onCreate also calls it
     * with a null view.
     */
    private void onSettingsClick(View view) {
        ActivitySetting.start(this);
    }

    /**
     * Bound only to the update dialog's button. That dialog is built only after appStatus has been
     * set non-null from the database, so appStatus can be read here. NEW_TASK starts the link's
     * handler in its own task, and the dialog itself stays on screen.
     */
    private void onUpdateClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appStatus.getAppUrl()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
    }

    /**
     * Opens the {@link StatusActivity}.
     */
    private void openStatusActivity() {
        startActivity(new Intent(FirstActivity.this, StatusActivity.class));
    }

    /**
     * Latest value of the app_status node, replaced on every data change. showUpdateDialog and
     * onUpdateClick read it.
     */
    public AppStatus appStatus;

    /**
     * Builds a non-cancelable dialog, so back presses and outside taps do not close it. It fills
     * the title, description and image from appStatus and stretches the dialog to the full screen
     * width.
     */
    private void showUpdateDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update_app);
        dialog.setCancelable(false);
        // Copies the window's current attributes so that only width and height change. They take
        // effect when set back on the window just before show.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Button btnUpdate = dialog.findViewById(R.id.btnUpdate);
        TextView descriptionView = dialog.findViewById(R.id.lblDes);
        TextView title = dialog.findViewById(R.id.lblTitle);
        ImageView imageView = dialog.findViewById(R.id.imgApp);
        btnUpdate.setOnClickListener(this::onUpdateClick);
        descriptionView.setText(appStatus.getDescription());
        title.setText(appStatus.getTitle());
        // An exception while starting the image load is swallowed, so the dialog is still shown
        // with its text.
        try {
            Glide.with(this)
                    .load(appStatus.getImageUrl()).into(imageView);
        } catch (Exception ignored) {

        }
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    /**
     * Listens to any updates made on firebase database,
     * under the key 'app_status'
     **/
    private void listenForAppStatus() {
        // addValueEventListener fires once with the current data and again on every change, so the
        // update dialog can appear more than once while this activity lives.
        FirebaseDatabase.getInstance().getReference("app_status")
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NotNull DataSnapshot dataSnapshot) {
                        if (dataSnapshot.exists()) {
                            appStatus = dataSnapshot.getValue(AppStatus.class);
                            try {
                                // showDialog is a String compared with "true" exactly. A null
                                // showDialog throws inside the try and is ignored, so no dialog
                                // shows.
                                if (appStatus != null && appStatus.getShowDialog().equals("true")) {
                                    showUpdateDialog();
                                }
                            } catch (Exception ignored) {
                                // ignore it
                            }

                        }
                    }

                    // Read failures are ignored, and appStatus keeps its last value.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
    }

    private void watchPromoText() {

        // Subscribes to the P_app node and reads each existing value as a String.
        FirebaseDatabase.getInstance().getReference("P_app")
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NotNull DataSnapshot snapshot) {
                        if (snapshot.exists()) {
                            String text = snapshot.getValue(String.class);

                        }
                    }

                    @Override
                    public void onCancelled(@NotNull DatabaseError error) {

                    }
                });

    }


    /**
     * The Messages tile opens ChatActivity directly and never shows the interstitial.
     */
    private void onMessagesClick(View view) {
        startActivity(new Intent(this, ChatActivity.class));
    }

    /**
     * Called when user clickes Media option on the main screen
     */
    private void onMediaClick(View view) {
        // Same pattern as onStatusClick, but the target is MediaActivity.
        if (mInterstitialAd != null) {
            destination = FirstActivity.Destination.Media;
            mInterstitialAd.show(this);
        } else
            startActivity(new Intent(this, MediaActivity.class));
    }

    /**
     * The load is asynchronous: this returns whatever mInterstitialAd holds when the call returns,
     * and a newly loaded ad reaches the field through onAdLoaded.
     */
    public InterstitialAd loadInterstitialAd() {
        // Create the InterstitialAd and set the adUnitId.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,getResources().getString(R.string.interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // Each loaded ad gets its own callback. The dismiss and failure paths
                        // clear the field, so a used ad is not shown again.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Clears the used ad and requests the next one before opening the
                                // screen. Until the new ad arrives, tiles open their screens
                                // directly.
                                mInterstitialAd = null;
                                mInterstitialAd = loadInterstitialAd();
                                // Example: clicking the Status tile with a loaded ad sets
                                // destination to Status, and after the user closes the ad this
                                // switch calls openStatusActivity.
                                switch (destination) {
                                    case Messages:
                                        startActivity(new Intent(FirstActivity.this, ChatActivity.class));
                                        break;
                                    case Media:
                                        startActivity(new Intent(FirstActivity.this, MediaActivity.class));
                                        break;
                                    case Status:
                                        openStatusActivity();
                                        break;
                                    case Gallery:
                                        startActivity(new Intent(FirstActivity.this, MainWhatsGalleryActivity.class));
                                        break;
                                    case ChatDirect:
                                        startActivity(new Intent(FirstActivity.this, ChatDirect.class));
                                        break;
                                    case MainTextRepeater:
                                        startActivity(new Intent(FirstActivity.this, MainTextRepeater.class));
                                        break;
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Cleared, then handled as a dismiss: a new ad is loaded and the
                                // recorded screen opens.
                                mInterstitialAd = null;
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clicks then open screens directly. The only other load request in this
                        // class follows a dismissed or failed-to-show ad.
                        mInterstitialAd = null;
                    }
                });

        return mInterstitialAd;
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and every activity below it in the task that shares
        // its affinity. Back from the home screen therefore leaves the app instead of returning to
        // an earlier screen.
        androidx.core.app.ActivityCompat.finishAffinity(this);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // Subscriptions and the ad request start before the views are wired. A click that comes
        // before the ad has loaded just opens its screen directly.
        listenForAppStatus();
        mInterstitialAd = loadInterstitialAd();
        watchPromoText();

        ConstraintLayout msg = findViewById(R.id.cl_message);
        ConstraintLayout media = findViewById(R.id.cl_download);
        ConstraintLayout statusLayout = findViewById(R.id.cl_status);
        // The ids don't match their targets: cl_settings opens ChatDirect and cl_keyboard opens
        // the text repeater, while the separate settings view opens ActivitySetting.
        ConstraintLayout chatLayout = findViewById(R.id.cl_settings);
        ConstraintLayout textLayout = findViewById(R.id.cl_keyboard);
        msg.setOnClickListener(this::onMessagesClick);
        media.setOnClickListener(this::onMediaClick);
        statusLayout.setOnClickListener(this::onStatusClick);
        chatLayout.setOnClickListener(this::onChatDirectClick);
        textLayout.setOnClickListener(this::onTextRepeaterClick);
        findViewById(R.id.settings).setOnClickListener(this::onSettingsClick);

        // Click data handed on from a notification (MapperActivity -> SplashActivity) opens its
        // screen once, over the home screen, the way the matching tile does.
        String clickType = getIntent().getStringExtra("click_type");
        String clickValue = getIntent().getStringExtra("click_value");
        // savedInstanceState is non-null when the activity is recreated, for example after
        // rotation, so the same notification click is not replayed. Both extras must be present.
        if (savedInstanceState != null || clickType == null || clickValue == null) return;
        // A "url" type, in any letter case, opens click_value as a link with ACTION_VIEW and skips
        // the screen switch.
        if (clickType.equalsIgnoreCase("url")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickValue)));
            return;
        }
        // Otherwise click_value picks the screen, matched case-sensitively, and unlisted values do
        // nothing. Example: click_value "load_media" calls onMediaClick, which shows the ad if one
        // has already loaded and otherwise opens MediaActivity.
        switch (clickValue) {
            case "Setting":
                onSettingsClick(null);
                break;
            case "load_chats":
                onMessagesClick(null);
                break;
            case "load_media":
                onMediaClick(null);
                break;
            case "load_status":
            case "Status":
            case "Download_Status":
                onStatusClick(null);
                break;
        }
    }
}
