/*
 * Robolectric tests for the OwnGallary screen and its VideoFragment tab. The first test puts two
 * saved .mp4 stories and one .jpg in UnSeenMode/Story, using the shared times A and B from
 * SavedImageStoryTest, and sets the story-saved flag. It then builds the activity and checks four
 * things: the flag is cleared, the image tab has items, the video tab shows one section header per
 * date, and tapping a clip starts a player intent with its path and time. The second test checks
 * that a VideoFragment whose host is destroyed before its background load runs can still let that
 * load finish.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.activity;

import static com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.fragment.SavedImageStoryTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.fragment.SavedImageFragment;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.gallery.AppPreferences;
import app.gallery.DateGroupHelper;
import app.videogallery.VideoFragment;

/** Own gallery: the first tab shows the saved images, the second saved .mp4 stories in date sections; a tap plays one; the story-saved flag is cleared. */
@RunWith(RobolectricTestRunner.class)
public class OwnGallaryTest {

    @Test
    public void videoTabListsSavedVideosAndOpensOne() throws Exception {
        // Picasso gets its context through this provider, so it must be registered before any
        // adapter loads thumbnails.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Runs AsyncTask work inline, so the folder scans finish inside setup and the lists are
        // already filled when they are checked.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File v1 = make("UnSeenMode/Story/v1.mp4", A);
        make("UnSeenMode/Story/v2.mp4", B);
        // The .jpg only feeds the image tab's non-empty check; the video tab still shows just the
        // A and B sections.
        make("UnSeenMode/Story/p.jpg", A);
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        new AppPreferences(app).setStorySaved(true);

        ActivityController<OwnGallary> c = Robolectric.buildActivity(OwnGallary.class).setup();
        OwnGallary a = c.get();
        // Drains posted main-thread work so the fragments' load results reach their views before
        // the checks.
        ShadowLooper.idleMainLooper();
        // The default is true, so this passes only if the activity wrote false, not if the key is
        // simply missing.
        assertFalse(app.getSharedPreferences("app_preferences", 0).getBoolean("story_saved", true));
        SavedImageFragment images = (SavedImageFragment) a.getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.GONE, images.getView().findViewById(R.id.txt_noitem).getVisibility());
        VideoFragment video = (VideoFragment) a.getSupportFragmentManager().getFragments().get(1);
        RecyclerView list = video.getView().findViewById(R.id.recycler_View);
        layout(list);
        // v1 is dated A and v2 is dated B, three days earlier, so the A header comes first, newest
        // first.
        assertEquals(List.of(DateGroupHelper.formatSectionDate("" + A), DateGroupHelper.formatSectionDate("" + B)), headers(list));
        // getAbsolutePosition turns section 0, item 0 (v1) into its row in the flat adapter list,
        // which also holds header rows.
        list.findViewHolderForAdapterPosition(video.adapter.getAbsolutePosition(0, 0)).itemView.performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(v1.getPath(), play.getStringExtra("video"));
        // The time extra is the file's lastModified millis written as a decimal string.
        assertEquals("" + A, play.getStringExtra("timedate"));

        // a "custom-event-name" message makes the next resume open VideoActivity instead of reloading
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("custom-event-name").putExtra("message", true));
        ShadowLooper.idleMainLooper();
        c.pause().resume();
        // After the broadcast, the resume starts a player intent whose video extra is the string
        // "0" and not a file path.
        assertEquals("0", shadowOf(a).getNextStartedActivity().getStringExtra("video"));
    }

    @Test
    public void aVideoLoadEndingAfterTheScreenClosedIsDropped() {
        List<Runnable> loads = new java.util.ArrayList<>();
        // Queues AsyncTask work instead of running it, so the load can be run by hand after the
        // host is gone.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        ActivityController<androidx.fragment.app.FragmentActivity> c = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VideoFragment()).commitNow();
        c.pause().stop().destroy();
        // Creating the fragment queued exactly one load.
        assertEquals(1, loads.size());
        // Runs the stale load after destroy and drains its posted result; the test passes if
        // nothing throws.
        loads.get(0).run();
        ShadowLooper.idleMainLooper();
    }
}
