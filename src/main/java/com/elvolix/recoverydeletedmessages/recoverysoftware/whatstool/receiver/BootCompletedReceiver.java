/*
 * Schedules a repeating RTC alarm whose PendingIntent broadcasts to StatusCalculation. The first
 * trigger is the current time, and the alarm then repeats at preferences.getAlarmInterval().
 * Nothing is scheduled when a matching PendingIntent already exists.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.gallery.AppPreferences;

public class BootCompletedReceiver extends BroadcastReceiver {

    /**
     * Assigned in onReceive before scheduleAlarm reads the interval from it.
     */
    private AppPreferences preferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        preferences = new AppPreferences(context);
        scheduleAlarm(context);
    }

    private void scheduleAlarm(Context context) {
        // Intent that triggers StatusCalculation
        Intent intent = new Intent(context, StatusCalculation.class);
        // Check whether the alarm is already scheduled

        boolean alarmUp = (PendingIntent.getBroadcast(context, 0,
                intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_NO_CREATE : PendingIntent.FLAG_NO_CREATE) != null);

        // FLAG_NO_CREATE returns null when no PendingIntent with request code 0 and an equivalent
        // intent exists. Later broadcasts therefore do not restart an alarm that is already set.
        if (!alarmUp) {
            // Uses the same request code and intent as the check above, so the next check finds
            // this PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                    intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            // AlarmManager.RTC fires against wall-clock time and does not wake a sleeping device.
            if (alarmManager != null) {
                // Repeat at the interval stored in the preferences
                alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis(),
                        preferences.getAlarmInterval(), pendingIntent);
            }
        }
    }
}
