/*
 * Robolectric tests for MediaActivity's tabbed browser of recovered files, all driven through one
 * ActivityController. tab() sets the activity up on its first call, moves the ViewPager and
 * records the matching MediaFragment in shown. The other helpers build on that: tap() clicks a
 * view in the first row and returns the activity it started, press() sends timed touches for taps
 * and long presses, and menu() reads the fragment's action mode. menu() depends on shown, so a
 * test must call tab() before it. Files come from recovered(...), which is statically imported
 * from MediaDetectorServiceTest.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity;

import static com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.service.MediaDetectorServiceTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.*;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.adapter.MediaAdapter;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.fragment.MediaFragment;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt.AttachmentDeletePrompt;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.fragment.SavedImageStoryTest;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MediaActivityTest {
    /**
     * JUnit creates a new test instance for every test method, so each test gets its own activity
     * that has not been set up yet.
     */
    private final ActivityController<MediaActivity> c = Robolectric.buildActivity(MediaActivity.class);
    /**
     * Holds the MediaFragment found by the last tab() call. It stays null until the first call,
     * which is also the signal to set the activity up.
     */
    private MediaFragment shown;

    private RecyclerView tab(int position) {
        // Later calls reuse the running activity and only switch pages.
        if (shown == null) c.setup();
        ((ViewPager) c.get().findViewById(R.id.pager_media)).setCurrentItem(position);
        // Idling lets the pager attach the selected page's fragment before the fragments are
        // searched.
        ShadowLooper.idleMainLooper();
        // The tab fragments are nested: the activity's first fragment hosts the pager, and the
        // pages live in that fragment's child manager.
        for (Fragment f : c.get().getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments())
            if ((shown = (MediaFragment) f).tabPosition == position) break;
        return shown.getView().findViewById(R.id.mRecyclerView);
    }

    private Intent tap(RecyclerView list, int id) {
        // Always clicks inside the first row, so the list must already hold at least one laid-out
        // row.
        list.getChildAt(0).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        // Returns null when the click started nothing. Reading the intent also removes it from the
        // shadow's queue.
        return shadowOf(c.get()).getNextStartedActivity();
    }

    private static void press(RecyclerView list, int i, long ms) {
        View v = list.getChildAt(i);
        long t = SystemClock.uptimeMillis();
        // The touch lands 9 px inside the row's top-left corner, in the list's own coordinates.
        // Both events share the start time t.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getX() + 9, v.getY() + 9, 0));
        // Moving the clock by ms between DOWN and UP decides the gesture: 1000 ms makes it a long
        // press, while 0 ms makes it a plain tap.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, v.getX() + 9, v.getY() + 9, 0));
        ShadowLooper.idleMainLooper();
    }

    private ActionMode menu(int id) throws Exception {
        // actionMode is not public, so it is read by reflection from the fragment in shown.
        Field f = MediaFragment.class.getDeclaredField("actionMode");
        f.setAccessible(true);
        ActionMode mode = (ActionMode) f.get(shown);
        // An id of 0 only returns the current mode. Any other id first runs that menu item.
        if (id != 0) mode.getMenu().performIdentifierAction(id, 0);
        // Lets work posted by the menu action run before the caller reads the title.
        ShadowLooper.idleMainLooper();
        return mode;
    }

    /** Each tab lists its kind of recovered file; tiles show and open an image, a video, a voice note, a document. */
    @Test
    public void tabsListAndOpenByType() throws Exception {
        // One file of each kind, so All Files should count 4 and every other tab exactly 1.
        for (String n : new String[]{"a.png", "b.mp4", "c.opus", "d.pdf"}) recovered(n);
        assertEquals(4, tab(0).getAdapter().getItemCount());
        String[] titles = {"All Files", "Images", "Videos", "Voice", "Docs"};
        // Starts at 1, so the "All Files" title is never checked.
        for (int i = 1; i < 5; i++) {
            assertEquals(titles[i], ((TabLayout) c.get().findViewById(R.id.tabs_media)).getTabAt(i).getText());
            assertEquals(1, tab(i).getAdapter().getItemCount());
        }
        // Images open with the path under "fileuri", while videos use "video".
        assertTrue(tap(tab(1), R.id.ivMedia).getStringExtra("fileuri").endsWith("a.png"));
        assertTrue(tap(tab(2), R.id.ivMedia).getStringExtra("video").endsWith("b.mp4"));
        // The voice row's play area must be visible before it can be tapped.
        assertEquals(View.VISIBLE, tab(3).getChildAt(0).findViewById(R.id.ll_watermark_voice).getVisibility());
        assertTrue(tap(tab(3), R.id.ll_watermark_voice).getData().getPath().endsWith("c.opus"));
        assertEquals(Intent.ACTION_VIEW, tap(tab(4), R.id.ll_watermark_doc).getAction());
    }

    /** Long press selects, the check item selects all, a tap unticks, the check item then clears all, delete asks and reloads. */
    @Test
    public void selectAndDelete() throws Exception {
        recovered("a.jpg");
        recovered("b.jpg");
        RecyclerView list = tab(0);
        // A 1000 ms press on row 0 starts the action mode with one item selected.
        press(list, 0, 1000);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.layout_Selected).getVisibility());
        assertEquals("1 selected", menu(0).getTitle());
        assertEquals("2 selected", menu(R.id.chk).getTitle());
        // A 0 ms press is a tap, which unticks row 1 and brings the count back from 2 to 1.
        press(list, 1, 0);
        assertEquals("1 selected", menu(0).getTitle());
        menu(R.id.chk);
        // After clearing all, row 1's checkbox view is GONE.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.checkbox).getVisibility());
        press(list, 1, 1000);
        // The file is captured before deleting, because the adapter's item list changes
        // afterwards.
        File gone = new File(((MediaAdapter) list.getAdapter()).getItem(1).getPath());
        menu(R.id.menu_delete);
        // Delete does not remove the file directly. It first opens an AttachmentDeletePrompt
        // activity, so the test builds that activity from the intent and confirms.
        Intent ask = shadowOf(c.get()).getNextStartedActivity();
        click(Robolectric.buildActivity(AttachmentDeletePrompt.class, ask).setup().get(), R.id.attachment_yes_delete);
        assertFalse(gone.exists());
        // The pause/resume cycle reloads the list, leaving one of the two files.
        c.pause().resume();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** Video tiles share one Picasso (one dispatcher thread), however many holders the grid makes. */
    @Test
    public void videoTilesShareOnePicasso() throws Exception {
        for (String n : new String[]{"a.mp4", "b.mp4", "c.mp4"}) recovered(n);
        // picassoThreads() comes from SavedImageStoryTest. Only the difference from this baseline
        // is checked.
        long before = SavedImageStoryTest.picassoThreads();
        // Three children means three video holders were bound.
        assertEquals(3, tab(0).getChildCount());
        // A rise of exactly one thread means the three tiles shared one Picasso.
        assertEquals(1, SavedImageStoryTest.picassoThreads() - before);
    }

    /** After the process was killed, the restored screen comes back and each restored tab keeps its kind. */
    @Test
    public void tabsComeBackAfterProcessRestore() throws Exception {
        recovered("a.png");
        recovered("b.mp4");
        // Moves to tab 1 first, so the saved state holds a non-default page.
        tab(1);
        Bundle state = new Bundle();
        c.saveInstanceState(state);
        // A new controller built from the bundle stands in for a process restart.
        MediaActivity again = Robolectric.buildActivity(MediaActivity.class).setup(state).get();
        again.onBackPressed(); // back to the restored tabs
        ShadowLooper.idleMainLooper();
        for (Fragment f : again.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments())
            assertEquals(f.getTag().endsWith(":0") ? 2 : 1, ((RecyclerView) f.getView().findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void noFilesShowsEmptyView() {
        // Tab 1 (Images) is opened with no files recovered.
        tab(1);
        assertEquals(View.VISIBLE, shown.getView().findViewById(R.id.parentEmpty).getVisibility());
    }

    /** Opened from the video gallery, ImagePreview hides delete. */
    @Test
    public void previewFromVideoGalleryHidesDelete() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ImagePreview.class).putExtra("fileuri", recovered("p.jpg").getPath());
        // "boolean_videogallery" is the extra that marks the preview as opened from the video
        // gallery.
        ImagePreview p = Robolectric.buildActivity(ImagePreview.class, i.putExtra("boolean_videogallery", true)).setup().get();
        assertEquals(View.GONE, p.findViewById(R.id.del_option).getVisibility());
    }
}
