/*
 * Runs one deferred task chosen by an integer tag, casting the shared payload to whatever type
 * that tag needs. Most cases act on a screen: they start a refresh spinner and reload, focus an
 * input and raise the keyboard, scroll, redraw, or post an EventBus event. Case 5 instead blocks
 * its thread while it drains a download queue. Beyond the two final fields set in the constructor,
 * no state is kept here.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.media3.ui.PlayerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrinix.app.podcast.http.RestApi;
import com.elrinix.app.podcast.live.LivecastService;
import com.elrinix.app.podcast.events.BgMusicChangedEvent;
import com.elrinix.app.podcast.model.BgMusic;
import com.elrinix.app.podcast.model.IntroOutroMusic;
import com.elrinix.app.podcast.ui.comments.ManageCommentsActivity;
import com.elrinix.app.podcast.ui.fanclub.GlobalFanClubPostsActivity;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;
import com.elrinix.app.podcast.widget.LiveLoveBubble;

import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs one of many small tasks picked by tag, with payload as its only input. Each tag expects one
 * payload type, so a mismatched pair throws ClassCastException. Any tag without its own case,
 * including 29 and above, takes the default branch and does nothing.
 */
public final class TaggedRunnable implements Runnable {
    /**
     * Chooses the branch taken in run(); it is fixed once the object is built.
     */
    public final int tag;
    public final Object payload;

