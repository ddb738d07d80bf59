// Stand-in for Firebase Realtime Database (FirebaseDatabase). Small local replacement, not the real
// library: nothing is fetched over a network. Records come from a JSON file named by the system
// property "firebase.database.file" (FILE_PROPERTY). The file's top-level object is keyed by reference
// path, e.g. {"app_status": {"showDialog": "false", "title": "..."}}; a path "a/b" walks nested objects.
package com.google.firebase.database;

/** Entry point: hands out references into the local records file. */
public class FirebaseDatabase {

    /** System property naming the JSON file that holds the records. */
    public static final String FILE_PROPERTY = "firebase.database.file";

    private static FirebaseDatabase instance;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        // Needs no initialized FirebaseApp, while the SDK's getInstance throws when none exists.
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** A reference to the record at the given slash-separated path. */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
