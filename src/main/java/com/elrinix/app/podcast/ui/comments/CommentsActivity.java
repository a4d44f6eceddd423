/*
 * Shows and manages the comment thread of one episode, read from the launching intent. onCreate
 * builds the list, input bar, popup menu and ad slot, and wires pull-to-refresh and load-more so
 * comments arrive from the API 20 at a time. The loaded page lives in commentResult. onResume
 * fills it from a JSON cache entry and posts a refresh when that entry is missing, unreadable or
 * over an hour old. updateCommentsView pushes it into the adapter, and onStop writes it back with
 * a timestamp on the first stop only. Sending goes sendComment, then postComment, then the API.
 * Helper listeners are built with this activity and an integer selector and reach back into its
 * public fields and methods.
 */
package com.elrinix.app.podcast.ui.comments;

import handlers.ClickHandler;

import databinding.CommentsLayoutBinding;

import unnamed.ApiClient;
import api.ResponseObserver;
import api.SendCommentObserver;

import unnamed.Analytics;
import util.CommentCacheEntry;
import unnamed.AppUtils2;

import com.elrinix.app.podcast.utils.RxSchedulers;

import cache.CommentCache;

import input.CommentInputHelper;

import unnamed.BaseActivity;

import reactive.Observable;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.android.gms.ads.AdView;
import com.google.common.base.k_2;
import com.google.common.collect.K_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.protobuf.u_2;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Comment;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.CommentResult;
import com.elrinix.app.podcast.model.json.SendCommentResult;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.widget.TitleBar;
import com.vanniktech.emoji.EmojiEditText;

import commentlist.CommentAdapter;
import commentlist.ButtonClickHandler;
import commentlist.CommentResultHandler;
import commentlist.SendCommentCallback;
import commentlist.SessionCallback;
import commentlist.AdStateListener;

import session.SessionHelper;

import observables.JustObservable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.Logger;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;

import callbacks.CommentsPageCallback;

import commentlist.DelayedRunnable;
import commentlist.EditorActionHandler;
import focus.FocusChangeListener;

import mappers.ErrorMapper;


import database.DbHelper;
import unnamed.GeneralUtils;

/**
 * Serves as both the refresh and the load-more listener of the SwipeToLoadLayout, so onRefresh and
 * onLoadMore here are driven by the user's swipe gestures.
 */
