/*
 * Presenter contract for a chat list screen: it loads the stored chats of one package in the
 * background and delivers them to a ChatView.
 */
package contract;

import android.content.Context;

public interface ChatPresenter {
    void start();

    /** Reads the chats of the pack off the main thread and hands them to ChatView.showChats. */
    void loadChats(Context context, String pack);

    /** loadChats again with the last context. */
    void refresh(String pack);

    /** Drops loads still running. */
    void clear();
}
