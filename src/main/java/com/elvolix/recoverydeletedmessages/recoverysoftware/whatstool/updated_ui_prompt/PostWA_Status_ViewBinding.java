/*
 * Connects PostWA_Status's three view fields to the inflated layout and clears them again on
 * unbind. The constructor looks up each id in source, and a missing id or a view of the wrong type
 * makes findRequiredViewAsType throw. unbind may run once: it nulls the stored target first, so a
 * second call finds null and throws IllegalStateException.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import butterknife.internal.Utils;

public class PostWA_Status_ViewBinding implements Unbinder {
    private PostWA_Status target;

    public PostWA_Status_ViewBinding(PostWA_Status target, View source) {
        this.target = target;

        target.post_as_status_prompt = Utils.findRequiredViewAsType(source, R.id.tv_post_as_status_prompt, "field 'post_as_status_prompt'", TextView.class);
        target.post_status = Utils.findRequiredViewAsType(source, R.id.rl_post_status, "field 'post_status'", RelativeLayout.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.rl_post_status_cancel, "field 'cancel'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PostWA_Status target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.post_as_status_prompt = null;
        target.post_status = null;
        target.cancel = null;
    }
}
