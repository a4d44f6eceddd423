package com.elrinix.app.podcast.events;

/** Posted when a background music item changed (e.g. its download finished), with its id. */
public class BgMusicChangedEvent {
    public final String musicId;

    public BgMusicChangedEvent(String musicId) {
        this.musicId = musicId;
    }

    @Override
    public String toString() {
        return "BgMusicChangedEvent{musicId=" + musicId + "}";
    }
}
