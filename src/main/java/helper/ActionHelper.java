package helper;

/**
 * Held by ChatMessageDeleteActivity, which only reports the user's choice: the caller acts on it.
 */
public class ActionHelper {
}
