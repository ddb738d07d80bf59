/*
 * Fills VideoStatusFragment's recyclerView and tv_no_status from the views with ids all_post and
 * tv_no_status, and nulls them on unbind. ButterKnife.bind in the fragment locates this class by
 * name.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

public class VideoStatusFragment_ViewBinding implements Unbinder {
    private VideoStatusFragment target;

    public VideoStatusFragment_ViewBinding(VideoStatusFragment videoStatusFragment, View view) {
        this.target = videoStatusFragment;
        // Each lookup throws when the id is missing or the view has another type, so binding fails
        // at onViewCreated and not later.
        videoStatusFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.all_post, "field 'recyclerView'", RecyclerView.class);
        videoStatusFragment.tv_no_status = Utils.findRequiredViewAsType(view, R.id.tv_no_status, "field 'tv_no_status'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoStatusFragment videoStatusFragment = this.target;
        // Clearing target first makes a repeated unbind reach the throw below.
        if (videoStatusFragment != null) {
            this.target = null;
            videoStatusFragment.recyclerView = null;
            videoStatusFragment.tv_no_status = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
