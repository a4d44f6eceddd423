/*
 * Click listener for the playlist list screen, with kind choosing the action. 0 deletes the
 * selected playlists, 1 toggles select-all, 3 opens the FAQ page in a web view, and 2 or any other
 * value opens the create-playlist screen through the activity's launcher. All state it reads and
 * changes lives on the activity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity;
import com.elrinix.app.podcast.ui.playlist.PlaylistListActivity;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class PlaylistListClickListener implements View.OnClickListener {
        public final int kind;
        public final PlaylistListActivity activity;

        public PlaylistListClickListener(PlaylistListActivity playlistListActivity, int kind) {
            this.kind = kind;
            this.activity = playlistListActivity;
        }

        @Override
        public final void onClick(View view) {
            PlaylistListActivity activity = this.activity;
            switch (kind) {
                case 0:
                    {
                        // Delete the selected playlists
                        Logger.debug("to delete set = %s", activity.getSelectedIds());
                        // Nothing happens when no playlist is selected. Otherwise toList makes a
                        // new list from the selected set, and that list is what deletePlaylists
                        // receives.
                        if (!activity.getSelectedIds().isEmpty()) {
                            List list = CollectionsKt.toList((Iterable) activity.getSelectedIds());
                            activity.deletePlaylists(list);
                        }
                        return;
                    }
                case 1:
                    {
                        // Toggle select all
                        Set set = activity.getSelectedIds();
                        ArrayList list = activity.playlists;
                        // Sizes alone decide the toggle. For example, 5 of 5 selected clears the
                        // selection, while 0 of 5 or 3 of 5 selects all. With no playlists and
                        // nothing selected, addAll adds nothing.
                        if (!((Collection) set).isEmpty() && activity.getSelectedIds().size() == list.size()) {
                            activity.getSelectedIds().clear();
                        } else {
                            // toSet drops duplicate playlist entries before they are added to the
                            // selection.
                            activity.getSelectedIds().addAll((Collection) CollectionsKt.toSet(list));
                        }
                        RecyclerView.Adapter adapter = activity.adapter;
                        // Throws if the adapter was never assigned. The whole list is redrawn
                        // because any row's selected state may have changed.
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                        adapter.notifyDataSetChanged();
                        return;
                    }
                case 2:
                    {
                        ActivityResultLauncher launcher = activity.createPlaylistLauncher;
                        // Throws if the launcher was never registered. The options apply the
                        // slide_in_right enter and fade_back exit animations.
                        if (launcher == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mCreatePlaylistLauncher");
                            throw null;
                        }
                        launcher.launch("",
                                ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.slide_in_right, R.anim.fade_back));
                        return;
                    }
                case 3:
                    {
                        // Opens a web page titled with the faq string, at the URL held in
                        // create_playlist_faq_url.
                        CommonWebViewActivity.start(activity, R.string.faq, activity.getString(R.string.create_playlist_faq_url));
                        return;
                    }
                default:
                    {
                        // Same action as kind 2.
                        ActivityResultLauncher launcher = activity.createPlaylistLauncher;
                        if (launcher == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mCreatePlaylistLauncher");
                            throw null;
                        }
                        launcher.launch("",
                                ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.slide_in_right, R.anim.fade_back));
                        return;
                    }
            }
        }
    }
