/*
 * Connects AttachmentDownload to its three layout views. The constructor looks up each id under
 * the root view and assigns the matching activity field. unbind nulls those fields once.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import butterknife.internal.Utils;

public class AttachmentDownload_ViewBinding implements Unbinder {
  private AttachmentDownload target;

  public AttachmentDownload_ViewBinding(AttachmentDownload target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes findRequiredViewAsType throw, naming the quoted
    // field.
    target.saveGallery = Utils.findRequiredViewAsType(source, R.id.tv_attachmentdownload_save, "field 'saveGallery'", TextView.class);
    target.saveToGallery = Utils.findRequiredViewAsType(source, R.id.attachment_download_save, "field 'saveToGallery'", RelativeLayout.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.attachment_download_cancel, "field 'cancel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AttachmentDownload target = this.target;
    // target is cleared next, so calling unbind again throws this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveGallery = null;
    target.saveToGallery = null;
    target.cancel = null;
  }
}
