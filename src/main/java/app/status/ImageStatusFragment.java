/*
 * Lists the status images of one package from its statuses folder and shows them in a three-column
 * grid, with an empty-state layout when none are found. When StoragePrefs.isAndroid10OrAbove() is
 * false, it reads the folder directly through java.io.File; otherwise it walks a document tree
 * whose URI comes from StoragePrefs. showImages runs from both onCreateView and onResume, so each
 * time the fragment is shown again the list is rebuilt and a new adapter is attached.
 * loadStatusImages fills the static statusImages list, and showImages then hands that list to
 * ImageAdapter.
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

public class ImageStatusFragment extends Fragment {

    /**
     * Static, so every instance shares one list; each load replaces it with a new ArrayList
     * instead of clearing the old one.
     */
    public static ArrayList<MediaItem> statusImages;

    private TextView emptyText;

    private RelativeLayout noDataLayout;

    private String packageName;
    private View rootView;
    private File[] statusFiles;
    /**
     * Holds only the name of the file in the current loop pass and is overwritten on every
     * iteration.
     */
    private String fileName;

    private StoragePrefs storageHelper;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because the tree branch of loadStatusImages needs it, and onCreate runs
        // before onCreateView triggers the first load.
        storageHelper = new StoragePrefs(requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.image_display, container, false);
        this.noDataLayout = this.rootView.findViewById(R.id.nodata);
        this.emptyText = this.rootView.findViewById(com.github.appintro.R.id.text);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // packageName stays null without arguments, and loadStatusImages calls equals on it,
            // so the "PACK" argument must be supplied.
            this.packageName = bundle.getString("PACK");
        }
        showImages();
        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        showImages();
    }

    public  void loadStatusImages() {
        // File branch: the package name "com.whatsapp" picks the first folder, and any other value
        // picks the business folder.
        if (!StoragePrefs.isAndroid10OrAbove()){
            File dir = null;
            if (this.packageName.equals("com.whatsapp")){
                dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses");
            }else {
                dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp Business/Media/.Statuses");
            }
            if (dir.isDirectory() && dir.exists()) {
                statusImages = new ArrayList<>();
                try {
                    this.statusFiles = dir.listFiles();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (statusFiles != null) {
                    int length = this.statusFiles.length;
                    int i = 0;
                    while (i < length) {
                        File temp = this.statusFiles[i];
                        String absolutePath = temp.getAbsolutePath();
                        this.fileName = temp.getName();
                        // The extension test is case-sensitive, so "a.jpg" is added but "a.JPG" is
                        // skipped; other files in the folder, such as videos, are ignored.
                        if (this.fileName.endsWith(".jpg") || this.fileName.endsWith(".jpeg") || this.fileName.endsWith(".png") || this.fileName.endsWith(".gif")) {
                            MediaItem images = new MediaItem();
                            images.setPath(absolutePath);
                            images.setName(this.fileName);
                            images.setSelected(false);
                            statusImages.add(images);
                        }
                        i++;
                    }
                }
            }
        }else {
            // Tree branch: each top-level child whose URI string ends with ".Statuses" is opened,
            // and its files are checked one level deep.
            statusImages = new ArrayList<>();
            DocumentNode[] files;
            if (this.packageName.equals("com.whatsapp")){
                files = DocumentNode.fromTreeUri(requireContext(), Uri.parse(storageHelper.getStatusesFolder())).listFiles();
            }else {
                files = DocumentNode.fromTreeUri(requireContext(), Uri.parse(storageHelper.getBusinessStatusesFolder())).listFiles();
            }
            for (int i = 0; i < files.length; i++) {
                DocumentNode file = files[i];
                if (file.getUri().toString().endsWith(".Statuses")) {
                    for (DocumentNode f : file.listFiles()) {
                        String fName = f.getName();
                        // Only .jpg and .png are taken here, fewer than the four extensions of the
                        // file branch, and the stored path is the document URI string rather than
                        // a file path.
                        if (fName != null && (fName.endsWith(".jpg") || fName.endsWith(".png"))) {
                            MediaItem images = new MediaItem();
                            images.setPath(f.getUri().toString());
                            images.setName(fName);
                            images.setSelected(false);
                            statusImages.add(images);
                        }
                    }
                }
            }

        }

    }

    public void showImages() {
        loadStatusImages();
        RecyclerView imgGridView = rootView.findViewById(R.id.imgGridRecyclerView);
        // The grid gets a new adapter over statusImages on every call, so items from an earlier
        // load are not kept.
        imgGridView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        imgGridView.setHasFixedSize(true);
        ImageAdapter adp = new ImageAdapter(getActivity(), statusImages, 72);
        imgGridView.setAdapter(adp);
        // The empty state follows the count the adapter reports for the list that was just loaded.
        if (adp.getItemCount() > 0) {
            // INVISIBLE hides the no-data layout but keeps its space.
            this.noDataLayout.setVisibility(View.INVISIBLE);
        } else {
            this.noDataLayout.setVisibility(View.VISIBLE);
            this.emptyText.setText("First you have to seen WhatsApp Status images.\nYou have no seen Images yet.");
            this.emptyText.setTextColor(Color.parseColor("#621D7F"));
        }
    }
}
