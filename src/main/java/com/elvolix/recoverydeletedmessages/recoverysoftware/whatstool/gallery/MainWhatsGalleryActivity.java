/*
 * Hosts a photo gallery and a video gallery under two tabs, swapping the fragment inside
 * simpleFrameLayout. onCreate shows the photos fragment through showDefaultFragment before the
 * tabs exist. It then adds the Photos and Videos tabs and installs TabSelectedListener, which
 * replaces the fragment on each selection. The back arrow, any options item and the system back
 * press all end in finish().
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.gallery;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

public class MainWhatsGalleryActivity extends AppCompatActivity {
    FrameLayout frameLayout;
    Fragment fragment = null;
    TabLayout tabLayout;

    /**
     * Only onTabSelected acts. It chooses the fragment from tab.getPosition(): 0 gives photos and
     * 1 gives videos. Any other value reuses the current fragment.
     */
    private class TabSelectedListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            if (position != 0) {
                if (position == 1) {
                    MainWhatsGalleryActivity.this.fragment = new VideoGalleryFragment();
                }
            } else {
                MainWhatsGalleryActivity.this.fragment = new PhotoGalleryFragment();
            }
            // replace removes whatever fragment is in the container, and with no back-stack entry
            // a back press leaves the activity instead of returning to the previous tab.
            FragmentTransaction transaction = MainWhatsGalleryActivity.this.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.simpleFrameLayout, MainWhatsGalleryActivity.this.fragment);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.commit();
        }
    }

    private void showDefaultFragment() {
        this.fragment = new PhotoGalleryFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.simpleFrameLayout, this.fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() follows the default handling, so the press always closes the activity.
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main_gallery_whats);
        findViewById(R.id.imgback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainWhatsGalleryActivity.this.onBackPressed();
            }
        });
        showDefaultFragment();
        this.frameLayout = findViewById(R.id.simpleFrameLayout);
        this.tabLayout = findViewById(R.id.simpleTabLayout);
        TabLayout.Tab photosTab = this.tabLayout.newTab();
        photosTab.setText("Photos");
        this.tabLayout.addTab(photosTab);
        TabLayout.Tab videosTab = this.tabLayout.newTab();
        videosTab.setText("Videos");
        this.tabLayout.addTab(videosTab);
        // The listener is installed after both tabs are added, so selecting the first tab during
        // addTab triggers no replace; showDefaultFragment has already placed the photos fragment.
        this.tabLayout.setOnTabSelectedListener(new TabSelectedListener());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every menu item, including the home arrow, is treated as a back press.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
