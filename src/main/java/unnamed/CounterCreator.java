/*
 * Rebuilds Counter objects from a Parcel for Android's Parcelable machinery, and supplies typed
 * Counter arrays of a requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.perf.metrics.Counter;

public final class CounterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new Counter(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Counter[size];
    }
}
