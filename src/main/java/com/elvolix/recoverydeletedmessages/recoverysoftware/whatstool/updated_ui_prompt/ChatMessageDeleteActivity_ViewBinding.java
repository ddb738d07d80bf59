/*
 * Connects ChatMessageDeleteActivity to its three layout views. The constructor assigns each field
 * by id from the root view. unbind nulls the fields and clears its target.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import butterknife.internal.Utils;

public class ChatMessageDeleteActivity_ViewBinding implements Unbinder {
  private ChatMessageDeleteActivity target;

  public ChatMessageDeleteActivity_ViewBinding(ChatMessageDeleteActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type. The quoted text names
    // the field in that error.
    target.chatMessageDelete = Utils.findRequiredViewAsType(source, R.id.tv_chat_message_delete, "field 'chatMessageDelete'", TextView.class);
    target.yesDelete = Utils.findRequiredViewAsType(source, R.id.chat_message_yes_delete, "field 'yesDelete'", RelativeLayout.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.chat_message_cancel, "field 'cancel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChatMessageDeleteActivity target = this.target;
    // Clearing target after this check makes any repeat unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatMessageDelete = null;
    target.yesDelete = null;
    target.cancel = null;
  }
}
