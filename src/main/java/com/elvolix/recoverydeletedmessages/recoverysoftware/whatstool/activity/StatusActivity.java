/*
 * Lets the user open status media for the standard messaging app, for its business variant, or for
 * the app's own saved folder, each through RecentStoriesActivity. On Android 10 and above, either
 * messaging source opens only after a folder grant is stored in StoragePrefs. Without a grant, a
 * dialog leads to requestFolderAccess, which opens the system folder picker at that app's Media
 * folder. onActivityResult then takes a persistable read grant on the picked tree and records the
 * permission flag and tree URI in StoragePrefs. Request code 555 is used for the standard app and
 * 556 for the business one.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.util.StoragePrefs;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.statusSaver.RecentStoriesActivity;

import java.io.File;

public class StatusActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * These index values travel from the click handlers, through the dialog, into
     * requestFolderAccess to choose which app's folder is requested.
     */
    private final int whatsappIndex = 0;
    private final int businessIndex = 1;
    /**
     * Created in onCreate. Holds the per-app permission flags and folder URIs that the click
     * handlers read and onActivityResult writes.
     */
    private StoragePrefs folderPrefs;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 555 and 556 match the codes that requestFolderAccess picks for the standard and business
        // app.
        if (requestCode == 555) {
            if (resultCode == RESULT_OK) {
                if (intent != null) {
                    Uri uri = intent.getData();
                    // Only a picked tree whose path ends in Media is kept; picking its parent
                    // folder, for example, shows the toast and stores nothing.
                    if (uri.getPath().endsWith("Media")) {
                        // The persistable grant keeps read access to the tree across restarts, so
                        // the stored URI can still be opened later.
                        StatusActivity.this.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        folderPrefs.setWhatsAppStatusPermission(true);
                        folderPrefs.setStatusesFolder(uri.toString());
                    } else {
                        Toast.makeText(this, "Please give right path!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if (requestCode == 556) {
            if (resultCode == RESULT_OK) {
                if (intent != null) {
                    Uri uri = intent.getData();
                    // Same check and storage as the 555 branch, but written to the business flag
                    // and folder.
                    if (uri.getPath().endsWith("Media")) {
                        StatusActivity.this.getContentResolver().takePersistableUriPermission(intent.getData(), Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        folderPrefs.setBusinessStatusPermission(true);
                        folderPrefs.setBusinessStatusesFolder(uri.toString());
                    } else {
                        Toast.makeText(this, "Please give right path!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_activity);
        folderPrefs = new StoragePrefs(this);
        findViewById(R.id.cl_whatsapp).setOnClickListener(this::onWhatsAppClicked);
        findViewById(R.id.cl_business).setOnClickListener(this::onBusinessClicked);
        findViewById(R.id.cl_saved).setOnClickListener(this::onSavedClicked);
    }

    /**
     * Does nothing below Android 10; on those versions the click handlers open the lists directly
     * and never show the dialog that leads here.
     */
    public void requestFolderAccess(int index) {
        if (StoragePrefs.isAndroid10OrAbove()) {
            int code;
            String requestPath;
            if (index == whatsappIndex) {
                code = 555;
                // The location under Android/media is used when it exists on external storage;
                // otherwise the older top-level folder becomes the picker's starting point. The
                // path strings are pre-encoded, with %2F standing for '/'.
                File whatsAppFolder = new File(Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp/Media");
                if (whatsAppFolder.exists()) {
                    requestPath = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia";
                } else {
                    requestPath = "WhatsApp%2FMedia";
                }
            } else {
                File businessFolder = new File(Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media");
                if (businessFolder.exists()) {
                    requestPath = "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia";
                } else {
                    requestPath = "WhatsApp Business%2FMedia";
                }
                code = 556;
            }

            StorageManager sm = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
            // The tree intent carries the volume's root URI in EXTRA_INITIAL_URI. It is rewritten
            // from /root/ to /document/, and the encoded relative path is appended after %3A, an
            // encoded ':', so the picker opens inside the media folder.
            Intent intent = sm.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
            // Open the folder picker directly at the media folder
            Uri uri = Uri.parse(intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString().replace("/root/", "/document/") + "%3A" + requestPath);
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
            // If no activity can handle the picker, the stack trace is printed and nothing is
            // stored.
            try {
                startActivityForResult(intent, code);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the business package by name; NameNotFoundException is the not-installed case.
     */
    private boolean isWhatsAppBusinessInstalled() {
        boolean installed;
        try {
            getPackageManager().getPackageInfo("com.whatsapp.w4b", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }


    /**
     * Below Android 10, or once a grant is stored, the list opens directly; otherwise the
     * permission dialog comes first.
     */
    private void onWhatsAppClicked(View view) {
        if (StoragePrefs.isAndroid10OrAbove() && !folderPrefs.isWhatsAppStatusPermitted()) {
            showPermissionDialog(whatsappIndex);
        } else {
            RecentStoriesActivity.launch(StatusActivity.this, getString(R.string.whatsapp));
        }
    }

    private void onBusinessClicked(View view) {
        // The install check runs before the permission check, so without the business app the user
        // sees only the toast.
        if (isWhatsAppBusinessInstalled()) {
            if (StoragePrefs.isAndroid10OrAbove() && !folderPrefs.isBusinessStatusPermitted()) {
                showPermissionDialog(businessIndex);
            } else {
                RecentStoriesActivity.launch(StatusActivity.this, getString(R.string.business));

            }
        } else {
            Toast.makeText(this, "WhatsApp Business not installed!", Toast.LENGTH_SHORT).show();
        }
    }

    private void onSavedClicked(View view) {
        // The saved list opens without any folder-grant check.
        RecentStoriesActivity.launch(this, "Saved");
    }

    /**
     * Starts the picker and then closes the dialog; the picker's result arrives later in
     * onActivityResult.
     */
    private void onFolderPermissionNext(int index, Dialog dialog, View view) {
        requestFolderAccess(index);
        dialog.dismiss();
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Builds the explanation dialog for one app index: Next requests folder access for that index,
     * and Cancel only dismisses.
     */
    private void showPermissionDialog(int index) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_status_folder_permission);
        CardView layout = dialog.findViewById(R.id.root);
        Button btnNext = dialog.findViewById(R.id.btnNext);
        TextView btnCancel = dialog.findViewById(R.id.tvCancel);

        btnNext.setOnClickListener(view -> onFolderPermissionNext(index, dialog, view));
        btnCancel.setOnClickListener(view -> dismissDialog(dialog, view));

        // The card width is 80% of the full screen width taken from system metrics, for example
        // 864 px on a 1080 px wide screen.
        int width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.80F);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
        params.width = width;
        params.gravity = Gravity.CENTER;
        // The dialog is shown only while the activity is not finishing; the card width and
        // transparent window background are applied after show.
        if (!isFinishing()) {
            dialog.show();
        }

        layout.setLayoutParams(params);

        Window window = dialog.getWindow();
        if (window != null) {
            // Removes the dialog window's default background so only the card is drawn.
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }
}
