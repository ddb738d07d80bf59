/*
 * Robolectric tests that open VideoActivity through start() on a file made by the statically
 * imported recovered helper, press its buttons with click, and check the intents it starts and the
 * files it leaves behind. The first test follows a status video opened with no caller through
 * save, share and posting as a status. That includes the temporary copy, which must be made once
 * and removed on destroy, and the replay after the video ends. The second shows how the
 * Download_Status caller changes the buttons and what a confirmed delete does.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.video;

import static com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.service.MediaDetectorServiceTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity.VideoPlayerComplete;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.fragment.MediaFragment;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt.PostWA_Status;
import com.github.rtoshiro.view.video.*;
import java.io.File;
import java.text.SimpleDateFormat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    /**
     * Builds the launch intent the screen reads: the file path under video, its modification time
     * in milliseconds as a decimal string under timedate, isStatus, and calling_activity, which is
     * null when caller is null. setup() takes the activity through create, start and resume, so
     * the views and the player are ready when it returns.
     */
    private static ActivityController<VideoActivity> start(File f, String caller, boolean status) {
        // Gives every data source an empty MediaInfo; without one, Robolectric's ShadowMediaPlayer
        // rejects a source it knows nothing about when the player loads the file.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("video", f.getPath())
                .putExtra("timedate", "" + f.lastModified()).putExtra("isStatus", status).putExtra("calling_activity", caller);
        return Robolectric.buildActivity(VideoActivity.class, i).setup();
    }

    /** As the deleted-files list opens it: date, save, share, set as status with a temp copy, replay at the end. */
    @Test
    public void playSaveShareSetStatus() throws Exception {
        File v = recovered("v.mp4");
        ActivityController<VideoActivity> c = start(v, null, true);
        VideoActivity a = c.get();
        ShadowActivity s = shadowOf(a);
        // The expected text is formatted from the same millisecond value with the pattern the date
        // view must show, which has two spaces between the date and the time.
        assertEquals(new SimpleDateFormat("MMM dd, yyyy  hh:mm a").format(v.lastModified()), ((TextView) a.findViewById(R.id.date)).getText().toString());
        // A status video opened with no caller hides delete.
        assertEquals(View.GONE, a.findViewById(R.id.delete_video).getVisibility());
        click(a, R.id.saved_video);
        // Save must start an activity whose copypath extra is the UnSeenMode/Media folder on
        // external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "UnSeenMode/Media").getPath(), s.getNextStartedActivity().getStringExtra("copypath"));
        click(a, R.id.share_video);
        // Share starts an intent that wraps another under EXTRA_INTENT; the inner one's stream
        // must be the bare file path parsed as a Uri.
        assertEquals(Uri.parse(v.getPath()), s.getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));
        click(a, R.id.set_status_video);
        java.util.List<String> posted = s.getNextStartedActivity().getStringArrayListExtra(PostWA_Status.EXTRA_FILEPATH_VIDEO);
        assertEquals(1, posted.size());
        File copy = new File(posted.get(0));
        assertTrue(copy.exists());
        c.pause().resume(); // back from the poster, set as status again: the one copy only
        click(a, R.id.set_status_video);
        // The list must equal the first copy's path exactly, so a second copy or an extra entry
        // fails the test.
        assertEquals(java.util.List.of(copy.getPath()), s.getNextStartedActivity().getStringArrayListExtra(PostWA_Status.EXTRA_FILEPATH_VIDEO));
        FullscreenVideoLayout player = a.findViewById(R.id.videoview);
        // Calling onCompletion by hand stands for the video reaching its end; the activity must
        // then start VideoPlayerComplete for a result.
        player.onCompletion(null);
        ShadowActivity.IntentForResult end = s.getNextStartedActivityForResult();
        assertEquals(VideoPlayerComplete.class.getName(), end.intent.getComponent().getClassName());
        // Answering that screen with RESULT_OK must start playback again, which the player state
        // STARTED shows.
        s.receiveResult(end.intent, Activity.RESULT_OK, null);
        assertEquals(FullscreenVideoView.State.STARTED, player.getCurrentState());
        c.pause().stop().destroy();
        // Destroying the activity removes the whole folder that held the copy, not only the file.
        assertFalse(copy.getParentFile().exists());
    }

    /** Download_Status hides save, status and share; a confirmed delete removes the file and reloads the list. */
    @Test
    public void buttonsByCallerAndDelete() throws Exception {
        File v = recovered("w.mp4");
        // Opened from the Download_Status caller as a non-status video.
        VideoActivity d = start(v, "Download_Status", false).get();
        for (int id : new int[]{R.id.saved_video, R.id.set_status_video, R.id.share_video})
            assertEquals(View.GONE, d.findViewById(id).getVisibility());
        click(d, R.id.delete_video);
        // needsReload is static and shared across tests, so it is cleared just before the
        // confirmation answer; only the delete can then set it back to true.
        MediaFragment.needsReload = false;
        // Delete starts a confirmation screen for a result; answering it with RESULT_OK is the
        // confirmation.
        shadowOf(d).receiveResult(shadowOf(d).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertFalse(v.exists());
        assertTrue(MediaFragment.needsReload && d.isFinishing());
    }
}
