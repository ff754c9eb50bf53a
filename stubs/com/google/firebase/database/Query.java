// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): a query on a node
// of the in-process tree; listeners fire on attach and on every change.
package com.google.firebase.database;

import java.util.List;

public class Query {

    final Repo repo;
    final List<String> path;
    final int limit;

    Query(Repo repo, List<String> path, int limit) {
        this.repo = repo;
        this.path = path;
        this.limit = limit;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        repo.addValueListener(path, limit, listener);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        repo.addChildListener(path, limit, listener);
        return listener;
    }

    /** Fires once with the node's value, then detaches. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        repo.addValueListener(path, limit, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                repo.removeListener(path, this);
                listener.onDataChange(snapshot);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                listener.onCancelled(error);
            }
        });
    }

    public void removeEventListener(ValueEventListener listener) {
        repo.removeListener(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        repo.removeListener(path, listener);
    }

    public Query limitToLast(int limit) {
        return new Query(repo, path, limit);
    }
}
