/*
 * Abstract data binding of the host menu bar. The constructor hands the component and root to
 * `ViewDataBinding` and stores the seven views as public fields. A subclass supplies those views
 * after mapping the layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout host_bar: the host's menu bar of the live room. */
public abstract class HostBarBinding extends ViewDataBinding {
    public final LinearLayout hostMenu;
    public final ImageView ivChat;
    public final ImageView ivGift;
    public final ImageView micIcon;
    public final TextView tvCallInCount;
    public final ImageView ivInvite;
    public final ImageView ivClose;

    public HostBarBinding(DataBindingComponent bindingComponent, View root, LinearLayout hostMenu, ImageView ivChat,
            ImageView ivGift, ImageView micIcon, TextView tvCallInCount, ImageView ivInvite, ImageView ivClose) {
        // The 0 is the count of observable local fields; this binding tracks none.
        super((Object) bindingComponent, root, 0);
        this.hostMenu = hostMenu;
        this.ivChat = ivChat;
        this.ivGift = ivGift;
        this.micIcon = micIcon;
        this.tvCallInCount = tvCallInCount;
        this.ivInvite = ivInvite;
        this.ivClose = ivClose;
    }
}
