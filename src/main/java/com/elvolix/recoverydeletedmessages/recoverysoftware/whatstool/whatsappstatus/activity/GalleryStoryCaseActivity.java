/*
 * Shows a list of saved .jpg story images one at a time as a timed slideshow. Each image gets a
 * one-segment progress bar, and when it fills the next file is shown; after the last file the
 * screen closes. onCreate reads the start position and path from the intent and wires the swipe,
 * tap and button handlers. It then starts StoryLoader, whose callback keeps the .jpg files, finds
 * the requested path and shows it. Navigation, the progress callbacks and the save, share, post
 * and delete actions all read and move the shared currentIndex into mediaFiles and reuse
 * currentBitmap.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allenxuan.xuanyihuang.xuanimageview.XuanImageView;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.tutorial.fragment.TutorialActivity;

import base.BaseActivity;
import app.gallery.AppPreferences;
import app.gallery.StoryLoader;
import app.gallery.MediaStoreDeleter;
import gesture.OnSwipeTouchListener;
import listener.StoryListListener;
import app.util.StoragePrefs;
import viewer.MediaViewerActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import jp.shts.android.storiesprogressview.StoriesProgressView;

/**
 * Registers itself as the progress bar's listener each time an image is shown, so the bar's timer
 * drives onNext, onPrev and onComplete in the same way the swipe and arrow handlers drive showNext
 * and showPrevious.
 */