public class CommentsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Passed as the offset by onRefresh, so a refresh always asks the API for the first page.
     */
    public static final int NO_FLAG = 0;

    /**
     * Assigned in onCreate only after every required child view has been found, so code that runs
     * after onCreate can rely on each of its views being non-null.
     */
    public CommentsLayoutBinding binding;
    public String episodeId;

    /**
     * Sent with episodeId to both the comment list request and the send request.
     */
    public String idTag;
    public InputMethodManager inputMethodManager;
    public PopupWindow popupWindow;
    public View popupView;
    public View divider1;
    public View divider2;
    public ListItemMenu menuFirst;
    public ListItemMenu menuSecond;
    /**
     * Taken from the intent. While it is true, every call to updateCommentsView posts a keyboard
     * runnable 100 ms later, because nothing in this class resets it.
     */
    public boolean showKeyboard = false;
    /**
     * Set at the end of every onStop, so only the first stop writes commentResult to the cache;
     * later stops skip the write.
     */
    public boolean saved = false;
    /**
     * Turned on in onResume when the intent carried a comment. sendComment then uses
     * replyComment's id as the parent and turns it off again, so the next send is top-level.
     */
    public boolean replying = false;
    public Comment replyComment;
    public Comment initialComment;
    public CommentAdapter adapter;
    public AdView adView;
    public Podcast podcast;
    public UserProfileInfo userProfile;
    public LinearLayoutManager layoutManager;
    /**
     * Raw list filled in onCreate from commentCache, only when the device is online and the cache
     * returns at least one comment.
     */
    public final ArrayList commentsList = new ArrayList();
    public final CommentCache commentCache = new CommentCache();
    public final SessionHelper sessionHelper = new SessionHelper();
    /**
     * Gate checked by sendComment; this class reads it but never sets it.
     */
    public boolean loggedIn = false;
    /**
     * One handler instance with selector 3, shared by every item of the popup comment menu.
     */
    public final ClickHandler clickHandler = new ClickHandler(this, 3);
    /**
     * Null until a page arrives or the cache is read. onResume reads the cache only while it is
     * still null, and onLoadMore uses its size as the next offset.
     */
    public CommentResult commentResult;
    public CommentInputHelper commentInputHelper;

    /**
     * Removes the first comment whose id equals commentId, through the iterator so the list is not
     * modified during a for-each. It stops after one match, so duplicate ids leave later copies in
     * place. commentResult must already be loaded. The method does not notify the adapter itself.
     */
    public static void removeOneComment(CommentsActivity comments, String commentId) {
        Logger.debug("removeOneComment:" + commentId);
        for (Iterator<Comment> iterator = comments.commentResult.getComments().iterator(); iterator.hasNext(); ) {
            Comment currComment = iterator.next();
            if (currComment.getId().equals(commentId)) {
                iterator.remove();
                Logger.debug("removeOneComment: comment.getId() = " + currComment.getId());
                break;
            }
        }

    }

    /**
     * On ACTION_DOWN outside the focused EditText, it hides the emoji popup and the soft keyboard,
     * clears focus and returns true. The touch is then consumed and does not reach the view under
     * the finger. Other actions go straight to the window and then to onTouchEvent, like
     * Activity's default dispatch minus onUserInteraction.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideInput(v, ev)) {
                if (commentInputHelper.popup.isShowing()) {
                    commentInputHelper.hide();
                }
                // If the input manager is null, the down event falls through to
                // super.dispatchTouchEvent and is delivered normally.
                if (inputMethodManager != null) {
                    // v is non-null here, because isTouchOutsideInput returns true only when v is
                    // an EditText.
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    binding.commentEditText.clearFocus();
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

    /**
     * Reads the episode id, id tag, keyboard flag and an optional comment to reply to from the
     * intent. It then builds the views, starts the session and initial observables, and picks an
     * ad network.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        episodeId = getIntent().getStringExtra("episode_id");
        idTag = getIntent().getStringExtra("id_tag");
        showKeyboard = getIntent().getBooleanExtra("show_keyboard", false);
        initialComment = getIntent().getParcelableExtra("comment");

        try {
            // The podcast is looked up before the id is validated. A DbException is only logged
            // and leaves podcast null, which the ad network choice below then receives.
            final Episode episode = DbHelper.getEpisode(episodeId);
            if (episode != null) {
                podcast = DbHelper.getPodcast(episode.getPodcast_id());
            }
        } catch (DbException e) {
            Logger.error("error: %s", e);
        }

        // An empty or missing episode id shows a toast and ends the activity, and the return skips
        // all view setup.
        if (TextUtils.isEmpty(episodeId)) {
            AppUtils2.showToast(getString(R.string.error_invalid_param), this, 0, 0);
            finish();
            return;
        }

        // Inflates the layout by raw resource id and checks each required child in turn. The first
        // missing one throws a NullPointerException naming its resource, so a layout mismatch
        // fails here rather than later.
        View rootView = getLayoutInflater().inflate(2131558455, null, false);
        Button sendButton = ViewBindings.findChildViewById(rootView, 2131362040);
        if (sendButton == null) {
            throw missingView(rootView, 2131362040);
        }
        LinearLayout barLayout = ViewBindings.findChildViewById(rootView, 2131362203);
        if (barLayout == null) {
            throw missingView(rootView, 2131362203);
        }
        EmojiEditText commentEditText = ViewBindings.findChildViewById(rootView, 2131362363);
        if (commentEditText == null) {
            throw missingView(rootView, 2131362363);
        }
        FrameLayout adContainer = ViewBindings.findChildViewById(rootView, 2131362462);
        if (adContainer == null) {
            throw missingView(rootView, 2131362462);
        }
        TextView labelView = ViewBindings.findChildViewById(rootView, 2131362518);
        if (labelView == null) {
            throw missingView(rootView, 2131362518);
        }
        ImageView iconView = ViewBindings.findChildViewById(rootView, 2131362731);
        if (iconView == null) {
            throw missingView(rootView, 2131362731);
        }
        LinearLayout root = (LinearLayout) rootView;
        LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, 2131363300);
        if (innerLayout == null) {
            throw missingView(rootView, 2131363300);
        }
        View loadMoreFooter = ViewBindings.findChildViewById(rootView, 2131363651);
        if (loadMoreFooter == null) {
            throw missingView(rootView, 2131363651);
        }
        View refreshHeader = ViewBindings.findChildViewById(rootView, 2131363652);
        if (refreshHeader == null) {
            throw missingView(rootView, 2131363652);
        }
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131363653);
        if (recyclerView == null) {
            throw missingView(rootView, 2131363653);
        }
        SwipeToLoadLayout swipeLayout = ViewBindings.findChildViewById(rootView, 2131363650);
        if (swipeLayout == null) {
            throw missingView(rootView, 2131363650);
        }
        TextView bottomText = ViewBindings.findChildViewById(rootView, 2131364136);
        if (bottomText == null) {
            throw missingView(rootView, 2131364136);
        }
        // root is passed twice: once as the binding's root view and once as the container field
        // that onResume makes visible.
        binding = new CommentsLayoutBinding(root, sendButton, barLayout, commentEditText, adContainer, labelView,
                iconView, root, innerLayout, loadMoreFooter, refreshHeader, recyclerView, swipeLayout, bottomText);
        initContentView(root);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        titleBar.setDisplay(5);
        titleBar.init(R.drawable.back, 0, R.string.activity_title_episode_comments);
        titleBar.setListener(TitleBar.simpleListener(this, true));

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new CommentAdapter(this, this);
        binding.recyclerView.setAdapter(adapter);
        binding.swipeLayout.setOnRefreshListener(this);
        binding.swipeLayout.setOnLoadMoreListener(this);

        binding.commentEditText.setOnFocusChangeListener(new FocusChangeListener(this, 2));
        binding.commentEditText.setOnEditorActionListener(new EditorActionHandler(this, 1));

        // The helper wraps the input container and the edit text. Its send and cancel listeners
        // are left null, so sending goes only through the send button and the editor action
        // handler.
        commentInputHelper = new CommentInputHelper(binding.inputContainer, binding.commentEditText, null);
        commentInputHelper.sendListener = null;
        commentInputHelper.cancelListener = null;

        binding.closeButton.setOnClickListener(new ButtonClickHandler(this, 0));

        binding.replyBar.setOnClickListener(new ButtonClickHandler(this, 1));

        // Every popup item, the list area and the two dividers come from one inflated view, and
        // all clickable items share clickHandler.
        popupView = LayoutInflater.from(this).inflate(R.layout.pop_comment_menu, null);
        ListItemMenu shareToListMenu = popupView.findViewById(R.id.share_to_list_menu);
        shareToListMenu.setOnClickListener(clickHandler);

        menuFirst = popupView.findViewById(R.id.menu2);
        menuFirst.setOnClickListener(clickHandler);

        menuSecond = popupView.findViewById(R.id.menu3);
        menuSecond.setOnClickListener(clickHandler);

        menuSecond = popupView.findViewById(R.id.report);
        menuSecond.setOnClickListener(clickHandler);

        popupView.findViewById(R.id.comments_listview).setOnClickListener(clickHandler);

        divider1 = popupView.findViewById(R.id.divider1);
        divider2 = popupView.findViewById(R.id.divider2);

        // The popup spans the full width, wraps its height and is focusable, so it takes key input
        // while it is shown. dismissPopup closes it.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.BottomMenuAnim);

        binding.sendButton.setOnClickListener(new ButtonClickHandler(this, 2));

        // A single-value observable mapped through ErrorMapper(27). Success goes to
        // CommentResultHandler selector 0 and errors go to selector 1. It is registered with
        // addSubscription so that onPause cancels it.
        Observable fileNameObserver = new JustObservable("").map(new ErrorMapper(27));

        addSubscription(((Observable) RxSchedulers.applySchedulers().call(fileNameObserver))
                .subscribe(new CommentResultHandler(this, 0), new CommentResultHandler(this, 1)));

        pageResId = 2131755468;
        pageTitleResId = 2132018297;

        // Cached comments are copied in only while online, and only when the cache is non-empty,
        // so an empty cache never clears commentsList.
        if (AppUtils2.hasNetworkConnection(this)) {
            List<Comment> cachedComments = commentCache.getCachedComments();
            if (cachedComments != null && cachedComments.size() > 0) {
                commentsList.clear();
                commentsList.addAll(cachedComments);
            }
        }

        // Only "google" and "facebook" create an ad, both through showAd. Any other value,
        // including null, leaves adContainer empty.
        final String adNetwork = K_2.V0(this, podcast);
        if ("google".equals(adNetwork)) {
            showAd(getString(R.string.google_ad_comments_unit_ad_id));
        } else if ("facebook".equals(adNetwork)) {
            showAd(getString(R.string.facebook_ad_comments_placement_id));
        }

        // The session load is registered like the other subscriptions, so pausing before it
        // finishes cancels it.
        final SessionCallback sessionCallback = new SessionCallback(this, 0);
        addSubscription(sessionHelper.load(this, sessionCallback));

        // The event is logged only when the shared analytics instance has been set.
        FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("view_episode_comment", null);
        }
    }

    /**
     * Returns the exception instead of throwing it. Callers write "throw missingView(...)", so the
     * compiler treats that branch as ending.
     */
    private static NullPointerException missingView(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Exceptions from dismissing are logged and swallowed, so onStop always goes on to
     * super.onStop.
     */
    public final void dismissPopup() {
        try {
            if (popupWindow.isShowing()
                    ) {
                popupWindow.dismiss();
            }

        } catch (Exception e) {
            Logger.error("error: %s", e);
        }
    }

    /**
     * Every resume hides the reply bar and shows the content layout. Cache loading and the reply
     * setup run only while commentResult is still null.
     */
    @Override
    public final void onResume() {
        super.onResume();
        binding.replyBar.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);

        if (commentResult == null) {
            try {
                Map<String, Object> props = null;
                CommentCacheEntry entry = CommentCache.getEntry(episodeId);
                if (entry != null) {
                    props = entry.props;
                    Type type = new CommentResultTypeToken().getType();
                    commentResult = new Gson().fromJson(entry.json, type);

                    if (commentResult != null && commentResult.getComments() != null && props != null) {
                        Logger.debug("read cache: comments size = %d", commentResult.getComments().size());

                        // cached comments stay fresh for one hour
                        final Long updateTime = (Long) props.get("update_time");
                        // Example: an entry written 90 minutes ago gives 5,400,000 ms of age,
                        // which is more than 3,600,000, so a refresh is posted. The cached page is
                        // still shown first by updateCommentsView below.
                        if (updateTime + (60 * 60 * 1000) < System.currentTimeMillis()) {
                            // Posting to the swipe layout defers the refresh until the view is
                            // attached and laid out.
                            binding.swipeLayout.post(new DelayedRunnable(this, 2));
                        }
                    } else {
                        binding.swipeLayout.post(new DelayedRunnable(this, 2));
                    }
                } else {
                    binding.swipeLayout.post(new DelayedRunnable(this, 2));
                }
            } catch (Exception e) {

                Logger.debug("e = %s", e);

                binding.swipeLayout.post(new DelayedRunnable(this, 2));
            }

            if (commentResult != null) {
                updateCommentsView();
            }

            // An intent comment puts the screen in reply mode. The edit text gets focus now, and
            // the selector 1 runnable is posted so it runs after the current frame.
            if (initialComment != null) {
                replyComment = initialComment;
                replying = true;
                binding.commentEditText.requestFocus();
                binding.commentEditText.post(new DelayedRunnable(this, 1));
            }
        }

        if (adView != null) {
            adView.resume();
        }

    }

    /**
     * Replaces the adapter's data with the loaded comments. It shows the empty view when there are
     * none and the list otherwise. Nothing changes while commentResult or adapter is null.
     */
    public final void updateCommentsView() {
        if (commentResult != null) {
            if (adapter != null) {
                adapter.setData(commentResult.getComments());

                if (commentResult.getComments().size() > 0) {
                    binding.emptyView.setVisibility(View.GONE);
                    binding.swipeLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.swipeLayout.setVisibility(View.GONE);
                }
            }
        }

        if (showKeyboard && binding != null) {
            binding.commentEditText.postDelayed(new DelayedRunnable(this, 0), 100);
        }
    }

    /**
     * Trims the input before checking it. Over 2000 characters shows a toast, and zero characters
     * returns silently, so "   " sends nothing. A null parentId posts a top-level comment. The
     * local cache is invalidated right after subscribing, without waiting for the server's reply.
     */
    public final void postComment(String parentId) {

        String content = binding.commentEditText.getText().toString().trim();

        if (content.length() > 2000) {
            AppUtils2.showToast(getString(R.string.message_content_too_long), this, 0, 17);
            return;
        }

        if (content.length() < 1) {
            return;
        }

        final Observable<SendCommentResult> sendCommentObservable = ApiClient
                .getInstance()
                .sendOneComment(episodeId, idTag, content, parentId,
                        "");
        addSubscription(((Observable) RxSchedulers.applySchedulers().call(sendCommentObservable))
                .subscribe(new SendCommentObserver(new SendCommentCallback(this, 0), this)));

        commentCache.invalidate(episodeId);
    }

    /**
     * The offset is the number of comments already held. With 40 loaded, it requests offset 40 for
     * the next 20. Nothing is requested before the first page exists.
     */
    @Override
    public final void onLoadMore() {
        Logger.debug("===on loadmore");
        if (commentResult != null && commentResult.getComments() != null) {
            loadComments(commentResult.getComments().size());
        }
    }

    @Override
    public final void onRefresh() {
        Logger.debug("===on onRefresh");
        loadComments(NO_FLAG);
    }

    /**
     * On the first stop only, drops at most one comment with an empty id. It then stores
     * commentResult as JSON under an episode-specific key, with an update_time property, the same
     * name onResume checks for freshness.
     */
    @Override
    public final void onStop() {
        if (commentResult != null) {
            if (!saved && commentResult.getComments() != null) {

                List<Comment> comments = commentResult.getComments();
                int i = 0;
                for (Comment comment : comments) {
                    if (TextUtils.isEmpty(comment.getId())) {
                        comments.remove(i);
                        break;
                    }
                    i++;
                }

                String cacheKey = "episodes_" + episodeId + "_comments_result_cache_key";
                Gson gson = new Gson();
                Logger.debug("cacheKey = %s", cacheKey);
                HashMap<String, Object> props = new HashMap<>();
                props.put("update_time", System.currentTimeMillis());
                String json = gson.toJson(commentResult);
                if (json != null) {
                    try {
                        Analytics.getInstance().put(cacheKey, json, props);
                    } catch (Exception e) {
                        Logger.error(e.getLocalizedMessage());
                    }
                } else {
                    Logger.error("com.elrinix.app.podcast.App.putCache null pointer!");
                }

                Logger.debug("on stop:comments size = %d", commentResult.getComments().size());
            }
        }
        // Set even when nothing was written, for example while commentResult is null, so a page
        // loaded later is not cached by a subsequent stop.
        saved = true;

        dismissPopup();

        super.onStop();
    }

    /**
     * Decides whether a down event should dismiss the keyboard. Touches on the back, close or send
     * buttons return false, so those clicks are delivered instead of being swallowed.
     */
    @Override
    public final boolean isTouchOutsideInput(View v, MotionEvent ev) {
        final int x = (int) ev.getX(), y = (int) ev.getY();
        if (AppUtils2.isPointInside(x, titleBar.leftBtn, y)) {
            Logger.debug("===========================-3-3");
            return false;
        } else if (AppUtils2.isPointInside(x, binding.closeButton, y)) {
            Logger.debug("===========================-2-2");
            return false;
        } else if (AppUtils2.isPointInside(x, binding.sendButton, y)) {
            Logger.debug("===========================-1-1");
            return false;
        }

        Logger.debug("===========================00");
        // Only a focused EditText counts. Its window position is compared with the event position
        // using strict bounds, so a touch exactly on an edge counts as outside. For a field at top
        // 1000 with height 120, y = 1130 returns true.
        if ((v instanceof EditText)) {
            Logger.debug("===========================11");
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }

        Logger.debug("===========================33");
        return false;
    }

    /**
     * When the last page said there is nothing more and a load-more is under way, it shows a
     * toast, stops both spinners, disables load-more and sends no request. Otherwise it asks for
     * 20 comments from offset, and the result goes to CommentsPageCallback selector 3.
     */
    public final void loadComments(int offset) {
        if (commentResult != null) {
            if (!commentResult.isHas_more() && binding.swipeLayout.isLoadingMore()) {
                AppUtils2.showToast(getString(R.string.tips_no_more_comments), this, 0, 17);

                binding.swipeLayout.setRefreshing(false);
                binding.swipeLayout.setLoadingMore(false);
                binding.swipeLayout.setLoadMoreEnabled(false);
                return;
            }
        }

        final Observable<CommentResult> commentsObserver = ApiClient
                .getInstance()
                .requestCommentsOfEpisode(offset, 20, episodeId, idTag);
        addSubscription(((Observable) RxSchedulers.applySchedulers().call(commentsObserver))
                .subscribe(new ResponseObserver(new CommentsPageCallback(this, this, 3), this)));
    }

    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Stops both spinners and pauses the ad. It then cancels every registered subscription, so a
     * refresh, load or send still in flight delivers no callback after the pause.
     */
    @Override
    public final void onPause() {
        if (binding.swipeLayout.isRefreshing()) {
            binding.swipeLayout.setRefreshing(false);
        }
        if (binding.swipeLayout.isLoadingMore()) {
            binding.swipeLayout.setLoadingMore(false);
        }

        if (adView != null) {
            adView.pause();
        }
        RxSchedulers.unsubscribe(subscriptions);
        unsubscribeAll();
        super.onPause();
    }

    /**
     * Destroys any previous AdView and clears the container before adding the new one, so at most
     * one ad view is attached.
     */
    public final void showAd(String adUnitId) {
        if (adView != null) {
            adView.destroy();
        }
        adView = new AdView(this);
        adView.setAdListener(new AdStateListener(this, 0));
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(K_2.W(this));
        binding.adContainer.removeAllViews();
        binding.adContainer.addView(adView);
        K_2.B0(this, adView);
    }

    /**
     * Does nothing while offline. When not logged in, it calls u_2 and returns without sending. In
     * reply mode it posts under replyComment and then leaves reply mode.
     */
    public final void sendComment() {
        if (!AppUtils2.hasNetworkConnection(this)) {
            return;
        }
        if (!loggedIn) {
            new u_2(this, 12).n();
            return;
        }
        if (replying) {
            postComment(replyComment.getId());
            replying = false;
        } else {
            postComment(null);
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The edit text's window token and the input manager are passed to k_2.p after every send
        // attempt that reached postComment.
        k_2.p(binding.commentEditText.getWindowToken(), imm);
    }
}
