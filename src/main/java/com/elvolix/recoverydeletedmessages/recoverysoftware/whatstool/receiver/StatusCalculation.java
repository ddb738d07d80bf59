/*
 * On each alarm broadcast it stores the context and preferences, then runs checkNewImages. That
 * method collects .jpg files in MediaPaths.STATUS_DIR modified within 3 hours, but only while
 * preferences.getCount() is 0. If any are found and notifications are enabled, it decodes the
 * newest recent jpg from findLatestJpg and passes it to NotificationHelper with the count.
 * MediaObserver holds a second path: it queries MediaStore for the newest image and posts its own
 * big-picture notification that opens MediaViewerActivity. Both paths read the context and
 * preferences fields set in onReceive.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;

import androidx.core.app.NotificationCompat;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import app.gallery.AppPreferences;
import app.gallery.NotificationHelper;
import storage.MediaPaths;
import viewer.MediaViewerActivity;
import image.BitmapLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Receiver run by the alarm. On each broadcast it checks MediaPaths.STATUS_DIR for fresh .jpg files and
 * may post a notification.
 */
public class StatusCalculation extends BroadcastReceiver {
    /**
     * Assigned in onReceive and read both by checkNewImages and by MediaObserver.onChange.
     */
    private AppPreferences preferences;

    /**
     * Calendar.HOUR -24 gives exactly 24 hours before now, and the check is strictly after that
     * moment. A file modified 23 hours ago returns true and one modified 25 hours ago returns
     * false. A missing file reports lastModified 0, so it returns false.
     */
    public static boolean isRecent(File file) { // Return true if the file is recent (less than 24 hours)
        // Get the time 24 hours ago
        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        cal.add(Calendar.HOUR, -24);
        Date dayAgo = cal.getTime();

        // Compare the file's last modified time with the time 24 hours ago
        Date lastModified = new Date(file.lastModified());
        return lastModified.after(dayAgo);
    }

    /**
     * Works in two passes: first it keeps recent files ending in exactly ".jpg" or ".JPG" (".Jpg"
     * is skipped), then it picks the greatest lastModified. When listFiles returns null, the list
     * stays empty.
     */
    public static File findLatestJpg() { // Return the latest modified recent jpg file in the folder
        File folder = new File(MediaPaths.STATUS_DIR);
        File[] files = folder.listFiles();
        ArrayList<File> recentFiles = new ArrayList<>();
        if (files != null) {
            for (File file : files) { // Loop through each file in the folder
                if (isRecent(file) && (file.getName().endsWith(".jpg") || file.getName().endsWith(".JPG")) && !recentFiles.contains(file)) { // Check if the file is a recent jpg file and is not already in the list
                    recentFiles.add(file); // Add the file to the list
                }
            }
            System.out.println("my in file size112a " + recentFiles.size());
        }
        long lastModified = Long.MIN_VALUE;
        File latestFile = null;
        // lastModified starts at Long.MIN_VALUE, so the first file always wins. The strict ">"
        // keeps the earlier-listed file when two files share the same timestamp.
        for (File file : recentFiles) { // Loop through each file in the list
            if (file.lastModified() > lastModified) { // Check if the file is more recent than the current latest file
                lastModified = file.lastModified(); // Update the last modified time of the latest file
                System.out.println("my in file size112b " + lastModified);
                latestFile = file; // Update the latest file
            }
        }
        System.out.println("my in file size112c " + latestFile.length());
        return latestFile;
    }

