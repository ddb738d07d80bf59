/*
 * Reuses PhotoGalleryFragment's grid for the WhatsApp Video folder and changes only which files
 * are listed and what a tap does.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.gallery;

import android.content.Intent;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.video.VideoActivity;

import java.util.List;

import app.gallery.MediaItem;
import app.gallery.MediaLoader;

/**
 * The WhatsApp videos on the device, newest first. A tap plays one in VideoActivity.
 */
public class VideoGalleryFragment extends PhotoGalleryFragment {

    @Override
    List<MediaItem> loadItems() {
        return MediaLoader.listVideoFiles(getContext(), mediaFolder("WhatsApp Video"));
    }

    @Override
    void open(MediaItem item) {
        // VideoActivity gets the file path under "video" and the date taken under "timedate", so
        // these keys must match what it reads.
        startActivity(new Intent(getActivity(), VideoActivity.class)
                .putExtra("video", item.getPath())
                .putExtra("timedate", item.getDateTaken()));
    }
}
