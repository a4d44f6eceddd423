/*
 * Handles clicks on a podcast page, with the branch chosen by an action code fixed at
 * construction. Most branches first read the podcast held by the host activity's view model and do
 * nothing, or show a toast, when it is absent. Depending on the code they follow or unfollow,
 * share, open premium or patron pages, start other screens, or build bottom sheets. Branch 12
 * builds a filter sheet, stores it in the host's playerHelper field and wires its buttons to
 * host.getStubBtnListener(). Branch 6 matches those button ids, saves the choice and dismisses
 * that stored sheet. Branches that leave for a purchase or patron page set the host's isDirty
 * flag.
 */
package unnamed;

import android.view.Gravity;
import android.view.WindowManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.divider.MaterialDivider;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.common.WebViewCommon;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.ui.personalcenter.FansListActivity;
import com.elrinix.app.podcast.ui.personalcenter.PodcasterCenterActivity;
import com.elrinix.app.podcast.ui.podcast.PodcastCommentActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class PodcastActivityClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: codes 0 to 13 each have their own case, and any other value
     * falls to the fans-list branch.
     */
    public final int action;
    /**
     * Host activity whose view model, bindings and dialog field the branches read and change.
     */
    public final PodcastActivity activity;

    public PodcastActivityClickListener(PodcastActivity podcastActivity, int i) {
        this.action = i;
        this.activity = podcastActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i2 = this.action;
        final PodcastActivity host = this.activity;
        // Every case ends in a return or a throw, so no branch falls through into the next.
        switch (i2) {
            // Follow toggle. A podcast with getIsFollow() equal to 1 counts as followed and gets
            // an unfollow confirmation through FollowDialogs, with a FollowDialogListener of code
            // 1. Any other value follows at once through the view model.
            case 0:
                int i3 = PodcastActivity.REQUEST_CODE;
                if (host.getViewModel().getPodcast() != null) {
                    Podcast podcast = host.getViewModel().getPodcast();
                    // getClass() on this second read acts as a null check: it throws
                    // NullPointerException if the view model now returns null.
                    podcast.getClass();
                    if (podcast.getIsFollow() == 1) {
                        FollowDialogs.confirmUnfollow(host, new FollowDialogListener(host, 1));
                        return;
                    } else {
                        host.getViewModel().followPodcast();
                        return;
                    }
                }
                return;
            // With a podcast, id and idTag must both be non-null, since getClass() throws
            // otherwise. They are passed to AbstractAppUtils.startBuyPremium and the host is
            // marked dirty. Without a podcast, only the invalid_param toast is shown.
            case 1:
                int i4 = PodcastActivity.REQUEST_CODE;
                Podcast podcast2 = host.getViewModel().getPodcast();
                if (podcast2 != null) {
                    String id = podcast2.getId();
                    id.getClass();
                    String idTag = podcast2.getIdTag();
                    idTag.getClass();
                    AbstractAppUtils.startBuyPremium(host, id, idTag);
                    host.isDirty = true;
                    return;
                }
                AppUtils2.showToast(host, 0, host.getString(R.string.invalid_param));
                return;
            // The host is finished first, and AppUtils2's exit transition is applied after that
            // call.
            case 2:
                int i5 = PodcastActivity.REQUEST_CODE;
                host.finish();
                AppUtils2.overrideExitTransition(host);
                return;
            case 3:
                int i6 = PodcastActivity.REQUEST_CODE;
                Podcast podcast3 = host.getViewModel().getPodcast();
                // Sharing needs both a title and a share link. TextUtils.isEmpty treats null like
                // an empty string, so a missing podcast, title or link ends the click without
                // feedback.
                if (podcast3 == null || TextUtils.isEmpty(podcast3.getTitle()) || TextUtils.isEmpty(podcast3.getShareLink())) {
                    return;
                }
                String string = host.getString(R.string.share_podcast_text);
                string.getClass();
                // The share_podcast_text pattern receives two arguments, title first and link
                // second; copyOf with length 2 keeps exactly those two values.
                String format = String.format(string, Arrays.copyOf(new Object[]{podcast3.getTitle(), podcast3.getShareLink()}, 2));
                CoroutineUtils.shareText(host, format);
                return;
            case 4:
                int i7 = PodcastActivity.REQUEST_CODE;
                Podcast podcast4 = host.getViewModel().getPodcast();
                if (podcast4 != null) {
                    // The holder ties the menu together: secondaryView is the host, config the
                    // podcast, tertiaryView the bottom sheet and, once every view is found,
                    // rootView the menu binding.
                    ViewBindingHolder viewBindingHolder = new ViewBindingHolder(26);
                    viewBindingHolder.secondaryView = host;
                    PodcastUnfollowListener podcastUnfollowListener = new PodcastUnfollowListener(host);
                    viewBindingHolder.config = podcast4;
                    viewBindingHolder.tertiaryView = new BottomSheetDialog(host);
                    ((BottomSheetDialog) viewBindingHolder.tertiaryView).getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    // Inflated without a parent; the view is attached only when it later becomes
                    // the sheet's content.
                    View menuView = LayoutInflater.from(host).inflate(R.layout.pdcinfo_menu_pop_layout, null, false);
                    int missingId;
                    // Each lookup records its id so a missing view can be reported below
                    bindViews:
                    {
                        missingId = R.id.batch_manage_menu;
                        ListItemMenu batchManageMenu = ViewBindings.findChildViewById(menuView, R.id.batch_manage_menu);
                        if (batchManageMenu == null) {
                            break bindViews;
                        }
                        missingId = R.id.block_menu;
                        ListItemMenu blockMenu = ViewBindings.findChildViewById(menuView, R.id.block_menu);
                        if (blockMenu == null) {
                            break bindViews;
                        }
                        missingId = R.id.cancel_menu;
                        TextView cancelMenu = ViewBindings.findChildViewById(menuView, R.id.cancel_menu);
                        if (cancelMenu == null) {
                            break bindViews;
                        }
                        missingId = R.id.comment_menu;
                        ListItemMenu commentMenu = ViewBindings.findChildViewById(menuView, R.id.comment_menu);
                        if (commentMenu == null) {
                            break bindViews;
                        }
                        missingId = R.id.description_scrollview;
                        NestedScrollView descriptionScrollView = ViewBindings.findChildViewById(menuView, R.id.description_scrollview);
                        if (descriptionScrollView == null) {
                            break bindViews;
                        }
                        missingId = R.id.edit_pdc_menu;
                        ListItemMenu editPdcMenu = ViewBindings.findChildViewById(menuView, R.id.edit_pdc_menu);
                        if (editPdcMenu == null) {
                            break bindViews;
                        }
                        missingId = R.id.ll_edit_menu_wrap;
                        LinearLayout editMenuWrap = ViewBindings.findChildViewById(menuView, R.id.ll_edit_menu_wrap);
                        if (editMenuWrap == null) {
                            break bindViews;
                        }
                        missingId = R.id.refresh_menu;
                        ListItemMenu refreshMenu = ViewBindings.findChildViewById(menuView, R.id.refresh_menu);
                        if (refreshMenu == null) {
                            break bindViews;
                        }
                        missingId = R.id.report_menu;
                        ListItemMenu reportMenu = ViewBindings.findChildViewById(menuView, R.id.report_menu);
                        if (reportMenu == null) {
                            break bindViews;
                        }
                        missingId = R.id.search_menu;
                        ListItemMenu searchMenu = ViewBindings.findChildViewById(menuView, R.id.search_menu);
                        if (searchMenu == null) {
                            break bindViews;
                        }
                        missingId = R.id.settings_menu;
                        ListItemMenu settingsMenu = ViewBindings.findChildViewById(menuView, R.id.settings_menu);
                        if (settingsMenu == null) {
                            break bindViews;
                        }
                        missingId = R.id.settings_menu_divider;
                        MaterialDivider settingsDivider = ViewBindings.findChildViewById(menuView, R.id.settings_menu_divider);
                        if (settingsDivider == null) {
                            break bindViews;
                        }
                        missingId = R.id.tv_podcast_title;
                        TextView titleView = ViewBindings.findChildViewById(menuView, R.id.tv_podcast_title);
                        if (titleView == null) {
                            break bindViews;
                        }
                        missingId = R.id.wv_podcast_description;
                        WebViewCommon descriptionView = ViewBindings.findChildViewById(menuView, R.id.wv_podcast_description);
                        if (descriptionView == null) {
                            break bindViews;
                        }
                        // Reaching this point means all fourteen lookups succeeded. The layout
                        // root itself must be a LinearLayout, or this cast throws
                        // ClassCastException.
                        LinearLayout rootLayout = (LinearLayout) menuView;
                        viewBindingHolder.rootView = new PodcastMenuBinding(rootLayout, batchManageMenu, blockMenu, cancelMenu, commentMenu, editPdcMenu, editMenuWrap, refreshMenu, reportMenu, searchMenu, settingsMenu, settingsDivider, titleView, descriptionView);
                        // The edit wrap is switched to visible only for the user's own podcast;
                        // nothing in this branch hides it for other podcasts.
                        if (podcast4.isMyOwn()) {
                            ((PodcastMenuBinding) viewBindingHolder.rootView).editMenuWrap.setVisibility(View.VISIBLE);
                        }
                        ((PodcastMenuBinding) viewBindingHolder.rootView).titleView.setText(podcast4.getTitle());
                        ((PodcastMenuBinding) viewBindingHolder.rootView).descriptionView.loadPageWithBridge(podcast4.getDesc(), host.getString(R.string.description_url));
                        // The settings item and its divider are shown or hidden together, and are
                        // visible only when getIsFollow() is 1.
                        if (podcast4.getIsFollow() == 1) {
                            ((PodcastMenuBinding) viewBindingHolder.rootView).settingsMenu.setVisibility(View.VISIBLE);
                            ((PodcastMenuBinding) viewBindingHolder.rootView).settingsDivider.setVisibility(View.VISIBLE);
                        } else {
                            ((PodcastMenuBinding) viewBindingHolder.rootView).settingsMenu.setVisibility(View.GONE);
                            ((PodcastMenuBinding) viewBindingHolder.rootView).settingsDivider.setVisibility(View.GONE);
                        }
                        ((BottomSheetDialog) viewBindingHolder.tertiaryView).setContentView(rootLayout);
                        ((BottomSheetDialog) viewBindingHolder.tertiaryView).setCanceledOnTouchOutside(true);
                        ((BottomSheetDialog) viewBindingHolder.tertiaryView).getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        ((BottomSheetDialog) viewBindingHolder.tertiaryView).setOnShowListener(new DialogShowListener(rootLayout, 6));
                        ((BottomSheetDialog) viewBindingHolder.tertiaryView).show();
                        PodcastMenuBinding activityBinding = (PodcastMenuBinding) viewBindingHolder.rootView;
                        // All nine clickable items share one EpisodeClickListener built with code
                        // 5, the holder carrying the sheet and podcast, and the unfollow listener.
                        // The scroll view, wrap, divider and title get no click handler.
                        View[] menuViews = {activityBinding.refreshMenu, activityBinding.reportMenu, activityBinding.settingsMenu, activityBinding.commentMenu, activityBinding.batchManageMenu, activityBinding.editPodcastMenu, activityBinding.searchMenu, activityBinding.blockMenu, activityBinding.cancelView};
                        EpisodeClickListener episodeClickListener = new EpisodeClickListener(viewBindingHolder, podcastUnfollowListener, 5, podcast4);
                        for (View itemView : menuViews) {
                            itemView.setOnClickListener(episodeClickListener);
                        }
                        return;
                    }
                    // Reached only through a break out of the block above. The message names the
                    // resource of the first view not found: if only block_menu is missing,
                    // missingId still holds that id when the break happens.
                    throw new NullPointerException("Missing required view with ID: ".concat(menuView.getResources().getResourceName(missingId)));
                }
                return;
            // Runs only when AppUtils2.ensureLoggedIn returns true. A missing podcast or a null
            // patron URL then ends the click silently.
            case 5:
                int i8 = PodcastActivity.REQUEST_CODE;
                if (AppUtils2.ensureLoggedIn(host)) {
                    Podcast podcast5 = host.getViewModel().getPodcast();
                    if (podcast5 != null) {
                        Logger4.d("in podcast patron url = %s", podcast5.getPatronUrl());
                        if (podcast5.getPatronUrl() != null) {
                            // The stored patron URL is rewritten by PatronUrlBuilder.replaceToken
                            // before opening, and both the old and the new URL are logged. After
                            // opening, the podcast id is marked changed in DatabaseManager and the
                            // host is flagged dirty.
                            String patronUrl = PatronUrlBuilder.replaceToken(host, podcast5.getPatronUrl());
                            Logger4.d("in podcast new patron url = %s", patronUrl);
                            AppUtils.openUrl(host.getApplicationContext(), patronUrl);
                            DatabaseManager.markPodcastChanged(podcast5.getId());
                            host.isDirty = true;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Handles the filter sheet's buttons by view id. Filter codes are 0 all, 1 downloaded,
            // 2 new and 3 unplayed, the same values branch 12 uses to check its buttons. The sort
            // buttons save true for new-to-old and false for old-to-new.
            case 6:
                int i9 = PodcastActivity.REQUEST_CODE;
                Logger4.d("view id = %d", Integer.valueOf(view.getId()));
                int id2 = view.getId();
                if (id2 == R.id.rb_all_episodes) {
                    host.getViewModel().saveFilter(0);
                } else if (id2 == R.id.rb_downloaded) {
                    host.getViewModel().saveFilter(1);
                } else if (id2 == R.id.rbNewEpisodes) {
                    Logger4.d("on new episodes clicked");
                    host.getViewModel().saveFilter(2);
                } else if (id2 == R.id.rb_unplayed_episodes) {
                    Logger4.d("on unplayed episodes clicked");
                    host.getViewModel().saveFilter(3);
                } else if (id2 == R.id.rb_new_to_old) {
                    host.getViewModel().saveSortOrder(true);
                } else if (id2 == R.id.rb_old_to_new) {
                    host.getViewModel().saveSortOrder(false);
                }
                // Any id not matched above saves nothing but still reaches this step. The sheet in
                // playerHelper is closed only if it exists and is showing, and an exception while
                // closing is logged, not rethrown.
                try {
                    Dialog dialog = host.playerHelper;
                    // playerHelper is read a second time inside the condition, and dismiss runs
                    // only if that read is also non-null.
                    if (dialog != null && dialog.isShowing() && (dialog = host.playerHelper) != null) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                } catch (Exception ex) {
                    Logger4.error("close dialog error in podcast info activity");
                    return;
                }
            // Toggles the header text's length. More than 2 max lines collapses it to 2 and sets
            // the label to view_more; otherwise it expands to 50 and sets view_less. So text at 50
            // lines collapses on one click and expands again on the next.
            case 7:
                PodcastInfoBinding podcastInfoBinding = host.mBinding;
                if (podcastInfoBinding == null) {
                    // mBinding is re-read before every use. When it is null, Intrinsics throws an
                    // uninitialized-property exception, so the throw null after it is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                if (((TextView) ((MultiLayoutBinding) podcastInfoBinding.headerOrPlaylistMenu).extraView).getMaxLines() > 2) {
                    PodcastInfoBinding podcastInfoBinding2 = host.mBinding;
                    if (podcastInfoBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((TextView) ((MultiLayoutBinding) podcastInfoBinding2.headerOrPlaylistMenu).extraView).setMaxLines(2);
                    PodcastInfoBinding podcastInfoBinding3 = host.mBinding;
                    if (podcastInfoBinding3 != null) {
                        ((MultiLayoutBinding) podcastInfoBinding3.headerOrPlaylistMenu).infoText.setText(host.getString(R.string.view_more));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                PodcastInfoBinding podcastInfoBinding4 = host.mBinding;
                if (podcastInfoBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((TextView) ((MultiLayoutBinding) podcastInfoBinding4.headerOrPlaylistMenu).extraView).setMaxLines(50);
                PodcastInfoBinding podcastInfoBinding5 = host.mBinding;
                if (podcastInfoBinding5 != null) {
                    ((MultiLayoutBinding) podcastInfoBinding5.headerOrPlaylistMenu).infoText.setText(host.getString(R.string.view_less));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            case 8:
                int i10 = PodcastActivity.REQUEST_CODE;
                // Hides the notice view held by the host's stub binding.
                host.getStubBinding().noticeView.setVisibility(View.GONE);
                return;
            case 9:
                int i11 = PodcastActivity.REQUEST_CODE;
                // Opens PodcasterCenterActivity with the user profile's id and id tag. A missing
                // podcast or profile does nothing, and the podcast is fetched from the view model
                // again for each value.
                if (host.getViewModel().getPodcast() != null) {
                    Podcast podcast6 = host.getViewModel().getPodcast();
                    podcast6.getClass();
                    if (podcast6.getUserProfile() != null) {
                        Podcast podcast7 = host.getViewModel().getPodcast();
                        podcast7.getClass();
                        int id3 = podcast7.getUserProfile().getId();
                        Podcast podcast8 = host.getViewModel().getPodcast();
                        podcast8.getClass();
                        PodcasterCenterActivity.start(host, id3, podcast8.getUserProfile().getId_tag());
                        return;
                    }
                    return;
                }
                return;
            case 10:
                int i12 = PodcastActivity.REQUEST_CODE;
                // Requires a logged-in user and a podcast. The literal {access_token} in the
                // premium purchase URL is replaced by the token from TokenStorage, and getClass()
                // throws if either the URL or the token is null.
                if (AppUtils2.ensureLoggedIn(host)) {
                    Podcast podcast9 = host.getViewModel().getPodcast();
                    if (podcast9 != null) {
                        String premiumPurchaseUrl = podcast9.getPremiumPurchaseUrl();
                        premiumPurchaseUrl.getClass();
                        String accessToken = TokenStorage.getAccessToken(host);
                        accessToken.getClass();
                        String purchaseUrl = premiumPurchaseUrl.replace("{access_token}", accessToken);
                        // The URL is logged before replacement, so the logged text holds the
                        // placeholder rather than the token.
                        Logger4.d("premium purchase url = %s", premiumPurchaseUrl);
                        AppUtils.openUrl(host.getApplicationContext(), purchaseUrl);
                        // As in the patron branch, the podcast is marked changed and the host
                        // flagged dirty after the page opens.
                        DatabaseManager.markPodcastChanged(podcast9.getId());
                        host.isDirty = true;
                        return;
                    }
                    return;
                }
                return;
            // Opens the comment screen for the current podcast; with no podcast, nothing happens.
            case 11:
                int i13 = PodcastActivity.REQUEST_CODE;
                Podcast podcast10 = host.getViewModel().getPodcast();
                if (podcast10 != null) {
                    PodcastCommentActivity.start(host, podcast10);
                    return;
                }
                return;
            // Builds the episode filter bottom sheet for the current podcast. The four filter
            // buttons, the two sort buttons and the close button all receive the listener from
            // host.getStubBtnListener(). Their clicks therefore go to whatever branch that
            // listener's code selects.
            case 12:
                int i14 = PodcastActivity.REQUEST_CODE;
                Podcast podcast11 = host.getViewModel().getPodcast();
                if (podcast11 != null) {
                    PodcastActivityClickListener podcastActivityClickListener = host.getStubBtnListener();
                    // filterMode is read once here and drives both the season lookup and which
                    // fixed filter button starts checked.
                    int selectedFilter = host.getViewModel().filterMode;
                    PodcastFiltersBinding filtersBinding = (PodcastFiltersBinding) DataBindingUtil.inflate(LayoutInflater.from(host), R.layout.pdc_filters_dialog_layout, null, false);
                    RadioButton radioButton = filtersBinding.rbOldToNew;
                    RadioButton radioButton2 = filtersBinding.rbNewToOld;
                    RadioButton radioButton3 = filtersBinding.rbUnplayedEpisodes;
                    RadioButton radioButton4 = filtersBinding.rbNewEpisodes;
                    RadioButton radioButton5 = filtersBinding.rbDownloaded;
                    RadioButton radioButton6 = filtersBinding.rbAllEpisodes;
                    ViewStubProxy viewStubProxy = filtersBinding.seasonsContainerVs;
                    View root = filtersBinding.getRoot();
                    root.getClass();
                    Logger4.d("season list = " + podcast11.getSeasonList());
                    // A null season list counts as zero seasons, which skips building the season
                    // row.
                    int size = podcast11.getSeasonList() != null ? podcast11.getSeasonList().size() : 0;
                    if (size > 0) {
                        // On first use the season stub is inflated, and an already inflated stub
                        // has its root reused. If the ViewStub is gone, rootView stays null and
                        // the buttons are built but never added to a container.
                        View rootView = !viewStubProxy.isInflated() ? viewStubProxy.getViewStub() != null ? viewStubProxy.getViewStub().inflate() : null : viewStubProxy.getRoot();
                        List<Integer> seasonList = podcast11.getSeasonList();
                        seasonList.getClass();
                        // seasonIndex is asked with the current filter mode. The button whose list
                        // index equals the answer starts checked, and no button does if the answer
                        // matches no index.
                        int seasonIndex = host.getViewModel().seasonIndex(selectedFilter);
                        ArrayList arrayList = new ArrayList();
                        IntIterator it = CollectionsKt.getIndices(seasonList).iterator();
                        while (it.hasNext()) {
                            int nextInt = it.nextInt();
                            int size2 = seasonList.size();
                            int intValue = seasonList.get(nextInt).intValue();
                            // Each season button is a 30 dp square with a 12 dp top margin and a
                            // 10 dp start margin. The remaining flex values are set explicitly: -1
                            // marks a value as unset, and 16777215 is the largest size
                            // FlexboxLayout accepts.
                            int dpToPx = AppUtils2.dpToPx(host, 30);
                            int dpToPx2 = AppUtils2.dpToPx(host, 30);
                            RadioButton radioButton7 = new RadioButton(host);
                            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(new ViewGroup.LayoutParams(dpToPx, dpToPx2));
                            layoutParams.setOrder(1);
                            layoutParams.setFlexGrow(0.0f);
                            layoutParams.setFlexShrink(1.0f);
                            layoutParams.setAlignSelf(-1);
                            layoutParams.setFlexBasisPercent(-1.0f);
                            layoutParams.setMinWidth(-1);
                            layoutParams.setMinHeight(-1);
                            layoutParams.setMaxWidth(16777215);
                            layoutParams.setMaxHeight(16777215);
                            layoutParams.topMargin = AppUtils2.dpToPx(host, 12);
                            layoutParams.setMarginStart(AppUtils2.dpToPx(host, 10));
                            radioButton7.setLayoutParams(layoutParams);
                            radioButton7.setGravity(Gravity.CENTER);
                            radioButton7.setBackgroundResource(R.drawable.podcast_season_item_bg);
                            radioButton7.setButtonDrawable(null);
                            radioButton7.setTextSize(16.0f);
                            // Labels count down from the list size. With 3 seasons, indexes 0, 1
                            // and 2 show 3, 2 and 1, while each tag keeps the list's own season
                            // value.
                            radioButton7.setText(String.valueOf(size2 - nextInt));
                            radioButton7.setTextColor(ContextCompat.getColorStateList(host, R.color.podcast_season_text_color));
                            radioButton7.setTag(Integer.valueOf(intValue));
                            radioButton7.setChecked(seasonIndex == nextInt);
                            arrayList.add(radioButton7);
                        }
                        // One SeasonCheckListener, given the whole button list, the host and code
                        // 0, is shared by every season button.
                        SeasonCheckListener sp = new SeasonCheckListener(arrayList, host, 0);
                        FlexboxLayout seasonsContainer = rootView != null ? (FlexboxLayout) rootView.findViewById(R.id.seasonsContainer) : null;
                        if (seasonsContainer != null) {
                            // Old children are removed first, so the container ends up holding
                            // only the buttons built in this pass.
                            seasonsContainer.removeAllViews();
                        }
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            RadioButton radioButton8 = (RadioButton) it2.next();
                            radioButton8.setOnCheckedChangeListener(sp);
                            if (seasonsContainer != null) {
                                seasonsContainer.addView(radioButton8);
                            }
                        }
                    } else if (viewStubProxy.isInflated()) {
                        viewStubProxy.getRoot().setVisibility(View.GONE);
                    }
                    // Exactly one filter button starts checked when filterMode is 0 to 3, and none
                    // does for any other value. The two sort buttons mirror sortDescending.
                    radioButton6.setChecked(selectedFilter == 0);
                    radioButton6.setOnClickListener(podcastActivityClickListener);
                    radioButton5.setChecked(selectedFilter == 1);
                    radioButton5.setOnClickListener(podcastActivityClickListener);
                    radioButton4.setChecked(selectedFilter == 2);
                    radioButton4.setOnClickListener(podcastActivityClickListener);
                    radioButton3.setChecked(selectedFilter == 3);
                    radioButton3.setOnClickListener(podcastActivityClickListener);
                    radioButton2.setChecked(host.getViewModel().sortDescending);
                    radioButton2.setOnClickListener(podcastActivityClickListener);
                    radioButton.setChecked(!host.getViewModel().sortDescending);
                    radioButton.setOnClickListener(podcastActivityClickListener);
                    filtersBinding.closeButton.setOnClickListener(podcastActivityClickListener);
                    // The new sheet is stored in host.playerHelper, where the filter-click branch
                    // finds it to dismiss; any earlier sheet reference in that field is replaced.
                    host.playerHelper = new BottomSheetDialog(host);
                    Dialog dialog2 = host.playerHelper;
                    // Each following step re-reads playerHelper and is skipped if the field is
                    // null at that moment.
                    if (dialog2 != null) {
                        dialog2.setContentView(root);
                    }
                    Dialog dialog3 = host.playerHelper;
                    if (dialog3 != null) {
                        dialog3.setCanceledOnTouchOutside(true);
                    }
                    Dialog dialog4 = host.playerHelper;
                    if (dialog4 != null) {
                        Window window = dialog4.getWindow();
                        if (window != null) {
                            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        }
                    }
                    Dialog dialog5 = host.playerHelper;
                    if (dialog5 != null) {
                        dialog5.setOnShowListener(new DialogShowListener(root, 5));
                    }
                    Dialog dialog6 = host.playerHelper;
                    if (dialog6 != null) {
                        dialog6.show();
                        return;
                    }
                    return;
                }
                return;
            // When any filter other than 0 is active, it is reset to 0. If filter 0 is already
            // active, episodes are reloaded with false instead.
            case 13:
                int i15 = PodcastActivity.REQUEST_CODE;
                if (host.getViewModel().filterMode != 0) {
                    host.getViewModel().saveFilter(0);
                    return;
                } else {
                    host.loadEpisodes(false);
                    return;
                }
            // Every unlisted code opens the fans list. It needs a podcast with a non-empty id,
            // while idTag is passed on unchecked, null included.
            default:
                int i16 = PodcastActivity.REQUEST_CODE;
                Podcast podcast12 = host.getViewModel().getPodcast();
                if (podcast12 == null || TextUtils.isEmpty(podcast12.getId())) {
                    return;
                }
                String id4 = podcast12.getId();
                String idTag2 = podcast12.getIdTag();
                int i17 = FansListActivity.REQUEST_CODE;
                // The podcast_id and id_tag extras carry the two values to FansListActivity, and
                // the same values are logged before the start.
                Intent intent = new Intent(host, (Class<?>) FansListActivity.class);
                intent.putExtra("podcast_id", id4);
                intent.putExtra("id_tag", idTag2);
                Logger4.d("enterFansListActivity:userId=" + id4 + ", id_tag = " + idTag2);
                host.startActivity(intent);
                return;
        }
    }
}
