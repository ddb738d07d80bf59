/*
 * Confirmation screen that deletes media files picked on another screen. onCreate reads the item
 * count, the caller name and the selected paths from the launching intent, plus a serialized list
 * stored under "mediaDat_list". The type of that list depends on the caller name. The confirm
 * button branches on the same name. "MediaFragment" deletes the files whose paths are in the
 * selected list and flags MediaFragment to reload. Any other caller deletes the file of every
 * entry in the status list. Both buttons close the screen.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.MediaHelper;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.fragment.MediaFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;
import media.MediaFile;
import app.gallery.MediaItem;

public class AttachmentDeletePrompt extends BaseActivity {

    @BindView(R.id.tv_attachment_delete)
    TextView attachmentDelete;
    @BindView(R.id.attachment_yes_delete)
    RelativeLayout yesDelete;
    @BindView(R.id.attachment_cancel)
    RelativeLayout cancel;

    private Unbinder unbinder;
    private int count = 0;
    private String className;
    private ArrayList<String> selectedMediaPaths;
    private List<MediaFile> mediaList;
    private List<MediaItem> statusList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();

        count = getIntent().getIntExtra("count", 0);
        // The intent must carry "classname", because both the list cast below and the confirm
        // handler call equalsIgnoreCase on it.
        className = getIntent().getStringExtra("classname");
        selectedMediaPaths = getIntent().getStringArrayListExtra("mSelectedMedia");

        Bundle args = getIntent().getExtras();
        if (args != null){
            // Only one of mediaList or statusList is filled and the other stays null. The confirm
            // handler tests the same name, so it reads the list that was set here.
            if (className.equalsIgnoreCase("MediaFragment")) {
                mediaList = (List<MediaFile>) args.getSerializable("mediaDat_list");
            }else {
                statusList = (List<MediaItem>) args.getSerializable("mediaDat_list");
            }
        }

        // The message is built as text, count, text. For example, a count of 3 gives "<prompt> 3
        // <selected item>". A missing "count" extra shows 0.
        attachmentDelete.setText(getResources().getString(R.string.chat_item_deleteprompt_msg) + " " + count + " " + getResources().getString(R.string.selected_item));

        yesDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (className.equalsIgnoreCase("MediaFragment")) {
                    deleteSelectedMedia();
                }else {
                    deleteSavedStatusItems();
                }
                // finish only schedules the close, so the toast below still runs during this
                // click.
                finish();
                Toast.makeText(AttachmentDeletePrompt.this, "Deleted",Toast.LENGTH_SHORT).show();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void deleteSelectedMedia() {
        // The loop walks a copy because removing from mediaList while iterating over it directly
        // would throw ConcurrentModificationException.
        List<MediaFile> copy = new ArrayList<>(mediaList);
        for (MediaFile mediaFile : copy) {
            // Matching is exact string equality on the path, checked by a linear scan of the
            // selected list for each media file.
            if (selectedMediaPaths.contains(mediaFile.getPath())) {
                MediaHelper.deleteRecursively(new File(mediaFile.getPath()));
                mediaList.remove(mediaFile);
            }
        }
        // The static flag is raised even when no path matched, so MediaFragment is told to reload
        // after every confirm from that caller.
        MediaFragment.needsReload = true;
    }

    /**
     * File.delete returns false on failure and that result is ignored. The catch only logs
     * exceptions such as a null list or a null path, and it ends the loop at that item.
     */
    private void deleteSavedStatusItems(){
        try {
            for (int i = 0; i < statusList.size(); i++) {
                String path = statusList.get(i).getPath();
                new File(path).delete();
            }
        } catch (Exception e) {
            System.out.println("AttachmentDeletePrompt.deleteItemForSavedStatus Exception : " + e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void bindViews() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attachment_delete_prompt;
    }
}
