/*
 * Turns clicks on the following page into screen launches, a popup dismissal, a background task or
 * a sort dialog. Some actions check state first: analytics is logged only when
 * GeneralUtils.analytics is set, the folders screen needs a logged-in premium member, and the
 * likes screen needs an attached activity. Any id outside 0 to 9 builds and shows a bottom-sheet
 * dialog for the list's sort order and display format. The dialog's state is kept in an
 * OverlayRestorer, and its choices go to FollowingSortClickListener with a MultiRoleHandler.
 */
package unnamed;

import android.view.WindowManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.categories.AddUrlActivity;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.ui.downloads.EpisodeDownloadsActivity;
import com.elrinix.app.podcast.ui.ILikeActivity;
import com.elrinix.app.podcast.ui.home.follow.FoldersListActivity;
import com.elrinix.app.podcast.ui.home.follow.FollowingPdcFragment;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;
import com.elrinix.app.podcast.ui.playhistory.PlayHistoryOnFirebaseActivity;
import com.elrinix.app.podcast.ui.playlist.PlaylistListActivity;
import com.elrinix.app.podcast.ui.unplayed.UnplayedActivity;

// One listener class serves several buttons of the following page; actionId selects which.
public final class FollowingMenuClickListener implements View.OnClickListener {
    /**
     * Values 0 to 9 have their own case in onClick; every other value opens the sort dialog.
     */
    public final int actionId;
    /**
     * Host fragment; each action reads its activity, context, view model or popup from it at click
     * time.
     */
    public final FollowingPdcFragment fragment;

