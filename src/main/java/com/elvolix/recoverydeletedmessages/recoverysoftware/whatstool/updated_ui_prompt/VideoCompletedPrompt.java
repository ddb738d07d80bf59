/*
 * Shows an end-of-video prompt whose two buttons both close the screen but report different
 * outcomes to the activity that started it: watch again returns RESULT_OK and back to list returns
 * RESULT_CANCELED. A caller using startActivityForResult tells the choice apart by that code
 * alone, since no data intent is set.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import base.BaseActivity;

public class VideoCompletedPrompt extends BaseActivity {
    @BindView(R.id.tv_video_completed)
    TextView video_completed_prompt;
    @BindView(R.id.rl_watch_again)
    RelativeLayout watch_again;
    @BindView(R.id.rl_back_to_list)
    RelativeLayout back_to_list;
    private Unbinder unbinder;

    @Override
    public void bindViews() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_completed_prompt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here, before the listeners below are attached, because watch_again and
        // back_to_list are null until ButterKnife fills them.
        bindViews();
        watch_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        });
        back_to_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }
}
