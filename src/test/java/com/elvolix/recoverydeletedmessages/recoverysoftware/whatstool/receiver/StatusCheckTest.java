/*
 * Tests the status-check pipeline end to end. A boot broadcast schedules one repeating alarm aimed
 * at StatusCalculation, which counts recent files in MediaPaths.STATUS_DIR and posts a
 * notification. Its buttons are then followed through NotificationActionReceiver, MapperActivity,
 * SplashActivity and FirstActivity. The folder is emptied before every test, and the tests age
 * files by setting their modification times. The last test covers the MyThird foreground service's
 * observer and timer lifecycle.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.receiver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.TextView;
import app.gallery.AppPreferences;
import app.gallery.NotificationHelper;
import app.util.StoragePrefs;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity.FirstActivity;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity.SplashActivity;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.mapper.MapperActivity;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.service.ChatService;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.activity.ActivitySetting;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.services.MyThird;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import receiver.NotificationActionReceiver;
import storage.MediaPaths;

@RunWith(RobolectricTestRunner.class)
public class StatusCheckTest {
    /**
     * With FLAG_NO_CREATE, getActivity and getBroadcast only return a PendingIntent that already
     * exists, so the tests can read what the code under test registered.
     */
    private static final int LOOKUP = PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE;
    private final Application app = RuntimeEnvironment.getApplication();
    private final File statuses = new File(MediaPaths.STATUS_DIR);

    @Before
    public void emptyStatusFolder() {
        statuses.mkdirs();
        // Removes files left in the folder so counts only see files made by the current test.
        for (File f : statuses.listFiles()) f.delete();
    }

    private File status(String name, long hoursOld) throws Exception {
        File f = new File(statuses, name);
        f.createNewFile();
        // Backdates the file by whole hours at 3,600,000 ms per hour. For example, 5 hours old
        // sets the time 18,000,000 ms in the past.
        f.setLastModified(System.currentTimeMillis() - hoursOld * 3600_000L);
        return f;
    }

    private int check() {
        // Calling onReceive directly with an empty intent plays the part of the alarm firing.
        new StatusCalculation().onReceive(app, new Intent());
        // Returns how many notifications are currently posted.
        return shadowOf(app.getSystemService(NotificationManager.class)).size();
    }

    @Test
    public void bootSchedulesTheRepeatingStatusAlarmOnlyOnce() {
        new BootCompletedReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // A second boot must not add a second alarm.
        new BootCompletedReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(new AppPreferences(app).getAlarmInterval(), alarm.getIntervalMs());
        // The alarm's operation targets StatusCalculation.
        assertEquals(StatusCalculation.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void freshStatusesPostTheNotificationWhoseSettingsButtonOpensTheSettingsThroughSplashAndHome() throws Exception {
        status("old.jpg", 5);
        status("a.jpg", 2);
        File newest = status("b.jpg", 1);
        status("c.png", 0);
        // Traced: ages 5, 2, 1 and 0 hours give one notification. It counts 2, with b.jpg as
        // newest, so neither old.jpg nor c.png is counted.
        assertEquals(1, check());
        // Notification id 1 uses custom RemoteViews, so they are inflated to read the title.
        TextView title = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1)
                .contentView.apply(app, null).findViewById(R.id.title);
        assertEquals("2 new status Available", title.getText().toString());
        // Looks up the body's SplashActivity PendingIntent with request code 0 and reads the
        // extras it carries.
        Intent body = shadowOf(PendingIntent.getActivity(app, 0, new Intent(app, SplashActivity.class), LOOKUP)).getSavedIntent();
        assertEquals(newest.getPath(), body.getStringExtra("bucketName"));
        assertEquals(2, body.getIntExtra("latestFiles", 0));
        assertTrue(body.getBooleanExtra("isNotification", false));

        // Delivers the saved "sec_btn" intent straight to the receiver, as pressing the settings
        // button would.
        new NotificationActionReceiver().onReceive(app, shadowOf(PendingIntent.getBroadcast(app, 0,
                new Intent(app, NotificationActionReceiver.class).setAction("sec_btn"), LOOKUP)).getSavedIntent());
        // The receiver starts MapperActivity from the application context.
        Intent mapper = shadowOf(app).getNextStartedActivity();
        assertEquals(MapperActivity.class.getName(), mapper.getComponent().getClassName());
        // create() alone is enough for MapperActivity to forward to SplashActivity.
        Intent splash = shadowOf(Robolectric.buildActivity(MapperActivity.class, mapper).create().get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // Both grants are needed for Get started to reach FirstActivity and not the tutorial.
        shadowOf(app).grantPermissions(StoragePrefs.STORAGE_PERMISSION);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, ChatService.class).flattenToString());
        SplashActivity shown = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        shown.findViewById(R.id.btnGetStarted).performClick();
        ShadowLooper.idleMainLooper();
        Intent home = shadowOf(shown).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), home.getComponent().getClassName());
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class, home).setup().get();
        // FirstActivity, started with the forwarded intent, goes on to ActivitySetting.
        assertEquals(ActivitySetting.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void routeFinishesWithNothingOpenedForAMissingValueOrAnUnknownType() {
        // The "url" intent lacks click_value, and the "push" intent has a type the router does not
        // handle.
        for (Intent click : new Intent[]{new Intent().putExtra("click_type", "url"),
                new Intent().putExtra("click_type", "push").putExtra("click_value", "load_chats")}) {
            MapperActivity mapper = Robolectric.buildActivity(MapperActivity.class, click).create().get();
            assertTrue(mapper.isFinishing());
            assertNull(shadowOf(mapper).getNextStartedActivity());
        }
    }

    @Test
    public void noNotificationForStatusesOlderThanThreeHoursOrWhileTheCountIsSet() throws Exception {
        // A file 4 hours old is outside the three-hour window.
        status("old.jpg", 4);
        assertEquals(0, check());
        status("new.jpg", 1);
        // A fresh file still posts nothing while the count is set to 1.
        new AppPreferences(app).setCount(1);
        assertEquals(0, check());
    }

    @Test
    public void aLaterNotificationOpensItsOwnBucketAndCount() {
        NotificationHelper.showNewStatusNotification(app, null, "/first.jpg", 1);
        // Both calls use the same SplashActivity intent and request code, so the lookup finds one
        // PendingIntent, and it carries the later call's extras.
        NotificationHelper.showNewStatusNotification(app, null, "/second.jpg", 3);
        Intent body = shadowOf(PendingIntent.getActivity(app, 0, new Intent(app, SplashActivity.class), LOOKUP)).getSavedIntent();
        assertEquals("/second.jpg", body.getStringExtra("bucketName"));
        assertEquals(3, body.getIntExtra("latestFiles", 0));
    }

    @Test
    public void statusServiceRunsInTheForegroundWatchesImagesAndStopsAllAtDestroy() throws Exception {
        // Takes a thread snapshot so that only Timer threads started by the service are checked
        // later.
        java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
        // Two start commands are sent to check that a repeated start adds no second observer.
        ServiceController<MyThird> started = Robolectric.buildService(MyThird.class).create().startCommand(0, 1).startCommand(0, 2);
        MyThird service = started.get();
        // The service runs in the foreground under id 1, on a channel that is really registered.
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        String channel = shadowOf(service).getLastForegroundNotification().getChannelId();
        assertNotNull(channel);
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(channel));
        // Exactly one observer is registered on external images despite the two starts.
        assertEquals(1, shadowOf(app.getContentResolver()).getContentObservers(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).size());
        started.destroy();
        // Destroying the service unregisters the observer.
        assertEquals(0, shadowOf(app.getContentResolver()).getContentObservers(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).size());
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // "Timer-" is java.util.Timer's default thread name. Each such thread started since
            // the snapshot gets up to 2 seconds to end, and must then be dead.
            if (t.getName().startsWith("Timer-") && !before.contains(t)) {
                t.join(2000);
                assertFalse(t.getName(), t.isAlive());
            }
        }
    }
}
