package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds the fan club view model of one host (id and id tag) and the post, comment and reply the
 * screen was opened for (each may be null), whichever class is requested.
 */
public final class ActivateFansClubViewModelFactory implements ViewModelProvider.Factory {
    public final int hostUserId;
    public final String hostUserIdTag;
    public final String targetPostId;
    public final String targetCommentId;
    public final String targetSubCommentId;

    public ActivateFansClubViewModelFactory(int hostUserId, String hostUserIdTag, String targetPostId, String targetCommentId, String targetSubCommentId) {
        this.hostUserId = hostUserId;
        this.hostUserIdTag = hostUserIdTag;
        this.targetPostId = targetPostId;
        this.targetCommentId = targetCommentId;
        this.targetSubCommentId = targetSubCommentId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new FanClubViewModel(hostUserId, hostUserIdTag, targetPostId, targetCommentId, targetSubCommentId);
    }
}
