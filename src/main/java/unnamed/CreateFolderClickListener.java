/*
 * Connects the title bar's two buttons to the given CreateFolderActivity: the left button runs its
 * back-press handling and the right button calls createFolder.
 */
package unnamed;

import android.view.View;

import com.elrinix.app.podcast.ui.home.follow.CreateFolderActivity;
import com.elrinix.app.podcast.widget.TitleBar;

public final class CreateFolderClickListener implements TitleBar.TitleClickListener {
    public final CreateFolderActivity activity;

    public CreateFolderClickListener(CreateFolderActivity createFolderActivity) {
        this.activity = createFolderActivity;
    }

    @Override
    public final void onLeftBtnClick(View view) {
        this.activity.onBackPressed();
    }

    @Override
    public final void onRightBtnClick(View view) {
        this.activity.createFolder();
    }
}
