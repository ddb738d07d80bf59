/*
 * Shows status images full screen in a ViewPager and saves the visible one to device storage on
 * request. It opens at the index passed under "Position", keeps that index current as the user
 * swipes, and reads items from the list held by ImageAdapter. The download button loads the
 * current item as a bitmap through Glide and writes it with ImageSaver. It then registers the
 * written file with the media store so gallery apps can list it.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.statusSaver;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.status.ImageAdapter;
import app.status.MediaItem;
import app.util.ImageSaver;
import app.util.StoragePrefs;

import com.github.clans.fab.FloatingActionButton;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class ImageViewer extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    private final File statusImagesDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Status Saver/StatusImages/");
    private final File whatsappStatusesDir = new File(Environment.getExternalStorageDirectory() + "/Whatsapp/Media/.Statuses/");
    private int position;
    /**
     * Same list object as ImageAdapter.statusItems, not a copy, so position indexes straight into
     * the list that class holds.
     */
    private final ArrayList<MediaItem> statusItems = ImageAdapter.statusItems;
    /**
     * Last bitmap Glide delivered; used only for the save in onResourceReady.
     */
    private Bitmap currentBitmap;

    /**
     * Called after ImageSaver has written the file; it only indexes the file in the media store
     * and does not copy it.
     */
    private void saveToGallery(File file) {
        ContentValues contentValues = new ContentValues();

        // Android 10 and above refuse a written _data column, so there the media scanner indexes the
        // file by its path and MIME type; below it, a row with _data is inserted.
        if (StoragePrefs.isAndroid10OrAbove()) {
            // The file is always reported as image/jpeg; no completion callback is passed, so the
            // scan finishes unobserved.
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        } else {
            contentValues.put(MediaStore.MediaColumns.TITLE, getString(R.string.picture_title));
            contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, getString(R.string.picture_description));
            // The time of saving, not the time of the original picture, is stored as the date
            // taken.
            contentValues.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
            // The bucket is the file's folder: its id is the hash of the folder's lowercased path.
            // Locale.US keeps the lowercasing, and so the id, the same whatever the device locale.
            contentValues.put(MediaStore.Images.ImageColumns.BUCKET_ID, file.getParentFile().toString().toLowerCase(Locale.US).hashCode());
            contentValues.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, file.getParentFile().getName().toLowerCase(Locale.US));
            // The _data column ties the new row to the file already on disk.
            contentValues.put("_data", file.getAbsolutePath());
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        }
    }

    private void downloadCurrentImage() {
        Uri uri;
        // position holds the visible page at click time, kept in step by onPageSelected.
        MediaItem currentItem = statusItems.get(position);
        // On Android 10 and above the item path is parsed as a URI string; below that it is
        // treated as a plain file path and wrapped in a file URI.
        if (StoragePrefs.isAndroid10OrAbove()) {
            uri = Uri.parse(currentItem.getPath());
        } else {
            uri = Uri.fromFile(new File(currentItem.getPath()));
        }

        if (uri != null) {
            // Glide loads asynchronously and calls the target back on the main thread, so the save
            // and the Toast run after downloadCurrentImage has returned.
            com.bumptech.glide.Glide.with(this).asBitmap()
                    .load(uri)
                    .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                        // Nothing to release here, since this target does not display the bitmap.
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            currentBitmap = resource;
                            // ImageSaver returns the path of the file it wrote, which is then
                            // registered with the gallery.
                            String path =ImageSaver.saveBitmap(ImageViewer.this, currentBitmap);
                            saveToGallery(new File(path));
                            Toast.makeText(getApplicationContext(), "Successfully downloaded.", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.image_viewer);
        FloatingActionButton downloadButton = findViewById(R.id.img_download);

        Bundle extras = getIntent().getExtras();

        // Without extras, the pager gets no adapter and position stays 0.
        if (extras != null) {
            this.position = extras.getInt("Position");

            ViewPager viewPager = findViewById(R.id.view_pager);
            ImagePagerAdapter adapter = new ImagePagerAdapter(this);
            viewPager.setAdapter(adapter);
            // position is set from the extra directly, because the listener is added only
            // afterwards and gets no call for this first page.
            viewPager.setCurrentItem(this.position);

            viewPager.addOnPageChangeListener(this);
        }

        downloadButton.setOnClickListener(new DownloadClickListener());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the toolbar's up button, acts as back and is reported as
        // handled.
        onBackPressed();

        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the download aimed at the page on screen.
        this.position = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private class DownloadClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            downloadCurrentImage();
        }
    }
}
