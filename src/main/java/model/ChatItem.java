/*
 * Holds one chat row, with its messages kept as a JSON string that a shared Gson turns into a list
 * of Conversation and back. The one name field serves as both chat id and user name, so renaming a
 * chat changes which row it is. Edits to a list read with getConversations do not reach allChats
 * until that list is written back through setConversations, so a caller reads, changes, then
 * stores.
 */
package model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * One row of chatRooms: a chat (sender or group title) of one WhatsApp package. The chat's name is
 * its id. allChats holds every message of the chat as a JSON list of Conversation.
 */
public class ChatItem {
    private static final Gson GSON = new Gson();
    /**
     * The TypeToken keeps the generic element type, so Gson builds Conversation objects rather
     * than untyped maps.
     */
    private static final Type CONVERSATIONS = new TypeToken<List<Conversation>>() {}.getType();

    private String name;
    private String lastMessage;
    private String pack;
    private long time;
    private String allChats;
    private byte[] icon;

    public ChatItem() {
    }

    public ChatItem(String name, String lastMessage, String pack, long time, String allChats, byte[] icon) {
        this.name = name;
        this.lastMessage = lastMessage;
        this.pack = pack;
        this.time = time;
        this.allChats = allChats;
        this.icon = icon;
    }

    public String getChatId() {
        return name;
    }

    public String getUserName() {
        return name;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getPack() {
        return pack;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getAllChats() {
        return allChats;
    }

    public byte[] getIcon() {
        return icon;
    }

    public void setIcon(byte[] icon) {
        this.icon = icon;
    }

    /** A new list parsed from allChats on each call; empty when nothing is stored. */
    public List<Conversation> getConversations() {
        List<Conversation> list = allChats == null ? null : GSON.fromJson(allChats, CONVERSATIONS);
        // fromJson yields null when allChats holds the JSON literal null, which
        // setConversations(null) writes, so that case also comes back as an empty list.
        return list != null ? list : new ArrayList<>();
    }

    public void setConversations(List<Conversation> conversations) {
        allChats = GSON.toJson(conversations);
    }
}
