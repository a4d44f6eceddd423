/*
 * Click listener for the live audio room's menu, with kind choosing the action. Kind 0 builds the
 * add-music bottom sheet: it creates a LiveAddMusicDialog tied to the activity's view model,
 * inflates and checks its layout, wires the music list, play, loop, volume and close controls, and
 * shows the sheet. Any other kind loads record effects on the io scheduler and hands the result to
 * the activity's effects list controller on the main thread. On success both paths dismiss the
 * menu dialog last.
 */
package unnamed;

import android.view.WindowManager;
import rx.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.liveroom.dialog.LiveAddMusicDialog;

import io.agora.rtc2.RtcEngine;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public final class LiveAudioMenuClickListener implements View.OnClickListener {
        /**
         * 0 opens the add-music sheet; any other value opens the record effects list.
         */
        public final int kind;
        /**
         * Supplies the activity that both actions read from and write to.
         */
        public final AddMusicDialogHolder menu;
        /**
         * Dismissed at the end of either action once the new UI has been started.
         */
        public final BottomSheetInsetsListener menuDialog;

        public LiveAudioMenuClickListener(AddMusicDialogHolder menu, BottomSheetInsetsListener menuDialog, int kind) {
            this.kind = kind;
            this.menu = menu;
            this.menuDialog = menuDialog;
        }

        @Override
        public final void onClick(View view) {
            BottomSheetInsetsListener menuDialog = this.menuDialog;
            AddMusicDialogHolder menu = this.menu;
            switch (kind) {
                case 0:
                    {
                        // Open the add-music bottom sheet
                        LiveAudioActivity activity = menu.activity;
                        // mVM must already be set. Otherwise a Kotlin uninitialized-property
                        // exception is thrown before any dialog or view is created.
                        LiveAudioViewModel liveAudioViewModel = activity.mVM;
                        if (liveAudioViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVM");
                            throw null;
                        }
                        // The dialog gets the view model and a fresh CompositeSubscription before
                        // any of its setup runs. The activity then keeps it as musicHelper.
                        LiveAddMusicDialog liveAddMusicDialog = new LiveAddMusicDialog();
                        liveAddMusicDialog.viewModel = liveAudioViewModel;
                        liveAddMusicDialog.disposables = new CompositeSubscription();
                        activity.musicHelper = liveAddMusicDialog;
                        // A separate holder with kind 3 is given to the item-click, add-music,
                        // play/pause, loop and volume listeners below.
                        AddMusicDialogHolder dialogHost = new AddMusicDialogHolder(activity, 3);
                        // Inflated with no parent. The root view is later cast to NestedScrollView
                        // and used as the sheet's content.
                        View rootView = LayoutInflater.from(activity).inflate(R.layout.live_audio_add_music_dialog, null, false);
                        // missingId always names the view currently being looked up, so when a
                        // lookup fails the error below reports that view's resource name.
                        int missingId = R.id.cl_add_music;
                        // Each required child is checked in turn, and any missing one drops to the
                        // missing-view error. iv_add_music, iv_volume and tv_add_music are only
                        // checked for presence and are not kept.
                        LinearLayout addMusicLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.cl_add_music);
                        if (addMusicLayout != null) {
                            missingId = R.id.iv_add_music;
                            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_add_music) != null) {
                                missingId = R.id.iv_close;
                                ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
                                if (ivClose != null) {
                                    missingId = R.id.iv_loop_mode;
                                    ImageView ivLoopMode = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_loop_mode);
                                    if (ivLoopMode != null) {
                                        missingId = R.id.iv_play_pause;
                                        ImageView ivPlayPause = (ImageView) ViewBindings.findChildViewById(rootView,
                                                R.id.iv_play_pause);
                                        if (ivPlayPause != null) {
                                            missingId = R.id.iv_volume;
                                            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_volume) != null) {
                                                missingId = R.id.line_divider;
                                                View lineDivider = ViewBindings.findChildViewById(rootView, R.id.line_divider);
                                                if (lineDivider != null) {
                                                    missingId = R.id.recycler_view;
                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView,
                                                            R.id.recycler_view);
                                                    if (recyclerView != null) {
                                                        missingId = R.id.tv_add_music;
                                                        if ((TextView) ViewBindings.findChildViewById(rootView,
                                                                R.id.tv_add_music) != null) {
                                                            missingId = R.id.volume_progress;
                                                            SeekBar volumeProgress = (SeekBar) ViewBindings.findChildViewById(rootView,
                                                                    R.id.volume_progress);
                                                            if (volumeProgress != null) {
                                                                // Every lookup succeeded, so the binding is built
                                                                // from the found views and stored on the dialog
                                                                // before anything else reads it.
                                                                NestedScrollView scrollView = (NestedScrollView) rootView;
                                                                ScreenBinding access$inflate = new ScreenBinding(scrollView, addMusicLayout, ivClose,
                                                                        ivLoopMode, ivPlayPause, lineDivider, recyclerView, volumeProgress);
                                                                liveAddMusicDialog.binding = access$inflate;
                                                                // Vertical, not reversed (orientation 1).
                                                                recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                                                                // Each later step re-reads the binding from the
                                                                // dialog and skips itself when it is null.
                                                                ScreenBinding screenBinding = liveAddMusicDialog.binding;
                                                                if (screenBinding != null) {
                                                                    ((RecyclerView) screenBinding.secondView).setHasFixedSize(true);
                                                                }
                                                                ScreenBinding screenBinding2 = liveAddMusicDialog.binding;
                                                                if (screenBinding2 != null) {
                                                                    RecyclerView recyclerView2 = (RecyclerView) screenBinding2.secondView;
                                                                    // Item dividers start 60 dp from the left, converted
                                                                    // to pixels for this screen's density, and use the
                                                                    // ll_divider color.
                                                                    DividerBuilder dividerBuilder = new DividerBuilder(activity);
                                                                    dividerBuilder.setLeftMargin(AppUtils2.dpToPx(activity, 60));
                                                                    dividerBuilder.setColorRes(R.color.ll_divider);
                                                                    recyclerView2.addItemDecoration(dividerBuilder.build());
                                                                }
                                                                (liveAddMusicDialog.adapter = liveAddMusicDialog.initRv())
                                                                        .setOnItemClickListener(new ActionDispatcher(5, liveAddMusicDialog, dialogHost));
                                                                ScreenBinding screenBinding3 = liveAddMusicDialog.binding;
                                                                if (screenBinding3 != null) {
                                                                    ((RecyclerView) screenBinding3.secondView).setAdapter(liveAddMusicDialog.adapter);
                                                                }
                                                                ScreenBinding screenBinding4 = liveAddMusicDialog.binding;
                                                                if (screenBinding4 != null) {
                                                                    ((RecyclerView) screenBinding4.secondView).setNestedScrollingEnabled(false);
                                                                }
                                                                ScreenBinding screenBinding5 = liveAddMusicDialog.binding;
                                                                if (screenBinding5 != null) {
                                                                    ((RecyclerView) screenBinding5.secondView).setItemAnimator(null);
                                                                }
                                                                // The list starts with the view model's current
                                                                // background music list. Without that LiveData, the
                                                                // adapter is given null.
                                                                BaseQuickAdapter baseQuickAdapter2 = liveAddMusicDialog.adapter;
                                                                if (baseQuickAdapter2 != null) {
                                                                    LiveData musicData = liveAudioViewModel.bgMusicList;
                                                                    baseQuickAdapter2.setNewData(musicData != null ? (List) musicData.getValue() : null);
                                                                }
                                                                // Only an exact TRUE playing state shows the pause
                                                                // icon and starts the dialog's timer. A null or
                                                                // false state shows the play icon.
                                                                LiveData playingData = liveAudioViewModel.mediaStateData;
                                                                if (playingData != null ? Intrinsics.areEqual(playingData.getValue(), Boolean.TRUE) : false) {
                                                                    ivPlayPause.setImageResource(R.drawable.icon_live_pause);
                                                                    liveAddMusicDialog.startTimer();
                                                                } else {
                                                                    ivPlayPause.setImageResource(R.drawable.icon_live_play);
                                                                }
                                                                LiveData volumeData = liveAudioViewModel.volumeStateData;
                                                                Integer value3;
                                                                int volume;
                                                                // The dialog's volume defaults to 0 when the
                                                                // LiveData or its value is null.
                                                                if (volumeData != null && (value3 = (Integer) volumeData.getValue()) != null) {
                                                                    volume = value3;
                                                                } else {
                                                                    volume = 0;
                                                                }
                                                                liveAddMusicDialog.setVolume(volume);
                                                                // The seek bar shows the RTC engine's audio-mixing
                                                                // playout volume. With no room manager it shows 100.
                                                                LiveRoomManager roomManager = liveAudioViewModel.getRoomManager();
                                                                Integer num;
                                                                if (roomManager != null) {
                                                                    RtcEngine engine = roomManager.rtcEngine;
                                                                    num = engine != null
                                                                            ? engine.getAudioMixingPlayoutVolume() : 1;
                                                                } else {
                                                                    num = null;
                                                                }
                                                                volumeProgress.setProgress(num != null ? num.intValue() : 100);
                                                                // Listeners are attached only after the initial
                                                                // progress has been set, so that setProgress call
                                                                // does not reach MusicVolumeListener.
                                                                addMusicLayout.setOnClickListener(new ClickHandler(dialogHost, 27));
                                                                ivPlayPause.setOnClickListener(new PlayerControlClickListener(liveAddMusicDialog, dialogHost, 0));
                                                                ivLoopMode.setOnClickListener(new PlayerControlClickListener(liveAddMusicDialog, dialogHost, 1));
                                                                volumeProgress.setOnSeekBarChangeListener(new MusicVolumeListener(dialogHost));
                                                                // Close goes to the dialog itself (ClickHandler kind
                                                                // 28), while the add-music row goes through the
                                                                // holder (ClickHandler kind 27).
                                                                ivClose.setOnClickListener(new ClickHandler(liveAddMusicDialog, 28));
                                                                (liveAddMusicDialog.dialog = new BottomSheetDialog(activity, R.style.TransparentBottomSheetDialog))
                                                                        .setContentView(scrollView);
                                                                BottomSheetDialog bottomSheetDialog = liveAddMusicDialog.dialog;
                                                                if (bottomSheetDialog != null) {
                                                                    // Tapping outside the sheet dismisses it.
                                                                    bottomSheetDialog.setCanceledOnTouchOutside(true);
                                                                }
                                                                Dialog bottomSheetDialog2 = liveAddMusicDialog.dialog;
                                                                if (bottomSheetDialog2 != null) {
                                                                    Window window = bottomSheetDialog2.getWindow();
                                                                    if (window != null) {
                                                                        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                                    }
                                                                }
                                                                Dialog bottomSheetDialog3 = liveAddMusicDialog.dialog;
                                                                if (bottomSheetDialog3 != null) {
                                                                    // On show, DialogShowListener kind 0 receives the
                                                                    // scroll view. On dismiss, DialogDismissHandler kind
                                                                    // 6 receives the dialog.
                                                                    bottomSheetDialog3.setOnShowListener(new DialogShowListener(scrollView, 0));
                                                                }
                                                                Dialog bottomSheetDialog4 = liveAddMusicDialog.dialog;
                                                                if (bottomSheetDialog4 != null) {
                                                                    bottomSheetDialog4.setOnDismissListener(new DialogDismissHandler(liveAddMusicDialog, 6));
                                                                }
                                                                Dialog bottomSheetDialog5 = liveAddMusicDialog.dialog;
                                                                if (bottomSheetDialog5 != null) {
                                                                    // The sheet is shown before the menu is dismissed,
                                                                    // so the menu closes only after the new sheet has
                                                                    // been set up.
                                                                    bottomSheetDialog5.show();
                                                                }
                                                                menuDialog.dismissDialog();
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when any required view is missing. The message names the
                        // resource of the first view that was not found, and the menu stays open.
                        ThrowHelper.nullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                        return;
                    }
                default:
                    {
                        // Load the record effects off the main thread and show them
                        LiveAudioActivity activity = menu.activity;
                        // Casts the value of the activity's lazyTopBar to EffectListController.
                        // The same controller is used by the mapper, by the consumer, and to hold
                        // the subscription.
                        EffectListController effectsHelper = (EffectListController) activity.lazyTopBar.getValue();
                        String title = activity.getString(R.string.record_effects);
                        // Holder kind 4 and observer kind 25 are passed, together with the
                        // localized title, to the consumer that shows the results.
                        AddMusicDialogHolder callback = new AddMusicDialogHolder(activity, 4);
                        LiveAudioObserver action = new LiveAudioObserver(activity, 25);
                        // A one-value source feeds EffectFilesCallback kind 2, which produces the
                        // effects data through the map step.
                        Observable source = new ValueSingle("");
                        EffectFilesCallback mapper = new EffectFilesCallback(effectsHelper, 2);
                        // subscribeOn runs the map on the io scheduler, and observeOn delivers the
                        // result on the Android main thread, where the consumer can work with
                        // views.
                        Observable single = source.map(new ListenerDispatcher2(mapper, 11)::map).subscribeOn(SchedulerProvider.getInstance().io).observeOn(AndroidSchedulers.mainThread());
                        ContextualInvoker consumer = new ContextualInvoker(effectsHelper, title, callback, action, 0);
                        // The subscription is kept in selectionListener. Errors go to
                        // MultiCallbackHandler kind 2 instead of the consumer.
                        effectsHelper.selectionListener = single.subscribe(new ListenerDispatcher2(consumer, 12)::call, new MultiCallbackHandler(2));
                        // The menu closes right after subscribing, without waiting for the effects
                        // to load.
                        menuDialog.dismissDialog();
                        return;
                    }
            }
        }
    }
