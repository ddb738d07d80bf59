/*
 * Robolectric tests for the three status slideshows: StoryShowCaseActivity,
 * NotificationStoryActivity and GalleryStoryCaseActivity. Before each test, statuses() empties
 * MediaPaths.STATUS_DIR, fills it with two real 4x4 JPEGs, an empty clip.mp4 and a .nomedia file,
 * and grants storage permission; ViewAllStoriesTest reuses this setup and the newJpg/oldJpg
 * fields. Each test drives one screen through its controls and checks the shown date, the files
 * written under external storage, the story_saved and story_notified preferences, and the started
 * intents. Time moves only through idle(), which advances the paused main looper, so slide timers
 * fire at known points.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt.DownloadSuccessfully;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt.PostWA_Status;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.util.StoragePrefs;
import storage.MediaPaths;

/** Job 5: the story slideshows over a status folder of new.jpg (T1), clip.mp4, old.jpg (T2). */
@RunWith(RobolectricTestRunner.class)
public class StorySlideshowTest {
    /** T1 is a whole minute that a float holds as 22:13:58.9 (UTC). */
    static final long T1 = 1700000040000L, T2 = T1 - 3600000L;
    /**
     * Static and public because ViewAllStoriesTest reads them; they hold the files from the latest
     * statuses() run.
     */
    public static File newJpg, oldJpg;

    @Before
    public void statuses() throws Exception {
        File dir = new File(MediaPaths.STATUS_DIR);
        dir.mkdirs();
        // Clearing first keeps files left by an earlier test out of the slide order and the
        // counts.
        for (File f : dir.listFiles()) f.delete();
        newJpg = jpg(dir, "new.jpg", T1);
        oldJpg = jpg(dir, "old.jpg", T2);
        // The .nomedia marker and the mp4 are not .jpg files; the slideshows go only over the two
        // images, while the grid in ViewAllStoriesTest still counts the mp4.
        new File(dir, ".nomedia").createNewFile();
        new File(dir, "clip.mp4").createNewFile();
        // clip.mp4 is one minute older than new.jpg and 59 minutes newer than old.jpg, so by time
        // it sits between them.
        new File(dir, "clip.mp4").setLastModified(T1 - 60000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StoragePrefs.STORAGE_PERMISSION);
    }

