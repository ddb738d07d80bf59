/*
 * Single-method loader contract whose results come back through a callback instead of a return
 * value.
 */
package loader;

import android.content.Context;

/**
 * Lists the status folder (path is a sub folder of it, "" for the folder itself) and hands the
 * files to its FileLoadListener.
 */
public interface StatusFileLoader {
    void loadFiles(Context context, String path);
}
