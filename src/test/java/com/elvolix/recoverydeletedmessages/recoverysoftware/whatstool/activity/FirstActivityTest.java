/*
 * Opens FirstActivity against a Firebase records file written for each test in a temporary folder,
 * so the app_status record decides whether an update dialog shows. The tests check each home
 * tile's target screen and that back finishes. They also check that notification click data opens
 * its screen once, and not again after a recreate, and that the dialog's update button opens
 * appUrl.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.ChatActivity;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.directChat.ChatDirect;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.textRepeater.MainTextRepeater;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.activity.ActivitySetting;
import com.google.firebase.database.FirebaseDatabase;
import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Opens the home screen while the Firebase records file holds the given app_status record. */
    private FirstActivity open(String appStatus) throws Exception {
        File records = tmp.newFile();
        Files.write(records.toPath(), ("{\"app_status\": " + appStatus + "}").getBytes("UTF-8"));
        // The property is set before the activity is built, so the home screen sees only this
        // test's record.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, records.getPath());
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Idling handles anything delivered through the main looper before the test inspects the
        // screen.
        ShadowLooper.idleMainLooper();
        return home;
    }

    @Test
    public void tilesOpenTheirScreensAndBackFinishes() throws Exception {
        // showDialog holds the string false, so no dialog may appear.
        FirstActivity home = open("{\"showDialog\": \"false\", \"title\": \"New version\"}");
        assertNull(ShadowDialog.getLatestDialog());
        // tiles and screens are parallel: cl_settings opens ChatDirect, and settings opens
        // ActivitySetting.
        int[] tiles = {R.id.cl_message, R.id.cl_download, R.id.cl_status, R.id.cl_settings, R.id.cl_keyboard, R.id.settings};
        Class<?>[] screens = {ChatActivity.class, MediaActivity.class, StatusActivity.class, ChatDirect.class,
                MainTextRepeater.class, ActivitySetting.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each check sees only its
            // own click.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** Click data handed on from a notification opens its screen once; a recreated home opens nothing. */
    @Test
    public void clickDataOpensItsScreenOnce() {
        // The first five values are deeplinks mapped to screens; the last is a url, checked
        // through the opened intent's data string instead of a component.
        String[] values = {"load_chats", "load_media", "load_status", "Status", "Download_Status", "https://example.com/x"};
        String[] screens = {ChatActivity.class.getName(), MediaActivity.class.getName(), StatusActivity.class.getName(),
                StatusActivity.class.getName(), StatusActivity.class.getName(), null};
        for (int i = 0; i < values.length; i++) {
            // Index below 5 picks the deeplink type; the last entry is sent as url.
            Intent click = new Intent().putExtra("click_type", i < 5 ? "deeplink" : "url").putExtra("click_value", values[i]);
            ActivityController<FirstActivity> home = Robolectric.buildActivity(FirstActivity.class, click).setup();
            Intent opened = shadowOf(home.get()).getNextStartedActivity();
            if (screens[i] == null) assertEquals(values[i], opened.getDataString());
            else assertEquals(screens[i], opened.getComponent().getClassName());
            // recreate starts the home again with the same intent, so an empty queue shows the
            // click data is acted on only once.
            assertNull(shadowOf(home.recreate().get()).getNextStartedActivity());
        }
    }

    @Test
    public void showDialogTrueShowsTheUpdateDialogWhoseUpdateOpensTheAppUrl() throws Exception {
        FirstActivity home = open("{\"showDialog\": \"true\", \"title\": \"New version\", \"description\": \"Faster\","
                + " \"imageUrl\": \"\", \"appUrl\": \"https://example.com/app\"}");
        // showDialog true with a title makes the update dialog the latest shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("New version", ((TextView) dialog.findViewById(R.id.lblTitle)).getText().toString());
        dialog.findViewById(R.id.btnUpdate).performClick();
        // Update opens appUrl as the started intent's data.
        assertEquals("https://example.com/app", shadowOf(home).getNextStartedActivity().getDataString());
    }
}
