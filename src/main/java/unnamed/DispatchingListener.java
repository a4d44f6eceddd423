/*
 * Packs several unrelated callbacks into one object that implements Action1,
 * ActivityResultHandler, SwipeRefreshLayout.OnRefreshListener and Consumer. The kind number
 * decides what the target is cast to and which of its methods a callback reaches. Most branches
 * just forward the argument to the target's invoke, while two kinds of call handle an error
 * themselves. The same kind number can name different target types in call and callForResult, so
 * an instance fits only the callback method its target was built for; a mismatch throws
 * ClassCastException.
 */
package unnamed;

import rx.functions.Action1;
import androidx.media3.common.util.Consumer;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrinix.app.podcast.ui.comments.ManageCommentsActivity;
import com.elrinix.app.podcast.ui.publish.NewEpisodeActivity;

import java.util.List;

public final class DispatchingListener
        implements Action1,
        ActivityResultHandler,
        SwipeRefreshLayout.OnRefreshListener,
        Consumer {
    /**
     * Receiver of every callback; its real type must match what the kind expects in the method
     * being called.
     */
    public final Object target;
    /**
     * Selects the branch in accept, call and callForResult; onRefresh ignores it.
     */
    public final int kind;

    public DispatchingListener(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    /**
     * Hands a route selector to the target: kind 12 treats the target as a
     * MediaRouteActionProvider, any other kind as a MediaRouteButton.
     */
    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                ((MediaRouteButton) this.target).setRouteSelector((MediaRouteSelector) object);
                return;
            }
            // Kind 12 falls out of the switch to the action provider call below it.
            case 12: 
        }
        ((MediaRouteActionProvider) this.target).setRouteSelector((MediaRouteSelector) object);
    }

    // Its apply2 (a Guava multimap's entry transform: a list transformed with the entry's key)
    // was library-only: no app code hands it to a transforming map, and Guava does that itself.

    @Override
    public final void onRefresh() {
        ((ManageCommentsActivity) this.target).initData(0);
    }

    /**
     * Forwards the argument to the target for most kinds and discards any result; kinds 1 and 27
     * treat the argument as a Throwable instead.
     */
    @Override
    public final void call(Object object) {
        // Kinds not listed, such as 2, 4, 9 or anything above 27, go to CallbackDispatcher in the
        // default branch.
        switch (this.kind) {
            case 0: {
                ((LiveCategoriesLoader) this.target).invoke(object);
                return;
            }
            // Clears the loading flag before logging and delegating, so the loading state is off
            // before handleError runs.
            case 1: {
                LiveShowsViewModel2 liveShowsViewModel2 = (LiveShowsViewModel2) this.target;
                Throwable throwable = (Throwable) object;
                liveShowsViewModel2.loading.setValue(Boolean.FALSE);
                Logger4.error("error: " + throwable);
                liveShowsViewModel2.handleError(throwable);
                return;
            }
            // Kinds 3, 5, 8 and 10 all forward to the same LiveRoomHandler method; the number
            // itself changes nothing here.
            case 3: {
                ((LiveRoomHandler) this.target).invoke(object);
                return;
            }
            case 5: {
                ((LiveRoomHandler) this.target).invoke(object);
                return;
            }
            case 7: {
                ((LiveCommentsFunction) this.target).invoke(object);
                return;
            }
            case 8: {
                ((LiveRoomHandler) this.target).invoke(object);
                return;
            }
            case 10: {
                ((LiveRoomHandler) this.target).invoke(object);
                return;
            }
            // Kinds 16, 19 and 20 likewise share one DraftActionCallback call.
            case 16: {
                ((DraftActionCallback) this.target).invoke(object);
                return;
            }
            case 18: {
                ((DispatchFunction) this.target).invoke(object);
                return;
            }
            case 19: {
                ((DraftActionCallback) this.target).invoke(object);
                return;
            }
            case 20: {
                ((DraftActionCallback) this.target).invoke(object);
                return;
            }
            // Kind 22 reaches the same CallbackDispatcher call as the default branch.
            case 22: {
                ((CallbackDispatcher) this.target).invoke(object);
                return;
            }
            case 24: {
                ((LiveListFunction) this.target).invoke(object);
                return;
            }
            case 26: {
                ((LiveTaskAction) this.target).invoke(object);
                return;
            }
            // Hides the activity's loading state, then only logs the error through a format
            // placeholder; it is not rethrown.
            case 27: {
                NewEpisodeActivity newEpisodeActivity = (NewEpisodeActivity) this.target;
                Throwable throwable = (Throwable) object;
                newEpisodeActivity.hideLoading();
                Logger4.error("bg music fragment check token error = %s", throwable);
                return;
            }
            default: {
                ((CallbackDispatcher) this.target).invoke(object);
                return;
            }
        }
    }

    /**
     * Returns whatever the target's invoke returns; kinds 2, 4, 6, 9, 15, 17, 21, 23 and 25 name
     * their own target type.
     */
    @Override
    public final Object callForResult(Object object) {
        switch (this.kind) {
            // callForResult sends every kind not listed to NavFunction and returns that function's
            // result.
            default: {
                object = ((NavFunction) this.target).invoke(object);
                return object;
            }
            case 25: {
                object = ((LiveTaskAction) this.target).invoke(object);
                return object;
            }
            case 23: {
                object = ((LiveListFunction) this.target).invoke(object);
                return object;
            }
            case 21: {
                object = ((MultiCaseFunction) this.target).invoke(object);
                return object;
            }
            case 17: {
                object = ((DraftActionCallback) this.target).invoke(object);
                return object;
            }
            case 15: {
                object = ((DispatchFunction) this.target).invoke(object);
                return object;
            }
            case 9: {
                object = ((LiveRoomHandler) this.target).invoke(object);
                return object;
            }
            case 6: {
                object = ((LiveCommentsFunction) this.target).invoke(object);
                return object;
            }
            case 4: {
                // Kinds 4 and 9 both use LiveRoomHandler, the same type that kinds 3, 5, 8 and 10
                // use in call.
                object = ((LiveRoomHandler) this.target).invoke(object);
                return object;
            }
            case 2: {
                object = ((LiveTaskFunction) this.target).invoke(object);
                return object;
            }
        }
    }
}
