/*
 * Keeps one shared instance and decodes a file path straight into a full-size Bitmap.
 */
package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes an image file into a Bitmap for the notification's big picture. Returns null when the
 * file cannot be decoded.
 */
public class BitmapLoader {

    private static BitmapLoader instance;

    /**
     * synchronized, so two threads calling first at the same time get the same instance.
     */
    public static synchronized BitmapLoader getInstance() {
        if (instance == null) {
            instance = new BitmapLoader();
        }
        return instance;
    }

    public Bitmap loadBitmap(String path) {
        // No downsampling is done, so the whole image is decoded at full size.
        return BitmapFactory.decodeFile(path);
    }
}
