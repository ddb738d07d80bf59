/*
 * Screen side of the media contract, which receives the media files to display.
 */
package contract;

import java.util.List;

import media.MediaFile;

public interface MediaView {
    void showMedia(List<MediaFile> items);
}
