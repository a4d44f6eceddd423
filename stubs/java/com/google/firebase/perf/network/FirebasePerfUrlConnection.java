// Stand-in for Firebase Performance's URL connection wrapper: nothing is measured, the connection is handed back as is.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
