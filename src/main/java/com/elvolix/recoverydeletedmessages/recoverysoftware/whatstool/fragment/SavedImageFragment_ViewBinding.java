/*
 * Connects SavedImageFragment's recyclerView and txt_noitem fields to the views with ids
 * recycler_View and txt_noitem in the inflated layout, and clears them on unbind. ButterKnife.bind
 * in the fragment finds this class by its name.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

public class SavedImageFragment_ViewBinding implements Unbinder {
    private SavedImageFragment target;

    public SavedImageFragment_ViewBinding(SavedImageFragment savedImageFragment, View view) {
        this.target = savedImageFragment;
        // findRequiredViewAsType throws if the view is absent or has another type, so the layout
        // must contain both ids.
        savedImageFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_View, "field 'recyclerView'", RecyclerView.class);
        savedImageFragment.txt_noitem = Utils.findRequiredViewAsType(view, R.id.txt_noitem, "field 'txt_noitem'", TextView.class);
    }

    @Override
    public void unbind() {
        SavedImageFragment savedImageFragment = this.target;
        // target is nulled first, so a second unbind reaches the throw below.
        if (savedImageFragment != null) {
            this.target = null;
            savedImageFragment.recyclerView = null;
            savedImageFragment.txt_noitem = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
