/*
 * Shows the files of one WhatsApp media folder as a grid and reacts to taps on them. onCreateView
 * only inflates the layout and sets the grid. onResume reloads the list through loadItems each
 * time the fragment comes back to the front, swaps in a new MediaGridAdapter and shows the empty
 * message when there is nothing. loadItems and open are package-private hooks that
 * VideoGalleryFragment overrides, so the same grid serves both photos and videos.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.gallery;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity.ImagePreview;

import java.io.File;
import java.util.List;

import app.gallery.MediaItem;
import app.gallery.MediaLoader;

/**
 * The WhatsApp images on the device, newest first, in a grid. A tap opens one in ImagePreview.
 */
public class PhotoGalleryFragment extends Fragment {
    RecyclerView recyclerView;
    TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_whats_gallery, container, false);
        recyclerView = view.findViewById(R.id.recycler_View);
        emptyView = view.findViewById(R.id.txt_noitem);
        // The column count comes from the dashboard_list_span integer resource, so it can differ
        // between screen configurations.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), getResources().getInteger(R.integer.dashboard_list_span)));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt on every resume, so files added or removed while the fragment was
        // away show up without a manual refresh.
        List<MediaItem> items = loadItems();
        recyclerView.setAdapter(new MediaGridAdapter(items));
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** WhatsApp keeps its media under Android/media from Android 11 on, before that at the top. */
    static String mediaFolder(String name) {
        File root = Environment.getExternalStorageDirectory();
        File scoped = new File(root, "Android/media/com.whatsapp/WhatsApp/Media/" + name);
        // If the scoped folder is missing, the old path is returned whether or not it exists, so
        // callers always get a path and never null.
        return (scoped.exists() ? scoped : new File(root, "WhatsApp/Media/" + name)).getPath();
    }

    /**
     * VideoGalleryFragment overrides this to list the video folder instead.
     */
    List<MediaItem> loadItems() {
        return MediaLoader.listMediaFiles(getContext(), mediaFolder("WhatsApp Images"));
    }

    /**
     * VideoGalleryFragment overrides this and starts VideoActivity instead.
     */
    void open(MediaItem item) {
        ImagePreview.launchPreview(getActivity(), item.getPath(), false);
    }

    /**
     * Binds the fixed list passed in at construction; a fresh adapter replaces it on each resume
     * rather than the list being changed in place.
     */
    class MediaGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<MediaItem> items;

        MediaGridAdapter(List<MediaItem> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.whats_gallery_item, parent, false);
            // An empty anonymous ViewHolder is enough because onBindViewHolder looks up the child
            // views by id on every bind.
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final MediaItem item = items.get(position);
            ImageView image = holder.itemView.findViewById(R.id.galleryImage);
            // Glide is tied to the fragment, so loads stop with its lifecycle; centerCrop fills
            // the image view and crops what overflows.
            Glide.with(PhotoGalleryFragment.this).load(new File(item.getPath())).centerCrop().into(image);
            // The play badge depends only on an ".mp4" suffix, checked case-sensitively, so other
            // video files bound here show no badge.
            holder.itemView.findViewById(R.id.videoPlay).setVisibility(item.getPath().endsWith(".mp4") ? View.VISIBLE : View.GONE);
            // A new listener is set on every bind, so a recycled view opens the item now at its
            // position, not the one it first showed.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
