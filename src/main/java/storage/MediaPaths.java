/*
 * Builds the folder paths as string constants once, when the class loads, from the external
 * storage root as it reads at that time.
 */
package storage;

import android.os.Environment;

/** Folders of WhatsApp on external storage. */
public class MediaPaths {

    private static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();

    /** The WhatsApp Media folder and the WhatsApp Business one. */
    public static final String WHATSAPP_MEDIA_DIR = ROOT + "/WhatsApp/Media";
    public static final String BUSINESS_MEDIA_DIR = ROOT + "/WhatsApp Business/Media";

    /** The WhatsApp status folder. */
    public static final String STATUS_DIR = WHATSAPP_MEDIA_DIR + "/.Statuses";
}
