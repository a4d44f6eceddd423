package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;

/**
 * The publish row of a draft's publish sheet: closes the sheet and starts publishing the draft as
 * a new episode (the drafts screen's action 0, which asks for the podcast when there are several).
 */
public final class DraftPublishListener implements View.OnClickListener {
    public final int position;
    public final BottomSheetDialog dialog;
    public final EpisodeDraft draft;
    public final MyDraftsActivity activity;

    public DraftPublishListener(int position, BottomSheetDialog dialog, EpisodeDraft draft, MyDraftsActivity activity) {
        this.position = position;
        this.dialog = dialog;
        this.draft = draft;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Logger4.d("publish draft at %d", position);
        activity.handleDraftAction(0, draft);
    }
}
