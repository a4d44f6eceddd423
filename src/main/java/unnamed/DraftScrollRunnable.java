package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;

/**
 * Posted by the drafts screen. Kinds 0 and 1 (after a draft starts playing) scroll the list to the
 * playing draft; kind 2 (an intro or outro was picked) redraws the list.
 */
public final class DraftScrollRunnable implements Runnable {
    public final MyDraftsActivity activity;
    public final int kind;

    public DraftScrollRunnable(MyDraftsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            activity.refreshDraftList();
            return;
        }
        RecyclerView list = activity.binding.getRecyclerView();
        for (int i = 0; i < activity.drafts.size(); i++) {
            EpisodeDraft draft = activity.drafts.get(i);
            if (draft.isPlaying()) {
                list.smoothScrollToPosition(i);
                return;
            }
        }
    }
}
