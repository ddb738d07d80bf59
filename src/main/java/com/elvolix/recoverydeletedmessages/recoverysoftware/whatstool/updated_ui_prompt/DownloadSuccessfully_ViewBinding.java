/*
 * Connects DownloadSuccessfully to its six layout views: the completion text, the play and back
 * rows, the file-type icon and text, and the ad frame. The constructor assigns each activity field
 * from the root view by id. unbind clears all six fields and its own target, and it can run only
 * once.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import butterknife.internal.Utils;

public class DownloadSuccessfully_ViewBinding implements Unbinder {
  private DownloadSuccessfully target;

  public DownloadSuccessfully_ViewBinding(DownloadSuccessfully target, View source) {
    this.target = target;

    // Every lookup throws if its id is missing or has a different view type. The quoted field name
    // is included in the error.
    target.download_completed_prompt = Utils.findRequiredViewAsType(source, R.id.tv_download_completed, "field 'download_completed_prompt'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'play'", RelativeLayout.class);
    target.iv_filetype_img = Utils.findRequiredViewAsType(source, R.id.iv_filetype_img, "field 'iv_filetype_img'", ImageView.class);
    target.tv_filetype_text = Utils.findRequiredViewAsType(source, R.id.tv_filetype_text, "field 'tv_filetype_text'", TextView.class);
    target.back_to_list = Utils.findRequiredViewAsType(source, R.id.rl_back_to_list, "field 'back_to_list'", RelativeLayout.class);
    target.nativeAds = Utils.findRequiredViewAsType(source, R.id.nativeAds, "field 'nativeAds'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DownloadSuccessfully target = this.target;
    // The first unbind sets target to null, so a second call stops here with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields are nulled, including the ones that DownloadSuccessfully never reads.
    target.download_completed_prompt = null;
    target.play = null;
    target.iv_filetype_img = null;
    target.tv_filetype_text = null;
    target.back_to_list = null;
    target.nativeAds = null;
  }
}
