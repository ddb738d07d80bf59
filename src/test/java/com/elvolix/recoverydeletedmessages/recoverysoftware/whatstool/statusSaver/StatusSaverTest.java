/*
 * Drives the statuses screen RecentStoriesActivity, and then ImageViewer, over files in the test's
 * external storage. start writes four files into WhatsApp/Media/.Statuses, grants the media folder
 * through StorageDocuments and stores that tree Uri in StoragePrefs. It then opens the screen for
 * the app named in the "EXTRA" extra. tap clicks a grid cell's image and returns the activity that
 * the click started, and the tests check which files each tab lists and what opening or
 * downloading them sends.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.statusSaver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.util.StoragePrefs;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    private final File ext = Environment.getExternalStorageDirectory();

    private static void image(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The data is always PNG whatever the file name says; the size is what later tells
            // a.jpg (4) from b.png (8).
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Opens the statuses screen for app over a WhatsApp folder granted as a document tree. */
    private Activity start(String app) throws Exception {
        File media = new File(ext, "WhatsApp/Media");
        image(new File(media, ".Statuses/a.jpg"), 4);
        image(new File(media, ".Statuses/b.png"), 8);
        // The empty mp4 should appear only in the video tab, and the txt in neither tab.
        new File(media, ".Statuses/c.mp4").createNewFile();
        new File(media, ".Statuses/d.txt").createNewFile();
        // The tree is granted at WhatsApp/Media, not .Statuses, so the screen has to reach the
        // .Statuses child itself through the provider.
        new StoragePrefs(RuntimeEnvironment.getApplication()).setStatusesFolder(StorageDocuments.grantTree("WhatsApp/Media").toString());
        Activity a = Robolectric.buildActivity(RecentStoriesActivity.class, new Intent().putExtra("EXTRA", app)).setup().get();
        // Runs the work the screen posted to the main looper, so the grids are filled before start
        // returns.
        ShadowLooper.idleMainLooper();
        return a;
    }

    private Intent tap(Activity a, int list, int position) {
        RecyclerView grid = a.findViewById(list);
        // The click goes to the galleryImage view inside the cell, not to the cell itself.
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.galleryImage).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void whatsAppTabsListStatusesAndOpenThem() throws Exception {
        Activity a = start("WhatsApp");
        assertEquals("WhatsApp Statuses", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        // Two images, a.jpg and b.png; the mp4 and the txt are left out.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.imgGridRecyclerView)).getAdapter().getItemCount());
        assertEquals(1, tap(a, R.id.imgGridRecyclerView, 1).getIntExtra("Position", -1));
        ((TabLayout) a.findViewById(R.id.simpleTabLayout)).getTabAt(1).select();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.container)).getCurrentItem());
        Intent video = tap(a, R.id.video_list, 0);
        assertTrue(video.getComponent().getClassName().endsWith("VideoActivity"));
        // The video extra is the document Uri, in which the slashes of the document id
        // "primary:WhatsApp/Media/.Statuses/c.mp4" appear encoded as %2F.
        assertTrue(video.getStringExtra("video").endsWith("%2F.Statuses%2Fc.mp4"));
    }

    @Test
    public void savedTabListsSavedImagesOrSaysNone() throws Exception {
        // Saved files are read from Status Saver/StatusImages in external storage, not from the
        // granted tree.
        image(new File(ext, "Status Saver/StatusImages/s.jpg"), 4);
        Activity a = start("Saved");
        assertTrue(tap(a, R.id.imgGridRecyclerView, 0).getComponent().getClassName().endsWith("ImageViewer"));
        RecyclerView videos = a.findViewById(R.id.video_list);
        assertEquals(0, videos.getAdapter().getItemCount());
        // With no saved videos, the text view next to the list carries the empty message.
        assertEquals("No saved videos yet.", ((TextView) ((View) videos.getParent()).findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void viewerDownloadsThePageShown() throws Exception {
        Intent viewer = tap(start("WhatsApp"), R.id.imgGridRecyclerView, 1);
        Activity v = Robolectric.buildActivity(ImageViewer.class, viewer).setup().get();
        ViewPager pager = v.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        // Moving to page 0 before tapping download makes the 4-pixel a.jpg, not the opened 8-pixel
        // b.png, the file that gets saved.
        pager.setCurrentItem(0);
        v.findViewById(R.id.img_download).performClick();
        // Saving finishes off the main thread, so this polls up to 200 times 20 ms, about 4 s,
        // idling the looper so the toast can show.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Successfully downloaded.", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(ext, "Status Saver/StatusImages").listFiles();
        assertEquals(4, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        // The media scanner is told about exactly the one saved path, as image/jpeg.
        assertEquals(Collections.singleton(saved[0].getAbsolutePath()), ShadowMediaScannerConnection.getSavedPaths());
        assertEquals(Collections.singleton("image/jpeg"), ShadowMediaScannerConnection.getSavedMimeTypes());
    }
}
