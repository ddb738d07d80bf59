/*
 * Checks where SplashActivity's Get started button leads, and that launch extras are passed on.
 * getStarted() sets the splash up, taps the button, asserts the splash is finishing and returns
 * the next intent. target() reduces that intent to the class name. The first test walks through
 * the permission combinations, and the second covers extra forwarding and the APP_PACKAGE store
 * redirect.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import app.util.StoragePrefs;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.service.ChatService;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.tutorial.fragment.TutorialActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps Get started; the splash finishes and the screen it opened is returned. */
    private Intent getStarted(Intent start) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        // Idling before the click lets work posted during setup finish.
        ShadowLooper.idleMainLooper();
        splash.findViewById(R.id.btnGetStarted).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private String target() {
        return getStarted(new Intent()).getComponent().getClassName();
    }

    @Test
    public void getStartedOpensTheTutorialUnlessStorageAndNotificationAccessAreGranted() {
        assertEquals(TutorialActivity.class.getName(), target());
        // Storage permission alone still leads to the tutorial.
        shadowOf(app).grantPermissions(StoragePrefs.STORAGE_PERMISSION);
        assertEquals(TutorialActivity.class.getName(), target());
        // The secure setting "enabled_notification_listeners" lists the granted listeners. Storing
        // ChatService's flattened component there grants notification access.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, ChatService.class).flattenToString());
        // Only with both grants in place does Get started go to FirstActivity.
        assertEquals(FirstActivity.class.getName(), target());
        // Revoking storage while keeping notification access sends the user to the tutorial again.
        shadowOf(app).denyPermissions(StoragePrefs.STORAGE_PERMISSION);
        assertEquals(TutorialActivity.class.getName(), target());
    }

    @Test
    public void clickExtrasAreHandedOnAndAppPackageOpensTheStore() {
        // click_type and click_value are copied onto the screen opened by Get started.
        Intent next = getStarted(new Intent().putExtra("click_type", "deeplink").putExtra("click_value", "Setting"));
        assertEquals("deeplink", next.getStringExtra("click_type"));
        assertEquals("Setting", next.getStringExtra("click_value"));
        // With APP_PACKAGE set, the splash opens the store page during setup, with no tap needed.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent().putExtra("APP_PACKAGE", "com.example.other")).setup().get();
        assertEquals("market://details?id=com.example.other", shadowOf(splash).getNextStartedActivity().getDataString());
        assertTrue(splash.isFinishing());
    }
}
