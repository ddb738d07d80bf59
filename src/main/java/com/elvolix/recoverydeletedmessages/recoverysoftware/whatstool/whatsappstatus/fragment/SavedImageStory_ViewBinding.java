/*
 * Binds the grid, no-item text and banner container of SavedImageStory by id, and clears those
 * same three fields on unbind. The action icons are not handled here; the activity looks them up
 * itself.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import butterknife.internal.Utils;

public class SavedImageStory_ViewBinding implements Unbinder {
    private SavedImageStory target;

    public SavedImageStory_ViewBinding(SavedImageStory savedImageStory, View view) {
        this.target = savedImageStory;
        // findRequiredViewAsType fails when an id is missing or the view has another type, and the
        // quoted field name appears in the error message. Layout changes must keep these ids and
        // types.
        savedImageStory.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_View, "field 'recyclerView'", RecyclerView.class);
        savedImageStory.txt_noitem = Utils.findRequiredViewAsType(view, R.id.txt_noitem, "field 'txt_noitem'", TextView.class);
        savedImageStory.adsbanner = Utils.findRequiredViewAsType(view, R.id.adsbanner, "field 'adsbanner'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SavedImageStory target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerView = null;
        target.txt_noitem = null;
        target.adsbanner = null;
    }
}
