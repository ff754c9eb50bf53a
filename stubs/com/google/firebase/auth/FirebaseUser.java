// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): a signed-in user; the app only
// checks whether there is one.
package com.google.firebase.auth;

public class FirebaseUser {
    FirebaseUser() {
    }
}