    /**
     * Writes a real JPEG so the screens can decode it, then sets the modification time that orders
     * the slides and feeds the date label.
     */
    static File jpg(File dir, String name, long time) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        f.setLastModified(time);
        return f;
    }

    /**
     * Expected date-label text for a modification time, formatted with the default locale and time
     * zone; two spaces separate the date from the time.
     */
    public static String date(long time) {
        return new SimpleDateFormat("MMM dd, yyyy  hh:mm a").format(time);
    }

    /**
     * Advances the paused main looper by ms, firing every message due within that span.
     */
    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    static File[] saved(String dir) {
        return new File(Environment.getExternalStorageDirectory(), dir).listFiles();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", 0);
    }

    /**
     * Sends one touch at (x, 200) with down time and event time both set to time; callers pass
     * rising times to form a tap or a swipe.
     */
    static void touch(View v, int action, float x, long time) {
        v.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 200, 0));
    }

    @Test
    public void storyShowCase() {
        // Opens on old.jpg, so the first label must read T2.
        Intent in = new Intent().putExtra("position", 2).putExtra("imageuri", oldJpg.getAbsolutePath());
        StoryShowCaseActivity a = Robolectric.buildActivity(StoryShowCaseActivity.class, in).setup().get();
        assertEquals(date(T2), a.date.getText().toString());
        assertNotNull(((android.graphics.drawable.BitmapDrawable) a.image.getDrawable()).getBitmap());
        // Previous steps back to new.jpg (T1); 5100 ms later the slide timer has moved it forward
        // to old.jpg again.
        a.privious.performClick();
        assertEquals(date(T1), a.date.getText().toString());
        idle(5100);
        assertEquals(date(T2), a.date.getText().toString());
        a.fab_save.performClick();
        // Saving copies the current slide into UnSeenMode/Story, the folder that
        // SavedImageStoryTest lists.
        assertEquals(1, saved("UnSeenMode/Story").length);
        assertTrue(prefs().getBoolean("story_saved", false) && prefs().getBoolean("story_notified", false));
        assertEquals(DownloadSuccessfully.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.fab_share.performClick();
        // The share comes wrapped in a chooser; the inner send intent's stream must point at a
        // file that exists.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).isFile());
        a.fab_story.performClick();
        // Posting passes the current file's path to PostWA_Status.
        assertEquals(oldJpg.getAbsolutePath(), shadowOf(a).getNextStartedActivity().getStringExtra(PostWA_Status.EXTRA_FILEPATH));
        // Next on the last slide closes the screen.
        a.next.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void notificationStory() {
        // latestFiles 2 limits the show to the two images, starting at the newest, new.jpg.
        Intent in = new Intent().putExtra("position", 0).putExtra("isNotification", true).putExtra("latestFiles", 2);
        NotificationStoryActivity a = Robolectric.buildActivity(NotificationStoryActivity.class, in).setup().get();
        assertEquals(date(T1), a.date.getText().toString());
        idle(5100);
        assertEquals(date(T2), a.date.getText().toString());
        a.btnsaved.performClick();
        // This screen saves into "WhatsApp Delete/WhatsApp story Q4u", not UnSeenMode/Story.
        assertEquals(1, saved("WhatsApp Delete/WhatsApp story Q4u").length);
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().getBoolean("story_saved", false) && prefs().getBoolean("story_notified", false));
        // Saving does not stop the show: the screen is still open after 6000 ms and closed 1200 ms
        // later, so the closing point falls inside that last span.
        idle(6000);
        assertFalse(a.isFinishing());
        idle(1200);
        assertTrue(a.isFinishing());
    }

    @Test
    public void galleryStoryGesturesAndPost() {
        Intent in = new Intent().putExtra("relativepos", 0).putExtra("imageuri", newJpg.getAbsolutePath());
        GalleryStoryCaseActivity a = Robolectric.buildActivity(GalleryStoryCaseActivity.class, in).setup().get();
        // Touch times are taken from uptime so they line up with the looper clock.
        long t = SystemClock.uptimeMillis();
        // A 50 ms tap on the overlay hides it.
        touch(a.ll_parent, MotionEvent.ACTION_DOWN, 150, t);
        touch(a.ll_parent, MotionEvent.ACTION_UP, 150, t + 50);
        assertEquals(View.GONE, a.ll_parent.getVisibility());
        idle(6000);
        // After 6000 ms the label still reads T1, so no timed advance happens here while the
        // overlay is hidden.
        assertEquals(date(T1), a.date.getText().toString());
        // Lifting a finger on the image brings the overlay back.
        touch(a.image, MotionEvent.ACTION_UP, 150, t);
        assertEquals(View.VISIBLE, a.ll_parent.getVisibility());
        t = SystemClock.uptimeMillis();
        // Swiping left from x=300 to x=50 within 40 ms moves to the next image, old.jpg (T2).
        touch(a.ll_parent, MotionEvent.ACTION_DOWN, 300, t);
        touch(a.ll_parent, MotionEvent.ACTION_MOVE, 200, t + 20);
        touch(a.ll_parent, MotionEvent.ACTION_UP, 50, t + 40);
        assertEquals(date(T2), a.date.getText().toString());
        a.btnsaved.performClick();
        assertEquals(1, saved("WhatsApp Delete/WhatsApp story Q4u").length);
        assertTrue(prefs().getBoolean("story_saved", false));
        // Posting asks for confirmation first; idle(0) then runs the work queued by the positive
        // button.
        a.fab_story.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent send = shadowOf(a).getNextStartedActivity();
        // The post goes straight to the WhatsApp package, with the file as its stream.
        assertEquals("com.whatsapp", send.getPackage());
        assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).isFile());
        a.next.performClick();
        assertTrue(a.isFinishing());
    }

    /** Without WhatsApp, Post says so and stays open; Delete -> Yes removes the shown status file and closes. */
    @Test
    public void galleryStoryWithoutWhatsAppAndDelete() {
        // With checkActivities on, starting an intent that no installed activity resolves fails,
        // as it would without WhatsApp.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent in = new Intent().putExtra("imageuri", oldJpg.getAbsolutePath());
        GalleryStoryCaseActivity a = Robolectric.buildActivity(GalleryStoryCaseActivity.class, in).setup().get();
        a.fab_story.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("Please Install WhatsApp", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // On this screen fab_save is the delete control; confirming it removes only the file being
        // shown.
        a.fab_save.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(oldJpg.exists());
        assertTrue(newJpg.exists());
        assertEquals("Image deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    /** A save that writes nothing (no storage permission, or a story file that cannot be decoded) reports no success. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveThatWritesNothingReportsNoSuccess() throws Exception {
        // Storage permission is denied, so each of the three saves below must write nothing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(StoragePrefs.STORAGE_PERMISSION);
        // One intent serves all three screens; each reads only the extras it uses.
        Intent in = new Intent().putExtra("position", 0).putExtra("latestFiles", 2);
        Robolectric.buildActivity(NotificationStoryActivity.class, in).setup().get().btnsaved.performClick();
        Robolectric.buildActivity(GalleryStoryCaseActivity.class, in).setup().get().btnsaved.performClick();
        StoryShowCaseActivity s = Robolectric.buildActivity(StoryShowCaseActivity.class, in).setup().get();
        s.fab_save.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StoragePrefs.STORAGE_PERMISSION);
        new FileOutputStream(newJpg).close(); // an empty story file: native graphics decodes it to null
        Robolectric.buildActivity(NotificationStoryActivity.class, in).setup().get().btnsaved.performClick();
        Robolectric.buildActivity(StoryShowCaseActivity.class, in).setup().get().fab_save.performClick();
        // No toast at all means no success message appeared for any of the five saves.
        assertNull(ShadowToast.getTextOfLatestToast());
        // only the permission requests were started, no success screen
        for (Intent i; (i = shadowOf(s).getNextStartedActivity()) != null; ) assertNull(i.getComponent());
        // A save that wrote nothing must set neither flag.
        assertFalse(prefs().getBoolean("story_saved", false) || prefs().getBoolean("story_notified", false));
    }

    /** More progress segments than files: the last file stays current and can still be saved. */
    @Test
    public void notificationStoryWithMoreSegmentsThanFiles() {
        // Three progress segments over two images: 10100 ms runs past two segments and leaves the
        // show on its last file.
        Intent in = new Intent().putExtra("position", 0).putExtra("latestFiles", 3);
        NotificationStoryActivity a = Robolectric.buildActivity(NotificationStoryActivity.class, in).setup().get();
        idle(10100);
        a.btnsaved.performClick();
        assertEquals(1, saved("WhatsApp Delete/WhatsApp story Q4u").length);
    }

    /** With no .jpg status, the slideshows close instead of crashing: on next, at the end of the segment, on load. */
    @Test
    public void noJpgStoriesClose() {
        // Only clip.mp4 and .nomedia are left, so no slideshow has an image to show.
        newJpg.delete();
        oldJpg.delete();
        StoryShowCaseActivity s = Robolectric.buildActivity(StoryShowCaseActivity.class).setup().get();
        // The first segment ends and the screen finishes.
        idle(5100);
        assertTrue(s.isFinishing());
        s = Robolectric.buildActivity(StoryShowCaseActivity.class).setup().get();
        s.next.performClick();
        assertTrue(s.isFinishing());
        // The gallery screen finishes during setup itself.
        assertTrue(Robolectric.buildActivity(GalleryStoryCaseActivity.class).setup().get().isFinishing());
    }
}
