/*
 * Connects ImagePreview's layout to its fields and click handlers, and undoes that on unbind. The
 * constructor looks up each required view under source and stores it in the matching ImagePreview
 * field or a local reference. It then attaches a debouncing click listener that forwards to the
 * handler method. unbind clears the target's fields, detaches every listener and drops the
 * references; calling it a second time throws IllegalStateException.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.allenxuan.xuanyihuang.xuanimageview.XuanImageView;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImagePreview_ViewBinding implements Unbinder {
  private ImagePreview target;

  private View shareView;

  private View setAsStatusView;

  private View backView;

  private View deleteView;

  private View downloadView;

  public ImagePreview_ViewBinding(ImagePreview target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the quoted field when the id is missing or has another
    // view type, so a layout change fails at bind time.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", XuanImageView.class);
    target.textViewHeader = Utils.findRequiredViewAsType(source, R.id.text_header, "field 'textViewHeader'", TextView.class);
    target.deleteOptions = Utils.findRequiredViewAsType(source, R.id.del_option, "field 'deleteOptions'", LinearLayout.class);
    // share and set_as_status serve both as fields and as click sources. Each is looked up once,
    // cast for its field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.share, "field 'imageViewShare' and method 'onShareClick'");
    target.imageViewShare = Utils.castView(view, R.id.share, "field 'imageViewShare'", ImageView.class);
    shareView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been processed,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onShareClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_as_status, "field 'imageViewSetAsStatus' and method 'onSetAsStatus'");
    target.imageViewSetAsStatus = Utils.castView(view, R.id.set_as_status, "field 'imageViewSetAsStatus'", ImageView.class);
    setAsStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSetAsStatus(view);
      }
    });
    // back, delete and download are bound only as click sources. Their views are kept only so the
    // listeners can be detached later.
    view = Utils.findRequiredView(source, R.id.pri_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onDelete'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDelete(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.download, "method 'onDownload'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDownload(view);
      }
    });
  }

  @Override
  public void unbind() {
    ImagePreview target = this.target;
    // target doubles as the bound flag: once it is nulled, a second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.textViewHeader = null;
    target.deleteOptions = null;
    target.imageViewShare = null;
    target.imageViewSetAsStatus = null;

    // Listeners are removed so the views no longer hold handlers that point back at the activity.
    shareView.setOnClickListener(null);
    shareView = null;
    setAsStatusView.setOnClickListener(null);
    setAsStatusView = null;
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
