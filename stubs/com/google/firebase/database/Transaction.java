// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): a change worked
// out from a node's current value and stored in one step.
package com.google.firebase.database;

public class Transaction {

    public interface Handler {
        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    public static class Result {
        final boolean success;
        final MutableData data;

        Result(boolean success, MutableData data) {
            this.success = success;
            this.data = data;
        }
    }

    public static Result success(MutableData data) {
        return new Result(true, data);
    }
}
