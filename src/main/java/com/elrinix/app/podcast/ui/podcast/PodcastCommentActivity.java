/*
 * Shows and posts comments for either a whole podcast or a single episode, chosen by the
 * "is_pdc_comment" extra. onCreate reads the extras, finds the podcast in the database (falling
 * back to a serialized intent extra), binds the layout by hand and connects the view model's live
 * data to observers. Pages of comments are fetched by loadComments on a background scheduler and
 * delivered to view-model callbacks, and updateCommentList then refreshes the shared list and the
 * empty view. Reply state flows from pendingReplyComment through setReplyMode into the ids that
 * sendComment posts. Touch dispatch hides the keyboard on taps outside the input,
 * onSystemUiChanged lifts the layout above it, and the banner ad follows pause, resume and
 * destroy.
 */
package com.elrinix.app.podcast.ui.podcast;

import android.widget.Toast;
import rx.android.schedulers.AndroidSchedulers;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.CommentV2;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.ReceiveCommentV2;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.comments.CommentAdapterV2;
import com.elrinix.app.podcast.widget.TitleBar;
import com.vanniktech.emoji.EmojiEditText;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.ActivityPodcastCommentBinding;
import unnamed.AdEventListener;
import unnamed.TaggedDelegate;
import unnamed.AdsUtil;
import unnamed.GeneralUtils;
import unnamed.AppViewModelFactory;
import unnamed.BaseActivity;
import unnamed.ClickHandler2;
import unnamed.CommentLoadRequest;
import unnamed.CommentLoadSource;
import unnamed.CommentObserver;
import unnamed.CommentActions;
import unnamed.TaggedUiCallback;
import unnamed.CommentRunnable;
import unnamed.CommentScrollListener;
import unnamed.UserProfileViewModel;
import unnamed.CommentsLoadedCallback;
import unnamed.ContextLoader;
import unnamed.TaskUtils;
import unnamed.ActionClickListener;
import unnamed.EditorActionListener;
import unnamed.DatabaseManager;
import com.elrinix.app.podcast.app.App;
import unnamed.ErrorReporter;
import unnamed.Logger;
import unnamed.MultiPurposeHandler;
import unnamed.PodcastCommentListener;
import unnamed.PostCommentTask;
import unnamed.RxJustSource;
import unnamed.SchedulerProvider;
import unnamed.SharedStateViewModel;
import unnamed.LazyValue;
import unnamed.SuspendTaskLambda;
import unnamed.ThrowHelper;
import unnamed.AppUtils2;
import unnamed.UnlikeCommentCallback;
import unnamed.AccountRepository;

