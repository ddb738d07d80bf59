/*
 * Settings screen with two notification switches stored through AppPreferences, plus privacy,
 * share and rate rows. bindViews builds the preferences object, loads the switch states and wires
 * the rows, and the check listeners attached by ButterKnife write each toggle straight back to
 * preferences. Each time the activity stops, the repeating StatusCalculation broadcast is
 * cancelled and scheduled again with the stored interval, so a changed interval takes effect when
 * the user leaves the screen.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.receiver.StatusCalculation;

import app.gallery.AppPreferences;

import base.BaseActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class ActivitySetting extends BaseActivity {

  public static void start(Context context) {
    context.startActivity(new Intent(context, ActivitySetting.class));
  }

  @BindView(R.id.sc_new_chat_noti) SwitchCompat sc_message_notification;
  @BindView(R.id.sc_deleted_noti) SwitchCompat sc_chat_recovery_noti;
  private AppPreferences preferences;

  private void onPrivacyClick(View v) {
    showPrivacyDialog();
  }

  private void onShareClick(View v) {
    shareApp();
  }

  private void onRateClick(View v) {
    String url = "market://details?id=" + getPackageName();
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }
  /**
   * The view argument exists only to fit the click-listener lambda; cancel closes the dialog.
   */
  private static void dismissDialog(final Dialog dialog, View v) {
    dialog.cancel();
  }
  private void shareApp() {
    Intent sharingIntent = new Intent();
    sharingIntent.setAction(Intent.ACTION_SEND);
    sharingIntent.putExtra(
        Intent.EXTRA_TEXT,
        "Hi, I am sharing a very best Whatsapp Tools app...\nhttp://play.google.com/store/apps/details?id="
            + getPackageName());
    sharingIntent.setType("text/plain");
    sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(sharingIntent);
  }
  /**
   * readLine strips line terminators and the loop appends none, so the asset's lines come back
   * joined end to end; the text is rendered as HTML, where newlines have no effect anyway.
   */
  public String readAssetText(String filePath) throws IOException {
    BufferedReader reader =
        new BufferedReader(new InputStreamReader(getAssets().open(filePath), StandardCharsets.UTF_8));
    StringBuilder builder = new StringBuilder();
    String line = reader.readLine();
    while (line != null) {
      builder.append(line);
      line = reader.readLine();
    }
    reader.close();
    return builder.toString();
  }
  /**
   * intervalMillis is the repeat interval. The first broadcast is due immediately. Request
   * code 0 and the same intent match the PendingIntent that onStop cancels.
   */
  public void scheduleAlarm(long intervalMillis) {


    Intent alarmIntent = new Intent(this, StatusCalculation.class);

    // alarmUp only feeds the log line below and does not change what is scheduled.
    boolean alarmUp = (PendingIntent.getBroadcast(this, 0, alarmIntent,
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_NO_CREATE) != null);
    System.out.println("0912 SettingsActivity.setAlarm..." + preferences.getAlarmInterval() + "  " + alarmUp);



    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent,
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PendingIntent.FLAG_MUTABLE : 0);

    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
    if (alarmManager != null) {
      // setRepeating is inexact on newer platforms, so the system may shift each firing.
      alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
          intervalMillis, pendingIntent);
    }
  }
  void showPrivacyDialog() {
    try {
      final Dialog dialog =
          new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setContentView(R.layout.privacy_layout);
      dialog.setCancelable(true);
      Button gotItButton = dialog.findViewById(R.id.gotIt);
      TextView content = dialog.findViewById(R.id.textView);
      // If privacy.txt is missing or unreadable, the IOException lands in the catch below and no
      // dialog is shown.
      content.setText(Html.fromHtml(readAssetText("privacy.txt")));
      gotItButton.setOnClickListener(v -> dismissDialog(dialog,v));
      dialog.show();
    } catch (Exception ignored) {
    }
  }

  @OnCheckedChanged(R.id.sc_deleted_noti)
  void notifyOnChatDelete(boolean checked) {
    // Called by the check listener bound in ActivitySetting_ViewBinding, including when a
    // setChecked call in bindViews changes the switch's state.
    preferences.setChatDeleteNotification(checked);
  }

  @OnCheckedChanged(R.id.sc_new_chat_noti)
  void notifyOnNewChat(boolean checked) {
    preferences.setNewChatNotification(checked);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onStop() {
    super.onStop();
    AlarmManager alarmManager =
            (AlarmManager) getSystemService(Context.ALARM_SERVICE);
    // Built from the application context, but intent matching compares the component rather than
    // the context, so this equals the intent scheduleAlarm uses.
    Intent intent = new Intent(getApplicationContext(), StatusCalculation.class);
    PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PendingIntent.FLAG_MUTABLE : 0);
    alarmManager.cancel(pendingIntent);
    // Cancelling the PendingIntent as well as the alarm removes it from the system, so
    // scheduleAlarm then creates a fresh one.
    pendingIntent.cancel();
    System.out.println("0912 SettingsActivity.setAlarm..." + preferences.getAlarmInterval());
    // Reschedules with whatever interval is stored at the moment the screen stops.
    scheduleAlarm(preferences.getAlarmInterval());
  }

  @Override
  public void bindViews() {
    ButterKnife.bind(this);
    setupActionBar("Settings", true);
    // preferences must exist before the setChecked calls below, because binding has already
    // attached listeners that write to it and setChecked fires them when the state changes.
    preferences = new AppPreferences(this);
    sc_chat_recovery_noti.setChecked(preferences.isChatRecoveryEnabled());
    sc_message_notification.setChecked(preferences.isMessageNotificationEnabled());
    preferences.init();
    findViewById(R.id.privacy).setOnClickListener(this::onPrivacyClick);
    findViewById(R.id.share).setOnClickListener(this::onShareClick);
    findViewById(R.id.rate).setOnClickListener(this::onRateClick);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activitysetting;
  }
}
