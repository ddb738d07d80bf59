package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes status images as JPEG files into "Status Saver/StatusImages" on external storage, the
 * folder the Saved tab lists.
 */
public class ImageSaver {
    public static File getSavedImagesDir() {
        return new File(Environment.getExternalStorageDirectory(), "Status Saver/StatusImages");
    }

    /** Saves bitmap under a time-stamped name and returns the file's path. */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        File dir = getSavedImagesDir();
        dir.mkdirs();
        File file = new File(dir, "Status_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }
}