public class PodcastCommentActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Opens the podcast-level comment screen with no episode id or tag.
     */
    public static void start(Context context, Podcast podcast) {
        launch(context, podcast, true, null, null);
    }

    /**
     * ep must be non-null because its id is read first. The "show_keyboard", "podcast" and
     * "to_reply_comment" extras that onCreate also reads are not set here, so they fall back to
     * false or null.
     */
    public static void launch(Context context, Podcast ep, boolean isPodcastComment, String episodeId, String episodeTag) {
        Intent intent = new Intent(context, PodcastCommentActivity.class);
        intent.putExtra("podcast_id", ep.getId());
        intent.putExtra("podcast_id_tag", ep.getIdTag());
        intent.putExtra("is_pdc_comment", isPodcastComment);
        intent.putExtra("episode_id", episodeId);
        intent.putExtra("episode_tag", episodeTag);
        context.startActivity(intent);
    }

    public ActivityPodcastCommentBinding binding;
    public  boolean    replying;
    public String     podcastId;
    public String     podcastIdTag;
    public String     episodeId;
    public String     episodeTag;
    public CommentAdapterV2 commentAdapter;
    public AppCompatDialog loadingJob = null;
    public boolean           firstPage  = true;
    public AdView bannerAd;
    public final CommentActions commentsLoader = new CommentActions();
    /**
     * Unboxed by the check in loadComments, so it must stay non-null.
     */
    public Boolean hasMoreComments = Boolean.TRUE;
    /**
     * Works with hasMoreComments so the "no more comments" toast is shown once, and is then reset.
     */
    public boolean noMoreCommentsShown = false;
    /** Set while a next page is being requested (CommentScrollListener), so one request runs at a time. */
    public boolean isLoadingMore;
    public Podcast           podcast;
    /**
     * parentComment is the comment being replied to and is set only by setReplyMode. The comments
     * list is given to the adapter through setNewData, and removeComment casts its entries to
     * CommentV2.
     */
    public CommentV2   parentComment;    public final ArrayList comments = new ArrayList<>();
    /**
     * Candidate reply target that setReplyMode(true) copies into parentComment; if it is null,
     * reply mode changes nothing else.
     */
    public CommentV2 pendingReplyComment;
    /**
     * Taken from the intent; when true, every updateCommentList call posts a runnable to the input
     * after 100 ms.
     */
    public boolean showKeyboard = false;
    /**
     * 是否为博客评论
     */
    public boolean           isPodcastComment = false;
    public InputMethodManager inputMethodManager;
    /**
     * Set from the "to_reply_comment" extra. It picks the thread id in loadComments and the reply
     * ids in sendComment.
     */
    public ReceiveCommentV2 replyToComment;
    public  String     replyTargetId;
    public final ArrayList pendingComments = new ArrayList<>();
    public UserProfileInfo userProfileInfo;
    public UserProfileViewModel viewModel;



    public final AccountRepository pageCounter = new AccountRepository();
    /** The activity-scoped episode loader view model, created on first use. */
    public final LazyValue sharedViewModel = new LazyValue(() -> new ViewModelProvider(this).get(SharedStateViewModel.class));
    public final ContextLoader commentSubscriber = new ContextLoader();
    public final ClickHandler2 menuClickListener = new ClickHandler2(this, 6);
    /** Comment actions ("delete", "block") the comment menu offers besides the user's own comments. */
    public final ArrayList commentActions = new ArrayList<>();


    /**
     * Does nothing when the consent information says ads cannot be requested. Any earlier AdView
     * is destroyed and the container emptied, so at most one banner is attached at a time.
     */
    public final void loadBannerAd(String adUnitId) {
        if (!UserMessagingPlatform.getConsentInformation(this).canRequestAds()) return;
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerAd = new AdView(this);
        bannerAd.setAdListener(new AdEventListener(3));
        bannerAd.setAdUnitId(adUnitId);
        binding.flBtmAdContainer.removeAllViews();
        binding.flBtmAdContainer.addView(bannerAd);
        // The adaptive size is set after the view is attached and before the load request.
        bannerAd.setAdSize(AdsUtil.getAdaptiveBannerSize(this));
        AdsUtil.loadBannerAd(this, bannerAd);
    }

    /**
     * The checks run in a fixed order, and each failure returns early: logged in, then the view
     * model's isLoggedIn (otherwise the verify-email dialog), then non-empty trimmed text, then at
     * most 2000 characters, then network. For example, "  hi  " becomes "hi" (length 2) and passes
     * the length checks.
     */
    public final void sendComment() {
        if (!AppUtils2.ensureLoggedIn(this))
            return;
        if(!viewModel.isLoggedIn){
            new TaggedDelegate((Object) this, 23).showVerifyEmailDialog();
            return;
        }
        String comments = binding.etComments.getText().toString().trim();

        if (comments.length() < 1)
            return;
        if (comments.length() > 2000) {
            AppUtils2.showToast(this, Toast.LENGTH_SHORT, getString(R.string.comment_too_long));
            return;
        }
        if (!AppUtils2.hasNetworkConnection(this)) {
            AppUtils2.showToast(this, Toast.LENGTH_SHORT, getString(R.string.no_network));
            return;
        }
        // Both ids stay empty for a top-level comment. When replying to the same comment that
        // replyToComment names, a nested reply posts to its parent: with id "c2" and parent "c1",
        // replyToId is "c1" and commentId is "c2". A root comment posts to its own id. Any other
        // reply posts to parentComment's id.
        String replyToId = "";
        String commentId = "";
        if (replying && parentComment != null) {
            if (replyToComment != null && Objects.equals(replyToComment.getId(), parentComment.getId())) {
                if (replyToComment.getParentCommentId() != null) {
                    replyToId = replyToComment.getParentCommentId();
                    commentId = replyToComment.getId();
                } else {
                    replyToId = replyToComment.getId();
                    commentId = "";
                }
            } else {
                replyToId = parentComment.getId();
                commentId = "";
            }
        }
        // Disabled before the post starts, so a second tap cannot send the same text while the
        // request runs.
        binding.btnSend.setEnabled(false);
        // Podcast comments are posted by a task launched in the view model's scope. Episode
        // comments go through postComment with the episode id and tag.
        if (viewModel.isPodcastComment) {
            TaskUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                    new PostCommentTask(false, viewModel, comments, replyToId, commentId, null), 3);
            return;
        }
        viewModel.postComment(episodeId, episodeTag, comments, replyToId, commentId, false);
    }

    /**
     * refresh the comments list and toggle the empty view
     */
    public final void updateCommentList() {
        // commentAdapter is null until onCreate creates it, so nothing is refreshed before then.
        // An empty list hides the swipe layout and shows the no-data view instead.
        if (comments != null && commentAdapter != null) {
            commentAdapter.notifyDataSetChanged();
            if (comments.size() > 0) {
                binding.noDataView.setVisibility(View.GONE);
                binding.srl.setVisibility(View.VISIBLE);
            } else {
                binding.noDataView.setVisibility(View.VISIBLE);
                binding.srl.setVisibility(View.GONE);
            }
        }
        if (showKeyboard) {
            binding.etComments.postDelayed(new CommentRunnable(this, 2), 100);
        }
    }

    /**
     * Linear scan by id that removes only the first match and does nothing when no id matches.
     * commentId must be non-null because equals is called on it.
     */
    public final void removeComment(String commentId) {
        for (int i = 0; i < comments.size(); i++) {
            if (commentId.equals(((CommentV2) comments.get(i)).getId())) {
                comments.remove(i);
                commentAdapter.notifyItemRemoved(i);
                updateCommentList();
                break;
            }
        }
    }

    public final void loadComments(int page) {
        // The toast appears only when both flags agree. Clearing noMoreCommentsShown means the
        // next call skips this branch and requests the page again.
        if (!hasMoreComments && noMoreCommentsShown) {
            AppUtils2.showToast(this, Toast.LENGTH_SHORT, getString(R.string.no_more_comments));
            binding.srl.setRefreshing(false);
            noMoreCommentsShown = false;
            return;
        }
        // Loads the thread's root: a nested reply target uses its parent id (target "c2" with
        // parent "c1" gives "c1"), a root target uses its own id, and with no target the id stays
        // empty.
        String commentId = "";
        if (replyToComment != null) {
            commentId = replyToComment.getId();
            if (replyToComment.getParentCommentId() != null) {
                commentId = replyToComment.getParentCommentId();
            }
        }
        // podcast comments load without an episode; episode comments need an episode id
        if (viewModel.isPodcastComment) {
            // Podcast comments need no episode id. The request runs on the background scheduler,
            // and both its result and its error go to the view model on the main thread.
            viewModel.addDisposable(new RxJustSource("")
                    .map(new CommentLoadRequest(viewModel, commentId, page, 1)::invoke)
                    .subscribeOn(SchedulerProvider.getInstance().background)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TaggedUiCallback(new CommentsLoadedCallback(viewModel, 1), 0),
                            new TaggedUiCallback(viewModel, 1)));
            return;
        }
        // In episode mode, a missing or empty episode id means no request is made at all.
        if (TextUtils.isEmpty(episodeId)) {
            return;
        }
        viewModel.addDisposable(new RxJustSource("")
                .map(new TaggedUiCallback(new CommentLoadSource(viewModel, episodeId, episodeTag, commentId, page), 4)::callForResult)
                .subscribeOn(SchedulerProvider.getInstance().background)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TaggedUiCallback(new CommentsLoadedCallback(viewModel, 2), 5),
                        new ErrorReporter(1)));
    }

    /**
     * Turning reply mode off clears every reply field and restores the default hint. Turning it on
     * needs pendingReplyComment; the hint then shows "reply" plus the author's nickname when the
     * view model knows the profile, and the default hint otherwise.
     */
    public final void setReplyMode(boolean replying) {
        this.replying = replying;
        if (replying) {
            if (pendingReplyComment == null) {
                return;
            }
            this.parentComment = pendingReplyComment;
            UserProfile user = viewModel.getUserProfile(parentComment.getUserId());
            String hint = user != null ? getString(R.string.comment_reply) + " " + user.getNickname() + ":"
                : getString(R.string.leave_your_comments);
            binding.etComments.setHint(hint);
        } else {
            parentComment = null;
            replyTargetId = null;
            replyToComment = null;
            binding.etComments.setHint(getString(R.string.leave_your_comments));
        }
    }

    /**
     * While the view model reports loading, events pass through unchanged. On ACTION_DOWN outside
     * the focused edit text, the keyboard is hidden and the event is consumed, so the tap does not
     * also reach the view under it. Other actions go to the window and then to onTouchEvent.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (viewModel.isLoading) return super.dispatchTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (shouldHideKeyboard(view, ev)) {
                if ( inputMethodManager!=null) {
                    replyTargetId = null;
                    // view is non-null here, because shouldHideKeyboard returns true only when it
                    // is an EditText.
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    binding.etComments.clearFocus();
                    return true;
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        podcastId = getIntent().getStringExtra("podcast_id");
        podcastIdTag = getIntent().getStringExtra("podcast_id_tag");
        showKeyboard = getIntent().getBooleanExtra("show_keyboard", false);
        isPodcastComment = getIntent().getBooleanExtra("is_pdc_comment", false);
        // Podcast mode cannot start without a podcast id. Episode mode reads the episode id and
        // tag instead, and its podcastId may be null when passed to the lookup below.
        if (isPodcastComment) {
            if (TextUtils.isEmpty(podcastId)) {
                AppUtils2.showToast(this, Toast.LENGTH_SHORT, getString(R.string.invalid_param));
                finish();
                return;
            }
        } else {
            episodeId = getIntent().getStringExtra("episode_id");
            episodeTag = getIntent().getStringExtra("episode_tag");
        }
        Podcast ep;
        // A failed lookup is only logged, leaving podcast null for the view model and the ad check
        // further down.
        try {
            Context context = App.appContext;
            ep = DatabaseManager.findPodcast(podcastId);
            if (ep == null) {
                Podcast podcastFromIntent   = (Podcast) getIntent().getSerializableExtra("podcast");
                if (podcastFromIntent != null) {
                    Logger.debug("manage comments activity db not found podcast, use intent podcast, title = %s", podcastFromIntent.getTitle());
                    ep = podcastFromIntent;
                }
            }
            this.podcast = ep;
        } catch (Exception e) {
            Logger.error("error: %s", e);
        }
        // bind the views of the layout; stop if a required one is missing
        View root = getLayoutInflater().inflate(R.layout.activity_podcast_comment, null, false);
        LinearLayout commentsLayout = ViewBindings.findChildViewById(root, R.id.activity_podcast_comments);
        Button btnSend = ViewBindings.findChildViewById(root, R.id.btn_send);
        LinearLayout commentsEditView = ViewBindings.findChildViewById(root, R.id.comments_edit_view);
        EmojiEditText etComments = ViewBindings.findChildViewById(root, R.id.et_comments);
        FrameLayout adContainer = ViewBindings.findChildViewById(root, R.id.fl_btm_ad_container);
        FragmentContainerView commentFragment = ViewBindings.findChildViewById(root, R.id.fragment_comment);
        TextView hintMessage = ViewBindings.findChildViewById(root, R.id.hintMessage);
        ImageView ivCommentsBrow = ViewBindings.findChildViewById(root, R.id.iv_comments_brow);
        LinearLayout noDataView = ViewBindings.findChildViewById(root, R.id.no_data_view);
        SwipeRefreshLayout srl = ViewBindings.findChildViewById(root, R.id.srl);
        RecyclerView swipeTarget = ViewBindings.findChildViewById(root, R.id.swipe_target);
        // Zero means that nothing is missing, since Android resource ids are never 0. The chain
        // reports only the first missing view, in layout order.
        int missingId = 0;
        if (commentsLayout == null) {
            missingId = R.id.activity_podcast_comments;
        } else if (btnSend == null) {
            missingId = R.id.btn_send;
        } else if (commentsEditView == null) {
            missingId = R.id.comments_edit_view;
        } else if (etComments == null) {
            missingId = R.id.et_comments;
        } else if (adContainer == null) {
            missingId = R.id.fl_btm_ad_container;
        } else if (commentFragment == null) {
            missingId = R.id.fragment_comment;
        } else if (hintMessage == null) {
            missingId = R.id.hintMessage;
        } else if (ivCommentsBrow == null) {
            missingId = R.id.iv_comments_brow;
        } else if (noDataView == null) {
            missingId = R.id.no_data_view;
        } else if (srl == null) {
            missingId = R.id.srl;
        } else if (swipeTarget == null) {
            missingId = R.id.swipe_target;
        }
        if (missingId != 0) {
            ThrowHelper.throwException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            return;
        }
        // The layout's root must be a ConstraintLayout, because this cast and the binding depend
        // on it.
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        binding = new ActivityPodcastCommentBinding(rootLayout, btnSend, commentsEditView, etComments, adContainer,
                ivCommentsBrow, noDataView, srl, swipeTarget);
        addContentView(rootLayout);
        // Needed by dispatchTouchEvent, which hides the keyboard only when this is non-null.
        inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        titleBar.setDisplay(5);
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.comments);
        titleBar.setListener(TitleBar.simpleListener(this));

        Application application = getApplication();
        AppViewModelFactory factory = new AppViewModelFactory();
        // The application is set on the factory before the view model is created through it.
        factory.application = application;
        viewModel = new ViewModelProvider(this, factory).get(UserProfileViewModel.class);
        // The podcast and the mode are copied into the view model before observers attach and
        // before any load or post reads them.
        viewModel.podcast = podcast;
        viewModel.isPodcastComment = isPodcastComment;
        viewModel.commentsData.observe(this, new CommentObserver(this, 2));
        viewModel.messageLiveData.observe(this, new CommentObserver(this, 3));
        ((SharedStateViewModel) sharedViewModel.getValue()).getLoadingState().observe(this, new CommentObserver(this, 0));
        viewModel.loadingLiveData.observe(this, new CommentObserver(this, 1));
        viewModel.loadingState.observe(this, new CommentObserver(this, 4));


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.swipeTarget.setLayoutManager(manager);
        commentAdapter = new CommentAdapterV2(this, viewModel, false);
        binding.swipeTarget.setAdapter(commentAdapter);
        commentAdapter.setNewData(comments);
        // With no item animator, the notify calls in removeComment and updateCommentList redraw at
        // once.
        binding.swipeTarget.setItemAnimator(null);
        commentAdapter.setOnItemChildClickListener(new PodcastCommentListener(this));
        binding.srl.setOnRefreshListener(new PodcastCommentListener(this));
        binding.swipeTarget.addOnScrollListener(new CommentScrollListener(this));

        binding.etComments.setOnEditorActionListener(new EditorActionListener(this, 4));
        binding.btnSend.setOnClickListener(new ActionClickListener(this, 17));
        // Posted, so it runs on a later pass of the UI loop, after onCreate has finished and
        // replyToComment below has been read.
        binding.srl.post(new CommentRunnable(this, 0));
        // The user profile is fetched on the background scheduler, and the result is delivered on
        // the main thread.
        addDisposable(new RxJustSource("").map(new PodcastCommentListener(this)::loadUserProfile).subscribeOn(SchedulerProvider.getInstance().background).observeOn(AndroidSchedulers.mainThread()).subscribe(new PodcastCommentListener(this), new MultiPurposeHandler(21)));

        TaskUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                (kotlin.jvm.functions.Function2) new SuspendTaskLambda(8, viewModel, 0), 3);
        replyToComment = getIntent().getParcelableExtra("to_reply_comment");
        Logger.debug("to reply comment: %s", replyToComment);
        // Only the "google" and "facebook" tags load a banner, each with its own unit id; any
        // other value leaves the ad container empty.
        String adds = AdsUtil.getAudioAdTag(this, podcast);
        if ("google".equals(adds)) {
            loadBannerAd(getString(R.string.google_ads_banner_unit_id_comment_bottom));
        } else if ("facebook".equals(adds)) {
            loadBannerAd(getString(R.string.facebook_ads_banner_unit_id_comment_bottom));
        }

        addDisposable(commentSubscriber.load(this, new UnlikeCommentCallback(this)));

        FirebaseAnalytics analytics = GeneralUtils.analytics;
        // Analytics may not be set up; in that case the view event is skipped.
        if (analytics != null)
            analytics.logEvent("view_podcast_comment", null);
    }

    @Override
    public final void onSystemUiChanged(int height, int navBarHeight, boolean keyboardShown) {
        Logger.debug("on keyboard shown = %s, keyboard height = %s", keyboardShown, height);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rootLayout.getLayoutParams();
        int oldMargin = layoutParams.bottomMargin;
        int params = oldMargin;
        if (keyboardShown) {
            if (height > 0) {
                params = height - navBarHeight;
                layoutParams.bottomMargin = params;
            }
        } else {
            params = 0;
            layoutParams.bottomMargin = params;
        }
        if (params != oldMargin) {
            binding.rootLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }


    @Override
    public final void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The input bar is made visible again on every resume.
        binding.commentsEditView.setVisibility(View.VISIBLE);
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public final boolean shouldHideKeyboard(View v, MotionEvent event) {
        boolean shouldHide;
        int eventX = (int) event.getX();
        int eventY = (int) event.getY();

        /*不能强制隐藏键盘的views*/
        boolean leftBtnVisible = AppUtils2.isPointInView(eventX, titleBar.leftBtn,eventY);
        boolean choseRecorderVisible = AppUtils2.isPointInView(eventX, binding.ivCommentsBrow,eventY);
        boolean sendBtnVisible = AppUtils2.isPointInView(eventX, binding.btnSend,eventY);

        if (leftBtnVisible || choseRecorderVisible || sendBtnVisible) {
            shouldHide = false;
        } else {
            shouldHide = v instanceof EditText;
            if (shouldHide) {
                int [] l = {0, 0};
                v.getLocationInWindow(l);
                int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
                /*touch outside the edit text*/
                shouldHide = !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
            }
        }
        return shouldHide;
    }

}
