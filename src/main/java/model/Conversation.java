/*
 * Holds a message's text, timestamp and new flag. Only the flag has a setter, so marking messages
 * seen means flipping isNew and storing the whole list again through ChatItem.
 */
package model;

/**
 * One message of a chat, stored inside ChatItem's allChats JSON. A message stays new until its chat
 * has been opened once.
 */
public class Conversation {
    private String message;
    private long time;
    private boolean isNew;

    public Conversation(String message, long time, boolean isNew) {
        this.message = message;
        this.time = time;
        this.isNew = isNew;
    }

    public String getMessage() {
        return message;
    }

    public long getTime() {
        return time;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }
}
