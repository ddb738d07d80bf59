/*
 * Runs as a started service that mirrors new WhatsApp media files into a private folder.
 * onStartCommand creates one RecursiveFileObserver for each media folder that exists, and all of
 * them report to onFileEvent. onFileEvent filters the event and copies the file under a unique
 * name into getRecoveryDir. The observers list is the only shared state: it is filled once,
 * prevents a second set of watchers and is emptied in onDestroy.
 */
package com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.FileObserver;
import android.os.IBinder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import fileio.FileCopier;
import storage.MediaPaths;

/**
 * Watches the WhatsApp and WhatsApp Business media folders and keeps a copy of each new file in
 * the app's recovery folder, so a file later deleted in WhatsApp can still be shown.
 */
public class MediaDetectorService extends Service implements RecursiveFileObserver.FileEventListener {
    /**
     * Kept so onDestroy can stop each watcher; while it is empty, no watchers have been started
     * yet.
     */
    private final List<RecursiveFileObserver> observers = new ArrayList<>();

    /**
     * The media folders of WhatsApp and WhatsApp Business, in their old and Android 10+ places.
     */
    public static File[] getMediaDirs() {
        File root = Environment.getExternalStorageDirectory();
        // The first two paths come from MediaPaths and the last two are built under external
        // storage; any of them may be missing, so callers check.
        return new File[]{new File(MediaPaths.WHATSAPP_MEDIA_DIR), new File(MediaPaths.BUSINESS_MEDIA_DIR),
                new File(root, "Android/media/com.whatsapp/WhatsApp/Media"),
                new File(root, "Android/media/com.whatsapp.w4b/WhatsApp Business/Media")};
    }

    public static File getRecoveryDir(Context context) {
        // The folder lies under the app's own external files directory, which the app can write
        // without a storage permission.
        return new File(context.getExternalFilesDir(null), "Recovered");
    }

    /**
     * Starts one watcher per media folder that exists; a second start keeps the running ones.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A folder that is missing at the first start is not watched until the service is
        // destroyed and started again, because the list is never rebuilt while it is non-empty.
        if (observers.isEmpty()) {
            for (File dir : getMediaDirs()) {
                if (dir.isDirectory()) {
                    RecursiveFileObserver observer = new RecursiveFileObserver(dir.getAbsolutePath(),
                            FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO, this);
                    observer.startWatching();
                    observers.add(observer);
                }
            }
        }
        // START_STICKY has the system restart the service after it is killed; the restart may pass
        // a null intent, which is never read here.
        return START_STICKY;
    }

    /**
     * Copies a finished or moved-in file, leaving out hidden ones (.nomedia, .Statuses, ...). A name
     * already kept (WhatsApp and WhatsApp Business number their files alike) gets a free one.
     */
    @Override
    public void onFileEvent(int event, File file) {
        // isFile rejects events for folders and for files already gone; only the direct parent's
        // name is checked, so a file deeper below a dot folder still passes.
        if ((event == FileObserver.CLOSE_WRITE || event == FileObserver.MOVED_TO) && file.isFile()
                && !file.getName().startsWith(".") && !file.getParentFile().getName().startsWith(".")) {
            try {
                File dir = getRecoveryDir(this), copy = new File(dir, file.getName());
                // The loop stops at the first free name: with IMG-1.jpg already kept, the next
                // copy becomes 1_IMG-1.jpg, then 2_IMG-1.jpg.
                for (int i = 1; copy.exists(); i++) {
                    copy = new File(dir, i + "_" + file.getName());
                }
                FileCopier.copyFile(file, copy);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops every watcher so that no file callbacks arrive after the service is gone.
        for (RecursiveFileObserver observer : observers) {
            observer.stopWatching();
        }
        observers.clear();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only ever started, never bound.
        return null;
    }
}