    public FollowingMenuClickListener(FollowingPdcFragment followingPdcFragment, int i) {
        this.actionId = i;
        this.fragment = followingPdcFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FollowingPdcFragment followingPdcFragment = this.fragment;
        // getActivity() returns null once the fragment is detached, while requireActivity() and
        // requireContext() throw instead; each case uses one or the other as written.
        switch (this.actionId) {
            case 0:
                followingPdcFragment.startActivity(new Intent(followingPdcFragment.getActivity(), (Class<?>) UnplayedActivity.class));
                return;
            case 1:
                followingPdcFragment.startActivity(new Intent(followingPdcFragment.getActivity(), (Class<?>) AddUrlActivity.class));
                // The event is logged only when the shared analytics instance has been set; the
                // screen is started in either case.
                FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("add_feed_url_from_following", null);
                    return;
                }
                return;
            case 2:
                FragmentActivity requireActivity = followingPdcFragment.requireActivity();
                Intent intent = new Intent(requireActivity, (Class<?>) SettingsActivity.class);
                // Marks the launch with the for_import_pdc flag set to true, which the settings
                // screen can read.
                intent.putExtra("for_import_pdc", true);
                requireActivity.startActivity(intent);
                FirebaseAnalytics firebaseAnalytics2 = GeneralUtils.analytics;
                if (firebaseAnalytics2 != null) {
                    firebaseAnalytics2.logEvent("import_podcasts_from_following", null);
                    return;
                }
                return;
            case 3:
                FragmentActivity requireActivity2 = followingPdcFragment.requireActivity();
                // Nothing more happens unless ensureLoggedIn returns true. Members without premium
                // are sent to the purchase screen instead of the folders list.
                if (AppUtils2.ensureLoggedIn(requireActivity2)) {
                    boolean isPremium = CouponHelper.isPremiumMember();
                    if (!isPremium) {
                        FragmentActivity requireActivity3 = followingPdcFragment.requireActivity();
                        DataTypeHolder.openPremiumPurchase(requireActivity3, true);
                        return;
                    }
                    PopupWindow popupWindow = followingPdcFragment.folderPopup;
                    if (popupWindow != null) {
                        // A failure while dismissing is logged and swallowed, so the folders
                        // screen still opens.
                        try {
                            popupWindow.dismiss();
                        } catch (Exception e) {
                            Logger4.e("dismiss folder dropdown error: %s", e);
                        }
                    }
                    // Cleared even when dismiss failed, so the fragment no longer holds the old
                    // popup.
                    followingPdcFragment.folderPopup = null;
                    followingPdcFragment.startActivity(new Intent(followingPdcFragment.requireContext(), (Class<?>) FoldersListActivity.class));
                    return;
                }
                return;
            case 4:
                followingPdcFragment.startActivity(new Intent(followingPdcFragment.getActivity(), (Class<?>) EpisodeDownloadsActivity.class));
                return;
            case 5:
                followingPdcFragment.dismissPopup();
                return;
            case 6:
                FragmentActivity activity = followingPdcFragment.getActivity();
                // Skipped when the fragment is detached. The intent takes its context from
                // OkDownloadProvider.context, but it is started through the fragment's activity.
                if (activity != null) {
                    FragmentActivity requireActivity4 = followingPdcFragment.requireActivity();
                    Context context = OkDownloadProvider.context;
                    requireActivity4.startActivity(new Intent(context, (Class<?>) ILikeActivity.class));
                    // Called right after startActivity, on the same activity that made the launch.
                    AppUtils2.overrideEnterTransition(requireActivity4);
                    return;
                }
                return;
            case 7:
                followingPdcFragment.startActivity(new Intent(followingPdcFragment.getActivity(), (Class<?>) PlayHistoryOnFirebaseActivity.class));
                return;
            case 8:
                followingPdcFragment.startActivity(new Intent(followingPdcFragment.getActivity(), (Class<?>) PlaylistListActivity.class));
                return;
            case 9:
                // Runs BackgroundTaskCoroutine2 kind 0 in the fragment's lifecycle scope, so the
                // work is cancelled when that lifecycle is destroyed.
                TaskUtils.launchCoroutineDefault(LifecycleOwnerKt.getLifecycleScope(followingPdcFragment), null, null, new BackgroundTaskCoroutine2(followingPdcFragment, null, 0), 3);
                return;
            default:
                Logger4.d("on following list sort btn");
                Context requireContext = followingPdcFragment.requireContext();
                // The current display format comes from the view model; a LiveData with no value
                // yet falls back to 0.
                Integer num = followingPdcFragment.getViewModel().getListFormat().getValue();
                int intValue = num != null ? num.intValue() : 0;
                // OverlayRestorer carries the dialog's state: the context as payload, the format
                // as index, the view binding as container and the dialog as extra. All the
                // listeners set below share this one object.
                OverlayRestorer overlayRestorer = new OverlayRestorer();
                overlayRestorer.payload = requireContext;
                overlayRestorer.index = intValue;
                // MultiRoleHandler kind 27 wraps the fragment and is handed to both row listeners.
                MultiRoleHandler multiRoleHandler = new MultiRoleHandler(followingPdcFragment, 27);
                // Inflated without a parent, because the bottom sheet dialog becomes its
                // container.
                View inflate = LayoutInflater.from(requireContext).inflate(R.layout.following_list_dialog_layout, null, false);
                // i always holds the id being looked up, so a failed lookup leaves the error below
                // naming the first missing view. For example, a missing lm_display leaves i at
                // R.id.lm_display.
                int i = R.id.cancel_menu;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.cancel_menu);
                if (textView != null) {
                    i = R.id.lm_display;
                    ListItemMenu listItemMenu = (ListItemMenu) ViewBindings.findChildViewById(inflate, R.id.lm_display);
                    if (listItemMenu != null) {
                        i = R.id.lm_sort;
                        ListItemMenu listItemMenu2 = (ListItemMenu) ViewBindings.findChildViewById(inflate, R.id.lm_sort);
                        if (listItemMenu2 != null) {
                            LinearLayout linearLayout = (LinearLayout) inflate;
                            // ViewBindingHolder kind 13 groups the root and its three child views;
                            // later steps reach them through its config, secondaryView and
                            // tertiaryView fields.
                            overlayRestorer.container = new ViewBindingHolder(linearLayout, textView, listItemMenu, listItemMenu2, 13);
                            if (linearLayout != null) {
                                BottomSheetDialog bottomDialog = new BottomSheetDialog(requireContext);
                                bottomDialog.setContentView(linearLayout);
                                bottomDialog.setCanceledOnTouchOutside(true);
                                // The translucent-status flag is added only when the dialog has a
                                // window.
                                Window window = bottomDialog.getWindow();
                                if (window != null) {
                                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                }
                                bottomDialog.setOnShowListener(new BottomSheetShowListener3(linearLayout, 0));
                                // The dialog is shown before its labels and listeners are set; the
                                // later steps change views already inside it.
                                bottomDialog.show();
                                overlayRestorer.extra = bottomDialog;
                            }
                            // Saved order, default 0: 0 shows latest_following, 1 latest_publish,
                            // 2 alp_order, and any other value, such as 3, shows the manual-sort
                            // label.
                            int i2 = TokenStorage.getInt2(requireContext, 0, "following_list_order_by");
                            if (i2 == 0) {
                                ViewBindingHolder viewBindingHolder = (ViewBindingHolder) overlayRestorer.container;
                                if (viewBindingHolder != null) {
                                    ((ListItemMenu) viewBindingHolder.config).setMenuInfo(requireContext.getString(R.string.latest_following));
                                }
                            } else if (i2 == 1) {
                                ViewBindingHolder viewBindingHolder2 = (ViewBindingHolder) overlayRestorer.container;
                                if (viewBindingHolder2 != null) {
                                    ((ListItemMenu) viewBindingHolder2.config).setMenuInfo(requireContext.getString(R.string.latest_publish));
                                }
                            } else if (i2 != 2) {
                                ViewBindingHolder viewBindingHolder3 = (ViewBindingHolder) overlayRestorer.container;
                                if (viewBindingHolder3 != null) {
                                    ((ListItemMenu) viewBindingHolder3.config).setMenuInfo(requireContext.getString(R.string.following_list_sort_manual));
                                }
                            } else {
                                ViewBindingHolder viewBindingHolder4 = (ViewBindingHolder) overlayRestorer.container;
                                if (viewBindingHolder4 != null) {
                                    ((ListItemMenu) viewBindingHolder4.config).setMenuInfo(requireContext.getString(R.string.alp_order));
                                }
                            }
                            // Runs after the label is set and uses the state held in
                            // overlayRestorer.
                            overlayRestorer.updateSortMenuIcon();
                            // Both ListItemMenu rows get a FollowingSortClickListener with the
                            // same state and handler, told apart by kinds 0 and 1.
                            ViewBindingHolder viewBindingHolder5 = (ViewBindingHolder) overlayRestorer.container;
                            if (viewBindingHolder5 != null) {
                                ((ListItemMenu) viewBindingHolder5.config).setOnClickListener(new FollowingSortClickListener(overlayRestorer, multiRoleHandler, 0));
                            }
                            ViewBindingHolder viewBindingHolder6 = (ViewBindingHolder) overlayRestorer.container;
                            if (viewBindingHolder6 != null) {
                                ((ListItemMenu) viewBindingHolder6.tertiaryView).setOnClickListener(new FollowingSortClickListener(overlayRestorer, multiRoleHandler, 1));
                            }
                            // The cancel text gets ClickHandler kind 21, which holds the same
                            // shared state.
                            ViewBindingHolder viewBindingHolder7 = (ViewBindingHolder) overlayRestorer.container;
                            if (viewBindingHolder7 != null) {
                                ((TextView) viewBindingHolder7.secondaryView).setOnClickListener(new ClickHandler(overlayRestorer, 21));
                            }
                            ViewBindingHolder viewBindingHolder8 = (ViewBindingHolder) overlayRestorer.container;
                            // The trailing icons of both rows are hidden.
                            if (viewBindingHolder8 != null) {
                                ((ListItemMenu) viewBindingHolder8.config).binding.trailingIcon.setVisibility(View.GONE);
                            }
                            ViewBindingHolder viewBindingHolder9 = (ViewBindingHolder) overlayRestorer.container;
                            if (viewBindingHolder9 != null) {
                                ((ListItemMenu) viewBindingHolder9.tertiaryView).binding.trailingIcon.setVisibility(View.GONE);
                                return;
                            }
                            return;
                        }
                    }
                }
                // Reached only when one of the three child views is absent from the inflated
                // layout; the message carries the resource name of id i.
                ErrorReporter.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
                return;
        }
    }
}
