/*
 * Assigns ImageStatusFragment's grid and no-status text view from the inflated layout and sets
 * them to null on unbind; a lookup throws if either id is missing or the view has the wrong type.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

public class ImageStatusFragment_ViewBinding implements Unbinder {
  private ImageStatusFragment target;

  public ImageStatusFragment_ViewBinding(ImageStatusFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.all_post, "field 'recyclerView'", RecyclerView.class);
    target.tv_no_status = Utils.findRequiredViewAsType(source, R.id.tv_no_status, "field 'tv_no_status'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageStatusFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_no_status = null;
  }
}
