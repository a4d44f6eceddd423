/*
 * Dispatches click events for several unrelated screens through one View.OnClickListener, selected
 * by an integer kind. The three-argument constructor carries two untyped payloads whose real types
 * depend on kind and are cast inside onClick. The fragment constructor instead routes every click
 * to onSubCommentClick, where kind has its own meaning. Branches open user profiles, build and
 * show the received-comment popup menu, answer an HTTP auth request, fill the search box, run
 * snackbar and dialog actions, and play or gate white-noise items.
 */
package unnamed;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.ReceiveCommentV2;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.WhiteNoise;
import com.elrinix.app.podcast.ui.comments.ManageCommentsActivity;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.ui.login.SSOLoginActivity;
import com.elrinix.app.podcast.ui.personalcenter.PodcasterCenterActivity;
import com.elrinix.app.podcast.ui.personalcenter.purchase.BuyPremiumFromRelaxationActivity;
import com.elrinix.app.podcast.ui.personalcenter.purchase.BuyPremiumMemberShipActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;

import java.util.List;
import android.app.Application;
import com.elrinix.app.podcast.model.CommentV2;
import com.elrinix.app.podcast.model.json.CommonBean;

public final class CommentClickListener implements View.OnClickListener {
    /**
     * Selects the branch; the same value means different things depending on whether fragment is
     * set.
     */
    public final int kind;
    /**
     * Payload types are fixed per kind; for example, kind 0 expects a LivePostViewHolder and a
     * UserProfile. A mismatched pair fails with ClassCastException at the cast.
     */
    public final Object first;
    public final Object second;
    public final CommentSubFragment fragment;

