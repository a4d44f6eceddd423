/*
 * Packs three result handlers into one Kotlin Function1, chosen by kind. Kind 0 stores a comment
 * API result in one of two state holders on a UserProfileViewModel. Kind 1 stores a podcast's
 * checked flag under its id in a DownloadPodcastSettingsActivity. Any other kind passes the
 * podcast and flag to the notification settings adapter. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.SendCommentResult;
import com.elrinix.app.podcast.ui.personalcenter.PodcastNotificationSettingsActivity;
import com.elrinix.app.podcast.ui.personalcenter.DownloadPodcastSettingsActivity;

// Callback shared by several screens; kind selects which target receives the result and flag.
public final class PodcastResultCallback implements Function1 {

    public final int kind;
    public final Object target;
    public final boolean flag;

    /**
     * This constructor fixes kind at 0, so target is always a UserProfileViewModel and invoke
     * expects a SendCommentResult.
     */
    public PodcastResultCallback(boolean flag, UserProfileViewModel target) {
        this.kind = 0;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        boolean flag = this.flag;
        Object target = this.target;
        switch (kind) {
            case 0:
                SendCommentResult sendCommentResult = (SendCommentResult) value;
                Logger4.d("comment view model unlike comment api result = " + sendCommentResult);
                // A true flag sends the result to downloadState, a false one to loadingState; the
                // result is logged either way.
                if (flag) {
                    ((UserProfileViewModel) target).downloadState.setValue(sendCommentResult);
                } else {
                    ((UserProfileViewModel) target).loadingState.setValue(sendCommentResult);
                }
                return Unit.INSTANCE;

            // The checked-state entry is keyed by podcast id, with flag as its value.
            case 1:
                Podcast podcast = (Podcast) value;
                ((DownloadPodcastSettingsActivity) target).getCheckedStates().put(podcast.getId(), flag);
                return Unit.INSTANCE;

            // Every kind other than 0 or 1 lands here. When the activity has no adapter yet,
            // nothing is updated but Unit is still returned.
            default:
                Podcast podcast2 = (Podcast) value;
                PodcastNotificationAdapter podcastNotificationAdapter = ((PodcastNotificationSettingsActivity) target).adapter;
                if (podcastNotificationAdapter != null) {
                    podcastNotificationAdapter.updatePodcastChecked(podcast2, flag);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The target's runtime type has to match kind, or the cast in invoke throws
     * ClassCastException.
     */
    public PodcastResultCallback(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }
}
