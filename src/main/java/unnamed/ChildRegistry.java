package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.FanClubPost;

/**
 * The action sheet of one post in the fan club list (the post and its list position): delete asks
 * for confirmation (ClickRouter kind 8), cancel closes the sheet.
 */
public final class ChildRegistry implements BottomSheetContent {
    public final FanClubFragment fragment;
    public final FanClubPost value;
    public final int index;

    public ChildRegistry(FanClubFragment fragment, FanClubPost value, int index) {
        this.fragment = fragment;
        this.value = value;
        this.index = index;
    }

    @Override
    public Context getContext() {
        return fragment.requireContext();
    }

    @Override
    public View getView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fan_club_post_menu, null, false);
        view.findViewById(R.id.tvDeletePost).setOnClickListener(new ClickRouter(8, fragment, this));
        view.findViewById(R.id.tvCancelPost).setOnClickListener(v -> {
            if (fragment.popup != null) {
                fragment.popup.dismissDialog();
            }
        });
        return view;
    }
}
