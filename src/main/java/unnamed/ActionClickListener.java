/*
 * Routes clicks to one of many actions through a single View.OnClickListener: the integer kind
 * fixed at construction selects a switch case, and that case casts target to the type it needs.
 * The kind and the target type must therefore match, or the cast throws ClassCastException. Most
 * cases dismiss a dialog or bottom sheet, open another screen, or start background work such as
 * the follow event, the coroutine launch and the email update. Kinds with no case of their own (8,
 * 9, 10, 13, 14, negatives and anything above 28) fall to the default branch, which expects a
 * Ref.ObjectRef holding an AlertDialog.
 */
package unnamed;

import android.widget.Toast;
import com.elrinix.app.podcast.ui.customized.BottomMenuDialog;

import rx.Subscription;
import kotlin.jvm.internal.Ref;
import rx.Observable;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import rx.android.schedulers.AndroidSchedulers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.media3.ui.PlayerControlView;
import androidx.mediarouter.app.MediaRouteChooserDialog;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.EntireCategory;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.FollowingUser;
import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.PodcastCountry;
import com.elrinix.app.podcast.model.RecommendTopic;
import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.ui.categories.TopicListActivity;
import com.elrinix.app.podcast.ui.home.PodcastListActivity;
import com.elrinix.app.podcast.ui.liveroom.grouprecording.ScheduledGroupRecordingActivity;
import com.elrinix.app.podcast.ui.personalcenter.NotificationSettingsActivity;
import com.elrinix.app.podcast.ui.personalcenter.PodcastNotificationSettingsActivity;
import com.elrinix.app.podcast.ui.personalcenter.updateemail.UpdateEmailActivity;
import com.elrinix.app.podcast.ui.player.zen.ZenPlayingActivity;
import com.elrinix.app.podcast.ui.playlist.PlaylistActivity;
import com.elrinix.app.podcast.ui.podcast.PodcastCommentActivity;
import com.elrinix.app.podcast.ui.publish.NewPdcActivity;
import com.elrinix.app.podcast.ui.publish.PickAndCropImageActivity;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;
import com.elrinix.app.podcast.ui.settings.PodcastCountryActivity;
import com.webtoonscorp.android.readmore.ReadMoreTextView;
import org.greenrobot.eventbus.EventBus;