    /**
     * Leaves fragment null, so clicks go through the switch in onClick rather than
     * onSubCommentClick.
     */
    public CommentClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.fragment = null;
    }

    /**
     * Clicks of the comment sub screen: 0 submits the comment, 1 handles the comment popup menu,
     * and any other value pops the back stack.
     */
    public CommentClickListener(CommentSubFragment mainFragment, int i) {
        this.kind = i;
        this.first = null;
        this.second = null;
        this.fragment = mainFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The fragment check comes first, so a listener built with a fragment never reaches the
        // payload switch, even when kind matches a case there.
        if (fragment != null) {
            onSubCommentClick(view);
            return;
        }
        switch (this.kind) {
            case 0:
                LivePostViewHolder postHolder = (LivePostViewHolder) this.first;
                UserProfile postProfile = (UserProfile) this.second;
                // The profile screen opens only when the holder has a host and the profile is
                // present; otherwise the click is ignored. Both the id and the id_tag are passed.
                if (postHolder.host != null && postProfile != null) {
                    PodcasterCenterActivity.start(postHolder.owner.activity, postProfile.getId(), postProfile.getId_tag());
                    return;
                }
                return;
            case 1:
                ReceivedCommentViewHolder commentHolder = (ReceivedCommentViewHolder) this.first;
                UserProfile commentProfile = (UserProfile) this.second;
                // Same pattern for a received comment: with no bound comment or no profile there
                // is no navigation. The owning activity is cast to ManageCommentsActivity, so the
                // holder must belong to that screen.
                if (commentHolder.comment != null && commentProfile != null) {
                    PodcasterCenterActivity.start((ManageCommentsActivity) commentHolder.listener.owner.activity, commentProfile.getId(), commentProfile.getId_tag());
                    return;
                }
                return;
            case 2:
                ReceivedCommentViewHolder receivedHolder = (ReceivedCommentViewHolder) this.first;
                ReceiveCommentV2 comment = (ReceiveCommentV2) this.second;
                ManageCommentsActivity manageCommentsActivity = (ManageCommentsActivity) receivedHolder.listener.owner.activity;
                ClickHandler2 clickHandler = manageCommentsActivity.menuClickListener;
                // The popup layout is inflated without a parent, so its root becomes the popup's
                // content view.
                View popupView = manageCommentsActivity.getLayoutInflater().inflate(R.layout.received_comments_popmenu_layout, null, false);
                // missingId is set to each ID just before that view is looked up, so if a lookup
                // returns null the error below names exactly that view. For example, a missing
                // comment_delete leaves missingId at R.id.comment_delete.
                int missingId = R.id.cancel_menu;
                ListItemMenu cancelMenu = (ListItemMenu) ViewBindings.findChildViewById(popupView, R.id.cancel_menu);
                if (cancelMenu != null) {
                    missingId = R.id.comment_block;
                    ListItemMenu blockMenu = (ListItemMenu) ViewBindings.findChildViewById(popupView, R.id.comment_block);
                    if (blockMenu != null) {
                        missingId = R.id.comment_block_divider;
                        View blockDivider = ViewBindings.findChildViewById(popupView, R.id.comment_block_divider);
                        if (blockDivider != null) {
                            missingId = R.id.comment_delete;
                            ListItemMenu deleteMenu = (ListItemMenu) ViewBindings.findChildViewById(popupView, R.id.comment_delete);
                            if (deleteMenu != null) {
                                missingId = R.id.comment_delete_divider;
                                View deleteDivider = ViewBindings.findChildViewById(popupView, R.id.comment_delete_divider);
                                if (deleteDivider != null) {
                                    missingId = R.id.comment_profile;
                                    ListItemMenu profileMenu = (ListItemMenu) ViewBindings.findChildViewById(popupView, R.id.comment_profile);
                                    if (profileMenu != null) {
                                        missingId = R.id.comment_profile_divider;
                                        if (ViewBindings.findChildViewById(popupView, R.id.comment_profile_divider) != null) {
                                            missingId = R.id.comment_reply;
                                            ListItemMenu replyMenu = (ListItemMenu) ViewBindings.findChildViewById(popupView, R.id.comment_reply);
                                            if (replyMenu != null) {
                                                LinearLayout linearLayout = (LinearLayout) popupView;
                                                // All five menu items share the activity's
                                                // menuClickListener.
                                                profileMenu.setOnClickListener(clickHandler);
                                                replyMenu.setOnClickListener(clickHandler);
                                                blockMenu.setOnClickListener(clickHandler);
                                                deleteMenu.setOnClickListener(clickHandler);
                                                cancelMenu.setOnClickListener(clickHandler);
                                                // Width -1 and height -2 are MATCH_PARENT and
                                                // WRAP_CONTENT, so the menu spans the width and is
                                                // as tall as its items. The new window replaces
                                                // whatever popupWindow the activity held.
                                                PopupWindow popupWindow = new PopupWindow(linearLayout, -1, -2);
                                                manageCommentsActivity.popupWindow = popupWindow;
                                                popupWindow.setFocusable(true);
                                                manageCommentsActivity.popupWindow.setBackgroundDrawable(new BitmapDrawable());
                                                manageCommentsActivity.popupWindow.setAnimationStyle(R.style.popwin_menu_anim);
                                                // The activity keeps the comment the menu was opened
                                                // for, in its own field outside this listener,
                                                // before the window is shown.
                                                manageCommentsActivity.selectedComment = comment;
                                                // The profile lookup uses the comment's user id.
                                                // When no profile is cached, the profile item keeps
                                                // its layout label instead of the formatted
                                                // nickname.
                                                UserProfile senderProfile = (UserProfile) manageCommentsActivity.adapter.userProfilesById.get(comment.getUserId());
                                                if (senderProfile != null) {
                                                    String nickname = senderProfile.getNickname();
                                                    profileMenu.setMenuName(String.format(manageCommentsActivity.getString(R.string.comment_profile), nickname));
                                                }
                                                // Rights are keyed by the parent comment id, not the
                                                // comment's own id. "delete" shows the delete item
                                                // and its divider, and "block" shows the block item
                                                // and its divider (0 is VISIBLE, 8 is GONE). A
                                                // missing list hides both pairs, while profile,
                                                // reply and cancel stay visible.
                                                List<String> list = (List<String>) manageCommentsActivity.adapter.commentRights.get(comment.getParentCommentId());
                                                if (list != null) {
                                                    if (list.contains("delete")) {
                                                        deleteMenu.setVisibility(0);
                                                        deleteDivider.setVisibility(0);
                                                    } else {
                                                        deleteMenu.setVisibility(8);
                                                        deleteDivider.setVisibility(8);
                                                    }
                                                    if (list.contains("block")) {
                                                        blockMenu.setVisibility(0);
                                                        blockDivider.setVisibility(0);
                                                    } else {
                                                        blockMenu.setVisibility(8);
                                                        blockDivider.setVisibility(8);
                                                    }
                                                } else {
                                                    deleteMenu.setVisibility(8);
                                                    deleteDivider.setVisibility(8);
                                                    blockMenu.setVisibility(8);
                                                    blockDivider.setVisibility(8);
                                                }
                                                // Shown at gravity 80 (Gravity.BOTTOM) over the
                                                // activity's container, with zero offsets.
                                                PopupWindow shownWindow = manageCommentsActivity.popupWindow;
                                                if (shownWindow != null) {
                                                    shownWindow.showAtLocation(manageCommentsActivity.mBinding.container, 80, 0, 0);
                                                    return;
                                                }
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the seven lookups fails; the message carries the
                // resource name of missingId.
                ErrorReporter.failMissingView("Missing required view with ID: ".concat(popupView.getResources().getResourceName(missingId)));
                return;
            case 3:
                HttpAuthHandler httpAuthHandler = (HttpAuthHandler) this.first;
                AppCompatDialog appCompatDialog = (AppCompatDialog) this.second;
                int ssoRequestCode = SSOLoginActivity.REQUEST_CODE;
                // Kind 3 tells the HTTP auth handler to proceed with the literal credentials given
                // here, then dismisses the dialog that asked.
                httpAuthHandler.proceed("", "");
                appCompatDialog.dismiss();
                return;
            case 4:
                SearchViewModelHolder searchHolder = (SearchViewModelHolder) this.first;
                String history = (String) this.second;
                // Kind 4 puts the tapped history entry into the search box. initialized is set
                // before setText, and the cursor moves to the end of the new text (selection at
                // its length). Then pending callbacks are cancelled and hintRunnable is reposted
                // after 10 ms.
                searchHolder.initialized = true;
                ((EditText) searchHolder.binding.searchInput).setText(history);
                ((EditText) searchHolder.binding.searchInput).setSelection(((EditText) searchHolder.binding.searchInput).getText().length());
                searchHolder.cancelPendingCallbacks();
                searchHolder.handler.postDelayed(searchHolder.hintRunnable, 10L);
                return;
            case 5:
                CustomSnackbar snackbar = (CustomSnackbar) this.first;
                View.OnClickListener onClickListener = (View.OnClickListener) this.second;
                // Kind 5 forwards the click, with the same view, to the wrapped listener first and
                // only then dismisses the snackbar.
                onClickListener.onClick(view);
                snackbar.dismiss(1);
                return;
            case 6:
                Episode episode = (Episode) this.first;
                PermissionRequest permissionRequest = (PermissionRequest) this.second;
                // Kind 6 opens the episode's podcast page only for a non-null episode, and the
                // dialog is dismissed either way. The dialog's context field is cast to Context
                // for the launch.
                if (episode != null) {
                    int podcastRequestCode = PodcastActivity.REQUEST_CODE;
                    PreferenceHelper.startPodcastActivityWithShare((Context) permissionRequest.context, episode.getPodcastId(), episode.getPodcastIdTag(), null, null, null);
                }
                permissionRequest.dismiss();
                return;
            default:
                ZenMusicListAdapter adapter = (ZenMusicListAdapter) this.first;
                ImageItemViewHolder imageItemViewHolder = (ImageItemViewHolder) this.second;
                AdminCallbackUnset adminCallbackUnset = adapter.listener;
                // Default kind: the tapped noise is taken from the adapter's noise list at the
                // holder's current binding-adapter position.
                WhiteNoise whiteNoise = (WhiteNoise) adapter.noises.get(imageItemViewHolder.getBindingAdapterPosition());
                Logger3.d("onItemClicked: " + whiteNoise);
                // A locked noise plays only for premium users. Otherwise the user must be logged
                // in; then membership purchase opens if shouldBuyMembership, else relaxation
                // purchase opens if shouldBuyRelaxation, else nothing happens. An unlocked noise
                // plays straight away.
                if (whiteNoise.isLocked()) {
                    NoiseTabFragment noiseTabFragment = (NoiseTabFragment) adminCallbackUnset.delegate;
                    // getClass() on the view model only forces a NullPointerException if
                    // getViewModel returns null; the premium checks themselves are static calls.
                    noiseTabFragment.getViewModel().getClass();
                    if (SuspendHelper.isPremium()) {
                        noiseTabFragment.getViewModel().playNoise(whiteNoise);
                        return;
                    } else if (AppUtils2.ensureLoggedIn(noiseTabFragment.requireActivity())) {
                        noiseTabFragment.getViewModel().getClass();
                        if (SuspendHelper.shouldBuyMembership()) {
                            int membershipRequestCode = BuyPremiumMemberShipActivity.REQUEST_CODE;
                            FragmentActivity membershipActivity = noiseTabFragment.requireActivity();
                            DataTypeHolder.startMembershipPurchase(membershipActivity, true);
                            return;
                        }
                        noiseTabFragment.getViewModel().getClass();
                        if (SuspendHelper.shouldBuyRelaxation()) {
                            int relaxationRequestCode = BuyPremiumFromRelaxationActivity.REQUEST_CODE;
                            FragmentActivity relaxationActivity = noiseTabFragment.requireActivity();
                            // Opens BuyPremiumFromRelaxationActivity through the helper that
                            // starts an activity with a transition animation.
                            AppUtils2.startActivityWithAnimation(relaxationActivity, new Intent(relaxationActivity, BuyPremiumFromRelaxationActivity.class));
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                }
                ((NoiseTabFragment) adminCallbackUnset.delegate).getViewModel().playNoise(whiteNoise);
                return;
        }
    }

   /**
    * Handles clicks for a listener built with a fragment. The local named popupWindow is the
    * fragment itself, and its popupWindow field is the actual menu window.
    */
   private void onSubCommentClick(View view) {
      int i = this.kind;
      CommentSubFragment popupWindow = this.fragment;
      switch (i) {
         case 0: {
            popupWindow.submitComment();
            return;
         }
         case 1: {
            // For kind 1, a showing menu is dismissed first, then the clicked item's view ID picks
            // the action. IDs other than reply, delete and block only dismiss.
            PopupWindow popUpWindow = popupWindow.popupWindow;
            if (popUpWindow != null && popUpWindow.isShowing()) {
               PopupWindow popUpWindow1 = popupWindow.popupWindow;
               if (popUpWindow1 != null) {
                  popUpWindow1.dismiss();
               }
            }
            int vId = view.getId();
            if (vId == R.id.comment_reply) {
               // Reply switches the fragment to reply mode and runs DelayedUiTask on the comment
               // input 500 ms later.
               popupWindow.setReplyMode(true);
               CommentFragmentBinding mBinding = popupWindow.binding;
               if (mBinding == null) {
                  // binding is a Kotlin lateinit property, so reading it before it is set throws
                  // UninitializedPropertyAccessException here.
                  Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                  throw null;
               }
               mBinding.commentInput.postDelayed(new DelayedUiTask(popupWindow, 0), 500L);
               return;
            }
            if (vId == R.id.comment_delete) {
               UserProfileViewModel mainViewModel = popupWindow.viewModel;
               if (mainViewModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                  throw null;
               }
               CommentV2 replyTarget = popupWindow.replyTarget;
               // The id is null when no reply target is set, and the delete request is still sent
               // with it.
               String cId = replyTarget != null ? replyTarget.getId() : null;
               Observable<CommonBean> iObservable = ApiClient.getApi().deleteOneComment(cId, "");
               // The delete request subscribes on the io scheduler and delivers on the Android
               // main thread. The subscription is registered through the view model's
               // addDisposable, and results go through ErrorConsumer with the view model's
               // application.
               Observable observable = iObservable.subscribeOn(SchedulerProvider.getInstance().ioScheduler).observeOn(AndroidSchedulers.mainThread());
               mainViewModel.addDisposable(observable.subscribe(new ErrorConsumer(new DispatchHolder(15, mainViewModel, cId), mainViewModel.app)));
            } else if (vId == R.id.comment_block) {
               UserProfileViewModel userProfileViewModel = popupWindow.viewModel;
               if (userProfileViewModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                  throw null;
               }
               CommentV2 replyTarget = popupWindow.replyTarget;
               String id = replyTarget != null ? replyTarget.getId() : null;
               // Block needs the view model's UI state; a null state throws NullPointerException
               // (throw null) instead of calling blockComment. The callback is a
               // DispatchingApiCallback built on the view model and its application.
               CommentActions uState = userProfileViewModel.getUiState();
               Application application = userProfileViewModel.app;
               DispatchingApiCallback value = new DispatchingApiCallback(userProfileViewModel, application, 1);
               if (uState != null) {
                  userProfileViewModel.addDisposable(CommentActions.blockComment(id, value));
               } else {
                  throw null;
               }
            }
            return;
         }
         default: {
            // Any other kind pops the parent fragment manager's back stack.
            // FragmentManager.popBackStack is asynchronous, so the pop happens after this click
            // returns.
            popupWindow.getParentFragmentManager().popBackStack();
            return;
         }
      }
   }
}
