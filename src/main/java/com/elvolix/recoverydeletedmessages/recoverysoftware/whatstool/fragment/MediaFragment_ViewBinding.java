/*
 * Fills MediaFragment's three bound views from the layout and its spanCount from the integer
 * resource, then sets the views to null on unbind. The fragment's fields are package-private,
 * which lets this class in the same package assign them.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

public class MediaFragment_ViewBinding implements Unbinder {
  private MediaFragment target;

  public MediaFragment_ViewBinding(MediaFragment target, View source) {
    this.target = target;

    // Each lookup throws if an id is missing or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.parentEmpty = Utils.findRequiredViewAsType(source, R.id.parentEmpty, "field 'parentEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Resolved through the view's context, so the value follows the resources of the current
    // configuration.
    target.spanCount = res.getInteger(R.integer.media_grid_column);
  }

  @Override
  public void unbind() {
    MediaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are cleared; spanCount is a primitive and keeps its value. A second unbind
    // throws because target is already null.
    target.mRecyclerView = null;
    target.parentEmpty = null;
    target.refreshLayout = null;
  }
}
