package unnamed;

import android.content.Context;

/**
 * The storage-quota dialog of a refused live start: "upgrade" opens the page the server linked,
 * "later" leaves it.
 */
public final class UpgradeLinkAction implements ViewLifecycleCallbacks {
    public final Context context;
    public final String link;

    public UpgradeLinkAction(Context context, String link) {
        this.context = context;
        this.link = link;
    }

    @Override
    public void onConfirm() {
        AbstractAppUtils.openWebView(context, 0, link);
    }

    @Override
    public void onCancel() {
    }
}
