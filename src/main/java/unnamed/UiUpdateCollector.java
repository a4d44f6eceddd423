/*
 * Collects flow values and applies each to one screen, with kind choosing both the type of value
 * and the target screen or fragment. The target is stored as a plain Object and cast on each emit,
 * so a kind paired with the wrong target or value type fails with ClassCastException. All the work
 * happens inside emit with no suspension.
 */
package unnamed;

import com.elrinix.app.podcast.ui.home.search.SearchFragment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.model.CategoryRecommend;
import com.elrinix.app.podcast.model.json.AudiobookRecommendResult;
import com.elrinix.app.podcast.ui.personalcenter.updateemail.UpdateEmailActivity;
import com.elrinix.app.podcast.ui.podcast.page.BatchOperateEpisodesActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 收集数据转换为界面控件数据。不同的 kind 对应不同的数据类型：
 * <ul>
 *     <li>0 - {@link AudiobookRecommendResult}</li>
 *     <li>1 - {@link String}</li>
 *     <li>2 - {@link Boolean}</li>
 *     <li>3 - {@link String}</li>
 * </ul>
 */
public final class UiUpdateCollector implements FlowCollector {

    public final int kind;

    @NonNull
    public final Object target;

    public UiUpdateCollector(@NonNull Object target, int kind) {
        super();

        this.kind = kind;
        this.target = target;
    }

    @Nullable
    @Override
    public Object emit(Object o, @NonNull Continuation continuation) {

        // Every branch returns Unit, so emit always finishes at once and never suspends.
        Unit res = Unit.INSTANCE;

        switch (kind) {

            case 0: {
                AudiobookRecommendResult result = (AudiobookRecommendResult) o;
                AudiobookFragment theFragment = (AudiobookFragment) target;

                FansBinding itsBinding = theFragment.binding;

                // The refresh spinner stops first, whatever the result holds, so a failed or empty
                // load does not leave it spinning.
                itsBinding.swipeRefreshLayout.setRefreshing(false);

                // A null result only stops the spinner; the list and the toast are left alone.
                if (result != null) {

                    if (result.getError() == null) {

                        CategoryRecommendAdapter itsAdapter = theFragment.mAdapter;

                        List<CategoryRecommend> audiobooks = result.getAudiobooks();
                        ArrayList items = itsAdapter.itemType1Wrappers;
                        // The adapter's list is emptied and refilled in place, so the adapter
                        // keeps the same list object.
                        items.clear();
                        items.addAll(audiobooks);
                        itsAdapter.notifyDataSetChanged();

                    } else {

                        String errMsg = result.getError();
                        AppUtils2.showToastIfNotNull(theFragment.requireContext(), errMsg);
                    }
                }

                break;
            }

            case 1: {
                String rid = (String) o;
                Logger.debug(StringConcat.join("episode is loaded: ", rid));

                BatchOperateEpisodesActivity theActivity =
                        (BatchOperateEpisodesActivity) target;

                EpisodeListViewModel viewModel = theActivity.getViewModel();
                // A negative position means the episode is not in the current list.
                int pos = viewModel.indexOfEpisode(rid);

                if (pos >= 0) {

                    try {

                        AddBookmarkBinding itsBinding = theActivity.binding;
                        RecyclerView recyclerView = (RecyclerView) itsBinding.rootView;

                        // RecyclerView throws IllegalStateException when notified during layout,
                        // so the update is skipped then.
                        if (!recyclerView.isComputingLayout()) {

                            theActivity.adapter.notifyItemChanged(pos);
                        }

                    } catch (IllegalStateException e) {

                        // Any IllegalStateException that still comes is only logged, so one failed
                        // update does not stop the collector.
                        Logger.error("error: %s", e);
                    }
                }

                break;
            }

            case 2: {
                // Unboxing a null Boolean here throws NullPointerException.
                boolean completed = (boolean) o;
                SearchFragment theFragment1 = (SearchFragment) target;

                // True refreshes the podcast results list; false refreshes the autocomplete list.
                if (completed) {

                    theFragment1.podcastsAdapter.notifyDataSetChanged();

                } else {

                    theFragment1.autoCompleteAdapter.notifyDataSetChanged();
                }

                break;
            }

            default: {
                // Kind 3 and every other kind not listed above take this branch.
                String info = (String) o;
                UpdateEmailActivity theActivity1 = (UpdateEmailActivity) target;

                UpdateEmailBinding itsBinding = theActivity1.mBinding;
                itsBinding.textView.setText(info);
            }
        }

        return res;
    }
}
