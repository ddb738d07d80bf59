/*
 * Single-method callback interface, so a lambda can implement it.
 */
package listener;

import java.io.File;
import java.util.ArrayList;

/** Receives the status files a StoryLoader listed. */
public interface StoryListListener {
    void onStoriesLoaded(ArrayList<File> stories);
}
