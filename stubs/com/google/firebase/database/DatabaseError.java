// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database). The in-process
// tree never cancels a listener, so no error is ever made; the app names the type in its callbacks.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
