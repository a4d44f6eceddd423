// Stand-in for Firebase Performance's Trace (not served): a named trace, read back from a parcel.
package com.google.firebase.perf.metrics;

import android.os.Parcel;

public class Trace {
    final String name;

    public Trace(Parcel in, boolean dataOnly, Object unused) {
        this.name = in.readString();
    }
}