public class GalleryStoryCaseActivity extends BaseActivity
        implements StoriesProgressView.StoriesListener {

    /**
     * Formats a file's lastModified millis as an abbreviated month, two-digit day and four-digit
     * year, then two spaces and a 12-hour clock with an AM/PM marker.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy  hh:mm a");
    private final long[] storyDurations = new long[]{500L, 1000L, 1500L, 4000L, 5000L, 1000L};
    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.image)
    XuanImageView image;
    long lastStoryTime = 0L;
    long storyDelay = 500L;
    @BindView(R.id.fab_save)
    LinearLayout fab_save;
    @BindView(R.id.fab_share)
    LinearLayout fab_share;
    @BindView(R.id.fab_story)
    LinearLayout fab_story;
    /**
     * Absolute path of the JPEG most recently targeted by saveStoryImage; scanSavedFile reads it,
     * so it is only meaningful after a save has run.
     */
    private String mediaPath;
    @BindView(R.id.btnsaved)
    Button btnsaved;
    @BindView(R.id.adsbanner)
    LinearLayout adsbanner;
    /**
     * Position in mediaFiles of the image on screen. It starts from the "relativepos" extra and is
     * replaced by the loader's path match. Every navigation method and action moves or reads it.
     */
    private int currentIndex = 0;

    @BindView(R.id.stories)
    StoriesProgressView spv;

    @BindView(R.id.videoView)
    VideoView videoViews;
    /**
     * Empty until the loader callback swaps in the filtered list, so nothing can be shown or
     * navigated before that callback runs.
     */
    private ArrayList<File> mediaFiles = new ArrayList<>();
    /**
     * Last decoded image; save, share and post each decode the current file into it again before
     * using it.
     */
    private Bitmap currentBitmap;
    @BindView(R.id.next)
    ImageView next;
    @BindView(R.id.privious)
    ImageView privious;
    @BindView(R.id.reverse)
    View reverse;
    @BindView(R.id.rl_toplayout)
    RelativeLayout rl_toplayout;
    @BindView(R.id.skip)
    View skip;
    /**
     * Path from the "imageuri" extra, compared case-insensitively with each loaded file to pick
     * the start position; the delete dialog later overwrites it with the current file's path.
     */
    private String imagePath;
    private File savedFile;
    private File deleteFile;
    private AppPreferences preferences;
    /**
     * Toggled only by the swipe listener's tap; pauses from buttons or from touching the image do
     * not change it, so one tap after those may pause again instead of resuming.
     */
    private boolean paused = false;
    private boolean fromNotification = false;

    @BindView(R.id.ll_parent)
    RelativeLayout ll_parent;
    private int latestFilesCount;

    /**
     * Callers pause the progress bar before this runs; only the No button resumes it, because Yes
     * deletes the current file and closes the screen.
     */
    private void showDeleteDialog() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getResources().getString(R.string.delete_image));
        alertDialog.setMessage(getResources().getString(R.string.photo_delete_msg)).setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                imagePath = mediaFiles.get(currentIndex).getAbsolutePath();
                deleteFile = new File(imagePath);
                System.out.println("asdf my path is here " + deleteFile);

                System.out.println("asdf my path is here 00121 " + mediaFiles.get(currentIndex).getAbsolutePath());
                // The MediaStore entry, if there is one, is removed first. Then the file on disk
                // is deleted and the screen closes.
                boolean delete = MediaStoreDeleter.deleteFromMediaStore(getContentResolver(), new File(imagePath));
                System.out.println("asdf my path is here01 " + delete);
                deleteFile.delete();
                Toast.makeText(GalleryStoryCaseActivity.this, getResources().getString(R.string.image_delete), Toast.LENGTH_SHORT).show();
                finish();

            }
        }).setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
                // Undoes the pause made by the button that opened the dialog, so the slideshow
                // continues from where it stopped.
                spv.resume();
            }
        });
        alertDialog.create().show();
    }

    /**
     * Asks the media scanner to index the JPEG written by saveStoryImage so gallery apps can list
     * it; a null MIME type lets the scanner infer it from the .jpg extension, and the completion
     * callback does nothing.
     */
    private void scanSavedFile() {
        MediaScannerConnection.scanFile(this, new String[]{mediaPath}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });
    }

    /**
     * At index 0 the same image is decoded again and its timer restarts, since there is nothing
     * earlier; otherwise the index drops by one first. Example: at index 2 the file at index 1 is
     * shown with a fresh bar.
     */
    private void showPrevious() {
        if (currentIndex - 1 < 0) {

            image.setVisibility(View.VISIBLE);
            try {
                System.out.println("i m here privi 2");
                currentBitmap = BitmapFactory.decodeFile(mediaFiles.get(currentIndex).getAbsolutePath());

            } catch (Exception e) {
                System.out.println("i m here privi 3");
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                currentBitmap = BitmapFactory.decodeResource(getResources(), Integer.parseInt(mediaFiles.get(++currentIndex).getAbsolutePath()), options);

            }
            System.out.println("i m here privi 4");
            date.setText(dateFormat.format(mediaFiles.get(currentIndex).getAbsoluteFile().lastModified()));
            image.setImageBitmap(currentBitmap);
            // One segment per image: each call restarts the bar for the current file alone, with
            // the duration taken from preferences, and re-registers this activity for its
            // callbacks.
            spv.setStoriesCount(1);
            spv.setStoryDuration(preferences.getStoryDuration());
            spv.setStoriesListener(this);
            spv.startStories();
        } else {

            image.setVisibility(View.VISIBLE);
            try {
                System.out.println("i m here privi 2 else");
                currentBitmap = BitmapFactory.decodeFile(mediaFiles.get(--currentIndex).getAbsolutePath());

            } catch (Exception e) {
                System.out.println("i m here privi 3 else");
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                currentBitmap = BitmapFactory.decodeResource(getResources(), Integer.parseInt(mediaFiles.get(++currentIndex).getAbsolutePath()), options);
            }
            System.out.println("i m here privi 4 else");
            date.setText(dateFormat.format(mediaFiles.get(currentIndex).getAbsoluteFile().lastModified()));
            image.setImageBitmap(currentBitmap);
            spv.setStoriesCount(1);
            spv.setStoryDuration(preferences.getStoryDuration());
            spv.setStoriesListener(this);
            spv.startStories();
        }
    }


    /**
     * Moves forward one file and restarts the bar, or closes the screen when already on the last
     * file. Example: with 3 files at index 2 the condition 2 != 2 fails and finish runs.
     */
    private void showNext() {
        if (currentIndex != mediaFiles.size() - 1) {

            image.setVisibility(View.VISIBLE);
            try {
                currentBitmap = BitmapFactory.decodeFile(mediaFiles.get(++currentIndex).getAbsolutePath());
            } catch (Exception e) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                currentBitmap = BitmapFactory.decodeResource(getResources(), Integer.parseInt(mediaFiles.get(++currentIndex).getAbsolutePath()), options);
            }
            date.setText(dateFormat.format(mediaFiles.get(currentIndex).getAbsoluteFile().lastModified()));
            image.setImageBitmap(currentBitmap);
            spv.setStoriesCount(1);
            spv.setStoryDuration(preferences.getStoryDuration());
            spv.setStoriesListener(this);
            spv.startStories();
        } else {
            finish();
        }
    }


    /**
     * Writes the current image as a full-quality JPEG named after the current time in millis, e.g.
     * 1234567890123.jpg, into a fixed subfolder under external storage. Both branches build the
     * same target; the else branch only creates the base folder first.
     */
    private void saveStoryImage() {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String fileName = (timestamp + ".jpg");
        File baseDirectory = new File(Environment.getExternalStorageDirectory(), "/WhatsApp Delete/");


        if (baseDirectory.exists()) {
            savedFile = new File(baseDirectory, "WhatsApp story Q4u/" + fileName);
            mediaPath = savedFile.getAbsolutePath();

            // mkdirs creates the story subfolder, and any missing parent, so the FileOutputStream
            // below can open a file in it.
            savedFile.getParentFile().mkdirs();
        } else {
            baseDirectory.mkdir();
            savedFile = new File(baseDirectory, "WhatsApp story Q4u/" + fileName);
            mediaPath = savedFile.getAbsolutePath();

            savedFile.getParentFile().mkdirs();
        }

        try {
            currentBitmap = BitmapFactory.decodeFile(mediaFiles.get(currentIndex).getAbsolutePath());

        } catch (Exception e) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            currentBitmap = BitmapFactory.decodeResource(getResources(), Integer.parseInt(mediaFiles.get(++currentIndex).getAbsolutePath()), options);
        }

        // Without the storage permission this call only asks for it, along with CAMERA, using
        // request code 12345. Nothing is written on that path, and the scan, toast and saved flag
        // below run only once the image was written.
        boolean written = false;
        if (ContextCompat.checkSelfPermission(this, StoragePrefs.STORAGE_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA,
                            StoragePrefs.STORAGE_PERMISSION},
                    12345);
        } else {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(savedFile);
                // compress returns true only when encoding and writing succeed; that result alone
                // decides whether the scan, toast and saved flag run below.
                written = currentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (written) {
            scanSavedFile();
            Toast.makeText(this, getResources().getString(R.string.save_image_toast), Toast.LENGTH_SHORT).show();

            preferences.setStorySaved(true);
        }

        // Resumes the progress bar two seconds later whatever happened above, including when
        // permission was only requested and nothing was saved.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                spv.resume();
            }
        }, 2000);

    }
    public Uri bitmapToUri(Context context, Bitmap b) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/.temp/");
        dir.mkdir();
        File tempFile = File.createTempFile("testwhatsapp", ".jpg", dir);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        byte[] bitmapData = bytes.toByteArray();
        FileOutputStream fos = new FileOutputStream(tempFile);
        fos.write(bitmapData);
        fos.flush();
        fos.close();
        return Uri.fromFile(tempFile);
    }


    /**
     * Bar callback that moves one file forward and shows it without restarting the bar; unlike
     * showNext it has no check for the last index.
     */
    @Override
    public void onNext() {
        image.setVisibility(View.VISIBLE);
        image.setImageBitmap(BitmapFactory.decodeFile(mediaFiles.get(++currentIndex).getAbsolutePath()));
        date.setText(dateFormat.format(mediaFiles.get(currentIndex).getAbsoluteFile().lastModified()));
    }


    /**
     * Bar callback that moves one file back; at index 0 it returns and leaves the image on screen
     * as it is.
     */
    @Override
    public void onPrev() {
        if (currentIndex - 1 < 0) {
            return;
        }
        image.setVisibility(View.VISIBLE);
        image.setImageBitmap(BitmapFactory.decodeFile(mediaFiles.get(--currentIndex).getAbsolutePath()));
        date.setText(dateFormat.format(mediaFiles.get(currentIndex).getAbsoluteFile().lastModified()));
    }


    /**
     * Runs when the single segment fills, with the same steps as showNext: the next file gets a
     * fresh one-segment bar, and after the last file the screen closes.
     */
    @Override
    public void onComplete() {
        if (currentIndex != mediaFiles.size() - 1) {

            image.setVisibility(View.VISIBLE);
            try {
                currentBitmap = BitmapFactory.decodeFile(mediaFiles.get(++currentIndex).getAbsolutePath());

            } catch (Exception e) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                currentBitmap = BitmapFactory.decodeResource(getResources(), Integer.parseInt(mediaFiles.get(++currentIndex).getAbsolutePath()), options);
            }
            date.setText(dateFormat.format(mediaFiles.get(currentIndex).getAbsoluteFile().lastModified()));
            image.setImageBitmap(currentBitmap);
            spv.setStoriesCount(1);
            spv.setStoryDuration(preferences.getStoryDuration());
            spv.setStoriesListener(this);
            spv.startStories();

        } else {
            finish();
        }
    }


    @Override
    @SuppressLint({"ResourceType", "ClickableViewAccessibility"})
    protected void onCreate(Bundle bundle) {
        // The bound fields are used right after this call, so views must already be bound by this
        // point.
        super.onCreate(bundle);
        preferences = new AppPreferences(this);
        new XuanImageView(this).setImageResource(R.id.image);


        // Passes 60000 ms as the delay for the zoom view's double-tap scale task.
        image.setDoubleTapScaleRunnableDelay(60000);

        // Up and down swipes hide the overlay, left shows the next file, right shows the previous
        // file, and a tap toggles pause with the paused flag.
        ll_parent.setOnTouchListener(new OnSwipeTouchListener() {
            @Override
            public void onSwipeTop() {
                ll_parent.setVisibility(View.GONE);
            }

            @Override
            public void onSwipeLeft() {
                showNext();
            }

            @Override
            public void onTap() {
                if (!paused) {
                    spv.pause();
                    ll_parent.setVisibility(View.GONE);
                    paused = true;
                } else {
                    System.out.println("i m herer f0r n touched199982");
                    spv.resume();
                    paused = false;
                }
                // The overlay is hidden on every tap; it only becomes visible again when a touch
                // on the image itself ends.
                ll_parent.setVisibility(View.GONE);
            }

            @Override
            public void onSwipeRight() {
                showPrevious();
            }

            @Override
            public void onSwipeBottom() {
                ll_parent.setVisibility(View.GONE);
            }


        });

        privious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPrevious();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNext();
            }
        });
        // currentIndex is assigned first, so an exception from a missing extras bundle or a null
        // path still leaves the start position read; fields after the failing line keep their
        // defaults.
        Intent intent = getIntent();
        try {
            currentIndex = intent.getIntExtra("relativepos", 0);
            System.out.println("my gallery pos in story view " + currentIndex);
            fromNotification = intent.getExtras().getBoolean("isNotification");
            latestFilesCount = intent.getExtras().getInt("latestFiles");
            imagePath = intent.getStringExtra("imageuri");
            Uri myUri = Uri.parse(imagePath);
            System.out.println("my postion uri " + myUri);
        } catch (Exception e) {

        }

        btnsaved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spv.pause();
                saveStoryImage();
            }
        });
        // This button pauses the bar, opens the delete dialog and clears the stored saved flag.
        fab_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spv.pause();
                showDeleteDialog();
                preferences.setStorySaved(false);
            }
        });
        // Decodes the current file, writes it to a temp JPEG and hands its Uri to
        // MediaViewerActivity.shareMedia. The bar stays paused afterwards, and if the temp file
        // cannot be written nothing is shared.
        fab_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                spv.pause();

                try {
                    currentBitmap = BitmapFactory.decodeFile(mediaFiles.get(currentIndex).getAbsolutePath());

                } catch (Exception e) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    currentBitmap = BitmapFactory.decodeResource(getResources(), Integer.parseInt(mediaFiles.get(++currentIndex).getAbsolutePath()), options);
                }
                Uri uri = null;
                try {
                    uri = bitmapToUri(GalleryStoryCaseActivity.this, currentBitmap);
                    Log.d("GalleryStoryCase", "Hello onClick  " + uri);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                MediaViewerActivity.shareMedia(GalleryStoryCaseActivity.this, uri);


            }
        });

        // After confirmation, sends the current image as image/jpeg through ACTION_SEND to the
        // single app package set on the intent, granting read access to the Uri. If it starts,
        // TutorialActivity opens 800 ms later; if that package is absent,
        // ActivityNotFoundException shows a toast.
        fab_story.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spv.pause();
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(GalleryStoryCaseActivity.this);
                alertDialog.setTitle(getResources().getString(R.string.share));
                alertDialog.setMessage(getResources().getString(R.string.story_post_msg)).setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        try {
                            currentBitmap = BitmapFactory.decodeFile(mediaFiles.get(currentIndex).getAbsolutePath());

                        } catch (Exception e) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            currentBitmap = BitmapFactory.decodeResource(getResources(), Integer.parseInt(mediaFiles.get(++currentIndex).getAbsolutePath()), options);
                        }
                        Uri uri = null;
                        try {
                            uri = bitmapToUri(GalleryStoryCaseActivity.this, currentBitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }

                        Intent whatsappIntent = new Intent();
                        whatsappIntent.setAction(Intent.ACTION_SEND);
                        whatsappIntent.setPackage("com.whatsapp");
                        whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        whatsappIntent.setType("image/jpeg");
                        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            startActivity(whatsappIntent);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(GalleryStoryCaseActivity.this, TutorialActivity.class);
                                    startActivity(intent);
                                }
                            }, 800);
                        } catch (ActivityNotFoundException ex) {

                            Toast.makeText(GalleryStoryCaseActivity.this, "Please Install WhatsApp", Toast.LENGTH_SHORT).show();

                        }
                    }
                }).setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                        spv.resume();
                    }
                });
                alertDialog.create().show();
            }
        });
        System.out.println("here is the get media tiem" + preferences.getStoryDuration());

        // The loader reports every story file it found; this callback narrows the list to images
        // and picks the file to open first.
        StoryLoader mediaLoader = new StoryLoader(new StoryListListener() {
            @Override
            public void onStoriesLoaded(ArrayList<File> storiesListCall) {

                // The ".jpg" check is case-sensitive, so a name ending in ".JPG" is left out.
                // Example: a.jpg, b.mp4 and c.jpg give [a.jpg, c.jpg].
                ArrayList<File> filesImages = new ArrayList<>();
                for (File f : storiesListCall) {
                    if (f.getAbsolutePath().endsWith(".jpg"))
                        filesImages.add(f);
                }

                // The loop does not stop at a match, so if two paths match ignoring case the later
                // index wins. Example: with [a.jpg, c.jpg] and imagePath set to c.jpg's path,
                // currentIndex becomes 1; with no match the intent's position stays.
                for (int i = 0; i < filesImages.size(); i++) {
                    if (filesImages.get(i).getAbsolutePath().equalsIgnoreCase(imagePath)) {
                        System.out.println("my click pos here " + i);
                        currentIndex = i;
                    }
                }

                // This swap must come after the index search. Before it, currentIndex may point
                // into the old list. With no file at currentIndex there is nothing to show, and
                // the screen closes as it does after the last file.
                mediaFiles = filesImages;
                if (currentIndex >= mediaFiles.size()) {
                    finish();
                    return;
                }
                System.out.println("here is the total count of showcase " + mediaFiles.size() + " " + filesImages.size() + " " + currentIndex);
                image.setVisibility(View.VISIBLE);
                date.setText(dateFormat.format(mediaFiles.get(currentIndex).getAbsoluteFile().lastModified()));

                try {
                    currentBitmap = BitmapFactory.decodeFile(mediaFiles.get(currentIndex).getAbsolutePath());

                } catch (Exception e) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    currentBitmap = BitmapFactory.decodeResource(getResources(), Integer.parseInt(mediaFiles.get(++currentIndex).getAbsolutePath()), options);
                }
                image.setImageBitmap(currentBitmap);
                // Starts the bar for the first shown file; from here on, onComplete and the
                // navigation methods restart it for each later file.
                spv.setStoriesCount(1);
                spv.setStoryDuration(preferences.getStoryDuration());
                spv.setStoriesListener(GalleryStoryCaseActivity.this);
                spv.startStories();
            }
        });
        mediaLoader.load();


        // Any press or move on the image pauses the bar and lifting the finger resumes it and
        // shows the overlay. Returning false leaves the event unconsumed so the zoom view can
        // still handle pinch and double tap.
        image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                System.out.println("my touuch count " + event.getAction());
                System.out.println("my touuch count1212 " + event.getX());
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    spv.resume();
                    ll_parent.setVisibility(View.VISIBLE);
                } else {
                    spv.pause();
                }

                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the progress bar's timer before the activity is torn down, so no bar callback
        // runs against a closed screen.
        spv.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Calls setupWindow as a side effect before returning the layout, so window setup happens
     * whenever the base class asks for the layout.
     */
    @Override
    public int getLayoutResId() {
        setupWindow();
        return R.layout.gallery_story_case;
    }


    @Override
    public void bindViews() {
        ButterKnife.bind(this);
    }
}
