package app.gallery;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

public class MediaStoreDeleter {
    /**
     * Returns true once a MediaStore row whose DATA equals the file's path is deleted. A media
     * store may throw SecurityException rather than return 0 when no row matches (the host's
     * does); that counts as no row deleted.
     */
    public static boolean deleteFromMediaStore(ContentResolver resolver, File file) {
        try {
            return deleteRow(resolver, file);
        } catch (SecurityException e) {
            return false;
        }
    }

    private static boolean deleteRow(ContentResolver resolver, File file) {
        String canonicalPath;
        try {
            // The canonical form resolves symlinks and "..". On IOException the absolute path is
            // used instead.
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            canonicalPath = file.getAbsolutePath();
        }

        Uri uri = MediaStore.Files.getContentUri("external");

        int result = resolver.delete(uri,
                MediaStore.Files.FileColumns.DATA + "=?",
                new String[] {canonicalPath});
        System.out.println("<<<checking GalleryActivity.deleteFileFromMediaStore() " + result);
        if (result == 0) {
            // Retry with the absolute path when it differs from the canonical one
            final String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                int result2 = resolver.delete(uri,
                        MediaStore.Files.FileColumns.DATA + "=?",
                        new String[] {absolutePath});
                System.out.println("<<<checking GalleryActivity.deleteFileFromMediaStore() " + result2);
                // The retry counts as success only when exactly one row matched.
                if (result2 == 1) {
                    return true;
                }
            }
        } else {
            return true;
        }
        return false;
    }
}
