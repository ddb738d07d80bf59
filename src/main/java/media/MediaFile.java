/*
 * Captures the file's name and absolute path once, at construction, so a later rename or move on
 * disk does not change what it reports.
 */
package media;

import java.io.File;
import java.io.Serializable;

/**
 * One recovered file. Serializable, so a list of them can travel in an Intent.
 */
public class MediaFile implements Serializable {
    private final String name;
    private final String path;

    public MediaFile(File file) {
        this.name = file.getName();
        this.path = file.getAbsolutePath();
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
