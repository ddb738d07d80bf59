/*
 * Callbacks through which a presenter hands loaded chats, or a read failure, to the screen.
 */
package contract;

import java.util.List;

import model.ChatItem;

public interface ChatView {
    /** The stored chats of the pack, newest first (may be empty). */
    void showChats(List<ChatItem> chatItems);

    /** The chats could not be read. */
    void onEmpty();
}
