/*
 * Click handler with two forms. The holder form acts on a row of the unplayed-episodes list: by
 * type it either toggles selection or starts playback, or it opens an episode detail dialog. The
 * shared form keeps three untyped objects, and kind decides what they are cast to and which screen
 * action runs. onClick picks the form by testing whether holder is null, so the two constructors
 * must not be mixed.
 */
package unnamed;

import android.widget.Toast;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.unplayed.UnplayedActivity;

import java.util.ArrayList;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.PopupWindow;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.EntireCategory;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.comments.ManageCommentsActivity;
import com.elrinix.app.podcast.ui.liveroom.ReportViolationActivity;
import com.elrinix.app.podcast.ui.liveroom.fansclub.ActivateFansClubActivity;
import com.elrinix.app.podcast.ui.personalcenter.purchase.BuyPremiumFromRelaxationActivity;
import com.elrinix.app.podcast.ui.personalcenter.purchase.BuyPremiumMemberShipActivity;
import com.elrinix.app.podcast.ui.player.PlayingActivity;
import com.elrinix.app.podcast.ui.podcast.PodcastCommentActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;
import com.elrinix.app.podcast.ui.publish.NewPdcActivity;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;
import java.util.Arrays;

public final class EpisodeClickListener implements View.OnClickListener {
    /**
     * Read only in the holder form: 0 toggles or plays, and any other value opens the detail
     * dialog.
     */
    public final int type;
    public final EpisodeViewHolder3 holder;
    /**
     * Read only in the shared form, where it selects the case in onSharedClick.
     */
    public final int kind;
    public final Object delegate;
    public final Object tertiaryView;
    public final Object secondaryView;

    /**
     * holder must be non-null. onClick uses it to recognise this form, and a null here would send
     * clicks down the shared kind-0 path with null objects.
     */
    public EpisodeClickListener(EpisodeViewHolder3 holder, int type) {
        this.type = type;
        this.holder = holder;
        this.kind = 0;
        this.delegate = null;
        this.tertiaryView = null;
        this.secondaryView = null;
    }

    /**
     * The shared form used by several screens. The meaning and type of delegate, tertiaryView and
     * secondaryView depend on kind, so a caller must pass the combination that its kind case casts
     * to. A mismatch throws ClassCastException only when the view is clicked.
     */
    public EpisodeClickListener(Object delegate, Object tertiaryView, int kind, Object secondaryView) {
        this.type = 0;
        this.holder = null;
        this.kind = kind;
        this.delegate = delegate;
        this.tertiaryView = tertiaryView;
        this.secondaryView = secondaryView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A null holder is the marker for the shared form, so the shared constructor always takes
        // this branch.
        if (holder == null) {
            onSharedClick(view);
            return;
        }
        switch (this.type) {
            case 0:
                EpisodeViewHolder3 episodeViewHolder = this.holder;
                UnplayedAdapter unplayedAdapter = episodeViewHolder.adapter;
                UnplayedActivity unplayedActivity = unplayedAdapter.hostActivity;
                boolean editMode = unplayedAdapter.editMode;
                ArrayList episodes = unplayedAdapter.episodes;
                ArrayList selectedIds = unplayedAdapter.selectedIds;
                // In edit mode a click toggles the row's id in selectedIds. Membership is tested
                // with the holder's episode id, but the id that is added or removed is read from
                // the list at the holder's adapter position. For example, with selectedIds [a],
                // clicking row a removes it, and clicking row b gives [a, b].
                if (editMode) {
                    boolean contains = selectedIds.contains(episodeViewHolder.episode.getId());
                    String selectedId = ((Episode) episodes.get(episodeViewHolder.getAdapterPosition())).getId();
                    if (contains) {
                        Logger4.debug("remove one episode id");
                        selectedIds.remove(selectedId);
                    } else {
                        Logger4.debug("add one episode id");
                        selectedIds.add(selectedId);
                    }
                    // The select-all label is updated before the full redraw so both reflect the
                    // new selection.
                    unplayedActivity.updateSelectAllText();
                    unplayedAdapter.notifyDataSetChanged();
                    return;
                }
                LazyValue lazyValue = MediaPlaybackManager.dispatcher;
                String episodeId = episodeViewHolder.episode.getId();
                String idTag = episodeViewHolder.episode.getIdTag();
                MediaMetadataCompat mediaMetadataCompat = EmptyMediaMetadata.emptyMetadata;
                // Outside edit mode, playback starts at the clicked episode, and the ids of every
                // episode in the adapter's list are passed along with it.
                MediaPlaybackManager.launchPlayback(unplayedActivity, episodeId, idTag, PatronUrlBuilder.getEpisodeIds(episodes), false);
                return;
            // Any type other than 0 shows the detail dialog. It is stored on the activity's
            // subscription field before it is shown, and the UnplayedRefreshListener is handed in
            // as the callback.
            default:
                EpisodeViewHolder3 clickedHolder = this.holder;
                UnplayedActivity hostActivity = clickedHolder.adapter.hostActivity;
                Episode episode = clickedHolder.episode;
                hostActivity.getClass();
                EpisodeDetailDialog episodeDetailDialog = new EpisodeDetailDialog(hostActivity);
                hostActivity.subscription = episodeDetailDialog;
                episodeDetailDialog.show(episode, false, new UnplayedRefreshListener(hostActivity));
                return;
        }
    }

