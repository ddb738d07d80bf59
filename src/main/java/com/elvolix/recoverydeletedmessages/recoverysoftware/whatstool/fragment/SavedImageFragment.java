/*
 * Shows the media in the UnSeenMode/Story folder on external storage as a grid split into date
 * sections. A background LoadGroupsTask calls groupByDate, which lists the files through
 * MediaLoader and cuts them into runs of matching dates. The task then hands the map to
 * showGroupedItems on the main thread, which builds a fresh adapter and toggles the empty-state
 * text. A load starts from onViewCreated, from every onResume and after a successful result for
 * request 1990. showGroupedItems writes to the views that ButterKnife binds in onViewCreated.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gallery.WhatsAppGalleryAdapter;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.gallery.DateGroupHelper;
import app.gallery.MediaItem;
import app.gallery.MediaLoader;

public class SavedImageFragment extends BaseFragment {
    WhatsAppGalleryAdapter adapter;
    @BindView(R.id.recycler_View)
    RecyclerView recyclerView;
    @BindView(R.id.txt_noitem)
    TextView txt_noitem;
    private boolean initialLoad = true;
    private Unbinder unbinder;

    /**
     * Keys run 0, 1, 2 in the order groups close, so sections follow the loader's order, and only
     * adjacent items merge: dates A, A, B, A give three groups. The starting date is the current
     * time, so leading items that isSameDay matches against now join the first group with no
     * switch. Trace for dates A, A, B where A is not today: item 0 opens [0] with date A, item 1
     * joins it, and item 2 stores {0:[0,1]} and opens [2]. As the last item, it then stores
     * {1:[2]}. An empty listing returns an empty map.
     */
    public HashMap<Integer, List<MediaItem>> groupByDate(SavedImageFragment savedImageFragment) {
        List<MediaItem> listMediaFiles = MediaLoader.listMediaFiles(savedImageFragment.getContext(), android.os.Environment.getExternalStorageDirectory() + "//UnSeenMode//Story/");
        HashMap<Integer, List<MediaItem>> groups = new HashMap<>();
        String date = Long.toString(System.currentTimeMillis());
        int groupKey = 0;
        List<MediaItem> group = new ArrayList<>();
        for (int i = 0; i < listMediaFiles.size(); i++) {
            // Consecutive items with the same date share a group; a new date starts the next one
            if (DateGroupHelper.isSameDay(date, listMediaFiles.get(i).getDateTaken())) {
                group.add(listMediaFiles.get(i));
            } else {
                // The finished group is stored under the current key before the key moves on, so
                // no group is lost when the date changes. The first item, when not from today,
                // finds no group open yet, and no empty group is stored.
                if (group.size() > 0) {
                    groups.put(groupKey, group);
                    groupKey++;
                }
                group = new ArrayList<>();
                group.add(listMediaFiles.get(i));
                date = listMediaFiles.get(i).getDateTaken();
            }
            // The switch branch never stores the group that is still open, so the last one is put
            // here under the current key, which no earlier put has used.
            if (i == listMediaFiles.size() - 1) {
                groups.put(groupKey, group);
            }

        }
        return groups;

    }

    /**
     * A new adapter is built on every load, so each reload replaces all previous sections. The
     * same GridLayoutManager, with its span count read from R.integer.dashboard_list_span, goes to
     * both the RecyclerView and the adapter. An empty map shows txt_noitem, and any group hides
     * it.
     */
    public void showGroupedItems(HashMap<Integer, List<MediaItem>> hashMap) {
        adapter = new WhatsAppGalleryAdapter(hashMap, getContext());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), getResources().getInteger(R.integer.dashboard_list_span));
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter.setLayoutManager(gridLayoutManager);
        adapter.shouldShowHeadersForEmptySections(false);
        adapter.shouldShowFooters(true);
        recyclerView.setAdapter(adapter);
        if (hashMap.size() == 0) {
            txt_noitem.setVisibility(View.VISIBLE);
        } else {
            txt_noitem.setVisibility(View.GONE);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The groups reload only after request 1990 succeeds.
        if (requestCode == 1990 && resultCode == Activity.RESULT_OK) {
            new LoadGroupsTask(this).execute();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_saved_image, viewGroup, false);
    }

    @Override
    public void onResume() {
        // This runs on every resume. On first display onViewCreated has also started a task, so
        // two loads run, and the later one to finish sets the final adapter.
        new LoadGroupsTask(this).execute();
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Binding comes before the first load because showGroupedItems writes to recyclerView and
        // txt_noitem.
        this.unbinder = ButterKnife.bind(this, view);
        new LoadGroupsTask(this).execute();
    }

    private static class LoadGroupsTask extends AsyncTask<Void, Void, HashMap<Integer, List<MediaItem>>> {
        /**
         * A weak reference keeps a pending task from holding the fragment in memory. A fragment
         * that is gone or no longer added by the time a step runs is skipped.
         */
        private WeakReference<SavedImageFragment> fragmentRef;

        LoadGroupsTask(SavedImageFragment savedImageFragment) {
            this.fragmentRef = new WeakReference<>(savedImageFragment);
        }

        @Override
        protected HashMap<Integer, List<MediaItem>> doInBackground(Void... voidArr) {
            SavedImageFragment fragment = this.fragmentRef.get();
            // groupByDate does the disk listing through MediaLoader here, off the main thread, and
            // a cleared fragment yields null instead.
            return fragment == null ? null : fragment.groupByDate(fragment);
        }

        @Override
        protected void onPostExecute(HashMap<Integer, List<MediaItem>> hashMap) {
            super.onPostExecute(hashMap);
            SavedImageFragment fragment = this.fragmentRef.get();
            if (fragment != null && fragment.isAdded())
                fragment.showGroupedItems(hashMap);
        }
    }
}
