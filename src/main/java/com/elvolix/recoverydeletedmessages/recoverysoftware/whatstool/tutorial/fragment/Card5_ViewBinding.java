/*
 * Connects Card5's annotated fields and click handlers to views in its inflated layout. The
 * constructor looks up each required view by id, casts it and stores it in the target's
 * package-visible fields. It also attaches click listeners that call layoutMedia and
 * layoutNotification. unbind undoes all of this and works only once. The two clickable views are
 * kept in their own fields so their listeners can still be removed after the target's fields are
 * nulled.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.tutorial.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Card5_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this marks the binding as cleared.
   */
  private Card5 target;

  /**
   * Kept so unbind can remove the click listener after target.rlMediaEnableButton has been
   * cleared.
   */
  private View mediaView;
  private View notificationView;

  public Card5_ViewBinding(final Card5 target, View source) {
    this.target = target;

    View view;
    // Fails with an exception whose message names the field and method if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.rl_media_enable, "field 'rlMediaEnableButton' and method 'layoutMedia'");
    // One lookup serves both the field and the click target.
    target.rlMediaEnableButton = Utils.castView(view, R.id.rl_media_enable, "field 'rlMediaEnableButton'", RelativeLayout.class);
    mediaView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutMedia();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notification_enable, "field 'rlNotificationEnableButton' and method 'layoutNotification'");
    target.rlNotificationEnableButton = Utils.castView(view, R.id.rl_notification_enable, "field 'rlNotificationEnableButton'", RelativeLayout.class);
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutNotification();
      }
    });
    // Views that are not clicked are looked up and cast in one step.
    target.imageViewMulti = Utils.findRequiredViewAsType(source, R.id.grant_per_multi, "field 'imageViewMulti'", ImageView.class);
    target.imageViewNoti = Utils.findRequiredViewAsType(source, R.id.grant_per_noti, "field 'imageViewNoti'", ImageView.class);
    target.textViewNoti = Utils.findRequiredViewAsType(source, R.id.no_per_noti, "field 'textViewNoti'", TextView.class);
    target.textViewMulti = Utils.findRequiredViewAsType(source, R.id.no_per_multi, "field 'textViewMulti'", TextView.class);
    target.textViewMultiBtn = Utils.findRequiredViewAsType(source, R.id.multimedia_btn_per, "field 'textViewMultiBtn'", TextView.class);
    target.textViewNotiBtn = Utils.findRequiredViewAsType(source, R.id.notifi_btn_per, "field 'textViewNotiBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    Card5 target = this.target;
    // A second call throws instead of nulling fields and listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMediaEnableButton = null;
    target.rlNotificationEnableButton = null;
    target.imageViewMulti = null;
    target.imageViewNoti = null;
    target.textViewNoti = null;
    target.textViewMulti = null;
    target.textViewMultiBtn = null;
    target.textViewNotiBtn = null;

    // Uses the retained views because the target's fields are already null at this point.
    mediaView.setOnClickListener(null);
    mediaView = null;
    notificationView.setOnClickListener(null);
    notificationView = null;
  }
}
