/*
 * Full-screen viewer that steps through .jpg files one at a time, showing each for a set time on a
 * single-segment StoriesProgressView. onCreate reads the start position and clicked path from the
 * intent, wires the touch, swipe and button handlers, and asks StoryLoader for files. loadFiles
 * then filters the list and starts the first segment. All handlers share the position and files
 * fields: navigation, segment completion, save, share and post each read files.get(position).
 * Saving writes the current bitmap to external storage, scans it and opens a success screen, and
 * an OK result from that screen closes this viewer.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allenxuan.xuanyihuang.xuanimageview.XuanImageView;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt.DownloadSuccessfully;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt.PostWA_Status;

import base.BaseActivity;
import app.gallery.AppPreferences;
import app.gallery.StoryLoader;
import app.gesture.OnSwipeTouchListener;
import viewer.MediaViewerActivity;
import app.util.StoragePrefs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import jp.shts.android.storiesprogressview.StoriesProgressView;

public class StoryShowCaseActivity extends BaseActivity implements StoriesProgressView.StoriesListener {


    @BindView(R.id.stories)
    StoriesProgressView spv;


    @BindView(R.id.image)
    XuanImageView image;


    @BindView(R.id.skip)
    View skip;


    @BindView(R.id.date)
    TextView date;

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
    @BindView(R.id.adsbanner)
    LinearLayout adsbanner;
    private File savedFile;

    /**
     * Lets advanceOrFinish call finish only once, even if completion fires again on the last file.
     */
    boolean finishPending=true;

    /**
     * Formats each file's last-modified time for the date label, with two spaces between the date
     * and the time.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy  hh:mm a");

    /**
     * Index into files of the image on screen. It starts from the intent, loadFiles resets it, and
     * the navigation and completion methods move it.
     */
    private int position = 0;

    private String waFolderPath;

    private ArrayList<File> files = new ArrayList<>();

    private Bitmap currentBitmap;

    /**
     * Path handed to the media scanner. Both saveImage and prepareSaveFolder set it, so a scan
     * uses whichever of them ran last.
     */
    private String savedPath;
    private AppPreferences prefs;
    private String  imagePath;
    private Uri imageUriNew;
    /**
     * Only onTap toggles this flag. The touch handler and the pause button pause progress without
     * changing it.
     */
    private boolean paused=false;

    /**
     * Scans savedPath with no MIME type given. The completion callback only logs the path and the
     * content uri.
     */
    private void scanSavedFile() {
        MediaScannerConnection.scanFile(this, new String[]{savedPath}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });
    }

    /**
     * Once the scan completes, broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE carrying the uri the
     * scanner returned.
     */
    private void scanAndBroadcast(){
        MediaScannerConnection.scanFile(this,
                new String[]{savedPath},
                new String[]{"video/mp4/jpg"},
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        System.out.println("completed");
                        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        scanIntent.setData(uri);
                        sendBroadcast(scanIntent);
                    }
                });
    }

    private void showNextStory() {

        // On the last index (or with no file at all) the activity closes instead of advancing.
        // Otherwise position is pre-incremented, so the date below reads the newly shown file.
        if ((position >= files.size()-1)) {
            finish();
        }else {
            image.setVisibility(View.VISIBLE);
            try{
                // decodeFile returns null for a file it cannot decode. In that case the view goes
                // blank while the date still updates.
                currentBitmap=BitmapFactory.decodeFile(files.get(++position).getAbsolutePath());
            }catch (Exception E){

            }
            date.setText(dateFormat.format(files.get(position).getAbsoluteFile().lastModified()));
            image.setImageBitmap(currentBitmap);
            // Each image gets a fresh one-segment run with the listener re-attached, so onComplete
            // fires once per image. The duration is re-read from preferences every time.
            spv.setStoriesCount(1);
            spv.setStoryDuration(prefs.getStoryDuration());
            spv.setStoriesListener(this);
            spv.startStories();

        }
    }

    /**
     * At index 0 the current image is reloaded and its segment restarted. Otherwise position is
     * pre-decremented first: from position 3, index 2 is shown.
     */
    private void showPreviousStory() {
        if ((position - 1) < 0) {
            System.out.println("i m here privi 1");
            image.setVisibility(View.VISIBLE);
            try{
                System.out.println("i m here privi 2");
                currentBitmap=BitmapFactory.decodeFile(files.get(position).getAbsolutePath());
            }catch (Exception E){

            }
            System.out.println("i m here privi 4");
            date.setText(dateFormat.format(files.get(position).getAbsoluteFile().lastModified()));
            image.setImageBitmap(currentBitmap);
            spv.setStoriesCount(1);
            spv.setStoryDuration(prefs.getStoryDuration());
            spv.setStoriesListener(this);
            spv.startStories();
        }else {
            image.setVisibility(View.VISIBLE);
            try{
                currentBitmap=BitmapFactory.decodeFile(files.get(--position).getAbsolutePath());
            }catch (Exception E){
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                currentBitmap =  BitmapFactory.decodeResource(getResources(), Integer.parseInt(files.get(++position).getAbsolutePath()), options);
            }
            date.setText(dateFormat.format(files.get(position).getAbsoluteFile().lastModified()));
            image.setImageBitmap(currentBitmap);
            spv.setStoriesCount(1);
            spv.setStoryDuration(prefs.getStoryDuration());
            spv.setStoriesListener(this);
            spv.startStories();
        }

    }



    /**
     * Click targets for the arrow buttons. They go through the same path as a swipe.
     */
    private void onPreviousClick(View view) {
        previousStory();
    }

    private void onNextClick(View view) {
        nextStory();
    }
    private void pauseStory(View view) {
        spv.pause();
    }
    /**
     * Pauses progress so the segment cannot complete and advance while saving. saveImage resumes
     * it only if nothing was written.
     */
    private void saveStory(View view) {
        Bundle savedBundle = new Bundle();
        savedBundle.putInt("Save", view.getId());
        spv.pause();
        saveImage();
    }

    /**
     * Re-decodes the current file and writes it to a temp JPEG with saveBitmapToTempFile. The file
     * uri is then passed to MediaViewerActivity.shareMedia. If the write fails, the method returns
     * with progress still paused.
     */
    private void shareStory(View view) {
        Bundle savedBundle = new Bundle();
        savedBundle.putInt("Save", view.getId());
        spv.pause();
        try{
            currentBitmap= BitmapFactory.decodeFile(files.get(position).getAbsolutePath());
        }catch (Exception E){
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            currentBitmap =  BitmapFactory.decodeResource(getResources(), Integer.parseInt(files.get(++position).getAbsolutePath()), options);
        }
        Uri uri = null;
        try {
            uri = saveBitmapToTempFile(this,currentBitmap);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        MediaViewerActivity.shareMedia(this,uri);
    }

    /**
     * Opens PostWA_Status with the current file's absolute path. Progress stays paused while that
     * screen is open.
     */
    private void postStatus(View view) {
        Bundle savedBundle = new Bundle();
        savedBundle.putInt("Save", view.getId());
        spv.pause();
        Intent intent = new Intent(this, PostWA_Status.class);
        intent.putExtra(PostWA_Status.EXTRA_FILEPATH, files.get(position).getAbsolutePath());
        startActivity(intent);
    }

    /**
     * Callback from StoryLoader. Example: for files [a.jpg, b.mp4, c.jpg] and imagePath c.jpg, the
     * list becomes [a.jpg, c.jpg] and position becomes 1.
     */
    private void loadFiles(ArrayList<File> originalFiles) {
        /*
         * Filtering jpg extensions files with loaded files
         * */

        ArrayList<File> files = new ArrayList<>();
        for (File file : originalFiles) {
            // endsWith is case-sensitive, so a file ending in ".JPG" is dropped.
            if (file.getAbsolutePath().endsWith(".jpg")) {
                files.add(file);
            }
        }
        for (int i = 0; i < files.size(); i++) {
            // The path match ignores case, and the last match wins. If nothing matches, position
            // keeps the value from the intent.
            if (files.get(i).getAbsolutePath().equalsIgnoreCase(imagePath)) {
                System.out.println("my click pos here "+i);
                position = i;
            }
        }

        this.files = files;

        image.setVisibility(View.VISIBLE);
        // This guard covers only the date. With an empty list, the decode below throws
        // IndexOutOfBoundsException, the catch absorbs it, and the bitmap stays as it was.
        if (position < files.size()) {
            date.setText(dateFormat.format(files.get(position).getAbsoluteFile().lastModified()));
        }
        try{
            currentBitmap=BitmapFactory.decodeFile(files.get(position).getAbsolutePath());
        }catch (Exception E){

        }
        image.setImageBitmap(currentBitmap);
        spv.setStoriesCount(1);
        spv.setStoryDuration(prefs.getStoryDuration());
        spv.setStoriesListener(this);
        spv.startStories();
    }

    /**
     * Any action other than ACTION_UP, including MOVE and CANCEL, pauses. Only UP resumes and
     * shows the overlay again. Returning false leaves the event to the image view's own touch
     * handling.
     */
    private boolean onStoryTouch(View v, MotionEvent event) {
       /*
         * Pause the story while touched, resume on release
         * */
        System.out.println("my touuch count "+event.getAction());
        System.out.println("my touuch count1212 "+event.getX());
        if (event.getAction() == MotionEvent.ACTION_UP) {
            spv.resume();
            ll_parent.setVisibility(View.VISIBLE);
        } else {
            spv.pause();
        }
        return false;
    }

    /**
     * Called when a story segment completes. It finishes on the last file (or with none) and
     * otherwise shows the next one.
     */
    private void advanceOrFinish() {
        if ((position >= files.size()-1)) {
            if(finishPending){
                finishPending=false;
                finish();
            }
        } else {
            image.setVisibility(View.VISIBLE);
            try{
                currentBitmap=BitmapFactory.decodeFile(files.get(++position).getAbsolutePath());
            }catch (Exception E){
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                currentBitmap =  BitmapFactory.decodeResource(getResources(), Integer.parseInt(files.get(++position).getAbsolutePath()), options);
            }
            date.setText(dateFormat.format(files.get(position).getAbsoluteFile().lastModified()));
            image.setImageBitmap(currentBitmap);
            spv.setStoriesCount(1);
            spv.setStoryDuration(prefs.getStoryDuration());
            spv.setStoriesListener(this);
            spv.startStories();
        }
    }

    private void previousStory() {
        showPreviousStory();
    }

    private void nextStory() {
        System.out.println("i m here next 1");
        showNextStory();
    }

    /**
     * Targets external storage /UnSeenMode/Story/ and names the file by the current epoch
     * milliseconds. Both branches build the same path; the second first creates the missing top
     * folder.
     */
    private void saveImage() {

        String filename = System.currentTimeMillis()+".jpg";
        File myDir = new File(Environment.getExternalStorageDirectory() + "/UnSeenMode/");
        System.out.println("StoryShowCaseActivity.saveImage 001 " + myDir);
        if (myDir.exists()) {
            savedFile = new File(myDir, "/Story/" + filename);
            System.out.println("StoryShowCaseActivity.saveImage 002 " + savedFile.getPath());
            savedPath = savedFile.getAbsolutePath();
            savedFile.getParentFile().mkdirs();
        } else {
            myDir.mkdir();
            savedFile = new File(myDir, "/Story/" + filename);
            System.out.println("StoryShowCaseActivity.saveImage 003 " + savedFile.getPath());
            savedPath = savedFile.getAbsolutePath();
            savedFile.getParentFile().mkdirs();
        }
        try{
            currentBitmap=BitmapFactory.decodeFile(files.get(position).getAbsolutePath());
        }catch (Exception E){
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            currentBitmap =  BitmapFactory.decodeResource(getResources(), Integer.parseInt(files.get(++position).getAbsolutePath()), options);
        }
        // Without storage permission nothing is written. The request is asynchronous, and the
        // scan, flags and success screen below run only once the image was written; else the
        // paused progress bar goes on.
        boolean written = false;
        // Request code 12345 asks for both the camera and the storage permission. Nothing is
        // written in that branch, so written stays false.
        if (ContextCompat.checkSelfPermission(this, StoragePrefs.STORAGE_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA,
                    StoragePrefs.STORAGE_PERMISSION
            }, 12345);
        } else {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(savedFile);
                // Quality 100 is the highest JPEG quality. A false return from compress, or any
                // exception, leaves written false.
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
        if (!written) {
            spv.resume();
            return;
        }
        scanSavedFile();
        prefs.setStorySaved(true);
        prefs.setStoryNotified(true);

        // The extra is the source file's path, not savedPath. Request code 300 ties the result to
        // onActivityResult, which closes this viewer on RESULT_OK.
        Intent intent = new Intent(this, DownloadSuccessfully.class);
        intent.putExtra("_file_path", files.get(position).getAbsolutePath());
        startActivityForResult(intent, 300);

    }

    /**
     * Points savedFile and savedPath at an entry inside the "WhatsApp Delete" folder, creating the
     * folder when missing, and starts a scan of that path. onCreate calls it, so savedPath holds
     * this value until saveImage replaces it.
     */
    private String prepareSaveFolder() {
        File myDir = new File(Environment.getExternalStorageDirectory(), "/WhatsApp Delete/");

        if (myDir.exists()) {
            savedFile = new File(myDir, "WhatsApp story Q4u/");
            savedPath = savedFile.getAbsolutePath();
            savedFile.getParentFile().mkdirs();
            // Tell the media scanner about the new file so that it is
            // immediately available to the user.
            scanAndBroadcast();
        } else {
            myDir.mkdir();
            savedFile = new File(myDir, "WhatsApp story Q4u/");
            savedPath = savedFile.getAbsolutePath();

            System.out.println("my file saved path "+savedPath);
            scanAndBroadcast();
        }
        return savedPath;
    }

    public Uri saveBitmapToTempFile(Context context, Bitmap bitmap) throws IOException {
        File tempDir = new File(
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp/"
        );
        tempDir.mkdir();
        File file = File.createTempFile("testwhatsapp", ".jpg", tempDir);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteArray = stream.toByteArray();

        FileOutputStream fos = new FileOutputStream(file);
        fos.write(byteArray);
        fos.flush();
        fos.close();
        return Uri.fromFile(file);
    }


    /**
     * Listener callback. It pre-increments position and shows that file and its date without
     * restarting the progress bar.
     */
    @Override
    public void onNext() {
        image.setVisibility(View.VISIBLE);
        image.setImageBitmap(BitmapFactory.decodeFile(files.get(++position).getAbsolutePath()));
        date.setText(dateFormat.format(files.get(position).getAbsoluteFile().lastModified()));
    }

    /**
     * At index 0 it does nothing. Otherwise it steps back one file without restarting progress.
     */
    @Override
    public void onPrev() {
        if ((position - 1) < 0) return;
        image.setVisibility(View.VISIBLE);
        image.setImageBitmap(BitmapFactory.decodeFile(files.get(--position).getAbsolutePath()));
        date.setText(dateFormat.format(files.get(position).getAbsoluteFile().lastModified()));
    }

    /**
     * Only request 300 with RESULT_OK closes this screen, after the normal back handling runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);

        if (requestCode == 300 && resultCode == RESULT_OK) {
            onBackPressed();
            finish();
        }

    }

    /**
     * Fires when the single segment for the current image runs out its duration.
     */
    @Override
    public void onComplete() {
        advanceOrFinish();
    }

    @SuppressLint({"ResourceType", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prefs must exist before prepareSaveFolder, the listeners and loadFiles read the story
        // duration.
        prefs = new AppPreferences(this);
        new XuanImageView(this).setImageResource(R.id.image);
        waFolderPath = prepareSaveFolder();
        // Passes 60000 ms as the image view's double-tap scale runnable delay.
        image.setDoubleTapScaleRunnableDelay(60000);
        // On the overlay, a tap toggles pause through paused, a left swipe goes forward and a
        // right swipe goes back. Tap, long press and the hide callback all hide the overlay, and
        // onStoryTouch shows it again when the finger lifts.
        ll_parent.setOnTouchListener(new OnSwipeTouchListener() {
            @Override
            public void onHideOverlay() {
                ll_parent.setVisibility(View.GONE);
            }
            @Override
            public void onSwipeLeft() {
                nextStory();
            }
            @Override
            public void onTap() {
                if (paused) {
                    spv.resume();
                    paused=false;
                }else {
                    spv.pause();
                    ll_parent.setVisibility(View.GONE);
                    paused=true;
                }
                ll_parent.setVisibility(View.GONE);
            }
            @Override
            public void onSwipeRight() {
                previousStory();
            }
            @Override
            public void onLongPress() {
                ll_parent.setVisibility(View.GONE);
            }
        });
        // bind onclick
        privious.setOnClickListener(this::onPreviousClick);

        next.setOnClickListener(this::onNextClick);

        Intent intent = getIntent();
        // One failure skips the remaining reads. position and imagePath are read first, so they
        // survive a missing "imageuri_new", which makes Uri.parse throw.
        try {
            position=intent.getIntExtra("position", 0);
            imagePath=intent.getStringExtra("imageuri");
            imageUriNew=Uri.parse(intent.getStringExtra("imageuri_new"));

            boolean isNotification = intent.getExtras().getBoolean("isNotification");
            int latestFiles = intent.getExtras().getInt("latestFiles");

        }catch (Exception e){

        }
        // This button only pauses. Resuming comes from a touch release or a tap on the overlay.
        btnsaved.setOnClickListener(this::pauseStory);
        fab_save.setOnClickListener(this::saveStory);
        fab_share.setOnClickListener(this::shareStory);
        fab_story.setOnClickListener(this::postStatus);


        System.out.println("here is the get media tiem"+prefs.getStoryDuration());
        new StoryLoader(this::loadFiles).load();  // load files and then loadFiles(files);
        // Holding a finger on the image pauses the story, and lifting it resumes.
        image.setOnTouchListener(this::onStoryTouch);
    }

    @Override
    protected void onDestroy() {
        // Releases the progress view before the activity is torn down.
        spv.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    public int getLayoutId() {
        // Calls setupWindow before handing back the layout to inflate.
        setupWindow();
        return R.layout.activity_show_case;
    }

    @Override
    public void bindViews() {
        // Fills the @BindView fields through StoryShowCaseActivity_ViewBinding.
        ButterKnife.bind(this);

    }
}
