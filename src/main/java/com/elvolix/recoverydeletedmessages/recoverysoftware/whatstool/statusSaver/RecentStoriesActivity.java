/*
 * Shows the recent image and video statuses of one messaging app in two swipeable pages under a
 * tab strip. The app name arrives in the "EXTRA" intent extra, titles the toolbar and decides
 * which fragment fills each page. The two names that match string resources get package-specific
 * fragments with the package in a "PACK" argument, and any other name gets generic fragments.
 * Selecting a tab moves the pager to the page of the same index.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.statusSaver;

import app.status.GenericImageStatusesFragment;
import app.status.GenericVideoStatusesFragment;
import app.status.ImageStatusFragment;
import app.status.VideoStatusFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

public class RecentStoriesActivity extends AppCompatActivity {
    private String appName;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Entry point for other screens; the name passed here is the one onCreate reads back and
     * getItem compares.
     */
    public static void launch(Context context, String app) {
        context.startActivity(new Intent(context, RecentStoriesActivity.class)
                .putExtra("EXTRA", app));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Lets the window draw the system bar backgrounds
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        super.onCreate(bundle);
        setContentView(R.layout.activity_recent_stories);
        this.appName = getIntent().getStringExtra("EXTRA");
        this.viewPager = findViewById(R.id.container);
        this.tabLayout = findViewById(R.id.simpleTabLayout);
        findViewById(R.id.imgback).setOnClickListener(v -> onBackClicked(v));
        // For an app name such as Business, the title reads "Business Statuses".
        String tabText = this.appName + " Statuses";
        ((TextView) findViewById(R.id.toolbar_title)).setText(tabText);
        setupTabs();
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void setupTabs() {
        StoriesPagerAdapter pagerAdapter = new StoriesPagerAdapter(getSupportFragmentManager());
        this.viewPager.setAdapter(pagerAdapter);
        // Page 0, the images, is shown first.
        this.viewPager.setCurrentItem(0);
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as the page index, so tab 0 shows images and
                // tab 1 shows videos.
                RecentStoriesActivity.this.viewPager.setCurrentItem(tab.getPosition());
            }
        });
    }

    /**
     * FragmentPagerAdapter keeps created pages in the fragment manager and calls getItem only for
     * a page not yet made, so each call builds a fresh fragment.
     */
    public class StoriesPagerAdapter extends FragmentPagerAdapter {
        public StoriesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Plain Fragment fallback, returned only for an index other than 0 or 1, which
            // getCount never lets the pager request.
            Fragment fragment = new Fragment();
            Bundle bundle = new Bundle();
            switch (i) {
                case 0:
                    fragment = new ImageStatusFragment();
                    // The name is compared with the localized string resources, so the extra must
                    // hold exactly the text those resources give.
                    if (RecentStoriesActivity.this.appName.equals(RecentStoriesActivity.this.getString(R.string.whatsapp))) {
                        // The business name maps to package com.whatsapp.w4b and the other named
                        // app to com.whatsapp.
                        bundle.putString("PACK", "com.whatsapp");
                    } else if (RecentStoriesActivity.this.appName.equals(RecentStoriesActivity.this.getString(R.string.business))) {
                        bundle.putString("PACK", "com.whatsapp.w4b");
                    } else {
                        // Any other name gets the generic fragment with an empty argument bundle,
                        // so PACK is not set.
                        fragment = new GenericImageStatusesFragment();
                    }

                    // Set after the branch so that whichever fragment was picked receives the
                    // bundle.
                    fragment.setArguments(bundle);
                    break;
                case 1:
                    // Same choice as page 0, using the video fragments.
                    fragment = new VideoStatusFragment();
                    if (RecentStoriesActivity.this.appName.equals(RecentStoriesActivity.this.getString(R.string.whatsapp))) {
                        bundle.putString("PACK", "com.whatsapp");
                    } else if (RecentStoriesActivity.this.appName.equals(RecentStoriesActivity.this.getString(R.string.business))) {
                        bundle.putString("PACK", "com.whatsapp.w4b");
                    } else {
                        fragment = new GenericVideoStatusesFragment();
                    }

                    fragment.setArguments(bundle);
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // Fixed at two pages: images and videos.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            switch (i) {
                case 0:
                    return "Images";
                case 1:
                    return "Videos";
                default:
                    // Empty title for any index past the two pages.
                    return "";
            }
        }
    }
}
