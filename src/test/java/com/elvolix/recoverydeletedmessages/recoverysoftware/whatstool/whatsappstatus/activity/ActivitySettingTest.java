/*
 * Checks ActivitySetting against AppPreferences over the test application. Each switch must
 * reflect and change its own stored notification setting, and the privacy, share and rate rows
 * must open what they should. Leaving the screen must schedule the repeating status alarm.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;
import app.gallery.AppPreferences;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.receiver.StatusCalculation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivitySettingTest {
    private final AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void eachSwitchShowsAndStoresItsOwnNotificationSetting() {
        // Turned off before the screen is built, so the switch has to read the stored value.
        preferences.setNewChatNotification(false);
        ActivitySetting settings = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        CompoundButton newChat = settings.findViewById(R.id.sc_new_chat_noti);
        CompoundButton deleted = settings.findViewById(R.id.sc_deleted_noti);
        assertFalse(newChat.isChecked());
        assertTrue(deleted.isChecked());
        newChat.performClick();
        // The new-chat switch writes the value that isMessageNotificationEnabled reads back, and
        // leaves chat recovery on.
        assertTrue(preferences.isMessageNotificationEnabled());
        assertTrue(preferences.isChatRecoveryEnabled());
        deleted.performClick();
        // The deleted-messages switch changes isChatRecoveryEnabled alone.
        assertFalse(preferences.isChatRecoveryEnabled());
    }

    @Test
    public void privacyShareRateAndLeavingReschedulesTheStatusAlarm() {
        ActivityController<ActivitySetting> controller = Robolectric.buildActivity(ActivitySetting.class).setup();
        ActivitySetting settings = controller.get();
        settings.findViewById(R.id.privacy).performClick();
        // The privacy row opens a dialog whose text view starts with the policy heading.
        TextView privacy = ShadowDialog.getLatestDialog().findViewById(R.id.textView);
        assertTrue(privacy.getText().toString().startsWith("Privacy Policy"));
        settings.findViewById(R.id.share).performClick();
        Intent share = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with an id parameter equal to the app's own package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + settings.getPackageName()));
        settings.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=" + settings.getPackageName(), shadowOf(settings).getNextStartedActivity().getDataString());

        // Stopping the screen sets the alarm, which repeats at the interval stored in preferences
        // and whose pending intent targets StatusCalculation.
        controller.pause().stop();
        ShadowAlarmManager alarms = shadowOf(settings.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(preferences.getAlarmInterval(), alarm.getIntervalMs());
        assertEquals(StatusCalculation.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
