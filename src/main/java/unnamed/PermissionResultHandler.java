/*
 * Holds loosely typed fields for several kinds. For kind 1 it renders a player-state event as
 * text: the request code as the state, the episode and podcast ids or "null", and fixed defaults
 * for every other field. Other kinds use Object.toString, and the list callbacks do nothing.
 */
package unnamed;

import android.app.Activity;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.PresetMixedNoises;

import java.util.ArrayList;
import java.util.Arrays;

public final class PermissionResultHandler implements ItemsListener {
    public Object podcast;
    public Object activity;
    public final int kind;
    public int requestCode;
    public Object listener;
    public Object presetNoises;

    /**
     * Sets only kind; every other field stays null or 0 until a setter fills it.
     */
    public PermissionResultHandler(int i) {
        this.kind = i;
    }

    /**
     * Fixes kind to 1 and stores the episode in the activity field, which toString reads back as
     * an Episode.
     */
    public PermissionResultHandler(int i, Episode episode) {
        this.kind = 1;
        this.requestCode = i;
        this.activity = episode;
    }

    public void setListener(PlayingInfo playingInfo) {
        this.listener = playingInfo;
    }

    public void setPodcast(Podcast podcast) {
        this.podcast = podcast;
    }

    public void setPresetNoises(PresetMixedNoises presetMixedNoises) {
        this.presetNoises = presetMixedNoises;
    }

    // The list callbacks served only kind 0, the request fragment of a permission library that
    // is not served here and that no caller creates (that branch is dropped).
    @Override
    public void onItemsUpdated(ArrayList arrayList, boolean z) {
    }

    @Override
    public void updateItems(ArrayList arrayList, boolean z) {
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                // Example: requestCode 3 with no episode or podcast gives
                // "PlayerStateEvent{state=3, buffering=false, ..., episodeId=null, podcastId=null,
                // voiceBoost=false, smartSpeed=false}".
                StringBuilder builder = new StringBuilder("PlayerStateEvent{state=").append(this.requestCode).append(", buffering=false, duration=0, position=0, errorMsg='null', speedIndex=0, episodeId=");
                Episode episode = (Episode) this.activity;
                StringBuilder withEpisode = builder.append(episode == null ? "null" : episode.getId()).append(", podcastId=");
                // podcast is set only through setPodcast; if it was never set, the text shows
                // "null".
                Podcast podcast = (Podcast) this.podcast;
                return StringFormatter2.appendAndBuild(withEpisode, podcast != null ? podcast.getId() : "null", ", voiceBoost=false, smartSpeed=false}");
            default:
                return super.toString();
        }
    }
}
