// Stand-in for Firebase Realtime Database's DatabaseReference. Small local replacement, not the real
// library. Each listener is called once, asynchronously on the main looper, with the record as the
// records file holds it then (see FirebaseDatabase); later changes to the file are not watched.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/** A path into the records file. */
public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path + "/" + pathString);
    }

    /** The last segment of the path. */
    public String getKey() {
        // For the root path "" this gives "", while the SDK's root reference has a null key.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        deliver(listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        deliver(listener);
    }

    private void deliver(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JsonElement value;
                try {
                    value = read();
                } catch (Exception e) {
                    // Any failure (an unset property, a missing file or JSON that does not parse)
                    // ends in onCancelled; the SDK calls onCancelled when the server refuses the
                    // read, such as on a permission denial.
                    listener.onCancelled(new DatabaseError(DatabaseError.UNAVAILABLE,
                            "Records could not be read: " + e.getMessage()));
                    return;
                }
                listener.onDataChange(new DataSnapshot(getKey(), value));
            }
        });
    }

    /** The element at this path, or null when the file holds nothing there. */
    private JsonElement read() throws Exception {
        String file = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
        if (file == null || file.isEmpty()) {
            throw new IllegalStateException("system property " + FirebaseDatabase.FILE_PROPERTY + " is not set");
        }
        JsonElement element;
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            element = JsonParser.parseReader(reader);
        }
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            if (element == null || !element.isJsonObject()) {
                return null;
            }
            element = ((JsonObject) element).get(segment);
        }
        return element;
    }
}
