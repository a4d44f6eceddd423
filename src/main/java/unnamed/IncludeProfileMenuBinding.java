package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of the user card's menu row: the fan-club entry and the profile link. */
public final class IncludeProfileMenuBinding implements ViewBinding {
    public final int kind;
    public final View root;
    public final LinearLayout llClubFan;
    public final TextView tvProfile;

    public IncludeProfileMenuBinding(View root, LinearLayout llClubFan, TextView tvProfile, int kind) {
        this.kind = kind;
        this.root = root;
        this.llClubFan = llClubFan;
        this.tvProfile = tvProfile;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
