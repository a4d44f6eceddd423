/*
 * Describes one background track offered while recording: a title, a data string, its duration,
 * and two flags for whether it is selected and whether it is playing. Title and data start as
 * empty strings, so an instance built with no arguments returns "" rather than null until a setter
 * or the two-argument constructor replaces them.
 */
package com.elrinix.app.podcast.model;

public class RecordingBackground {

    private String songTitle = "";
    private String songData = "";
    /**
     * These three fields are public as well as having accessors, so callers can change them
     * directly without going through the setters.
     */
    public boolean selected;
    public boolean playing;
    public long duration;


    public long getDuration() {
        return duration;
    }

    public String getSongData() {
        return songData;
    }

    public String getSongTitle() {
        return songTitle;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSongData(String songData) {
        this.songData = songData;
    }

    public void setSongTitle(String songTitle) {
        this.songTitle = songTitle;
    }

    @Override
    public String toString() {
        return "RecordingBackground{" +
                "songTitle='" + songTitle + '\'' +
                ", songData='" + songData + '\'' +
                ", selected=" + selected +
                ", playing=" + playing +
                ", duration=" + duration +
                '}';
    }

    public RecordingBackground(){}
    /**
     * Sets only the title and the data; selected and playing start false and duration starts at 0.
     */
    public RecordingBackground(String title, String songData){
        this.songTitle = title;
        this.songData = songData;
    }
}
