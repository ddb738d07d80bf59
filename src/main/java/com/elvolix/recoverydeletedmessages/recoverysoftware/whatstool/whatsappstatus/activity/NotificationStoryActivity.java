/*
 * Shows a run of saved images as timed stories with a segmented progress bar, starting at the
 * position passed in the launching intent. The loader callback keeps only JPEG files, shows the
 * current one and starts the progress view, which then calls back onNext, onPrev and onComplete.
 * Taps, swipes and the previous and next buttons move the same currentIndex by hand and restart
 * the progress view, or close the screen past the last image. Save writes the current image as a
 * JPEG under external storage and resumes the stories two seconds later; share and post first copy
 * it to a temporary file. The bar's segment count comes from an intent extra, not from the list
 * size.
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

import app.gallery.AppPreferences;
import app.gallery.StoryLoader;
import app.util.StoragePrefs;
import base.BaseActivity;
import viewer.MediaViewerActivity;
import gesture.TouchGestureListener;
import listener.StoryListListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import jp.shts.android.storiesprogressview.StoriesProgressView;

public class NotificationStoryActivity extends BaseActivity implements StoriesProgressView.StoriesListener {
    /**
     * Shared by every instance. It formats a millisecond timestamp as an abbreviated month, a
     * two-digit day and the year, then two spaces and a 12-hour time with an AM/PM marker.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy  hh:mm a");
    private final long[] storyDurations = {500L, 1000L, 1500L, 4000L, 5000L, 1000L};
    @BindView(R.id.stories)
    StoriesProgressView spv;
    @BindView(R.id.image)
    XuanImageView image;
    long pausedAt = 0L;
    long minDuration = 500L;
    @BindView(R.id.skip)
    View skip;
    @BindView(R.id.reverse)
    View reverse;
    @BindView(R.id.videoView)
    VideoView videoViews;
    @BindView(R.id.fab_save)
    ImageView fab_save;
    @BindView(R.id.fab_share)
    ImageView fab_share;
    @BindView(R.id.fab_story)
    ImageView fab_story;
    @BindView(R.id.privious)
    ImageView privious;
    @BindView(R.id.next)
    ImageView next;
    @BindView(R.id.btnsaved)
    Button btnsaved;
    @BindView(R.id.rl_toplayout)
    RelativeLayout rl_toplayout;
    @BindView(R.id.ll_parent)
    RelativeLayout ll_parent;
    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.adsBanner)
    LinearLayout adsBanner;

    /**
     * Index into mediaFiles of the image on screen. It is read by save and share and moved by
     * every navigation path. It starts from the position extra and indexes the JPEG-only list the
     * loader delivers.
     */
    private int currentIndex = 0;
    private AppPreferences preferences;
    /**
     * Empty until the loader callback replaces it with the filtered files, so a save or share
     * before that point finds no entry at currentIndex.
     */
    private ArrayList<File> mediaFiles = new ArrayList<>();
    /**
     * Toggle state for the tap gesture only. The touch listener on the image pauses and resumes
     * the progress without changing it.
     */
    private boolean paused = false;
    private boolean fromNotification = false;
    /**
     * Segment count given to the progress view, read from the latestFiles extra. It stays 0 if the
     * extras can't be read.
     */
    private int storyCount;
    /**
     * Set by saveStory and read by scanSavedImage through savedPath. Because the scan is only
     * requested from saveStory after these are set, it targets the most recent save.
     */
    private File savedFile;
    private String savedPath;


    /**
     * Callback for the media scanner. It only logs the path and the content Uri the scan produced,
     * which is null if the scan failed.
     */
    private static void logMediaScan(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + ":");
        Log.i("ExternalStorage", "-> uri=" + uri);
    }

    /**
     * Posted two seconds after a save, so the pause taken by the save button ends on its own.
     */
    private void resumeStories() {
        spv.resume();
    }


    /**
     * Steps back one image, or shows the first image again if already there. Either way the
     * progress view is reset from storyCount and the stored duration and started again. Example:
     * at index 3 it shows index 2. At index 0 with storyCount 0 or more, it takes the else branch
     * and redisplays index 0. The decrement branch is also taken when storyCount is below
     * currentIndex, such as storyCount 2 at index 5, which moves to index 4.
     */
    private void showPreviousStory() {
        if (currentIndex - 1 >= 0 || storyCount < currentIndex) {
            image.setVisibility(View.VISIBLE);
            // The pre-decrement moves currentIndex before the file is read, so the date line below
            // uses the new index too.
            Bitmap bitmap = BitmapFactory.decodeFile(mediaFiles.get(--currentIndex).getAbsolutePath());
            long lastmodifiedDate = mediaFiles.get(currentIndex).getAbsoluteFile().lastModified();
            date.setText(dateFormat.format(lastmodifiedDate));
            image.setImageBitmap(bitmap);
            spv.setStoriesCount(storyCount);
            // The duration is read from preferences on every restart, so a changed setting takes
            // effect at the next navigation.
            spv.setStoryDuration(preferences.getStoryDuration());
            spv.setStoriesListener(this);
            spv.startStories();
        } else {
            // Already at the first story: show it again and restart the progress
            System.out.println(" my counter value is here onnextx " + currentIndex + " " + storyCount);
            image.setVisibility(View.VISIBLE);
            Bitmap bitmap = BitmapFactory.decodeFile(mediaFiles.get(currentIndex).getAbsolutePath());
            long lastmodifiedDate = mediaFiles.get(currentIndex).getAbsoluteFile().lastModified();
            date.setText(dateFormat.format(lastmodifiedDate));
            image.setImageBitmap(bitmap);
            spv.setStoriesCount(storyCount);
            spv.setStoryDuration(preferences.getStoryDuration());
            spv.setStoriesListener(this);
            spv.startStories();
        }
    }

    /**
     * Moves forward one image and restarts the progress view, or closes the screen. Example with
     * four files: index 2 advances to 3, and at index 3, the last, finish is called. The branch
     * also needs storyCount to be at least currentIndex, so storyCount 1 at index 2 closes the
     * screen too.
     */
    private void showNextStory() {
        if (currentIndex != mediaFiles.size() - 1 && storyCount >= currentIndex) {
            System.out.println(" my counter value is here onpre " + currentIndex + " " + storyCount);
            image.setVisibility(View.VISIBLE);
            Bitmap bitmap = BitmapFactory.decodeFile(mediaFiles.get(++currentIndex).getAbsolutePath());
            long lastmodifiedDate = mediaFiles.get(currentIndex).getAbsoluteFile().lastModified();
            date.setText(dateFormat.format(lastmodifiedDate));
            image.setImageBitmap(bitmap);
            spv.setStoriesCount(storyCount);
            spv.setStoryDuration(preferences.getStoryDuration());
            spv.setStoriesListener(this);
            spv.startStories();
        } else {
            finish();
        }
    }

    private void saveStory() {
        // The current time in milliseconds names the file, so each save gets a new name unless two
        // saves fall in the same millisecond.
        String timeStamp = System.currentTimeMillis() + ".jpg";
        final File whatsappDelete = new File(Environment.getExternalStorageDirectory(), "/WhatsApp Delete/");

        // Both branches build the same target path and create its parent folders with mkdirs. The
        // else branch first creates the top folder with mkdir.
        if (whatsappDelete.exists()) {
            savedFile = new File(whatsappDelete, "WhatsApp story Q4u" + '/' + timeStamp);
            savedPath = savedFile.getAbsolutePath();
            savedFile.getParentFile().mkdirs();
        } else {
            whatsappDelete.mkdir();
            savedFile = new File(whatsappDelete, "WhatsApp story Q4u" + '/' + timeStamp);
            savedPath = savedFile.getAbsolutePath();
            savedFile.getParentFile().mkdirs();
        }


        // The image is re-encoded from the decoded bitmap as a JPEG at quality 100, rather than
        // the source file being copied byte for byte.
        Bitmap bitmap = BitmapFactory.decodeFile(mediaFiles.get(currentIndex).getAbsolutePath());
        // Without storage permission this only requests it, with request code 12345, and writes
        // nothing. The flags, scan and toast below run only once the image was written; the
        // delayed resume runs either way.
        boolean written = false;
        if (ContextCompat.checkSelfPermission(this, StoragePrefs.STORAGE_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, StoragePrefs.STORAGE_PERMISSION}, 12345);
        } else {
            FileOutputStream willBeSavedImage = null;
            try {
                willBeSavedImage = new FileOutputStream(savedFile);
                // written is true only when compress reports success. An exception while opening
                // or writing leaves it false, and the stream is still closed in finally.
                written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, willBeSavedImage);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (willBeSavedImage != null) {
                        willBeSavedImage.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (written) {
            scanSavedImage();
            // Each successful save sets both the saved and the notified flags to true.
            preferences.setStorySaved(true);
            Toast.makeText(NotificationStoryActivity.this, getResources().getString(R.string.save_image_toast), Toast.LENGTH_SHORT).show();
            preferences.setStoryNotified(true);
        }
        // The Handler binds to the calling thread's looper, here the main thread of a click, so
        // resumeStories runs there after 2000 ms.
        new Handler().postDelayed((this::resumeStories), 2000);


    }

    /**
     * Asks the media scanner to index the file at savedPath. The null MIME type leaves the type to
     * be inferred from the .jpg extension.
     */
    private void scanSavedImage() {
        MediaScannerConnection.scanFile(this, new String[]{savedPath}, null, NotificationStoryActivity::logMediaScan);
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to a new uniquely named file under "/.temp/" on
     * external storage, and returns a file Uri. If this throws IOException, callers share nothing.
     */
    public Uri saveTempImage(Context inContext, Bitmap inImage) throws IOException {

        File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp/");
        // mkdir creates only the last folder level. If that folder already exists, the call does
        // nothing and the temp file is still created in it.
        root.mkdir();
        // createTempFile inserts a generated string between prefix and suffix and creates a new
        // file, so repeated shares don't overwrite one another.
        File tempFile = File.createTempFile("testwhatsapp", ".jpg", root);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The whole JPEG is encoded into memory first and then written in one call.
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        byte[] byteArray = bytes.toByteArray();
        FileOutputStream fo = new FileOutputStream(tempFile);
        fo.write(byteArray);
        fo.flush();
        fo.close();
        return Uri.fromFile(tempFile);
    }


    @Override
    public void onNext() {
        // Called by the progress view when a segment ends. At the last file the index stays put.
        // Any error while loading the next file is only logged, and the progress bar keeps running.
        if (currentIndex < mediaFiles.size() - 1 && storyCount >= currentIndex) {
           try {
               System.out.println(" my counter value is here next " + currentIndex + " " + storyCount);

                // Unlike showNextStory, this neither restarts the progress view nor finishes.
                // Example with three files: at index 1 it shows index 2, and at index 2 nothing
                // changes; the screen then closes only through onComplete when the last segment
                // ends.
                image.setVisibility(View.VISIBLE);
                Bitmap bitmap = BitmapFactory.decodeFile(mediaFiles.get(++currentIndex).getAbsolutePath());
                image.setImageBitmap(bitmap);
                long lastmodifiedDate = mediaFiles.get(currentIndex).getAbsoluteFile().lastModified();
                date.setText(dateFormat.format(lastmodifiedDate));
            } catch (Exception e) {
                System.out.println(" my counter value is here catch " + currentIndex + " " + storyCount);
            }

        }
    }

    @Override
    public void onPrev() {
        System.out.println(" my counter value is here pre " + currentIndex + " " + storyCount);
        // Returns only when already at index 0 with storyCount at least 0; otherwise it steps
        // back. Example: at index 2 it shows index 1. The progress view is not restarted here.
        if (currentIndex - 1 < 0 && storyCount >= currentIndex) {
            return;
        }
        image.setVisibility(View.VISIBLE);
        Bitmap bitmap = BitmapFactory.decodeFile(mediaFiles.get(--currentIndex).getAbsolutePath());
        image.setImageBitmap(bitmap);
        long lastmodifiedDate = mediaFiles.get(currentIndex).getAbsoluteFile().lastModified();
        date.setText(dateFormat.format(lastmodifiedDate));
    }

    @Override
    public void onComplete() {
        // Called when the last of the storyCount segments ends. The screen closes whatever number
        // of files remains after currentIndex.
        System.out.println(" my counter value is here com notification case " + currentIndex + " " + storyCount);
        image.setVisibility(View.VISIBLE);
        finish();
    }

    @SuppressLint({"ResourceType", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupWindow runs before setContentView. bind must follow setContentView so every
        // annotated view can be found in the inflated layout.
        setupWindow();
        setContentView(R.layout.notification_show_case);
        ButterKnife.bind(this);


        // Created before any listener is attached, since the navigation and loader paths read the
        // story duration from it.
        preferences = new AppPreferences(this);


        new XuanImageView(this).setImageResource(R.id.image);
        image.setDoubleTapScaleRunnableDelay(60000);
        // Gestures on the overlay. A tap toggles pause through the paused flag, and swipes call
        // the same navigation as the buttons. Every tap ends with the overlay hidden, including
        // one that resumes.
        ll_parent.setOnTouchListener(new TouchGestureListener() {
            @Override
            public void onTap() {
                System.out.println("i m herer f0r n touched19998 is open");
                if (!paused) {
                    System.out.println("i m herer f0r n touched19998");
                    spv.pause();
                    ll_parent.setVisibility(View.GONE);
                    paused = true;
                } else {
                    System.out.println("i m herer f0r n touched199982");
                    spv.resume();
                    paused = false;
                }
                ll_parent.setVisibility(View.GONE);
            }

            @Override
            public void onHide() {
                ll_parent.setVisibility(View.GONE);
            }

            @Override
            public void onDismiss() {
                ll_parent.setVisibility(View.GONE);
            }

            @Override
            public void onSwipeLeft() {
                System.out.println("i m herer f0r n touched19998 gfhghjfsd left");
                showNextStory();
            }

            @Override
            public void onSwipeRight() {
                System.out.println("i m herer f0r n touched19998 gfhghjfsd right");
                showPreviousStory();
            }

        });

        privious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPreviousStory();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextStory();
            }
        });
        Intent intent = getIntent();
        try {
            // currentIndex is read first through getIntExtra with a default of 0. If getExtras
            // returns null, the next line throws, the catch keeps that index, and fromNotification
            // and storyCount stay at false and 0.
            currentIndex = intent.getIntExtra("position", 0);
            fromNotification = intent.getExtras().getBoolean("isNotification");
            storyCount = intent.getExtras().getInt("latestFiles");

            System.out.println("my latest file size " + storyCount);
        } catch (Exception ignored) {
        }

        // The save button and the save icon both pause first, and saveStory resumes the progress
        // two seconds later.
        btnsaved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spv.pause();
                saveStory();

            }
        });
        fab_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spv.pause();
                saveStory();

            }
        });

        fab_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share pauses the stories and does not resume them here.
                spv.pause();
                Bitmap bitmap = BitmapFactory.decodeFile(mediaFiles.get(currentIndex).getAbsolutePath());
                Uri bmpUri = null;
                try {
                    bmpUri = saveTempImage(NotificationStoryActivity.this, bitmap);
                } catch (IOException e) {
                    // If the temp copy fails, nothing is shared and the stories stay paused.
                    e.printStackTrace();
                    return;
                }
                MediaViewerActivity.shareMedia(NotificationStoryActivity.this, bmpUri);

            }
        });


        fab_story.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses before asking. Neither answer resumes the stories.
                spv.pause();
                AlertDialog.Builder builder = new AlertDialog.Builder(NotificationStoryActivity.this);
                builder.setTitle(getResources().getString(R.string.share));
                builder.setMessage(getResources().getString(R.string.story_post_msg))

                        .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                Bitmap bitmap = BitmapFactory.decodeFile(mediaFiles.get(currentIndex).getAbsolutePath());
                                Uri bmpUri = null;
                                try {
                                    bmpUri = saveTempImage(NotificationStoryActivity.this, bitmap);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    return;
                                }
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                // The send intent is limited to one package, so startActivity
                                // throws ActivityNotFoundException when that app is missing. The
                                // read grant lets the receiving app open the file Uri.
                                intent.setPackage("com.whatsapp");
                                intent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                                intent.setType("image/jpeg");
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                try {
                                    startActivity(intent);
                                    // The tutorial opens 800 ms after the send screen is launched,
                                    // and only when startActivity didn't throw.
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        public void run() {
                                            // action after delay time
                                            Intent intent = new Intent(NotificationStoryActivity.this, TutorialActivity.class);
                                            startActivity(intent);
                                        }
                                    }, 800);

                                } catch (ActivityNotFoundException anfe) {
                                    Toast.makeText(NotificationStoryActivity.this, "Please Install WhatsApp", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                builder.create().show();


            }
        });
        System.out.println("here is the get media tiem" + preferences.getStoryDuration());

        // The progress view is first configured and started in this callback, so the story
        // callbacks only begin once mediaFiles holds the loaded list.
        new StoryLoader(new StoryListListener() {
            @Override
            public void onStoriesLoaded(ArrayList<File> media) {
                try {

                    ArrayList<File> finalfiles = new ArrayList<>();
                    // Keeps only paths ending in lowercase .jpg, so other extensions, including
                    // .JPG, are dropped. The loader's order is kept.
                    for (File file : media) {
                        if (file.getAbsolutePath().endsWith(".jpg")) {
                            finalfiles.add(file);
                        }
                    }
                    mediaFiles = finalfiles;
                    System.out.println("here is the total count of showcase " + mediaFiles.size() + " " + finalfiles.size() + " " + currentIndex);
                    image.setVisibility(View.VISIBLE);
                    // currentIndex from the intent indexes this filtered list. If it is past the
                    // end, get throws, the catch swallows it, and the progress view is not
                    // started.
                    long lastmodifiedDate = mediaFiles.get(currentIndex).getAbsoluteFile().lastModified();
                    date.setText(dateFormat.format(lastmodifiedDate));
                    Bitmap bitmap = BitmapFactory.decodeFile(mediaFiles.get(currentIndex).getAbsolutePath());
                    image.setImageBitmap(bitmap);
                    spv.setStoriesCount(storyCount);
                    spv.setStoryDuration(preferences.getStoryDuration());
                    spv.setStoriesListener(NotificationStoryActivity.this);
                    spv.startStories();
                } catch (Exception ignored) {

                }
            }
        }).load();


        // Any action other than lifting the finger, including a move, pauses the stories. Lifting
        // resumes them and shows the overlay. Returning false leaves the event unconsumed, so the
        // image view's own touch handling still runs.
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
        // Stops the progress view before the base teardown runs.
        spv.destroy();


        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
