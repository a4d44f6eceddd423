/*
 * Routes clicks on the episode downloads screen to actions on EpisodeDownloadsActivity and its
 * view model; the kind given to the constructor stays fixed for the listener's life. The sort path
 * inflates a dialog, preselects the current sort type, and passes one shared IntRef to both
 * SortCheckedListener and DeleteConfirmListener, so the OK button sees the latest selection. The
 * other paths toggle or clear remove mode, open download settings, set the sort type from the
 * current navigation route, or open a delete confirmation that carries that route.
 */
package unnamed;

import android.content.Intent;

import android.widget.Toast;
import kotlin.jvm.internal.Ref;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDialog;
import androidx.navigation.NavDestination;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.downloads.EpisodeDownloadsActivity;
import com.elrinix.app.podcast.ui.personalcenter.DownloadSettingsActivity;

/**
 * One listener type serves several EpisodeDownloadsActivity clicks: kind 0 handles menu items, 1
 * is Select all of the route's list, 2 asks to confirm deletion, and any other value leaves remove
 * mode.
 */
public final class SortMenuClickListener implements View.OnClickListener {

    // Selects which of the activity's click actions this listener performs
    public final int kind;
    public final EpisodeDownloadsActivity activity;

    public SortMenuClickListener(EpisodeDownloadsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Reused across branches: in kind 0 it holds the sort type read from the view model, and
        // in kind 1 it holds the boxed sort value to apply.
        Object value;
        switch (kind) {
            case 0:
                EpisodeDownloadsActivity episodeDownloadsActivity = this.activity;
                int i = EpisodeDownloadsActivity.MODE_NONE;
                // Dereferences view, so a null view fails here with NullPointerException before
                // any id is compared.
                view.getClass();
                if (view.getId() == R.id.sort_menu) {
                    // The sort dialog is offered only when at least one episode is downloaded;
                    // otherwise a short toast is shown instead.
                    if (episodeDownloadsActivity.getViewModel().getDownloadedCount() > 0) {
                        View dialogView = episodeDownloadsActivity.getLayoutInflater().inflate(R.layout.downloaded_sort_dialog_layout, null, false);
                        int missingId;
                        RadioGroup radioGroup = null;
                        // Required children are checked in order, and the first absent one is
                        // recorded in missingId while radioGroup stays null. Only a layout that
                        // contains all five buttons and the group goes on to build the dialog.
                        if ((RadioButton) ViewBindings.findChildViewById(dialogView, R.id.rb_download_time_new_old) == null) {
                            missingId = R.id.rb_download_time_new_old;
                        } else if ((RadioButton) ViewBindings.findChildViewById(dialogView, R.id.rb_download_time_old_new) == null) {
                            missingId = R.id.rb_download_time_old_new;
                        } else if ((RadioButton) ViewBindings.findChildViewById(dialogView, R.id.rbGroupByPdc) == null) {
                            missingId = R.id.rbGroupByPdc;
                        } else if ((RadioButton) ViewBindings.findChildViewById(dialogView, R.id.rb_new_to_old) == null) {
                            missingId = R.id.rb_new_to_old;
                        } else if ((RadioButton) ViewBindings.findChildViewById(dialogView, R.id.rb_old_to_new) == null) {
                            missingId = R.id.rb_old_to_new;
                        } else {
                            // missingId is set to the group's id before the lookup, so if the
                            // group itself is absent the error message names it.
                            missingId = R.id.rg_group_rule;
                            radioGroup = (RadioGroup) ViewBindings.findChildViewById(dialogView, R.id.rg_group_rule);
                        }
                        if (radioGroup == null) {
                            // A required view is missing from the inflated layout
                            ErrorReporter.fail("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
                            return;
                        }
                        // The root of the inflated layout is cast to LinearLayout and used as the
                        // dialog's content view.
                        LinearLayout linearLayout = (LinearLayout) dialogView;
                        // Index in this array equals the sort type value: 0 and 1 are
                        // rb_new_to_old and rb_old_to_new, 2 and 3 are the download-time buttons,
                        // and 4 is rbGroupByPdc.
                        int[] iArr = {R.id.rb_new_to_old, R.id.rb_old_to_new, R.id.rb_download_time_new_old, R.id.rb_download_time_old_new, R.id.rbGroupByPdc};
                        // Mutable holder shared by the checked-change listener and the OK button
                        // listener, so both read and write the same selected sort type.
                        Ref.IntRef statusHolder = new Ref.IntRef();
                        value = episodeDownloadsActivity.getViewModel().sortType.getValue();
                        // Fails with NullPointerException if the view model holds no sort type
                        // value yet.
                        value.getClass();
                        statusHolder.element = ((Number) value).intValue();
                        // Checks the button whose index equals the current sort type, so type 3
                        // checks rb_download_time_old_new. A value outside 0 to 4 leaves every
                        // button unchecked.
                        for (int i2 = 0; i2 < 5; i2++) {
                            if (statusHolder.element == i2) {
                                radioGroup.check(iArr[i2]);
                                break;
                            }
                        }
                        // The listener is installed after the initial check, so preselecting a
                        // button does not trigger it.
                        radioGroup.setOnCheckedChangeListener(new SortCheckedListener(iArr, statusHolder));
                        Logger4.d("downloadedSortType = %d", Integer.valueOf(statusHolder.element));
                        // The positive button gets DeleteConfirmListener kind 2 with the same
                        // holder, so pressing OK sees whatever sort type was last selected, not
                        // only the initial one.
                        AlertDialog create = new AlertDialog.Builder(episodeDownloadsActivity).setTitle(R.string.sort_by).setView(linearLayout).setCancelable(true).setPositiveButton(R.string.ok, new DeleteConfirmListener(2, statusHolder, episodeDownloadsActivity)).create();
                        // Stored on the activity as confirmDialog, replacing any earlier reference
                        // held there.
                        episodeDownloadsActivity.confirmDialog = create;
                        create.getClass();
                        create.show();
                        // The analytics event is logged only when the shared FirebaseAnalytics
                        // instance has been set.
                        FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
                        if (firebaseAnalytics != null) {
                            firebaseAnalytics.logEvent("click_downloads_sort_by", null);
                        }
                    } else {
                        AppUtils2.showToast(episodeDownloadsActivity, Toast.LENGTH_SHORT, "No downloaded episodes");
                    }
                } else if (view.getId() == R.id.batch_delete) {
                    // batch_delete flips remove mode, unlike the default kind, which always turns
                    // it off; refreshRightButton then updates the button for the new state.
                    episodeDownloadsActivity.isRemoveMode = !episodeDownloadsActivity.isRemoveMode;
                    episodeDownloadsActivity.refreshRightButton();
                } else if (view.getId() == R.id.download_settings) {
                    episodeDownloadsActivity.startActivity(new Intent(episodeDownloadsActivity, DownloadSettingsActivity.class));
                }
                // Reached after every view id in this branch, matched or not, except the
                // missing-view failure, which returns early; a loadingDialog2 that is showing gets
                // dismissed.
                Dialog dialog = episodeDownloadsActivity.loadingDialog2;
                if (dialog != null && dialog.isShowing()) {
                    AppCompatDialog appCompatDialog = episodeDownloadsActivity.loadingDialog2;
                    appCompatDialog.getClass();
                    appCompatDialog.dismiss();
                    return;
                }
                return;
            case 1:
                EpisodeDownloadsActivity episodeDownloadsActivity2 = this.activity;
                int i4 = EpisodeDownloadsActivity.MODE_NONE;
                // The sort type to apply depends on the current destination's route; a null
                // destination or null route does nothing.
                NavDestination currentDestination = episodeDownloadsActivity2.getNavController().getCurrentDestination();
                String route = currentDestination == null ? null : currentDestination.getRoute();
                if (route != null) {
                    // hashCode selects a case and equals then confirms the exact string.
                    // route_downloading sets sort type 2, both downloads routes set 1, and any
                    // other route, including a hash collision, returns without a change.
                    switch (route.hashCode()) {
                        case -803697308:
                            if (!route.equals("route_downloading")) {
                                return;
                            }
                            value = 2;
                            episodeDownloadsActivity2.getViewModel().setSortType(((Integer) value).intValue());
                            return;
                        case 29141798:
                            if (!route.equals("route_downloads_by_podcast")) {
                                return;
                            }
                            value = 1;
                            episodeDownloadsActivity2.getViewModel().setSortType(((Integer) value).intValue());
                            return;
                        case 620392053:
                            if (route.equals("route_downloads")) {
                                value = 1;
                                episodeDownloadsActivity2.getViewModel().setSortType(((Integer) value).intValue());
                                return;
                            }
                    }
                    return;
                }
                return;
            case 2:
                EpisodeDownloadsActivity episodeDownloadsActivity3 = this.activity;
                int i5 = EpisodeDownloadsActivity.MODE_NONE;
                NavDestination currentDestination2 = episodeDownloadsActivity3.getNavController().getCurrentDestination();
                // Captured at click time and may be null when there is no current destination; the
                // listener receives it as is.
                String route2 = currentDestination2 == null ? null : currentDestination2.getRoute();
                // The dialog's confirm action is DeleteConfirmListener kind 3, carrying the route
                // from the moment of the click rather than from the moment of confirmation.
                AppUtils2.showConfirmDialog(episodeDownloadsActivity3, episodeDownloadsActivity3.getString(R.string.delete), episodeDownloadsActivity3.getString(R.string.delete_downloads_confirm), new DeleteConfirmListener(3, route2, episodeDownloadsActivity3));
                return;
            default:
                EpisodeDownloadsActivity episodeDownloadsActivity4 = this.activity;
                int i6 = EpisodeDownloadsActivity.MODE_NONE;
                // Any kind other than 0, 1 or 2 forces remove mode off and then refreshes the
                // button.
                episodeDownloadsActivity4.isRemoveMode = false;
                episodeDownloadsActivity4.refreshRightButton();
                Logger4.d("==setOnClickListener==");
                return;
        }
    }
}
