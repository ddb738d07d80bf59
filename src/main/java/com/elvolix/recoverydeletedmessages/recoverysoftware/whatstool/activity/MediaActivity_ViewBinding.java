/*
 * Binds MediaActivity's container_media FrameLayout into its frameLayout field, throwing at bind
 * time if that view is absent. unbind clears the field and throws if it is run twice.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import butterknife.internal.Utils;

public class MediaActivity_ViewBinding implements Unbinder {
  private MediaActivity target;

  public MediaActivity_ViewBinding(MediaActivity target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.container_media, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MediaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
  }
}
