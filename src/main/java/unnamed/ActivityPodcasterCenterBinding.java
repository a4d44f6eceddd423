/*
 * Gives a user's public page typed access to its views: header background and avatar, nickname and
 * bio, listening level text and icon, follower and following counts, follow and block controls,
 * the profile list and a loading bar. inflate creates the layout with no parent, and the private
 * constructor looks each view up by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.R;

/** View binding of activity_podcaster_center (a user's public page). */
public final class ActivityPodcasterCenterBinding implements ViewBinding {
    public final View rootView;
    public final ImageView ivHeaderBg;
    public final ImageView ivUserHead;
    public final TextView tvUserNick;
    public final TextView tvBio;
    public final TextView tvListeningLevel;
    public final ImageView ivListeningLevelIcon;
    public final TextView tvFollowersCount;
    public final TextView tvFollowingCount;
    /**
     * btnFollow and btnBlock are typed as TextView, not Button.
     */
    public final TextView btnFollow;
    public final TextView btnBlock;
    public final RecyclerView rvProfile;
    public final ProgressBar loadingView;

    /**
     * Plain findViewById leaves each lookup unchecked, so a missing id leaves only that field null
     * while the others still bind.
     */
    private ActivityPodcasterCenterBinding(View root) {
        this.rootView = root;
        this.ivHeaderBg = root.findViewById(R.id.iv_header_bg);
        this.ivUserHead = root.findViewById(R.id.iv_user_head);
        this.tvUserNick = root.findViewById(R.id.tv_user_nick);
        // Field and id names differ in several places: tvBio is tv_user_bio, and btnFollow is
        // btn_follow_user.
        this.tvBio = root.findViewById(R.id.tv_user_bio);
        this.tvListeningLevel = root.findViewById(R.id.tv_listening_level);
        this.ivListeningLevelIcon = root.findViewById(R.id.iv_listening_level_head_icon);
        this.tvFollowersCount = root.findViewById(R.id.tv_followers_count);
        this.tvFollowingCount = root.findViewById(R.id.tv_following_count);
        this.btnFollow = root.findViewById(R.id.btn_follow_user);
        this.btnBlock = root.findViewById(R.id.btn_block_user);
        this.rvProfile = root.findViewById(R.id.rv_user_profile);
        this.loadingView = root.findViewById(R.id.loadingView);
    }

    public static ActivityPodcasterCenterBinding inflate(LayoutInflater inflater) {
        return new ActivityPodcasterCenterBinding(inflater.inflate(R.layout.activity_podcaster_center, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
