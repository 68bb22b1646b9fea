package com.google.firebase.database;

/**
 * Part of the Realtime Database replacement (see FirebaseDatabase): the caller of a read.
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
