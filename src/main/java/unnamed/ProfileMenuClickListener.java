/*
 * Handles clicks in a live room's profile dialog, and the action number fixed at construction
 * picks what a click does. The actions open the profile centre, open fan-club activation, ask
 * before removing a co-host, mute, invite as speaker, toggle following through a coroutine, or
 * build a "more" bottom sheet. The sheet shows its admin, block and other rows according to
 * whether the viewer and the target are host or admin. Several actions dismiss the dialog first
 * and then act through its view model on the target profile.
 */
package unnamed;

import android.view.WindowManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.ui.liveroom.fansclub.ActivateFansClubActivity;

public final class ProfileMenuClickListener implements View.OnClickListener {
    // Selects which menu action this listener performs
    public final int action;
    public final LiveProfileDialogFragment owner;

    public ProfileMenuClickListener(LiveProfileDialogFragment liveProfileDialogFragment, int i) {
        this.action = i;
        this.owner = liveProfileDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        LiveProfileDialogFragment liveProfileDialogFragment = this.owner;
        switch (i) {
            // Actions 0 and 2 both just call openProfileCenter.
            case 0:
                liveProfileDialogFragment.openProfileCenter();
                return;
            case 1:
                FragmentActivity activity = liveProfileDialogFragment.getActivity();
                // Fan-club activation runs only while the fragment has an activity; otherwise the
                // click does nothing.
                if (activity != null && activity.getSupportFragmentManager() != null) {
                    liveProfileDialogFragment.dismiss();
                    int i3 = ActivateFansClubActivity.MODE;
                    FragmentActivity requireActivity = liveProfileDialogFragment.requireActivity();
                    requireActivity.getClass();
                    String str = liveProfileDialogFragment.getViewModel().roomId;
                    // These getClass() calls throw NullPointerException when the room id, profile
                    // id or id tag is null, so a missing target profile fails here before the
                    // activity is opened.
                    str.getClass();
                    UserProfile userProfile = liveProfileDialogFragment.targetProfile;
                    Integer id = userProfile != null ? userProfile.getId() : null;
                    id.getClass();
                    int intValue = id.intValue();
                    UserProfile userProfile2 = liveProfileDialogFragment.targetProfile;
                    String id_tag = userProfile2 != null ? userProfile2.getId_tag() : null;
                    id_tag.getClass();
                    DataTypeHolder.openActivateFansClub(requireActivity, str, intValue, id_tag);
                    return;
                }
                return;
            case 2:
                liveProfileDialogFragment.openProfileCenter();
                return;
            case 3:
                liveProfileDialogFragment.dismiss();
                LiveAudioViewModel viewModel = liveProfileDialogFragment.getViewModel();
                UserProfile targetProfile = liveProfileDialogFragment.targetProfile;
                // The removal prompt appears only when the target is a speaker; otherwise only an
                // error is logged. OK goes to DialogClickHandler with code 7 and Cancel to
                // DialogClickListener6 with code 7.
                if (viewModel.isSpeaker(targetProfile)) {
                    FragmentActivity activity2 = liveProfileDialogFragment.getActivity();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity2);
                    Context activity3 = liveProfileDialogFragment.getActivity();
                    // Title and message are each looked up through getActivity again, and each is
                    // null if the fragment has no activity by then.
                    builder.setTitle(activity3 != null ? activity3.getString(R.string.cohost_dialog_remove_title) : null).setMessage((activity3 = liveProfileDialogFragment.getActivity()) != null ? activity3.getString(R.string.cohost_dialog_remove_content) : null).setCancelable(true).setPositiveButton(R.string.ok, new DialogClickHandler(liveProfileDialogFragment, 7)).setNegativeButton(R.string.cancel, new DialogClickListener6(7)).show();
                    return;
                }
                Logger4.error("profile is not connected, but show error connect button!");
                return;
            case 4:
                liveProfileDialogFragment.dismiss();
                // Mute is sent for the target profile with the flag true.
                liveProfileDialogFragment.getViewModel().sendMuteMessage(liveProfileDialogFragment.targetProfile, true);
                return;
            case 5:
                liveProfileDialogFragment.dismiss();
                liveProfileDialogFragment.getViewModel().sendInviteAsSpeaker(liveProfileDialogFragment.targetProfile);
                return;
            case 6:
                UserProfile userProfile3 = liveProfileDialogFragment.targetProfile;
                // A missing profile gives id 0 and an empty id tag rather than failing, unlike
                // action 1.
                int profileId = userProfile3 != null ? userProfile3.getId() : 0;
                UserProfile userProfile4 = liveProfileDialogFragment.targetProfile;
                String id_tag2 = userProfile4 != null ? userProfile4.getId_tag() : null;
                if (id_tag2 == null) {
                    id_tag2 = "";
                }
                LiveAudioViewModel viewModel2 = liveProfileDialogFragment.getViewModel();
                // z is the requested follow state, the opposite of the current isFollowing, and it
                // is passed to FanClubJoinNotifier with the id, tag and callback.
                boolean z = !liveProfileDialogFragment.isFollowing;
                // On a good answer the card's follow flag flips and its button follows it.
                Function0<Unit> connectionFlagFactory = () -> { new LiveFollowCallback(liveProfileDialogFragment, 3).call(!liveProfileDialogFragment.isFollowing); return Unit.INSTANCE; };
                viewModel2.getClass();
                // The work runs as a coroutine started in the view model's viewModelScope rather
                // than on the click.
                TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(viewModel2), null, null, new FanClubJoinNotifier(viewModel2, profileId, connectionFlagFactory, z, id_tag2, null), 3);
                return;
            default:
                // The sheet needs the activity as its context; without one the click does nothing.
                Context activity4 = liveProfileDialogFragment.getActivity();
                if (activity4 != null) {
                    LiveAudioViewModel viewModel3 = liveProfileDialogFragment.getViewModel();
                    UserProfile userProfile5 = liveProfileDialogFragment.targetProfile;
                    // The holder collects what the sheet's row listeners use: context, view model,
                    // target profile, a MultiTypeHolder, and later the binding and the dialog
                    // itself.
                    AddBookmarkBinding multiHolder = new AddBookmarkBinding();

                    multiHolder.rootView = activity4;
                    multiHolder.secondary = viewModel3;
                    multiHolder.holder = userProfile5;
                    multiHolder.params = new MultiTypeHolder(liveProfileDialogFragment, 1);

                    // Required children are looked up one after another, and missingId tracks the
                    // one being checked. If any is absent, the resource name of that first missing
                    // view goes into the message passed to ErrorReporter.throwNullPointer.
                    View view1 = LayoutInflater.from(activity4).inflate(R.layout.live_dialog_profile_more, null, false);
                    int missingId = R.id.line_admin;
                    View lineAdmin = ViewBindings.findChildViewById(view1, R.id.line_admin);
                    if (lineAdmin != null) {
                        missingId = R.id.line_block;
                        View lineBlock = ViewBindings.findChildViewById(view1, R.id.line_block);
                        if (lineBlock != null) {
                            missingId = R.id.line_report;
                            View lineReport = ViewBindings.findChildViewById(view1, R.id.line_report);
                            if (lineReport != null) {
                                missingId = R.id.tv_admin;
                                TextView tvAdmin = (TextView) ViewBindings.findChildViewById(view1, R.id.tv_admin);
                                if (tvAdmin != null) {
                                    missingId = R.id.tv_block;
                                    TextView tvBlock = (TextView) ViewBindings.findChildViewById(view1, R.id.tv_block);
                                    if (tvBlock != null) {
                                        missingId = R.id.tv_cancel;
                                        TextView tvCancel = (TextView) ViewBindings.findChildViewById(view1, R.id.tv_cancel);
                                        if (tvCancel != null) {
                                            missingId = R.id.tv_report;
                                            TextView tvReport = (TextView) ViewBindings.findChildViewById(view1, R.id.tv_report);
                                            if (tvReport != null) {
                                                ConstraintLayout layout = (ConstraintLayout) view1;
                                                multiHolder.extra = new LayoutBinding2(layout,
                                                        lineAdmin,
                                                        lineBlock,
                                                        lineReport,
                                                        tvAdmin,
                                                        tvBlock,
                                                        tvCancel,
                                                        tvReport,
                                                        9);

                                                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity4);
                                                bottomSheetDialog.setContentView((ConstraintLayout) ((LayoutBinding2) multiHolder.extra).rootView);
                                                bottomSheetDialog.setCanceledOnTouchOutside(true);
                                                Window window = bottomSheetDialog.getWindow();
                                                if (window != null) {
                                                    // FLAG_TRANSLUCENT_STATUS makes the sheet window's
                                                    // status bar translucent.
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                }
                                                // The sheet opens fully expanded, as the other profile sheets do.
                                                bottomSheetDialog.setOnShowListener(dialogInterface -> BottomSheetBehavior.from((View) layout.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED));
                                                bottomSheetDialog.show();
                                                multiHolder.auxView = bottomSheetDialog;
                                                // The admin row is shown only to a host viewing
                                                // someone other than the host. Its label reads
                                                // remove or add admin according to the target's
                                                // current admin state, and updateBlockButton runs
                                                // only for targets that are not admins.
                                                if (viewModel3 != null && viewModel3.isHost
                                                        && !viewModel3.isHostUser(userProfile5 != null ? String.valueOf(userProfile5.getId()) : null)) {
                                                    ((TextView) ((LayoutBinding2) multiHolder.extra).labelView).setVisibility(View.VISIBLE);
                                                    ((LayoutBinding2) multiHolder.extra).secondaryView.setVisibility(View.VISIBLE);
                                                    boolean isAdmin = viewModel3.isAdminUser(userProfile5 != null ? String.valueOf(userProfile5.getId()) : null);
                                                    ((TextView) ((LayoutBinding2) multiHolder.extra).labelView).setText(activity4.getString(isAdmin ? R.string.remove_admin : R.string.add_admin));
                                                    if (!viewModel3.isAdminUser(userProfile5 != null ? String.valueOf(userProfile5.getId()) : null)) {
                                                        multiHolder.updateBlockButton();
                                                    }
                                                }

                                                // z2 is true only when adminStateData holds
                                                // Boolean.TRUE; a null LiveData or value leaves it
                                                // false.
                                                boolean z2 = false;
                                                if (viewModel3 != null) {
                                                    LiveData liveData = viewModel3.adminStateData;
                                                    if (liveData != null && Intrinsics.areEqual(liveData.getValue(), Boolean.TRUE)) {
                                                        z2 = true;
                                                    }
                                                }
                                                // For a viewer whose admin state is true,
                                                // updateBlockButton runs only on targets that are
                                                // neither admins nor the host.
                                                if (z2 && viewModel3 != null
                                                        && !viewModel3.isAdminUser(userProfile5 != null ? String.valueOf(userProfile5.getId()) : null)
                                                        && !viewModel3.isHostUser(userProfile5 != null ? String.valueOf(userProfile5.getId()) : null)) {
                                                    multiHolder.updateBlockButton();
                                                }
                                                // extraView and containerView are shown only when
                                                // the target is the host and the viewer is not.
                                                if (viewModel3 != null
                                                        && viewModel3.isHostUser(userProfile5 != null ? String.valueOf(userProfile5.getId()) : null)
                                                        && !viewModel3.isHost) {
                                                    ((TextView) ((LayoutBinding2) multiHolder.extra).extraView).setVisibility(View.VISIBLE);
                                                    ((LayoutBinding2) multiHolder.extra).containerView.setVisibility(View.VISIBLE);
                                                }
                                                // The four rows share MoreDialogClickListener and
                                                // are told apart by codes 0 to 3, given in the order
                                                // labelView, actionView, extraView, footerView.
                                                TextView textView = (TextView) ((LayoutBinding2) multiHolder.extra).labelView;
                                                final int i10 = 0;
                                                textView.setOnClickListener(new MoreDialogClickListener(multiHolder, i10));
                                                TextView textView2 = (TextView) ((LayoutBinding2) multiHolder.extra).actionView;
                                                final int i11 = 1;
                                                textView2.setOnClickListener(new MoreDialogClickListener(multiHolder, i11));
                                                TextView textView3 = (TextView) ((LayoutBinding2) multiHolder.extra).extraView;
                                                final int i12 = 2;
                                                textView3.setOnClickListener(new MoreDialogClickListener(multiHolder, i12));
                                                TextView textView4 = (TextView) ((LayoutBinding2) multiHolder.extra).footerView;
                                                final int i13 = 3;
                                                textView4.setOnClickListener(new MoreDialogClickListener(multiHolder, i13));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when one of the seven required views is missing.
                    ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(view1.getResources().getResourceName(missingId)));
                }
                return;
        }
    }
}
