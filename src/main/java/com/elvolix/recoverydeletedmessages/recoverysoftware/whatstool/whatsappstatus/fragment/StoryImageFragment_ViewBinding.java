/*
 * Assigns the tab strip, pager and ad container of StoryImageFragment from the inflated view by
 * id. unbind nulls the same three fields so the fragment drops its view references.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import butterknife.internal.Utils;

public class StoryImageFragment_ViewBinding implements Unbinder {
    private StoryImageFragment target;

    public StoryImageFragment_ViewBinding(StoryImageFragment storyImageFragment, View view) {
        this.target = storyImageFragment;
        // Each lookup fails, naming the quoted field, if the id is absent or the view is not of
        // the given type. Layout changes must keep these ids and types.
        storyImageFragment.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        storyImageFragment.viewPager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        storyImageFragment.frameLayout = Utils.findRequiredViewAsType(view, R.id.nativeAds, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        StoryImageFragment target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.frameLayout = null;
    }
}
