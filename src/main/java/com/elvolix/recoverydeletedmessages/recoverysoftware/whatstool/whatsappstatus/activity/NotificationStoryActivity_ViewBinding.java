/*
 * Connects a NotificationStoryActivity to the views of its inflated layout and releases them
 * again. The constructor finds each view by id under source and writes it into the matching
 * activity field. unbind nulls those same fields and its own reference, so each instance can be
 * unbound once.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;

import com.allenxuan.xuanyihuang.xuanimageview.XuanImageView;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import jp.shts.android.storiesprogressview.StoriesProgressView;

import butterknife.internal.Utils;

public class NotificationStoryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is what makes a second unbind throw.
   */
  private NotificationStoryActivity target;

  /**
   * Every lookup is required. A missing id, or a view of another type than the one requested,
   * throws and stops the assignments that follow.
   */
  public NotificationStoryActivity_ViewBinding(NotificationStoryActivity target, View source) {
    this.target = target;

    target.spv = Utils.findRequiredViewAsType(source, R.id.stories, "field 'spv'", StoriesProgressView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", XuanImageView.class);
    // skip and reverse accept any view type, since they are taken as plain View.
    target.skip = Utils.findRequiredView(source, R.id.skip, "field 'skip'");
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.reverse = Utils.findRequiredView(source, R.id.reverse, "field 'reverse'");
    target.videoViews = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoViews'", VideoView.class);
    // Here the three fab fields are ImageView, and the banner below is looked up under the id
    // adsBanner.
    target.fab_save = Utils.findRequiredViewAsType(source, R.id.fab_save, "field 'fab_save'", ImageView.class);
    target.fab_share = Utils.findRequiredViewAsType(source, R.id.fab_share, "field 'fab_share'", ImageView.class);
    target.fab_story = Utils.findRequiredViewAsType(source, R.id.fab_story, "field 'fab_story'", ImageView.class);
    target.btnsaved = Utils.findRequiredViewAsType(source, R.id.btnsaved, "field 'btnsaved'", Button.class);
    target.rl_toplayout = Utils.findRequiredViewAsType(source, R.id.rl_toplayout, "field 'rl_toplayout'", RelativeLayout.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", RelativeLayout.class);
    target.privious = Utils.findRequiredViewAsType(source, R.id.privious, "field 'privious'", ImageView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageView.class);
    target.adsBanner = Utils.findRequiredViewAsType(source, R.id.adsBanner, "field 'adsBanner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NotificationStoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so the check above stops any later call
    // before it touches the activity.
    this.target = null;

    target.spv = null;
    target.image = null;
    target.skip = null;
    target.date = null;
    target.reverse = null;
    target.videoViews = null;
    target.fab_save = null;
    target.fab_share = null;
    target.fab_story = null;
    target.btnsaved = null;
    target.rl_toplayout = null;
    target.ll_parent = null;
    target.privious = null;
    target.next = null;
    target.adsBanner = null;
  }
}
