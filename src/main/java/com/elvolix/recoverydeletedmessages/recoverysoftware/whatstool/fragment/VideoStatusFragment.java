/*
 * Lists status files through a StatusScanner, keeps the .mp4 ones and shows them in a two-column
 * grid, while recording file counts in AppPreferences to flag new statuses. onCreate builds the
 * preferences, the loader and the adapter and retains the instance. onViewCreated binds the views,
 * attaches the adapter and starts loadFiles, and onFilesLoaded receives the result. The new-status
 * flag is pushed to storyCallback whenever it is set, and onDetach clears that callback.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gallery.StoryGalleryAdapter;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.fragment.StoryImageFragment;

import java.io.File;
import java.util.ArrayList;

import loader.FileLoadListener;
import loader.StatusFileLoader;

import scanner.StatusScanner;

import app.gallery.AppPreferences;

public class VideoStatusFragment extends BaseFragment implements FileLoadListener {
    private StoryGalleryAdapter adapter;
    private AppPreferences preferences;

    @BindView(R.id.all_post)
    RecyclerView recyclerView;
    private StatusFileLoader statusLoader;
    private StoryImageFragment.OnToggleListener storyCallback;
    @BindView(R.id.tv_no_status)
    TextView tv_no_status;

    public static VideoStatusFragment newInstance() {
        return new VideoStatusFragment();
    }

    @Override
    public void onFilesLoaded(ArrayList<File> files) {
        // Counts are taken over all files, videos or not. Example: with previous 5 and known 5, 7
        // files arrive. Unchanged becomes false and previous becomes 7, and since 7 > 5 the
        // new-status flag is raised and the callback notified; known then becomes 7. A later call
        // with the same 7 files sets unchanged true and leaves the flag as it was.
        if (files != null && files.size() > 0) {
            this.preferences.setStatusCountUnchanged(this.preferences.getPreviousStatusCount() == files.size());
            this.preferences.setPreviousStatusCount(files.size());
            if (files.size() > this.preferences.getKnownStatusCount()) {
                this.preferences.setNewStatusAvailable(true);
                if (this.storyCallback != null) this.storyCallback.onToggle(this.preferences.isNewStatusAvailable());
            }
            this.preferences.setKnownStatusCount(files.size());
            // Keep only the video files
            ArrayList<File> videoFiles = new ArrayList<>();
            for (int i = 0; i < files.size(); i++) {
                // endsWith is case-sensitive, so a name like CLIP.MP4 is dropped.
                if (files.get(i).getAbsoluteFile().getName().endsWith(".mp4")) {
                    videoFiles.add(files.get(i));
                }
            }
            if (videoFiles.size() > 0) {
                this.adapter.setFiles(videoFiles);
            } else {
                this.tv_no_status.setVisibility(View.VISIBLE);
            }
        } else {
            this.tv_no_status.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The retained instance keeps statusLoader and adapter across configuration changes, and
        // onViewCreated reattaches the same adapter to the new RecyclerView.
        setRetainInstance(true);
        // preferences is created only when an activity is present.
        if (getActivity() != null) {
            this.preferences = new AppPreferences(getActivity());
        }
        this.statusLoader = new StatusScanner(this);
        this.adapter = new StoryGalleryAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_image_status, viewGroup, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        this.storyCallback = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ButterKnife.bind(this, view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // Results arrive in onFilesLoaded, the listener given to StatusScanner in onCreate.
        this.statusLoader.loadFiles(getActivity(), "");
        if (this.storyCallback != null) this.storyCallback.onToggle(this.preferences.isNewStatusAvailable());
    }
}
