/*
 * Shows a screenshot file whose path comes in the _ss_path extra, loading it with Picasso into a
 * bound ImageView under a Screenshot action bar. Views are bound in setUpView and unbound in
 * onDestroy.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity;

import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import base.BaseActivity;

import java.io.File;

public class ScreenShotActivity extends BaseActivity {

    @BindView(R.id.iv_screen_shot)
    ImageView preview;

    private Unbinder unbinder;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null if setUpView never ran.
        if (unbinder != null){
            unbinder.unbind();
        }
    }

    @Override
    public void setUpView() {
        unbinder = ButterKnife.bind(this);
        setupActionBar("Screenshot",true);

        Intent intent = getIntent();

        if (intent != null) {
            String path = intent.getStringExtra("_ss_path");
            Picasso.get().load(new File(path)).into(preview);
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_screenshot;
    }
}
