/*
 * Fills VideoActivity's adsbanner field from a source view and clears it again on unbind. Unbind
 * nulls the target reference, so a second unbind throws IllegalStateException.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.video;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import butterknife.internal.Utils;

public class VideoActivity_ViewBinding implements Unbinder {
    private VideoActivity target;

    public VideoActivity_ViewBinding(VideoActivity target, View source) {
        this.target = target;
        // The optional lookup sets adsbanner to null instead of failing when the view has no
        // R.id.adsbanner.
        target.adsbanner = Utils.findOptionalViewAsType(source, R.id.adsbanner, "field 'adsbanner'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VideoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.adsbanner = null;
    }
}
