package app.status;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import java.io.File;

/**
 * The Saved tab's videos: the status videos VideoActivity saved into UnSeenMode/Media, in a
 * two-column grid, or the empty text.
 */
public class GenericVideoStatusesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_video_display, container, false);
        RecyclerView list = rootView.findViewById(R.id.video_list);
        list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        File dir = new File(Environment.getExternalStorageDirectory(), "UnSeenMode/Media");
        VideoAdapter adapter = new VideoAdapter(getActivity(), GenericImageStatusesFragment.listSaved(dir, ".mp4"));
        list.setAdapter(adapter);
        GenericImageStatusesFragment.showEmpty(rootView, adapter.getItemCount(), R.string.no_saved_videos);
        return rootView;
    }
}
