/*
 * Robolectric tests for the ViewAllStories grid over MediaPaths.STATUS_DIR, using the folder that
 * StorySlideshowTest.statuses() builds. One test checks the grid's item count and its three-column
 * span, and that a tile starts the slideshow for its own file. The other removes the folder and
 * checks that the empty-state text appears.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.activity.splash;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.activity.StorySlideshowTest;
import com.squareup.picasso.PicassoProvider;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import storage.MediaPaths;

/** Job 5: every status (not .nomedia) in a three-column grid; a tile opens its slideshow. */
@RunWith(RobolectricTestRunner.class)
public class ViewAllStoriesTest {

    @Test
    public void gridOpensStory() throws Exception {
        // Calling the @Before method directly gives new.jpg, clip.mp4 and old.jpg; .nomedia is
        // left out, hence three items.
        new StorySlideshowTest().statuses();
        Robolectric.setupContentProvider(PicassoProvider.class);
        ViewAllStories a = Robolectric.buildActivity(ViewAllStories.class).setup().get();
        assertEquals(3, a.recyclerView.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) a.recyclerView.getLayoutManager()).getSpanCount());
        // Position 2 holds old.jpg, the oldest file, so the grid lists the newest first.
        a.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.galleryImage).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(StorySlideshowTest.oldJpg.getAbsolutePath(), open.getStringExtra("imageuri"));
    }

    @Test
    public void noFolderShowsText() {
        File dir = new File(MediaPaths.STATUS_DIR);
        // listFiles() returns null when the folder is missing, so it is checked first; the folder
        // has to be empty before delete() can remove it.
        if (dir.listFiles() != null) for (File f : dir.listFiles()) f.delete();
        dir.delete();
        ViewAllStories a = Robolectric.buildActivity(ViewAllStories.class).setup().get();
        assertEquals(View.VISIBLE, a.tv_no_status.getVisibility());
    }
}
