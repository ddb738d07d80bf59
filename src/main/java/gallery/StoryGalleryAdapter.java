/*
 * Shows a flat list of media files in a RecyclerView, where .mp4 entries get a video thumbnail and
 * a play overlay and all other files are drawn as images. Video thumbnails go through the
 * adapter's own Picasso instance, which carries a VideoThumbnailHandler; images go through the
 * default Picasso singleton with fit and center crop. Tapping a .jpg opens StoryShowCaseActivity
 * with its position and path, and tapping an .mp4 opens VideoActivity with its path and
 * modification time. The list comes from the two-argument constructor or from setFiles, and until
 * one of them supplies it the adapter reports zero items.
 */
package gallery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.activity.StoryShowCaseActivity;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.video.VideoActivity;

import app.gallery.VideoThumbnailHandler;

import java.io.File;
import java.util.List;

public class StoryGalleryAdapter extends RecyclerView.Adapter<StoryGalleryAdapter.StoryViewHolder> {

    /**
     * Needed for the click intents and for the Picasso builder, so it must stay valid for as long
     * as the adapter is bound.
     */
    private Context context;
    private List<File> files;

    private Animation fadeAnimation;

    /**
     * Separate from Picasso.get() because only this instance has videoHandler registered, and only
     * this one is given the video-prefixed strings.
     */
    private Picasso picasso;
    private VideoThumbnailHandler videoHandler;


    /**
     * Caches the two views a row needs so binding does not look them up again on every recycle.
     */
    static class StoryViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private LinearLayout videoLayout;

        StoryViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.galleryImage);
            videoLayout = view.findViewById(R.id.videoplay_bg);
        }

    }


    public StoryGalleryAdapter(Context context) {
        this.context = context;
        fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in_splash);

        videoHandler = new VideoThumbnailHandler();
        picasso = new Picasso.Builder(this.context.getApplicationContext())
                .addRequestHandler(videoHandler)
                .build();
    }

    /**
     * The file and position are captured when the row binds, so a tap opens the item that row
     * showed at that bind.
     */
    private View.OnClickListener createClickListener(File imageBean,int position) {
        return v -> openMedia(imageBean, position, v);
    }

    private void openMedia(File imageBean, int position,View view) {
        // The suffix test is case-sensitive and covers only .jpg and .mp4, so a tap on a file with
        // any other ending starts nothing.
        if (imageBean.getAbsolutePath().endsWith(".jpg")) {
            Intent intent = new Intent(context, StoryShowCaseActivity.class);
            intent.putExtra("position", position);
            // Uri.parse on a plain path gives a URI with no scheme, so the string passed on is the
            // same path text.
            intent.putExtra("imageuri", Uri.parse(imageBean.getAbsolutePath()).toString());
            intent.putExtra("edit_image", Uri.parse(imageBean.getAbsolutePath()).toString());

            context.startActivity(intent);
        } else if(imageBean.getAbsolutePath().endsWith(".mp4")) {

                Intent intent = new Intent(context, VideoActivity.class);
                intent.putExtra("video", Uri.parse(imageBean.getAbsolutePath()).toString());
                // File.lastModified gives milliseconds since the epoch, or 0 if the file cannot be
                // read, and it is sent as text.
                intent.putExtra("timedate", String.valueOf(imageBean.getAbsoluteFile().lastModified()));
                intent.putExtra("calling_activity", "DashboardStoriesAdapter");
                context.startActivity(intent);

        }
    }

    @Override
    public void onBindViewHolder(StoryViewHolder storyHolder, int position) {
        // Uses the name's suffix, so "clip.mp4" takes the video branch and "photo.jpg" or
        // "note.png" take the image branch.
        if (files.get(position).getAbsoluteFile().getName().endsWith(".mp4")) {
            // For "/dir/clip.mp4" the request string is VIDEO_SCHEME, a colon, then
            // "/dir/clip.mp4".
            picasso.load(VideoThumbnailHandler.VIDEO_SCHEME + ":"
                    +files.get(position).getAbsoluteFile().getPath()).into(storyHolder.imageView);
            storyHolder.videoLayout.setVisibility(View.VISIBLE);

        } else {
            // Visibility is set in both branches because holders are recycled, and a holder that
            // last showed a video would otherwise keep its overlay.
            storyHolder.videoLayout.setVisibility(View.GONE);

            Picasso.get().load(new File(files.get(position).getAbsoluteFile().getPath()))
                    .fit()
                    .centerCrop()
                    .into(storyHolder.imageView);
        }

        // A new listener is set on every bind so a recycled row never opens the file it showed
        // before.
        storyHolder.imageView.setOnClickListener(createClickListener(files.get(position),position));

    }

    @Override
    public StoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_both, parent, false);
        return new StoryViewHolder(view);
    }


    /*
     * Replace the data set and refresh RecyclerView content.
    */
    public void setFiles(List<File> files){
        // Keeps the caller's list itself, so later changes to it show up only after another notify
        // call.
        this.files = files;
        notifyDataSetChanged();
    }

    public StoryGalleryAdapter(Context context, List<File> files){
       this(context);

        // The delegated constructor has already run, so only the list is new here, and the lines
        // after it rebuild the animation, handler and Picasso instance.
        this.files = files;
        this.context = context;
        fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in_splash);

        videoHandler = new VideoThumbnailHandler();
        // this(context) already started a Picasso instance; it is shut down before it is replaced.
        picasso.shutdown();
        picasso = new Picasso.Builder(this.context.getApplicationContext())
                .addRequestHandler(videoHandler)
                .build();

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before a list is set.
        return files != null ? files.size() : 0;
    }

}
