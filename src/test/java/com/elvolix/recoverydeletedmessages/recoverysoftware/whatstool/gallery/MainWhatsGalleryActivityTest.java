/*
 * Tests that MainWhatsGalleryActivity's Photos and Videos tabs list files from the WhatsApp media
 * folders and open them. make, layout, A and B are statically imported from SavedImageStoryTest.
 * openFirst() lays out the current tab's list, checks how many rows it has, clicks the first row
 * and returns the started intent.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.gallery;

import static com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.fragment.SavedImageStoryTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity.ImagePreview;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.video.VideoActivity;
import com.google.android.material.tabs.TabLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** WhatsApp gallery: Photos and Videos tabs list WhatsApp's media, newest first, and open it. */
@RunWith(RobolectricTestRunner.class)
public class MainWhatsGalleryActivityTest {

    /**
     * Can be called again after a tab switch, because it looks up the list inside the frame each
     * time.
     */
    Intent openFirst(MainWhatsGalleryActivity a, int count) {
        // Idling first lets the tab's content load before the list is read.
        ShadowLooper.idleMainLooper();
        RecyclerView list = a.findViewById(R.id.simpleFrameLayout).findViewById(R.id.recycler_View);
        // The list is laid out so its rows exist as children before they are counted and clicked.
        layout(list);
        assertEquals(count, list.getChildCount());
        list.getChildAt(0).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void tabsListWhatsAppPhotosAndVideos() throws Exception {
        make("WhatsApp/Media/WhatsApp Images/p1.jpg", B);
        // p2, made with A, is expected to open first. Newest first therefore requires A to order
        // it ahead of p1, which was made with B.
        File p2 = make("WhatsApp/Media/WhatsApp Images/p2.jpg", A);
        File v = make("WhatsApp/Media/WhatsApp Video/v.mp4", A);
        MainWhatsGalleryActivity a = Robolectric.buildActivity(MainWhatsGalleryActivity.class).setup().get();
        // Two photos, and the first row must be p2.
        Intent photo = openFirst(a, 2);
        assertEquals(ImagePreview.class.getName(), photo.getComponent().getClassName());
        assertEquals(p2.getPath(), photo.getStringExtra("fileuri"));

        ((TabLayout) a.findViewById(R.id.simpleTabLayout)).getTabAt(1).select();
        Intent video = openFirst(a, 1);
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // Videos open VideoActivity with the path under "video", while photos use "fileuri".
        assertEquals(v.getPath(), video.getStringExtra("video"));
    }
}
