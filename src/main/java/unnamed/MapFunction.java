/*
 * Adapts one target object to several callback interfaces: RecyclerView adapter clicks and
 * load-more, TabLayout tab setup, RxJava actions, Play services task continuations and window
 * insets. The kind chosen at construction decides which type the target is cast to and which
 * behaviour runs inside call, callForResult and onItemClick. The other callbacks ignore kind and
 * assume one fixed target type. Each instance therefore serves only the interface and kind it was
 * created for. Pairing a kind with a target of another type fails with ClassCastException when the
 * callback fires.
 */
package unnamed;

import rx.functions.Action1;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.TopHost;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.LikeValueList;
import com.elrinix.app.podcast.model.json.MonthlyTopHostsResult;
import com.elrinix.app.podcast.ui.liveroom.TopHostsFragment;
import com.elrinix.app.podcast.ui.home.TrendingFragment;
import com.elrinix.app.podcast.ui.personalcenter.PodcasterCenterActivity;
import com.elrinix.app.podcast.ui.personalcenter.SwitchThemeActivity;
import com.elrinix.app.podcast.ui.player.zen.ZenPlayingActivity;
import com.elrinix.app.podcast.ui.settings.SwitchLanguageActivity;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class MapFunction implements BaseQuickAdapter.OnItemClickListener, TabLayoutMediator.TabConfigurationStrategy, ActivityResultHandler, Action1, BaseQuickAdapter.RequestLoadMoreListener, Continuation, OnApplyWindowInsetsListener {
    /**
     * Selects the branch in call, callForResult and onItemClick; values not listed in a switch
     * fall to its default branch.
     */
    public final int kind;
    /**
     * The object each callback delegates to; its runtime type must match what the kind and the
     * invoked interface expect.
     */
    public final Object target;

    public MapFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // The tab position indexes the titles array directly, so the fragment's tabTitles must
        // hold an entry for every tab or this throws ArrayIndexOutOfBoundsException.
        String[] titles = ((TopLikeValueFragment) this.target).tabTitles;
        tab.setText(titles[i]);
    }

    @Override // unnamed.ConsumerCallback2
    public final void call(Object obj) {
        // Kinds 5 and 16 treat the value as a Throwable; every other kind forwards the value
        // unchanged to the target's invoke.
        switch (this.kind) {
            case 4:
                ((MonthlyTopHostsFetcher) this.target).invoke(obj);
                return;
            case 5:
                LiveShowsViewModel viewModel = (LiveShowsViewModel) this.target;
                Throwable th = (Throwable) obj;
                // Clearing the loading flag on error lets observers of isLoading stop showing
                // progress; the error itself is only logged.
                viewModel.isLoading.setValue(Boolean.FALSE);
                Logger4.error("error: " + th);
                return;
            case 8:
                ((LiveTaskFunction) this.target).invoke(obj);
                return;
            case 13:
                ((Function1) this.target).invoke(obj);
                return;
            case 15:
                ((CaseDispatcher) this.target).invoke(obj);
                return;
            case 16:
                BooleanCallback callback = (BooleanCallback) this.target;
                Throwable th2 = (Throwable) obj;
                // On error the callback still receives true, and the throwable is only logged.
                callback.onToggled(true);
                Logger4.error("is verified email throwable = " + th2);
                return;
            default:
                ((PlayNextAndEmailCallback) this.target).invoke(obj);
                return;
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ZenPlayingActivity zenPlayingActivity = (ZenPlayingActivity) this.target;
        // Keyboard visibility and height are read only for the debug log below; they do not change
        // any layout.
        boolean isVisible = insets.isVisible(WindowInsetsCompat.Type.ime());
        int keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ZenPlayingBinding zenPlayingBinding = zenPlayingActivity.mBinding;
        ((ConstraintLayout) zenPlayingBinding.rootLayout).setPadding(systemBars.left, 0, systemBars.right, 0);
        int statusBarHeight = AppUtils2.getStatusBarHeight(zenPlayingActivity);
        // Falls back to the inset's top when the helper reports no height: if the helper returns 0
        // and systemBars.top is 63, then 63 is used.
        if (statusBarHeight <= 0) {
            statusBarHeight = systemBars.top;
        }
        ((ConstraintLayout) zenPlayingActivity.mBinding.contentLayout).setPadding(0, statusBarHeight, 0, systemBars.bottom);
        ZenPlayingBinding zenPlayingBinding2 = zenPlayingActivity.mBinding;
        ViewGroup.LayoutParams layoutParams = ((ProgressBar) zenPlayingBinding2.progressBar).getLayoutParams();
        ((ConstraintLayout.LayoutParams) layoutParams).topMargin = statusBarHeight * 2;
        Logger4.debug("is keyboard visible: " + isVisible + ", systemBars.bottom = " + systemBars.bottom + ", keyBoardHeight = " + keyboardHeight);
        return insets;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // The waiting thread is released once the task completes.
        ((CountDownLatch) this.target).countDown();
        return null;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        switch (this.kind) {
            case 0:
                // Moves the check mark in the language list by toggling icon visibility on just
                // the old and new rows instead of rebinding the adapter.
                SwitchLanguageActivity languageActivity = (SwitchLanguageActivity) this.target;
                int oldPosition = languageActivity.selectedPosition;
                // Nothing happens when the same row is tapped again or when no selection exists
                // yet (negative position), so an initial selection must be set before taps can
                // change it.
                if (oldPosition != i && oldPosition >= 0) {
                    BaseQuickAdapter baseQuickAdapter = languageActivity.adapter;
                    List data;
                    // The old position must also be inside the adapter's data, counted as 0 when
                    // the adapter or its data is null. For example, with row 2 selected, a tap on
                    // row 5 and ten items, row 2 loses its check and row 5 gains it.
                    if (oldPosition < ((baseQuickAdapter == null || (data = baseQuickAdapter.getData()) == null) ? 0 : data.size())) {
                        BaseQuickAdapter baseQuickAdapter2 = languageActivity.adapter;
                        if (baseQuickAdapter2 != null) {
                            // getViewByPosition can yield null for a row without a bound view,
                            // which is skipped; selectedPosition is still updated.
                            View viewByPosition = baseQuickAdapter2.getViewByPosition(languageActivity.selectedPosition, R.id.iv_is_checked);
                            if (viewByPosition != null) {
                                viewByPosition.setVisibility(View.GONE);
                            }
                        }
                        languageActivity.selectedPosition = i;
                        BaseQuickAdapter baseQuickAdapter3 = languageActivity.adapter;
                        if (baseQuickAdapter3 != null) {
                            View viewByPosition2 = baseQuickAdapter3.getViewByPosition(i, R.id.iv_is_checked);
                            if (viewByPosition2 != null) {
                                viewByPosition2.setVisibility(View.VISIBLE);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                SwitchThemeActivity themeActivity = (SwitchThemeActivity) this.target;
                Integer item = (Integer) themeActivity.adapter.getItem(i);
                // Integer themes are compared null-safely by value, so tapping the current theme
                // does nothing; a change rebinds every row.
                if (!Intrinsics.areEqual(themeActivity.currentTheme, item)) {
                    themeActivity.currentTheme = item;
                    themeActivity.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                Fragment fragment = (TopHostsFragment) this.target;
                TopHost topHost = (TopHost) adapter.getItem(i);
                // A host with a live task opens the details dialog when its status is "schedule",
                // and starts check-and-payment otherwise. A host without a live task opens the
                // podcaster center when its profile id is known.
                if (topHost.getLiveTask() != null) {
                    LiveTask liveTask = topHost.getLiveTask();
                    if (Intrinsics.areEqual(liveTask != null ? liveTask.getStatus() : null, "schedule")) {
                        new LiveItemDetailsDialog(fragment.getActivity()).show(topHost.getLiveTask());
                        return;
                    }
                    // Any status other than schedule, including a null status, takes this branch.
                    FragmentActivity activity = fragment.getActivity();
                    LiveTask liveTask2 = topHost.getLiveTask();
                    AppUtils4.startCheckAndPayment(activity, liveTask2 != null ? liveTask2.getLiveTaskId() : null, null);
                    return;
                }
                FragmentActivity activity2 = fragment.getActivity();
                UserProfile profile = topHost.getProfile();
                Integer id;
                if (profile != null) {
                    id = profile.getId();
                } else {
                    id = null;
                }
                // A host with neither a live task nor a profile id is ignored.
                if (id == null) {
                    return;
                }
                int intValue2 = id;
                UserProfile profile2 = topHost.getProfile();
                PodcasterCenterActivity.start(activity2, intValue2, profile2 != null ? profile2.getId_tag() : null);
                return;
        }
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
    public final void onLoadMoreRequested() {
        TrendingFragment fragment = (TrendingFragment) this.target;
        Logger4.debug("on load more listener");
        TrendingPodcastsViewModel viewModel = fragment.getViewModel();
        // Passes the view model's scope and a BackgroundTaskCoroutine2 job to the launcher and
        // returns without waiting for the next page.
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(viewModel), null, null, new BackgroundTaskCoroutine2(viewModel, null, 23), 3);
    }

    @Override // unnamed.ActivityResultHandler
    public final Object callForResult(Object obj) {
        // Each kind casts the target's result to the type its caller expects, so a result of
        // another type throws ClassCastException here. Kinds 3, 7, 12 and 14 are handled
        // explicitly; any other kind goes to the CaseDispatcher branch.
        switch (this.kind) {
            case 3:
                return (MonthlyTopHostsResult) ((MonthlyTopHostsFetcher) this.target).invoke(obj);
            case 7:
                return (LikeValueList) ((ActionLambda) this.target).invoke(obj);
            case 12:
                return (CommonBean) ((ContextualInvoker) this.target).invoke(obj);
            case 14:
                return (Boolean) ((Function1) this.target).invoke(obj);
            default:
                return (CommonBean) ((CaseDispatcher) this.target).invoke(obj);
        }
    }
}
