/*
 * Holds one gallery entry, either a media-store image row or a file found on disk. It stores the
 * entry's path, date text, display data, an optional File and a selection flag, and it can be
 * passed between Android components as a Parcelable. Loaders fill it through the setters.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order.
 */
package app.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class MediaItem implements Parcelable {
    private String fallback = "NA";

    private int index;
    private String mediaId;
    private String displayName;
    private String path;
    private String dateTaken;
    private String caption;

    private String tag;
    private String label;

    /**
     * Not written to the parcel, so an unparceled item has a null File even if the sender had one.
     */
    private File file;
    /**
     * Not parcelled either, so selection state resets to false when the item crosses a parcel.
     */
    private boolean selected;

    public boolean getSelected()
    {
        return selected;
    }

    public String getDateTaken(){
        return dateTaken;
    }

    public String getPath(){
        return path;
    }

    public File getFile(){
        return file;
    }
    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public MediaItem() {
    }

    public void setDateTaken(String dateTaken) {
        this.dateTaken = dateTaken;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format. The Parcel constructor reads index, mediaId,
        // displayName, path, tag, label and dateTaken in exactly this sequence, so adding or
        // moving a field means changing both places together.
        dest.writeInt(index);
        dest.writeString(mediaId);
        dest.writeString(displayName);
        dest.writeString(path);
        dest.writeString(tag);
        dest.writeString(label);
        dest.writeString(dateTaken);
    }

    /**
     * Rebuilds an item from writeToParcel's output. Caption, file and selected are not in the
     * parcel and stay at their Java defaults.
     */
    public MediaItem(Parcel pc) {
        index = pc.readInt();
        mediaId = pc.readString();
        displayName = pc.readString();
        path = pc.readString();
        tag = pc.readString();
        label = pc.readString();
        dateTaken = pc.readString();
    }
}
