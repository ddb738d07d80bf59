/*
 * Shows one local image file in a zoomable view and offers delete, download, set-as-status and
 * share actions for it. The file path and two flags arrive as intent extras, as launchPreview and
 * launchPreviewForResult set them, and ButterKnife binds the views in setUpView. Deleting goes
 * through a confirmation screen started with request code 600. On RESULT_OK the file is removed
 * from MediaStore and from disk, RESULT_OK is passed back to the caller and the screen closes. The
 * static finishOnResume flag lets other code make the next resumed instance close itself.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allenxuan.xuanyihuang.xuanimageview.XuanImageView;
import com.squareup.picasso.Picasso;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt.AttachmentDownload;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt.ChatMessageDeleteActivity;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt.PostWA_Status;

import app.gallery.MediaStoreDeleter;

import base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

public class ImagePreview extends BaseActivity {

    @BindView(R.id.image)
    XuanImageView image;
    @BindView(R.id.text_header)
    TextView textViewHeader;
    @BindView(R.id.del_option)
    LinearLayout deleteOptions;
    /**
     * True hides the delete options. It is read from the boolean_videogallery extra, which
     * launchPreview does not set, so it stays false for those launches.
     */
    private boolean isFromVideoGallery = false;
    @BindView(R.id.share)
    ImageView imageViewShare;

    /**
     * Shared by all instances. onResume resets it before finishing, so only the first instance to
     * resume closes.
     */
    public static boolean finishOnResume;

    @BindView(R.id.set_as_status)
    ImageView imageViewSetAsStatus;

    private String filePath;
    /**
     * Set from the toolbarSharestaus extra; true hides the set-as-status and share buttons.
     */
    private boolean isStatusShare = false;
    private Unbinder unbinder;


    /**
     * Only asks for confirmation. The file is actually deleted in onActivityResult after
     * RESULT_OK.
     */
    @OnClick(R.id.delete)
    void onDelete(View view) {
        openDeleteConfirmation(filePath);

    }

    @OnClick(R.id.download)
    void onDownload(View view) {
        // Hands the path to AttachmentDownload, with className naming this screen and a
        // one-element list in fileUriImageList.
        Intent downloadActivity = new Intent(ImagePreview.this, AttachmentDownload.class);
        downloadActivity.putExtra("className", "ImagePreview");
        downloadActivity.putExtra("fileUriImage", filePath);
        ArrayList<String> datalist = new ArrayList<>();
        datalist.add("NA");
        downloadActivity.putStringArrayListExtra("fileUriImageList", datalist);
        startActivity(downloadActivity);
    }

    @OnClick(R.id.set_as_status)
    void onSetAsStatus(View view) {
        Intent in = new Intent(this, PostWA_Status.class);
        in.putExtra(PostWA_Status.EXTRA_FILEPATH, filePath);
        startActivity(in);
    }

    @OnClick(R.id.share)
    void onShareClick(View view) {
        // Shares a file Uri built directly from the raw path.
        shareImage(this, Uri.fromFile(new File((filePath))));
    }

    @OnClick(R.id.pri_back)
    public void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Sends the path in the username extra with file_type "preview". Request code 600 is the one
     * onActivityResult matches.
     */
    private void openDeleteConfirmation(String filePath) {
        Intent in;

        in = new Intent(ImagePreview.this, ChatMessageDeleteActivity.class);
        in.putExtra("file_type", "preview");
        in.putExtra("username", filePath);
        startActivityForResult(in, 600);
    }

    public static void shareImage(Activity activity, Uri fileUri) {
        // Create the share intent and start the share activity
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, "Download this cool app from https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, fileUri);
        activity.startActivity(Intent.createChooser(share, "Share..."));
    }

    public static void launchPreview(Activity activity, String uri, boolean isStatusShare) {
        Intent intent = new Intent(activity, ImagePreview.class);
        intent.putExtra("fileuri", uri);
        intent.putExtra("toolbarSharestaus", isStatusShare);
        activity.startActivity(intent);
    }

    /**
     * Same extras as launchPreview, but started with request code 1990 so the caller receives the
     * RESULT_OK set after a deletion.
     */
    public static void launchPreviewForResult(Activity activity, String uri, boolean isStatusShare) {
        Intent intent = new Intent(activity, ImagePreview.class);
        intent.putExtra("fileuri", uri);
        intent.putExtra("toolbarSharestaus", isStatusShare);
        activity.startActivityForResult(intent, 1990);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.image_preview;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed delete (code 600 with RESULT_OK) acts; a cancel leaves both the file
        // and the screen as they are.
        if (600 == requestCode) {
            if (RESULT_OK == resultCode) {
                //deleteFile
                File file = new File(filePath);
                // Removes the MediaStore entry first, then deletes the file itself.
                MediaStoreDeleter.deleteFromMediaStore(getContentResolver(), new File(filePath));
                file.delete();
                // setResult comes before finish so that a caller using launchPreviewForResult sees
                // RESULT_OK.
                setResult(RESULT_OK);
                finish();
                Toast.makeText(ImagePreview.this, getResources().getString(R.string.image_delete), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void setUpView() {
        // Binds the @BindView fields and @OnClick methods; onDestroy releases the returned
        // Unbinder.
        unbinder = ButterKnife.bind(this);

        image.setDoubleTapScaleRunnableDelay(60000);

        Intent intent = getIntent();
        if (intent != null) {
            filePath = intent.getStringExtra("fileuri");
            isStatusShare = intent.getBooleanExtra("toolbarSharestaus", false);
            // getBoolean returns false when boolean_videogallery is absent.
            isFromVideoGallery = intent.getExtras().getBoolean("boolean_videogallery");
        }

        if (isStatusShare) {
            imageViewSetAsStatus.setVisibility(View.GONE);
            imageViewShare.setVisibility(View.GONE);
        }

        if (isFromVideoGallery){
            deleteOptions.setVisibility(View.GONE);
        }else
            deleteOptions.setVisibility(View.VISIBLE);

        // With no fileuri extra, the header text and the image stay unset.
        if (filePath != null) {
            textViewHeader.setText(getResources().getString(R.string.image_preview));
            Picasso.get().load(new File(filePath)).into(image);

        }
    }

    @Override
    protected void onDestroy() {
        // unbinder is null if setUpView never ran. Unbinding happens before super.onDestroy.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (finishOnResume) {
            finishOnResume = false;
            finish();
        }
    }
}
