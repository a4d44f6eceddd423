package unnamed;

import android.content.Intent;

import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.ui.publish.AudioEditActivity;
import com.elrinix.app.podcast.ui.publish.AudioSplitActivity;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;

import java.util.List;

/**
 * The drafts menu's edit (kind 0) and split (kind 1): once the draft list's order is stored with the
 * picked draft, that draft opens in the audio editor or the split screen.
 */
public final class DraftResultCallback implements ListCallback {
    public final MyDraftsActivity activity;
    public final int kind;

    public DraftResultCallback(MyDraftsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(List list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        EpisodeDraft draft = (EpisodeDraft) list.get(0);
        Intent intent = new Intent(activity, kind == 0 ? AudioEditActivity.class : AudioSplitActivity.class);
        intent.putExtra("draft_id", draft.getId());
        if (kind == 0) {
            intent.putExtra("media_url", draft.getMediaUrl());
        }
        activity.startActivity(intent);
    }
}