    /**
     * Uses a 3-hour window, narrower than findLatestJpg's 24 hours. Because at least one .jpg must
     * fall within 3 hours before findLatestJpg is called, the newest file it returns is also
     * within 3 hours.
     */
    private void checkNewImages() {
        ArrayList<File> modifiedFiles = new ArrayList<>();
        File directory = new File(MediaPaths.STATUS_DIR);
        File[] files = directory.listFiles();
        if (files != null) {
            System.out.println("1100 logs check service 1");
            for (File file : files) {
                // The suffix test here is lowercase only. The getCount() test is repeated for
                // every file, so any nonzero count collects nothing and posts nothing.
                if (file.exists() && file.getAbsolutePath().endsWith(".jpg") && preferences.getCount() == 0) {
                    // check if the file has been modified in the last 3 hours
                    Calendar calendar = Calendar.getInstance();
                    // Calendar.getInstance() starts at now. At 12:00, a file modified at 09:30 is
                    // collected and one modified at 08:59 is not.
                    calendar.add(Calendar.HOUR, -3);
                    Date lastModified = new Date(file.lastModified());
                    if (lastModified.after(calendar.getTime())) {
                        modifiedFiles.add(file);
                    }
                }
            }
            // The notification's number is the count of files within the 3-hour window, while its
            // picture is the single newest file. For example, four fresh files give a count of 4
            // and one image.
            if (modifiedFiles.size() > 0) {
                System.out.println("0912 logs check service 1 final size " + modifiedFiles.size() + "  " + preferences.isNotificationsEnabled());
                File newFile = findLatestJpg();
                if (preferences.isNotificationsEnabled())
                    NotificationHelper.showNewStatusNotification(context,
                            BitmapFactory.decodeFile(newFile.getAbsolutePath()),
                            newFile.getPath(), modifiedFiles.size());
            }
        }
    }

    /**
     * DATE_ADDED DESC puts the most recently added image first, so only that first row is read.
     * The DATA column gives its path. The method returns null when the store has no rows, and the
     * cursor is closed in both cases.
     */
    private LatestMedia queryLatestImage(Context context) {
        String sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC";

        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, sortOrder);

        LatestMedia latestMedia = null;

        if (cursor.moveToNext()) {
            String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE));

            File file = new File(data);
            latestMedia = new LatestMedia(file, mimeType);
        }

        cursor.close();

        return latestMedia;
    }

    /**
     * Stored so that checkNewImages and MediaObserver can use the receiver's context without a
     * parameter.
     */
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        preferences = new AppPreferences(context);
        // A Handler built with no argument binds to the looper of the thread that calls onReceive.
        Handler handler = new Handler();
        new MediaObserver(handler);
        System.out.println("0912 Settings LocalHost 001 " + preferences.getLocalHostSetting());
        // Runs only after context and preferences are assigned, because checkNewImages reads both.
        checkNewImages();
    }

    private class MediaObserver extends ContentObserver {
        public MediaObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            try {
                // Any exception in this block is caught below and only printed. That includes one
                // caused by a null result from queryLatestImage when the store is empty.
                if (preferences.isNotificationsEnabled()) {
                    LatestMedia latestMedia = queryLatestImage(context);
                    File file = new File(latestMedia.file.getPath());
                    Date date = new Date(file.lastModified());
                    // The match is case-sensitive on the full path. Images elsewhere produce no
                    // notification.
                    if (latestMedia.file.getPath().contains("WhatsApp")) {
                        String name = latestMedia.file.getName();
                        Bitmap fileBitmap = BitmapLoader.getInstance().loadBitmap(latestMedia.file.getPath());
                        // Records the path of the image being shown in the preferences.
                        preferences.setLastPath(latestMedia.file.getPath());
                        Intent resultIntent = new Intent(context, MediaViewerActivity.class);
                        // The viewer gets the image path under "bucketName" and the flag
                        // "noti_boolean" set to true.
                        resultIntent.addCategory(context.getPackageName());
                        resultIntent.putExtra("bucketName", latestMedia.file.getPath());
                        resultIntent.putExtra("noti_boolean", true);
                        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with
                        // request code 0; Android S and up also need FLAG_MUTABLE.
                        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
                        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0,
                                resultIntent, flag);
                        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                        style.bigPicture(fileBitmap);
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                        // Auto-cancel removes the notification once it is tapped.
                        builder.setAutoCancel(true);
                        builder.setContentIntent(resultPendingIntent);
                        builder.setContentTitle(name);
                        builder.setContentText("Touch to view");
                        builder.setStyle(style).build();
                        builder.setSmallIcon(R.drawable.icon);
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        // Uses notification id 0, so each new post from this path replaces the
                        // previous one instead of stacking.
                        notificationManager.notify(0, builder.build());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pairs a file with the MIME type read from the same MediaStore row.
     */
    private class LatestMedia {
        private final File file;
        private final String mimeType;

        LatestMedia(File file, String mimeType) {
            this.file = file;
            this.mimeType = mimeType;
        }
    }
}
