/*
 * Opens a fixed URL for a context. When onPause is called it opens the URL through openWebView,
 * and onResume does nothing. handle starts a LinkTask with the URL and the given string and always
 * reports success.
 */
package unnamed;

import android.content.Context;

import com.elrinix.app.podcast.ui.common.CommonWebViewActivity;

public final class WebLinkOpener implements ViewLifecycleCallbacks, AppIdLookup {
    public final Context context;
    public final String url;

    public WebLinkOpener(Context context, String str) {
        this.context = context;
        this.url = str;
    }

    @Override
    public final void onPause() {
        int flag = CommonWebViewActivity.DEFAULT_FLAG;
        String str = this.url;
        AbstractAppUtils.openWebView(this.context, 0, str);
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final ActionResult handle(String str) {
        LauncherConfig config = ActivityLauncher.defaultConfig;
        ActivityLauncher activityLauncher = AppGlobals.instance.launcher;
        new LinkTask(this.context, this.url, str, null).execute();
        return ActionResult.SUCCESS;
    }
}
