package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, records.getPath());
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    @Test
    public void tilesOpenTheirScreensAndBackFinishes() throws Exception {
        FirstActivity home = open("{\"showDialog\": \"false\", \"title\": \"New version\"}");
        assertNull(ShadowDialog.getLatestDialog());
        int[] tiles = {R.id.cl_message, R.id.cl_download, R.id.cl_status, R.id.cl_settings, R.id.cl_keyboard, R.id.settings};
        Class<?>[] screens = {ChatActivity.class, MediaActivity.class, StatusActivity.class, ChatDirect.class,
                MainTextRepeater.class, ActivitySetting.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void showDialogTrueShowsTheUpdateDialogWhoseUpdateOpensTheAppUrl() throws Exception {
        FirstActivity home = open("{\"showDialog\": \"true\", \"title\": \"New version\", \"description\": \"Faster\","
                + " \"imageUrl\": \"\", \"appUrl\": \"https://example.com/app\"}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("New version", ((TextView) dialog.findViewById(R.id.lblTitle)).getText().toString());
        dialog.findViewById(R.id.btnUpdate).performClick();
        assertEquals("https://example.com/app", shadowOf(home).getNextStartedActivity().getDataString());
    }
}
