/*
 * Lists the given sub folder of STATUS_DIR on the calling thread and calls the listener exactly
 * once with the files, in the order listFiles returns them.
 */
package scanner;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import loader.FileLoadListener;
import loader.StatusFileLoader;
import storage.MediaPaths;

/**
 * Reports the files of the WhatsApp status folder; a missing or unreadable folder reports an
 * empty list.
 */
public class StatusScanner implements StatusFileLoader {
    private final FileLoadListener listener;

    public StatusScanner(FileLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadFiles(Context context, String path) {
        // path is resolved under STATUS_DIR, so it names a sub folder relative to the status
        // directory.
        File[] files = new File(MediaPaths.STATUS_DIR, path).listFiles();
        ArrayList<File> list = new ArrayList<>();
        if (files != null) {
            list.addAll(Arrays.asList(files));
        }
        listener.onFilesLoaded(list);
    }
}
