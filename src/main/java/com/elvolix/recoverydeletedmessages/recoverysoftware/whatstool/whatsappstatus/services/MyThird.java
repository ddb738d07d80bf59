/*
 * Runs as a foreground service that watches the device's image store and posts notifications about
 * new status images. onStartCommand registers a MediaObserver on MediaStore images. On each change
 * the observer reads the newest image row and, if its path contains "WhatsApp", posts a
 * big-picture notification that opens MediaViewerActivity with that path. When the preferences
 * mode is 2, a StatusCheckTask also runs every 12 hours: it counts the .jpg files under
 * MediaPaths.STATUS_DIR modified in the last 12 hours and passes the newest one to
 * NotificationHelper. Each start request replaces the observer and the periodic timer, and
 * onDestroy cancels the timers and unregisters the observer.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.app.NotificationCompat;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import storage.MediaPaths;

import app.gallery.AppPreferences;
import app.gallery.NotificationHelper;
import viewer.MediaViewerActivity;
import image.BitmapLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class MyThird extends Service {
    /**
     * Static, so one Timer object is shared by every instance of the service; onDestroy cancels
     * it.
     */
    private static Timer timer = new Timer();
    private Handler handler;
    private MediaObserver mediaObserver;
    private AppPreferences settings;
    /**
     * Holds the 12-hour StatusCheckTask schedule. It is null until the first start request,
     * replaced on each onStartCommand and cancelled in onDestroy.
     */
    private Timer periodicTimer;
    private int notificationId = 1; // ID of the foreground notification

    // Method to check if a file was modified within the last day
    public static boolean isWithinLastDay(File file) {
        // The cutoff is now minus 24 hours, and the test is strictly after it: a file modified 23
        // hours ago passes, while one modified exactly 24 hours ago does not. For a missing file
        // lastModified() returns 0, which lies before the cutoff, so the result is false.
        Date currentDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        calendar.add(Calendar.HOUR, -24);
        Date twentyFourHoursAgo = calendar.getTime(); // Get the date 24 hours ago
        Date fileModifiedDate = new Date(file.lastModified()); // Get the last modified date of the file

        // Check if the file was modified within the last day
        if (fileModifiedDate.after(twentyFourHoursAgo)) {
            return true;
        }
        return false;
    }

    /**
     * Scans MediaPaths.STATUS_DIR, keeps .jpg or .JPG files modified in the last 24 hours, then
     * returns the one with the greatest lastModified time. The printed lines report the candidate
     * count, each new maximum and the winner's size.
     */
    public static File findLatestWhatsAppImage(String whatsAppDirectory) {
        File[] files = new File(MediaPaths.STATUS_DIR).listFiles();
        ArrayList<File> list = new ArrayList();

        if (files != null) {
            for (File file : files) {
                // The suffix test accepts exactly these two spellings, so a name ending in ".Jpg"
                // is skipped.
                if (isWithinLastDay(file) && (file.getName().endsWith(".jpg") || file.getName().endsWith(".JPG"))) {
                    // Skips a File equal to one already collected; File equality compares paths.
                    if (!list.contains(file)) {
                        list.add(file);
                    }
                }
            }
            System.out.println("my in file size112a " + list.size());
        }

        File latestImage = null;
        // Starting from the smallest long guarantees that the first candidate becomes the current
        // latest.
        long lastModifiedTime = Long.MIN_VALUE;

        for (File file : list) {
            // The strict comparison keeps the earlier file on a tie: with two files both at 1000
            // ms, the first one in listing order is returned.
            if (file.lastModified() > lastModifiedTime) {
                lastModifiedTime = file.lastModified();
                System.out.println("my in file size112b " + lastModifiedTime);
                latestImage = file;
            }
        }
        System.out.println("my in file size112c " + latestImage.length());
        return latestImage;
    }

    /**
     * Sorting by date_added descending makes the first row the most recently added image, and its
     * _data path and mime_type are wrapped in a LatestMedia. getColumnIndexOrThrow throws
     * IllegalArgumentException if either column is absent. An empty result yields null.
     */
    private LatestMedia queryLatestMedia(Context context, Uri contentUri) {
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, "date_added DESC");
        LatestMedia latestMedia;
        if (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            String mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
            latestMedia = new LatestMedia(new File(path), mimeType);
        } else {
            latestMedia = null;
        }
        cursor.close();
        return latestMedia;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The service is promoted to the foreground with id notificationId (1) as soon as it is
        // created, on the channel the status notifications use.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The block runs only from API 26 up, so on older versions the service is not moved to
            // the foreground here.
            NotificationHelper.createStatusChannel(this);
            // The channel id given to the builder is read from the fcm_defaultSenderId string
            // resource.
            Notification notification = new NotificationCompat.Builder(this, getString(R.string.fcm_defaultSenderId)).setSmallIcon(R.drawable.icon).build();
            super.startForeground(notificationId, notification);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            System.out.println("my timer is here " + timer);
        }
        // Timer.cancel has no effect on a second call, so repeated destruction of service
        // instances does not throw here.
        timer.cancel();
        // Null when the service is destroyed before any onStartCommand ran.
        if (periodicTimer != null) {
            periodicTimer.cancel();
        }
        // Null if no start request ever registered an observer.
        if (mediaObserver != null) {
            getContentResolver().unregisterContentObserver(mediaObserver);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start request, so each call builds new preferences, a new handler, a new
        // observer and a new periodicTimer, replacing the ones an earlier request started.
        settings = new AppPreferences(getApplicationContext());
        // A Handler built without a Looper binds to the current thread's looper. onStartCommand
        // runs on the main thread, so MediaObserver.onChange is delivered there.
        handler = new Handler();
        // Unregistering the previous observer keeps one registration alive across repeated start
        // requests, so a single change does not fire several notifications.
        if (mediaObserver != null) {
            getContentResolver().unregisterContentObserver(mediaObserver);
        }
        mediaObserver = new MediaObserver(handler);
        // notifyForDescendants is true, so changes to individual image rows below the collection
        // URI also reach the observer.
        getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mediaObserver);
        System.out.println("LocalHost 001 " + settings.getLocalHostSetting());

        // Cancelling the earlier timer before creating a new one keeps at most one schedule. If
        // the mode is no longer 2, no schedule remains.
        if (periodicTimer != null) {
            periodicTimer.cancel();
        }
        periodicTimer = new Timer();
        // Only mode 2 gets a schedule; otherwise the fresh periodicTimer stays idle.
        if (settings.getMode() == 2) {
            // 12 * 60 * 60 * 1000 = 43,200,000 ms is both the initial delay and the period, so the
            // first check runs 12 hours after the start request, not immediately.
            periodicTimer.scheduleAtFixedRate(new StatusCheckTask(), 12 * 60 * 60 * 1000,
                    12 * 60 * 60 * 1000);
        }
        // START_STICKY asks the system to recreate the service after it is killed. The intent
        // argument is not read here, so the null intent of such a restart takes the same path.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Reacts to image store changes by notifying about the newest image by date_added, which is
     * not necessarily the row that changed.
     */
    private class MediaObserver extends ContentObserver {

        public MediaObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Any exception in the body, including one caused by an empty query result, is caught
            // and discarded, so that change produces no notification.
            try {
                // The preference is read on every change, so turning notifications off takes
                // effect without restarting the service.
                if (settings.isNotificationsEnabled()) {
                    LatestMedia latestMedia = queryLatestMedia(getApplicationContext(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    File file = new File(latestMedia.file.getPath());
                    Date lastModDate = new Date(file.lastModified());
                    // This is a case-sensitive substring test on the full path, so any image whose
                    // path contains "WhatsApp" anywhere qualifies.
                    if (latestMedia.file.getPath().contains("WhatsApp")) {
                        String title = latestMedia.file.getName();
                        String caption = "Touch to view";
                        Bitmap bitmap = BitmapLoader.getInstance().loadBitmap(latestMedia.file.getPath());
                        // Records this path in preferences as the last notified image.
                        settings.setLastPath(latestMedia.file.getPath());
                        Intent intentOnclick = new Intent(getApplicationContext(), MediaViewerActivity.class);
                        intentOnclick.addCategory(getPackageName());
                        // A tap hands the image path to MediaViewerActivity under "bucketName",
                        // with noti_boolean set to true.
                        intentOnclick.putExtra("bucketName", latestMedia.file.getPath());
                        intentOnclick.putExtra("noti_boolean", true);
                        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
                        // From API 31 a PendingIntent must declare its mutability, so FLAG_MUTABLE
                        // is combined with FLAG_UPDATE_CURRENT.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            flags |= PendingIntent.FLAG_MUTABLE;
                        }
                        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
                        // replaces its extras, so the intent carries the most recent path.
                        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intentOnclick, flags);
                        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                        bigPictureStyle.bigPicture(bitmap);
                        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext());
                        mBuilder.setAutoCancel(true);
                        mBuilder.setContentIntent(pendingIntent);
                        mBuilder.setContentTitle(title);
                        mBuilder.setContentText(caption);
                        mBuilder.setStyle(bigPictureStyle).build();
                        mBuilder.setSmallIcon(R.drawable.icon);
                        NotificationManager mNotificationManager =
                                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        // Notification id 0 differs from the foreground id 1. Reusing 0 makes each
                        // new image replace the previous notification instead of stacking.
                        mNotificationManager.notify(0, mBuilder.build());
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Pairs the file path and MIME type read from one MediaStore row.
     */
    private class LatestMedia {
        private File file;
        private String mimeType;

        public LatestMedia(File file, String mimeType) {
            this.file = file;
            this.mimeType = mimeType;
        }
    }

    /**
     * Fired by periodicTimer on the Timer's own background thread, every 12 hours while mode is 2.
     */
    private class StatusCheckTask extends TimerTask {
        @Override
        public void run() {
            // Run the logic in the main thread
            Handler handler = new Handler(Looper.getMainLooper());
            // Posting to the main looper's queue makes the directory scan and the notification run
            // on the main thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ArrayList<File> recentJpgFiles = new ArrayList<>();
                    // listFiles() returns null when the directory is missing or unreadable, and
                    // the task then ends without notifying.
                    File[] listStatus = new File(MediaPaths.STATUS_DIR).listFiles();
                    if (listStatus != null) {
                        System.out.println("1100 logs check service 3");
                    }
                    if (listStatus == null) {
                        return;
                    }
                    for (File file : listStatus) {
                        // Only lowercase ".jpg" names count here. The mode is re-read for each
                        // file, so switching away from mode 2 yields an empty list and no
                        // notification.
                        if (file.exists() && file.getAbsolutePath().endsWith(".jpg") && settings.getMode() == 2) {
                            Calendar calendar = Calendar.getInstance();
                            // The cutoff is recomputed per file from the current time: a file
                            // modified 11 hours ago is counted, one modified 13 hours ago is not.
                            calendar.add(Calendar.HOUR, -12);
                            Date twelveHoursAgo = calendar.getTime(); // Get the date 12 hours ago
                            Date fileModifiedDate = new Date(file.lastModified()); // Get the last modified date of the file
                            // Add files that are within the last twelve hours to the recentJpgFiles list
                            if (fileModifiedDate.after(twelveHoursAgo)) {
                                recentJpgFiles.add(file);
                            }
                        }
                    }
                    // Check if there are new files in the last twelve hours
                    if (recentJpgFiles.size() > 0) {
                        // The number of recent files is passed to showNewStatusNotification as the
                        // count, while the picture is the single newest file found in the 24-hour
                        // window.
                        System.out.println("1100 logs check service 3 final size " + recentJpgFiles.size());
                        File latestWhatsAppImage;
                        // Every file in recentJpgFiles was modified within the last 12 hours and
                        // ends in ".jpg". Each one therefore also passes the 24-hour filter in
                        // findLatestWhatsAppImage, so at least one image is found.
                        latestWhatsAppImage = findLatestWhatsAppImage(MediaPaths.STATUS_DIR);
                        if (settings.isNotificationsEnabled()) {
                            // BitmapFactory.decodeFile returns null if the file cannot be decoded,
                            // and that null is passed on as the bitmap.
                            NotificationHelper.showNewStatusNotification(getApplicationContext(), BitmapFactory.decodeFile(latestWhatsAppImage.getAbsolutePath()), latestWhatsAppImage.getPath(), recentJpgFiles.size());
                        }
                    }
                }
            });
        }
    }
}
