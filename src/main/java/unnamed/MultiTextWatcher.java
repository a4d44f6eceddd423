/*
 * One TextWatcher serves several screens: the index chosen at construction selects the branch in
 * each callback, and each branch casts the shared owner object to the type it expects.
 * afterTextChanged does live background-music filtering, length warnings, remaining-character
 * counters and draft updates. beforeTextChanged acts only in its default branch, where it logs a
 * search-input analytics event. onTextChanged toggles clear, voice and badge views and, in its
 * default branch, drives a delayed search on a SearchFragment. Pairing an index with the wrong
 * owner type fails with ClassCastException at the first callback that casts it.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;
import com.elrinix.app.podcast.ui.home.search.SearchFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.categories.AddUrlActivity;
import com.elrinix.app.podcast.ui.liveroom.ReportOtherViolationActivity;
import com.elrinix.app.podcast.ui.liveroom.fansclub.CreatePostActivity;
import com.elrinix.app.podcast.ui.publish.ChooseMp3AsBgMusicActivity;
import com.elrinix.app.podcast.ui.publish.NewEpisodeActivity;

import java.util.ArrayList;

public final class MultiTextWatcher implements TextWatcher {

    /**
     * Indices 0 to 7 have explicit cases; any other value takes the default branches, which in
     * beforeTextChanged and onTextChanged treat object as a SearchFragment.
     */
    public final int index;
    /**
     * Owner of the watched field; its runtime type must match the cast in the branches for index.
     */
    public final Object object;

    public MultiTextWatcher(Object object, int i) {
        this.index = i;
        this.object = object;
    }

    private final void placeholderEditable1(Editable editable) {
    }

    private final void placeholderEditable2(Editable editable) {
    }

    private final void placeholderEditable3(Editable editable) {
    }

    private final void placeholderSequence1(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void placeholderSequence2(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void placeholderSequence3(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void placeholderSequence4(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void placeholderSequence5(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void placeholderSequence6(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void placeholderSequence7(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void placeholderSequence8(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void placeholderSequence9(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void placeholderSequence10(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void placeholderSequence11(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void placeholderSequence12(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Indices 0, 1, 6 and any unlisted value do nothing after a change.
        switch (this.index) {
            case 1:
                return;
            case 2:
                ChooseMp3AsBgMusicActivity chooseMp3AsBgMusicActivity = (ChooseMp3AsBgMusicActivity) this.object;
                ArrayList arrayList = chooseMp3AsBgMusicActivity.backgroundList;
                // The previous filter subscription is cancelled first, so results from an older
                // keyword can never overwrite those for the newest one.
                TaskUtils.unsubscribeQuietly(chooseMp3AsBgMusicActivity.backgroundSearcher);
                // Null or empty text skips filtering and refills the adapter with the full
                // background list.
                if (editable == null || editable.length() <= 0) {
                    CommentsAdapter commentsAdapter = chooseMp3AsBgMusicActivity.adapter;
                    ArrayList arrayList2 = commentsAdapter.items;
                    arrayList2.clear();
                    arrayList2.addAll(arrayList);
                    commentsAdapter.notifyDataSetChanged();
                    return;
                }
                String strEditable = editable.toString();
                // For non-empty text, filteredList is emptied, then the full list is filtered by
                // the keyword on the work scheduler, with results delivered on the main thread.
                chooseMp3AsBgMusicActivity.filteredList.clear();
                Observable observable1 = Observable.from(arrayList);
                Observable observable2 = observable1.filter(new KeywordFilter(strEditable));
                Observable observable4 = observable2.subscribeOn(SchedulerProvider.getInstance().workScheduler);
                Observable observable5 = observable4.observeOn(AndroidSchedulers.mainThread());
                BgMusicHandler bgMusicHandler = new BgMusicHandler(chooseMp3AsBgMusicActivity, 2);
                MultiCallbackHandler multiCallbackHandler = new MultiCallbackHandler(22);
                CompletionAction completionAction = new CompletionAction(chooseMp3AsBgMusicActivity, 1);
                // The subscription is stored both in backgroundSearcher, so the next edit can
                // cancel it, and in the activity's disposables.
                chooseMp3AsBgMusicActivity.addDisposable(chooseMp3AsBgMusicActivity.backgroundSearcher = observable5.subscribe(bgMusicHandler, multiCallbackHandler, completionAction));
                return;
            case 3:
                // Null text counts as length 0. At 80 characters or more a short toast is shown,
                // but the text itself is left unchanged.
                int length = editable != null ? editable.length() : 0;
                if (length >= 80) {
                    CreatePostActivity createPostActivity = (CreatePostActivity) this.object;
                    AppUtils2.showToast(createPostActivity, Toast.LENGTH_SHORT, createPostActivity.getString(R.string.live_post_title_too_long));
                    return;
                }
                return;
            case 4:
                // Here object is a ScreenBinding: thirdView lazily holds a StringBuilder that is
                // reused for the counter, and secondView is the super-chat binding.
                ScreenBinding screenBinding = (ScreenBinding) this.object;
                LazyValue builderHolder = (LazyValue) screenBinding.thirdView;
                int length2 = editable != null ? editable.length() : 0;
                Timber.Forest logger = Timber.Forest;
                logger.tag("LiveSendSuperChatDialog");
                logger.d("et super chat on text changed length = %d", Integer.valueOf(length2));
                ((StringBuilder) builderHolder.getValue()).delete(0, ((StringBuilder) builderHolder.getValue()).length());
                SuperChatBinding activityMyDraftsBindingMyDraftsBinding = (SuperChatBinding) screenBinding.secondView;
                // The counter shows characters left out of 200. For example, 35 typed characters
                // give "165/200", and empty or null text gives "200/200".
                if (length2 <= 0) {
                    activityMyDraftsBindingMyDraftsBinding.curLengthText.setText(((StringBuilder) builderHolder.getValue()).append("200").append("/").append("200").toString());
                    return;
                }
                TextView textView = activityMyDraftsBindingMyDraftsBinding.curLengthText;
                StringBuilder stringBuilderAppend = ((StringBuilder) builderHolder.getValue()).append(String.valueOf(200 - length2)).append("/");
                textView.setText(stringBuilderAppend.append("200").toString());
                return;
            case 5:
                Timber.d("afterTextChanged:" + editable.toString());
                NewEpisodeActivity newEpisodeActivity = (NewEpisodeActivity) this.object;
                // Each change copies the entire current text into the activity's draft content.
                newEpisodeActivity.draft.setContent(editable.toString());
                return;
            case 6:
                return;
            case 7:
                ReportOtherViolationActivity reportOtherViolationActivity = (ReportOtherViolationActivity) this.object;
                ViewBindingHolder viewBindingHolder = reportOtherViolationActivity.binding;
                // The counter shows characters left out of 120; for example, 45 typed characters
                // show "75". A null editable falls back to the report_violation_max_left_text
                // string.
                if (editable != null) {
                    ((TextView) viewBindingHolder.config).setText(String.valueOf(120 - editable.length()));
                    return;
                }
                ((TextView) viewBindingHolder.config).setText(reportOtherViolationActivity.getString(R.string.report_violation_max_left_text));
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Only the default branch acts. It fires a search_input event when typing starts in an
        // empty field (empty sequence, start 0, count above 0), and nothing is logged while
        // GeneralUtils.analytics is null.
        switch (this.index) {
            case 0:
                return;
            case 1:
                return;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return;
            default:
                if (charSequence != null && charSequence.length() == 0 && i == 0 && i3 > 0) {
                    FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("search_input", null);
                    }
                }
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.index) {
            case 0:
                Integer textLength = charSequence != null ? Integer.valueOf(charSequence.length()) : null;
                Timber.d("text changed: " + charSequence + ", text.len = " + textLength);
                ((AddBookmarkFragment) this.object).binding.getTvLeftChar().setText((charSequence != null ? charSequence.length() : 0) + "/50");
                return;
            case 1:
                int length = charSequence.length();
                AddUrlBinding connectionHandler2 = ((AddUrlActivity) this.object).binding;
                // So the clear button shows only when there
                // is text.
                connectionHandler2.clearButton.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
                return;
            case 2:
            case 3:
            case 4:
            case 5:
                return;
            case 6:
                // Logs start, before and count under the PODCAST-SEARCH tag before updating views.
                SearchEpisodeFragment speechFragment = (SearchEpisodeFragment) this.object;
                String str = "PODCAST-SEARCH";
                Timber.Forest logger = Timber.Forest;
                logger.tag(str);
                StringBuilder sb = new StringBuilder("on text changed s = ");
                sb.append((Object) charSequence);
                sb.append(", start=");
                StringFormatter2.appendValues(sb, i, ", before=", i2, ", count=");
                logger.d(sb.append(i3).toString());
                // Empty text hides contentView and re-runs setupVoiceSearch. Null or non-empty
                // text shows contentView and hides headerView.
                if (charSequence != null) {
                    String text = charSequence.toString();
                    if (text != null && text.length() == 0) {
                        ((ImageView) speechFragment.binding.contentView).setVisibility(View.GONE);
                        speechFragment.setupVoiceSearch();
                        return;
                    }
                }
                ActivityMyDraftsBinding activityMyDraftsBindingMyDraftsBinding = speechFragment.binding;
                ((ImageView) activityMyDraftsBindingMyDraftsBinding.contentView).setVisibility(View.VISIBLE);
                ActivityMyDraftsBinding activityMyDraftsBindingMyDraftsBinding2 = speechFragment.binding;
                ((ImageView) activityMyDraftsBindingMyDraftsBinding2.headerView).setVisibility(View.GONE);
                return;
            case 7:
                return;
            default:
                // The default index treats object as a SearchFragment.
                SearchFragment searchFragment = (SearchFragment) this.object;
                String str3 = searchFragment.tag;
                Timber.Forest logger2 = Timber.Forest;
                logger2.tag(str3);
                StringBuilder sb2 = new StringBuilder("on text changed s = ");
                sb2.append((Object) charSequence);
                sb2.append(", start=");
                StringFormatter2.appendValues(sb2, i, ", before=", i2, ", count=");
                logger2.d(sb2.append(i3).toString());
                String text2;
                if (charSequence != null) {
                    text2 = charSequence.toString();
                } else {
                    text2 = null;
                }
                // Empty text hides the badge view and shows the close view only when speech
                // recognition is available. Null or non-empty text shows the badge and hides the
                // close view.
                if (text2 != null && text2.length() == 0) {
                    searchFragment.binding.badgeView.setVisibility(View.GONE);
                    if (SpeechRecognizer.isRecognitionAvailable(searchFragment.getActivity())) {
                        searchFragment.binding.closeView.setVisibility(View.VISIBLE);
                    }
                } else {
                    searchFragment.binding.badgeView.setVisibility(View.VISIBLE);
                    searchFragment.binding.closeView.setVisibility(View.GONE);
                }
                // While initialized is true, the change only clears the flag and returns, so no
                // search, cancellation or clearing happens for that one change.
                if (searchFragment.initialized) {
                    Timber.e("search fragment on text changed is do search");
                    searchFragment.initialized = false;
                    return;
                }
                // Pending callbacks are cancelled and loading is posted as false before the new
                // text is handled.
                searchFragment.cancelPendingCallbacks();
                searchFragment.getViewModel().getLoadingState().postValue(Boolean.FALSE);
                // Empty text clears podcast and episode results and the search type, then returns
                // to the main view without searching.
                if (text2 != null && text2.length() == 0) {
                    SearchViewModel2 viewModel = searchFragment.getViewModel();
                    viewModel.clearPodcastData();
                    viewModel.clearEpisodeData();
                    viewModel.searchTypeLive.setValue(null);
                    Timber.d("search fragment vm clear auto data");
                    searchFragment.showMainView();
                    return;
                }
                // Null text or fewer than 3 characters schedules nothing; for example, "ab" is
                // ignored. From 3 characters on, the keyword is published and searchRunnable runs
                // 500 ms later on the fragment's handler.
                if ((text2 != null ? text2.length() : 0) < 3) {
                    return;
                }
                searchFragment.getViewModel().hotKeywordLive.setValue(text2);
                searchFragment.handler.postDelayed(searchFragment.searchRunnable, 500L);
                return;
        }
    }
}
