/*
 * Shows saved story files in a three-column grid, or a no-status message when none are found.
 * onCreate sets the layout and binds the two views through ButterKnife. It then starts a
 * StoryLoader with this activity as its listener, and the loader hands the file list back through
 * onStoriesLoaded, which builds the adapter.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.activity.splash;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import base.BaseActivity;

import app.gallery.StoryLoader;

import gallery.StoryGalleryAdapter;

import listener.StoryListListener;

import java.io.File;
import java.util.ArrayList;

public class ViewAllStories extends BaseActivity implements StoryListListener {

    @BindView(R.id.all_post)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_status)
    TextView tv_no_status;


    @Override
    public void onStoriesLoaded(ArrayList<File> stories) {
        // Null and empty lists both take the else branch. The grid then gets no adapter and only
        // the message is shown.
        if (stories != null && stories.size() > 0) {

            StoryGalleryAdapter adapter = new StoryGalleryAdapter(this, stories);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(adapter);

        } else {
            tv_no_status.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_all_stories);
        // onStoriesLoaded reads the bound fields, so binding has to finish before the loader can
        // call back.
        ButterKnife.bind(this);
        new StoryLoader(this).load();
    }
}
