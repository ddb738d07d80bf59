/*
 * Shows media files for one tab in a grid, with swipe-to-refresh, select-all and multi-select
 * delete. The tab index comes from the constructor and is kept in the arguments; after
 * presenter.prepare, loadByType maps the index to a presenter call, and results come back through
 * showMedia. A long press starts an action mode. Its checkbox item selects or deselects every
 * listed file, and its delete item opens a prompt carrying the selected paths and the full list.
 * onResume finishes any open mode and reloads when the static needsReload flag is set.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.gallery.AppPreferences;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity.MediaActivity;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.adapter.MediaAdapter;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt.AttachmentDeletePrompt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;

import contract.MediaPresenter;
import contract.MediaType;
import contract.MediaView;

import media.MediaFile;

import presenter.MediaPresenterImpl;

import app.util.RecyclerClickListener;

public class MediaFragment extends BaseFragment implements MediaView, ActionMode.Callback {
    /**
     * Static, so one flag covers every tab's instance; the first instance to resume while it is
     * set reloads and clears it, so the other instances skip the reload.
     */
    public static boolean needsReload;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.parentEmpty)
    LinearLayout parentEmpty;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Read from resources during binding, so it is valid only after ButterKnife.bind;
     * onViewCreated builds the grid with it after that call.
     */
    @BindInt(R.integer.media_grid_column)
    int spanCount;
    private MediaPresenter presenter;
    private MediaAdapter adapter;
    private AppPreferences preferences;

    private Unbinder unbinder;

    private ActionMode actionMode = null;
    private boolean inActionMode = false;
    /**
     * Paths chosen in the action mode, used both to mark rows and to fill the delete prompt.
     */
    private List<String> selectedPaths = new ArrayList<>();
    public int tabPosition;
    String[] tabTitles = {"All Files", "Images", "Videos", "Voice", "Docs"};

    /**
     * Used when the system re-creates the fragment; onCreate reads the tab back from the arguments.
     */
    public MediaFragment() {
    }

    /**
     * Storing the tab in the arguments lets onCreate restore it when the system re-creates the
     * fragment through the no-argument constructor.
     */
    public MediaFragment(int tabPosition) {
        this.tabPosition = tabPosition;
        Bundle b = new Bundle();
        b.putInt("TAB", tabPosition);
        setArguments(b);
    }


    /**
     * Tab 0 loads all media, and tabs 1 to 4 load images, videos, voice and docs; any other index
     * requests nothing, leaving the list as it was.
     */
    private void loadByType() {
        if (tabPosition == 0) {
            presenter.loadAll();
        } else if (tabPosition == 1) {
            presenter.loadType(MediaType.TYPE_IMAGE);
        } else if (tabPosition == 2) {
            presenter.loadType(MediaType.TYPE_VIDEO);
        } else if (tabPosition == 3) {
            presenter.loadType(MediaType.TYPE_VOICE);
        } else if (tabPosition == 4) {
            presenter.loadType(MediaType.TYPE_DOCS);
        }

    }

    private void hideEmptyView() {
        parentEmpty.setVisibility(View.GONE);
    }

    /**
     * prepare runs before each load here, as it does in onViewCreated and onResume.
     */
    private void reloadMedia() {
        presenter.prepare(getContext(), "");
        loadByType();
    }

    private void toggleSelection(int position) {
        MediaFile mediaModel = adapter.getItem(position);
        // Ignored for a position with no file or when no action mode is running.
        if (mediaModel == null || actionMode == null) return;
        if (selectedPaths.contains(mediaModel.getPath())) {
            selectedPaths.remove(mediaModel.getPath());
        } else {
            selectedPaths.add(mediaModel.getPath());
        }

        // Removing the last path finishes the mode, which clears the selection through
        // onDestroyActionMode.
        if (selectedPaths.size() > 0)
            actionMode.setTitle(getResources().getString(R.string.action_mode_item_selected, selectedPaths.size()));
        else {
            actionMode.setTitle("");
            actionMode.finish();
        }
        adapter.setSelectedPaths(selectedPaths);

    }


    /**
     * Removes the path of every listed file. The title and the adapter's selection are updated
     * after each item; an empty selection finishes the action mode and ends the loop.
     */
    private void deselectAll() {

        if (this.actionMode == null) return;
        // Walks the adapter's items field directly.
        for (MediaFile mediaModel : adapter.items) {
            if (mediaModel == null) continue;
            if (selectedPaths.contains(mediaModel.getPath()))
                selectedPaths.remove(mediaModel.getPath());


            if (selectedPaths.size() > 0)
                actionMode.setTitle(getResources().getString(R.string.action_mode_item_selected, selectedPaths.size()));
            else {
                actionMode.setTitle("");
                actionMode.finish();
                break;
            }
            adapter.setSelectedPaths(selectedPaths);

        }

    }

    /**
     * Adds the path of every non-null listed file not yet chosen, so repeating the call adds
     * nothing. For example, with 4 files and 1 already chosen, the title ends at the count 4. The
     * title and the adapter are updated after each file.
     */
    private void selectAll() {

        if (this.actionMode == null) return;

        for (MediaFile mediaModel : adapter.items) {

            if (mediaModel == null) continue;

            if (!selectedPaths.contains(mediaModel.getPath()))
                selectedPaths.add(mediaModel.getPath());

            if (selectedPaths.size() > 0)
                actionMode.setTitle(getResources().getString(R.string.action_mode_item_selected, selectedPaths.size()));
            else {
                actionMode.setTitle("");
                actionMode.finish();
            }
            adapter.setSelectedPaths(selectedPaths);

        }

    }

    private void showEmptyView() {
        parentEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        ((MediaActivity) getActivity()).setSelectionEnabled(true);
        MenuInflater inflater = actionMode.getMenuInflater();
        inflater.inflate(R.menu.menu_delete_chk, menu);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        this.actionMode = null;
        inActionMode = false;
        // Turns off the adapter's selection mode, which a long press turned on, and drops every
        // chosen path.
        adapter.selectionMode = false;
        selectedPaths = new ArrayList<>();
        adapter.setSelectedPaths(new ArrayList<>());


    }

    @Override
    public void showMedia(List<MediaFile> items) {
        // The stored count is the size of the list shown, zero included. Unlike in ChatFragment,
        // an empty list also replaces the adapter's rows.
        preferences.setCount(items.size());
        refreshLayout.setRefreshing(false);
        if (items.size() == 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
        adapter.setItems(items);
    }

    @Override

    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.chk) {


            // The item's checked state decides the action: checked means everything is selected,
            // so a tap deselects all, while unchecked selects all. The icon is swapped to match.
            if (menuItem.isChecked()) {
                menuItem.setIcon(getResources().getDrawable(R.drawable.check_box_empty));
                menuItem.setChecked(false);
                deselectAll();
            } else {
                menuItem.setIcon(getResources().getDrawable(R.drawable.check_box_filled));
                menuItem.setChecked(true);
                selectAll();
            }


        }
        // Opens the prompt without waiting for a result and reports the item as handled.
        if (menuItem.getItemId() == R.id.menu_delete) {

            Intent intent = new Intent(getActivity(), AttachmentDeletePrompt.class);
            intent.putExtra("classname", "MediaFragment");
            intent.putExtra("count", selectedPaths.size());
            List<MediaFile> mediaItems = adapter.getItems();
            // The casts need selectedPaths to be an ArrayList and the adapter's list to be
            // Serializable at runtime, or they throw ClassCastException.
            intent.putStringArrayListExtra("mSelectedMedia", (ArrayList<String>) selectedPaths);
            Bundle b = new Bundle();
            b.putSerializable("mediaDat_list", (Serializable) mediaItems);
            intent.putExtras(b);
            startActivity(intent);

            return true;

        }


        return false;

    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Resets the checkbox to unchecked whenever the mode is prepared, so the first tap selects
        // all.
        MenuItem item = menu.findItem(R.id.chk);
        item.setChecked(false);

        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));


        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the presenter, adapter and selection across configuration changes; onViewCreated
        // rebinds the views and reattaches the same adapter.
        setRetainInstance(true);
        if (getArguments() != null)
            tabPosition = getArguments().getInt("TAB");
        presenter = new MediaPresenterImpl(this);
        // Used by showMedia to store the item count.
        preferences = new AppPreferences(getActivity());
        adapter = new MediaAdapter(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_media, container, false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear ends the presenter's work when the fragment is destroyed for good.
        if (presenter != null)
            presenter.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        adapter.refresh();

        // Any mode still open on resume is finished, which clears the selection, for example after
        // returning from the delete prompt.
        if (this.actionMode != null) {
            actionMode.finish();
        }


        // Same prepare-then-load order as reloadMedia.
        if (needsReload) {
            presenter.prepare(getContext(), "");
            loadByType();
            needsReload = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        presenter.prepare(getContext(), "");
        loadByType();


        // Pull-to-refresh goes through reloadMedia, and showMedia stops the spinner.
        refreshLayout.setOnRefreshListener(this::reloadMedia);

        mRecyclerView.addOnItemTouchListener(new RecyclerClickListener(getActivity(), mRecyclerView, new RecyclerClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Outside the action mode, a tap does nothing.
                if (inActionMode) {
                    toggleSelection(position);

                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // The first long press turns on the adapter's selection mode and starts the action
                // mode; every long press then toggles the pressed file.
                if (!inActionMode) {
                    inActionMode = true;
                    adapter.selectionMode = true;


                    if (actionMode == null) {

                        actionMode = ((androidx.appcompat.app.AppCompatActivity) getActivity()).startSupportActionMode(MediaFragment.this);



                    }


                }


                toggleSelection(position);
            }
        }));

    }
}
