/*
 * Serves as a Kotlin one-argument callback whose behavior is fixed by type; each case acts on the
 * stored LiveTaskEngagementFragment and returns Unit. Type 0 puts a like list into the fragment's
 * adapter. Type 1 starts an Rx chain on the view model with a keyword and shows that keyword. Any
 * other type shows or hides the loading bar from a Boolean.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import rx.android.schedulers.AndroidSchedulers;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.model.LikeValue;
import com.elrinix.app.podcast.model.json.LikeValueList;

import java.util.ArrayList;

public final class ViewModelCallback implements Function1 {
    public final int type;
    public final LiveTaskEngagementFragment holder;

    public ViewModelCallback(LiveTaskEngagementFragment holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object value) {
        final int i = type;
        final LiveTaskEngagementFragment fragment = holder;
        final Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                final LikeValueList resp = (LikeValueList) value;
                // A null response, or one that carries an error, leaves the adapter's data
                // unchanged.
                if (resp == null || resp.getError() != null) return unit;
                ArrayList<LikeValue> list = resp.getList();
                if (list != null) {
                    BaseQuickAdapter baseQuickAdapter = fragment.adapter;
                    // setNewData replaces the adapter's contents; this step is skipped when the
                    // list or the adapter is null.
                    if (baseQuickAdapter != null) baseQuickAdapter.setNewData(list);
                }
                return unit;
            }
            case 1: {
                final String it = (String) value;
                TimeRangeViewModel liveTaskViewModel = fragment.viewModel;
                if (liveTaskViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String liveTaskId = fragment.liveTask.getLiveTaskId();
                String keyword = it;
                // Loading is set to true before the subscription starts; the keyword is mapped
                // together with the live task id on the background scheduler, and the result and
                // error handlers (tags 26 and 27) run on the Android main thread.
                liveTaskViewModel.getLoadingState().setValue(true);
                liveTaskViewModel.addDisposable(new ValueSingle(keyword).map(new TaggedUiCallback(new LikeStateCallback(liveTaskViewModel, liveTaskId, 0), 25)::callForResult).subscribeOn(SchedulerProvider.getInstance().backgroundScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new TaggedUiCallback(new LikeStateCallback(liveTaskViewModel, keyword, 1), 26), new TaggedUiCallback(liveTaskViewModel, 27)));
                CommentBinding commentBinding = fragment.binding;
                if (commentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // typeView shows the keyword at once, without waiting for the request to finish.
                commentBinding.typeView.setText(it);
                return unit;
            }
            default: {
                final Boolean show = (Boolean) value;
                CommentBinding commentBinding2 = fragment.binding;
                if (commentBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only Boolean.TRUE shows the bar; false or null hides it with GONE.
                commentBinding2.pbLoading.setVisibility(Intrinsics.areEqual(show, Boolean.TRUE) ? View.VISIBLE : View.GONE);
                return unit;
            }
        }
    }
}
