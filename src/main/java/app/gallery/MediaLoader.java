/*
 * Builds lists of MediaItem entries newest first, from one of two sources. The first is a
 * MediaStore query over external images whose bucket display name matches an album. The second is
 * a scan of one directory's immediate files by extension, which uses each file's last-modified
 * time as its date. All methods are static and independent; they share only the column arrays.
 */
package app.gallery;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MediaLoader {
    /**
     * Both arrays hold the same seven columns. queryImagesByBucket reads cursor columns 0 to 3 by
     * position, so _ID, DISPLAY_NAME, DATA and DATE_TAKEN must stay first and in this order.
     */
    public static String[] MEDIA_COLUMNS, MEDIA_PROJECTION;

    static {
        MEDIA_COLUMNS = new String[] {
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DATE_TAKEN,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.BUCKET_ID,
                MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME
        };
    }
    static {
        MEDIA_PROJECTION = new String[] {
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DATE_TAKEN,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.BUCKET_ID,
                MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME
        };
    }

    /**
     * Returns images whose bucket display name equals albumName exactly, sorted by DATE_TAKEN
     * descending. Any exception is printed and swallowed. The caller then gets the items collected
     * so far, possibly an empty list, never null.
     */
    public static java.util.List<MediaItem> queryImagesByBucket(Context context, String albumName) {
        Cursor cursor = null;

        List<MediaItem> mediaItems = new ArrayList<>();
        try {
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MEDIA_PROJECTION, MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME + "=?",
                    new String[] {albumName}, MediaStore.Files.FileColumns.DATE_TAKEN + " DESC");
            if (cursor != null) {
                // The loop runs a fixed getCount times rather than testing moveToNext. With zero
                // rows, nothing is read even though moveToFirst fails.
                final int count = cursor.getCount();
                cursor.moveToFirst();
                for (int i = 0; i < count; i++) {
                    MediaItem mediaItem = new MediaItem();
                    // The index is the position in the sorted result, so the newest image gets 0.
                    mediaItem.setIndex(i);
                    mediaItem.setMediaId(cursor.getString(0));
                    mediaItem.setDisplayName(cursor.getString(1));
                    mediaItem.setPath(cursor.getString(2));
                    mediaItem.setDateTaken(cursor.getString(3));
                    mediaItem.setCaption("");
                    mediaItems.add(mediaItem);
                    cursor.moveToNext();
                }
            }
        }
        catch (Exception e){
            System.out.println("exception is pick data "+e.getMessage());

            e.printStackTrace();
        }
        finally {
            // Runs on both the normal and the exception path, so the cursor is always released.
            if (cursor != null) {
                cursor.close();
            }
        }
        return mediaItems;
    }

    /**
     * Scans only the files directly inside path, keeping names ending in .mp4, .jpg or .gif. The
     * match is case-sensitive, so "a.JPG" is skipped. If path is not a readable directory,
     * listFiles yields null and the list comes back empty.
     */
    public static List<MediaItem> listMediaFiles(Context context, String path) {
        java.util.List<MediaItem> mediaItems = new ArrayList<MediaItem>();
        File f = new File(path);
        File[] files = f.listFiles();

        if (files != null)
            for (File file : files) {
                if(file.getName().endsWith(".mp4") || file.getName().endsWith(".jpg") || file.getName().endsWith(".gif")) {
                    MediaItem item = new MediaItem();
                    item.setPath(file.getAbsolutePath());
                    item.setFile(file.getAbsoluteFile());
                    // The date is the last-modified time in epoch milliseconds, written as a
                    // decimal string, for example "1700000000000".
                    item.setDateTaken(Long.toString(file.lastModified()));
                    if (!mediaItems.contains(file)) {
                        mediaItems.add(item);
                    }
                }
            }

        // Sorts the date strings lexicographically in ascending order. This matches numeric order
        // when all timestamps have the same number of digits.
        Collections.sort(mediaItems, new Comparator<MediaItem>() {
            @Override
            public int compare(MediaItem o1, MediaItem o2) {
                return o1.getDateTaken().compareTo(o2.getDateTaken());
            }
        });
        // Reversing the ascending sort leaves the newest file first.
        Collections.reverse(mediaItems);
        return mediaItems;
    }

    /**
     * Same scan as listMediaFiles but keeps only .mp4 names, and it does not set the File on each
     * item.
     */
    public static List<MediaItem> listVideoFiles(Context context, String path) {
        java.util.List<MediaItem> mediaItems = new ArrayList<MediaItem>();
        File f = new File(path);
        File[] files = f.listFiles();
        if (files != null)
            for (File file : files) {
                if (file.getName().endsWith(".mp4")) {
                    MediaItem item = new MediaItem();
                    item.setPath(file.getAbsolutePath());
                    item.setDateTaken(Long.toString(file.lastModified()));
                    if(!mediaItems.contains(file))
                    {
                        mediaItems.add(item);
                    }
                }
            }
        Collections.sort(mediaItems, new Comparator<MediaItem>() {
            @Override
            public int compare(MediaItem o1, MediaItem o2) {
                // Swapping the operands sorts descending directly, newest first, with no separate
                // reverse step.
                return o2.getDateTaken().compareTo(o1.getDateTaken());
            }
        });

        return mediaItems;
    }
}
