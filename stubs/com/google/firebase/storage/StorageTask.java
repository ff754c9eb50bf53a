// Stand-in for Firebase Storage (com.google.firebase:firebase-storage): a running transfer whose
// outcome reaches the listeners on the main thread, through a task of the served play-services-tasks.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class StorageTask<ResultT> {

    final TaskCompletionSource<ResultT> completion = new TaskCompletionSource<>();

    public StorageTask<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        completion.getTask().addOnSuccessListener(listener);
        return this;
    }

    public StorageTask<ResultT> addOnFailureListener(OnFailureListener listener) {
        completion.getTask().addOnFailureListener(listener);
        return this;
    }
}
