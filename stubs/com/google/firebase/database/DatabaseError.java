package com.google.firebase.database;

/**
 * Part of the Realtime Database replacement (see FirebaseDatabase): a failed read.
 */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public RuntimeException toException() {
        return new RuntimeException(message);
    }
}
