package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

/**
 * Working replacement for the Firebase Realtime Database, client and server in one: the client is
 * not served to this build and the server can't be reached. Values are kept by path, as JSON, for
 * the life of the process.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    final Map<String, String> values = new HashMap<String, String>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
