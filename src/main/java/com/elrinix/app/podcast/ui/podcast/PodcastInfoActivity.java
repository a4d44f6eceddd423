/*
 * Shows one podcast's screen: a collapsing header with title, counts, podcaster, description and
 * follow, premium or patron controls, above an episode list that can show all, downloaded or new
 * episodes, sorted either way, with both settings saved per podcast. onCreate reads the podcast id
 * from extras or a deep-link URI, restores the saved filter and order, builds the list presenter,
 * then calls refreshData. refreshData uses the local store through loadLocalData and showEpisodes,
 * unless the cache is stale and a network connection exists, in which case loadPodcastInfo fetches
 * on the io scheduler and finishes on the main thread. Later pages come through loadMoreEpisodes
 * and the shared EpisodeListCallbackImpl. EventBus handlers on the main thread keep the episode
 * lists, filterMode and the presenter in step with downloads, likes, deletions, follows, purchases
 * and playback; the bus is registered in onCreate and unregistered in onDestroy.
 */
package com.elrinix.app.podcast.ui.podcast;

import rx.android.schedulers.AndroidSchedulers;
import ad.BaseActivity2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.bgservice.PremiumPatronService;
import com.elrinix.app.podcast.events.PlayerProgressEvent;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PaletteBean;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.UnplayedEpisode;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.EpisodeList;
import com.elrinix.app.podcast.model.json.LiveTaskListResult;
import com.elrinix.app.podcast.model.json.PodcastInfo;
import com.elrinix.app.podcast.ui.personalcenter.FansListActivity;
import com.elrinix.app.podcast.ui.personalcenter.PodcasterCenterActivity;
import com.elrinix.app.podcast.ui.premium.BuyPremiumPodcastActivity;
import com.elrinix.app.podcast.widget.FlingBehavior;

import d0.ImageDrawable;

import ee.EpisodesListPresenter;
import ee.PodcastInfoViewModel;
import ee.PodcastInfoViewModelFactory;

import f.GuideBuilder;

import fd.FilterGuideLayout;
import fd.PodcastMenuDialog;
import fd.SearchGuideLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import j.GuideOverlay;
import j.HighlightShape;

import jc.ActivityPodcastInfoBinding;

import org.greenrobot.eventbus.EventBus;


import m0.Transition;

import mc.DownloadRequestEvent;
import mc.DownloadStatusEvent;
import mc.DeletePodcastEvent;
import mc.EpisodeChangedEvent;
import unnamed.EpisodeDeletedEvent;
import unnamed.EpisodeLikedEvent;
import mc.FollowEvent;
import mc.PodcastInfoChangedEvent;
import mc.PlayerPlayedEvent;
import mc.PremiumPatronEvent;
import mc.PurchasedPodcastEvent;

import n0.ImageTarget;

import unnamed.Analytics;
import ne.ClipboardUtils;
import ne.PaletteUtils;
import ne.PremiumUtils;
import com.elrinix.app.podcast.utils.RxSchedulers;
import unnamed.TokenStorage;
import ne.ThemeUtils;
import unnamed.AppUtils2;
import ne.UrlUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiClient;
import pc.EpisodeListCallback;
import pc.ResultSubscriber;

import rx.Observable;
import rx.Subscription;

import wc.PatronUrlUtils;
import wc.PlayerManager;

import unnamed.Logger;

import yc.EpisodeListRepository;
import yc.MyPodcastIdsLoader;
import yc.PodcastRepository;

import zc.EpisodeDao;

import unnamed.SchedulerProvider;
import we.LocaleHelper;
import ic.DataManager;
import unnamed.Param;
import com.bumptech.glide.Glide;

/**
 * Every handler works on the episode list picked by filterMode; the other two lists are still kept
 * as data, and unplayedEpisodes goes to the presenter with each list.
 */
public class PodcastInfoActivity extends BaseActivity2 {
    private ActivityPodcastInfoBinding binding;
    private String podcastId;
    /**
     * Passed with podcastId to every repository fetch and to the screens this one opens, such as
     * fans and premium purchase.
     */
    private String podcastIdTag;
    private Podcast podcast;
    /**
     * Read from the "my_pub_epi_id" extra; showEpisodes offers the share hint for this episode
     * once it is in the list, and sets shareHintShown so the hint shows at most once per activity
     * instance.
     */
    private String publishedEpisodeId;
    private boolean shareHintShown;
    /**
     * Sort order passed to every local query and page fetch; false means newest first. It is saved
     * per podcast through PodcastRepository.saveOrder and read back in loadFilterSettings.
     */
    private boolean isAscending;
    private int filterMode = 0; // 0-all episodes, 1-downloads, 2-new episodes
    /**
     * Backing list for filter 0. loadLocalData clears and refills it, and EpisodeListCallbackImpl
     * appends each new page, so its size is the paging position.
     */
    private List<Episode> episodes = new ArrayList<>();
    private List<Episode> downloadedEpisodes = new ArrayList<>(); // downloaded episodes
    /**
     * Final and refilled in place, so the presenter always holds the same instance. loadLocalData
     * only reloads it when the podcast has cached episodes.
     */
    private final List<UnplayedEpisode> unplayedEpisodes = new ArrayList<>();
    /**
     * loadLocalData replaces its contents only when the query returns at least one episode. For
     * example, if it held 3 episodes and the next query returns none, the 3 stay.
     */
    private final List<Episode> newEpisodes = new ArrayList<>(); // new episodes
    /**
     * Loaded once in onCreate. showPodcastMenu and the DownloadRequestEvent handler call contains
     * on it to mark the podcast as the user's own, so it has to be loaded before either runs.
     */
    List<String> myPodcastIds;
    /**
     * Created anew for each DownloadRequestEvent; releasePodcastMenu dismisses the latest one in
     * onStop.
     */
    private PodcastMenuDialog podcastMenu;

