/*
 * Hosts a tabbed pager with Images and Videos pages and starts a status scan each time its view is
 * created. onCreate builds the scanner, with this fragment as its FileLoadListener, and builds the
 * preferences once per retained instance. onViewCreated binds the views, attaches a new
 * StoryPagerAdapter on the child fragment manager, and calls loadFiles. If a listener is set, it
 * then reports whether a new status is available.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import loader.FileLoadListener;
import loader.StatusFileLoader;

import app.gallery.AppPreferences;

import scanner.StatusScanner;

import pager.StoryPagerAdapter;

import base.BaseFragment;

import java.io.File;
import java.util.ArrayList;

public class StoryImageFragment extends BaseFragment implements FileLoadListener {

    private StoryPagerAdapter pagerAdapter;
    private StatusFileLoader presenter;
    private AppPreferences preferences;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.nativeAds)
    FrameLayout frameLayout;

    /**
     * Cleared in onDetach; onViewCreated calls it only when it is non-null.
     */
    private OnToggleListener listener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is retained across configuration changes, so presenter and preferences
        // survive while the views are rebound in onViewCreated.
        setRetainInstance(true);
        // preferences is set only if an activity is attached at this point.
        if (getActivity() != null) {
            this.preferences = new AppPreferences(getActivity());
        }
        this.presenter = new StatusScanner(StoryImageFragment.this);
    }

    @Override
    public void onFilesLoaded(ArrayList<File> files) {
    }

    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_image, viewGroup, false);
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onDetach() {
        this.listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        ButterKnife.bind(this, view);
        // A new adapter is built on every view creation and uses the child fragment manager, so
        // the pages belong to this fragment. The tab titles are fixed as Images and Videos.
        this.pagerAdapter = new StoryPagerAdapter(getChildFragmentManager(), new String[]{"Images", "Videos"});


        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        this.presenter.loadFiles(getActivity(), "");
        if (this.listener != null) {
            this.listener.onToggle(this.preferences.isNewStatusAvailable());
        }
    }

    /**
     * Receives whether a new status is available, sent from onViewCreated.
     */
    public interface OnToggleListener {
        void onToggle(boolean newStatusAvailable);
    }
}
