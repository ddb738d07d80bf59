/*
 * Robolectric tests for StoryImageFragment, hosted in StatusActivity over MediaPaths.STATUS_DIR.
 * show() refills the folder with empty files of the given names, attaches the fragment and returns
 * its pager, whose child 0 is the Images page and child 1 the Videos page. open() taps the only
 * tile on a page and returns the intent that was started. The tests check how files split between
 * the pages, which screen each tile opens, and the status counts and new-status flag kept in
 * AppPreferences.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.gallery.AppPreferences;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity.StatusActivity;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.PicassoProvider;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import storage.MediaPaths;

@RunWith(RobolectricTestRunner.class)
public class StoryImageFragmentTest {
    /**
     * The same status folder the other status tests use; show() clears it on every call.
     */
    private final File dir = new File(MediaPaths.STATUS_DIR);
    /**
     * Reads the same preferences the fragment writes, so counts from one show() carry into the
     * next call within a test.
     */
    private final AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
    private StatusActivity host;

    /** Shows the fragment over the status folder holding names; returns its pager (Images, Videos pages). */
    private ViewGroup show(String... names) throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        dir.mkdirs();
        for (File f : dir.listFiles()) f.delete();
        // Empty files are enough, because the tests only check the lists and the intents.
        for (String n : names) new File(dir, n).createNewFile();
        host = Robolectric.buildActivity(StatusActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StoryImageFragment()).commitNow();
        // Drains the fragment's posted load before the pager is read.
        ShadowLooper.idleMainLooper();
        return host.findViewById(R.id.viewpager);
    }

    private Intent open(ViewGroup pager, int page) {
        RecyclerView list = pager.getChildAt(page).findViewById(R.id.all_post);
        // Each page must hold exactly one tile, so the tap at position 0 has only one possible
        // target.
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.galleryImage).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void tabsSplitStatusesCountThemAndOpenThem() throws Exception {
        // a.jpg lands on the Images page and b.mp4 on the Videos page; each page holds one tile,
        // so c.png is listed on neither.
        ViewGroup pager = show("a.jpg", "b.mp4", "c.png");
        TabLayout tabs = host.findViewById(R.id.tab_layout);
        assertEquals("Videos", tabs.getTabAt(1).getText());
        Intent image = open(pager, 0);
        assertTrue(image.getComponent().getClassName().endsWith("StoryShowCaseActivity"));
        assertTrue(image.getStringExtra("imageuri").endsWith("/.Statuses/a.jpg"));
        Intent video = open(pager, 1);
        assertTrue(video.getComponent().getClassName().endsWith("VideoActivity"));
        assertTrue(video.getStringExtra("video").endsWith("/.Statuses/b.mp4"));
        // All three files, c.png included, count towards the stored status totals.
        assertEquals(3, prefs.getPreviousStatusCount());
        assertEquals(3, prefs.getKnownStatusCount());
        assertTrue(prefs.isNewStatusAvailable());
    }

    @Test
    public void newFlagOnlyWhenMoreFilesAndEmptyTabsSayNone() throws Exception {
        // An empty folder shows the no-status text and sets no new flag.
        ViewGroup pager = show();
        assertEquals(View.VISIBLE, pager.getChildAt(0).findViewById(R.id.tv_no_status).getVisibility());
        assertFalse(prefs.isNewStatusAvailable());
        // Going from zero files to one raises the new flag; the lone mp4 leaves the Images page
        // empty and fills the Videos page.
        pager = show("a.mp4");
        assertEquals(View.VISIBLE, pager.getChildAt(0).findViewById(R.id.tv_no_status).getVisibility());
        assertEquals(View.GONE, pager.getChildAt(1).findViewById(R.id.tv_no_status).getVisibility());
        assertTrue(prefs.isNewStatusAvailable());
        assertEquals(1, prefs.getKnownStatusCount());
    }
}
