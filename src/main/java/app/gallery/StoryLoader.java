package app.gallery;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import listener.StoryListListener;
import storage.MediaPaths;

/**
 * Lists the files of the WhatsApp status folder, newest first (hidden files such as .nomedia
 * left out), and hands them to the listener. A missing folder gives an empty list.
 */
public class StoryLoader {

    private final StoryListListener listener;

    public StoryLoader(StoryListListener listener) {
        this.listener = listener;
    }

    public void load() {
        ArrayList<File> stories = new ArrayList<>();
        File[] files = new File(MediaPaths.STATUS_DIR).listFiles();
        if (files != null)
            for (File file : files) {
                if (file.isFile() && !file.getName().startsWith("."))
                    stories.add(file);
            }
        Collections.sort(stories, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        listener.onStoriesLoaded(stories);
    }
}
