/*
 * ButterKnife binding for ConversationAdapter.ViewHolder: the constructor assigns three views to
 * the holder's fields and routes clicks on rl_parent to onChatCopied; unbind clears the fields and
 * removes that listener.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConversationAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ConversationAdapter.ViewHolder target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View rl_parent;

    public ConversationAdapter$ViewHolder_ViewBinding(final ConversationAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_conversation = Utils.findRequiredViewAsType(source, R.id.tv_conversation, "field 'tv_conversation'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);

        rl_parent = Utils.findRequiredView(source, R.id.rl_parent, "method 'onChatCopied'");
        // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a
        // quick double tap copies the message only once.
        rl_parent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onChatCopied(view);
            }
        });
    }

    @Override
    public void unbind() {
        ConversationAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_conversation = null;
        target.tv_time = null;
        target.rootView = null;

        // The listener is cleared so the view no longer points at the holder after unbinding.
        rl_parent.setOnClickListener(null);
        rl_parent = null;
    }
}