    private PodcastInfoViewModel viewModel;
    /**
     * The filter sheet from onFilterClicked. A new dialog is built on each tap and this field
     * keeps only the newest, which dismissFilterDialog closes.
     */
    private BottomSheetDialog bottomSheetDialog;
    private AlertDialog shareDialog;
    /**
     * The popup built by showPodcastMenu, dismissed with podcastMenu in onStop.
     */
    private PodcastMenuPopup podcastMenuDialog;
    private LinearLayout lastEpisodeLayout;
    private AlertDialog deleteDialog;
    private PodcastRepository podcastRepository;
    private EpisodeListRepository episodeListRepository;
    private EpisodesListPresenter episodesListPresenter;
    /**
     * Shared by the filter sheet's five radio buttons and its cancel label. Each branch saves the
     * choice for this podcast, then reloads through refreshData; a click on cancel matches no
     * branch, so it only closes the sheet. Unlike onAllEpisodesClicked, a tap on the option
     * already in use still saves and reloads.
     */
    private final View.OnClickListener filterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Logger.info("view id = %d", v.getId());
            int id = v.getId();
            if (id == R.id.rb_all_episodes) {
                // all episodes
                filterMode = 0;
                PodcastRepository.saveFilterMode(podcastId, 0);
                refreshData();
            } else if (id == R.id.rb_downloaded) {
                //downloaded episodes
                filterMode = 1;
                PodcastRepository.saveFilterMode(podcastId, filterMode);
                refreshData();
            } else if (id == R.id.rb_unplayed_episodes) {
                //unplayed episodes
                Logger.info("on unplayed clicked");
                filterMode = 2;
                PodcastRepository.saveFilterMode(podcastId, filterMode);
                refreshData();
            } else if (id == R.id.rb_new_to_old) {
                // new to old
                isAscending = false;
                PodcastRepository.saveOrder(podcastId, isAscending);
                refreshData();
            } else if (id == R.id.rb_old_to_new) {
                // old to new
                isAscending = true;
                PodcastRepository.saveOrder(podcastId, isAscending);
                refreshData();
            }
            dismissFilterDialog();
        }
    };
    /**
     * One instance serves both fetchFirst and fetchMore, so every page, first or later, ends up in
     * EpisodeListCallbackImpl.
     */
    private EpisodeListCallback episodeListCallback = new EpisodeListCallbackImpl(this);
    /**
     * Kept in a final field so that onDestroy can remove the same listener instance that
     * bindPremiumState adds.
     */
    private final AppBarLayout.OnOffsetChangedListener appBarListener = (appBarLayout, verticalOffset) ->
            onAppBarOffsetChanged(appBarLayout, verticalOffset);
    /**
     * Set from PremiumPatronEvent and read by updatePatronButtons to pick the premium button's
     * label and enabled state.
     */
    private boolean isPremiumSubscriber = false;
    private boolean isPatronage = false;
    /**
     * Becomes true once the first PremiumPatronEvent arrives, which stops updatePatronButtons from
     * starting PremiumPatronService again. parseIntent resets it so a new podcast is checked
     * again.
     */
    private boolean premiumChecked = false;

    /**
     * The base context is wrapped by LocaleHelper before the activity uses it, so the resources
     * and strings on this screen follow the locale the helper returns.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrapContext(newBase));
    }

    /**
     * Acts only when the filter really changes, which avoids a redundant save and reload when "all
     * episodes" is already shown.
     */
    private void onAllEpisodesClicked(View v) {
        if (filterMode != 0) {
            filterMode = 0;
            PodcastRepository.saveFilterMode(podcastId, 0);
            refreshData();
        }
    }

    /**
     * Needs a loaded podcast with a non-empty id, because the fans list is opened for that id and
     * its id tag.
     */
    private void onFansClicked(View v) {
        if (podcast == null || TextUtils.isEmpty(podcast.getId())) {
            return;
        }
        FansListActivity.start(this, podcast.getId(), podcast.getId_tag());
    }

    /**
     * An is_follow of 0 means not followed. Following happens straight away, while unfollowing
     * first asks for confirmation through confirmUnfollow.
     */
    private void onFollowClicked(View v) {
        if (podcast != null) {
            if (podcast.getIs_follow() == 0) {
                followPodcast();
            } else {
                confirmUnfollow();
            }
        }
    }

    /**
     * The first time the stored flag is false and the podcast is not a new-style premium one, the
     * flag is written at once, then the follow-and-filter guide runs. From then on, and for
     * premium podcasts, the search guide runs instead, but only on Android O (API 26) or later.
     * The guide is posted to the follow group's view so it runs after layout, when the highlighted
     * views have their positions.
     */
    private void showFilterGuide() {
        View targetView;
        Runnable callback;
        if (TokenStorage.getBoolean2(this, "podcast_info_episodes_filter_hint_view", false) || isPremium) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return;
            }
            targetView = binding.header.followGroup;
            callback = () -> showPlayNextSearchGuide();
        } else {
            TokenStorage.putBoolean(this, "podcast_info_episodes_filter_hint_view", true);
            targetView = binding.header.followGroup;
            callback = () -> showFilterGuideFollowing();
        }
        targetView.post(callback);
    }

    private void onPremiumClicked(View view) {
        openBuyPremium();
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * The search fragment is created once and reused. It replaces whatever is in fragment_search
     * with slide animations in both directions and joins the back stack, so Back pops it.
     * commitAllowingStateLoss lets the commit go ahead even after the activity has saved its
     * state.
     */
    private void showSearchFragment() {
        if (searchFragment == null) {
            Logger.info("podcast info activity init fragment");
            searchFragment = PodcastInfoSearchEpiFragment.newInstance(podcastId);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom,
                R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        transaction.replace(R.id.fragment_search, searchFragment);
        transaction.addToBackStack("pdc_search_epi_fragment");

        transaction.commitAllowingStateLoss();
    }

    private void onShareClicked(View view) {
        sharePodcast();
    }

    /**
     * Any earlier share dialog is closed first, so at most one is open. Its OK button shares the
     * given episode and then closes the dialog.
     */
    private void showShareHintDialog(final Episode episode) {
        Logger.info("share dialog");
        dismissShareDialog();
        View iconsLayout = LayoutInflater.from(this).inflate(R.layout.share_hint_dlg, null);
        shareDialog = new AlertDialog.Builder(this).create();
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setView(iconsLayout);
        iconsLayout.findViewById(R.id.tv_share_hint_ok).setOnClickListener(
                (view) -> onShareEpisodeConfirmed(episode, view)
        );
        shareDialog.show();
    }

    private void onMenuClicked(View view) {
        showPodcastMenu();
    }

    /**
     * The purchase screen needs the podcast's id tag, so a toast about an invalid parameter
     * appears until the podcast has loaded.
     */
    private void openBuyPremium() {
        if (podcast != null) {
            BuyPremiumPodcastActivity.launcher.start(this,
                    podcastId, podcast.getId_tag());
        } else {
            AppUtils2.showToast(R.string.invalid_param, this);
        }
    }

    /**
     * Reads the field podcastId, not the parameter, and returns the newest played episode of this
     * podcast unless the player is on that same episode and playing it. inPlaying is true when the
     * ids match and the state is known and not PLAYING; otherPodcast is true when the ids differ.
     */
    private Episode loadLastPlayedEpisode(String podcastId) {
        Episode lastEpisode = EpisodeDao.Companion.findLatestByPodcastId(this.podcastId);
        if (lastEpisode != null) {
            PlayerManager player = PlayerManager.INSTANCE;
            PlaybackStateCompat state = player.playbackState().getValue();
            boolean inPlaying = lastEpisode.getId().equals(player.currentEpisodeId().getValue())
                    && state != null && state.getState() != PlaybackStateCompat.STATE_PLAYING;
            boolean otherPodcast = !lastEpisode.getId().equals(player.currentEpisodeId().getValue());
            // Worked cases: a different current episode gives the episode back; the same episode
            // paused gives it back; the same episode playing, or with no known playback state,
            // gives null, so no resume banner is shown.
            if (inPlaying || otherPodcast) {
                return lastEpisode;
            } else {
                Logger.warn("load last played episode not playing or other podcast");
                return null;
            }
        } else {
            Logger.warn("load last played episode latest epi not found");
            return null;
        }
    }

    /**
     * New-style premium podcasts show follow state only on the toolbar follow icon. Other podcasts
     * restyle the header follow group, changing its background, label image and text.
     */
    private void updateFollowState(boolean isFollow) {
        Logger.info("pdc isFollow = %b", isFollow);
        if (isPremium) {
            binding.followButton.setImageResource(isFollow ?
                    R.mipmap.pdc_premium_followed : R.mipmap.pdc_premium_follow);
        } else {
            if (isFollow) {
                binding.header.followGroup.setRootViewBg(R.drawable.follow_btn_bg);
                binding.header.followGroup.setImageSrc(R.mipmap.followed_btn_label_bg);
                binding.header.followGroup.setText(R.string.following);
            } else {
                binding.header.followGroup.setRootViewBg(R.drawable.unfollow_btn_bg);
                binding.header.followGroup.setImageSrc(R.mipmap.follow_btn_label_bg);
                binding.header.followGroup.setText(R.string.follow);
            }
        }
    }

    private void onCloseLastEpisodeClicked(View v) {
        lastEpisodeLayout.setVisibility(View.GONE);
    }

    /**
     * Builds an array of the ids in the list the banner was made for. If the last played episode
     * is in it, the array goes to the player with the episode; otherwise null is passed instead.
     * The final argument is true only under the downloaded filter. The banner is hidden after the
     * tap.
     */
    private void onLastEpisodeClicked(List<Episode> episodeList, Episode lastPlayedEpisode, View v) {
        boolean find = false;
        String[] idList = new String[episodeList.size()];
        for (int i = 0; i < episodeList.size(); i++) {
            idList[i] = episodeList.get(i).getId();
            if (lastPlayedEpisode.getId().equals(episodeList.get(i).getId())) {
                find = true;
            }
        }
        Logger.info("load last played episode is in episode list = %b", find);
        if (find) {
            PlayerManager.INSTANCE.playEpisode(this,
                    lastPlayedEpisode.getId(), lastPlayedEpisode.getId_tag(),
                    idList, filterMode == 1);
        } else {
            PlayerManager.INSTANCE.playEpisode(this,
                    lastPlayedEpisode.getId(), lastPlayedEpisode.getId_tag(), null, filterMode == 1);
        }
        lastEpisodeLayout.setVisibility(View.GONE);
    }

    /**
     * The banner comes from a view stub that is inflated on first use only; after that the cached
     * lastEpisodeLayout is reused. The click listeners are set again on each call so they capture
     * the list and episode of this call. The presenter is given the banner view.
     */
    private void showLastEpisode(List<Episode> episodeList, Episode lastPlayedEpisode) {
        Logger.info("load last played episode result = %s",
                lastPlayedEpisode != null ? lastPlayedEpisode.getTitle() : null);
        if (lastPlayedEpisode != null) {
            Logger.info("load last played episode parent view = %s",
                    lastEpisodeLayout);
            if (lastEpisodeLayout == null) {
                ViewStub stub = binding.lastEpisodeStub.getViewStub();
                if (stub != null) {
                    View inflated = stub.inflate();
                    lastEpisodeLayout = inflated.findViewById(R.id.ll_last_episode);
                }
            }
            Logger.info("load last played episode parent view again = %s",
                    lastEpisodeLayout);
            if (lastEpisodeLayout != null) {
                lastEpisodeLayout.setVisibility(View.VISIBLE);
                TextView tvEpiTitle = lastEpisodeLayout.findViewById(R.id.tv_epi_title);
                tvEpiTitle.setText(getString(R.string.podcast_resume_last_played_episode_title,
                        lastPlayedEpisode.getTitle()));
                View close = lastEpisodeLayout.findViewById(R.id.iv_close);
                close.setOnClickListener((v) -> onCloseLastEpisodeClicked(v));
                lastEpisodeLayout.setOnClickListener(
                        (v) -> onLastEpisodeClicked(episodeList, lastPlayedEpisode, v)
                );
                if (episodesListPresenter != null) {
                    episodesListPresenter.setLastEpisodeView(lastEpisodeLayout);
                }
            }
        }
    }

    private static void logLastEpisodeError(Throwable throwable) {
        Logger.error("load last played episode error = %s", throwable);
    }

    /**
     * Ignores its argument and extracts a palette from the podcast's logo, so podcast must already
     * be set when loadPodcastPalette's observable runs.
     */
    private PaletteBean loadPalette(String value) {
        return PaletteUtils.INSTANCE
                .extractPalette(this, podcast.getLogo());
    }

    /**
     * The logo bitmap goes to the header image. The cover background takes the palette's dark
     * muted colour, with the episode_title_bg_player colour as the fallback when the palette has
     * no such swatch.
     */
    private void applyPalette(PaletteBean bean) {
        if (bean != null) {
            if (bean.getBitmap() != null) {
                binding.header.podcastImage.setImageBitmap(bean.getBitmap());
            }
            if (bean.getPalette() != null) {
                int color = bean.getPalette().getDarkMutedColor(
                        getResources().getColor(R.color.episode_title_bg_player));
                Logger.withTag(logTag).info("load logo and bg palette color = %X", color);
                binding.coverImage.setBackgroundColor(color);
            }
        }
    }

    private void logPaletteError(Throwable throwable) {
        Logger.withTag(logTag).error("load logo and bg palette bean error = %s",
                throwable);
    }

    /**
     * verticalOffset is 0 when the bar is fully expanded and grows negative as it collapses. The
     * alpha is the collapsed fraction of the cover height times 255, shifted into the top byte to
     * give black at that opacity.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Example with a cover 600 px high: an offset of -300 gives (300/600)*255 = 127, so the
        // colour is 0x7F000000; at -600 it gives 255 and 0xFF000000.
        Integer alpha = (int) ((-verticalOffset * 1.0f / binding.coverImage.getHeight()) * 255);
        int color = alpha << 24;
        Logger.info("app bar layout alpha = %d, color = %x", alpha, color);
        // Fully expanded brings back the gradient drawable and, for non-premium podcasts, hides
        // the toolbar follow icon.
        if (verticalOffset == 0) {
            binding.gradientView.setBackgroundResource(R.drawable.gradient_color_to_down_bg);
            if (!isPremium) {
                binding.followButton.setVisibility(View.GONE);
            }
        } else {
            binding.gradientView.setBackgroundColor(color);
            if (!isPremium) {
                // The toolbar follow icon only appears once the bar is fully collapsed. While
                // partly collapsed it keeps whatever visibility it had, but its image is updated
                // to match is_follow.
                if (-verticalOffset == binding.coverImage.getHeight()) {
                    binding.followButton.setVisibility(View.VISIBLE);
                }
                binding.followButton.setImageResource(podcast.getIs_follow() == 1 ?
                        R.mipmap.pdc_premium_followed : R.mipmap.pdc_premium_follow);
            }
        }
    }

    /**
     * Shared by the description text and its "more" label, so a tap on either expands the
     * description.
     */
    private final View.OnClickListener descClickListener = (v) ->
            toggleDescription(v);

    private void toggleDescription(View v) {
        // Only expands text that is currently collapsed to 2 lines or fewer. It then allows up to
        // 50 lines and hides the "more" label, so later taps do nothing.
        if (binding.header.descText.getMaxLines() <= 2) {
            binding.header.descText.setMaxLines(50);
            binding.header.descMoreText.setVisibility(View.GONE);
        }
    }

    /**
     * Posted from bindPodcastInfo, so it runs after the text has been laid out and getLineCount is
     * meaningful. More than 2 lines collapses the text to 2 and shows the "more" label; otherwise
     * the label stays hidden.
     */
    private void checkDescriptionLines() {
        int lineCount = binding.header.descText.getLineCount();
        Logger.info("tv podcast desc line count = %d", lineCount);
        if (lineCount > 2) {
            binding.header.descText.setMaxLines(2);
            binding.header.descMoreText.setVisibility(View.VISIBLE);
            binding.header.descMoreText.setOnClickListener(descClickListener);
            binding.header.descText.setOnClickListener(descClickListener);
        } else {
            binding.header.descMoreText.setVisibility(View.GONE);
        }
    }

    /**
     * Makes a blocking HTTP call through execute(), so it has to run off the main thread;
     * loadLiveTasks subscribes it on the io scheduler. An IOException gives null; other exceptions
     * reach the subscriber's error handler.
     */
    private static LiveTaskListResult requestLiveTaskState(String podcastId) {
        LiveTaskListResult result = null;
        try {
            result = ApiClient.getInstance().reqPodcastLiveTaskState(podcastId).execute().body();
            Logger.info("zyy reqLiveRoomDetail result = %s", result);
        } catch (IOException e) {
            e.printStackTrace();
            Logger.error("zyy reqLiveRoomDetail error = %s", e);
        }
        return result;
    }

    /**
     * A null result or one with an error leaves the presenter's current live tasks as they are.
     */
    private void onLiveTasksLoaded(LiveTaskListResult result) {
        if (result != null && result.getError() == null) {
            episodesListPresenter.setLiveTasks(result.getLiveTasks());
        }
    }

    /**
     * On failure the presenter's live tasks are cleared by passing null.
     */
    private void onLiveTasksError(Throwable errorMsg) {
        episodesListPresenter.setLiveTasks(null);
        Logger.error("zyy reqLiveRoomDetail error %s", errorMsg);
    }

    /**
     * A blocking repository fetch; loadPodcastInfo runs it inside map on the io scheduler.
     */
    private PodcastInfo requestPodcastInfo(String podcastId, String podcastIdTag,
                                           Integer value) {
        return getPodcastRepository()
                .fetchPodcastInfo(podcastId, podcastIdTag);
    }

    /**
     * After the network fetch the screen is rebuilt from the local store through loadLocalData,
     * not from the returned object, which is only checked for a podcast and read for its has-more
     * and live-stream flags.
     */
    private void onPodcastInfoLoaded(PodcastInfo result) {
        hideLoading();
        if (null == result || null == result.getPodcast()) {
            return;
        }
        try {
            // In order: local lists are reloaded, the list is shown, a follow requested by a deep
            // link is done, the first page is fetched if no episodes are cached, and live tasks
            // are loaded. Any exception along the way is logged and the rest of the steps are
            // skipped.
            loadLocalData();
            showEpisodes(result.getPodcast().isEpisode_has_more());
            if ("true".equals(followFromUrl)) {
                followPodcast();
            }
            if (episodes.size() == 0) {
                Logger.error("updateData::::mEpiList.size()=0");
                loadMoreEpisodes(false);
            }
            // When the podcast itself says live streaming is on, the remote-config check in
            // loadLiveTasks is skipped.
            if (result.getPodcast().isEnableLiveStream()) {
                loadLiveTasks(true);
            }
        } catch (Exception e) {
            Logger.error("e:%s", e.toString());
        }
    }

    /**
     * The local fallback is used only when nothing is shown yet. has-more is passed as true so the
     * list can still try paging; exceptions from the fallback are ignored.
     */
    private void onPodcastInfoError(Throwable error) {
        hideLoading();
        try {
            if (episodes.size() <= 0) {
                loadLocalData();
                showEpisodes(true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens the podcaster's page only when the podcast has a user profile to read the id and id
     * tag from.
     */
    private void onPodcasterClicked(View v) {
        if (podcast != null && podcast.getUser_profile() != null) {
            PodcasterCenterActivity.start(this, podcast.getUser_profile().getId(),
                    podcast.getUser_profile().getId_tag());
        }
    }

    private static void onDeleteCancelled(DialogInterface dialog, int which) {
        Logger.info("negative button is clicked");
    }

    /**
     * Confirming the delete dialog goes straight to the server call in deleteEpisode.
     */
    private void onDeleteConfirmed(Episode episode, DialogInterface dialog, int which) {
        deleteEpisode(episode);
    }

    /**
     * One guide with two overlays in sequence: a rounded highlight on the follow group with its
     * text above, then a rectangle on the filter button. autoDismiss(false) keeps it up until the
     * user dismisses it.
     */
    private void showFilterGuideFollowing() {
        GuideBuilder.from(this).autoDismiss(false)
                .setId("podcast_info_guide_following_filter")
                .addOverlay(GuideOverlay.newInstance()
                        .highlight(binding.header.followGroup, HighlightShape.Type.ROUND_RECTANGLE, 30,
                                0, new SearchGuideLayout(R.layout.pdc_info_guide_following_layout, Gravity.TOP)))
                .addOverlay(GuideOverlay.newInstance()
                        .highlightView(binding.filterButton, HighlightShape.Type.RECTANGLE,
                                new FilterGuideLayout(R.layout.pdc_info_guide_filter_layout, 3))
                )
                .show();
    }

    /**
     * Highlights the menu button, which holds the search entry (see showPodcastMenu), with the
     * guide text below it.
     */
    private void showPlayNextSearchGuide() {
        GuideBuilder.from(this).autoDismiss(false)
                .setId("podcast_info_guide_playnext_search")
                .addOverlay(GuideOverlay.newInstance()
                        .highlight(binding.menuButton, HighlightShape.Type.ROUND_RECTANGLE, 30, 0,
                                new SearchGuideLayout(R.layout.pdc_info_guide_search_layout,
                                        Gravity.BOTTOM))).show();
    }

    /**
     * The episode is shared before the dialog closes; dismissShareDialog also clears the field so
     * a later hint makes a fresh dialog.
     */
    private void onShareEpisodeConfirmed(Episode episode, View v) {
        shareEpisode(episode);
        dismissShareDialog();
    }

    /**
     * The confirm dialog is closed before the loading indicator appears. On success only the local
     * flag and the follow UI change; on error the loading indicator is hidden and the server
     * message is shown as a toast.
     */
    private void onUnfollowConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        showLoading(R.string.loading);
        (getPodcastRepository()).unfollow(this.podcast,
                new EpisodeListCallback<CommonBean>(null) {
                    @Override
                    public void onError(String errorInfo) {
                        hideLoading();
                        AppUtils2.showToast(errorInfo, PodcastInfoActivity.this);
                    }

                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        PodcastInfoActivity.this.podcast.setIs_follow(0);
                        updateFollowState(false);
                        hideLoading();
                    }
                });
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The field is cleared only when the dialog was actually showing. Exceptions thrown by dismiss
     * are logged and not passed on, so onStop keeps going.
     */
    private void dismissDeleteDialog() {
        try {
            if (deleteDialog != null && deleteDialog.isShowing()) {
                deleteDialog.dismiss();
                deleteDialog = null;
            }
        } catch (Exception e) {
            Logger.error("exception: %s", e);
        }
    }

    /**
     * Unlike dismissDeleteDialog, this clears the field even when the dialog is no longer showing.
     */
    private void dismissShareDialog() {
        try {
            if (shareDialog != null) {
                shareDialog.dismiss();
                shareDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Central reload used on start, on a filter change and after batch changes. needsUpdate
     * decides between the local store and a network fetch through loadPodcastInfo, whose handlers
     * then do the showing.
     */
    private void refreshData() {
        if (!needsUpdate()) {
            try {
                loadLocalData();
                // With the all filter and no cached episodes, the header is bound first (when the
                // podcast exists) and the first page is fetched. Any other case, including an
                // empty downloaded or new list, is shown as it is, with has-more set to true.
                if (episodes.size() == 0 && filterMode == 0) {
                    if (podcast != null) {
                        bindPremiumState();
                    }
                    Logger.error("updateData::::mEpiList.size()=0");
                    loadMoreEpisodes(false);
                } else {
                    showEpisodes(true);
                }
                // false means live tasks load only when the remote config has a key for this
                // podcast.
                loadLiveTasks(false);
                if ("true".equals(followFromUrl)) {
                    followPodcast();
                }
            } catch (Exception e) {
                Logger.error("load data from cache error:%s", e);
            }
        } else {
            loadPodcastInfo(podcastId, podcastIdTag);
        }
    }

    /**
     * Looks up the last played episode through an observable whose scheduling comes from
     * RxSchedulers.mainThread, then shows the resume banner. The list passed in is captured so the
     * banner plays within the list that was on screen.
     */
    private void showLastPlayedEntry(List<Episode> episodeList) {
        track(Observable.just("")
                .map(this::loadLastPlayedEpisode)
                .compose(RxSchedulers.mainThread())
                .subscribe(lastPlayedEpisode -> showLastEpisode(episodeList,
                        lastPlayedEpisode), error -> logLastEpisodeError(error))
        );
    }

    private void loadDownloadedEpisodes() {
        Logger.info("getDownloadedEpisodes");
        // Assigns a new list rather than refilling the current one, so a presenter still holding
        // the old list keeps it. That is why the download-success handler passes
        // downloadedEpisodes to the presenter again.
        downloadedEpisodes = getPodcastRepository().queryDownloaded(podcastId, isAscending);
    }

    /**
     * Same pattern as showLastPlayedEntry: extraction inside map, results to applyPalette, errors
     * only logged.
     */
    private void loadPodcastPalette() {
        track(Observable.just("")
                .map(this::loadPalette)
                .compose(RxSchedulers.mainThread())
                .subscribe(this::applyPalette, this::logPaletteError)
        );
    }

    /**
     * Created lazily and kept, so loadMoreEpisodes and EpisodeListCallbackImpl use one instance.
     */
    private EpisodeListRepository getEpisodeListRepository() {
        if (episodeListRepository == null) {
            episodeListRepository = new EpisodeListRepository();
        }
        return episodeListRepository;
    }

    /**
     * Has to run before refreshData, because every local query and page fetch reads isAscending
     * and filterMode.
     */
    private void loadFilterSettings() {
        isAscending = PodcastRepository.getSavedOrder(podcastId);
        filterMode = PodcastRepository.getSavedFilterMode(podcastId);
        Logger.error("load order isAscending = %b", isAscending);
    }

    private PodcastRepository getPodcastRepository() {
        if (podcastRepository == null) {
            podcastRepository = new PodcastRepository();
        }
        return podcastRepository;
    }

    /**
     * Both conditions are required. Offline, even stale data is shown from the local store;
     * online, fresh data is also read locally.
     */
    private boolean needsUpdate() {
        boolean needsUpdate = PodcastRepository.isStale(podcastId)
                && AppUtils2.hasNetworkConnection(this);
        Logger.error("need update:" + (needsUpdate));
        return needsUpdate;
    }

    /**
     * Driven by the player's current-episode LiveData. The presenter is checked for null because
     * the observer is attached in onCreate.
     */
    private void highlightPlayingItem(String episodeId) {
        Logger.info("==highlightPlayingItem==episodeId=" + episodeId);
        if (episodesListPresenter != null) {
            episodesListPresenter.setPlayingEpisode(episodeId);
        }
    }

    /**
     * Extras come first. Only when they give no podcast id are the query parameters "id", "id_tag"
     * and "is_follow" read from the data URI of getIntent(). premiumChecked is reset so the
     * premium and patron check runs again.
     */
    private void parseIntent(Intent intent) {
        podcastId = intent.getStringExtra("podcast_id");
        podcastIdTag = intent.getStringExtra("id_tag");
        publishedEpisodeId = intent.getStringExtra("my_pub_epi_id");
        premiumChecked = false;

        if (TextUtils.isEmpty(podcastId)) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                podcastId = uri.getQueryParameter("id");
                podcastIdTag = uri.getQueryParameter("id_tag");
                followFromUrl = uri.getQueryParameter("is_follow");
            }
        }
    }

    private void loadMyPodcastIds() {
        myPodcastIds = MyPodcastIdsLoader.load(this);
    }

    /**
     * Everything comes from DataManager, with no network. The presenter learns whether the podcast
     * is new-style premium even when nothing else loads. The episode lists are only touched when
     * Podcast.complete accepts the cached podcast.
     */
    private void loadLocalData() throws Exception {
        DataManager dataManager = DataManager.INSTANCE;
        podcast = dataManager.findPodcast(podcastId);
        if (episodesListPresenter != null) {
            episodesListPresenter.setPremium(podcast != null && podcast.getPremiumV2() != null);
        }
        Logger.info("podcast data = %s", podcast);
        if (Podcast.complete(podcast)) {
            List<Episode> epiList = dataManager.findEpisodes(podcastId, isAscending);
            // The all-episodes list is cleared here, so an empty query leaves it empty, while
            // unplayedEpisodes is refreshed only when there are episodes.
            episodes.clear();
            Set<String> episodeIdSet = new HashSet<>();
            if (epiList != null && epiList.size() > 0) {
                episodes.addAll(epiList);
                final List<UnplayedEpisode> list = dataManager.findUnplayed();
                if (list != null) {
                    unplayedEpisodes.clear();
                    unplayedEpisodes.addAll(list);
                    Logger.info("unplayed list size = %d", list.size());
                }
            }
            epiList = dataManager.findNewEpisodes(podcastId,
                    isAscending);
            if (epiList != null && epiList.size() > 0) {
                newEpisodes.clear();
                newEpisodes.addAll(epiList);
            }
            // The downloaded list is always cleared, even when the query returns nothing, so a
            // podcast with no downloads shows an empty list.
            epiList = getPodcastRepository().queryDownloaded(podcastId,
                    isAscending);
            downloadedEpisodes.clear();
            if (epiList != null && epiList.size() > 0) {
                downloadedEpisodes.addAll(epiList);
            }
            if (episodes.size() > 0) {
                for (Episode episode : episodes) {
                    episodeIdSet.add(episode.getId());
                }
            }
            if (downloadedEpisodes.size() > 0) {
                for (Episode episode : downloadedEpisodes) {
                    episodeIdSet.add(episode.getId());
                }
            }
            if (newEpisodes.size() > 0) {
                for (Episode episode : newEpisodes) {
                    episodeIdSet.add(episode.getId());
                }
            }
        }
    }

    /**
     * Also called when the search fragment is destroyed, to set the window and status bar colour
     * back for this screen.
     */
    private void setStatusBarColor() {
        initWindow();
        ThemeUtils.INSTANCE.applyStatusBarColor(this, R.color.window_bg);
    }

    /**
     * Fills the header from podcast and is only reached through bindPremiumState. Negative
     * follower or hit counts leave their text views unchanged.
     */
    private void bindPodcastInfo() {
        binding.header.titleText.setText(podcast.getTitle());
        if (podcast.getFollower_count() >= 0) {
            binding.header.followerCountText.setText(
                    AppUtils2.formatCountKM(podcast.getFollower_count()));
        }
        if (podcast.getHits_count() >= 0) {
            binding.header.hitsCountText.setText(
                    AppUtils2.formatCountKM(podcast.getHits_count()));
        }

        loadPodcastPalette();

        // Without a user profile the podcaster row becomes INVISIBLE (its space is kept) and the
        // plain author name is shown if there is one. With a profile the row is shown and the
        // author text is hidden.
        if (podcast.getUser_profile() == null) {
            binding.header.podcasterLayout.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(podcast.getAuthor())) {
                binding.header.authorText.setVisibility(View.VISIBLE);
                binding.header.authorText.setText(podcast.getAuthor());
            } else {
                binding.header.authorText.setVisibility(View.GONE);
            }
        } else {
            Logger.info("in podcast log fragment:podcast.user_profile = %s", podcast.getUser_profile());
            binding.header.podcasterLayout.setVisibility(View.VISIBLE);
            binding.header.authorText.setVisibility(View.GONE);
            Logger.info("in podcast log fragment:podcast.getUser_profile().getPhoto() = %s",
                    podcast.getUser_profile().getPhoto());
            // The avatar is loaded at 120x120 with a 0.3 size multiplier into a custom target that
            // sets the drawable on the avatar view.
            Glide.with(this).load(podcast.getUser_profile().getPhoto())
                    .sizeMultiplier(0.3f).override(120, 120)
                    .into(new ImageTarget<ImageDrawable>() {
                        @Override
                        public void onResourceReady(ImageDrawable resource, Transition<? super ImageDrawable> transition) {
                            binding.header.avatarImage.setImageDrawable(resource);
                        }
                    });
            binding.header.nicknameText.setText(podcast.getUser_profile().getNickname());
            binding.header.vipBadge.setVisibility(podcast.getUser_profile().is_vip() ?
                    View.VISIBLE : View.GONE);
        }

        updateFollowState(podcast.getIs_follow() != 0);
        updatePatronButtons();

        // Starts at 3 lines; the posted checkDescriptionLines decides after layout whether to
        // collapse to 2 and offer "more".
        binding.header.descText.setMaxLines(3);
        binding.header.descText.setText(AppUtils2.formatHtml(podcast.getDesc(), true));
        binding.header.descText.setLinkTextColor(getResources().getColor(R.color.elrinix_color));
        binding.header.descText.post(() -> checkDescriptionLines());
    }

    /**
     * The ViewModel comes from a factory that takes the podcast id. All three observers are tied
     * to this activity's lifecycle, so they stop when it is destroyed.
     */
    private void observeViewModel() {
        viewModel = new ViewModelProvider(this, new PodcastInfoViewModelFactory(
                getApplication(), podcastId))
                .get(PodcastInfoViewModel.class);
        viewModel.isSearchFragmentDestroyed().observe(this, isReleased -> onSearchDestroyed(isReleased));
        PlayerManager playerManager = PlayerManager.INSTANCE;
        playerManager.currentEpisodeId().observe(this, episodeId -> highlightPlayingItem(episodeId));
        playerManager.playerEvents().observe(this,
                (progressEvent) -> onPlayerProgress(progressEvent));
    }

    private PodcastInfoSearchEpiFragment searchFragment;

    /**
     * Does nothing for new-style premium podcasts (isPremium), which use the buy group. Otherwise
     * it uses the podcast's older premium flag and patron value, which are separate from
     * getPremiumV2.
     */
    private void updatePatronButtons() {
        if (isPremium) {
            return;
        }
        Logger.info("mPodcast.getPatron_desc() = %s, patron = %d", podcast.getPatron_desc(),
                podcast.getPatron());
        // Until a PremiumPatronEvent sets premiumChecked, each call for a premium or patron
        // podcast starts PremiumPatronService again for this podcast id.
        if ((podcast.isPremium() || podcast.getPatron() != 0) && !premiumChecked) {
            Intent intent = new Intent(this, PremiumPatronService.class);
            intent.putExtra("podcast_id", podcast.getId());
            startService(intent);
        }
        // Three cases. Patron 0 and not premium: both buttons hidden and the comment button shown.
        // Patron 0 and premium: premium button shown, and disabled with the subscribed label once
        // isPremiumSubscriber is set. Patron non-zero: patron button shown, its background chosen
        // by isPatronage.
        if (podcast.getPatron() == 0) {
            if (!podcast.isPremium()) {
                binding.header.premiumButton.setVisibility(View.INVISIBLE);
                binding.header.patronButton.setVisibility(View.INVISIBLE);
                showPremiumButton();
                return;
            }

            binding.header.patronButton.setVisibility(View.INVISIBLE);
            binding.header.commentButton.setVisibility(View.INVISIBLE);
            binding.header.premiumButton.setVisibility(View.VISIBLE);
            int bgResId;
            if (isPremiumSubscriber) {
                binding.header.premiumButton.setImageResource(
                        R.mipmap.premiumed_btn_label);
                binding.header.premiumButton.setEnabled(false);
                bgResId = R.drawable.follow_btn_bg;
            } else {
                binding.header.premiumButton.setImageResource(R.mipmap.premium_btn_label);
                binding.header.premiumButton.setEnabled(true);
                bgResId = R.drawable.share_btn_bg;
            }
            binding.header.premiumButton.setBackgroundResource(bgResId);
        } else {
            binding.header.patronButton.setVisibility(View.VISIBLE);
            binding.header.premiumButton.setVisibility(View.INVISIBLE);
            binding.header.commentButton.setVisibility(View.INVISIBLE);
            int bgResId;
            if (isPatronage) {
                bgResId = R.drawable.patronage_btn_bg;
            } else {
                bgResId = R.drawable.patron_btn_bg;
            }
            binding.header.patronButton.setBackgroundResource(bgResId);
        }
    }

    /**
     * Set from getPremiumV2 in bindPremiumState. Until the first bind it stays false, so earlier
     * calls draw the non-premium layout.
     */
    private boolean isPremium = false;

    /**
     * Binds the premium-or-follow part of the header, the shared click listeners and the app bar
     * listener, then fills the rest through bindPodcastInfo. It is called again on every
     * showEpisodes.
     */
    private void bindPremiumState() {
        isPremium = podcast.getPremiumV2() != null;
        Logger.info("podcast info activity is new premium = %b", isPremium);
        if (podcast == null) {
            return;
        }
        if (isPremium) {
            binding.header.followGroup.setVisibility(View.INVISIBLE);
            binding.header.premiumBuyGroup.setVisibility(View.VISIBLE);
            showPremiumButton();

            // The price shown falls back to 70 when the premium data has no golden bean price.
            int goldenBeanPrice = 70;
            if (podcast.getPremiumV2().getGoldenBeanPrice() != null) {
                goldenBeanPrice = podcast.getPremiumV2().getGoldenBeanPrice();
            }
            binding.header.premiumBuyGroup.setText(String.format(
                    getString(R.string.pdc_premium_price_text),
                    goldenBeanPrice));

            binding.followButton.setVisibility(View.VISIBLE);
            // An already purchased podcast gets a disabled buy group. Otherwise the buy banner is
            // shown, the bottom banner is forced hidden, and the buy group opens the purchase
            // screen.
            if (PremiumUtils.INSTANCE.isPurchased(podcast)) {
                binding.header.premiumBuyGroup.setEnable(false);
            } else {
                binding.buyPremiumView.setVisibility(View.VISIBLE);
                binding.bottomBanner.bannerView.setForceHide(true);
                binding.header.premiumBuyGroup.setOnCommonClickListener(() -> openBuyPremium());
                binding.header.premiumBuyGroup.setEnable(true);
            }

            // The small logo is a quarter of the podcast_logo_width dimension on both sides.
            int size = getResources().getDimensionPixelSize(R.dimen.podcast_logo_width) / 4;
            binding.header.logoImage.getLayoutParams().width = size;
            binding.header.logoImage.getLayoutParams().height = size;
            binding.header.logoImage.setVisibility(View.VISIBLE);
        } else {
            binding.header.followGroup.setVisibility(View.VISIBLE);
        }

        binding.header.followGroup.setOnCommonClickListener(
                () -> onFollowButtonClicked());
        binding.header.patronButton.setOnClickListener(
                (view) -> onPatronClicked(view)
        );
        binding.header.premiumButton.setOnClickListener(
                (view) -> onPremiumPurchaseClicked(view)
        );
        binding.header.commentButton.setOnClickListener(
                (view) -> onCommentClicked(view)
        );

        binding.gradientView.setBackgroundResource(R.drawable.gradient_color_to_down_bg);
        bindPodcastInfo();
        binding.appBarLayout.addOnOffsetChangedListener(appBarListener);
    }

    /**
     * Holds the deep link's "is_follow" value; "true" makes refreshData and onPodcastInfoLoaded
     * follow the podcast. A successful follow clears it so later refreshes do not follow again.
     */
    private String followFromUrl = "";

    /**
     * A count of zero or less shows the plain "all episodes" label; otherwise the count is put
     * into the label.
     */
    private void updateEpisodeCountText() {
        if (podcast.getEpisode_count() <= 0) {
            binding.episodeCountText.setText(R.string.all_episodes);
        } else {
            binding.episodeCountText.setText(getString(R.string.all_episodes_num,
                    podcast.getEpisode_count()));
        }
    }

    /**
     * Wires the fixed toolbar and header buttons once in onCreate; the follower count text and the
     * fans button share one handler.
     */
    private void setClickListeners() {
        binding.filterButton.setOnClickListener(
                (v) -> onFilterClicked(v)
        );
        binding.allEpisodesButton.setOnClickListener(
                (v) -> onAllEpisodesClicked(v)
        );
        AppUtils2.setOnClickListeners(new View[]{binding.header.followerCountText, binding.header.fansButton}, v -> onFansClicked(v));
        binding.followButton.setOnClickListener(
                (v) -> onFollowClicked(v)
        );
        binding.buyPremiumView.setOnClickListener(
                (v) -> onPremiumClicked(v)
        );
        binding.backButton.setOnClickListener(
                (v) -> onBackClicked(v)
        );
        binding.shareButton.setOnClickListener(
                (v) -> onShareClicked(v)
        );
        binding.menuButton.setOnClickListener(
                (v) -> onMenuClicked(v)
        );
    }

    /**
     * The presenter gets the list that matches filterMode, always together with unplayedEpisodes,
     * and the count label is set to match. Nothing happens until podcast is loaded.
     */
    private void showEpisodes(boolean episodeHasMore) {
        if (podcast != null) {
            Logger.info("m filter = %d", filterMode);
            Logger.info("mPodcast = %s", podcast);
            bindPremiumState();
            if (filterMode == 0) {
                episodesListPresenter.setEpisodes(episodes, unplayedEpisodes, episodeHasMore, filterMode);
                showLastPlayedEntry(episodes);
                updateEpisodeCountText();
            } else if (filterMode == 1) {
                episodesListPresenter.setEpisodes(downloadedEpisodes, unplayedEpisodes, episodeHasMore, filterMode);
                showLastPlayedEntry(downloadedEpisodes);
                binding.episodeCountText.setText(R.string.episodes_downloads);
            } else if (filterMode == 2) {
                episodesListPresenter.setEpisodes(newEpisodes, unplayedEpisodes, episodeHasMore, filterMode);
                showLastPlayedEntry(newEpisodes);
                binding.episodeCountText.setText(R.string.notification_new_episode);

            }
            showFilterGuide();
            // The published episode is searched for only in the all-episodes list, whatever the
            // filter, and the hint appears at most once per activity instance.
            if (!shareHintShown && publishedEpisodeId != null && episodes.size() > 0) {
                for (Episode episode : episodes) {
                    if (episode.getId().equals(publishedEpisodeId)) {
                        Logger.info("show share hint dialog:%s", publishedEpisodeId);
                        showShareHintDialog(episode);
                        shareHintShown = true;
                        break;
                    }
                }
            }
        }
    }

    private void onPlayerProgress(PlayerProgressEvent playerProgressEvent) {
        Logger.info("progress event: progress = %s", playerProgressEvent);
        if (playerProgressEvent != null && episodesListPresenter != null) {
            episodesListPresenter.updateProgress(playerProgressEvent);
        }
    }

    /**
     * With skipConfigCheck false, live tasks load only when the remote config has a string for a
     * key built from the podcast id; for example, id 42 gives "enable_live_stream_podcast_id_42".
     * Any value, even an empty one, lets the load go ahead; only a missing key stops it.
     */
    private void loadLiveTasks(boolean skipConfigCheck) {
        if (!skipConfigCheck) {
            String key = String.format("enable_live_stream_podcast_id_%s", podcastId);
            String isEnableLiveStream = Analytics.getInstance().getString(key);
            Logger.info("zyy isEnableLiveStream = %s,key = %s", isEnableLiveStream, key);
            if (isEnableLiveStream == null) {
                return;
            }
        }
        // The blocking request runs on the io scheduler and the result is handled on the main
        // thread. The subscription joins subscriptions so it can be cancelled with the others.
        Subscription subscription = Observable
                .just(podcastId)
                .map(PodcastInfoActivity::requestLiveTaskState)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        result -> onLiveTasksLoaded(result),
                        errorMsg -> onLiveTasksError(errorMsg)
                );
        subscriptions.add(subscription);
    }

    /**
     * Driven by the ViewModel's LiveData; a true value puts back this screen's window and status
     * bar colour.
     */
    private void onSearchDestroyed(Boolean isDestroyed) {
        Logger.info("podcast info activity is destroyed search epi fragment = %b",
                isDestroyed);
        if (isDestroyed) {
            setStatusBarColor();
        }
    }

    /**
     * Same toggle as onFollowClicked, used by the header follow group instead of the toolbar icon.
     */
    private void onFollowButtonClicked() {
        if (podcast != null) {
            if (podcast.getIs_follow() == 0) {
                followPodcast();
            } else {
                confirmUnfollow();
            }
        }
    }

    /**
     * The app bar must sit directly in a CoordinatorLayout, otherwise the cast of its layout
     * params fails.
     */
    private void setupAppBarBehavior() {
        FlingBehavior behavior = new FlingBehavior();
        ((CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams())
                .setBehavior(behavior);
    }

    /**
     * Requires a logged-in user. The patron page opens outside the activity, and the podcast is
     * refreshed in DataManager right after, so the patron state can be reloaded.
     */
    private void onPatronClicked(View view) {
        if (!AppUtils2.ensureLoggedIn(this)) {
            return;
        }
        Logger.error("in podcast patronurl = " + podcast.getPatron_url());
        if (podcast != null && podcast.getPatron_url() != null) {
            String url = PatronUrlUtils.buildUrl(podcast.getPatron_url());
            Logger.info("in podcast new patron url = %s", url);
            UrlUtils.openUrl(getApplicationContext(),
                    url);
            refreshPodcastAfterAction();
        }
    }

    /**
     * Callers use it where the comment button should be visible in place of the premium and patron
     * buttons.
     */
    private void showPremiumButton() {
        binding.header.commentButton.setVisibility(View.VISIBLE);
    }

    /**
     * Requires a logged-in user and a purchase URL from the podcast. The podcast is refreshed in
     * DataManager after the page is opened.
     */
    private void onPremiumPurchaseClicked(View view) {
        if (!AppUtils2.ensureLoggedIn(this)) {
            return;
        }
        if (podcast != null && podcast.getPremiumPurchaseUrl() != null) {
            String url = podcast.getPremiumPurchaseUrl();
            // The "{access_token}" placeholder in the template is replaced with the stored access
            // token before the page opens.
            url = url.replace("{access_token}", TokenStorage.getAccessToken(this));
            // log the url template only, the filled in one carries the access token
            Logger.info("premium purchase url = %s", podcast.getPremiumPurchaseUrl());
            UrlUtils.openUrl(getApplicationContext(), url);
            refreshPodcastAfterAction();
        }
    }

    private void refreshPodcastAfterAction() {
        DataManager.INSTANCE.refreshPodcast(podcastId);
    }

    private void onCommentClicked(View view) {
        if (podcast != null) {
            PodcastCommentActivity.start(this, podcast);
        }
    }

    /**
     * Has to run before refreshData, since showEpisodes and the event handlers call the presenter
     * without a null check.
     */
    private void initPresenter() {
        episodesListPresenter = new EpisodesListPresenter(this, binding.episodesRecycler,
                binding.loadingView);
    }

    /**
     * The sheet's behaviour is read from the content view's parent, the sheet container, and set
     * to expanded so all filter options show without dragging.
     */
    private static void expandBottomSheet(View bottomSheet, DialogInterface dialog) {
        BottomSheetBehavior<View> behavior = BottomSheetBehavior
                .from((View) bottomSheet.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void setupPodcasterClick() {
        binding.header.podcasterLayout.setOnClickListener((v) -> this.onPodcasterClicked(v));
    }

    /**
     * The radio buttons are checked from the current filterMode and isAscending, so the sheet
     * always reflects the saved settings. The window gets translucent status before the sheet is
     * shown.
     */
    private void onFilterClicked(View v) {
        if (podcast != null) {
            View contentView = LayoutInflater.from(this).inflate(
                    R.layout.pdc_filters_dialog_layout, null);
            RadioButton rbAll = contentView.findViewById(R.id.rb_all_episodes);
            rbAll.setChecked(filterMode == 0);
            rbAll.setOnClickListener(filterClickListener);
            RadioButton rbDownloaded = contentView.findViewById(R.id.rb_downloaded);
            rbDownloaded.setChecked(filterMode == 1);
            rbDownloaded.setOnClickListener(filterClickListener);
            RadioButton rbUnplayed = contentView.findViewById(R.id.rb_unplayed_episodes);
            rbUnplayed.setChecked(filterMode == 2);
            rbUnplayed.setOnClickListener(filterClickListener);
            RadioButton rbNew2Old = contentView.findViewById(R.id.rb_new_to_old);
            rbNew2Old.setChecked(!isAscending);
            rbNew2Old.setOnClickListener(filterClickListener);
            RadioButton rbOld2New = contentView.findViewById(R.id.rb_old_to_new);
            rbOld2New.setChecked(isAscending);
            rbOld2New.setOnClickListener(filterClickListener);
            contentView.findViewById(R.id.tv_cancel).setOnClickListener(filterClickListener);

            bottomSheetDialog = new BottomSheetDialog(this);
            bottomSheetDialog.setContentView(contentView);
            bottomSheetDialog.setCanceledOnTouchOutside(true);
            bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            bottomSheetDialog.setOnShowListener(dialog ->
                    expandBottomSheet(contentView, dialog));
            bottomSheetDialog.show();
        }
    }

    /**
     * Shares only when both title and share link are non-empty; the text is the share_podcast_text
     * format filled with those two values.
     */
    public void sharePodcast() {
        if (podcast != null && !TextUtils.isEmpty(podcast.getTitle()) &&
                !TextUtils.isEmpty(podcast.getShareLink())) {
            ClipboardUtils.shareText(this, String.format(
                    getString(R.string.share_podcast_text),
                    podcast.getTitle(), podcast.getShareLink()));
        }
    }

    /**
     * Any earlier delete dialog is closed first. Cancel only logs, while Delete calls the server
     * through deleteEpisode.
     */
    public void confirmDelete(Episode episode) {
        dismissDeleteDialog();
        deleteDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.delete)
                .setMessage(R.string.delete_episode_confirm)
                .setNegativeButton(R.string.cancel, (dialog, which) ->
                        onDeleteCancelled(dialog, which)
                )
                .setPositiveButton(R.string.delete,
                        (dialog, which) ->
                                onDeleteConfirmed(episode, dialog, which))
                .create();
        deleteDialog.show();
    }

    /**
     * Marks the podcast as the user's own when its id is in myPodcastIds, then opens the popup.
     * Only the search entry has a handler; it opens the search fragment.
     */
    public void showPodcastMenu() {
        if (podcast != null) {
            podcast.setMyOwn(myPodcastIds.contains(podcast.getId()) ? true : false);
            podcastMenuDialog = new PodcastMenuPopup(this);
            podcastMenuDialog.show(podcast, new PodcastMenuPopup.Listener() {
                @Override
                public void onMenuShown() {

                }

                @Override
                public void onSearchClicked() {
                    showSearchFragment();
                }

                @Override
                public void onMenuDismissed() {

                }

                @Override
                public void onMenuCancelled() {

                }
            });
        }
    }

    public void reloadAfterDownload() {
        loadDownloadedEpisodes();
    }

    /**
     * OK goes on to onUnfollowConfirmed; the negative button only closes the dialog.
     */
    public void confirmUnfollow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.are_you_sure_to_unfollow);
        builder.setTitle(R.string.now_unfollow);
        builder.setPositiveButton(android.R.string.ok,
                (dialog, which) -> onUnfollowConfirmed(dialog, which)
        );
        builder.setNegativeButton(android.R.string.no,
                (dialog, which) -> dismissDialog(dialog, which)
        );
        builder.create().show();
    }

    /**
     * Exceptions from dismissing the sheet are logged and not passed on, so the filter listener
     * still finishes.
     */
    public void dismissFilterDialog() {
        try {
            if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                bottomSheetDialog.dismiss();
            }
        } catch (Exception e) {
            Logger.error("close dialog error in podcast info activity");
        }
    }

    public void releasePodcastMenu() {
        if (podcastMenu != null) {
            podcastMenu.dismiss();
        }
        if (podcastMenuDialog != null) {
            podcastMenuDialog.dismiss();
        }
    }

    /**
     * A reply counts as success only when it has no error and a non-null message; the podcast is
     * then fetched again from the network. Any other reply goes to onError, and a null error
     * message becomes the generic "failed" toast; for example, a reply with neither error nor
     * message shows "failed".
     */
    public void deleteEpisode(Episode episode) {
        Subscription s = ApiClient.getInstance()
                .deleteOneEpisode(episode.getId())
                .compose(RxSchedulers.mainThread())
                .subscribe(new ResultSubscriber<>(new ResultSubscriber.Callback<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        Logger.debug("delete one episode result = %s", commonBean.toString());
                        if (commonBean.getError() == null && commonBean.getMsg() != null) {
                            loadPodcastInfo(podcastId, podcastIdTag);
                        } else {
                            onError(commonBean.getError());
                        }
                    }

                    @Override
                    public void onError(String errorInfo) {
                        AppUtils2.showToast(errorInfo == null ?
                                getString(R.string.failed) : errorInfo, PodcastInfoActivity.this);
                    }
                }, this));
        subscriptions.add(s);
    }

    /**
     * onAfterFinish from the base activity runs right after the activity is finished.
     */
    @Override
    public void finish() {
        super.finish();
        onAfterFinish();
    }

    /**
     * On success the deep-link follow request is cleared, a centred toast is shown, and the local
     * is_follow flag becomes 1 before the UI is updated from it.
     */
    public void followPodcast() {
        showLoading(R.string.loading);
        Subscription subscription = getPodcastRepository().follow(podcast,
                new EpisodeListCallback<CommonBean>(this) {
                    @Override
                    public void onError(String errorInfo) {
                        hideLoading();
                        Logger.error("follow one podcast failed:%s", errorInfo);
                        AppUtils2.showToast(errorInfo, PodcastInfoActivity.this);
                    }

                    @Override
                    public void onSuccess(CommonBean commonBean) {
                        PodcastInfoActivity.this.followFromUrl = "";
                        AppUtils2.showToastWithGravity(R.string.following,
                                PodcastInfoActivity.this, Gravity.CENTER);
                        PodcastInfoActivity.this.podcast.setIs_follow(1);
                        updateFollowState(PodcastInfoActivity.this.podcast.getIs_follow() == 1);
                        hideLoading();
                    }
                });
        subscriptions.add(subscription);
    }

    public Podcast getPodcast() {
        return podcast;
    }

    /**
     * The offset counts only episodes not marked isNotInOffset. For example, 25 loaded episodes
     * with 5 marked give an offset of 20. Pages are 20 long; isMore picks fetchMore over
     * fetchFirst, and both report to episodeListCallback.
     */
    public void loadMoreEpisodes(boolean isMore) {
        int offset = 0;
        for (int i = 0; i < episodes.size(); i++) {
            if (!episodes.get(i).isNotInOffset()) {
                offset++;
            }
        }
        Logger.info("load more, size=%d, offset=%d", episodes.size(), offset);
        int pageSize = 20;
        Subscription s = null;
        if (isMore) {
            s = getEpisodeListRepository().fetchMore(podcastId, podcastIdTag,
                    offset, pageSize, isAscending, episodeListCallback
            );
        } else {
            s = getEpisodeListRepository().fetchFirst(podcastId, podcastIdTag,
                    offset, pageSize, isAscending, episodeListCallback
            );
        }
        subscriptions.add(s);
    }

    /**
     * Also needs a non-empty episode list, besides the podcast title and the episode's title and
     * share link.
     */
    public void shareEpisode(Episode episode) {
        if (podcast != null && podcast.getTitle() != null && !episodes.isEmpty()
                && episode != null && episode.getTitle() != null &&
                episode.getShare_link() != null) {
            ClipboardUtils.shareText(this,
                    String.format(getString(R.string.share_episode_text),
                            podcast.getTitle(), episode.getTitle(),
                            episode.getShare_link()));
        }
    }

    /**
     * Only three request and result code pairs are handled. A DbException while saving the podcast
     * is caught and ignored, so the buttons may not be redrawn.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.error("onActivityResult:requestcode = " + requestCode + ", resultCode = " + resultCode);
        try {
            switch (requestCode) {
                case 100: {
                    // Request 100 with result 1000 sets the patron description to "Patronage",
                    // saves the podcast and redraws the patron buttons.
                    if (resultCode == 1000) {
                        podcast.setPatron_desc("Patronage");
                        DataManager.INSTANCE.savePodcast(podcast);
                        updatePatronButtons();
                    }
                }
                break;
                case 101:
                    // Request 101 with result 1001 marks the podcast as premium-subscribed, saves
                    // it and redraws the buttons.
                    if (resultCode == 1001) {
                        Logger.info("premium purchase success");
                        podcast.setPremiumSubscriber(true);
                        DataManager.INSTANCE.savePodcast(podcast);
                        updatePatronButtons();
                    }
                    break;
                case 102: {
                    // Request 102 reloads the screen only when the returned intent marks the
                    // episode list as dirty.
                    boolean isDirty = data.getBooleanExtra(
                            "episode_list_isdirty", false);
                    Logger.info("==BATCH_REQUEST_CODE== isDirty = %b",
                            isDirty);
                    if (isDirty) {
                        refreshData();
                    }
                }
                break;
                default:
            }
        } catch (DbException e) {
        }
    }

    /**
     * Carries the premium-subscriber and patronage flags for the buttons. premiumChecked is set
     * after the redraw, so this redraw does not start PremiumPatronService again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckPremiumEvent(PremiumPatronEvent event) {
        Logger.info("on check premium patron event");
        isPremiumSubscriber = event.isPremiumSubscriber();
        isPatronage = event.isPatron();
        updatePatronButtons();
        premiumChecked = true;
    }

    /**
     * The order matters: the podcast id must be known before anything else, and without one the
     * activity finishes before inflating. The filter settings and the presenter must be ready
     * before refreshData, which can show episodes at once. Observers and the EventBus registration
     * come after the first refresh.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        parseIntent(getIntent());
        Logger.info("podcast id = %s, idtag = %s, published episode id = %s",
                podcastId, podcastIdTag, publishedEpisodeId);
        if (TextUtils.isEmpty(podcastId)) {
            finish();
            return;
        }
        setStatusBarColor();

        binding = ActivityPodcastInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadMyPodcastIds();
        setupPodcasterClick();
        setupAppBarBehavior();
        loadFilterSettings();
        initPresenter();
        refreshData();
        observeViewModel();
        EventBus.getDefault().register(this);
        setClickListeners();

        if (!TextUtils.isEmpty(podcastId)) {
            Analytics.logEvent("screen_podcast",
                    new Param("podcast_id", podcastId)
            );
        }
    }

    /**
     * Removes the app bar listener, unregisters from EventBus, hides any loading dialog, then lets
     * the base class finish destruction.
     */
    @Override
    protected void onDestroy() {
        // binding stays null when onCreate finished early without a podcast id
        if (binding != null) {
            binding.appBarLayout.removeOnOffsetChangedListener(appBarListener);
        }
        EventBus.getDefault().unregister(this);
        hideLoading();
        super.onDestroy();
        System.gc();
    }

    /**
     * Events for other podcasts are ignored. The like state is copied only into the list for the
     * current filter; the same episode in the other lists keeps its old value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEpisodeLiked(EpisodeLikedEvent episodeLikedEvent) {
        Logger.info("zyy episode liked: %s", episodeLikedEvent.getEpisode());
        if (!podcastId.equals(episodeLikedEvent.getEpisode().getPodcast_id())) {
            return;
        }
        switch (filterMode) {
            case 0: {
                for (Episode episode : episodes) {
                    if (episode.getId().equals(episodeLikedEvent.getEpisode().getId())) {
                        episode.setIs_like(episodeLikedEvent.getEpisode().getIs_like());
                        break;
                    }
                }
            }
            break;
            case 1: {
                for (Episode episode : downloadedEpisodes) {
                    if (episode.getId().equals(episodeLikedEvent.getEpisode().getId())) {
                        episode.setIs_like(episodeLikedEvent.getEpisode().getIs_like());
                        break;
                    }
                }
            }
            break;
            case 2: {
                for (Episode episode : newEpisodes) {
                    if (episode.getId().equals(episodeLikedEvent.getEpisode().getId())) {
                        episode.setIs_like(episodeLikedEvent.getEpisode().getIs_like());
                        break;
                    }
                }
            }

            break;
        }
        // The whole list is redrawn, since the changed row's index is not tracked.
        episodesListPresenter.notifyDataChanged();
    }

    /**
     * Simulates a tap on the header follow group in response to a podcast-deletion event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeletePodcastEvent event) {
        Logger.error("==DeletePodcastEvent==");
        binding.header.followGroup.performClick();
    }

    /**
     * Events for other podcasts are ignored. Progress and file length are cast to int. The
     * download state is updated in both the all and new lists, but a row index is kept only from
     * the list matching filterMode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadStatusEvent event) {
        String pdcId = event.getPodcastId();
        if (!podcastId.equals(pdcId)) return;

        int state = event.getState();
        int progress = (int) event.getProgress();
        int fileLength = (int) event.getFileLength();
        Logger.info("----Receive one download status broadcast. ="
                + progress + "," + fileLength + "," + HttpHandler.State.valueOf(state));
        int itemIndex = -1;
        for (int i = 0; episodes != null && i < episodes.size(); i++) {
            if (episodes.get(i).getId().equals(event.getEpisodeId())) {
                episodes.get(i).setProgress(progress);
                episodes.get(i).setState(HttpHandler.State.valueOf(state));
                episodes.get(i).setFileLength(fileLength);
                if (filterMode == 0) {
                    itemIndex = i;
                }
                break;
            }
        }
        Logger.info("0 refresh index = %d", itemIndex);
        for (int i = 0; newEpisodes != null && i < newEpisodes.size(); i++) {
            if (newEpisodes.get(i).getId().equals(event.getEpisodeId())) {
                newEpisodes.get(i).setProgress(progress);
                newEpisodes.get(i).setState(HttpHandler.State.valueOf(state));
                newEpisodes.get(i).setFileLength(fileLength);
                if (filterMode == 2) {
                    itemIndex = i;
                }
                break;
            }
        }
        Logger.info("0 refresh index = %d", itemIndex);
        // Only a row inside the adapter's data is refreshed; under the downloaded filter no row
        // index is ever set, so that list is only handled on success.
        if (itemIndex >= 0 && episodesListPresenter.getAdapter()
                .getData().size() > itemIndex) {
            episodesListPresenter.notifyItemChanged(itemIndex);
        }
        // Completion is recognised by the SUCCESS state only.
        if (state == HttpHandler.State.SUCCESS.value()) {
            Logger.info("download success 0");
            // The downloaded list is reloaded, which replaces its reference, so under the
            // downloaded filter it is given to the presenter again.
            reloadAfterDownload();
            if (filterMode == 1) {
                Logger.info("download success 1");
                episodesListPresenter.setEpisodes(downloadedEpisodes, unplayedEpisodes, true, filterMode);
            }
        }
    }

    /**
     * Every matching row in the list for the current filter is refreshed; the loops do not stop at
     * the first match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EpisodeChangedEvent episodeChangedEvent) {
        Logger.info("EpisodeChangedEvent event = %s", episodeChangedEvent);
        if (filterMode == 0) {
            for (int i = 0; episodes != null && i < episodes.size(); i++) {
                if (episodes.get(i).getId().equals(episodeChangedEvent.getEpisode().getId())) {
                    episodesListPresenter.notifyItemChanged(i);
                }
            }
        } else if (filterMode == 1) {
            for (int i = 0; downloadedEpisodes != null && i < downloadedEpisodes.size(); i++) {
                if (downloadedEpisodes.get(i).getId().equals(episodeChangedEvent.getEpisode().getId())) {
                    episodesListPresenter.notifyItemChanged(i);
                }
            }
        } else if (filterMode == 2) {
            for (int i = 0; newEpisodes != null && i < newEpisodes.size(); i++) {
                if (newEpisodes.get(i).getId().equals(episodeChangedEvent.getEpisode().getId())) {
                    episodesListPresenter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Ignored for podcasts UrlUtils.isBlocked reports and for events about other podcasts. The
     * list size is used as the "not found" index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EpisodeDeletedEvent event) {
        if (UrlUtils.isBlocked(podcastId)) {
            return;
        }
        String pdcId = event.getPodcastId();
        if (!podcastId.equals(pdcId)) {
            return;
        }
        int itemIndex = episodes.size();
        for (int i = 0; i < episodes.size(); i++) {
            if (episodes.get(i).getId().equals(event.getEpisodeId())) {
                itemIndex = i;
                break;
            }
        }
        // In the all list the episode stays but its download progress and state are reset; in the
        // downloaded list it is removed.
        if (itemIndex < episodes.size()) {
            Episode episode = episodes.get(itemIndex);
            episode.setProgress(0L);
            episode.setState(HttpHandler.State.NULL);
        }
        itemIndex = downloadedEpisodes.size();
        for (int i = 0; i < downloadedEpisodes.size(); i++) {
            if (downloadedEpisodes.get(i).getId().equals(event.getEpisodeId())) {
                itemIndex = i;
                break;
            }
        }
        if (itemIndex < downloadedEpisodes.size()) {
            downloadedEpisodes.remove(itemIndex);
        }
        // After the redraw the all and downloaded lists are given to the presenter again; the
        // new-episodes filter only gets the redraw.
        episodesListPresenter.notifyDataChanged();
        if (filterMode == 0) {
            episodesListPresenter.setEpisodes(episodes, unplayedEpisodes, true, filterMode);
        } else if (filterMode == 1) {
            episodesListPresenter.setEpisodes(downloadedEpisodes, unplayedEpisodes, true, filterMode);
        }
    }

    /**
     * Keeps the follow UI in step when the follow state changes elsewhere for this podcast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FollowEvent event) {
        Logger.info("follow event:event = %s", event);
        if (podcastId.equals(event.getPodcastId())) {
            updateFollowState(event.isFollow());
        }
    }

    /**
     * A new menu dialog is built for each event. podcast and myPodcastIds must be loaded, since
     * both are used without null checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadRequestEvent event) {
        podcastMenu = new PodcastMenuDialog(this);
        if (myPodcastIds.contains(podcastId)) {
            podcast.setMyOwn(true);
        }
        podcastMenu.setPodcast(podcast);
        podcastMenu.show(event.getData(), podcast.isMyOwn());
    }

    /**
     * Reuses this activity for another podcast. An intent with no usable id is ignored; otherwise
     * it becomes the activity's intent before the reload.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
        if (TextUtils.isEmpty(podcastId)) {
            return;
        }
        setIntent(intent);
        refreshData();
    }

    /**
     * Any podcast-info change event triggers a full network reload with a loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPdcInfoChanged(PodcastInfoChangedEvent event) {
        Logger.info("on pdc info changed:%s", event);
        loadPodcastInfo(podcastId, podcastIdTag);
    }

    /**
     * Ignored when the event has no episode id. The played episode's row is refreshed in the all
     * or downloaded list only when that list is the one shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerPlayedEvent(PlayerPlayedEvent playerPlayedEvent) {
        final String progressId = playerPlayedEvent.getEpisodeId();
        Logger.info("==PlayerPlayedEvent==: %s", playerPlayedEvent.getEpisodeId());
        if (progressId == null) return;
        for (int i = 0; i < episodes.size(); i++) {
            if (progressId.equals(episodes.get(i).getId())) {
                if (filterMode == 0) {
                    episodesListPresenter.updateItem(i);
                }
                Logger.info("episodesListPresenter.update(i) = %d", i);
                break;
            }
        }
        for (int i = 0; i < downloadedEpisodes.size(); i++) {
            if (progressId.equals(downloadedEpisodes.get(i).getId())) {
                if (filterMode == 1) {
                    episodesListPresenter.updateItem(i);
                }
                Logger.info("episodesListPresenter.update(i) = %d", i);
                break;
            }
        }
        Logger.info("podcast info activity filter = %d", filterMode);
        // The played episode is removed from newEpisodes, and the entry at the same position is
        // removed from unplayedEpisodes; the row removal is animated only under the new-episodes
        // filter.
        for (int i = 0; i < newEpisodes.size(); i++) {
            if (progressId.equals(newEpisodes.get(i).getId())) {
                unplayedEpisodes.remove(i);
                newEpisodes.remove(i);
                if (filterMode == 2) {
                    episodesListPresenter.notifyItemRemoved(i);
                }
                break;
            }
        }
    }

    /**
     * Applies only to a new-style premium podcast with the purchased id: the buy group is
     * disabled, the podcast is marked followed, and the buy banner is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchasedPodcast(PurchasedPodcastEvent event) {
        Logger.info("purchased podcast event podcast info = %s", event);
        if (podcast != null && podcast.getPremiumV2() != null
                && podcast.getId().equals(event.getPodcastId())) {
            binding.header.premiumBuyGroup.setEnable(false);
            podcast.setIs_follow(1);
            binding.followButton.setImageResource(R.mipmap.pdc_premium_followed);
            binding.buyPremiumView.setVisibility(View.GONE);
        }
    }

    /**
     * Menus and dialogs are closed so no window outlives the visible screen. The search fragment
     * is removed with commitAllowingStateLoss because state may already be saved; the field keeps
     * the instance for reuse.
     */
    @Override
    protected void onStop() {
        releasePodcastMenu();
        dismissDeleteDialog();
        dismissShareDialog();
        if (searchFragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(searchFragment);
            transaction.commitAllowingStateLoss();
        }
        super.onStop();
    }

    /**
     * Cancelling the loading dialog unsubscribes every tracked subscription, not only this fetch.
     * The fetch runs on the io scheduler and its result or error is handled on the main thread.
     */
    public void loadPodcastInfo(String podcastId, String podcastIdTag) {
        Logger.info("podcast id = %s, podcast id tag = %s", podcastId,
                podcastIdTag);
        showLoading(getResources().getString(R.string.loading),
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        RxSchedulers.unsubscribe(subscriptions);
                    }
                });
        Subscription subscription = Observable
                .just(0)
                .map(param ->
                        requestPodcastInfo(podcastId, podcastIdTag, param))
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> PodcastInfoActivity.this.onPodcastInfoLoaded(result),
                        error -> PodcastInfoActivity.this.onPodcastInfoError(error)
                );
        subscriptions.add(subscription);
    }

    /**
     * Receives every page fetch. The loading dialog is hidden on success only; failures just tell
     * the presenter that loading more failed.
     */
    class EpisodeListCallbackImpl extends EpisodeListCallback<EpisodeList> {

        public EpisodeListCallbackImpl(Context context) {
            super(context);

        }

        @Override
        public void onError(String errorInfo) {
            PodcastInfoActivity.this.episodesListPresenter.onLoadMoreFailed();
        }

        /**
         * A null list shows the current episodes with has-more false. A reply without episodes
         * ends paging only when the server reports no more.
         */
        @Override
        public void onSuccess(EpisodeList episodeList) {
            PodcastInfoActivity.this.hideLoading();
            if (episodeList != null) {
                PodcastInfoActivity.this.binding.loadingView.setVisibility(View.GONE);
                updateEpisodeCountText();
                if (episodeList.getEpisodes() != null && episodeList.getEpisodes().size() > 0) {
                    // The new page is read back from the local store, starting at the current size
                    // of episodes with a page of 20, not from the reply. The reply's has-more flag
                    // is passed on, and an empty local page ends paging.
                    List<Episode> list = getEpisodeListRepository().queryEpisodes(
                            PodcastInfoActivity.this.podcastId, PodcastInfoActivity.this.episodes.size(),
                            20, isAscending);
                    if (list != null && list.size() > 0) {
                        binding.episodesRecycler.setVisibility(View.VISIBLE);
                        episodes.addAll(list);
                        episodesListPresenter.setEpisodes(episodes, unplayedEpisodes, episodeList.isHasMore(),
                                filterMode);
                    } else {
                        PodcastInfoActivity.this.episodesListPresenter.onLoadMoreEnd();
                    }
                    Logger.debug("MoreListener:onsuccess=%d", episodes.size());
                } else {
                    if (!episodeList.isHasMore()) {
                        PodcastInfoActivity.this.episodesListPresenter.onLoadMoreEnd();
                    }
                }
            } else {
                PodcastInfoActivity.this.episodesListPresenter.setEpisodes(episodes, unplayedEpisodes, false,
                        filterMode);
                updateEpisodeCountText();
            }
        }
    }
}
