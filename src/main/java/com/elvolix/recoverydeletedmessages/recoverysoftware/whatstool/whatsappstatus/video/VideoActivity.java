/*
 * Shows one video from the "video" extra in a FullscreenVideoLayout and offers save,
 * set-as-status, share and delete actions around it. onCreate reads the extras and works out two
 * folders on external storage. It then picks the visible buttons from the gallery flag, the
 * calling_activity name and isStatus, wires the buttons and starts playback. Saving hands the path
 * to AttachmentDownload, while setting a status copies the video into a hidden temp folder through
 * copyRecursively and copyFile, which collect the copied paths for PostWA_Status. Deleting goes
 * through a confirmation screen under request code 202, playback completion goes through
 * VideoPlayerComplete under request code 1001, and onDestroy deletes the temp folder with
 * everything copied into it.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.video;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.rtoshiro.view.video.FullscreenVideoLayout;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.activity.VideoPlayerComplete;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.fragment.MediaFragment;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt.AttachmentDownload;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt.ChatMessageDeleteActivity;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.updated_ui_prompt.PostWA_Status;

import app.gallery.AppPreferences;
import app.gallery.MediaStoreDeleter;

import player.OnCompleteListener;
import base.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class VideoActivity extends BaseActivity implements OnCompleteListener {
    /**
     * Static flag read in onResume: when any code sets it, the next VideoActivity to resume clears
     * it and finishes.
     */
    public static boolean finishOnResume = false;
    /**
     * Filled by ButterKnife through VideoActivity_ViewBinding when bindViews runs; it stays null
     * if the layout has no adsbanner view.
     */
    @BindView(R.id.adsbanner)
    LinearLayout adsbanner;
    /**
     * Destination paths recorded by copyFile while collectingCopies is true. They are sent to
     * PostWA_Status and cleared on each set-status click and in onDestroy.
     */
    private ArrayList<String> copiedPaths;
    boolean fromGallery;
    private ImageView backButton;
    private Uri videoUri;
    private TextView dateText;
    private File videoFile;
    private ImageButton playButton;
    /**
     * Overwritten by both prepare methods. After onCreate, this field and savePath point at the
     * temp folder, because prepareTempDirectory runs last.
     */
    private File saveDir;
    private AppPreferences preferences;
    private String savePath;
    private LinearLayout shareButton;
    private String timeDate;
    private String tempPath;
    private LinearLayout setStatusButton;
    private LinearLayout savedButton;
    /**
     * True from a set-status click until the next onResume. While it is true, copyFile records
     * destinations and leaves the saved flags in preferences untouched.
     */
    private boolean collectingCopies;
    boolean isStatus;
    /**
     * Replaced in onCreate by the calling_activity extra, which is null when the launcher did not
     * set it, as launchVideo does not.
     */
    private String callingActivity = "videoActivity";
    /**
     * Month abbreviation, two-digit day, year, two spaces, then 12-hour time with AM or PM.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy  hh:mm a");
    FullscreenVideoLayout videoLayout;
    private SeekBar seekBar;
    private LinearLayout adsBannerLayout;
    private ImageButton fullscreenButton;
    private TextView totalTimeText;
    private TextView elapsedTimeText;
    private String statusSavePath;
    private LinearLayout deleteButton;

    /**
     * The result comes back to onActivityResult under request code 202, where RESULT_OK deletes
     * the video.
     */
    private void launchDeleteConfirm() {
        Intent intent = new Intent(this, ChatMessageDeleteActivity.class);
        intent.putExtra("file_type", "videoActivity");
        startActivityForResult(intent, 202);
    }

    /**
     * Deletes children before their directory because File.delete fails on a non-empty directory.
     * Returns false for null or missing input and true, without deleting, for something that is
     * neither file nor directory. Otherwise it returns true only if this entry and every
     * descendant were deleted, so one failed child makes the whole call false.
     */
    private boolean deleteRecursive(File file) {
        boolean delete;
        System.out.println("");
        boolean success = true;
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                success &= deleteRecursive(child);
            }
            delete = file.delete();
        } else if (!file.isFile()) {
            return true;
        } else {
            delete = file.delete();
        }
        return success & delete;
    }

    /**
     * Scans whatever savePath holds at call time as video/mp4, then broadcasts
     * MEDIA_SCANNER_SCAN_FILE with the content URI the scanner reports. Callers must set savePath
     * first.
     */
    private void scanSavedMediaFile() {
        MediaScannerConnection.scanFile(this, new String[]{this.savePath}, new String[]{"video/mp4"}, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                System.out.println("completed");
                Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                mediaScanIntent.setData(uri);
                VideoActivity.this.sendBroadcast(mediaScanIntent);
            }
        });
    }

    /**
     * Same steps as scanSavedMediaFile, also reading savePath at call time.
     */
    private void scanTempMediaFile() {
        MediaScannerConnection.scanFile(this, new String[]{this.savePath}, new String[]{"video/mp4"}, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                System.out.println("completed");
                Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                mediaScanIntent.setData(uri);
                VideoActivity.this.sendBroadcast(mediaScanIntent);
            }
        });
    }

    /**
     * Does nothing if videoUri is null. Otherwise it pauses playback and opens AttachmentDownload
     * with the video's path, the status save folder as "copypath" and a one-item list holding
     * "NA".
     */
    private void openAttachmentDownload(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("StatusDownloadsVideo", view.getId());
        if (this.videoUri != null) {
            this.videoLayout.pause();
            Intent intent = new Intent(this, AttachmentDownload.class);
            intent.putExtra("className", "VideoActivity");
            intent.putExtra("fileUriImage", this.videoUri.getPath());
            intent.putExtra("copypath", this.statusSavePath);
            ArrayList<String> addItemList = new ArrayList<>();
            addItemList.add("NA");
            intent.putStringArrayListExtra("fileUriImageList", addItemList);
            startActivity(intent);
        }
    }

    /**
     * Pauses when the layout reports playback and starts it otherwise. After a video completes,
     * isPlaying is false, so the call made on the 1001 result starts it again.
     */
    private void togglePlayback(boolean requestAudioFocus) {
        Log.d("VideoActivity", "Test onClickPlay..." + this.videoLayout.isPlaying());
        if (this.videoLayout.isPlaying()) {
            this.videoLayout.pause();
        } else {
            this.videoLayout.start();
        }
    }

    /**
     * If setting the URI throws IOException, the error is logged and the screen stays open without
     * a video.
     */
    private void playVideo(Uri uri) {
        try {
            Log.d("VideoActivity", "Test onUriPlayingMode.." + uri);
            this.videoLayout.setVideoURI(uri);
            this.videoLayout.setShouldAutoplay(true);
        } catch (IOException e) {
            Log.d("VideoActivity", "Hello onCreate catch " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Picks UnSeenMode/Media under the external storage root when isStatus is true and
     * UnSeenMode/Story otherwise, creating UnSeenMode if it is missing; the Media or Story folder
     * itself is not created here. As side effects it sets saveDir and savePath and starts a media
     * scan of that path. The returned path becomes statusSavePath.
     */
    private String prepareStatusDirectory() {
        File imagesDir = new File(Environment.getExternalStorageDirectory(), "/UnSeenMode/");
        if (this.isStatus) {
            if (imagesDir.exists()) {
                File file = new File(imagesDir, "/Media/");
                this.saveDir = file;
                this.savePath = file.getAbsolutePath();
                this.saveDir.getParentFile().mkdirs();
                scanSavedMediaFile();
            } else {
                imagesDir.mkdir();
                File file2 = new File(imagesDir, "/Media/");
                this.saveDir = file2;
                this.savePath = file2.getAbsolutePath();
                System.out.println("my file saved path " + this.savePath);
                scanSavedMediaFile();
            }
        } else if (imagesDir.exists()) {
            File file3 = new File(imagesDir, "/Story/");
            this.saveDir = file3;
            this.savePath = file3.getAbsolutePath();
            this.saveDir.getParentFile().mkdirs();
            scanSavedMediaFile();
        } else {
            imagesDir.mkdir();
            File file4 = new File(imagesDir, "/Story/");
            this.saveDir = file4;
            this.savePath = file4.getAbsolutePath();
            System.out.println("my file saved path " + this.savePath);
            scanSavedMediaFile();
        }
        return this.savePath;
    }

    /**
     * Points at the hidden folder ".WhatsApp story temp M24" inside "Video Downloader" on external
     * storage, creating only "Video Downloader" if it is missing. copyFile creates the hidden
     * folder when the first copy lands in it, and onDestroy deletes it.
     */
    private String prepareTempDirectory() {
        File imagesDir = new File(Environment.getExternalStorageDirectory(), "/Video Downloader/");
        if (imagesDir.exists()) {
            File file = new File(imagesDir, ".WhatsApp story temp M24/");
            this.saveDir = file;
            this.savePath = file.getAbsolutePath();
            this.saveDir.getParentFile().mkdirs();
            scanTempMediaFile();
        } else {
            imagesDir.mkdir();
            File file2 = new File(imagesDir, ".WhatsApp story temp M24/");
            this.saveDir = file2;
            this.savePath = file2.getAbsolutePath();
            System.out.println("my file saved path " + this.savePath);
            scanTempMediaFile();
        }
        return this.savePath;
    }

    /**
     * Opens an ACTION_SEND chooser with the video as EXTRA_STREAM and a text line built from the
     * app's package name. The stream is the original URI, not a copy.
     */
    public static void shareVideo(Activity activity, Uri videoUri) {
        Intent share = new Intent("android.intent.action.SEND");
        share.setType("video/*");
        StringBuilder sb = new StringBuilder();
        sb.append("Download this cool app from https://play.google.com/store/apps/details?id=");
        sb.append(activity.getPackageName());
        share.putExtra("android.intent.extra.TEXT", sb.toString());
        share.setType("video/*");
        share.putExtra("android.intent.extra.STREAM", videoUri);
        activity.startActivity(Intent.createChooser(share, "Share..."));
    }

    /**
     * Sets only video, timedate and isStatus, so onCreate sees boolean_videogallery as false and
     * calling_activity as null.
     */
    public static void launchVideo(Activity activity, String fileUri, String timeDate, boolean isStatus) {
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("video", fileUri);
        intent.putExtra("timedate", timeDate);
        intent.putExtra("isStatus", isStatus);
        activity.startActivity(intent);
    }

    /**
     * Creates the destination's parent folders and records the destination when collectingCopies
     * is true. It then copies src over dst in one channel transfer; FileOutputStream truncates an
     * existing dst, so its old content is replaced.
     */
    public void copyFile(File src, File dst, boolean showSavedMsg) throws IOException {
        if (!dst.getParentFile().exists()) {
            dst.getParentFile().mkdirs();
        }
        System.out.println("MY LOG CHECK 01");
        if (this.collectingCopies) {
            this.copiedPaths.add(dst.getPath());
        }
        if (!dst.exists()) {
            dst.createNewFile();
            System.out.println("MY LOG CHECK 02 ggfahsdgfahj " + dst.getPath());
            // Only a fresh save outside the set-status flow marks the video and the saved notice
            // in preferences; copies made for a status leave these flags unchanged.
            if (!this.collectingCopies) {
                this.preferences.setVideoSaved(true);
                this.preferences.setSavedNotified(true);
            }
        } else {
            System.out.println("MY LOG CHECK override");
            // The "already saved" toast is suppressed when showSavedMsg is true, as the set-status
            // path passes.
            if (!showSavedMsg) {
                Toast.makeText(this, "This video is already saved ", Toast.LENGTH_LONG).show();
            }
        }
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            System.out.println("MY LOG CHECK 03");
            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(dst).getChannel();
            // Transfers inChannel.size() bytes into the output, starting at position 0.
            outChannel.transferFrom(inChannel, 0L, inChannel.size());
        } finally {
            // Both channels are closed whether the transfer succeeds or throws.
            if (inChannel != null) {
                inChannel.close();
                System.out.println("MY LOG CHECK 04");
            }
            if (outChannel != null) {
                System.out.println("MY LOG CHECK 05");
                outChannel.close();
            }
        }
    }

    /**
     * Mirrors src under dst, because each child is copied with dst set to its folder's new path. A
     * file /a/v.mp4 with dst /t becomes /t/v.mp4, and a folder /a holding x.mp4 becomes
     * /t/a/x.mp4. Any exception is printed and swallowed, so the caller carries on with whatever
     * paths were recorded.
     */
    public void copyRecursively(String src, String dst, boolean showSavedMsg) {
        try {
            File srcFile = new File(src);
            File dstFile = new File(dst, srcFile.getName());
            if (srcFile.isDirectory()) {
                String[] files = srcFile.list();
                int filesLength = files.length;
                for (int i = 0; i < filesLength; i++) {
                    String src1 = new File(srcFile, files[i]).getPath();
                    String dst1 = dstFile.getPath();
                    copyRecursively(src1, dst1, showSavedMsg);
                    System.out.println("my video dir if " + src1 + " " + dst1);
                }
                return;
            }
            copyFile(srcFile, dstFile, showSavedMsg);
            System.out.println("my video dir else " + srcFile.getPath() + " " + dstFile.getPath());
        } catch (Exception ex) {
            System.out.println("qsdafqhakj " + ex);
            ex.printStackTrace();
        }
    }

    /**
     * Request code 200 is handled too: onRestart is called on success and onBackPressed on cancel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            onRestart();
        } else if (requestCode == 200 && resultCode == RESULT_CANCELED) {
            onBackPressed();
        } else if (requestCode == 202 && resultCode == RESULT_OK) {
            this.videoFile = new File(this.videoUri.getPath());
            // The MediaStore row is removed before the file itself, and the returned flag is only
            // logged.
            boolean wasDeleted = MediaStoreDeleter.deleteFromMediaStore(getContentResolver(), new File(this.videoUri.getPath()));
            if (this.videoFile != null) {
                System.out.println("delete here on fun " + wasDeleted);
                this.videoFile.delete();
                Toast.makeText(this, getResources().getString(R.string.deleted), Toast.LENGTH_SHORT).show();
                finish();
            }
            // Sets the static MediaFragment.needsReload before the activity closes.
            MediaFragment.needsReload = true;
            finish();
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            // Restarts playback after VideoPlayerComplete returns RESULT_OK.
            togglePlayback(false);
        }
    }

    /**
     * Triggered by the completion listener set in onCreate; the result arrives under request code
     * 1001.
     */
    @Override
    public void onComplete() {
        Intent videoPlayer = new Intent(this, VideoPlayerComplete.class);
        startActivityForResult(videoPlayer, 1001);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        this.videoUri = Uri.parse(intent.getStringExtra("video"));
        this.timeDate = intent.getStringExtra("timedate");
        this.callingActivity = intent.getStringExtra("calling_activity");
        // getBoolean returns false when the extra is absent.
        this.fromGallery = intent.getExtras().getBoolean("boolean_videogallery");
        this.isStatus = intent.getExtras().getBoolean("isStatus", false);
        this.copiedPaths = new ArrayList<>();
        // A "video" extra of "0" finishes the activity.
        if (String.valueOf(this.videoUri).equalsIgnoreCase("0")) {
            finish();
        }
        this.dateText = findViewById(R.id.date);
        this.videoLayout = findViewById(R.id.videoview);
        this.videoLayout.setActivity(this);
        this.videoLayout.setOnCompletionListener(mediaPlayer -> onComplete());
        this.seekBar = findViewById(R.id.vcv_seekbar);
        this.adsBannerLayout = findViewById(R.id.adsbanner);
        this.fullscreenButton = findViewById(R.id.vcv_img_fullscreen);
        this.playButton = findViewById(R.id.vcv_img_play);
        this.totalTimeText = findViewById(R.id.vcv_txt_total);
        this.elapsedTimeText = findViewById(R.id.vcv_txt_elapsed);
        this.shareButton = findViewById(R.id.share_video);
        this.setStatusButton = findViewById(R.id.set_status_video);
        this.savedButton = findViewById(R.id.saved_video);
        this.deleteButton = findViewById(R.id.delete_video);
        this.preferences = new AppPreferences(this);
        this.backButton = findViewById(R.id.back);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoActivity.this.finish();
            }
        });
        // The status folder is prepared before the temp folder, so savePath and saveDir end up
        // pointing at the temp folder while the status path is kept in statusSavePath.
        this.statusSavePath = prepareStatusDirectory();
        this.tempPath = prepareTempDirectory();
        // Gallery launches show save, delete and set-status and leave share as the layout defines
        // it; other launches also show share.
        if (this.fromGallery) {
            this.savedButton.setVisibility(View.VISIBLE);
            this.deleteButton.setVisibility(View.VISIBLE);
            this.setStatusButton.setVisibility(View.VISIBLE);
        } else {
            this.savedButton.setVisibility(View.VISIBLE);
            this.shareButton.setVisibility(View.VISIBLE);
            this.deleteButton.setVisibility(View.VISIBLE);
            this.setStatusButton.setVisibility(View.VISIBLE);
        }
        // The caller name then overrides that choice, compared case-insensitively.
        // DashboardStoriesAdapter hides delete, Download_Status hides save, set-status and share,
        // and any other name shows delete. With no caller name a status video hides delete, so
        // launchVideo with isStatus true shows save, share and set-status only.
        if (this.callingActivity != null) {
            if (this.callingActivity.equalsIgnoreCase("DashboardStoriesAdapter")) {
                this.deleteButton.setVisibility(View.GONE);
                this.shareButton.setVisibility(View.VISIBLE);
                this.setStatusButton.setVisibility(View.VISIBLE);
            } else if (this.callingActivity.equalsIgnoreCase("Download_Status")) {
                this.savedButton.setVisibility(View.GONE);
                this.setStatusButton.setVisibility(View.GONE);
                this.shareButton.setVisibility(View.GONE);
            } else {
                this.deleteButton.setVisibility(View.VISIBLE);
            }
        } else if (this.isStatus) {
            this.deleteButton.setVisibility(View.GONE);
        }
        this.savedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                VideoActivity.this.openAttachmentDownload(v);
            }
        });
        // timedate holds epoch milliseconds as text. It is parsed as a double, and DateFormat
        // formats that Number by its long value. A non-numeric string throws
        // NumberFormatException.
        if (this.timeDate != null) {
            double timeInMillis = Double.parseDouble(this.timeDate);
            this.dateText.setText(dateFormat.format(timeInMillis));
        }
        // Pauses playback and copies the video into the temp folder with showSavedMsg true, so an
        // existing copy is overwritten without the already-saved toast. PostWA_Status then gets
        // the copied paths; for example, /x/y.mp4 is sent as the temp folder path plus /y.mp4.
        this.setStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoActivity.this.videoLayout.pause();
                Bundle bundle = new Bundle();
                bundle.putInt("StatusVideoStorySet", v.getId());
                // The flag must be set before copying so copyFile records the paths handed to
                // PostWA_Status. Paths from an earlier click are dropped first.
                VideoActivity.this.collectingCopies = true;
                VideoActivity.this.copiedPaths.clear();
                VideoActivity.this.copyRecursively(VideoActivity.this.videoUri.getPath(), VideoActivity.this.tempPath, true);
                Intent statusIntent = new Intent(VideoActivity.this, PostWA_Status.class);
                statusIntent.putStringArrayListExtra(PostWA_Status.EXTRA_FILEPATH_VIDEO, VideoActivity.this.copiedPaths);
                VideoActivity.this.startActivity(statusIntent);
            }
        });
        this.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("StatusDeleteVideo", v.getId());
                VideoActivity.this.videoLayout.pause();
                VideoActivity.this.launchDeleteConfirm();
                // The saved flag is cleared as soon as the confirmation screen opens, before its
                // result is known.
                VideoActivity.this.preferences.setVideoSaved(false);
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoActivity.shareVideo(VideoActivity.this, VideoActivity.this.videoUri);
            }
        });
        // Playback starts only after every button is wired.
        playVideo(this.videoUri);
    }

    /**
     * Deleting the temp folder removes every copy passed to PostWA_Status, so those files exist
     * only while this activity lives.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.tempPath != null) {
            deleteRecursive(new File(this.tempPath));
            Log.d("VideoActivity", "Hello onDestroy copy path " + this.copiedPaths.size());
        }
        this.copiedPaths.clear();
        Log.d("VideoActivity", "Hello onDestroy  " + this.copiedPaths.size());
    }

    @Override
    protected void onPause() {
        super.onPause();
        System.out.println("on pause");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        System.out.println("on restart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ends collection so later copies are not recorded. The static finishOnResume flag is
        // cleared before finish() so that it acts once.
        this.collectingCopies = false;
        System.out.println("on resume");
        System.out.println("on resume my uri is here delete " + this.videoUri);
        if (finishOnResume) {
            finishOnResume = false;
            finish();
        }
    }

    /**
     * Binding goes through VideoActivity_ViewBinding, which fills adsbanner.
     */
    @Override
    public void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.videofragment_whatsapp;
    }
}
