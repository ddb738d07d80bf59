/*
 * Lists the stories saved under a fixed folder on external storage, grouped into date sections and
 * shown in a grid with headers and footers. A LoadStoriesTask reads and groups the files off the
 * main thread through groupStories, then hands the map to showStories, which builds a new adapter
 * on every call. A load starts when the views are set up, on each resume, and after a result with
 * request code 1990 returns OK. Selection mode lives on the adapter. onBackPressed, the share
 * button and updateActionIcons read or reset it to switch the save, delete and share icons.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import app.gallery.DateGroupHelper;
import app.gallery.MediaItem;
import app.gallery.MediaLoader;

import gallery.WhatsAppGalleryAdapter;

import base.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SavedImageStory extends BaseActivity {
    @BindView(R.id.adsbanner)
    LinearLayout adsbanner;

    WhatsAppGalleryAdapter adapter;
    @BindView(R.id.txt_noitem)
    TextView txt_noitem;

    @BindView(R.id.recycler_View)
    RecyclerView recyclerView;
    /**
     * These are found by id in initViews rather than by ButterKnife, and they stay null until
     * initViews runs.
     */
    private ImageView saveButton, shareButton, deleteButton;
    private boolean firstLoad = true;

    /**
     * Holds the activity only through a WeakReference, so a pending task does not keep a finished
     * activity alive. If the activity has been collected, doInBackground returns null and
     * onPostExecute skips the update.
     */
    private static class LoadStoriesTask extends AsyncTask<Void, Void, HashMap<Integer, List<MediaItem>>> {


        private WeakReference<SavedImageStory> storyRef;

        LoadStoriesTask(SavedImageStory savedImageStory) {
            storyRef = new WeakReference<SavedImageStory>(savedImageStory);
        }

        protected HashMap<Integer, List<MediaItem>> doInBackground(Void... voids) {
            SavedImageStory story = storyRef.get();
            if (story == null) {
                return null;
            }
            // File listing and date comparison run here, on the background thread.
            return story.groupStories(story);
        }

        protected void onPostExecute(HashMap<Integer, List<MediaItem>> map) {
            super.onPostExecute(map);
            SavedImageStory story = storyRef.get();
            if (story != null && map != null) {
                // showStories touches views, so it is called here on the main thread.
                story.showStories(map);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.gallary_wsapp;
    }


    // Splits the saved stories into sections of consecutive items that share a date.
    public HashMap<Integer, List<MediaItem>> groupStories(SavedImageStory savedImageStory) {
        int i = 0;
        // The order of the returned items decides which items count as consecutive for grouping.
        List<MediaItem> mediaItems = MediaLoader.listMediaFiles(savedImageStory, android.os.Environment.getExternalStorageDirectory() + "//UnSeenMode//Story/");
        HashMap<Integer, List<MediaItem>> sections = new HashMap<>();
        // The seed is the current time in milliseconds as a string, so the first item joins
        // section 0 only if isSameDay matches it to now.
        String currentDate = Long.toString(System.currentTimeMillis());
        int sectionIndex = 0;
        List<MediaItem> section = new ArrayList<>();
        // Trace with dates A, A, B, A, where A does not match the seed. At i=0 an empty section 0
        // is stored and [A] is opened. At i=1 it grows to [A, A]. At i=2 it is stored as section 1
        // and [B] is opened. At i=3 [B] is stored as section 2 and [A] is opened, which the
        // last-item check stores as section 3. A date that recurs after a break starts a new
        // section.
        while (i < mediaItems.size()) {
            if (DateGroupHelper.isSameDay(currentDate, mediaItems.get(i).getDateTaken())) {
                section.add(mediaItems.get(i));
            } else {
                // When the first item does not match the seed, this stores the still-empty list as
                // section 0.
                sections.put(sectionIndex, section);
                sectionIndex++;
                section = new ArrayList<>();
                section.add(mediaItems.get(i));
                // The comparison date moves to the first item of the new section, so later items
                // are matched against it rather than the seed.
                currentDate = mediaItems.get(i).getDateTaken();
            }
            // The loop has no later item to trigger the put in the else branch, so the final
            // section is stored here. An empty file list never enters the loop and returns an
            // empty map.
            if (i == mediaItems.size() - 1) {
                sections.put(sectionIndex, section);
            }
            i++;
        }
        return sections;
    }

    public void showStories(HashMap<Integer, List<MediaItem>> hashMap) {
        adapter = new WhatsAppGalleryAdapter(hashMap, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, getResources().getInteger(R.integer.dashboard_list_span));
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter.setLayoutManager(gridLayoutManager);
        // Hides headers for empty sections, such as the empty section 0 that groupStories can
        // produce.
        adapter.shouldShowHeadersForEmptySections(false);
        adapter.shouldShowFooters(true);
        recyclerView.setAdapter(adapter);
        // The map size counts sections. It is zero only when no files were listed, since any item
        // leads to at least one put.
        if (hashMap.size() == 0) {
            txt_noitem.setVisibility(View.VISIBLE);
        } else {
            txt_noitem.setVisibility(View.GONE);
        }
    }

    /**
     * Shows delete and share while a selection is active and hides all three icons otherwise. The
     * save icon is hidden in both cases.
     */
    public void updateActionIcons(boolean selectionActive) {
        if (selectionActive) {
            this.saveButton.setVisibility(View.GONE);
            this.deleteButton.setVisibility(View.VISIBLE);
            this.shareButton.setVisibility(View.VISIBLE);
            return;
        }
        this.saveButton.setVisibility(View.GONE);
        this.deleteButton.setVisibility(View.GONE);
        this.shareButton.setVisibility(View.GONE);
    }

    @Override
    public void initViews() {
        // Bind views using ButterKnife
        ButterKnife.bind(this);
        setupActionBar(getResources().getString(R.string.downloaded_story), true);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getResources().getString(R.string.downloaded_story));
        saveButton = findViewById(R.id.status_save);
        deleteButton = findViewById(R.id.status_delete);
        shareButton = findViewById(R.id.status_share);
        new LoadStoriesTask(this).execute();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result for request code 1990 triggers a reload; other results leave the list
        // as it is.
        if (requestCode == 1990 && resultCode == RESULT_OK) {
            new LoadStoriesTask(this).execute();
        }
    }

    @Override
    public void onBackPressed() {
        WhatsAppGalleryAdapter currentAdapter = this.adapter;
        // With no adapter yet, or no selection active, back behaves normally. Otherwise the press
        // only leaves selection mode.
        if (currentAdapter == null || !currentAdapter.selectionMode) {
            super.onBackPressed();
            return;
        }
        currentAdapter.selectionMode = false;
        currentAdapter.hasPendingSelection = false;
        // Rebinds all items so they reflect the cleared flags.
        currentAdapter.notifyDataSetChanged();
        updateActionIcons(this.adapter.selectionMode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set click listeners for the buttons
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.performDelete();

            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.performDownload();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.performShare();
                // After sharing, this handler switches selection mode off and updates the icons.
                // The delete and save handlers do not touch selectionMode here.
                adapter.selectionMode = false;
                updateActionIcons(adapter.selectionMode);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        WhatsAppGalleryAdapter currentAdapter = this.adapter;
        // Icons are refreshed only while a selection is active. The reload that follows builds a
        // new adapter in showStories.
        if (currentAdapter != null && currentAdapter.selectionMode) {
            updateActionIcons(currentAdapter.selectionMode);
        }
        new LoadStoriesTask(this).execute();
    }
}
