// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): the type of the signed-in user,
// of which this stand-in never has one.
package com.google.firebase.auth;

public abstract class FirebaseUser {
}
