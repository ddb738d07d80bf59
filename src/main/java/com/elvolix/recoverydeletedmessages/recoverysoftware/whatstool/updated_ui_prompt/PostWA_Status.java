package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.tutorial.fragment.TutorialActivity;

import java.io.File;
import java.util.ArrayList;

import base.BaseActivity;

public class PostWA_Status extends BaseActivity {
    /**
     * Intent extra keys used by callers: EXTRA_FILEPATH holds one image path string and
     * EXTRA_FILEPATH_VIDEO holds a String ArrayList.
     */
    public static String EXTRA_FILEPATH = "_key_filepath";
    public static String EXTRA_FILEPATH_VIDEO = "_key_filepath_video";
    @BindView(R.id.tv_post_as_status_prompt)
    TextView post_as_status_prompt;
    @BindView(R.id.rl_post_status)
    RelativeLayout post_status;
    @BindView(R.id.rl_post_status_cancel)
    RelativeLayout cancel;
    private Unbinder unbinder;
    private String filePath;

    /**
     * Stays null unless the video extra was supplied, and that null is what selects the
     * single-image branch in the click handler.
     */
    private ArrayList<String> filePaths =null;

    @Override
    public void bindViews() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_post_wa__status;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filePath = getIntent().getStringExtra(EXTRA_FILEPATH);
        filePaths = getIntent().getStringArrayListExtra(EXTRA_FILEPATH_VIDEO);
        post_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(filePaths == null){
                    shareSingleFile();
                }else{
                    shareFiles(filePaths);
                }

                // finish runs right after the share is started, so this prompt is gone when
                // WhatsApp opens; the delayed tutorial launch is already queued on the main looper
                // and finish does not remove it.
                finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void shareSingleFile() {
        Uri uri = null;

        // A null filePath makes the File constructor throw NullPointerException, which is caught
        // here, so uri stays null and the intent goes out without a stream.
        try {
            File file = new File(filePath);
            uri = Uri.fromFile(file);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("com.whatsapp");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/jpeg");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(shareIntent);
        }catch (Exception e){
            Toast.makeText(this, "No App found to handle action", Toast.LENGTH_SHORT).show();
        }

        // Here the tutorial is queued whether or not the share above succeeded, unlike the video
        // path.
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(PostWA_Status.this, TutorialActivity.class);
                    startActivity(intent);
                }
            }, 800);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(this, "Please Install WhatsApp", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareFiles(ArrayList<String> finalpath){

        // Only the first path is attached, so callers must pass a non-empty list, because get(0)
        // on an empty list throws outside the try below.
        if (finalpath != null) {

            Log.d("VideoActivity", "Hello onClick  " + finalpath.size());

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("com.whatsapp");
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + finalpath.get(0)));
            shareIntent.setType("video/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(shareIntent);
                // Reached only when startActivity did not throw, so on this path the tutorial
                // follows only a hand-off that succeeded.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(PostWA_Status.this, TutorialActivity.class);
                        startActivity(intent);
                    }
                }, 800);
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(this, "Please Install WhatsApp", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
