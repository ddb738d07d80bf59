package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.service.MediaDetectorService;

import base.BaseActivity;
import fragments.DeletedFilesFragment;

/**
 * Hosts DeletedFilesFragment in container_media and starts MediaDetectorService whenever the view
 * is set up.
 */
public class MediaActivity extends BaseActivity {
    @BindView
    FrameLayout frameLayout;


    @Override
    public void onBackPressed() {
        popFragmentOrFinish();
    }

    /**
     * Pops only when l0() reports more than one. Otherwise back finishes the activity rather than
     * leaving the container empty.
     */
    private void popFragmentOrFinish() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.l0() > 1) {
            fragmentManager.U0();
        } else {
            finish();
        }
    }

    @Override
    public void setUpView() {
        startService(new Intent(this, MediaDetectorService.class));
        setUpToolbar("Deleted files",true);
        DeletedFilesFragment deletedFilesFragment = new DeletedFilesFragment();
        FragmentTransaction transaction = getSupportFragmentManager().l();
        transaction.q(R.id.container_media, deletedFilesFragment).g(null);
        transaction.i();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_media;
    }

}
