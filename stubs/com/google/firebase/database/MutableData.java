// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): the value a
// transaction reads and replaces.
package com.google.firebase.database;

public class MutableData {

    Object value;

    MutableData(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return Repo.copy(value);
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