    /**
     * Arguments come payload first and tag second, the reverse of the field order.
     */
    public TaggedRunnable(Object payload, int tag) {
        this.tag = tag;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            // A dirty list (a vote arrived) reloads from the first page; the flag is cleared here.
            case 0: {
                FanClubPostsFragment fragment = (FanClubPostsFragment) this.payload;
                fragment.mBinding.refreshLayout.setRefreshing(true);
                // The dirty value is read before the next line clears it; swapping the two lines
                // would always pass false.
                fragment.getPostsViewModel().refresh(fragment.dirty);
                fragment.dirty = false;
                return;
            }
            case 1: {
                ((FragmentManager) this.payload).executePendingTransactions();
                return;
            }
            case 3: {
                GlobalFanClubPostsActivity activity = (GlobalFanClubPostsActivity) this.payload;
                activity.mBinding.swipeRefreshLayout.setRefreshing(true);
                activity.getViewModel().loadPosts(false);
                // The flag is cleared only after the first load has been started.
                activity.isFirstLoad = false;
                return;
            }
            case 5: {
                MusicDownloader downloader = (MusicDownloader) this.payload;
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // Set before the first poll; if another holder clears it, the loop ends once the
                // current item is done.
                downloader.running = true;
                try {
                    // Waits at most 10 ms for the first item; an empty queue yields null and the
                    // null check below returns at once.
                    downloader.music = (IntroOutroMusic) downloader.queue.poll(10L, unit);
                    while (downloader.running) {
                        IntroOutroMusic music = downloader.music;
                        if (music == null) {
                            return;
                        }
                        // The item is marked with state 1 and reported before the network call
                        // starts.
                        music.setDownloadState(1);
                        MusicDownloader.reportProgress(downloader.music);
                        RestApi api = ApiClient.getApi();
                        Call<ResponseBody> call = api.downloadBgMusic(downloader.music.getFile());
                        // Kept on the downloader because handleFileResponse is handed the call
                        // read back from this field.
                        downloader.downloadCall = call;
                        try {
                            Response<ResponseBody> response;
                            ResponseBody body;
                            // execute() is synchronous and blocks this thread; a null call or
                            // response still reaches handleFileResponse, with a null body.
                            if (call != null && (response = call.execute()) != null) {
                                body = response.body();
                            } else {
                                body = null;
                            }
                            Logger.debug("handle file response: %b", downloader.handleFileResponse(downloader.downloadCall, body));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Waits up to 50 ms for more work; with two items queued, both are
                        // downloaded, then a poll that returns null ends the loop.
                        downloader.music = (IntroOutroMusic) downloader.queue.poll(50L, unit);
                    }
                } catch (InterruptedException e) {
                    // An interrupt during either poll ends the whole loop, not just the current
                    // item.
                    e.printStackTrace();
                } finally {
                    // The finally block runs on every exit, the early return included, so the
                    // downloader is always left idle with no current item.
                    downloader.running = false;
                    downloader.music = null;
                }
                return;
            }
            case 7: {
                LiveInviteAddEmailFragment fragment = (LiveInviteAddEmailFragment) this.payload;
                fragment.binding.emailInput.requestFocus();
                fragment.binding.emailInput.setFocusable(true);
                // getActivity() is null once the fragment is detached, and in that case a null
                // manager is passed on to showKeyboard.
                final Context activity = fragment.getActivity();
                Object systemService = (activity != null) ? activity.getSystemService("input_method") : null;
                InputMethodManager manager = (InputMethodManager) systemService;
                KeyboardUtils.showKeyboard(manager, fragment.binding.emailInput);
                return;
            }
            case 8: {
                ((LiveInviteCoHostFragment) this.payload).binding.recyclerView.smoothScrollToPosition(0);
                return;
            }
            case 9: {
                ((LiveLoveBubble) this.payload).addHearts();
                return;
            }
            case 10: {
                ((LiveAudioViewModel) this.payload).initLiveRoom();
                return;
            }
            case 11: {
                // The binding's secondView must be a SuperChatBinding and its rootView a Context,
                // or the casts below throw.
                final ScreenBinding audioEditBinding = (ScreenBinding) this.payload;
                ((SuperChatBinding) audioEditBinding.secondView).inputText.requestFocus();
                ((SuperChatBinding) audioEditBinding.secondView).inputText.setFocusable(true);
                InputMethodManager manager = (InputMethodManager) ((Context) audioEditBinding.rootView).getSystemService("input_method");
                KeyboardUtils.showKeyboard(manager, ((SuperChatBinding) audioEditBinding.secondView).inputText);
                return;
            }
            case 12: {
                RtmCallback callback = (RtmCallback) this.payload;
                // A null callback is allowed and is skipped without any effect.
                if (callback != null) {
                    callback.onSuccess();
                }
                return;
            }
            case 13: {
                ((LivecastService) this.payload).stopForegroundIfNeeded();
                // The event is posted after the call whether or not foreground mode was actually
                // stopped.
                EventBus.getDefault().post(new LivecastServiceEvent());
                return;
            }
            case 14: {
                ManageCommentsActivity activity = (ManageCommentsActivity) this.payload;
                // The spinner is turned on before loading starts.
                activity.mBinding.swipeRefreshLayout.setRefreshing(true);
                activity.loadComments(0);
                return;
            }
            case 20: {
                ((PlayerView) this.payload).invalidate();
                return;
            }
            case 21: {
                PodcastActivity activity = (PodcastActivity) this.payload;
                PodcastActivityClickListener listener = activity.getStubSecondBtnListener();
                MultiLayoutBinding header = activity.getHeaderBinding();
                // TextView.getLineCount() returns 0 until the view has been laid out, so this case
                // must run after layout has happened.
                Logger.debug("tv podcast desc line count = %d", ((TextView) header.extraView).getLineCount());
                int lineCount = ((TextView) header.extraView).getLineCount();
                // collapse long descriptions to two lines and show the expand button
                if (lineCount > 2) {
                    ((TextView) header.extraView).setMaxLines(2);
                    // For example, a five-line description is cut to two lines, and both the
                    // button and the text share one click listener; a two-line description just
                    // hides the button.
                    header.infoText.setVisibility(View.VISIBLE);
                    header.infoText.setOnClickListener(listener);
                    ((TextView) header.extraView).setOnClickListener(listener);
                } else {
                    header.infoText.setVisibility(View.GONE);
                }
                return;
            }
            case 27: {
                BgMusic music = (BgMusic) this.payload;
                Logger.debug("post bg music chagned event!!!!");
                // Subscribers receive only the music id, not the BgMusic object.
                EventBus.getDefault().post(new BgMusicChangedEvent(music.getId()));
                return;
            }
            case 28: {
                SettingsActivity activity = (SettingsActivity) this.payload;
                Intent intent = activity.getIntent();
                // The extra defaults to false, so an intent without it leaves the screen as it is;
                // performClick runs the import row's own click handler as if it had been tapped.
                if (intent != null && intent.getBooleanExtra("for_import_pdc", false)) {
                    activity.binding.lmImportOpml.performClick();
                }
                return;
            }
            default: {
                return;
            }
        }
    }
}
