/*
 * Robolectric tests for SavedImageStory, the sectioned list of stories saved under
 * UnSeenMode/Story, and for SavedImageFragment. setUp writes s1.jpg and s2.mp4 at time A and
 * s3.jpg three days earlier at B, and runs AsyncTask work inline so loads finish during setup. The
 * static helpers make, layout, headers and picassoThreads are shared with OwnGallaryTest. Tests
 * find rows through the adapter's getAbsolutePosition(section, pos), which needs a measured and
 * laid-out RecyclerView. They check the headers, the started intents, the selection-mode controls
 * and which files remain on disk.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.fragment.SavedImageFragment;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt.AttachmentDeletePrompt;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt.AttachmentDownload;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.video.VideoActivity;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.gallery.DateGroupHelper;

/** Saved stories (UnSeenMode/Story) in date sections: open, select, share, download, delete, back. */
@RunWith(RobolectricTestRunner.class)
public class SavedImageStoryTest {
    /**
     * B is three days (3 × 86,400,000 ms) before A, so the two dates fall into different sections.
     */
    public static final long A = 1700000000000L, B = A - 3 * 86400000L;
    File s1, s2, s3;

    /** A one-byte file under external storage, modified at time (shared by the gallery tests). */
    public static File make(String path, long time) throws IOException {
        // Creates any missing parent folders, writes one byte so the file exists, and then sets
        // the time that decides its section; an existing file at the path is overwritten.
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[] {1});
        f.setLastModified(time);
        return f;
    }

    /**
     * Drains posted work, then measures and lays out at 1080x4000 px so every row of these small
     * data sets gets a view holder; findViewHolderForAdapterPosition returns null for rows never
     * laid out.
     */
    public static void layout(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /**
     * Collects, in screen order, the text of every laid-out child that has an R.id.title view; the
     * tests treat these as the section headers.
     */
    public static List<String> headers(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            if (title != null) texts.add(title.getText().toString());
        }
        return texts;
    }

    @Before
    public void setUp() throws IOException {
        Robolectric.setupContentProvider(PicassoProvider.class);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        s1 = make("UnSeenMode/Story/s1.jpg", A);
        s2 = make("UnSeenMode/Story/s2.mp4", A + 1000);
        s3 = make("UnSeenMode/Story/s3.jpg", B);
    }

    /**
     * Lays out again first, because clicks and reloads can change the rows.
     */
    View item(SavedImageStory a, int section, int pos) {
        layout(a.recyclerView);
        return a.recyclerView.findViewHolderForAdapterPosition(a.adapter.getAbsolutePosition(section, pos)).itemView;
    }

    @Test
    public void showsSectionsAndOpensImageOrVideo() {
        SavedImageStory a = Robolectric.buildActivity(SavedImageStory.class).setup().get();
        layout(a.recyclerView);
        // dates A, A, B (not today): section 0 stays empty and shows no header
        assertEquals(List.of(DateGroupHelper.formatDate("" + A), DateGroupHelper.formatDate("" + B)), headers(a.recyclerView));
        assertEquals(View.GONE, a.txt_noitem.getVisibility());
        // Section 1 holds the A files with the newer first: item 0 is s2 (A+1000) and item 1 is s1
        // (A).
        item(a, 1, 1).performClick();
        ShadowActivity.IntentForResult preview = shadowOf(a).getNextStartedActivityForResult();
        // Images open a preview for a result with request code 1990.
        assertEquals(1990, preview.requestCode);
        assertEquals(s1.getPath(), preview.intent.getStringExtra("fileuri"));
        s3.delete(); // a delete in the preview answers RESULT_OK, which reloads the list
        // The thread count is taken before the reload so the later check can tell whether a new
        // Picasso was built.
        long loaders = picassoThreads();
        shadowOf(a).receiveResult(preview.intent, Activity.RESULT_OK, null);
        layout(a.recyclerView);
        // With s3 gone, only the A section remains after the reload.
        assertEquals(List.of(DateGroupHelper.formatDate("" + A)), headers(a.recyclerView));
        assertEquals(loaders, picassoThreads()); // the new holders reuse the video-thumbnail Picasso
        // s2.mp4 opens VideoActivity directly instead of the preview.
        item(a, 1, 0).performClick();
        Intent video = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(s2.getPath(), video.getStringExtra("video"));
    }

    /** Live Picasso dispatcher threads: one per Picasso instance that was built and not shut down. */
    public static long picassoThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("Picasso-Dispatcher")).count();
    }

    @Test
    public void selectionSharesDownloadsDeletesAndBackEndsIt() {
        ActivityController<SavedImageStory> c = Robolectric.buildActivity(SavedImageStory.class).setup();
        SavedImageStory a = c.get();
        // A long press starts selection with s2 (section 1, item 0); a plain click in selection
        // mode then adds s3 (section 2, item 0).
        item(a, 1, 0).performLongClick();
        item(a, 2, 0).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.status_delete).getVisibility());
        // Save opens AttachmentDownload, and confirming there copies the picked files into
        // UnSeenMode/Media; s3.jpg is checked as the sample.
        a.findViewById(R.id.status_save).performClick();
        Intent download = shadowOf(a).getNextStartedActivity();
        assertEquals(AttachmentDownload.class.getName(), download.getComponent().getClassName());
        Robolectric.buildActivity(AttachmentDownload.class, download).setup().get().findViewById(R.id.attachment_download_save).performClick();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "UnSeenMode/Media/s3.jpg").exists());

        // each action ends its selection: the next one holds only what is picked anew, here by a tick on the box itself
        item(a, 1, 1).performLongClick();
        item(a, 2, 0).findViewById(R.id.checkbox).performClick();
        a.findViewById(R.id.status_share).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // The share lists s1 then s3 as file URIs; s2 from the earlier selection is gone.
        assertEquals(List.of(Uri.fromFile(s1), Uri.fromFile(s3)), share.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        // Sharing ends selection mode, which hides the action buttons.
        assertEquals(View.GONE, a.findViewById(R.id.status_share).getVisibility());

        item(a, 1, 0).performLongClick();
        a.findViewById(R.id.status_delete).performClick();
        Intent delete = shadowOf(a).getNextStartedActivity();
        // The delete prompt receives the number of picked items, here one (s2).
        assertEquals(1, delete.getIntExtra("count", 0));
        Robolectric.buildActivity(AttachmentDeletePrompt.class, delete).setup().get().findViewById(R.id.attachment_yes_delete).performClick();
        assertFalse(s2.exists());
        assertTrue(s1.exists() && s3.exists());
        // Pause and resume reload the list; s1 and s3 still give the A and B headers.
        c.pause().resume();
        layout(a.recyclerView);
        assertEquals(List.of(DateGroupHelper.formatDate("" + A), DateGroupHelper.formatDate("" + B)), headers(a.recyclerView));

        item(a, 1, 0).performLongClick();
        // The first back press only leaves selection mode; the second one finishes the activity.
        a.onBackPressed();
        assertFalse(a.isFinishing() || a.adapter.selectionMode);
        assertEquals(View.GONE, a.findViewById(R.id.status_delete).getVisibility());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void savedImageFragmentShowsTheSameSections() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SavedImageFragment f = new SavedImageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView list = f.getView().findViewById(R.id.recycler_View);
        layout(list);
        // The same three files in the fragment give the same two headers, A and B.
        assertEquals(2, headers(list).size());
        // leaving the screen while a load's result is still pending drops that result
        SavedImageFragment g = new SavedImageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, g).commitNow();
        host.getSupportFragmentManager().beginTransaction().remove(g).commitNow();
        ShadowLooper.idleMainLooper();
        // The removal must complete, with no crash from the late load result.
        assertFalse(g.isAdded());
    }

    @Test
    public void noStoriesShowsNoItemText() {
        // With every saved story deleted, the list is empty and the no-item text shows.
        s1.delete(); s2.delete(); s3.delete();
        SavedImageStory a = Robolectric.buildActivity(SavedImageStory.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, a.txt_noitem.getVisibility());
    }
}
