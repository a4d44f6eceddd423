// Stand-in for Firebase Realtime Database's internal predicate (the database library is not served).
package com.google.firebase.database.core.utilities;

public interface Predicate<T> {
    boolean evaluate(T object);
}
