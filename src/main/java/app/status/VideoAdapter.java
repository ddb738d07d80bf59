package app.status;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.whatsappstatus.video.VideoActivity;

import java.util.ArrayList;

/**
 * Grid of status videos with a play mark. A tapped tile plays the video in VideoActivity as a
 * status.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    private final Activity activity;
    private final ArrayList<MediaItem> items;

    public VideoAdapter(Activity activity, ArrayList<MediaItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.gallery_both, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String path = items.get(position).getPath();
        Glide.with(activity).load(path).centerCrop().into(holder.image);
        holder.image.setOnClickListener(v -> VideoActivity.launchVideo(activity, path, null, true));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.galleryImage);
        }
    }
}
