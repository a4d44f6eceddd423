package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.downloads.EpisodeDownloadsActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;
import com.elrinix.app.podcast.widget.TitleBar;

/**
 * Title bar of the drafts screen: back, and the right button, which opens the options menu in
 * normal mode and is "Done" (back to normal mode) in every other mode. On the downloads screen the
 * right button opens its menu (sort, delete, download settings), whose rows the screen's
 * SortMenuClickListener handles.
 */
public final class ToolbarListener implements TitleBar.TitleClickListener {
    public final MyDraftsActivity activity;
    public final EpisodeDownloadsActivity downloadsActivity;

    public ToolbarListener(MyDraftsActivity activity) {
        this.activity = activity;
        this.downloadsActivity = null;
    }

    public ToolbarListener(EpisodeDownloadsActivity downloadsActivity) {
        this.activity = null;
        this.downloadsActivity = downloadsActivity;
    }

    @Override
    public void onLeftBtnClick(View v) {
        if (downloadsActivity != null) {
            downloadsActivity.onBackPressed();
            return;
        }
        activity.onBackPressed();
    }

    @Override
    public void onRightBtnClick(View v) {
        if (downloadsActivity != null) {
            View menu = LayoutInflater.from(downloadsActivity).inflate(R.layout.downloads_more_menu_dialog, null, false);
            menu.findViewById(R.id.sort_menu).setOnClickListener(downloadsActivity.getClickListener());
            menu.findViewById(R.id.batch_delete).setOnClickListener(downloadsActivity.getClickListener());
            menu.findViewById(R.id.download_settings).setOnClickListener(downloadsActivity.getClickListener());
            BottomSheetDialog dialog = new BottomSheetDialog(downloadsActivity);
            dialog.setContentView(menu);
            dialog.setCanceledOnTouchOutside(true);
            // SortMenuClickListener closes it after a row's action.
            downloadsActivity.loadingDialog2 = dialog;
            dialog.show();
            return;
        }
        if (activity.isNormalMode()) {
            activity.showOptions(v);
        } else {
            activity.toggleMode(MyDraftsActivity.MODE_DEFAULT);
        }
    }
}
