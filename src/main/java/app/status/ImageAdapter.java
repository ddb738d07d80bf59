package app.status;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;
import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.statusSaver.ImageViewer;

import java.util.ArrayList;

/**
 * Grid of status images, each tile tileHeightDp dp tall. A tapped tile opens ImageViewer at its position
 * over statusItems, the list shown last.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    public static ArrayList<MediaItem> statusItems;
    private final Activity activity;
    private final ArrayList<MediaItem> items;
    private final int tileHeightDp;

    public ImageAdapter(Activity activity, ArrayList<MediaItem> items, int tileHeightDp) {
        this.activity = activity;
        this.items = items;
        this.tileHeightDp = tileHeightDp;
        statusItems = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.gallery_both, parent, false);
        view.getLayoutParams().height = (int) (tileHeightDp * activity.getResources().getDisplayMetrics().density);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(activity).load(items.get(position).getPath()).centerCrop().into(holder.image);
        holder.image.setOnClickListener(v -> {
            statusItems = items;
            activity.startActivity(new Intent(activity, ImageViewer.class).putExtra("Position", position));
        });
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
            view.findViewById(R.id.videoplay_bg).setVisibility(View.GONE);
        }
    }
}
