package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrinix.app.podcast.player.LastPlayHistory;

/** Reads a LastPlayHistory back in the order it writes itself: the playing id, then the playlist. */
public final class LastPlayHistoryCreator implements Parcelable.Creator<LastPlayHistory> {
    public final int kind;

    public LastPlayHistoryCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public LastPlayHistory createFromParcel(Parcel parcel) {
        return new LastPlayHistory(parcel.readString(), parcel.createStringArray());
    }

    @Override
    public LastPlayHistory[] newArray(int size) {
        return new LastPlayHistory[size];
    }
}
