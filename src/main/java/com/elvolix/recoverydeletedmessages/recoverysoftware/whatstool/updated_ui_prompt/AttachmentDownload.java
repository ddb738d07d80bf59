/*
 * Confirmation screen that copies one or more files into a folder on external storage. onCreate
 * reads the caller name, a single path, a path list and a target folder from the intent. The save
 * button branches on the caller name. "ImagePreview" copies the single file with FileCopier.
 * "VideoActivity" copies the single path, whether a file or a whole folder tree, into copyPath
 * through copyFiles and copyFile. "GalleryAdapterWhats" copies each listed path. Any other name
 * copies nothing, and every click closes the screen.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import app.gallery.AppPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import base.BaseActivity;
import fileio.FileCopier;
import fileio.FileNameUtils;

public class AttachmentDownload extends BaseActivity {

    @BindView(R.id.tv_attachmentdownload_save)
    TextView saveGallery;
    @BindView(R.id.attachment_download_cancel)
    RelativeLayout cancel;
    @BindView(R.id.attachment_download_save)
    RelativeLayout saveToGallery;

    private Unbinder unbinder;
    private String className;
    private String fileUri;
    private String copyPath;
    private ArrayList<String> fileUriList;
    private AppPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();

        // "copypath" is read only by the VideoActivity branch, and "fileUriImageList" only by the
        // GalleryAdapterWhats branch.
        copyPath =getIntent().getStringExtra("copypath");
        className = getIntent().getStringExtra("className");
        fileUri = getIntent().getStringExtra("fileUriImage");
        fileUriList = getIntent().getStringArrayListExtra("fileUriImageList");

       saveToGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // className must not be null, because equalsIgnoreCase is called on it directly.
                if(className.equalsIgnoreCase("ImagePreview")){
                    // java.io.File collapses the doubled slash, so the target is the
                    // UnSeenMode/Media folder under the external storage root. The file keeps its
                    // source name.
                    File destination = new File(Environment.getExternalStorageDirectory() + "/UnSeenMode//Media/", FileNameUtils.getName(fileUri));
                    File source = new File(fileUri);
                    try {
                        FileCopier.copyFile(source, destination);
                        showMessage(getResources().getString(R.string.saved_to_gallery));
                    } catch (IOException e) {
                        e.printStackTrace();
                        showMessage(getResources().getString(R.string.download_fail));
                    }
                }else if(className.equalsIgnoreCase("VideoActivity")){
                    // override is false, so an existing target triggers the "already saved" toast,
                    // but copyFile still overwrites its contents.
                    copyFiles(fileUri,copyPath,false);
                }else if(className.equalsIgnoreCase("GalleryAdapterWhats")) {
                    // A failed copy shows the failure message, and the loop goes on with the next
                    // path. The saved message follows only when every copy worked.
                    boolean saved = true;
                    for(int i=0;i<fileUriList.size();i++){
                        // File.getName keeps only the last path segment. For example,
                        // "/x/y/pic.jpg" lands as "pic.jpg" in the media folder.
                        File destination = new File(Environment.getExternalStorageDirectory() + "/UnSeenMode//Media/", new File(fileUriList.get(i)).getName());
                        File source = new File(fileUriList.get(i));
                        try {
                            FileCopier.copyFile(source, destination);
                        } catch (IOException e) {
                            e.printStackTrace();
                            showMessage(getResources().getString(R.string.download_fail));
                            saved = false;
                        }
                    }
                    if (saved) showMessage(getResources().getString(R.string.saved_to_gallery));
                }
                // All copies above run on the main thread inside this click, so the screen closes
                // only after they finish.
                finish();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


    /**
     * Mirrors a file or folder under copyPath. For example, source "/a/clips" with copyPath "/b"
     * gives dest "/b/clips". A child "/a/clips/x.mp4" then recurses with copyPath "/b/clips" and
     * lands as "/b/clips/x.mp4". Each call has its own catch, so a failing child is logged and its
     * siblings still get copied.
     */
    private void copyFiles(String fileUriImage, String copyPath, boolean override) {
        try {
            File files = new File(fileUriImage);
            File dest = new File(copyPath, files.getName());

            if (files.isDirectory()) {
                for (String f : files.list()) {
                    copyFiles(new File(files, f).getPath(), dest.getPath(), override);
                    System.out.println("my video dir if " + new File(files, f).getPath() + " "+dest.getPath());
                }
            } else {
                copyFile(files, dest, override);
                System.out.println("my video dir else " + files.getPath() + " "+dest.getPath());
            }
        } catch (Exception e) {
            System.out.println("qsdafqhakj " +e);
            e.printStackTrace();
        }
    }

    /**
     * Creates missing parent folders, then the file if it is new, and streams the source into it
     * through FileChannel.transferFrom from position 0 for the source's full size.
     */
    public void copyFile(File sourceFile, File destFile, boolean override) throws IOException {
        FileChannel source = null;
        FileChannel destination = null;
        if (!destFile.getParentFile().exists()){
            destFile.getParentFile().mkdirs();
        }
        System.out.println("MY LOG CHECK 01");
        // The saved-video flags and the success toast are set only when the target did not exist
        // before. Re-saving an existing name shows the "already saved" toast unless override is
        // true.
        if (!destFile.exists()) {
            destFile.createNewFile();
            System.out.println("MY LOG CHECK 02 "+"ggfahsdgfahj "+destFile.getPath());
            // preferences is created in bindViews, which onCreate calls before any click can reach
            // here.
            preferences.setVideoSaved(true);
            preferences.setSavedNotified(true);
            Toast.makeText(this, getResources().getString(R.string.saved_video_toast), Toast.LENGTH_LONG).show();
        } else {
            System.out.println("MY LOG CHECK override");
            if (!override) {
                Toast.makeText(this, "This video is already saved ", Toast.LENGTH_LONG).show();
            }
        }
        try {
            System.out.println("MY LOG CHECK 03");
            source = new FileInputStream(sourceFile).getChannel();
            // Opening a FileOutputStream on an existing file truncates it to zero length, so the
            // old content is replaced, not appended to.
            destination = new FileOutputStream(destFile).getChannel();
            destination.transferFrom(source, 0, source.size());
        } finally {
            if (source != null) {
                source.close();
                System.out.println("MY LOG CHECK 04");
            }
            if (destination != null) {
                System.out.println("MY LOG CHECK 05");
                destination.close();
            }
        }
    }

    @Override
    public void bindViews() {
        unbinder = ButterKnife.bind(this);
        preferences = new AppPreferences(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attachment_download;
    }
}
