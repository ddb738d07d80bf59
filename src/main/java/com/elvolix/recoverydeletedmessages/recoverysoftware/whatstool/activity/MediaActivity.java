/*
 * Hosts the deleted-files list. Setting up the view starts MediaDetectorService, titles the action
 * bar, and puts a DeletedFilesFragment into container_media as the first back-stack entry. Back
 * pops fragments pushed on top of that entry and finishes the activity once only that entry
 * remains.
 */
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

public class MediaActivity extends BaseActivity {
    @BindView(R.id.container_media)
    FrameLayout frameLayout;
    boolean selectionEnabled;


    @Override
    public void onBackPressed() {
        popFragmentOrFinish();
    }

    /**
     * Pops only when getBackStackEntryCount() reports more than one. Otherwise back finishes the
     * activity rather than leaving the container empty.
     */
    private void popFragmentOrFinish() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void setUpView() {
        // Called on every setUpView; if the service is already running, it just receives another
        // start command.
        startService(new Intent(this, MediaDetectorService.class));
        setupActionBar("Deleted files",true);
        DeletedFilesFragment deletedFilesFragment = new DeletedFilesFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Adding this first fragment to the back stack makes the count 1, which
        // popFragmentOrFinish treats as the bottom. Example: with two entries back pops to the
        // list, and with one entry back finishes.
        transaction.replace(R.id.container_media, deletedFilesFragment).addToBackStack(null);
        transaction.commit();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_media;
    }

    /**
     * Set by MediaFragment when a long press starts selecting files.
     */
    public void setSelectionEnabled(boolean selectionEnabled) {
        this.selectionEnabled = selectionEnabled;
    }

}
