package com.google.firebase.database;

import com.google.gson.Gson;

/**
 * Part of the Realtime Database replacement (see FirebaseDatabase): what a path held when it was
 * read.
 */
public class DataSnapshot {
    private final String json;

    DataSnapshot(String json) {
        this.json = json;
    }

    /**
     * Builds the class from the stored fields of the same names, or gives null where nothing is
     * stored.
     */
    public <T> T getValue(Class<T> valueType) {
        return json == null ? null : new Gson().fromJson(json, valueType);
    }
}
