// Stand-in for Firebase Realtime Database's Query: reads the data at a location of the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    // The task completes with a snapshot of the data as it is now.
    public Task<DataSnapshot> get() {
        DatabaseReference ref = new DatabaseReference(database, path);
        return Tasks.forResult(new DataSnapshot(ref, database.read(path)));
    }
}
