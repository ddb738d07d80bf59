/*
 * Data-access contract for stored chats: ChatService loads and saves single chats through it, and
 * other code reads whole packages.
 */
package dao;

import java.util.List;

import model.ChatItem;

/**
 * Reads and writes the chatRooms table. A chat is found by its name and package.
 */
public interface ChatDao {
    /** The chats of one package, newest first. */
    List<ChatItem> getChats(String pack);

    /** The chat of that name and package, or null. */
    ChatItem getChat(String name, String pack);

    /** Inserts the chat, or replaces the row of the same name. */
    void insert(ChatItem chat);

    /**
     * Matches by name only, so a chat of the same name is removed from both packages.
     */
    void delete(String name);
}
