/*
 * Binds date-grouped video items to a sectioned grid. Each section gets a header showing the
 * formatted date of its first item, and each item cell shows a thumbnail of its video file along
 * with a checkbox. The sections map passed in by the fragment is kept by reference and read on
 * every count, bind and click. Selection state lives on the MediaItem objects themselves, so taps
 * and later rebinds agree. A tap toggles selection when selectionMode is on and otherwise opens
 * VideoActivity with the tapped item's details.
 */
package app.videogallery;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import com.squareup.picasso.Picasso;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.video.VideoActivity;

import app.gallery.AppPreferences;
import app.gallery.DateGroupHelper;
import app.gallery.MediaItem;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Shows the date sections built by VideoFragment. Every lookup uses the section number as the map
 * key, so keys must run from 0 to getSectionCount() - 1.
 */
public class GalleryAdapter extends SectionedRecyclerViewAdapter<GalleryAdapter.GalleryViewHolder> {
    AppPreferences preferences;
    /**
     * Checked on every bind to show or hide the checkbox and on every tap to choose between
     * toggling and opening; rows already on screen change only when they are rebound.
     */
    public boolean selectionMode;
    private Context context;
    private VideoFragment fragment;
    /**
     * Each list must be non-empty, since the header binding reads item 0.
     */
    public HashMap<Integer, List<MediaItem>> sections;

    static class GalleryViewHolder extends SectionedViewHolder implements View.OnClickListener {
        final GalleryAdapter adapter;
        final CheckBox checkBox;
        final ImageView image;
        final TextView title;

        /**
         * One holder class serves headers, items and footers, so a field whose id is absent from
         * the inflated layout is left null; viewType is not used.
         */
        public GalleryViewHolder(View itemView, GalleryAdapter adapter, int viewType) {
            super(itemView);
            this.title = itemView.findViewById(com.google.firebase.R.id.title);
            this.image = itemView.findViewById(R.id.galleryImage);
            this.checkBox = itemView.findViewById(com.github.appintro.R.id.checkbox);
            this.adapter = adapter;
            // Every row type gets the listener; onClick ignores taps on headers and footers.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (!isHeader() && !isFooter()) {
                // In selection mode a tap toggles the box and stores the new state on the item, so
                // onBindViewHolder restores it the next time this position is bound.
                if (this.adapter.selectionMode) {
                    checkBox.performClick();
                    adapter.sections.get(getRelativePosition().section()).get(getRelativePosition().relativePos()).setSelected(checkBox.isChecked());

                } else {
                    // The extras carry the item and its section and relative position, read from
                    // the same getRelativePosition() values that index sections.
                    adapter.context.startActivity(new Intent(adapter.context, VideoActivity.class)
                            .putExtra("_selected_image_path_", adapter.sections.get(getRelativePosition().section()).get(getRelativePosition().relativePos()))
                            .putExtra("section", getRelativePosition().section())
                            .putExtra("relativepos", getRelativePosition().relativePos())
                            .putExtra("boolean_videogallery", true)
                            .putExtra("timedate",adapter.sections.get(getRelativePosition().section()).get(getRelativePosition().relativePos()).getDateTaken())
                            .putExtra("video",adapter.sections.get(getRelativePosition().section()).get(getRelativePosition().relativePos()).getPath())
                            .putExtra("calling_activity","galleryAdapter"));
                }
            }
        }
    }

    /**
     * grouped is stored as given, so later changes to that map are seen by the adapter.
     */
    public GalleryAdapter(HashMap<Integer, List<MediaItem>> grouped, Context context, VideoFragment fragment) {
        this.sections = grouped;
        this.context = context;
        this.fragment = fragment;
        preferences=new AppPreferences(context);
        System.out.println("my own gallery item "+sections.size());

    }

    @Override
    public int getSectionCount() {

        return this.sections.size();
    }

    @Override
    public int getItemCount(int section) {

        return this.sections.get(section).size();
    }

    @Override
    public void onBindHeaderViewHolder(GalleryViewHolder holder, int section, boolean expanded) {
        // The first item's date stands for the whole section, and
        // DateGroupHelper.formatSectionDate turns it into the header text.
        holder.title.setText(DateGroupHelper.formatSectionDate(this.sections.get(section).get(0).getDateTaken()));
    }

    /**
     * Footers show only their inflated layout.
     */
    @Override
    public void onBindFooterViewHolder(GalleryViewHolder holder, int section) {

    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int section, int relativePosition, int absolutePosition) {
        // Decodes a MINI_KIND frame from the file on the calling thread for each bind and sets it
        // as a square-cornered background; Picasso then loads the same file into the image, fitted
        // and center-cropped.
        Bitmap bm = ThumbnailUtils.createVideoThumbnail(sections.get(section).get(relativePosition).getPath(), MediaStore.Video.Thumbnails.MINI_KIND);

        final RoundedBitmapDrawable dr = androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(context.getResources(), bm);
        dr.setCircular(false);

        holder.image.setBackgroundDrawable(dr);
        Picasso.get().load(new File(sections.get(section).get(relativePosition).getPath())).fit().centerCrop().into(holder.image);
        System.out.println("my data is here dqgasdG "+sections.size());
        // The checked state is reapplied from the item on every bind because holders are recycled
        // across positions.
        holder.checkBox.setChecked(sections.get(section).get(relativePosition).getSelected());
        if (!this.selectionMode) {
            holder.checkBox.setVisibility(View.GONE);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int i;
        // The header and item view types pick their layouts, and any other gets the footer
        // layout.
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                i = R.layout.db_item_header;
                break;
            case VIEW_TYPE_ITEM:
                i = R.layout.whatsapp_video_gallery;
                break;
            default:
                i = R.layout.list_item_footer;
                break;
        }
        // Inflated with attachToRoot false, since RecyclerView attaches item views itself.
        return new GalleryViewHolder(LayoutInflater.from(parent.getContext()).inflate(i, parent, false), this, viewType);
    }
}
