/*
 * Shows a play-complete screen; Replay closes it with RESULT_OK for the calling activity to act
 * on, and the remove-ads label has a click handler with an empty body.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

public class VideoPlayerComplete extends androidx.appcompat.app.AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playcomplete);
        LinearLayout adContainer = findViewById(R.id.bannernativeads2);

        TextView removeAds = findViewById(R.id.playedremoveads);
        TextView replay = findViewById(R.id.playedreplay);
        replay.setOnClickListener(this::onReplayClicked);
        removeAds.setOnClickListener(VideoPlayerComplete::onRemoveAdsClicked);
    }

    /**
     * RESULT_OK is set before finish so it reaches the caller's result callback.
     */
    private void onReplayClicked(View view) {
        VideoPlayerComplete.this.setResult(RESULT_OK);
        VideoPlayerComplete.this.finish();
    }

    private static void onRemoveAdsClicked(View view) {
    }

}
