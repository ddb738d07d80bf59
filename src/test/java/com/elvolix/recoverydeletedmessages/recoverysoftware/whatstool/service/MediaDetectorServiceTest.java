/*
 * Exercises MediaDetectorService and RecursiveFileObserver, which copy finished media files from
 * watched folders into the recovery directory, and then the screens that list and act on those
 * copies. The static helpers are shared with PromptsTest: file writes a file whose contents are
 * its own name, recovered places one in the recovery directory, and click taps a view and runs the
 * main-thread work it posted. Observers are mostly fed events by calling onEvent directly with
 * mask 0; only watchesTreeMadeAtOnce relies on real file system events.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.os.*;
import androidx.recyclerview.widget.RecyclerView;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity.*;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt.*;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import storage.MediaPaths;

@RunWith(RobolectricTestRunner.class)
public class MediaDetectorServiceTest {
    public static File file(File f) throws Exception {
        // Parent folders are made first, so a nested path such as "WhatsApp Images/IMG-1.jpg" can
        // be written in one call.
        f.getParentFile().mkdirs();
        return Files.write(f.toPath(), f.getName().getBytes()).toFile();
    }

    /** A file as the watcher keeps it. */
    public static File recovered(String name) throws Exception {
        // Registers Picasso's provider, so screens that load recovered images through Picasso can
        // initialise it under Robolectric.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        return file(new File(MediaDetectorService.getRecoveryDir(RuntimeEnvironment.getApplication()), name));
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs whatever the click posted to the main looper, such as a started activity or a shown
        // dialog, before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Dropped in WhatsApp and deleted there, then found, opened, shared, saved, set as status and deleted in the app. */
    @Test
    public void deletedWhatsAppImageIsKeptAndUsable() throws Exception {
        File img = file(new File(MediaPaths.WHATSAPP_MEDIA_DIR, "WhatsApp Images/IMG-1.jpg"));
        // Leaves the recovery directory in place but without this placeholder, so the later list
        // holds only the watched image.
        recovered("x").delete();
        MediaDetectorService s = Robolectric.buildService(MediaDetectorService.class).create().startCommand(0, 1).get();
        // Robolectric's FileObserver reports no CLOSE_WRITE: the event of a finished write is sent by hand.
        new RecursiveFileObserver(MediaPaths.WHATSAPP_MEDIA_DIR, 0, s).onEvent(FileObserver.CLOSE_WRITE, "WhatsApp Images/IMG-1.jpg");
        // The service is destroyed and the original deleted before the screen opens, so what
        // MediaActivity finds must be the copy made on CLOSE_WRITE.
        s.onDestroy();
        assertTrue(img.delete());

        MediaActivity m = Robolectric.buildActivity(MediaActivity.class).setup().get();
        // Opening MediaActivity starts MediaDetectorService again.
        assertEquals(MediaDetectorService.class.getName(), shadowOf(m).getNextStartedService().getComponent().getClassName());
        RecyclerView list = m.findViewById(R.id.mRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.ivMedia).performClick();
        ShadowLooper.idleMainLooper();
        // The preview is built from the intent that the thumbnail tap started; its "fileuri" extra
        // is the path of the kept copy.
        ImagePreview p = Robolectric.buildActivity(ImagePreview.class, shadowOf(m).getNextStartedActivity()).setup().get();
        File kept = new File(p.getIntent().getStringExtra("fileuri"));
        assertEquals("IMG-1.jpg", kept.getName());
        ShadowActivity sp = shadowOf(p);
        click(p, R.id.share);
        // Share starts a chooser, so the file Uri sits in the EXTRA_STREAM of the wrapped
        // EXTRA_INTENT.
        assertEquals(Uri.fromFile(kept), sp.getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));
        click(p, R.id.download);
        // Download opens AttachmentDownload, whose save button copies the kept file to
        // UnSeenMode/Media in external storage.
        click(Robolectric.buildActivity(AttachmentDownload.class, sp.getNextStartedActivity()).setup().get(), R.id.attachment_download_save);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "UnSeenMode/Media/IMG-1.jpg").exists());
        click(p, R.id.set_as_status);
        assertEquals(kept.getPath(), sp.getNextStartedActivity().getStringExtra(PostWA_Status.EXTRA_FILEPATH));
        click(p, R.id.delete);
        // Delete first asks through a screen started for result: a CANCELED answer leaves the
        // file, and an OK answer removes it and finishes the preview with RESULT_OK.
        sp.receiveResult(sp.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(kept.exists());
        click(p, R.id.delete);
        sp.receiveResult(sp.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertFalse(kept.exists());
        assertEquals(Activity.RESULT_OK, sp.getResultCode());
    }

    /** Hidden files, unfinished writes and vanished files are not kept; moved-in ones are, a name already kept under a free one. */
    @Test
    public void keepsOnlyFinishedVisibleFiles() throws Exception {
        String dir = MediaPaths.BUSINESS_MEDIA_DIR;
        // Not started with startCommand, so only the events handed to the observers below reach
        // it.
        MediaDetectorService s = Robolectric.buildService(MediaDetectorService.class).create().get();
        RecursiveFileObserver o = new RecursiveFileObserver(dir, 0, s);
        for (String n : new String[]{".Statuses/s.jpg", "Images/.nomedia", "a.opus", "b.opus"})
            file(new File(dir, n));
        // Paths with a dot-named part, under .Statuses or named .nomedia, are skipped; gone.mp4
        // was never written, so there is nothing to copy.
        o.onEvent(FileObserver.CLOSE_WRITE, ".Statuses/s.jpg");
        o.onEvent(FileObserver.CLOSE_WRITE, "Images/.nomedia");
        o.onEvent(FileObserver.CLOSE_WRITE, "gone.mp4");
        // CREATE alone is not a finished write, so b.opus is not kept; MOVED_TO counts as
        // finished, so a.opus is.
        o.onEvent(FileObserver.CREATE, "b.opus");
        o.onEvent(FileObserver.MOVED_TO, "a.opus");
        file(new File(MediaPaths.WHATSAPP_MEDIA_DIR, "a.opus"));
        // A second a.opus from the other root finds its name taken and is kept as 1_a.opus.
        new RecursiveFileObserver(MediaPaths.WHATSAPP_MEDIA_DIR, 0, s).onEvent(FileObserver.CLOSE_WRITE, "a.opus");
        String[] kept = MediaDetectorService.getRecoveryDir(s).list();
        Arrays.sort(kept);
        assertArrayEquals(new String[]{"1_a.opus", "a.opus"}, kept);
    }

    /** A tree made at once under a watched folder is watched down to its deepest folder. */
    @Test
    public void watchesTreeMadeAtOnce() throws Exception {
        File root = Files.createTempDirectory("w").toFile(), deep = new File(root, "a/b");
        List<File> seen = Collections.synchronizedList(new ArrayList<>());
        // A real observer with mask CREATE whose listener only records files; the list is
        // synchronized because events arrive on the observer's own thread.
        RecursiveFileObserver o = new RecursiveFileObserver(root.getPath(), FileObserver.CREATE, (e, f) -> seen.add(f));
        o.startWatching();
        // mkdirs makes a and a/b almost at once, so b may exist before a is watched; the observer
        // must still come to watch b.
        deep.mkdirs();
        // Waits up to 100 times 20 ms, about 2 s, for a to be seen before writing into a/b, then
        // likewise for x.jpg; seeing x.jpg proves that a/b was watched.
        for (int n = 0; n < 100 && !seen.contains(new File(root, "a")); n++) Thread.sleep(20);
        File f = file(new File(deep, "x.jpg"));
        for (int n = 0; n < 100 && !seen.contains(f); n++) Thread.sleep(20);
        o.stopWatching();
        assertTrue(seen.contains(f));
    }
}
