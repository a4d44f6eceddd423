// Stand-in for Firebase Realtime Database's Kotlin extension Firebase.database, as Java callers see it.
package com.google.firebase.database.ktx;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.ktx.Firebase;

public final class DatabaseKt {
    private DatabaseKt() {
    }

    public static FirebaseDatabase getDatabase(Firebase firebase) {
        return FirebaseDatabase.getInstance();
    }
}
