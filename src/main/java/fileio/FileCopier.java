/*
 * Byte-for-byte file copy that MediaDetectorService uses to fill the recovery folder.
 */
package fileio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCopier {

    /**
     * Writes the bytes of source into destination, replacing it, and creates its missing folders.
     */
    public static void copyFile(File source, File destination) throws IOException {
        File parent = destination.getParentFile();
        if (parent != null) {
            // The result of mkdirs is not checked; if the folder is still missing, opening the
            // output throws FileNotFoundException, which is an IOException.
            parent.mkdirs();
        }
        // Both streams are closed even when a read or write throws, and an existing destination is
        // truncated first.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
            // Copies in 8 KB chunks and writes only the bytes read, so a short final read is not
            // padded.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
