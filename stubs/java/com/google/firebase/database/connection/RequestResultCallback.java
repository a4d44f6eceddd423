// Stand-in for Firebase Realtime Database's connection callback (the database library is not served).
package com.google.firebase.database.connection;

public interface RequestResultCallback {
    void onRequestResult(String errorCode, String errorMessage);
}