/**
 * Click listener that runs one of several actions on {@code target}, chosen by {@code kind}.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * The object the selected action works on; no case checks its type before casting it.
     */
    public final Object target;
    /**
     * Switch selector; it stays fixed for the listener's lifetime.
     */
    public final int kind;

    /**
     * The host argument is not stored; kind is fixed at 6, so a click dismisses the delegate's
     * bottom sheet and clears the reference.
     */
    public ActionClickListener(LiveAudioPermissionCallback host, TaggedDelegate delegate) {
        this.kind = 6;
        this.target = delegate;
    }

    /**
     * General constructor; the caller must pass a holder whose runtime type matches the case for
     * kind.
     */
    public ActionClickListener(Object holder, int kind) {
        this.kind = kind;
        this.target = holder;
    }

    @Override
    public final void onClick(View v) {
        // The catch only rethrows, so any exception from a case reaches the caller unchanged.
        try {
            switch (this.kind) {
                case 0: {
                    View view = (View) this.target;
                    // Removes the pending dismissRunnable from this view's queue before the view
                    // slides up 10 pixels over 200 ms.
                    view.removeCallbacks(DialogHelper.dismissRunnable);
                    view.animate().translationY(-10.0f).setDuration(200).start();
                }
                break;
                case 1: {
                    BottomMenuDialog view = (BottomMenuDialog) this.target;
                    // The clicked item's tag must be an Integer index: a null tag fails on
                    // unboxing, and any other type fails the cast.
                    int index = (int) v.getTag();
                    Logger4.debug("bottom menu index = %d", index);
                    BottomMenuDialog.OnItemClickListener listener = view.listener;
                    if (listener != null) {
                        listener.onItemClick(index, view.extra);
                    }
                    // The sheet is dismissed whether or not an item listener is set.
                    view.dismiss();
                }
                break;
                case 2: {
                    EffectListController view = (EffectListController) this.target;
                    // A dismiss failure is logged and swallowed, so the selection subscription
                    // below is still released.
                    try {
                        BottomSheetDialog dialog = view.dialog;
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        Logger4.error("LiveEffectDialog dismiss error:%s", e);
                    }
                    Subscription listener = view.selectionListener;
                    // Returning here has the same effect as break, since nothing follows the
                    // switch.
                    if (listener == null) return;
                    TaskUtils.unsubscribeQuietly(listener);
                }
                break;
                case 3: {
                    ((MultiTypeHolder2) this.target).dismiss();
                }
                break;
                case 4: {
                    ((VariantHolder) this.target).dismissDialog();
                }
                break;
                case 5: {
                    HostFollowViewHolder view = (HostFollowViewHolder) this.target;
                    RtmMessageWrapper message = view.message;

                    Integer followUserId = null;

                    // Stays 0 when there is no message or no user id; a non-numeric id throws
                    // NumberFormatException.
                    int userIdValue = 0;
                    if (message != null) {
                        String userIdText = message.getUserId();
                        if (userIdText != null) {
                            userIdValue = Integer.parseInt(userIdText);
                        }
                    }

                    // A row found for this id in the local FollowingUser table counts as already
                    // followed, and no event is posted.
                    FollowingUser user = DatabaseManager.getDbUtils().findById(FollowingUser.class, userIdValue);
                    boolean isFollowed = user != null;
                    Logger4.debug(StringFormatter2.formatBool("have followed one profile: ", isFollowed));
                    if (!isFollowed) {
                        EventBus bus = EventBus.getDefault();
                        // The id is read and parsed again; if it is missing, the event carries a
                        // null id. Example: id "42" with no stored row posts FollowUserEvent(true,
                        // 42).
                        if (view.message != null) {
                            String messageUserId = view.message.getUserId();
                            if (messageUserId != null) {
                                followUserId = Integer.parseInt(messageUserId);
                            }
                        }

                        bus.post(new FollowUserEvent(true, followUserId));
                    }
                }
                break;
                case 6: {
                    TaggedDelegate view = (TaggedDelegate) this.target;
                    // After dismissing, the delegate is set to null, so a second click finds null
                    // and does nothing.
                    AppCompatDialog ref = (BottomSheetDialog) view.delegate;
                    if (ref != null) {
                        ref.dismiss();
                    }
                    view.delegate = null;
                }
                break;
                case 7: {
                    ((BottomSheetInsetsListener) this.target).dismissDialog();
                }
                break;
                case 11: {
                    NewPdcActivity view = (NewPdcActivity) this.target;
                    int requestCode = NewPdcActivity.REQUEST_CODE_PICK;
                    // Nothing opens until a podcast is loaded; the literal 1 is used both as the
                    // requestCode extra and as the result request code.
                    if (view.podcast == null) return;
                    Intent intent = new Intent(view, PickAndCropImageActivity.class);
                    intent.putExtra("requestCode", 1);
                    view.startActivityForResult(intent, 1);
                }
                break;
                case 12: {
                    NotificationSettingsActivity view = (NotificationSettingsActivity) this.target;
                    view.startActivity(new Intent(view, PodcastNotificationSettingsActivity.class));
                }
                break;
                case 15: {
                    PlaylistActivity view = (PlaylistActivity) this.target;
                    ActivityResultLauncher resultLauncher = view.resultLauncher;
                    if (resultLauncher == null) {
                        // An unset launcher throws an uninitialized-property exception instead of
                        // launching.
                        Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                        throw null;
                    }
                    PlayListObject object1 = view.playlist;
                    // Passes the current playlist to the launcher, with a slide-in and fade-back
                    // transition.
                    resultLauncher.launch(object1, ActivityOptionsCompat.makeCustomAnimation(view, R.anim.slide_in_right, R.anim.fade_back));
                }
                break;
                case 16: {
                    PodPointsListFragment fragment = (PodPointsListFragment) this.target;
                    Logger4.debug("==showPopupMenu==");
                    Context context = fragment.requireContext();
                    CommentBinding commentBinding = fragment.binding;
                    if (commentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Gravity 80 is Gravity.BOTTOM, which anchors the menu under the type
                    // container.
                    PopupMenu menu = new PopupMenu(context, commentBinding.typeContainer, 80);

                    Menu menu1 = menu.getMenu();
                    menu1.getClass();
                    int size = fragment.getPodPointsViewModel().periodLabels.length;
                    // Adds one item per period label; each item's id and order equal the label's
                    // index.
                    for (int i = 0; i < size; i++) {
                        menu1.add(0, i, i, fragment.getPodPointsViewModel().periodLabels[i]);
                    }

                    menu.setOnMenuItemClickListener(new LiveProfileClickListener(fragment));
                    menu.show();
                }
                break;
                case 17: {
                    ((PodcastCommentActivity) this.target).sendComment();
                }
                break;
                // Moves the single checked country to the clicked row; positions outside the list,
                // such as -1 while the row is unbound, are ignored.
                case 18: {
                    CountryViewHolder holder = (CountryViewHolder) this.target;
                    PodcastCountryActivity activity = holder.activity;
                    int currentIndex = -1;
                    int newIndex = holder.getBindingAdapterPosition();
                    if (newIndex >= 0 && newIndex < activity.countriesResult.getCountries().size()) {
                        // Finds the row that currently holds checkedCode; currentIndex stays -1
                        // when no country matches it.
                        for (int i = 0; i < activity.countriesResult.getCountries().size(); ++i) {
                            if (activity.countriesResult.getCountries().get(i).getCode().equals(activity.checkedCode)) {
                                currentIndex = i;
                                break;
                            }
                        }
                        activity.checkedCode = activity.countriesResult.getCountries().get(newIndex).getCode();
                        // Refreshes only the old and new rows. Example: checked row 3, click row
                        // 5: checkedCode becomes row 5's code, and rows 3 and 5 are redrawn.
                        if (currentIndex >= 0) {
                            activity.countryAdapter.notifyItemChanged(currentIndex);
                        }
                        activity.countryAdapter.notifyItemChanged(newIndex);
                        Logger4.debug("current index = %d, new index = %d, checkedCountry = %s", currentIndex, newIndex, activity.checkedCode);
                    }
                }
                break;
                case 19: {
                    PodcastListActivity activity = (PodcastListActivity) this.target;
                    int requestCode = PodcastListActivity.REQUEST_CODE;

                    // Without a loaded user profile, it shows an invalid-parameter toast and
                    // starts no recording.
                    if ((activity.profileInfo == null ? null : activity.profileInfo.getUser_profile()) == null) {
                        AppUtils2.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.invalid_param));
                        return;
                    }

                    // Defaults of "0" and "" are used when the profile has no podcasts; otherwise
                    // the first podcast's id and tag are used.
                    String podcastId = "0";
                    String podcastIdTag = "";

                    if (activity.profileInfo != null && activity.profileInfo.getPodcasts() != null && !activity.profileInfo.getPodcasts().isEmpty()) {
                        podcastId = activity.profileInfo.getPodcasts().get(0).getId();
                        podcastIdTag = activity.profileInfo.getPodcasts().get(0).getIdTag();
                    }

                    AudioMakerActivity.start(activity, podcastId, podcastIdTag);
                }
                break;
                case 20: {
                    EpisodeViewHolder holder = (EpisodeViewHolder) this.target;
                    PodcastActionHandler adapter = holder.adapter.actionHandler;
                    // Without an action handler the click does nothing; otherwise the bound
                    // episode's id and tag start playback in the handler's activity.
                    if (adapter != null) {
                        Episode episode = holder.episode;
                        LazyValue lazyValue2 = MediaPlaybackManager.dispatcher;
                        MediaPlaybackManager.playEpisode(adapter.activity, episode.getId(), episode.getIdTag());
                    }
                }
                break;
                case 21: {
                    ReadMoreTextView view = (ReadMoreTextView) this.target;
                    // Toggles between the collapsed and expanded text.
                    view.setExpanded(!view.isExpanded());
                }
                break;
                case 22: {
                    PermissionResultHandler handler = (PermissionResultHandler) this.target;
                    Logger4.debug("on close in pitch dialog");
                    try {
                        // A failed cast or dismiss falls to the catch and is logged rather than
                        // thrown.
                        Dialog dialog = (BottomSheetDialog) handler.activity;
                        if (dialog == null || !dialog.isShowing()) return;
                        dialog.dismiss();
                    } catch (Exception e) {
                        Logger4.error("error:%s", e);
                    }
                }
                break;
                case 23: {
                    // The bottom sheet itself is the target and is simply dismissed.
                    AppCompatDialog dialog = (BottomSheetDialog) this.target;
                    int requestCode = ScheduledGroupRecordingActivity.REQUEST_CODE;
                    dialog.dismiss();
                }
                break;
                case 24: {
                    StationViewHolder view = (StationViewHolder) this.target;
                    Logger4.debug("clicked on child item: category id= %s", view.category.getId());
                    Logger4.debug("clicked on child item: category name = %s", view.category.getName());
                    Fragment fragment2 = view.adapter.fragment;
                    EntireCategory category3 = view.category;
                    // Opens the topic list for this category, passing its name and id and
                    // FROM=true, with the slide animation bundle.
                    Intent intent2 = new Intent(fragment2.getContext(), TopicListActivity.class);
                    intent2.putExtra("EXTRA_TOPIC_TITLE", category3.getName());
                    intent2.putExtra("EXTRA_TOPIC_ID", category3.getId());
                    intent2.putExtra("FROM", true);
                    fragment2.getContext().startActivity(intent2, AppUtils2.getSlideAnimationBundle(fragment2.getContext()));
                }
                break;
                case 25: {
                    IconTitleViewHolder viewHolder2 = (IconTitleViewHolder) this.target;
                    CategoryRowAdapter adapter = viewHolder2.adapter;
                    // Rejects stale or unbound positions before reading the item, which must be a
                    // RecommendTopic.
                    if (viewHolder2.getAdapterPosition() >= 0 && viewHolder2.getAdapterPosition() < adapter.items.size()) {
                        RecommendTopic item = (RecommendTopic) adapter.items.get(viewHolder2.getAdapterPosition());
                        TopicListActivity.start(adapter.activity, item.getName(), item.getId());
                    }
                }
                break;
                case 26: {
                    // The target is a Kotlin Lazy, so the first click creates the view model; the
                    // work then runs in its viewModelScope.
                    BookmarkViewModel model = (BookmarkViewModel) ((kotlin.Lazy) this.target).getValue();
                    model.getClass();
                    TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(model), null, null, new LiveCountCoroutine(model, null, 0), 3);
                }
                break;
                case 27: {
                    UpdateEmailActivity view = (UpdateEmailActivity) this.target;
                    int requestCode = UpdateEmailActivity.REQUEST_CODE;
                    String currentEmail = view.getViewModel().emailLiveData.getValue();
                    UpdateEmailBinding binding = view.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    String newEmail = binding.emailInput.getText().toString();
                    if (!Intrinsics.areEqual(currentEmail, newEmail) && AppUtils2.isValidEmail(newEmail)) {
                        UpdateEmailBinding binding2 = view.mBinding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        String pwd = binding2.passwordInput.getText().toString();
                        // An empty password stops here with a toast, before any loading dialog or
                        // request.
                        if (TextUtils.isEmpty(pwd)) {
                            AppUtils2.showToast(view, 0, view.getString(R.string.enter_your_pwd));
                        } else {
                            view.showLoadingDialog(R.string.loading);
                            ContextLoader loader = new ContextLoader();
                            ConnectionListener holder = new ConnectionListener(view, 21);
                            Observable source = new ValueSingle(newEmail);
                            ContextualInvoker invoker = new ContextualInvoker(loader, view, newEmail, pwd);
                            // The invoker runs with the new email and password on the io
                            // scheduler, and results are observed on the main thread.
                            Observable single = source.map(new MapFunction(invoker, 12)::callForResult)
                                    .subscribeOn(SchedulerProvider.get().io)
                                    .observeOn(AndroidSchedulers.mainThread());
                            ResponseHandler handler = new ResponseHandler(4, holder, view);
                            // The subscription is handed to addDisposable; the first handler
                            // receives results and the second receives errors.
                            view.addDisposable(single.subscribe(new MapFunction(handler, 13), new ResponseHandler(24, holder, view)));
                        }
                    } else {
                        Logger4.debug(StringConcat.concat("edit email dialog new email = ", newEmail));
                        AppUtils2.showToast(view, 0, view.getString(R.string.enter_your_email));
                    }
                }
                break;
                case 28: {
                    ((AlertDialog) this.target).dismiss();
                }
                break;
                default: {
                    // The ObjectRef's element may still be null when the click arrives, so it is
                    // checked before dismissing.
                    AppCompatDialog dialog = (AlertDialog) ((Ref.ObjectRef) this.target).element;
                    int requestCode = ZenPlayingActivity.REQUEST_CODE;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

}
