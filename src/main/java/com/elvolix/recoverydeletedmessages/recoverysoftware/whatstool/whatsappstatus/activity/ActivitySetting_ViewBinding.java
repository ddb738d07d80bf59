/*
 * Binds ActivitySetting's two switches and forwards their check changes to its preference-writing
 * methods. The constructor finds each required view, casts it to SwitchCompat and keeps the plain
 * view so unbind can detach the listener later. unbind nulls target first, so a second call throws
 * IllegalStateException; it then clears both fields and both listeners.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.activity;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import butterknife.internal.Utils;

public class ActivitySetting_ViewBinding implements Unbinder {
  private ActivitySetting target;

  private View newChatNotiView;

  private View deletedNotiView;

  public ActivitySetting_ViewBinding(final ActivitySetting target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sc_new_chat_noti, "field 'sc_message_notification' and method 'notifyOnNewChat'");
    // castView throws if the view under this id is not a SwitchCompat, so swapping the widget in
    // the layout fails at bind time.
    target.sc_message_notification = Utils.castView(view, R.id.sc_new_chat_noti, "field 'sc_message_notification'", SwitchCompat.class);
    newChatNotiView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every change of state is forwarded, whether it comes from the user or from a setChecked
        // call.
        target.notifyOnNewChat(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_deleted_noti, "field 'sc_chat_recovery_noti' and method 'notifyOnChatDelete'");
    target.sc_chat_recovery_noti = Utils.castView(view, R.id.sc_deleted_noti, "field 'sc_chat_recovery_noti'", SwitchCompat.class);
    deletedNotiView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.notifyOnChatDelete(isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    ActivitySetting target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled, then each switch's listener is removed, so the switches no longer
    // call into the activity or hold a reference to it.
    target.sc_message_notification = null;
    target.sc_chat_recovery_noti = null;

    ((CompoundButton) newChatNotiView).setOnCheckedChangeListener(null);
    newChatNotiView = null;
    ((CompoundButton) deletedNotiView).setOnCheckedChangeListener(null);
    deletedNotiView = null;
  }
}
