/*
 * Screen shown after a download, offering to open the file or return to the list. bindViews binds
 * the views, creates the preferences and reads "_file_path", so filePath is set before either
 * click can happen. Play opens ImagePreview for that path and closes this screen. Back sets
 * RESULT_OK and closes.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity.ImagePreview;

import app.gallery.AppPreferences;
import base.BaseActivity;

public class DownloadSuccessfully extends BaseActivity {

    @BindView(R.id.tv_download_completed)
    TextView download_completed_prompt;
    @BindView(R.id.tv_filetype_text)
    TextView tv_filetype_text;
    @BindView(R.id.rl_play)
    RelativeLayout play;
    @BindView(R.id.rl_back_to_list)
    RelativeLayout back_to_list;
    @BindView(R.id.nativeAds)
    FrameLayout nativeAds;
    @BindView(R.id.iv_filetype_img)
    ImageView iv_filetype_img;

    private Unbinder unbinder;
    private AppPreferences preferences;
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The preview starts before finish, so this activity is still a valid context for
                // the launch. No result is set, so the caller gets RESULT_CANCELED.
                openImagePreview();
                finish();
            }
        });

        back_to_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void openImagePreview() {

        // filePath is passed on unchanged and is null if the intent had no "_file_path" extra.
        ImagePreview.launchPreview(this, filePath, false);
    }

    @Override
    public void bindViews() {
        unbinder = ButterKnife.bind(this);
        preferences = new AppPreferences(this);
        // Reading the path here, inside bindViews, makes it available as soon as onCreate has
        // bound the views.
        filePath = getIntent().getStringExtra("_file_path");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_successfully;
    }
}
