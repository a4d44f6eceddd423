/*
 * Shows one of the user's own podcasts as a header pager above a list of its episodes and local
 * drafts, and lets the user play, share, delete and page through them. Loading runs through
 * LoadEpisodesTask on a single-thread executor. Its callback either replaces the shared episodes
 * list (full load) or appends to it (load more), then rebinds the header fragments and the
 * adapter. The adapter is handed that same list, and each change to the list is followed by
 * setEpisodes or a notify call. Main-thread EventBus events update download progress, the playing
 * highlight and the per-episode pop menu; registration happens in onCreate only after a non-empty
 * podcast id, and the executor is shut down in onDestroy.
 */
package com.elrinix.app.podcast.ui.publish;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import unnamed.Logger4;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.R;
import unnamed.EpisodeDraftDao;
import unnamed.DownloadFileManager;
import unnamed.DownloadProgressEvent;
import com.elrinix.app.podcast.event.DraftDownloadEvent;
import com.elrinix.app.podcast.event.EpisodeDownloadEvent;
import unnamed.PlayerStateEvent;
import unnamed.ApiClient;
import unnamed.ApiCallback;
import unnamed.ResponseSubscriber;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.CommonBean;
import unnamed.MediaPlaybackManager;
import com.elrinix.app.podcast.task.LoadEpisodesTask;
import unnamed.BaseActivity;
import com.elrinix.app.podcast.ui.adapter.HeaderPagerAdapter;
import com.elrinix.app.podcast.ui.adapter.MyPdcAdapter;
import com.elrinix.app.podcast.ui.podcast.PodcastCommentActivity;
import com.elrinix.app.podcast.ui.podcast.PdcDescFragment;
import com.elrinix.app.podcast.ui.podcast.PdcLogoFragment;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;
import com.elrinix.app.podcast.utils.RxSchedulers;
import unnamed.CoroutineUtils;
import unnamed.AppUtils2;
import com.elrinix.app.podcast.widget.FlingBehavior;
import com.elrinix.app.podcast.widget.TitleBar;

