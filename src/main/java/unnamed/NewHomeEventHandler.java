/*
 * Dispatches one callback value to the home activity. The selector chosen at construction decides
 * how the value is read and which part of the screen reacts. Each case casts the incoming value to
 * the type its source delivers, updates views, view model LiveData or dialogs on the activity, and
 * returns Unit. Selectors 0 to 9 have their own cases; every other selector falls into the default
 * case, which treats the value as the current live-room joined flag.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.tabs.TabLayout;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.AppLinkResult;
import com.elrinix.app.podcast.model.LastLiveTaskData;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.TokenInfo;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.widget.MiniLiveRoomView;

import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class NewHomeEventHandler implements Function1 {
    /**
     * Chooses the branch of invoke and is fixed for the life of the handler.
     */
    public final int selector;
    public final NewHomeActivity activity;

    public NewHomeEventHandler(NewHomeActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        int selector = this.selector;
        String url = null;
        Unit unit = Unit.INSTANCE;
        NewHomeActivity activity = this.activity;
        switch (selector) {
            case 0: {
                Boolean flag = (Boolean) value;
                int defaultTabIndex = NewHomeActivity.DEFAULT_TAB_INDEX;
                // Only Boolean.TRUE counts; false or null do nothing. The rate-us helper is
                // created once and cached on the activity, and notificationRequested keeps the
                // dialog to at most one showing per activity instance.
                if (Intrinsics.areEqual(flag, Boolean.TRUE)) {
                    RateUsDialogHelper rateUsHelper = activity.rateUsDialogHelper;
                    if (rateUsHelper == null) {
                        rateUsHelper = new RateUsDialogHelper();
                        activity.rateUsDialogHelper = rateUsHelper;
                    }
                    if (!activity.notificationRequested) {
                        activity.notificationRequested = true;
                        rateUsHelper.showDialog(activity);
                    }
                }
                return unit;
            }
            case 1: {
                TokenInfo info = (TokenInfo) value;
                int defaultTabIndex = NewHomeActivity.DEFAULT_TAB_INDEX;
                Logger4.debug(StringFormatter2.concatBoolean("token info: isChangeUserProfile = ", info.isChangeUserProfile()));
                // Needs both a network connection and the profile-change flag; the dialog
                // controller is created lazily and cached on the activity, like the rate-us
                // helper.
                if (AppUtils2.hasNetworkConnection(activity.getApplication()) && info.isChangeUserProfile()) {
                    TaggedDelegate liveCastController = activity.taggedDelegate;
                    if (liveCastController == null) {
                        liveCastController = new TaggedDelegate(22);
                        activity.taggedDelegate = liveCastController;
                    }
                    // The submit subscription is kept by the activity and ends with it.
                    activity.addDisposable(liveCastController.showSupplementUserInfoDialog(activity, info, new MultiTypeHolder(activity, 7)));
                }
                return unit;
            }
            case 2: {
                // Unboxes directly, so a null value throws NullPointerException; only 1 selects a
                // tab, and other values do nothing.
                if (((Integer) value).intValue() == 1) {
                    int i = activity.currentTab;
                    // Tab indexes of 2 or above are shifted by one: currentTab 1 selects tab 1,
                    // while currentTab 2 selects tab 3, so tab 2 is never chosen here.
                    if (i >= 2) i++;
                    HomeBinding homeBinding = activity.binding;
                    if (homeBinding == null) {
                        // Intrinsics.throwUninitializedPropertyAccessException throws, so the
                        // following throw null only marks the path as ending.
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    TabLayout.Tab tabView = ((TabLayout)homeBinding.tabLayout).getTabAt(i);
                    // getTabAt returns null for an index outside the tab list, for example when
                    // the shift pushes past the last tab.
                    if (tabView != null) {
                        tabView.select();
                    }
                } else {
                    int defaultTabIndex = NewHomeActivity.DEFAULT_TAB_INDEX;
                }
                return unit;
            }
            case 3: {
                LastLiveTaskData lastLiveTaskData = (LastLiveTaskData) value;
                HomeBinding homeBinding2 = activity.binding;
                if (homeBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                LiveRoomManager liveRoomManager = ((MiniLiveRoomView)homeBinding2.miniLive).getLiveManager();
                // Stays null when there is no live manager, no live task LiveData or no current
                // task value, meaning no live session is running.
                String liveTaskId = null;
                if (liveRoomManager != null) {
                    LiveData liveTaskSource = liveRoomManager.liveTask;
                    if (liveTaskSource != null) {
                        LiveTask liveTask = (LiveTask) liveTaskSource.getValue();
                        if (liveTask != null) {
                            liveTaskId = liveTask.getLiveTaskId();
                        }
                    }
                }
                Logger4.debug(StringFormatter2.concat("last live task data: live task id = ",
                        lastLiveTaskData != null ? lastLiveTaskData.getLiveTaskId() : url,
                        ", running live task id = ", liveTaskId));
                // Offers to rejoin only when an unfinished task was reported and none is running.
                // For example, a last task with a running task id of null shows the prompt, while
                // any running task suppresses it.
                if (lastLiveTaskData != null && liveTaskId == null) {
                    new AlertDialog.Builder(activity).setMessage(R.string.rejoin_unfinished_live_session).setPositiveButton(R.string.rejoin, new LiveTaskClickListener(activity, lastLiveTaskData))
                            .setNegativeButton(R.string.cancel, new RequestPermissionClickListener(activity, 0)).create().show();
                }
                return unit;
            }
            case 4: {
                Boolean flag2 = (Boolean) value;
                int defaultTabIndex = NewHomeActivity.DEFAULT_TAB_INDEX;
                boolean visible = Intrinsics.areEqual(flag2, Boolean.TRUE);
                View view = activity.notificationLabelView;
                // Only Boolean.TRUE shows the label; false or null hide it, and a missing label
                // view is skipped.
                if (visible) {
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                } else if (view != null) {
                    view.setVisibility(View.GONE);
                }
                return unit;
            }
            case 5: {
                List list = (List) value;
                int defaultTabIndex = NewHomeActivity.DEFAULT_TAB_INDEX;
                // A null list is ignored; any non-null list, even an empty one, refreshes the
                // title bar.
                if (list != null) {
                    activity.updateTitleBar();
                }
                return unit;
            }
            case 6: {
                Boolean flag3 = (Boolean) value;
                int defaultTabIndex = NewHomeActivity.DEFAULT_TAB_INDEX;
                // TRUE shows the notify banner, fills its text from the view model's current
                // notify message and sets its click and close listeners again; any other value
                // hides it.
                if (Intrinsics.areEqual(flag3, Boolean.TRUE)) {
                    activity.getLazyView().setVisibility(View.VISIBLE);
                    TextView tvMessage = activity.getLazyView().findViewById(R.id.tvNotifyMsg);
                    tvMessage.setText((CharSequence) activity.getHomeViewModel().getNotifyMessage().getValue());
                    activity.getLazyView().setOnClickListener(new NewHomeClickListener(activity, 0));
                    activity.getLazyView().findViewById(R.id.ivClose).setOnClickListener(new NewHomeClickListener(activity, 1));
                } else {
                    activity.getLazyView().setVisibility(View.GONE);
                }
                return unit;
            }
            case 7: {
                AppLinkResult result = (AppLinkResult) value;
                int defaultTabIndex = NewHomeActivity.DEFAULT_TAB_INDEX;
                String path = result != null ? result.getUrl() : null;
                // TextUtils.isEmpty treats a null result, a null URL and an empty URL alike as
                // nothing to handle.
                if (!TextUtils.isEmpty(path)) {
                    Set paths = ShareLinkHelper.podcastPathPrefixes;
                    String resUrl;
                    if (result != null) {
                        resUrl = result.getUrl();
                    } else {
                        resUrl = null;
                    }
                    // The URL is read again from result, and requireNonNull throws
                    // NullPointerException if that second read returns null; the URL is then
                    // parsed into a Uri and handled within the activity's lifecycle scope.
                    Objects.requireNonNull(resUrl);
                    ShareLinkHelper.handleAppLink(activity, Uri.parse(resUrl), LifecycleOwnerKt.getLifecycleScope(activity));
                }
                return unit;
            }
            case 8: {
                Integer result2 = (Integer) value;
                int defaultTabIndex = NewHomeActivity.DEFAULT_TAB_INDEX;
                // Only a non-null 1 resets the home page state to 0; the log records the redirect,
                // query and podcast ids at that moment.
                if (result2 != null && result2.intValue() == 1) {
                    Logger4.debug("in home page: mRedirect = %s, mQuery = %s, pdcId = %s, pdcIdTag = %s", activity.mRedirect, activity.mQuery, activity.mPodcastId,
                            activity.mPodcastIdTag);
                    activity.getHomeViewModel().getHomePageState().setValue(0);
                }
                return unit;
            }
            case 9: {
                LiveTask liveTask2 = (LiveTask) value;
                int defaultTabIndex = NewHomeActivity.DEFAULT_TAB_INDEX;
                FollowingViewModel homeViewModel = activity.getHomeViewModel();
                // requireNonNull throws if the activity has no home view model; the task, even
                // null, is then published as the current live task.
                Objects.requireNonNull(homeViewModel);
                Logger4.debug("update current live info: " + liveTask2);
                MutableLiveData mutableLiveData = homeViewModel.getCurrentLiveTask();
                mutableLiveData.setValue(liveTask2);
                return unit;
            }
            default: {
                Boolean joined = (Boolean) value;
                int defaultTabIndex = NewHomeActivity.DEFAULT_TAB_INDEX;
                FollowingViewModel like = activity.getHomeViewModel();
                // Unboxing comes first, so a null joined value throws before anything is logged or
                // published.
                boolean bool = joined.booleanValue();
                Objects.requireNonNull(like);
                Logger4.debug(StringFormatter2.concatBoolean("update current live joined: ", bool));
                like.getCurrentLiveJoined().setValue(joined);
                return unit;
            }
        }
    }
}
