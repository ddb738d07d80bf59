package messages;

/**
 * Held by ChatMessageDeleteActivity, which only reports the user's choice: the caller deletes.
 */
public class MessageDeleter {
}
