/*
 * Feeds a RecyclerView with media-file tiles. setItems supplies the list, and onCreateViewHolder
 * inflates and binds a tile. onBindViewHolder classifies each path with MediaType to choose a
 * thumbnail, a watermark overlay and a modified-time caption. selectionMode and selectedPaths are
 * read at bind time, so callers change them and then call refresh() or a setter to redraw. Tile
 * clicks are handled inside ViewHolder, which reads the adapter's items and activity to open an
 * image preview, a video player or an external viewer.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity.ImagePreview;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity.MediaActivity;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.video.VideoActivity;

import app.gallery.VideoThumbnailHandler;
import contract.MediaType;
import media.MediaFile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ViewHolder> {

    Activity activity;
    public List<MediaFile> items;
    public boolean selectionMode;
    private Picasso picasso;
    /**
     * Paths of tiles shown as checked, matched with contains(), so only a string equal to the
     * item's path marks it.
     */
    private List<String> selectedPaths = new ArrayList<>();
    /**
     * Registered on the adapter's own Picasso when that instance is built, so it answers the
     * VIDEO_SCHEME requests made in onBindViewHolder.
     */
    private VideoThumbnailHandler requestHandler = new VideoThumbnailHandler();

    public MediaAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * A new formatter is made on each call, giving hour:minute then month/day/year in the device
     * locale; a time of 9:05 pm starts the caption with 21:05.
     */
    private String formatDate(long millis) {
        return new SimpleDateFormat("HH:mm MM/dd/yyyy", Locale.getDefault()).format(millis);
    }

    public MediaFile getItem(int position) {
        return this.items.get(position);
    }

    public List<MediaFile> getItems() {
        return this.items;
    }

    /**
     * Every branch sets the checkbox and each overlay's visibility explicitly, because a recycled
     * holder keeps whatever state the previous item left on it.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        String path = this.items.get(position).getPath();
        String name = this.items.get(position).getName();
        if (this.selectionMode) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            if (this.selectedPaths.contains(path)) {
                viewHolder.checkBox.setChecked(true);
                viewHolder.layoutSelected.setVisibility(View.VISIBLE);
            } else {
                viewHolder.checkBox.setChecked(false);
                viewHolder.layoutSelected.setVisibility(View.GONE);
            }
        } else {
            // Outside selection mode the checkbox is also unchecked, so a holder reused later in
            // selection mode starts unchecked.
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.layoutSelected.setVisibility(View.GONE);
            viewHolder.checkBox.setChecked(false);
        }
        File file = new File(path);
        // File.lastModified() returns 0 for a missing file, which formats as the epoch in the
        // local time zone.
        String time = formatDate(file.lastModified());

        // The tile follows the same extension rule as the tabs (MediaType), in any letter case.
        MediaType type = MediaType.of(path);
        if (type == MediaType.TYPE_IMAGE) {
            viewHolder.mediaView.setVisibility(View.VISIBLE);
            // Plain image files load through the default Picasso singleton; only video paths use
            // the adapter's own instance.
            Picasso.get().load(new File(this.items.get(position).getPath())).into(viewHolder.mediaView);
            viewHolder.waterMarkDoc.setVisibility(View.GONE);
            viewHolder.waterMarkVideo.setVisibility(View.GONE);
            viewHolder.watermarkVoice.setVisibility(View.GONE);
            viewHolder.mediaName.setText(time);
        } else if (type == MediaType.TYPE_VIDEO) {
            viewHolder.mediaView.setVisibility(View.VISIBLE);
            // Video thumbnails are resolved by the custom request handler registered on this Picasso instance
            this.picasso.load(VideoThumbnailHandler.VIDEO_SCHEME + ":" + path).into(viewHolder.mediaView);
            viewHolder.waterMarkDoc.setVisibility(View.GONE);
            viewHolder.waterMarkVideo.setVisibility(View.VISIBLE);
            viewHolder.watermarkVoice.setVisibility(View.GONE);
            viewHolder.mediaName.setText(time);
        } else if (type == MediaType.TYPE_VOICE) {
            // Voice and document tiles have no thumbnail, so the image view is hidden and only the
            // matching overlay is shown.
            viewHolder.mediaView.setVisibility(View.GONE);
            viewHolder.watermarkVoice.setVisibility(View.VISIBLE);
            viewHolder.waterMarkDoc.setVisibility(View.GONE);
            viewHolder.waterMarkVideo.setVisibility(View.GONE);
            viewHolder.mediaName.setText(time);
        } else {
            // Every other MediaType result falls into this branch and is shown as a document tile.
            viewHolder.mediaView.setVisibility(View.GONE);
            viewHolder.waterMarkDoc.setVisibility(View.VISIBLE);
            viewHolder.waterMarkVideo.setVisibility(View.GONE);
            viewHolder.watermarkVoice.setVisibility(View.GONE);
            viewHolder.mediaName.setText(time);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The Picasso with the video handler is built once, with the first holder, and serves
        // every later bind.
        if (this.picasso == null) this.picasso = new Picasso.Builder(viewGroup.getContext())
                .addRequestHandler(this.requestHandler)
                .build();
        // The holder receives this adapter so its click handlers can reach items and activity.
        // attachToRoot is false because RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.media_item, viewGroup, false), this);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list itself, so later edits to that list appear after refresh().
     */
    public void setItems(List<MediaFile> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    /**
     * The list is kept by reference, so a caller that adds or removes paths afterwards must call
     * refresh() to show the change.
     */
    public void setSelectedPaths(List<String> list) {
        this.selectedPaths = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null items list, as before the first setItems call, reports zero rows, so no bind is
        // attempted.
        List<MediaFile> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Field names and ids must match the binding class, which fills these fields and wires the
     * three click methods.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox)
        CheckBox checkBox;
        @BindView(R.id.layout_Selected)
        LinearLayout layoutSelected;
        private MediaAdapter adapter;
        @BindView(R.id.tv_MediaName)
        TextView mediaName;
        @BindView(R.id.ivMedia)
        ImageView mediaView;
        @BindView(R.id.mParent)
        FrameLayout rootView;
        @BindView(R.id.ll_watermark_doc)
        LinearLayout waterMarkDoc;
        @BindView(R.id.ll_watermark_video)
        LinearLayout waterMarkVideo;
        @BindView(R.id.ll_watermark_voice)
        LinearLayout watermarkVoice;
        private String lastClick;

        ViewHolder(View view, MediaAdapter mediaAdapter) {
            super(view);
            ButterKnife.bind(this, view);
            this.adapter = mediaAdapter;
        }

        // Returns the lower-case extension without the dot, ignoring query strings and encoded suffixes
        private String getFileExtension(String path) {
            try {
                if (path.indexOf("?") > -1) {
                    path = path.substring(0, path.indexOf("?"));
                }
                if (path.lastIndexOf(".") == -1) {
                    return null;
                }
                // Example: "/a/Report.PDF?v=2" is cut to "/a/Report.PDF", giving "PDF" and then
                // "pdf". "clip.mp4%20" gives "mp4".
                String extension = path.substring(path.lastIndexOf(".") + 1);
                if (extension.indexOf("%") > -1) {
                    extension = extension.substring(0, extension.indexOf("%"));
                }
                // A dot in a directory name also counts: "/dir.v2/file" yields "v2/file", which is
                // cut to "v2".
                return (extension.indexOf("/") > -1 ? extension.substring(0, extension.indexOf("/")) : extension).toLowerCase();
            } catch (Exception e) {
                // Any runtime exception yields an empty string, which differs from the null
                // returned when the path has no dot.
                return "";
            }
        }

        @OnClick(R.id.ll_watermark_doc)
        void onDocClick(View view) {
            this.lastClick = "DocClick";
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The MIME type comes from the extension alone, so a file with an unknown or missing
            // extension is sent with a null type.
            String mimeType = mimeTypeMap.getMimeTypeFromExtension(getFileExtension(this.adapter.items.get(getAdapterPosition()).getPath()));
            intent.setDataAndType(Uri.fromFile(new File(this.adapter.items.get(getAdapterPosition()).getPath())), mimeType);
            // If no installed app handles the intent, the exception is swallowed and the tap does
            // nothing.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                this.adapter.activity.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }

        @OnClick(R.id.ivMedia)
        void onMediaClick(View view) {
            String path = this.adapter.items.get(getAdapterPosition()).getPath();
            // Only images and videos react to this click. The adapter's activity must be a
            // MediaActivity, otherwise the cast throws.
            MediaType type = MediaType.of(path);
            if (type == MediaType.TYPE_IMAGE) {
                ImagePreview.launchPreview((MediaActivity) this.adapter.activity, path, false);
                this.lastClick = "ImageClick";
            } else if (type == MediaType.TYPE_VIDEO) {
                // The third argument is the file's last-modified time in milliseconds, written as
                // a decimal string.
                VideoActivity.launchVideo((MediaActivity) this.adapter.activity, path, Long.toString(new File(path).lastModified()), true);
                this.lastClick = "VideoClick";
            }
        }

        @OnClick(R.id.ll_watermark_voice)
        void onVoiceClick(View view) {
            this.lastClick = "VoiceClick";
            System.out.println("ViewHolder.onVoiceClick");
            try {
                // Here the extension comes from MimeTypeMap.getFileExtensionFromUrl on the file
                // URI rather than from getFileExtension, and any failure, including no matching
                // app, is caught and printed.
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                File file = new File(this.adapter.items.get(getAdapterPosition()).getPath());
                Uri uri = Uri.fromFile(file);
                String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
                intent.setDataAndType(uri, mimeType);
                adapter.activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
