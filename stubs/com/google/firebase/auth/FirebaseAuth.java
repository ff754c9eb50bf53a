// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry here serves:
// nobody is ever signed in.
package com.google.firebase.auth;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    /** No sign-in exists in this stand-in, so there is never a current user. */
    public FirebaseUser getCurrentUser() {
        return null;
    }
}
