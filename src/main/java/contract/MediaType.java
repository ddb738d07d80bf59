/*
 * Sorts a file name into image, video, voice or document by its extension alone, without reading
 * the file.
 */
package contract;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Kinds of recovered files, told apart by file extension. Anything not listed is a document.
 */
public enum MediaType {
    TYPE_IMAGE("jpg", "jpeg", "png", "gif", "webp"),
    TYPE_VIDEO("mp4", "3gp", "mkv", "webm"),
    TYPE_VOICE("opus", "mp3", "m4a", "aac", "amr", "ogg", "wav"),
    TYPE_DOCS;

    private final List<String> extensions;

    MediaType(String... extensions) {
        this.extensions = Arrays.asList(extensions);
    }

    /**
     * Takes the text after the last dot in lower case: "VID.MP4" gives TYPE_VIDEO, while "notes"
     * or "archive." gives an empty extension and ends at TYPE_DOCS. TYPE_DOCS has no extensions,
     * so the loop never matches it.
     */
    public static MediaType of(String fileName) {
        int dot = fileName.lastIndexOf('.');
        String extension = dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (MediaType type : values()) {
            if (type.extensions.contains(extension)) {
                return type;
            }
        }
        return TYPE_DOCS;
    }
}