import com.bumptech.glide.request.RequestOptions;
import jp.wasabeef.glide.transformations.BlurTransformation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPdcActivity extends BaseActivity implements TitleBar.TitleClickListener{
    @BindView(R.id.lvEpisodes)
    RecyclerView rvEpisodes;
    @BindView(R.id.mypdc_content_container)
    CoordinatorLayout contentContainer;
    @BindView(R.id.headerViewPager)
    ViewPager headerViewPager;
    @BindView(R.id.ivBlurBg)
    ImageView ivBlurBg;
    @BindView(R.id.top_vp_indicator1)
    ImageView vpIndicator1;
    @BindView(R.id.top_vp_indicator2)
    ImageView vpIndicator2;
    @BindView(R.id.pdc_title_bar)
    TitleBar titleView;
    @BindView(R.id.ll_pdc_header_bottom_bar)
    LinearLayout llPdcHeaderBottomBar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.pdcInfoRootContainer)
    LinearLayout pdcInfoRootContainer;
    @BindView(R.id.share_hint_view)
    LinearLayout shareHintView;
    /**
     * Read from the intent in onCreate and passed, with idTag, to every LoadEpisodesTask.
     */
    private String podcastId;
    private String idTag;
    private HeaderPagerAdapter headerPagerAdapter;
    private Podcast podcast;
    /**
     * Rows are indexed like this list, so adapter position i is episodes.get(i), and position
     * episodes.size() is the load-more footer row.
     */
    private List<Episode> episodes = new ArrayList<>();
    private MyPdcAdapter episodeAdapter;
    private BottomSheetDialog popMenu;
    private View popMenuView;
    /**
     * Set by showPopMenu from the event's episode and read by the pop menu's comment and share
     * buttons.
     */
    private Episode selectedEpisode;
    /**
     * Single thread, so load tasks run one at a time in submission order; onDestroy shuts it down
     * and nulls it.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    private PdcDescFragment descFragment;
    private PdcLogoFragment logoFragment;
    /**
     * Consumed once: refreshEpisodes shows the share hint on the first bind and then clears this
     * flag.
     */
    private boolean showSharePop;


    /**
     * Same as startWithSharePop with the hint turned off.
     */
    public static void start(Context context, String pdcId, String idTag) {
        startWithSharePop(context, pdcId, idTag, false);
    }

    /**
     * The three extra keys here must match the ones onCreate reads back; passing true shows the
     * share hint when the episode list is first bound.
     */
    public static void startWithSharePop(Context context, String pdcId, String idTag, boolean showSharePop){
        Intent intent = new Intent(context, MyPdcActivity.class);
        intent.putExtra("podcast_id", pdcId);
        intent.putExtra("id_tag", idTag);
        intent.putExtra("show_share_pop", showSharePop);
        context.startActivity(intent);
    }

    /**
     * Cancelling the loading dialog cancels the running task and clears loadingMore, so the footer
     * can be tapped again.
     */
    private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            cancelLoading();
            loadingMore = false;
        }
    };

    private LoadEpisodesTask loadTask;
    private LoadEpisodesTask.LoadCallback loadCallback = new LoadEpisodesTask.LoadCallback() {
        @Override
        public void onError(int loadType) {
            dismissLoadingDialog();
            // loadType is the refreshType given to LoadEpisodesTask: 0 from loadEpisodes (full
            // load), 1 from loadMoreEpisodes.
            if (loadType == 0) {
                setLoading(false);
            } else if (loadType == 1) {
                loadingMore = false;
                setLoadingMoreVisible(false);
            }
        }

        @Override
        public void onSuccess(Podcast pdc) {
            dismissLoadingDialog();
            if (pdc != null) {
                setLoading(true);
                podcast = pdc;
                Logger4.e("on success 0000:podcast="+podcast);
                bindPodcastHeader();
                if (pdc.getEpisodes() != null) {
                    Logger4.e("on success 1111");
                    // A full load replaces the list rather than appending, so reloading after an
                    // edit does not duplicate rows.
                    episodes.clear();
                    episodes.addAll(pdc.getEpisodes());
                    refreshEpisodes();
                    Logger4.e("on success 2222:"+episodes.size());
                    // An empty or missing episode list hides the load-more footer.
                    if(episodes.size()<=0){
                        episodeAdapter.setShowLoadMore(false);
                    }
                }else{
                    episodeAdapter.setShowLoadMore(false);
                }

            } else {
                setLoading(false);
            }
        }

        @Override
        public void onEpisodes(List<Episode> list) {
            dismissLoadingDialog();
            // An empty page means nothing more to fetch: the footer is hidden and loadingMore is
            // left set, so the footer position no longer starts a load.
            if (list != null && list.size() > 0) {
                loadingMore = false;
                episodes.addAll(list);
                refreshView();
            } else {
                setLoadingMoreVisible(false);
            }
        }
    };

    /**
     * Guards against overlapping load-more requests. It is set on a footer click and cleared on
     * success, error, dialog cancel or no network.
     */
    private boolean loadingMore = false;
    private MyPdcAdapter.OnEpisodeClickListener episodeClickListener = new MyPdcAdapter.OnEpisodeClickListener() {
        @Override
        public void onEpisodeClick(Episode episode, int position) {
            // Footer detection: with 10 episodes the footer sits at position 10, which equals
            // episodes.size().
            if (position == episodes.size() && !loadingMore) {
                loadingMore = true;
                loadMoreEpisodes();
                Logger4.e("Click the loadingMoreView view");
            } else {
                if (episodes.size() > position) {
                    // A draft exists only on the device. Its media URL is treated as a file path
                    // and handed to whatever app handles audio/MP3.
                    if(episode instanceof EpisodeDraft){
                        Logger4.e("====A====file://"+episode.getMediaUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(new File(episode.getMediaUrl())), "audio/MP3");
                        startActivity(intent);
                    }else{
                        Logger4.e("====B====");
                        // A published episode is played through MediaPlaybackManager using its id
                        // and idTag.
                        MediaPlaybackManager.playEpisode(MyPdcActivity.this, episodes.get(position).getId(), episodes.get(position).getIdTag());
                    }
                }

            }
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The header pager has two pages; the dot for the selected page gets the pressed image
            // and the other gets the normal one.
            if (position == 0) {
                vpIndicator2.setImageResource(R.mipmap.indicator_point_normal);
                vpIndicator1.setImageResource(R.mipmap.indicator_point_pressed);
            } else if (position == 1) {
                vpIndicator1.setImageResource(R.mipmap.indicator_point_normal);
                vpIndicator2.setImageResource(R.mipmap.indicator_point_pressed);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private View.OnClickListener viewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The menu is dismissed before the switch, so cancel_menu, which has no case of its
            // own, only closes it.
            dismissPopMenu();
            switch (v.getId()) {
                case R.id.my_pdc_comments:
                    if (selectedEpisode != null) {
                        PodcastCommentActivity.launch(MyPdcActivity.this, podcast, false, selectedEpisode.getId(), selectedEpisode.getIdTag());
                    }
                    break;
                case R.id.my_pdc_share:
                    // The share text is built from the episode chosen when the pop menu was
                    // opened.
                    String shareContent = String.format("I published my new episode %s, please check it out.\n%s", selectedEpisode.getTitle(), selectedEpisode.getShareLink());
                    CoroutineUtils.shareText(MyPdcActivity.this, shareContent);
                    break;
            }
        }
    };

    @OnClick(R.id.share_hint_view)
    public void onShareHintViewClick(View v) {
        hideShareHint();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        podcastId = getIntent().getStringExtra("podcast_id");
        idTag = getIntent().getStringExtra("id_tag");
        showSharePop = getIntent().getBooleanExtra("show_share_pop", false);
        // An empty id binds no layout, starts no load and skips EventBus registration.
        if (TextUtils.isEmpty(podcastId)) {
            // id异常，关闭view
            AppUtils2.showToast(getString(R.string.invalid_param), this, Gravity.CENTER);
            finish();
        } else {
            Logger4.e("mypdcactivity:pdcid=" + podcastId);
            setContentLayout(R.layout.activity_my_pdc);
            // Binding must follow setContentLayout so the @BindView ids exist; the init calls
            // below use those fields.
            ButterKnife.bind(this);
            initAppBarBehavior();
            initTitleBar();
            initViews();
            // Type 0 is a full load that replaces the list.
            loadEpisodes(0);
            EventBus.getDefault().register(this);
        }
    }

    private void setLoading(boolean isLoading) {
    }

    /**
     * Cancels any unfinished task, shows a cancellable loading dialog, then runs a new task. The
     * current episode count goes in as a string argument, e.g. "20" when 20 rows are loaded. With
     * no network it only shows a toast.
     */
    private void loadEpisodes(int refreshType) {
        if (AppUtils2.hasNetworkConnection(this)) {
            cancelLoading();
            showLoadingDialog(getString(R.string.loading), cancelListener);
            loadTask = new LoadEpisodesTask(loadCallback, refreshType, podcastId, idTag);
            loadTask.executeOnExecutor(executor, podcastId, idTag, episodes.size() + "");
        } else {
            AppUtils2.showToast("No network. Please try again later.", this);
        }
    }

    /**
     * The adapter marks the row whose id equals episodeId as playing.
     */
    private void highlightEpisode(String episodeId) {
        episodeAdapter.setPlayingId(episodeId);
    }

    private void cancelLoading() {
        // A finished task is left alone. cancel(true) lets a running task be interrupted, and its
        // callback may still be reached depending on LoadEpisodesTask.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
        }
    }

    private void refreshView() {
        bindPodcastHeader();
        refreshEpisodes();
    }

    /**
     * Relies on setDescFragment and setLogoFragment having been called before a load succeeds,
     * since both fragments are used without null checks.
     */
    private void bindPodcastHeader() {
        llPdcHeaderBottomBar.setVisibility(View.VISIBLE);
        descFragment.showPodcast(podcast);
        logoFragment.showPodcast(podcast);
        initBackground();
    }

    private void refreshEpisodes() {
        // Share hint shown on the first bind only.
        if (showSharePop) {
            showShareHint();
            showSharePop = false;
        }
        episodeAdapter.setEpisodes(episodes);
    }

    private void initBackground() {
        if (podcast == null) {
            Logger4.e("the podcast data is null, initBackground");
            return;
        }
        // Blurs the podcast logo (BlurTransformation radius 25, sampling 2) into the header
        // background.
        Glide.with(this)
                .load(podcast.getLogo())
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 2)))
                .into(ivBlurBg);
    }

    private void initViews() {
        headerPagerAdapter = new HeaderPagerAdapter(getSupportFragmentManager());
        headerViewPager.setAdapter(headerPagerAdapter);
        headerViewPager.addOnPageChangeListener(pageChangeListener);
        // The adapter receives the activity's episodes list along with the click listener that
        // handles plays and the footer.
        episodeAdapter = new MyPdcAdapter(this, getLayoutInflater(), episodes, episodeClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvEpisodes.setLayoutManager(layoutManager);
        rvEpisodes.setAdapter(episodeAdapter);
    }

    private void openAudioMaker() {
        if (podcast != null) {
            Intent intent = new Intent(this, AudioMakerActivity.class);
            intent.putExtra("podcastId", podcast.getId());
            // Request code 2 is shared with editDraft; onActivityResult reloads when result code 2
            // or 3 comes back.
            startActivityForResult(intent, 2);
        }
    }

    private void initAppBarBehavior() {
        // The cast requires appBarLayout to sit directly in a CoordinatorLayout, or a
        // ClassCastException is thrown.
        FlingBehavior behavior = new FlingBehavior();
        ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).setBehavior(behavior);
    }

    private void initTitleBar() {
        applyStatusBarColor(null);
        titleView.setBackgroundResource(R.drawable.gradient_color_to_down_bg);
        titleView.setDisplay(3);
        titleView.init(R.drawable.back_btn_bg, R.drawable.share_icon_bg, R.string.my_podcast);
        // The edit button opens NewPdcActivity for this podcast with request code 1; a RESULT_OK
        // return triggers a full reload.
        titleView.setRightSecondBtn(R.drawable.episode_edit_bg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (podcast != null) {
                    Intent intent = new Intent(MyPdcActivity.this, NewPdcActivity.class);
                    intent.putExtra("podcast_id", podcast.getId());
                    startActivityForResult(intent, 1);
                }
            }
        });
        titleView.setListener(new TitleBar.TitleClickListener() {
            @Override
            public void onLeftBtnClick(View v) {
                finish();
            }

            @Override
            public void onRightBtnClick(View v) {
                // Nothing is shared until the podcast and at least one episode are loaded.
                if (podcast == null || podcast.getTitle() == null || episodes.isEmpty()) {
                    return;
                }
                Episode ep = null;
                // Stops at the first episode with a share link. If none has one, ep ends as the
                // last episode and the null-link check below returns.
                for (int i = 0; i < episodes.size(); i++) {
                    ep = episodes.get(i);
                    if (ep.getShareLink() != null) {
                        break;
                    }
                }
                if (ep == null || ep.getTitle() == null || ep.getShareLink() == null) {
                    return;
                }
                // Same sharing logic as onRightBtnClick, but the text comes from a string resource
                // template with title and link placeholders.
                String content = String.format(getString(R.string.i_published_my_new_episode_holder_please_check_it_out), ep.getTitle(), ep.getShareLink());
                CoroutineUtils.shareText(MyPdcActivity.this, content);
            }
        });
    }

    @Override
    public void onLeftBtnClick(View v) {
        finish();
        // The exit transition is applied right after finish().
        AppUtils2.overrideExitTransition(this);
    }

    /**
     * Title-bar share handler on the activity itself, with the same first-episode-with-link search
     * as the anonymous listener in initTitleBar.
     */
    @Override
    public void onRightBtnClick(View v) {
        if (podcast == null || podcast.getTitle() == null || episodes.isEmpty()) {
            return;
        }
        Episode ep = null;
        for (int i = 0; i < episodes.size(); i++) {
            ep = episodes.get(i);
            if (ep.getShareLink() != null) {
                break;
            }
        }
        if (ep == null || ep.getTitle() == null || ep.getShareLink() == null) {
            return;
        }
        // The message text here is a fixed English format string.
        CoroutineUtils.shareText(this, String.format("I published my new episode %s, please check it out.\n%s", ep.getTitle(), ep.getShareLink()));
    }

    /**
     * Same flow as loadEpisodes with type 1, so the callback appends. Offline, it resets
     * loadingMore without a toast so the footer can be tapped again.
     */
    public void loadMoreEpisodes() {
        if (AppUtils2.hasNetworkConnection(this)) {
            cancelLoading();
            showLoadingDialog(getString(R.string.loading), cancelListener);
            loadTask = new LoadEpisodesTask(loadCallback, 1, podcastId, idTag);
            loadTask.executeOnExecutor(executor, podcastId, idTag, episodes.size() + "");
        } else {
            loadingMore = false;
        }
    }

    public void onNewEpisode(View view) {
        openAudioMaker();
    }

    /**
     * Mode 1 with no podcast id opens the new-podcast screen; its RESULT_OK return on request code
     * 1 reloads this list.
     */
    public void onNewPodcast(View view) {
        if (AppUtils2.hasNetworkConnection(this)) {
            Intent intent = new Intent(this, NewPdcActivity.class);
            intent.putExtra("mode", 1);
            startActivityForResult(intent, 1);
        } else {
            AppUtils2.showToast(getString(R.string.network_error_try_again), this);
        }
    }

    /**
     * A new view and dialog are built on every call; the event's episode becomes selectedEpisode.
     */
    public void showPopMenu(EpisodeDownloadEvent event) {
        selectedEpisode = event.getEpisode();
        popMenuView = LayoutInflater.from(this).inflate(R.layout.my_pdc_pop_menu, null);
        popMenuView.findViewById(R.id.my_pdc_comments).setOnClickListener(viewClickListener);
        popMenuView.findViewById(R.id.my_pdc_share).setOnClickListener(viewClickListener);
        popMenuView.findViewById(R.id.cancel_menu).setOnClickListener(viewClickListener);
        popMenu = new BottomSheetDialog(this);
        popMenu.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        popMenu.setContentView(popMenuView);
        popMenu.setCanceledOnTouchOutside(true);
        popMenu.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // A bottom sheet opens collapsed at its peek height, so its state is forced to
                // expanded to show the whole menu.
                BottomSheetBehavior.from((View) popMenuView.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        popMenu.show();
    }

    /**
     * Mode 0 opens the draft editor. podcast must already be loaded, since its id is read here.
     */
    public void editDraft(EpisodeDraft draft) {
        Intent intent = new Intent(this, NewEpisodeActivity.class);
        intent.putExtra("mode", 0);
        intent.putExtra("episode_draft_id", draft.getId());
        intent.putExtra("podcastId", podcast.getId());
        startActivityForResult(intent, 2);
    }

    /**
     * The header fragments are handed in through these setters; bindPodcastHeader calls both.
     */
    public void setDescFragment(PdcDescFragment descFragment) {
        this.descFragment = descFragment;
    }

    public void setLogoFragment(PdcLogoFragment logoFragment) {
        this.logoFragment = logoFragment;
    }

    /**
     * Linear search by episode id. Only the first match is updated, and only its row is rebound
     * through notifyItemChanged.
     */
    public void updateDownloadState(String episodeId, long progress, long total, int status) {
        if (episodes == null || episodeAdapter == null) {
            return;
        }
        for (int i = 0; episodes != null && i < episodes.size(); i++) {
            // Rows without an id are skipped so equals is never called on null.
            if (episodes.get(i) == null || episodes.get(i).getId() == null) {
                continue;
            }
            if (episodes.get(i).getId().equals(episodeId)) {
                Episode ep = episodes.get(i);
                ep.setProgress(progress);
                // The integer status is mapped to an xUtils HttpHandler.State before it is stored
                // on the episode.
                ep.setState(HttpHandler.State.valueOf(status));
                ep.setFileLength(total);
                episodeAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    public void setLoadingMoreVisible(boolean shown) {
        episodeAdapter.setShowLoadMore(shown);
    }

    @Override
    protected void onPause() {
        // The pop menu and share hint are closed whenever the screen leaves the foreground.
        closePopMenu();
        hideShareHint();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All rows are rebound on return to the screen, but only once data has loaded.
        if (episodeAdapter != null && episodes.size() > 0) {
            episodeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus before stopping work so no event handler runs during teardown.
        EventBus.getDefault().unregister(this);
        cancelLoading();
        // shutdownNow interrupts a running task and drops queued ones.
        executor.shutdownNow();
        executor = null;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger4.e("requestCode = " + requestCode);
        Logger4.e("resultCode = " + resultCode);
        // Request code 1 comes from NewPdcActivity and reloads on RESULT_OK. Request code 2 comes
        // from AudioMakerActivity or the draft editor and reloads on result code 2 or 3.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Logger4.e("requestCode = 0000" + requestCode);
            loadEpisodes(0);
        } else if (requestCode == 2) {
            if (resultCode == 2) {
                Logger4.e("requestCode = 1111" + requestCode);
                loadEpisodes(0);
            } else if (resultCode == 3) {
                Logger4.e("requestCode = 2222" + requestCode);
                loadEpisodes(0);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        System.out.println(" onCreateContextMenu ：： position==");
        // Only views tagged with the adapter's ViewHolder get a menu.
        if (v.getTag() instanceof MyPdcAdapter.ViewHolder) {
            MyPdcAdapter.ViewHolder viewHolder = (MyPdcAdapter.ViewHolder) v.getTag();
            int position = viewHolder.getAdapterPosition();
            // The item id carries the adapter position so onContextItemSelected can recover the
            // row.
            menu.add(0, position, 0, getString(R.string.delete));
            super.onCreateContextMenu(menu, v, menuInfo);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        int position = item.getItemId();
        // The item id is used directly as an index into episodes, so it must be a valid row rather
        // than the footer.
        Episode ep = episodes.get(position);
        Logger4.e("on item selected = " + ep.toString());
        /**
         * A draft is removed from the list and the local store; a published episode is deleted on the server.
         */
        if (ep instanceof EpisodeDraft) {
            episodes.remove(ep);
            episodeAdapter.notifyDataSetChanged();
            new EpisodeDraftDao(0).deleteDraft((EpisodeDraft) ep);
        } else {
            deleteEpisode(ep);
        }
        // Returns false whichever branch runs.
        return false;
    }

    private void deleteEpisode(final Episode episode) {
        // The call is tied to the activity through addDisposable; the list changes only in the
        // success callback on the scheduler chosen by RxSchedulers.
        addDisposable(ApiClient
                .getService()
                .deleteOneEpisode(episode.getId())
                .compose(RxSchedulers.<CommonBean>applySchedulers())
                .subscribe(new ResponseSubscriber(new ApiCallback<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean data) {
                        Logger4.i("delete one episode result = %s", data.toString());
                        // A delete counts as successful only with no error and a non-null msg;
                        // anything else goes to onFailure with the server's error.
                        if (data.getError() == null && data.getMsg() != null) {
                            episodes.remove(episode);
                            episodeAdapter.notifyDataSetChanged();
                            // Drops the local download record for the deleted episode as well.
                            new DownloadFileManager().removeDownloadById(episode.getId());
                        } else {
                            onFailure(data.getError());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // Falls back to the generic failed message when the server gives no error
                        // text.
                        AppUtils2.showToast(error == null ? getString(R.string.failed) : error, MyPdcActivity.this);
                    }
                }, this)));
    }

    public void dismissPopMenu() {
        if (popMenu != null && popMenu.isShowing()) {
            popMenu.dismiss();
        }
    }

    public void closePopMenu() {
        if (popMenu != null && popMenu.isShowing()) {
            popMenu.dismiss();
        }
    }

    public void showShareHint() {
        shareHintView.setVisibility(View.VISIBLE);
    }

    public void hideShareHint() {
        shareHintView.setVisibility(View.GONE);
    }

    // ================================= Eventbus ===================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadProgressEvent event) {
        // Ignores events for other podcasts and all events received before the podcast has loaded.
        String podId = event.getPodcastId();
        if (podcast != null && podcast.getId().equals(podId)) {
            String episodeId = event.getEpisodeId();
            int state = event.getState();
            long total = event.getFileLength();
            long progress = event.getProgress();
            LogUtils.i("----Receive one download status broadcast. =" + progress + "," + total + "," + episodeId + "," + HttpHandler.State.valueOf(state));
            updateDownloadState(episodeId, progress, total, state);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlayerStateEvent event) {
        if (event.getEpisode() == null) {
            // Passes the literal string "null" to the adapter when the player reports no episode.
            highlightEpisode("null");
        } else {
            highlightEpisode(event.getEpisode().getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DraftDownloadEvent event) {
        // A DraftDownloadEvent deletes its episode through the server API.
        deleteEpisode(event.getEpisode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EpisodeDownloadEvent event) {
        // An EpisodeDownloadEvent opens the comment/share bottom sheet for its episode.
        showPopMenu(event);
    }


}
