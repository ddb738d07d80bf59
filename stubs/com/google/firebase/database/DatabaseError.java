// Stand-in for Firebase Realtime Database's DatabaseError. Small local replacement, not the real library.
package com.google.firebase.database;

/** Why a read failed: a code and a message. */
public class DatabaseError {

    /** The records could not be read (no file set, a missing file or unreadable JSON). */
    public static final int UNAVAILABLE = -10;

    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
