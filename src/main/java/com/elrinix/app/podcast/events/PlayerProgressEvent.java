/*
 * Carries one player progress sample (episode id, two durations, position and an ad flag) and can
 * be passed through a Parcel.
 */
package com.elrinix.app.podcast.events;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayerProgressEvent implements Parcelable {

    public String episodeId;
    public long duration;
    public long parsedDuration;
    public long position;
    public boolean isAd = false;

    public PlayerProgressEvent() {
    }

    /**
     * The int argument is ignored, and the result matches the no-argument constructor, with a null
     * id, zeros and isAd false.
     */
    public PlayerProgressEvent(int ignored) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format; createFromParcel must read the same fields in the
        // same order, so a new field goes at the same position in both.
        dest.writeString(this.episodeId);
        dest.writeLong(this.duration);
        dest.writeLong(this.parsedDuration);
        dest.writeLong(this.position);
        // Parcel.writeBoolean and readBoolean are available only from API level 29.
        dest.writeBoolean(this.isAd);
    }

    @Override
    public final String toString() {
        return "PlayerProgressEvent{" +
                "episodeId=" + episodeId +
                ", duration=" + duration +
                ", parsedDuration=" + parsedDuration +
                ", position=" + position +
                ", isAd=" + isAd +
                '}';
    }

    public static final Creator<PlayerProgressEvent> CREATOR = new Creator<PlayerProgressEvent>() {
        @Override
        public PlayerProgressEvent createFromParcel(Parcel in) {
            // Read back in the order writeToParcel writes.
            PlayerProgressEvent event = new PlayerProgressEvent();
            event.episodeId = in.readString();
            event.duration = in.readLong();
            event.parsedDuration = in.readLong();
            event.position = in.readLong();
            event.isAd = in.readBoolean();
            return event;
        }

        @Override
        public PlayerProgressEvent[] newArray(int size) {
            return new PlayerProgressEvent[size];
        }
    };
}
