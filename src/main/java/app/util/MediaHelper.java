package app.util;

import android.text.format.DateUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Time formatting and file deletion for the recovered chats and media. */
public class MediaHelper {

    /** "h:mm a" for a time of today, "dd/MM/yy" for an earlier day. */
    public static String formatTime(long time) {
        String pattern = DateUtils.isToday(time) ? "h:mm a" : "dd/MM/yy";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** Deletes a file, or a folder with everything in it. Returns whether it is gone. */
    public static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete() || !file.exists();
    }
}
