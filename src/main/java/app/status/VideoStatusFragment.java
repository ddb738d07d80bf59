/*
 * Lists the .mp4 status videos of one package and shows them in a two-column grid, with an
 * empty-state layout when none are found. The package name from the "PACK" argument picks between
 * two statuses folders. StoragePrefs.isAndroid10OrAbove() decides whether those folders are read
 * as plain files or through a document tree URI kept by StoragePrefs. showVideos runs from
 * onCreateView and again on every onResume, so loadVideos rebuilds the videos list and a new
 * VideoAdapter replaces the old one each time.
 */
package app.status;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import app.documents.DocumentNode;
import app.util.StoragePrefs;

import java.io.File;
import java.util.ArrayList;

public class VideoStatusFragment extends Fragment {

    private TextView emptyText;
    private RecyclerView videoList;

    private RelativeLayout noDataLayout;

    private String packageName;

    private View rootView;

    /**
     * Rebuilt by every loadVideos call and handed to the adapter in showVideos; its items carry a
     * path but no name.
     */
    private ArrayList<MediaItem> videos;

    private StoragePrefs storageHelper;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed before the first showVideos call in onCreateView, since the tree branch reads
        // folder URIs from it.
        storageHelper = new StoragePrefs(requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.activity_video_display, container, false);
        this.videoList = this.rootView.findViewById(R.id.video_list);
        this.noDataLayout = this.rootView.findViewById(R.id.nodata);
        this.emptyText = this.rootView.findViewById(com.github.appintro.R.id.text);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments packageName stays null, and loadVideos calls equals on it, so the
            // argument must be supplied.
            this.packageName = bundle.getString("PACK");
        }
        showVideos();
        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        showVideos();
    }

    private void loadVideos() {
        if (!StoragePrefs.isAndroid10OrAbove()) {
            File dir = null;
            if (this.packageName.equals("com.whatsapp")){
                dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/WhatsApp/Media/.Statuses");
            }else {
                dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/WhatsApp Business/Media/.Statuses");
            }
            // Assigned before the folder check, so a missing folder leaves an empty list and the
            // grid shows the empty state.
            this.videos = new ArrayList<>();
            if (dir.isDirectory() && dir.exists()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    int length = files.length;
                    int i = 0;
                    while (i < length) {
                        String temp = files[i].getAbsolutePath();
                        // Matches ".mp4" anywhere in the absolute path, not only at the end, so a
                        // name like "clip.mp4.tmp" is also taken; the tree branch below checks the
                        // end of the name instead.
                        if (temp.contains(".mp4")) {
                            MediaItem videoItem = new MediaItem();
                            videoItem.setPath(temp);
                            videoItem.setSelected(false);
                            this.videos.add(videoItem);
                        }
                        i++;
                    }
                }
            }
        }else {
            this.videos = new ArrayList<>();
            DocumentNode[] files;
            if (this.packageName.equals("com.whatsapp")){
                files = DocumentNode.fromTreeUri(requireContext(), Uri.parse(storageHelper.getStatusesFolder())).listFiles();
            }else {
                files = DocumentNode.fromTreeUri(requireContext(), Uri.parse(storageHelper.getBusinessStatusesFolder())).listFiles();
            }
            for (int i = 0; i < files.length; i++) {
                DocumentNode file = files[i];
                // Only top-level children whose URI string ends with ".Statuses" are searched, one
                // level deep, and the stored path is the document URI string.
                if (file.getUri().toString().endsWith(".Statuses")) {
                    for (DocumentNode f : file.listFiles()) {
                        String fName = f.getName();
                        if (fName != null && fName.endsWith(".mp4")) {
                            MediaItem videoItem = new MediaItem();
                            videoItem.setPath(f.getUri().toString());
                            videoItem.setSelected(false);
                            this.videos.add(videoItem);
                        }
                    }
                }
            }
        }
    }

    private void showVideos() {
        loadVideos();
        // Looks the list up again instead of reusing the reference set in onCreateView.
        this.videoList = rootView.findViewById(R.id.video_list);
        this.videoList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        this.videoList.setHasFixedSize(true);
        VideoAdapter adp = new VideoAdapter(getActivity(), this.videos);
        this.videoList.setAdapter(adp);
        if (adp.getItemCount() > 0) {
            // The early return skips setting the empty-state text.
            this.noDataLayout.setVisibility(View.INVISIBLE);
            return;
        }
        this.noDataLayout.setVisibility(View.VISIBLE);
        this.emptyText.setText("First you seen WhatsApp Status video.\n You have not seen video yet.");
        this.emptyText.setTextColor(Color.parseColor("#621D7F"));
    }
}
