/*
 * Shows status images in a two-column grid and keeps counters in AppPreferences to detect new
 * statuses. onCreate creates the preferences, a StatusScanner that reports back to this fragment,
 * and the adapter. onViewCreated binds the views, attaches the adapter and starts the scan.
 * onFilesLoaded updates the counters from every file found, then gives only the .jpg files to the
 * adapter, or shows the no-status text.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.AppPreferences;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.fragment.StoryImageFragment;

import loader.FileLoadListener;
import loader.StatusFileLoader;

import gallery.StoryGalleryAdapter;

import java.io.File;
import java.util.ArrayList;

import base.BaseFragment;

import scanner.StatusScanner;

public class ImageStatusFragment extends BaseFragment implements FileLoadListener
{

    @BindView(R.id.all_post)
    RecyclerView recyclerView;

    @BindView(R.id.tv_no_status)
    TextView tv_no_status;

    /**
     * Told whether a new status is available; it is set to null on detach and called only when
     * non-null.
     */
    private StoryImageFragment.OnToggleListener listener;



    private StatusFileLoader statusLoader;

    private StoryGalleryAdapter statusAdapter;

    private AppPreferences preferences;

    @Override
    public void onFilesLoaded(ArrayList<File> files) {
        // Example: with stored previous and known counts of 5 and 7 files found, unchanged becomes
        // false and previous becomes 7. Since 7 > 5, the new-status flag is set and the listener
        // is notified, and known becomes 7. A second load of 7 files then sets unchanged to true
        // and leaves the flag as it was.
        if (files!=null && files.size()>0) {

            // "Unchanged" is true only when the stored previous count equals the number of
            // files found.
            preferences.setStatusCountUnchanged(preferences.getPreviousStatusCount() == files.size());

            // Previous now holds this load's total, so the next load is compared against it.
            preferences.setPreviousStatusCount(files.size());
            // More files than the known count marks a new status as available and sends that
            // flag to the listener, if one is set.
            if (files.size()>preferences.getKnownStatusCount()) {
                preferences.setNewStatusAvailable(true);
                if (listener != null)
                    listener.onToggle(preferences.isNewStatusAvailable());
            }

            // The counts include every file found, including ones the jpg filter below drops.
            preferences.setKnownStatusCount(files.size());
            ArrayList<File> jpgFiles = new ArrayList<>();
            for (int i=0;i<files.size();i++){
                // The match is case-sensitive, so a name ending in ".JPG" is left out.
                if (files.get(i).getAbsoluteFile().getName().endsWith(".jpg")) {
                    jpgFiles.add(files.get(i));
                }
            }


            // When no jpg remains, the adapter is not given an empty list, so it keeps whatever
            // files it already had.
            if (jpgFiles.size()>0)
                statusAdapter.setFiles(jpgFiles);
            else{
                tv_no_status.setVisibility(View.VISIBLE);
            }
        } else{
            tv_no_status.setVisibility(View.VISIBLE);
        }
    }

    public static ImageStatusFragment newInstance() {
        return new ImageStatusFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance, with its scanner and adapter, survives configuration changes; each new
        // view gets the same adapter.
        setRetainInstance(true);
        // preferences is only created while attached to an activity.
        if (getActivity()!=null)
            preferences = new AppPreferences(getActivity());
        statusLoader = new StatusScanner(this);
        statusAdapter = new StoryGalleryAdapter(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_image_status, container, false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Dropping the listener on detach stops callbacks to a host that is gone.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(statusAdapter);
        // Results arrive through onFilesLoaded. The listener also gets the flag as currently
        // stored, which may come from an earlier load.
        statusLoader.loadFiles(getActivity(),"");
        if (listener != null)
            listener.onToggle(preferences.isNewStatusAvailable());
    }
}
