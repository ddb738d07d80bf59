/*
 * Covers the small prompt screens that act on recovered files: saving copies, answering after a
 * download or a played video, posting a status and showing a screenshot. start opens a screen with
 * the given extras, result taps one button on a fresh screen and returns its result code, and said
 * checks the latest toast together with the total number shown so far in the test. Files come from
 * recovered and clicks from click, both from MediaDetectorServiceTest.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt;

import static com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.service.MediaDetectorServiceTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity.*;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.tutorial.fragment.TutorialActivity;
import java.io.File;
import java.util.*;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PromptsTest {

    private static <T extends Activity> T start(Class<T> c, Intent i) {
        // setClass keeps the caller's extras and points the intent at the screen under test.
        return Robolectric.buildActivity(c, i.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    private static int result(Class<? extends Activity> c, int button) {
        Activity a = start(c, new Intent());
        click(a, button);
        return shadowOf(a).getResultCode();
    }

    private static void said(String text, int toasts) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        // The count is cumulative within a test, so the values 1, 2, 3 and 4 below prove that each
        // save shows exactly one toast.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /** Save from the player copies into its folder, from a gallery list or the preview into UnSeenMode/Media, each said once; a missing file fails. */
    @Test
    public void attachmentDownloadSources() throws Exception {
        File v = recovered("v.mp4"), out = new File(Environment.getExternalStorageDirectory(), "UnSeenMode/Media");
        Intent i = new Intent().putExtra("className", "VideoActivity").putExtra("fileUriImage", v.getPath());
        // From the player the file goes to the folder named by "copypath", here UnSeenMode/Media.
        click(start(AttachmentDownload.class, i.putExtra("copypath", out.getPath())), R.id.attachment_download_save);
        said("Video saved", 1);
        // From a gallery list the paths come as a string list under "fileUriImageList"; with no
        // copypath the copy still ends up in UnSeenMode/Media, as the listing below shows.
        i = new Intent().putExtra("className", "GalleryAdapterWhats").putExtra("fileUriImageList", new ArrayList<>(Arrays.asList(recovered("i.jpg").getPath())));
        click(start(AttachmentDownload.class, i), R.id.attachment_download_save);
        said("Saved to gallery", 2);
        click(start(AttachmentDownload.class, new Intent().putExtra("className", "ImagePreview").putExtra("fileUriImage", recovered("p.png").getPath())), R.id.attachment_download_save);
        said("Saved to gallery", 3);
        assertArrayEquals(new String[]{"i.jpg", "p.png", "v.mp4"}, out.list());
        // A path that does not exist gives the failure toast instead of a copy.
        click(start(AttachmentDownload.class, new Intent().putExtra("className", "ImagePreview").putExtra("fileUriImage", "/no/x.jpg")), R.id.attachment_download_save);
        said("Could not save the file", 4);
    }

    /** Open goes to ImagePreview; back to list, watch again and replay answer OK; back from the video prompt CANCELED. */
    @Test
    public void resultPrompts() {
        Activity d = start(DownloadSuccessfully.class, new Intent().putExtra("_file_path", "/f.jpg"));
        click(d, R.id.rl_play);
        // Open starts the preview with the prompt's "_file_path" passed on as "fileuri".
        assertEquals("/f.jpg", shadowOf(d).getNextStartedActivity().getStringExtra("fileuri"));
        assertEquals(Activity.RESULT_OK, result(DownloadSuccessfully.class, R.id.rl_back_to_list));
        assertEquals(Activity.RESULT_OK, result(VideoCompletedPrompt.class, R.id.rl_watch_again));
        assertEquals(Activity.RESULT_CANCELED, result(VideoCompletedPrompt.class, R.id.rl_back_to_list));
        assertEquals(Activity.RESULT_OK, result(VideoPlayerComplete.class, R.id.playedreplay));
    }

    /** Post sends the file to WhatsApp, then opens the tutorial; without WhatsApp it says so. */
    @Test
    public void postStatus() {
        Activity p = start(PostWA_Status.class, new Intent().putExtra(PostWA_Status.EXTRA_FILEPATH, "/s.jpg"));
        click(p, R.id.rl_post_status);
        Intent send = shadowOf(p).getNextStartedActivity();
        // The send intent is aimed at the com.whatsapp package and carries the file path as a file
        // Uri.
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(Uri.parse("file:///s.jpg"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The tutorial opens after a delay; 800 ms of looper time is enough for it here.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        assertEquals(TutorialActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        Intent video = new Intent().putStringArrayListExtra(PostWA_Status.EXTRA_FILEPATH_VIDEO, new ArrayList<>(Arrays.asList("/v.mp4")));
        click(p = start(PostWA_Status.class, video), R.id.rl_post_status);
        assertEquals("video/*", shadowOf(p).getNextStartedActivity().getType());
        // From here on, startActivity fails when no activity can take the intent, so the third
        // post shows the install toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(start(PostWA_Status.class, video), R.id.rl_post_status);
        assertEquals("Please Install WhatsApp", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screenshotShowsImage() throws Exception {
        File f = recovered("ss.png");
        ImageView v = start(ScreenShotActivity.class, new Intent().putExtra("_ss_path", f.getPath())).findViewById(R.id.iv_screen_shot);
        // The image loads off the main thread, so this polls up to 100 times, each a 20 ms sleep
        // plus 50 ms of looper time.
        for (int n = 0; n < 100 && v.getDrawable() == null; n++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertNotNull(v.getDrawable());
    }
}
