package unnamed;

import android.view.View;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity;
import com.elrinix.app.podcast.ui.home.follow.FoldersListActivity;

/**
 * Kind 0 calls selectFolder(-1). Any other kind opens the folder FAQ page with R.string.faq as its
 * title.
 */
public final class FolderClickListener implements View.OnClickListener {
    public final int kind;
    public final FoldersListActivity activity;

    public FolderClickListener(FoldersListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = kind;
        FoldersListActivity foldersListActivity = activity;
        switch (i) {
            case 0:
                int i2 = FoldersListActivity.DEFAULT_FLAG;
                foldersListActivity.selectFolder(-1);
                return;
            default:
                int i3 = CommonWebViewActivity.DEFAULT_FLAG;
                AbstractAppUtils.openWebView(foldersListActivity, R.string.faq, foldersListActivity.getString(R.string.create_folder_faq_url));
                return;
        }
    }
}
