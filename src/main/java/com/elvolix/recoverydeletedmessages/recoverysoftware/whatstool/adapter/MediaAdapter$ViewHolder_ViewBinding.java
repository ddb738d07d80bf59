/*
 * Connects a MediaAdapter.ViewHolder to its item layout. The constructor looks up each required
 * view by id and stores it in the holder's fields. It also attaches click listeners that forward
 * to the holder's onMediaClick, onDocClick and onVoiceClick. The three clicked views are kept here
 * so that unbind() can detach those listeners later. unbind() may run only once, and afterwards
 * the holder's view fields are null.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

public class MediaAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MediaAdapter.ViewHolder target;
    /**
     * Kept only so unbind() can remove the listener set on this view; docClickView and
     * voiceClickView serve the same purpose for their views.
     */
    private View mediaClickView;
    private View docClickView;
    private View voiceClickView;

    public MediaAdapter$ViewHolder_ViewBinding(MediaAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.rootView = Utils.findRequiredViewAsType(view, R.id.mParent, "field 'rootView'", FrameLayout.class);

        // One lookup serves both as the holder's mediaView field and as the click target, so both
        // bindings refer to the same widget; a layout missing this id or using another widget type
        // makes binding fail.
        View mediaView = Utils.findRequiredView(view, R.id.ivMedia, "field 'mediaView' and method 'onMediaClick'");

        viewHolder.mediaView = Utils.castView(mediaView, R.id.ivMedia, "field 'mediaView'", ImageView.class);

        mediaClickView = mediaView;
        // DebouncingOnClickListener drops a click that arrives right after another, so a fast
        // double tap reaches onMediaClick only once.
        mediaClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                viewHolder.onMediaClick(view);
            }
        });
        viewHolder.layoutSelected = Utils.findRequiredViewAsType(view, R.id.layout_Selected, "field 'layoutSelected'", LinearLayout.class);
        viewHolder.mediaName = Utils.findRequiredViewAsType(view, R.id.tv_MediaName, "field 'mediaName'", TextView.class);
        viewHolder.waterMarkVideo = Utils.findRequiredViewAsType(view, R.id.ll_watermark_video, "field 'waterMarkVideo'", LinearLayout.class);

        View docView = Utils.findRequiredView(view, R.id.ll_watermark_doc, "field 'waterMarkDoc' and method 'onDocClick'");
        viewHolder.waterMarkDoc = Utils.castView(docView, R.id.ll_watermark_doc, "field 'waterMarkDoc'", LinearLayout.class);
        docClickView = docView;
        docView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                viewHolder.onDocClick(view);
            }
        });

        View voiceView = Utils.findRequiredView(view, R.id.ll_watermark_voice, "field 'watermarkVoice' and method 'onVoiceClick'");
        viewHolder.watermarkVoice = Utils.castView(voiceView, R.id.ll_watermark_voice, "field 'watermarkVoice'", LinearLayout.class);
        voiceClickView = voiceView;
        voiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                viewHolder.onVoiceClick(view);
            }
        });

        viewHolder.checkBox = Utils.findRequiredViewAsType(view, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        MediaAdapter.ViewHolder viewHolder = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.rootView = null;
        viewHolder.mediaView = null;
        viewHolder.layoutSelected = null;
        viewHolder.mediaName = null;
        viewHolder.waterMarkVideo = null;
        viewHolder.waterMarkDoc = null;
        viewHolder.watermarkVoice = null;
        viewHolder.checkBox = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // anonymous listeners that capture the holder.
        this.mediaClickView.setOnClickListener(null);
        this.mediaClickView = null;
        this.docClickView.setOnClickListener(null);
        this.docClickView = null;
        this.voiceClickView.setOnClickListener(null);
        this.voiceClickView = null;
    }
}
