/*
 * Handles the title bar buttons of PlaylistListActivity, and both buttons read the adapter's edit
 * mode. The left button leaves edit mode when it is on, and otherwise closes the screen with the
 * exit transition. The right button toggles edit mode.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.elrinix.app.podcast.ui.playlist.PlaylistListActivity;
import com.elrinix.app.podcast.ui.playlist.PlaylistListAdapter;
import com.elrinix.app.podcast.widget.TitleBar;

public final class PlaylistTitleClickListener2 implements TitleBar.TitleClickListener {
    public final PlaylistListActivity activity;

    public PlaylistTitleClickListener2(PlaylistListActivity playlistListActivity) {
        this.activity = playlistListActivity;
    }

    @Override // com.elrinix.app.podcast.widget.TitleBar.TitleClickListener
    public final void onLeftBtnClick(View view) {
        PlaylistListActivity playlistListActivity = this.activity;
        PlaylistListAdapter playlistListAdapter = playlistListActivity.adapter;
        // The adapter is a late-initialized property. A click before it is set throws
        // UninitializedPropertyAccessException naming mAdapter, so the throw null after it is
        // never reached.
        if (playlistListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // In edit mode a left tap only ends editing, so the screen stays open until a second tap.
        if (playlistListAdapter.isEditMode()) {
            playlistListActivity.setEditMode(false);
            return;
        }
        playlistListActivity.finish();
        AppUtils2.overrideExitTransition(playlistListActivity);
    }

    @Override // com.elrinix.app.podcast.widget.TitleBar.TitleClickListener
    public final void onRightBtnClick(View view) {
        PlaylistListActivity playlistListActivity = this.activity;
        PlaylistListAdapter playlistListAdapter = playlistListActivity.adapter;
        // Same uninitialized-adapter check as the left button.
        if (playlistListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        playlistListActivity.setEditMode(!playlistListAdapter.isEditMode());
    }
}
