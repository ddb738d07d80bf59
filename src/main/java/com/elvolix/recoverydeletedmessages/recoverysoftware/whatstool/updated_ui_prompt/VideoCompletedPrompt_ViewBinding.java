/*
 * Fills VideoCompletedPrompt's prompt text and its two button fields from the layout by id, and
 * nulls them on unbind. Each lookup throws if its id is missing or the view is not of the
 * requested type. unbind clears target before touching the fields, so calling it twice throws
 * IllegalStateException instead of doing nothing.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import butterknife.internal.Utils;

public class VideoCompletedPrompt_ViewBinding implements Unbinder {
    private VideoCompletedPrompt target;

    public VideoCompletedPrompt_ViewBinding(VideoCompletedPrompt target, View source) {
        this.target = target;

        // The quoted string only names the field in the exception message when the lookup fails.
        target.video_completed_prompt = Utils.findRequiredViewAsType(source, R.id.tv_video_completed, "field 'video_completed_prompt'", TextView.class);
        target.watch_again = Utils.findRequiredViewAsType(source, R.id.rl_watch_again, "field 'watch_again'", RelativeLayout.class);
        target.back_to_list = Utils.findRequiredViewAsType(source, R.id.rl_back_to_list, "field 'back_to_list'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VideoCompletedPrompt target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.video_completed_prompt = null;
        target.watch_again = null;
        target.back_to_list = null;
    }
}
