// Stand-in for Firebase Realtime Database's DataSnapshot: a copy of the data at one location.
package com.google.firebase.database;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.getKey();
    }

    // A map of children, or a String, Long, Double or Boolean; null when nothing is there.
    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + value + " }";
    }
}
