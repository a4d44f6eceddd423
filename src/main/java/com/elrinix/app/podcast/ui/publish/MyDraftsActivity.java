/*
 * Shows the user's episode drafts in a swipeable list and handles previewing their audio,
 * selecting several at once for deletion or sync, and choosing a podcast to publish a draft to.
 * Each onResume reloads the drafts through a reactive stream. refreshList then pushes the shared
 * drafts list into the adapter and switches between the list and an empty view. Audio preview is a
 * toggle tracked by playState and playingDraft, and the MediaPlayer callbacks and lifecycle
 * methods reset both. onCreate must build the binding, adapter and player before anything else
 * runs, and the upload receiver and event hub registrations are paired with onPause and onDestroy.
 */
package com.elrinix.app.podcast.ui.publish;

import rx.android.schedulers.AndroidSchedulers;
import actions.DraftsCompleteAction;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import unnamed.BaseActivity;

import binding.LayoutBinding;

import callbacks.SessionCallback;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.model.BgMusic;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.ai.AiStateActivity;

import compat.ActivityReceiver;
import compat.ReceiverCompat;

import data.DraftsObserver;
import data.UserRepository;

import dialogs.IndexedAction;
import dialogs.MenuShowListener;
import dialogs.PickerShowListener;
import dialogs.PodcastClickListener;

import drafts.DraftMenuClickListener;
import drafts.DraftsAction;
import drafts.DraftsAdapter;
import drafts.DraftsClickListener;
import drafts.DraftsFilterAdapter;
import drafts.DraftsLoadOption;
import drafts.DraftsRunnable;
import drafts.SyncCallback;
import drafts.SyncResultAction;
import drafts.TitleBarListener;

import eventmodels.IntroOutroSelectedEvent;

import events.EventHub;

import functions.DraftFunction;

import handlers.ClickHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.Logger;


import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import playback.PlayerControl;

import reactive.Stream;

import unnamed.SchedulerProvider;

import reactivesources.JustObservable;

import recyclerutils.AdapterReleaser;
import recyclerutils.RecyclerViewUtils;

import com.elrinix.app.podcast.utils.RxSchedulers;

import session.SessionHelper;

import sheets.BottomDialog;

import swipe.EdgeEffectDecorator;
import swipe.SwipeHandler;
import swipe.SwipeManager;
import swipe.SwipeTouchListener;
import swipe.SwipeWrapperAdapter;

import tasks.TaskHandle;

import utils.LoadingDialogs;
import unnamed.AppUtils2;
import unnamed.GeneralUtils;

/**
 * The activity is its own MediaPlayer completion and error listener, so preview playback reports
 * back into the same state fields that playDraft sets.
 */
