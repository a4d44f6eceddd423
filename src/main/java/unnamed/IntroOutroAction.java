/*
 * A callback for the intro and outro music list that covers three events, chosen by kind. Kind 0
 * fills the adapter with a loaded list. Kind 1 moves the playing marker from the old item to a new
 * one. Any other kind shows a message as a toast. Every branch returns Unit.
 */
package unnamed;

import android.widget.Toast;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.ui.introoutros.IntroOutroListFragment;

import java.util.List;

public final class IntroOutroAction implements Function1 {
    public final int kind;
    public final IntroOutroListFragment fragment;

    public IntroOutroAction(IntroOutroListFragment introOutroListFragment, int kind) {
        this.kind = kind;
        this.fragment = introOutroListFragment;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        IntroOutroListFragment introOutroListFragment = this.fragment;
        switch (kind) {
            case 0:
                List list = (List) obj;
                Logger4.debug("music list = %s", list);
                // An empty list leaves the adapter's current data in place.
                if (list.size() > 0) {
                    BaseQuickAdapter baseQuickAdapter = introOutroListFragment.adapter;
                    // An adapter that was never set throws instead of being skipped; the other
                    // branches do the same.
                    if (baseQuickAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    baseQuickAdapter.setNewData(list);
                }
                return unit;
            case 1:
                String musicId = (String) obj;
                Logger4.debug(StringFormatter2.concat("playing music id = ", musicId));
                BackgroundMusicViewModel viewModel = introOutroListFragment.getViewModel();
                String previousId = introOutroListFragment.playingId;
                // The old row's index is looked up before playingId is replaced, so the previously
                // playing item gets redrawn as no longer playing.
                int indexOfMusicId = viewModel.indexOfMusicId(introOutroListFragment.musicType, previousId);
                if (indexOfMusicId >= 0) {
                    RecyclerView.Adapter adapter = introOutroListFragment.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    // A negative index means the id is not in the list for this music type, so no
                    // row is refreshed.
                    adapter.notifyItemChanged(indexOfMusicId);
                }
                // Updating playingId before refreshing the new row lets that row draw itself as
                // playing. For example, switching from "a" at index 2 to "b" at index 5 refreshes
                // rows 2 then 5.
                introOutroListFragment.playingId = musicId;
                BackgroundMusicViewModel viewModel2 = introOutroListFragment.getViewModel();
                int musicType = introOutroListFragment.musicType;
                int indexOfMusicId2 = viewModel2.indexOfMusicId(musicType, musicId);
                if (indexOfMusicId2 >= 0) {
                    RecyclerView.Adapter adapter2 = introOutroListFragment.adapter;
                    if (adapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    adapter2.notifyItemChanged(indexOfMusicId2);
                }
                return unit;
            default:
                String message = (String) obj;
                // A null message shows no toast.
                if (message != null) {
                    AppUtils2.showToast(introOutroListFragment.requireContext(), Toast.LENGTH_SHORT, message);
                }
                return unit;
        }
    }
}
