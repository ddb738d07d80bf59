/*
 * Splits the file name off a path string.
 */
package fileio;

public class FileNameUtils {

    /**
     * The last segment of a path, for example "a.jpg" for "/x/y/a.jpg".
     */
    public static String getName(String path) {
        // With no slash, lastIndexOf gives -1 and the whole string comes back; a trailing slash
        // gives "".
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
