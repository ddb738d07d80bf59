/*
 * Binds ScreenShotActivity's iv_screen_shot ImageView into its preview field, failing with
 * IllegalStateException at bind time if the view is missing or is not an ImageView. unbind nulls
 * that field, and a second unbind throws.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import butterknife.internal.Utils;

public class ScreenShotActivity_ViewBinding implements Unbinder {
  private ScreenShotActivity target;

  public ScreenShotActivity_ViewBinding(ScreenShotActivity target, View source) {
    this.target = target;

    target.preview = Utils.findRequiredViewAsType(source, R.id.iv_screen_shot, "field 'preview'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScreenShotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview = null;
  }
}
