package unnamed;

import android.app.Activity;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.PresetMixedNoises;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Fields are reused per kind. Kind 0 holds a fragment, an activity, two lists and a request code.
 * Kind 1 holds a state in requestCode and an Episode in activity. The listener callbacks assume
 * the kind 0 layout.
 */
public final class PermissionResultHandler implements ItemsListener {
    public Object podcast;
    public Object activity;
    public final int kind;
    public int requestCode;
    public Object listener;
    public Object presetNoises;

    /**
     * Sets only kind and leaves every other field null or 0.
     */
    public PermissionResultHandler(int i) {
        this.kind = i;
    }

    public PermissionResultHandler(int i, Episode episode) {
        this.kind = 1;
        this.requestCode = i;
        this.activity = episode;
    }

    public PermissionResultHandler(PermissionFragment permissionFragment, Activity activity, ArrayList arrayList, ArrayList arrayList2, int i) {
        this.kind = 0;
        this.listener = permissionFragment;
        this.activity = activity;
        this.podcast = arrayList;
        this.presetNoises = arrayList2;
        this.requestCode = i;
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

    @Override
    public void onItemsUpdated(ArrayList arrayList, boolean z) {
        // In kind 0, presetNoises holds the permission names.
        ArrayList permissions = (ArrayList) this.presetNoises;
        PermissionFragment permissionFragment = (PermissionFragment) this.listener;
        // A detached fragment gets nothing. An attached one receives every permission as -1, the
        // Android value for denied.
        if (permissionFragment.isAdded()) {
            int[] results = new int[permissions.size()];
            Arrays.fill(results, -1);
            permissionFragment.onRequestPermissionsResult(this.requestCode, (String[]) permissions.toArray(new String[0]), results);
        }
    }

    @Override
    public void updateItems(ArrayList arrayList, boolean z) {
        // Posts only when z is true and the fragment is still attached. The delay is 150 ms when
        // BuildInfo.shouldDelay() is true, otherwise 0.
        if (z && ((PermissionFragment) this.listener).isAdded()) {
            MainThreadHandler.handler.postDelayed(new PermissionRunnable(this, (Activity) this.activity, (ArrayList) this.podcast, (ArrayList) this.presetNoises, this.requestCode), BuildInfo.shouldDelay() ? 150L : 0L);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                // Only state, episode id and podcast id vary; every other field is fixed text.
                StringBuilder builder = new StringBuilder("PlayerStateEvent{state=").append(this.requestCode).append(", buffering=false, duration=0, position=0, errorMsg='null', speedIndex=0, episodeId=");
                Episode episode = (Episode) this.activity;
                StringBuilder withEpisode = builder.append(episode == null ? "null" : episode.getId()).append(", podcastId=");
                Podcast podcast = (Podcast) this.podcast;
                return StringFormatter2.appendAndBuild(withEpisode, podcast != null ? podcast.getId() : "null", ", voiceBoost=false, smartSpeed=false}");
            default:
                return super.toString();
        }
    }
}
