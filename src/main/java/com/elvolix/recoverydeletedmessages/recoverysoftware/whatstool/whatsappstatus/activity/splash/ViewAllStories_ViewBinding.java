/*
 * Wires ViewAllStories to its layout by hand. The constructor looks up the grid and the
 * empty-state text by id and assigns them to the activity's fields, and unbind clears them so the
 * activity no longer holds the views.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.activity.splash;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import butterknife.internal.Utils;

public class ViewAllStories_ViewBinding implements Unbinder {
  private ViewAllStories target;

  public ViewAllStories_ViewBinding(ViewAllStories target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.all_post, "field 'recyclerView'", RecyclerView.class);
    target.tv_no_status = Utils.findRequiredViewAsType(source, R.id.tv_no_status, "field 'tv_no_status'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewAllStories target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_no_status = null;
  }
}