public class MyDraftsActivity extends BaseActivity implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {
    public static final int DEFAULT_VALUE;
    /**
     * Created in onCreate; onDestroy releases it and sets it to null, and from then on only the
     * null-checked paths in playDraft, onPause and onError may touch it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * The draft whose playing flag is currently set, or the last one handed to playDraft; the
     * completion and error callbacks clear it.
     */
    public EpisodeDraft playingDraft;
    public DraftsAdapter draftAdapter;
    public DraftsFilterAdapter filterAdapter;
    /**
     * The adapter actually set on the RecyclerView; it wraps draftAdapter so rows can be swiped,
     * and onDestroy releases it.
     */
    public SwipeWrapperAdapter wrappedAdapter;
    public SwipeManager swipeManager;
    public UserProfileInfo userProfile;
    public int primaryColor;
    public int secondaryColor;
    public LayoutBinding binding;
    public AlertDialog recordDialog;
    /**
     * dismissLoadingDialog is the method that closes and clears this dialog.
     */
    public AlertDialog publishDialog;
    public LinearLayout podcastListLayout;
    public BottomDialog podcastDialog;
    public EditText titleEdit;
    public PopupWindow popupWindow;
    public EpisodeDraft pendingDraft;
    /**
     * 0 means nothing is playing and 1 means a draft is playing; playDraft switches between them,
     * and onPause, onDestroy, onCompletion and onError force it back to 0.
     */
    public int playState = 0;
    /**
     * True between onPause and onResume; while it is set, refreshList skips posting its second
     * follow-up runnable.
     */
    public boolean paused = false;
    /**
     * Flipped only by toggleSelectionMode, which also copies it into the adapter so the rows and
     * the bottom bar agree.
     */
    public boolean selectionMode = false;
    public final DraftsObserver draftListener = new DraftsObserver();
    /**
     * startNewEpisode reads this draft's id, so it must be set before a mode 0 publish reaches
     * that method.
     */
    public EpisodeDraft selectedDraft = null;
    public final UserRepository draftRepository = new UserRepository();
    /**
     * The list refreshList hands to the adapter as the same list object, not a copy, so changes to
     * it show up in the adapter on its next redraw.
     */
    public final ArrayList drafts = new ArrayList<>();
    public final SessionHelper draftCache = new SessionHelper();
    public boolean loading = false;
    /**
     * Registered with the receiver below in onResume and unregistered in onPause, so upload
     * progress is received only while the screen is in the foreground.
     */
    public final IntentFilter uploadProgressFilter = new IntentFilter("com.elrinix.app.podcast.uploadprogress");
    public final ActivityReceiver uploadProgressReceiver = new ActivityReceiver(this, 18);
    public EpisodeDraft draftToEdit = null;
    public final ClickHandler draftSelectListener = new ClickHandler(this, 10);
    public AlertDialog progressDialog = null;
    public TaskHandle draftSubscription = null;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Static entry point for batch deletion. An empty list only logs a message. Otherwise the
     * loading view is shown and the drafts are filtered and mapped on the io scheduler, with
     * results, errors and completion handled on the main thread by the passed actions.
     */
    public static void deleteDrafts(MyDraftsActivity activity, List list) {
        if (list.size() > 0) {
            Logger.d("deleteBatch 0");
            activity.showLoading();
            activity.addSubscription(Stream.from(list).filter(new DraftFunction(22))
                    .subscribeOn(SchedulerProvider.instance().io).map(new DraftsAction(activity, 6))
                    .subscribeOn(SchedulerProvider.instance().io).observeOn(AndroidSchedulers.mainThread())
                    .subscribeWithCompletion(new DraftFunction(23), new DraftsAction(activity, 7),
                            new DraftsCompleteAction(activity, 5)));
            // Runs right after the subscription is added, before the background work has finished,
            // so it shows whatever the drafts list holds at that moment; later updates come from
            // the completion and error actions.
            activity.refreshList();
            // A batch action always ends selection mode, so the bottom bar closes and the row
            // checks stop showing.
            if (activity.selectionMode) {
                activity.toggleSelectionMode(false);
            }
        } else {
            Logger.d("none is selected");
        }
    }

    /**
     * Shows a loading dialog, maps the given drafts on the io scheduler and returns the outcome on
     * the main thread. SyncResultAction variant 0 gets the success value and variant 1 the error,
     * and both are given the caller's callback.
     */
    public final void syncDrafts(SyncCallback callback, List list) {
        showLoadingDialog(2132017468);
        addSubscription(new JustObservable(list).map(new DraftFunction(21)).subscribeOn(SchedulerProvider.instance().io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SyncResultAction(this, callback, 0), new SyncResultAction(this, callback, 1)));
    }

    /**
     * Despite its name, this closes publishDialog. The field is cleared only when the dialog was
     * showing, and any exception from dismissing is logged and swallowed so that onPause always
     * carries on.
     */
    public final void dismissLoadingDialog() {
        try {
            Dialog dialog = this.publishDialog;
            if (dialog != null && dialog.isShowing()) {
                this.publishDialog.dismiss();
                this.publishDialog = null;
            }
        } catch (Exception e) {
            Logger.e("exception: %s", e);
        }
    }

    /**
     * Same pattern as dismissLoadingDialog, applied to recordDialog; onPause calls both methods.
     */
    public final void dismissRecordDialog() {
        try {
            Dialog dialog = this.recordDialog;
            if (dialog != null && dialog.isShowing()) {
                this.recordDialog.dismiss();
                this.recordDialog = null;
            }
        } catch (Exception e) {
            Logger.e("exception: %s", e);
        }
    }

