/*
 * prepare must run before any load, because load reads the folder it sets. loadAll and loadType
 * share load, where a null type means no filter and each file's type comes from MediaType.of
 * applied to its name. The view receives a fresh list on every load.
 */
package presenter;

import android.content.Context;

import com.elvolix.recoverydeletedmessages.recoverysoftware.whatstool.service.MediaDetectorService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import contract.MediaPresenter;
import contract.MediaType;
import contract.MediaView;
import media.MediaFile;

/**
 * Lists the files MediaDetectorService kept in the recovery folder, newest first.
 */
public class MediaPresenterImpl implements MediaPresenter {
    private MediaView view;
    private File folder;

    public MediaPresenterImpl(MediaView view) {
        this.view = view;
    }

    /**
     * Points the presenter at the recovery folder, or at its sub folder named by path.
     */
    @Override
    public void prepare(Context context, String path) {
        folder = new File(MediaDetectorService.getRecoveryDir(context), path);
    }

    @Override
    public void loadAll() {
        load(null);
    }

    @Override
    public void loadType(MediaType type) {
        load(type);
    }

    /**
     * Drops the view, so later loads show nothing.
     */
    @Override
    public void clear() {
        view = null;
    }

    private void load(MediaType type) {
        if (view == null) return;
        ArrayList<MediaFile> items = new ArrayList<>();
        // listFiles gives null for a missing or unreadable folder; the view then still receives an
        // empty list.
        File[] files = folder.listFiles();
        if (files != null) {
            // Comparing b to a sorts by descending modification time: files changed at 2000 and
            // 1000 come out 2000 first.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                // Sub folders are never listed, only regular files.
                if (file.isFile() && (type == null || MediaType.of(file.getName()) == type)) {
                    items.add(new MediaFile(file));
                }
            }
        }
        view.showMedia(items);
    }
}
