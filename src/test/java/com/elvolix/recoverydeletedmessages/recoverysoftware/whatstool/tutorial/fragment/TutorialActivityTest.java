/*
 * Walks TutorialActivity through its permission flow: storage permission first, then notification
 * access, then starting the app. click taps a view and runs the main-thread work it posted, and
 * openedSettings reads the action of the next screen started for result. Grants are made through
 * Robolectric: the storage permission on the shadow application, and notification access by
 * writing the listener into secure settings. The last test covers the mode that only shows the
 * welcome slide.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.tutorial.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import app.util.StoragePrefs;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity.FirstActivity;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.service.ChatService;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.service.MediaDetectorService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {
    /**
     * Ids of the intro library's next and done buttons, not of this app's own layouts.
     */
    private static final int NEXT = com.github.appintro.R.id.next, DONE = com.github.appintro.R.id.done;
    private final Application app = RuntimeEnvironment.getApplication();

    private static void click(TutorialActivity tutorial, int id) {
        tutorial.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String openedSettings(TutorialActivity tutorial) {
        return shadowOf(tutorial).getNextStartedActivityForResult().intent.getAction();
    }

    @Test
    public void doneAsksForStorageThenNotificationAccessThenStartsTheAppWhileCard5ShowsTheGrants() {
        ActivityController<TutorialActivity> controller = Robolectric.buildActivity(TutorialActivity.class).setup();
        TutorialActivity tutorial = controller.get();
        click(tutorial, NEXT);
        // Done without storage permission asks for it with request code 1001.
        click(tutorial, DONE);
        assertEquals(1001, shadowOf(tutorial).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(StoragePrefs.STORAGE_PERMISSION);
        // Pausing and resuming makes the screen check the grants again, so the grant card shows
        // the storage grant and the still-missing notification access.
        controller.pause().resume();
        assertEquals(View.VISIBLE, tutorial.findViewById(R.id.grant_per_multi).getVisibility());
        assertEquals(View.VISIBLE, tutorial.findViewById(R.id.no_per_noti).getVisibility());
        click(tutorial, R.id.rl_notification_enable);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, openedSettings(tutorial));
        // Done with storage granted but no listener access opens the same settings again instead
        // of going on.
        click(tutorial, DONE);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, openedSettings(tutorial));

        // Listing ChatService's flattened component in enabled_notification_listeners makes
        // notification access read as granted.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, ChatService.class).flattenToString());
        click(tutorial, DONE);
        // Order matters: ChatService starts before MediaDetectorService, then FirstActivity opens
        // and the tutorial finishes.
        assertEquals(ChatService.class.getName(), shadowOf(tutorial).getNextStartedService().getComponent().getClassName());
        assertEquals(MediaDetectorService.class.getName(), shadowOf(tutorial).getNextStartedService().getComponent().getClassName());
        assertEquals(FirstActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void skipExplainsBeforeAskingAndADenialIsExplainedAgain() {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        // Skip explains with a dialog before any request; only the dialog's positive button asks,
        // again with code 1001.
        click(tutorial, com.github.appintro.R.id.skip);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Storage Permission is mandatory"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1001, shadowOf(tutorial).getLastRequestedPermission().requestCode);

        // -1 is PERMISSION_DENIED; a denial brings up a second explaining dialog.
        tutorial.onRequestPermissionsResult(1001, new String[]{StoragePrefs.STORAGE_PERMISSION}, new int[]{-1});
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Must require Storage Permission"));
    }

    @Test
    public void finishOnSkipShowsOnlyTheWelcomeSlideAndDoneJustFinishes() {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class,
                new Intent().putExtra("_finish_on_skip", true)).setup().get();
        assertEquals(View.GONE, tutorial.findViewById(NEXT).getVisibility());
        click(tutorial, DONE);
        assertTrue(tutorial.isFinishing());
        assertNull(shadowOf(tutorial).getNextStartedActivity());
    }
}