    /**
     * Toggles preview playback. Global playback is stopped and a close-livecast broadcast goes out
     * first, even for a null draft, which then returns at once. With A playing (state 1), tapping
     * B clears A's flag, makes B the playingDraft and takes the state 1 branch, so B is marked not
     * playing and the player is reset. A second tap therefore stops playback rather than switching
     * tracks.
     */
    public final void playDraft(EpisodeDraft draft) {
        PlayerControl.stopPlayback(getApplicationContext());
        // Ask any running livecast to close before local playback starts
        Context applicationContext = getApplicationContext();
        if (applicationContext != null) {
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(applicationContext.getApplicationContext());
            Intent intent = new Intent("action_close_livecast");
            intent.setPackage(applicationContext.getPackageName());
            manager.sendBroadcast(intent);
        }
        if (draft == null) {
            return;
        }
        // Clears the old draft's flag first, so at most one row shows as playing after
        // refreshList.
        EpisodeDraft previousDraft = playingDraft;
        if (previousDraft != null) {
            previousDraft.setPlaying(false);
        }
        playingDraft = draft;
        String media_url = draft.getMedia_url();
        Logger.d("===========recordingPath===%s", media_url);
        int state = playState;
        if (state == 0) {
            playingDraft.setPlaying(true);
            try {
                mediaPlayer.reset();
                // Drafts with a saved file are played through a Uri parsed from the raw media url,
                // using this activity as the context; others use the media url string directly.
                if (draft.getFileSavePath() != null) {
                    mediaPlayer.setDataSource(this, Uri.parse(draft.getRawMediaUrl()));
                } else {
                    mediaPlayer.setDataSource(media_url);
                }
                // prepare is the synchronous call, so start can follow right after it on this
                // thread.
                mediaPlayer.prepare();
                mediaPlayer.start();
                playState = 1;
                refreshList();
            } catch (IOException ex) {
                Logger.e("error: %s", ex);
                playingDraft.setPlaying(false);
                refreshList();
                AppUtils2.showToast("Media file does not exist!", this);
            }
        } else if (state == 1) {
            playState = 0;
            playingDraft.setPlaying(false);
            MediaPlayer player = mediaPlayer;
            if (player != null) {
                player.reset();
            }
            refreshList();
        }
    }

    /**
     * Only mode 0 opens the new-episode screen. It passes the podcast's id and id tag plus
     * selectedDraft's id, and uses request code 2; any other mode does nothing.
     */
    public final void startNewEpisode(int mode, Podcast podcast) {
        if (mode == 0) {
            Intent intent = new Intent(this, NewEpisodeActivity.class);
            intent.putExtra("mode", 0);
            intent.putExtra("podcastId", podcast.getId());
            intent.putExtra("podcastIdTag", podcast.getId_tag());
            intent.putExtra("episode_draft_id", selectedDraft.getId());
            startActivityForResult(intent, 2);
        }
    }

    /**
     * Starts from a single null item mapped by DraftsAction variant 5, on the schedulers that
     * RxSchedulers.applySchedulers supplies. The given option goes to the IndexedAction variant 17
     * subscriber, and errors go to DraftFunction variant 20. onResume passes null.
     */
    public final void loadDrafts(DraftsLoadOption option) {
        Stream stream = new JustObservable(null).map(new DraftsAction(this, 5));
        addSubscription(((Stream) RxSchedulers.applySchedulers().call(stream)).subscribe(new IndexedAction(17, this, option), new DraftFunction(20)));
    }

    /**
     * Makes the screen match the drafts list. A non-empty list is given to the adapter and the two
     * right title-bar buttons are shown. An empty list brings up the empty view and hides those
     * buttons. The select-all label is updated afterwards in both cases.
     */
    public final void refreshList() {
        ArrayList drafts = this.drafts;
        if (drafts.size() > 0) {
            hideEmptyView();
            DraftsAdapter adapter = draftAdapter;
            // The outer size check already guarantees this is true, so the adapter always gets the
            // list here.
            if (drafts != null && !drafts.isEmpty()) {
                adapter.drafts = drafts;
                adapter.notifyDataSetChanged();
            }
            titleBar.hideRightSecondBtn(false);
            titleBar.hideRightBtn(false);
            // When the NewbieGuide preference counter is above zero, follow-up runnable 1 is
            // posted. Otherwise runnable 2 is posted, but only if the activity is not paused.
            // Posting to the RecyclerView makes either one run after the current UI work.
            if (getSharedPreferences("NewbieGuide", 0).getInt("edit_merge_audio_label", 0) > 0) {
                ((RecyclerView) binding.recyclerView).post(new DraftsRunnable(this, 1));
            } else if (!paused) {
                ((RecyclerView) binding.recyclerView).post(new DraftsRunnable(this, 2));
            }
        } else {
            showEmptyView(2131755283, 2132018509, 2132018683, new DraftsClickListener(this, 0), new DraftsClickListener(this, 1));
            titleBar.hideRightSecondBtn(true);
            titleBar.hideRightBtn(true);
        }
        // Reached even with an empty list, so the label always matches adapter.isAllChecked().
        if (draftAdapter.isAllChecked()) {
            ((TextView) binding.selectAllText).setText(2132017518);
        } else {
            ((TextView) binding.selectAllText).setText(2132018598);
        }
    }

