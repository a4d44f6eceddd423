/*
 * Finds the invite screen's views by id once, in the constructor, and keeps them as fields.
 * Because the constructor is private, inflate is the only way to get an instance. The caller
 * decides whether the inflated root is also added to the parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.R;

/**
 * View binding of fragment_live_invite_co_host_list (LiveInviteCoHostFragment): the invite link and
 * its copy button, the add-by-email row, the recent co-hosts list and the done button.
 */
public final class InviteBindingBase implements ViewBinding {
    public final View rootView;
    public final TextView inviteUrlView;
    public final View copyLinkButton;
    public final View addEmailLayout;
    public final RecyclerView hostListView;
    public final RecyclerView recyclerView;
    public final View doneButton;

    private InviteBindingBase(View root) {
        this.rootView = root;
        this.inviteUrlView = root.findViewById(R.id.tvShareLink);
        this.copyLinkButton = root.findViewById(R.id.ivCopyLink);
        this.addEmailLayout = root.findViewById(R.id.rl_email);
        this.hostListView = root.findViewById(R.id.rv_invite);
        // recyclerView is a second name for the same list view as hostListView, not a separate
        // view.
        this.recyclerView = this.hostListView;
        this.doneButton = root.findViewById(R.id.btn_done);
    }

    public static InviteBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so layout parameters still come from the parent, then adds
        // the view by hand only when asked. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_live_invite_co_host_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new InviteBindingBase(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
