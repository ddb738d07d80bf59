/*
 * Connects AttachmentDeletePrompt to its three layout views. The constructor finds each id under
 * the given root and stores the view in the activity's field. unbind clears those fields and its
 * own reference to the activity.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import butterknife.internal.Utils;

public class AttachmentDeletePrompt_ViewBinding implements Unbinder {
  private AttachmentDeletePrompt target;

  public AttachmentDeletePrompt_ViewBinding(AttachmentDeletePrompt target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another view type. The quoted field
    // name appears in that error.
    target.attachmentDelete = Utils.findRequiredViewAsType(source, R.id.tv_attachment_delete, "field 'attachmentDelete'", TextView.class);
    target.yesDelete = Utils.findRequiredViewAsType(source, R.id.attachment_yes_delete, "field 'yesDelete'", RelativeLayout.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.attachment_cancel, "field 'cancel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AttachmentDeletePrompt target = this.target;
    // Because target is cleared right after this check, a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attachmentDelete = null;
    target.yesDelete = null;
    target.cancel = null;
  }
}