    /**
     * Does nothing when there is no profile or no podcast. With exactly one podcast, mode 0 goes
     * straight to startNewEpisode and mode 1 goes to AiStateActivity, without building a picker.
     * With more, one 50 dp row is added per podcast whose id does not start with "dir". For
     * example, three podcasts where one id begins with "dir" give two rows.
     */
    public final void showPodcastPicker(int mode, EpisodeDraft draft) {
        UserProfileInfo info = userProfile;
        if (info != null && info.getPodcasts().size() > 0) {
            if (userProfile.getPodcasts().size() == 1) {
                if (mode == 0) {
                    startNewEpisode(mode, (Podcast) userProfile.getPodcasts().get(0));
                } else if (mode == 1) {
                    AiStateActivity.v(this, draft.getId(), (Podcast) userProfile.getPodcasts().get(0));
                }
                return;
            }
            podcastListLayout = (LinearLayout) getLayoutInflater().inflate(2131558957, null);
            for (int index = 0; index < userProfile.getPodcasts().size(); index++) {
                // Directory podcasts cannot receive new episodes
                if (!((Podcast) userProfile.getPodcasts().get(index)).getId().startsWith("dir")) {
                    TextView view = new TextView(this);
                    // A width of -1 is MATCH_PARENT, and gravity 16 below is CENTER_VERTICAL.
                    view.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtils2.dpToPx(this, 50)));
                    view.setClickable(true);
                    view.setBackgroundResource(2131233360);
                    view.setGravity(16);
                    // Unit 2 is scaled pixels, so the 16 follows the user's font-size setting.
                    view.setTextSize(2, 16.0F);
                    view.setText(((Podcast) userProfile.getPodcasts().get(index)).getTitle());
                    view.setPadding(AppUtils2.dpToPx(this, 10), 0, 0, 0);
                    // The Podcast object is stored as the row's tag, which the shared
                    // PodcastClickListener gets from the clicked view along with the mode and
                    // draft.
                    view.setTag(userProfile.getPodcasts().get(index));
                    view.setOnClickListener(new PodcastClickListener(mode, draft, this));
                    podcastListLayout.addView(view);
                }
            }
            (podcastDialog = new BottomDialog(this)).setContentView(podcastListLayout);
            podcastDialog.setCanceledOnTouchOutside(true);
            podcastDialog.setOnShowListener(new PickerShowListener(this, 16));
            podcastDialog.show();
        }
    }

    /**
     * Builds a bottom sheet with a single wired action. Its listener is given the dialog, the
     * draft and the mode.
     */
    public final void showActionMenu(int mode, EpisodeDraft draft) {
        BottomDialog menuDialog = new BottomDialog(this);
        LinearLayout actionMenuView = (LinearLayout) getLayoutInflater().inflate(2131558612, null);
        ((TextView) actionMenuView.findViewById(2131364018)).setOnClickListener(new DraftMenuClickListener(this, menuDialog, draft, mode, 0));
        menuDialog.setContentView(actionMenuView);
        menuDialog.setCanceledOnTouchOutside(true);
        menuDialog.setOnShowListener(new MenuShowListener(actionMenuView, 2));
        menuDialog.show();
    }

    /**
     * The flag flips before the empty check, so with no drafts the mode still changes while the
     * bar and adapter stay as they were. The parameter picks the layout: true shows only the
     * confirm text, and false shows select-all plus the action text. Visibility 0 is VISIBLE and 8
     * is GONE.
     */
    public final void toggleSelectionMode(boolean selectAll) {
        selectionMode ^= true;
        if (drafts.size() == 0) {
            return;
        }
        if (selectionMode) {
            ((LinearLayout) binding.bottomBar).setVisibility(0);
            if (selectAll) {
                ((TextView) binding.selectAllText).setVisibility(8);
                ((TextView) binding.actionText).setVisibility(8);
                ((TextView) binding.confirmText).setVisibility(0);
            } else {
                ((TextView) binding.selectAllText).setVisibility(0);
                ((TextView) binding.actionText).setVisibility(0);
                ((TextView) binding.confirmText).setVisibility(8);
            }
        } else {
            ((LinearLayout) binding.bottomBar).setVisibility(8);
        }
        DraftsAdapter adapter = draftAdapter;
        // Assigns and tests at once. The adapter gets the new flag, and only on entering selection
        // mode is every draft unchecked; leaving keeps the checks but hides them.
        if (adapter.selectionMode = selectionMode) {
            for (EpisodeDraft draft : (List<EpisodeDraft>) adapter.drafts) {
                draft.setDraftChecked(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // -1 is RESULT_OK, so cancelled results skip both branches, but the superclass still sees
        // every result.
        if (resultCode == -1) {
            // Request 100 carries a Uri. A progress dialog goes up before the Uri is processed on
            // the io scheduler, and the result and error go to DraftsAction variants 1 and 2.
            if (requestCode == 100) {
                progressDialog = LoadingDialogs.show(this, getString(2132018512));
                Uri data = intent.getData();
                addSubscription(new JustObservable(data).map(new DraftsAction(this, 0)).subscribeOn(SchedulerProvider.instance().io)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new DraftsAction(this, 1), new DraftsAction(this, 2)));
            } else if (requestCode == 1105 && intent != null && intent.getSerializableExtra("SELECT_BGM") != null) {
                BgMusic bgMusic = (BgMusic) intent.getSerializableExtra("SELECT_BGM");
                Logger.d("select bg music: %s", bgMusic);
                progressDialog = LoadingDialogs.show(this, getString(2132018512));
                Integer integer = 0;
                Stream stream = new JustObservable(integer).map(new IndexedAction(16, this, bgMusic));
                addSubscription(((Stream) RxSchedulers.applySchedulers().call(stream)).subscribe(new DraftsAction(this, 3), new DraftsAction(this, 4)));
                // The analytics event is logged only when the shared analytics instance has been
                // set.
                FirebaseAnalytics analytics = GeneralUtils.analytics;
                if (analytics != null) {
                    analytics.logEvent("click_recording_add_background_music_proceed", null);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Binds the layout by hand. Each required child is looked up in turn, and missingId is set
     * just before each lookup, so the exception at the end names the first view that was missing.
     * Once all are found, the title bar, swipe list, click listeners, media player, cache observer
     * and event hub registration are set up in that order.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131558484, null, false);
        int missingId = 2131361967;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, 2131361967);
        if (barrier != null) {
            missingId = 2131362338;
            ViewStub stub = (ViewStub) ViewBindings.findChildViewById(view, 2131362338);
            if (stub != null) {
                missingId = 2131362960;
                LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362960);
                if (bottomLayout != null) {
                    // The inflated view itself is the root, which is why it is passed to the
                    // binding twice.
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    missingId = 2131363481;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363481);
                    if (recyclerView != null) {
                        missingId = 2131363779;
                        TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131363779);
                        if (firstText != null) {
                            missingId = 2131364018;
                            TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131364018);
                            if (secondText != null) {
                                missingId = 2131364142;
                                TextView thirdText = (TextView) ViewBindings.findChildViewById(view, 2131364142);
                                if (thirdText != null) {
                                    missingId = 2131364236;
                                    TextView fourthText = (TextView) ViewBindings.findChildViewById(view, 2131364236);
                                    if (fourthText != null) {
                                        setContentLayout((binding = new LayoutBinding(rootLayout, barrier, stub, bottomLayout, rootLayout,
                                                recyclerView, firstText, secondText, thirdText, fourthText, 3)).getRoot());
                                        userProfile = UserRepository.getProfile();
                                        titleBar.setDisplay(7);
                                        titleBar.init(2131230861, 2131755558, 2132018264);
                                        titleBar.setListener(new TitleBarListener(this));
                                        primaryColor = getResources().getColor(2131100741);
                                        secondaryColor = getResources().getColor(2131099948);
                                        swipeManager = new SwipeManager();
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                                        layoutManager.setOrientation(1);
                                        DraftsAdapter adapter = new DraftsAdapter(this);
                                        draftAdapter = adapter;
                                        // Wrap the drafts adapter so its items can be swiped
                                        SwipeManager manager = swipeManager;
                                        // The swipe wrapper needs stable ids, and a manager may
                                        // wrap only one adapter, so building this screen twice on
                                        // the same manager would throw.
                                        if (!adapter.hasStableIds()) {
                                            throw new IllegalArgumentException("The passed adapter does not support stable IDs");
                                        }
                                        if (manager.wrappedAdapter != null) {
                                            throw new IllegalStateException("already have a wrapped adapter");
                                        }
                                        SwipeWrapperAdapter wrapper = new SwipeWrapperAdapter(adapter);
                                        // Both start at -1 so that no row counts as being swiped
                                        // until a gesture begins.
                                        wrapper.swipingItemPosition = -1;
                                        wrapper.swipingItemState = -1;
                                        wrapper.manager = manager;
                                        manager.wrappedAdapter = wrapper;
                                        wrappedAdapter = wrapper;
                                        ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);
                                        ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
                                        ((RecyclerView) binding.recyclerView).setAdapter(wrappedAdapter);
                                        // Attach the swipe manager to the list
                                        SwipeManager attachManager = swipeManager;
                                        RecyclerView list = (RecyclerView) binding.recyclerView;
                                        SwipeTouchListener touchListener = attachManager.itemTouchListener;
                                        // A null touch listener means the manager was already
                                        // released. A set recyclerView means it is already
                                        // attached, so each manager attaches exactly once.
                                        if (touchListener == null) {
                                            throw new IllegalStateException("Accessing released object");
                                        }
                                        if (attachManager.recyclerView != null) {
                                            throw new IllegalStateException("RecyclerView instance has already been set");
                                        }
                                        attachManager.recyclerView = list;
                                        list.addOnScrollListener(attachManager.scrollListener);
                                        attachManager.recyclerView.addOnItemTouchListener(touchListener);
                                        attachManager.displayDensity = attachManager.recyclerView.getResources().getDisplayMetrics().density;
                                        // The swipe threshold is 1.5 times the system touch slop,
                                        // rounded to the nearest pixel. For example, a slop of 15
                                        // gives 15 × 1.5 + 0.5 = 23, which stays 23 as an int.
                                        attachManager.swipeThreshold = (int) ((attachManager.touchSlop = ViewConfiguration.get(attachManager.recyclerView.getContext())
                                                .getScaledTouchSlop()) * 1.5F + 0.5F);
                                        SwipeHandler handler = new SwipeHandler();
                                        handler.manager = attachManager;
                                        attachManager.handler = handler;
                                        // 0 is horizontal and 1 is vertical. Any other value
                                        // leaves edgeEffectDecorator null, and the started block
                                        // below is then skipped.
                                        int orientation = RecyclerViewUtils.getOrientation(attachManager.recyclerView);
                                        if (orientation != 0) {
                                            if (orientation == 1) {
                                                attachManager.edgeEffectDecorator = new EdgeEffectDecorator(1, attachManager.recyclerView);
                                            }
                                        } else {
                                            attachManager.edgeEffectDecorator = new EdgeEffectDecorator(0, attachManager.recyclerView);
                                        }
                                        EdgeEffectDecorator decorator = attachManager.edgeEffectDecorator;
                                        // The started flag makes sure the decorator is added to
                                        // the list only once.
                                        if (decorator != null && !decorator.started) {
                                            decorator.firstEdge = decorator.edgeDirection(0);
                                            decorator.secondEdge = decorator.edgeDirection(1);
                                            decorator.recyclerView.addItemDecoration(decorator);
                                            decorator.started = true;
                                        }
                                        ((TextView) binding.selectAllText).setOnClickListener(new DraftsClickListener(this, 2));
                                        ((TextView) binding.confirmText).setOnClickListener(new DraftsClickListener(this, 3));
                                        ((TextView) binding.actionText).setOnClickListener(new DraftsClickListener(this, 4));
                                        ((TextView) binding.bottomActionText).setOnClickListener(new DraftsClickListener(this, 5));
                                        (mediaPlayer = new MediaPlayer()).setOnCompletionListener(this);
                                        mediaPlayer.setOnErrorListener(this);
                                        SessionCallback callback = new SessionCallback(this, 5);
                                        // The subscription goes to the activity's subscription
                                        // list along with the others.
                                        addSubscription(draftCache.observe(this, callback));
                                        // Registers onIntroOutroSelected with the event hub;
                                        // onDestroy undoes this.
                                        EventHub.getDefault().register(this);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Frees the player and the swipe wrapper and nulls both fields, so any later callback finds
     * null here rather than a released object. Unregisters from the event hub before the
     * superclass tears down.
     */
    @Override
    public final void onDestroy() {
        playState = 0;
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            player.release();
            mediaPlayer = null;
        }
        SwipeWrapperAdapter adapter = wrappedAdapter;
        if (adapter != null) {
            AdapterReleaser.release(adapter);
            wrappedAdapter = null;
        }
        EventHub.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. The follow-up runnable is delayed by 300 ms on the root
     * layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntroOutroSelected(IntroOutroSelectedEvent introOutroSelectedEvent) {
        Logger.d("on intro/outro selected: %s", introOutroSelectedEvent);
        ((ConstraintLayout) binding.rootLayout).postDelayed(new DraftsRunnable(this, 0), 300L);
    }

    /**
     * Undoes the onResume receiver registration and stops preview audio by resetting the player
     * with playState back at 0. It also cancels any swipe in progress, marks the screen as paused
     * and closes both dialogs.
     */
    @Override
    public final void onPause() {
        unregisterReceiver(uploadProgressReceiver);
        playState = 0;
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            player.reset();
        }
        swipeManager.cancelSwipe(false);
        paused = true;
        dismissLoadingDialog();
        dismissRecordDialog();
        super.onPause();
    }

    /**
     * The empty view is inflated from its stub only on the first call, with fixed image and text
     * resources. Later calls just make it visible again, so the click listeners from that first
     * call stay in place. The list is set to INVISIBLE (4), so it keeps its layout space.
     */
    @Override
    public final void showEmptyView(int imageRes, int titleRes, int actionRes, View.OnClickListener listener, View.OnClickListener secondListener) {
        ((RecyclerView) binding.recyclerView).setVisibility(4);
        if (emptyView == null) {
            ViewStub stub = (ViewStub) findViewById(2131362338);
            stub.setLayoutResource(2131558661);
            View view = stub.inflate();
            emptyView = (LinearLayout) view.findViewById(2131363009);
            ImageView imageView = (ImageView) view.findViewById(2131362744);
            TextView titleView = (TextView) view.findViewById(2131364035);
            TextView actionView = (TextView) view.findViewById(2131364001);
            TextView secondActionView = (TextView) view.findViewById(2131364102);
            imageView.setImageResource(2131755283);
            titleView.setText(2132018509);
            actionView.setText(2132018683);
            secondActionView.setText(2132017586);
            actionView.setOnClickListener(listener);
            secondActionView.setOnClickListener(secondListener);
        }
        emptyView.setVisibility(0);
    }

    /**
     * Shows the list again, sets the loading view to INVISIBLE and the empty view to GONE; views
     * that were never created are skipped.
     */
    @Override
    public final void hideEmptyView() {
        ((RecyclerView) binding.recyclerView).setVisibility(0);
        View loading = this.loadingView;
        if (loading != null) {
            loading.setVisibility(4);
        }
        View empty = emptyView;
        if (empty != null) {
            empty.setVisibility(8);
        }
    }

    /**
     * A back press in selection mode only leaves that mode; a second press then closes the screen.
     */
    @Override
    public final void onBackPressed() {
        if (selectionMode) {
            toggleSelectionMode(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Runs when a clip ends by itself. It resets the state and the playing flag so the next tap on
     * a draft starts playback instead of taking the stop branch.
     */
    @Override
    public final void onCompletion(MediaPlayer player) {
        playState = 0;
        playingDraft.setPlaying(false);
        playingDraft = null;
        refreshList();
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call onCompletion
     * for it.
     */
    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        playState = 0;
        if (playingDraft != null) {
            playingDraft.setPlaying(false);
            playingDraft = null;
        }
        refreshList();
        return true;
    }

    /**
     * Clears paused before reloading so the refresh that follows can post its follow-up runnable.
     * From API 33 the receiver is registered through ReceiverCompat, and on older versions with
     * plain registerReceiver; onPause unregisters it.
     */
    @Override
    public final void onResume() {
        super.onResume();
        paused = false;
        loadDrafts(null);
        int sdkInt = Build.VERSION.SDK_INT;
        IntentFilter filter = this.uploadProgressFilter;
        ActivityReceiver receiver = this.uploadProgressReceiver;
        if (sdkInt >= 33) {
            ReceiverCompat.register(this, receiver, filter);
        } else {
            registerReceiver(receiver, filter);
        }
    }
}