    private void onSharedClick(View view) {
        int kind = this.kind;
        int index = 0;
        Object secondary = this.secondaryView;
        Object tertiary = this.tertiaryView;
        Object target = this.delegate;
        // Case 0 needs an ActivateFansClubActivity, a ScopeBuilder and an AlertDialog. No listener
        // is built with kind 1. Case 2 needs a popup, a title binding and the
        // drafts screen. Case 3 needs the player, a podcast and a holder. Case 4 needs a podcast
        // page, a title and a dialog. Case 5 needs a holder, an unfollow listener and a podcast.
        // Case 6 needs a comment holder, an episode and a podcast.
        switch (kind) {
            // The typed value is validated before anything happens. An invalid value shows a toast
            // and leaves the dialog open for correction; a valid value only dismisses the dialog
            // here.
            case 0:
                ActivateFansClubActivity activateFansClubActivity = (ActivateFansClubActivity) target;
                ScopeBuilder scopeBuilder = (ScopeBuilder) tertiary;
                AppCompatDialog appCompatDialog = (AlertDialog) secondary;
                int fansClubCode = ActivateFansClubActivity.REQUEST_CODE;
                if (!activateFansClubActivity.isGoldenBeanNumberValid(((EditText) scopeBuilder.valueView).getText().toString())) {
                    AppUtils2.showToast(activateFansClubActivity, 0, "Golden bean number should be in 0~999");
                    return;
                } else {
                    appCompatDialog.dismiss();
                    return;
                }
            // The popup's cancel, save and clear buttons share this listener and are told apart by
            // view id. Clicks from any other id fall through and do nothing.
            case 2:
                PopupWindow popupWindow = (PopupWindow) target;
                EditText editText = ((DraftTitlePopupBinding) tertiary).titleInput;
                MyDraftsActivity myDraftsActivity = (MyDraftsActivity) secondary;
                int draftsCode = MyDraftsActivity.REQUEST_CODE;
                view.getClass();
                int id = view.getId();
                if (id == R.id.pop_btn_cancel) {
                    popupWindow.dismiss();
                    return;
                }
                if (id == R.id.pop_btn_save) {
                    // Worked trim: for "  Hi there \n", index advances 0 to 2, length falls 11 to
                    // 9, and the title becomes "Hi there". Input that is entirely blank pushes
                    // index past length, which gives an empty title.
                    String input = editText.getText().toString();
                    int length = input.length() - 1;
                    boolean startFound = false;
                    // trim characters up to and including the space from both ends
                    while (index <= length) {
                        boolean isBlank = Intrinsics.compare(input.charAt(startFound ? length : index), 32) <= 0;
                        if (!startFound) {
                            if (!isBlank) {
                                startFound = true;
                            } else {
                                index++;
                            }
                        } else {
                            if (!isBlank) {
                                break;
                            }
                            length--;
                        }
                    }
                    String title = input.subSequence(index, length + 1).toString();
                    Logger4.d("episode title = %s", title);
                    Episode episode = myDraftsActivity.renameDraft;
                    episode.getClass();
                    episode.setTitle(title);
                    EpisodeDraft episodeDraft = myDraftsActivity.renameDraft;
                    episodeDraft.getClass();
                    boolean saved;
                    // Titles shorter than 5 characters after trimming, such as "Hi", are rejected
                    // with a toast and never reach saveDraft.
                    if (title.length() < 5) {
                        AppUtils2.showToast(myDraftsActivity, Toast.LENGTH_SHORT, myDraftsActivity.getString(R.string.post_title_check));
                        saved = false;
                    } else {
                        episodeDraft.setTitle(title);
                        Logger4.d("episode draft = %s", episodeDraft.toString());
                        saved = myDraftsActivity.draftManager.saveDraft(episodeDraft);
                    }
                    // A successful save redraws the whole drafts list. A failed save shows the
                    // same post_title_check message that a short title gets.
                    if (saved) {
                        RecyclerView.Adapter draftsAdapter = myDraftsActivity.draftAdapter;
                        draftsAdapter.getClass();
                        draftsAdapter.notifyDataSetChanged();
                    } else {
                        AppUtils2.showToast(myDraftsActivity, Toast.LENGTH_SHORT, myDraftsActivity.getString(R.string.post_title_check));
                    }
                    // The popup is dismissed after both a successful and a failed save, so the
                    // user has to reopen it to try again.
                    popupWindow.dismiss();
                    return;
                }
                // Clear only empties the input and leaves the popup open.
                if (id == R.id.pop_iv_clear) {
                    editText.setText("");
                    return;
                }
                return;
            // Opens the related podcast's page first, then logs a plain click event when analytics
            // is available.
            case 3:
                PlayingActivity playingActivity = (PlayingActivity) target;
                Podcast podcast = (Podcast) tertiary;
                RelatedPodcastItemBinding relatedPodcastHolder = (RelatedPodcastItemBinding) secondary;
                int playingCode = PlayingActivity.DEFAULT_VALUE;
                int podcastCode = PodcastActivity.REQUEST_CODE;
                PreferenceHelper.startPodcastActivityWithShare(playingActivity, podcast.getId(), podcast.getIdTag(), null, null, null);
                FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("click_related_podcast", null);
                }
                Object tag = relatedPodcastHolder.titleText.getTag();
                // The row position must already be stored as an Integer tag on the title view.
                // getClass throws NullPointerException before the cast if the tag is missing.
                tag.getClass();
                int intValue = ((Integer) tag).intValue();
                // The position-specific event, which carries the podcast's category, is logged
                // only while the related-podcasts live data holds a value.
                if (playingActivity.getViewModel().getRelatedPodcastsLiveData().getValue() != null) {
                    Analytics.logEvent(StringFormatter2.concat(intValue, "click_related_podcast_pos_"), new Param("category", podcast.getCategoryId()));
                    return;
                }
                return;
            // Sharing needs both a non-empty episode title and a non-empty share URL. The format
            // string receives them in that order, title first and then URL. The dialog is
            // dismissed whether or not anything was shared.
            case 4:
                PodcastActivity podcastActivity = (PodcastActivity) target;
                String episodeTitle = (String) tertiary;
                Dialog dialog = (android.app.AlertDialog) secondary;
                int shareCode = PodcastActivity.REQUEST_CODE;
                Logger4.d("share episode: ".concat(episodeTitle));
                if (!TextUtils.isEmpty(episodeTitle) && !TextUtils.isEmpty(podcastActivity.shareUrl)) {
                    String string = podcastActivity.getString(R.string.i_published_my_new_episode_holder_please_check_it_out);
                    string.getClass();
                    String format = String.format(string, Arrays.copyOf(new Object[]{episodeTitle, podcastActivity.shareUrl}, 2));
                    Logger4.d(StringFormatter2.concat("share episode: ", episodeTitle, ", ", format));
                    CoroutineUtils.shareText(podcastActivity, format);
                }
                dialog.dismiss();
                return;
            // Handles one item of the podcast page's bottom-sheet menu. The podcast in the
            // holder's config gates every item, while the report item uses the separately passed
            // podcast instead.
            case 5:
                ViewBindingHolder viewBindingHolder = (ViewBindingHolder) target;
                PodcastActivity podcastPage = ((PodcastUnfollowListener) tertiary).activity;
                Podcast reportPodcast = (Podcast) secondary;
                Activity activity = (Activity) viewBindingHolder.secondaryView;
                // With no podcast in config, only a toast is shown, and the return skips the sheet
                // dismissal at the end.
                if (((Podcast) viewBindingHolder.config) == null) {
                    AppUtils2.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.invalid_param));
                    return;
                }
                int menuId = view.getId();
                if (menuId == R.id.batch_manage_menu) {
                    int batchCode = PodcastActivity.REQUEST_CODE;
                    podcastPage.openBatchOperate();
                } else if (menuId == R.id.refresh_menu) {
                    int refreshCode = PodcastActivity.REQUEST_CODE;
                    podcastPage.loadEpisodes(true);
                } else if (menuId == R.id.comment_menu) {
                    PodcastCommentActivity.start(activity, (Podcast) viewBindingHolder.config);
                } else if (menuId == R.id.report_menu) {
                    String reportPodcastId = reportPodcast.getId();
                    String reportPodcastIdTag = reportPodcast.getIdTag();
                    int reportCode = ReportViolationActivity.REQUEST_CODE;
                    AppUtils4.startReportViolation(activity, "", reportPodcastId, reportPodcastIdTag, "", "");
                } else if (menuId == R.id.edit_pdc_menu) {
                    Intent intent = new Intent(activity, NewPdcActivity.class);
                    intent.putExtra("podcast_id", ((Podcast) viewBindingHolder.config).getId());
                    intent.putExtra("podcast_id_tag", ((Podcast) viewBindingHolder.config).getIdTag());
                    activity.startActivity(intent);
                } else if (menuId == R.id.search_menu) {
                    // The search fragment is created once with this page's podcast id and cached
                    // in episodeAdapterHolder, so later clicks reuse that instance. The podcast id
                    // must be set by this point, or getClass throws.
                    int searchCode = PodcastActivity.REQUEST_CODE;
                    if (podcastPage.episodeAdapterHolder == null) {
                        Logger4.d("podcast info activity init fragment");
                        String podcastId = podcastPage.podcastId;
                        podcastId.getClass();
                        SearchEpisodeFragment newFragment = new SearchEpisodeFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("params_podcast_id", podcastId);
                        newFragment.setArguments(bundle);
                        podcastPage.episodeAdapterHolder = newFragment;
                    }
                    FragmentTransaction beginTransaction = podcastPage.getSupportFragmentManager().beginTransaction();
                    beginTransaction.getClass();
                    // The four animations are, in order, enter, exit, pop-enter and pop-exit, so
                    // the search panel slides from the bottom both when opened and when popped.
                    beginTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom, R.anim.slide_in_bottom, R.anim.slide_out_bottom);
                    SearchEpisodeFragment searchFragment = podcastPage.episodeAdapterHolder;
                    searchFragment.getClass();
                    // Replacing the content of fragment_search and adding the transaction to the
                    // back stack lets Back close the search. commitAllowingStateLoss does not
                    // throw if the activity state has already been saved.
                    beginTransaction.replace(R.id.fragment_search, searchFragment);
                    beginTransaction.addToBackStack("pdc_search_epi_fragment");
                    beginTransaction.commitAllowingStateLoss();
                } else if (menuId == R.id.block_menu) {
                    Logger4.d("on block menu is clicked.");
                    int blockCode = PodcastActivity.REQUEST_CODE;
                    // The block confirmation is only offered when getViewModel().getPodcast() returns
                    // non-null.
                    if (podcastPage.getViewModel().getPodcast() != null) {
                        Dialog blockDialog = new android.app.AlertDialog.Builder(podcastPage).setTitle(R.string.comment_block).setMessage(R.string.block_pdc_confirm).setNegativeButton(R.string.no, new DialogClickListener6(15)).setPositiveButton(R.string.yes, new DialogClickHandler(podcastPage, 13)).create();
                        if (blockDialog != null) {
                            blockDialog.show();
                        }
                    }
                }
                // After any menu item, the sheet in tertiaryView is dismissed if it is showing. A
                // wrong type or another failure is caught and only logged.
                try {
                    Dialog menuDialog = (BottomSheetDialog) viewBindingHolder.tertiaryView;
                    if (menuDialog != null && menuDialog.isShowing()) {
                        ((BottomSheetDialog) viewBindingHolder.tertiaryView).dismiss();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    Logger4.error("error:%s", e);
                    return;
                }
            // An episode takes priority: it is played from the ManageCommentsActivity held by the
            // callback. Without one, the podcast's page is opened instead, and when both are null
            // nothing happens.
            case 6:
                CommentViewHolder commentViewHolder = (CommentViewHolder) target;
                Episode commentEpisode = (Episode) tertiary;
                Podcast commentPodcast = (Podcast) secondary;
                TaggedDelegate taggedDelegate = commentViewHolder.listener.callback;
                if (commentEpisode != null) {
                    taggedDelegate.getClass();
                    LazyValue lazyValue = MediaPlaybackManager.dispatcher;
                    MediaPlaybackManager.playEpisode((ManageCommentsActivity) taggedDelegate.delegate, commentEpisode.getId(), commentEpisode.getIdTag());
                    return;
                }
                if (commentPodcast != null) {
                    ManageCommentsActivity manageCommentsActivity = (ManageCommentsActivity) taggedDelegate.delegate;
                    String podcastId = commentPodcast.getId();
                    String idTag = commentPodcast.getIdTag();
                    int commentsCode = PodcastActivity.REQUEST_CODE;
                    PreferenceHelper.startPodcastActivity(manageCommentsActivity, podcastId, idTag);
                    return;
                }
                return;
            // Kind 1 and every kind not listed above land here, where the objects are cast to a
            // title holder, a noises fragment and an AlertDialog.
            default:
                ViewBindingHolder titleHolder = (ViewBindingHolder) target;
                MixedNoisesFragment zenMusicListDialog = (MixedNoisesFragment) tertiary;
                AlertDialog alertDialog = (AlertDialog) secondary;
                String presetTitle = ((EditText) titleHolder.tertiaryView).getText().toString();
                // Titles under 3 characters get a message dialog, and the alert stays open so the
                // title can be edited.
                if (presetTitle.length() < 3) {
                    AppUtils2.showMessageDialog(zenMusicListDialog.requireContext(), "Title could not be less than 3 characters");
                    return;
                }
                zenMusicListDialog.getViewModel().getClass();
                if (zenMusicListDialog.getViewModel().canSave()) {
                    WhiteNoiseViewModel viewModel = zenMusicListDialog.getViewModel();
                    MixedVideoAdapter mixedVideoAdapter = zenMusicListDialog.adapter;
                    if (mixedVideoAdapter != null) {
                        // index is still 0 here because the trim loop runs only for kind 2, so
                        // without an adapter the preset is saved for position 0.
                        index = mixedVideoAdapter.selectedPosition;
                    }
                    viewModel.getClass();
                    // The completion callback ignores its argument and only dismisses the alert,
                    // returning Unit.
                    PresetApplier presetApplier = new PresetApplier(viewModel, saved -> { alertDialog.dismiss(); return kotlin.Unit.INSTANCE; }, presetTitle, index);
                    // The preset is applied inside the view model's coroutine scope, so the work
                    // is tied to the view model rather than to this click.
                    TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, continuation) -> presetApplier.applyPreset(continuation), 3);
                } else if (AppUtils2.ensureLoggedIn(zenMusicListDialog.requireActivity())) {
                    zenMusicListDialog.getViewModel().getClass();
                    // The membership offer wins. The relaxation purchase is checked only when
                    // membership is not offered, and the upgrade event below is logged even when
                    // neither screen opens.
                    if (zenMusicListDialog.getViewModel().shouldOfferMembership()) {
                        int membershipCode = BuyPremiumMemberShipActivity.REQUEST_CODE;
                        FragmentActivity requireActivity = zenMusicListDialog.requireActivity();
                        requireActivity.getClass();
                        DataTypeHolder.openPremiumPurchase(requireActivity, true);
                    } else {
                        zenMusicListDialog.getViewModel().getClass();
                        if (zenMusicListDialog.getViewModel().shouldOfferRelaxationPurchase()) {
                            int relaxationCode = BuyPremiumFromRelaxationActivity.REQUEST_CODE;
                            FragmentActivity relaxationActivity = zenMusicListDialog.requireActivity();
                            relaxationActivity.getClass();
                            AppUtils2.startActivityWithAnimation(relaxationActivity, new Intent(relaxationActivity, BuyPremiumFromRelaxationActivity.class));
                        }
                    }
                    FirebaseAnalytics upgradeAnalytics = GeneralUtils.analytics;
                    if (upgradeAnalytics != null) {
                        upgradeAnalytics.logEvent("click_relaxation_custom_upgrade_to_save", null);
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }
}
