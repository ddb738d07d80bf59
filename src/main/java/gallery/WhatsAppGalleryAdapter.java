/*
 * Shows media items in dated sections, each with a header, and tracks a multi-selection that is
 * handed to delete, download or share screens. groups maps section indexes to item lists, and each
 * header shows the date of its section's first item. Selection is kept in two places: each
 * MediaItem's selected flag, which countSelected reads, and the selectedItems list, which the
 * actions send on. The checkbox listener, item taps in selection mode and the first rebind after a
 * long press all keep the two in step. A long press turns selectionMode on, refreshes every row
 * and checks the pressed item, and each action ends with resetSelection, which clears the flags,
 * the list and the mode.
 */
package gallery;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity.ImagePreview;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt.AttachmentDeletePrompt;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt.AttachmentDownload;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.fragment.SavedImageStory;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.video.VideoActivity;

import app.gallery.DateGroupHelper;
import app.gallery.MediaItem;
import app.gallery.VideoThumbnailHandler;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WhatsAppGalleryAdapter extends SectionedRecyclerViewAdapter<WhatsAppGalleryAdapter.MediaViewHolder> {
    private final Context context;

    /**
     * Sections are looked up by index from 0 to size minus 1, so the keys must run from zero
     * without gaps.
     */
    public HashMap<Integer, List<MediaItem>> groups;

    /**
     * While true, checkboxes are shown and a tap toggles an item instead of opening it.
     */
    public boolean selectionMode;

    /**
     * Static, so it holds the map of the adapter built most recently, and the static countSelected
     * counts that map.
     */
    public static HashMap<Integer, List<MediaItem>> dataMap;

    /**
     * Holds the items sent on by the actions, and resetSelection swaps in a new list instead of
     * clearing this one.
     */
    private List<MediaItem> selectedItems;

    public WhatsAppGalleryAdapter(
            HashMap<Integer, List<MediaItem>> groups,
                               Context context) {
        super();
        this.groups = groups;
        this.context = context;

        dataMap = groups;
        selectedItems = new ArrayList<>();
        selectedPaths = new ArrayList<>();
    }

    public List<MediaItem> addSelected(MediaItem selected){
        // The box, the item tap and the rebind may each report the same item, so it is listed once.
        if (!selectedItems.contains(selected)) selectedItems.add(selected);

        return selectedItems;
    }

    /**
     * Removal uses equals, so removing an item that is not in the list changes nothing.
     */
    public List<MediaItem> removeSelected(MediaItem selected){
        selectedItems.remove(selected);
        return selectedItems;
    }

    @Override
    public int getSectionCount() {
        return groups.size();
    }

    @Override
    public int getItemCount(int section) {
        return groups.get(section).size();
    }

    @Override
    public void onBindFooterViewHolder(MediaViewHolder holder, int section) {
    }


    @Override
    public void onBindHeaderViewHolder(MediaViewHolder holder, int section, boolean expanded) {
        // Reads element 0, so every section's list must hold at least one item.
        holder.headerText.setText(DateGroupHelper.formatDate(groups.get(section).get(0).getDateTaken()));
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is passed on to the holder, but the holder looks up the same view ids
        // whatever the type.
        int resource = R.layout.list_item_footer ;
        // Any view type other than a section header or a media item inflates the footer layout.
        if(viewType == VIEW_TYPE_HEADER){
            resource = R.layout.db_item_header;
        }
        else if(viewType == VIEW_TYPE_ITEM){
            resource = R.layout.own_gallary_whats_items;
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
        return new MediaViewHolder(v, this, viewType);
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int section, int relativePosition, int absolutePosition) {

        // The choice rests on the path suffix, so "a.mp4" gets a video thumbnail and play icon and
        // anything else gets an image load.
        if(groups.get(section).get(relativePosition).getPath().endsWith(".mp4")){
            holder.imageLoader.load(VideoThumbnailHandler.VIDEO_SCHEME + ":"
                    +groups.get(section).get(relativePosition).getPath()).into(holder.thumbnail);
            holder.thumbnail.setVisibility(View.VISIBLE);
            holder.playIcon.setVisibility(View.VISIBLE);
            holder.fileSizeText.setVisibility(View.GONE);

        } else{
            holder.fileSizeText.setVisibility(View.GONE);
            holder.playIcon.setVisibility(View.GONE);

            Picasso.get().load(new File(groups.get(section).get(relativePosition).getPath()))
                    .fit()
                    .centerCrop()
                    .into(holder.thumbnail);

        }

        // Restores the box from the item's own flag, so a recycled holder never shows another
        // item's check.
        holder.selectBox.setChecked(groups.get(section).get(relativePosition).getSelected());

        // This listener sets the item's flag, mirrors it into selectedItems and recounts.
        holder.selectBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox sbox = (CheckBox) v;
                // By the time the listener runs the click has already toggled the box, so
                // isChecked is the new state.
                groups.get(section).get(relativePosition).setSelected(sbox.isChecked());
                if (sbox.isChecked()) addSelected(groups.get(section).get(relativePosition));
                else removeSelected(groups.get(section).get(relativePosition));

                countSelected();
            }
        });
        // Hides or shows the box on each bind, so turning selectionMode on or off only takes
        // effect once notifyDataSetChanged rebinds the rows.
        if(selectionMode) holder.selectBox.setVisibility(View.VISIBLE);
        else holder.selectBox.setVisibility(View.GONE);

        // After a long press the box is already checked when the rebind runs, so that first item
        // lands in selectedItems. The flag stops later binds from adding again until the selection
        // is reset.
        if(holder.selectBox.isChecked() && selectionMode && !hasPendingSelection){
            addSelected(groups.get(section).get(relativePosition));
            hasPendingSelection = true;
        }


    }


    /**
     * One holder type serves headers, items and footers, and findViewById returns null for any id
     * that a given layout lacks.
     */
    static class MediaViewHolder extends SectionedViewHolder implements View.OnClickListener
    {
        final TextView headerText;
        final ImageView thumbnail;
        final ImageView playIcon;
        final TextView fileSizeText;
        final CheckBox selectBox;

        final WhatsAppGalleryAdapter adapter;

        private VideoThumbnailHandler videoHandler;
        /**
         * Static, so one instance is shared by every holder of every adapter, and it keeps the
         * application context it was first built with.
         */
        private static Picasso imageLoader;
        public MediaViewHolder(View itemView,  WhatsAppGalleryAdapter gallery, int viewType){
            super(itemView);

            headerText = itemView.findViewById(com.google.firebase.R.id.title);
            thumbnail = itemView.findViewById(R.id.galleryImage);
            playIcon = itemView.findViewById(R.id.videoPlay);
            fileSizeText = itemView.findViewById(R.id.fileSize);
            selectBox = itemView.findViewById(com.github.appintro.R.id.checkbox);
            adapter = gallery;

            // The first holder builds the one Picasso instance carrying the video handler, and
            // every later holder shares it.
            if (imageLoader == null) {
                videoHandler = new VideoThumbnailHandler();
                imageLoader = new Picasso.Builder(gallery.context.getApplicationContext())
                        .addRequestHandler(videoHandler)
                        .build();
            }

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(new View.OnLongClickListener(){
                @Override
                public boolean onLongClick(View v) {
                    gallery.selectionMode = true;
                    if(gallery.context instanceof SavedImageStory){
                        ((SavedImageStory)gallery.context).updateActionIcons(gallery.selectionMode);
                    }
                    gallery.notifyDataSetChanged();
                    // Runs after the refresh is queued, so the click's listener sets the flag,
                    // adds the item and counts before the rows rebind, and the rebind's own add
                    // finds the item already listed.
                    selectBox.performClick();
                    return true;
                }
            });
        }


        @Override
        public void onClick(View v){
            // These guards keep header and footer taps from looking up an item position.
            if (isFooter()) return; // Footers don't react to clicks

            if (isHeader()) return; // Neither do section headers

            if(adapter.selectionMode)	// In selection mode a click toggles the item
            {
                // performClick toggles the box and runs its listener, which already sets the flag
                // and updates the list, so the lines after it repeat that work with the same
                // state.
                selectBox.performClick();
                adapter.groups.get(getRelativePosition().section()).get(getRelativePosition().relativePos()).setSelected(selectBox.isChecked());
                Log.d("MainVH", "Hello onClick long yes..." + selectBox.isChecked());

                if(selectBox.isChecked()) adapter.addSelected(adapter.groups.get(getRelativePosition().section()).get(getRelativePosition().relativePos()));
                else adapter.removeSelected(adapter.groups.get(getRelativePosition().section()).get(getRelativePosition().relativePos()));


                countSelected();

            }
            else
            {
                // Outside selection mode a tap opens the item: .mp4 paths go to VideoActivity and
                // every other path goes to the image preview.
                if(adapter.groups.get(this.getRelativePosition().section()).get(this.getRelativePosition().relativePos()).getPath().endsWith(".mp4")){

                    Intent intent = new Intent(adapter.context, VideoActivity.class);
                    intent.putExtra("video", Uri.parse(adapter.groups.get(this.getRelativePosition().section()).get(this.getRelativePosition().relativePos()).getPath()).toString());
                    intent.putExtra("timedate", String.valueOf(adapter.groups.get(this.getRelativePosition().section()).get(this.getRelativePosition().relativePos()).getFile().lastModified()));
                    intent.putExtra("calling_activity", "Download_Status");
                    adapter.context.startActivity(intent);
                }else {
                    // The cast needs the adapter's context to be an Activity, because the preview
                    // is started for a result.
                    ImagePreview.launchPreviewForResult((Activity)adapter.context,adapter.groups.get(this.getRelativePosition().section()).get(this.getRelativePosition().relativePos()).getPath(),true);
                }
            }
        }


    }

    /**
     * Counts set flags across all sections of dataMap, walking from the last index down to zero;
     * with sections {0: [selected, unselected], 1: [selected]} it returns 2.
     */
    public static int countSelected()
    {
        int selected = 0;
        // We manually iterate across the sections in the Map
        for(int section = dataMap.size()-1; section >= 0; section--)
            // And we iterate across the items in a section using a regular index for loop
            for(int item = dataMap.get(section).size()-1; item >= 0; item--)
                if(dataMap.get(section).get(item).getSelected()) selected++;
        return selected;
    }


    public boolean hasPendingSelection = false;

    /**
     * A buffer reused by the actions and cleared first each time; delete fills it with file names
     * and share fills it with full paths.
     */
    List<String> selectedPaths;
    public void performDelete()
    {

        Log.d("GalleryAdapterWhats", "Test performActionDelete..."+selectedItems.size());
        if(selectedItems.size() > 0)
        {
            selectedPaths.clear();
            Intent i = new Intent(context, AttachmentDeletePrompt.class);

            System.out.println("GalleryAdapterWhats.performActionDelete : "+selectedItems.size());
            for (int j = 0; j < selectedItems.size(); j++) {

                File selecfile = new File(selectedItems.get(j).getPath());
                // Only the last path segment is kept, so "/dir/a.jpg" becomes "a.jpg".
                selectedPaths.add(selecfile.getName());
                System.out.println("GalleryAdapterWhats.performActionDelete path : "+selectedItems.get(j).getPath());
                System.out.println("GalleryAdapterWhats.performActionDelete mselectdata : "+selecfile.getName());
            }


            i.putExtra("classname", "GalleryAdapterWhats");
            // The count comes from the items' flags, not from selectedItems, so it matches the
            // list only while the two are kept in step.
            i.putExtra("count", countSelected());
            i.putStringArrayListExtra("mSelectedMedia", (ArrayList<String>) selectedPaths);

            Bundle bundle = new Bundle();
            // The list object itself goes into the bundle, which is why resetSelection replaces
            // the field instead of clearing this list.
            bundle.putSerializable("mediaDat_list", (Serializable) selectedItems);
            i.putExtras(bundle);

            // Cleared before the reset as well, so the next long press can again record its first
            // item on rebind.
            hasPendingSelection = false;
            context.startActivity(i);
            resetSelection();
        }
        else Toast.makeText(context, "Please select files for delete!!", Toast.LENGTH_SHORT).show();
    }

    public void performDownload()
    {
        selectionMode = false;
        ArrayList<String> selectedData = new ArrayList<>();
        // There is no empty check here, so with nothing selected the download screen gets an empty
        // list.
        for (int i = 0; i < selectedItems.size(); i++) {

            selectedData.add(selectedItems.get(i).getPath());
        }
        Intent intent = new Intent(context, AttachmentDownload.class);
        intent.putExtra("className", "GalleryAdapterWhats");
        intent.putExtra("fileUriImage", "NA");
        intent.putStringArrayListExtra("fileUriImageList", selectedData);
        context.startActivity(intent);
        resetSelection();
    }

    public void performShare()
    {
        if(selectedItems.size() > 0)
        {
            selectedPaths.clear();
            for (int j = 0; j < selectedItems.size(); j++) {

                File selecfile = new File(selectedItems.get(j).getPath());
                selectedPaths.add(selecfile.getPath());
            }
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND_MULTIPLE);

            share.putExtra(Intent.EXTRA_SUBJECT,"Here are some files.");
            // A wildcard type is used because a selection can mix images and videos.
            share.setType("*/*");
            ArrayList<Uri> filesToSend = new ArrayList<>();
            for (String path : selectedPaths) {
                File file = new File(path);
                // Uri.fromFile gives a file-scheme URI for each path.
                filesToSend.add(Uri.fromFile(file));
            }
            share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, filesToSend);
            context.startActivity(share);
            // resetSelection also clears selectionMode, so setting it here has no further effect.
            selectionMode = false;
            resetSelection();
        } else Toast.makeText(context, "Please select files for share!!", Toast.LENGTH_SHORT).show();
    }

    private void resetSelection()
    {
        selectionMode = false;
        hasPendingSelection = false;
        // A new list, so an intent already holding the old one keeps its items.
        selectedItems = new ArrayList<>();
        // Clearing every flag makes countSelected return 0 afterward when dataMap is this
        // adapter's groups.
        for (List<MediaItem> items : groups.values()) for (MediaItem item : items) item.setSelected(false);
        if(context instanceof SavedImageStory){
            ((SavedImageStory)context).updateActionIcons(selectionMode);
        }
        // Rebinds every row so the checkboxes are hidden and show as unchecked.
        notifyDataSetChanged();
    }
}
