package unnamed;

import android.net.Uri;

import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The drafts screen's callbacks, chosen by kind. 0 (io thread) imports the picked audio file into a
 * new draft; 1 and 2 take the result of background music and of that import: the progress dialog
 * closes and the drafts reload. 4 shows the view model's drafts, 5 and 6 its loading and
 * refreshing state.
 */
public final class DraftActionCallback implements Function1<Object, Object> {
    public final MyDraftsActivity activity;
    public final int kind;

    public DraftActionCallback(MyDraftsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0: {
                Uri uri = (Uri) value;
                Logger3.logDebug("choose audio file = %s", uri);
                if (uri == null) {
                    return Boolean.FALSE;
                }
                try {
                    EpisodeDraft draft = MediaUtils.importAudioFile(activity, uri, "", "");
                    if (draft != null) {
                        new EpisodeDraftDao(0).saveDraft(draft);
                        return Boolean.TRUE;
                    }
                } catch (Exception e) {
                    Logger3.logError("import audio error: %s", e);
                }
                return Boolean.FALSE;
            }
            case 1:
            case 2: {
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                BatchDeleteViewModel.reload(activity.getDraftsViewModel());
                return null;
            }
            case 4: {
                activity.drafts.clear();
                if (value != null) {
                    activity.drafts.addAll((List<EpisodeDraft>) value);
                }
                activity.refreshDraftList();
                return null;
            }
            default: {
                if (Boolean.TRUE.equals(value)) {
                    activity.showCircleLoading();
                } else {
                    activity.hideCircleLoading();
                }
                return null;
            }
        }
    }
}
