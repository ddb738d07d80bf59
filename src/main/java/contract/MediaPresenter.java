/*
 * Presenter contract for lists of recovered files, which loads either every file or only one
 * MediaType.
 */
package contract;

import android.content.Context;

public interface MediaPresenter {
    void prepare(Context context, String path);

    void loadAll();

    void loadType(MediaType type);

    void clear();
}
