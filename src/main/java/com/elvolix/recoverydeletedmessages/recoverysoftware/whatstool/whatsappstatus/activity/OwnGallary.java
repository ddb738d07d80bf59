/*
 * Shows two swipeable tabs, saved images and videos, under a white-titled toolbar. onCreate builds
 * the toolbar, gives the ViewPager the inner adapter, and links the TabLayout to that pager so
 * each tab takes its label from the adapter's getPageTitle. Opening the screen also clears the
 * story-saved flag in AppPreferences.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.fragment.SavedImageFragment;

import app.videogallery.VideoFragment;

import app.gallery.AppPreferences;

public class OwnGallary extends AppCompatActivity {
    TabLayout tabs;
    androidx.viewpager.widget.PagerAdapter pagerAdapter;
    ViewPager pager;
    private AppPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle(getResources().getString(R.string.saved_story));
        toolbar.setTitleTextColor(Color.WHITE);
        prefs = new AppPreferences(this);
        setSupportActionBar(toolbar);
        pager = findViewById(R.id.pager);
        // The count of 2 matches the two titles and the two cases in getItem. Raising it alone
        // would make getPageTitle throw ArrayIndexOutOfBoundsException and getItem return null.
        pagerAdapter = new OwnGallaryPagerAdapter(getSupportFragmentManager(), 2);
        pager.setAdapter(pagerAdapter);
        tabs = findViewById(R.id.tabs);
        // The pager already holds the adapter, so the tabs are built from its count and page
        // titles.
        tabs.setupWithViewPager(pager);
        prefs.setStorySaved(false);
    }

    class OwnGallaryPagerAdapter extends FragmentPagerAdapter {
        int count = 0;
        /**
         * Titles are read from the enclosing activity's resources when the adapter is built. Their
         * order matches getItem: index 0 is images and index 1 is video.
         */
        String titles[] = {OwnGallary.this.getResources().getString(R.string.images),
                OwnGallary.this.getResources().getString(R.string.video)};

        OwnGallaryPagerAdapter(FragmentManager fm, int count) {
            super(fm);
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Fragment getItem(int i) {
            // Any position other than 0 or 1 returns null, so the count must stay within these two
            // cases.
            if (i==0){
                return new SavedImageFragment();
            }else if(i==1){
                return new VideoFragment();
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
