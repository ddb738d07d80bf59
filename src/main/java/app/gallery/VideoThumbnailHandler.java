/*
 * Picasso request handler that accepts only URIs with the "video" scheme. It returns a
 * full-screen-size frame thumbnail taken from the video file named by the URI path.
 */
package app.gallery;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

public class VideoThumbnailHandler extends RequestHandler {

    public static String VIDEO_SCHEME = "video";

    @Override
    public boolean canHandleRequest(Request request) {
        String scheme = request.uri.getScheme();
        return VIDEO_SCHEME.equals(scheme);
    }

    @Override
    public RequestHandler.Result load(Request request, int networkPolicy) throws IOException {
        Bitmap thumbnailBitmap = ThumbnailUtils.createVideoThumbnail(request.uri.getPath(),
                MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
        // The result is marked as loaded from disk, because the frame comes from a local file.
        return new RequestHandler.Result(thumbnailBitmap, Picasso.LoadedFrom.DISK);
    }
}
