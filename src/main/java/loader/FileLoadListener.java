/*
 * Single-method callback interface for a file listing, which a lambda can implement.
 */
package loader;

import java.io.File;
import java.util.ArrayList;

/**
 * Receives the files a StatusFileLoader found.
 */
public interface FileLoadListener {
    void onFilesLoaded(ArrayList<File> files);
}
