/*
 * ButterKnife binding for ChatRoomAdapter.ChatRoomHolder: the constructor looks up five views in
 * the row layout and assigns them to the holder's fields, and unbind clears them again.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import butterknife.internal.Utils;

public class ChatRoomAdapter$ChatRoomHolder_ViewBinding implements Unbinder {
    private ChatRoomAdapter.ChatRoomHolder target;

    public ChatRoomAdapter$ChatRoomHolder_ViewBinding(ChatRoomAdapter.ChatRoomHolder target, View source) {
        this.target = target;

        // The quoted field name appears in the error ButterKnife raises if a required view is
        // missing, so the row layout must contain all five ids.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.parent, "field 'rootView'", RelativeLayout.class);
        target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tvMessageTime, "field 'tvMessageTime'", TextView.class);
        target.tvLastMessage = Utils.findRequiredViewAsType(source, R.id.tvLastMessage, "field 'tvLastMessage'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChatRoomAdapter.ChatRoomHolder target = this.target;
        // unbind may run only once; a second call throws because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.tvMessageTime = null;
        target.tvLastMessage = null;
        target.tvUserName = null;
        target.ivUserIcon = null;
    }
}
