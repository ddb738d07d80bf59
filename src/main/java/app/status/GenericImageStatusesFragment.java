package app.status;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.R;

import app.util.ImageSaver;
import app.util.StoragePrefs;

import java.io.File;
import java.util.ArrayList;

/**
 * The Saved tab's images: the files ImageSaver wrote, in a three-column grid, or the empty text.
 */
public class GenericImageStatusesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.image_display, container, false);
        RecyclerView grid = rootView.findViewById(R.id.imgGridRecyclerView);
        grid.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        ImageAdapter adapter = new ImageAdapter(getActivity(), listSaved(ImageSaver.getSavedImagesDir(), ".jpg"), 72);
        grid.setAdapter(adapter);
        showEmpty(rootView, adapter.getItemCount(), R.string.no_saved_images);
        return rootView;
    }

    /** The files of dir ending in suffix; paths as file Uris from Android 10 on, as MediaItem says. */
    static ArrayList<MediaItem> listSaved(File dir, String suffix) {
        ArrayList<MediaItem> items = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(suffix)) {
                    MediaItem item = new MediaItem();
                    item.setPath(StoragePrefs.isAndroid10OrAbove() ? Uri.fromFile(file).toString() : file.getAbsolutePath());
                    item.setName(file.getName());
                    item.setSelected(false);
                    items.add(item);
                }
            }
        }
        return items;
    }

    static void showEmpty(View rootView, int count, int textRes) {
        if (count > 0) {
            rootView.findViewById(R.id.nodata).setVisibility(View.INVISIBLE);
        } else {
            ((TextView) rootView.findViewById(R.id.text)).setText(textRes);
        }
    }
}
