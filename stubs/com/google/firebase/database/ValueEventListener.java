// Stand-in for Firebase Realtime Database's ValueEventListener. Small local replacement, not the real
// library (see FirebaseDatabase for where records come from).
package com.google.firebase.database;

/** Receives the record at a reference, or the reason it could not be read. */
public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
