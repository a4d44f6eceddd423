package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.inappmessaging.internal.ForegroundNotifier;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.perf.transport.TransportManager;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.login.LauncherActivity;
import com.elrinix.app.podcast.ui.login.WelcomeActivity;
import com.elrinix.app.podcast.widget.SuperSwipeRefreshLayout;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * One Runnable type that dispatches on the action code. The target must be the type the chosen
 * case casts to, or run throws ClassCastException. Codes 15 and above all take the default branch.
 */
public final class ActionRunnable implements Runnable {
    public final int action;
    public final Object target;

    public ActionRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        Map mapUnmodifiableMap;
        int i = this.action;
        Object mWrkExecutor = this.target;
        switch (i) {
            case 0:
                DismissController controller = (DismissController) mWrkExecutor;
                Dismissible dismissible = controller.dismissible;
                if (dismissible != null && dismissible.isShowing()) {
                    controller.dismissible.dismiss();
                }
                // pendingAction is cleared whether or not anything was showing to dismiss.
                controller.pendingAction = null;
                return;
            case 1:
                DefaultTrackSelector.c((DefaultTrackSelector) mWrkExecutor);
                return;
            case 2:
                FirebaseInstallations.d((FirebaseInstallations) mWrkExecutor);
                return;
            case 3:
                ForYouFragment forYouFragment = (ForYouFragment) mWrkExecutor;
                FragmentForYouBinding fragmentForYouBinding = forYouFragment.binding;
                // The binding is null when no view exists. throwUninitializedProperty is expected
                // to throw, and throw null ends the branch if it returns.
                if (fragmentForYouBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((SuperSwipeRefreshLayout) fragmentForYouBinding.refreshLayout).setRefreshing(true);
                forYouFragment.loadData(false);
                return;
            case 4:
                ForegroundNotifier.a((ForegroundNotifier) mWrkExecutor);
                return;
            case 5:
                Fragment.d((Fragment) mWrkExecutor);
                return;
            case 6:
                LauncherActivity launcherActivity = (LauncherActivity) mWrkExecutor;
                int i2 = LauncherActivity.launchMode;
                // The launcher finishes after starting the welcome screen, so Back does not return
                // to it.
                launcherActivity.startActivity(new Intent(launcherActivity, WelcomeActivity.class));
                launcherActivity.finish();
                return;
            case 7:
                LiveRoomManager liveRoomManager = (LiveRoomManager) mWrkExecutor;
                LiveTask liveTask = (LiveTask) liveRoomManager.liveTask.getValue();
                // The join flag is set only when a live task with a non-null id exists; otherwise
                // nothing changes.
                if (liveTask == null || liveTask.getLiveTaskId() == null) {
                    return;
                }
                liveRoomManager.pendingJoin.setValue(Boolean.TRUE);
                return;
            case 8:
                NewHomeActivity newHomeActivity = (NewHomeActivity) mWrkExecutor;
                ((SearchViewModel2) newHomeActivity.searchViewModelLazy.getValue()).getKeywordLiveData().setValue(newHomeActivity.mQuery);
                return;
            case 9:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) mWrkExecutor);
                return;
            case 10:
                FragmentForYouBinding fragmentForYouBinding2 = (FragmentForYouBinding) mWrkExecutor;
                // The queue is locked so the snapshot cannot interleave with changes to it. Each
                // entry is followed by a comma: ["a", "b"] is stored as "a,b,", and an empty queue
                // as "". commit() writes synchronously.
                synchronized (fragmentForYouBinding2.queue) {
                    SharedPreferences.Editor editorEdit = ((SharedPreferences) fragmentForYouBinding2.store).edit();
                    ArrayDeque arrayDeque = (ArrayDeque) fragmentForYouBinding2.queue;
                    java.util.Iterator it = arrayDeque.iterator();
                    StringBuilder sb = new StringBuilder();
                    while (it.hasNext()) {
                        sb.append((String) it.next());
                        sb.append(",");
                    }
                    editorEdit.putString("topic_operation_queue", sb.toString()).commit();
                }
                return;
            case 11:
                TransportManager.a((TransportManager) mWrkExecutor);
                return;
            case 12:
                UserMetadata.a((UserMetadata) mWrkExecutor);
                return;
            case 13:
                KeysSnapshotWriter keysWriter = (KeysSnapshotWriter) mWrkExecutor;
                keysWriter.queuedWrite.set(null);
                synchronized (keysWriter) {
                    mapUnmodifiableMap = null;
                    // Only a marked reference is persisted. The copy and the mark reset happen
                    // under the same lock, so one marked state is written at most once, and an
                    // unmarked run writes nothing.
                    if (keysWriter.keysReference.isMarked()) {
                        CustomKeysStore keysStore = (CustomKeysStore) keysWriter.keysReference.getReference();
                        synchronized (keysStore) {
                            // The map is copied under the store's own lock, so the later write
                            // sees a stable snapshot.
                            mapUnmodifiableMap = Collections.unmodifiableMap(new HashMap(keysStore.keys));
                        }
                        AtomicMarkableReference atomicMarkableReference2 = keysWriter.keysReference;
                        atomicMarkableReference2.set((CustomKeysStore) atomicMarkableReference2.getReference(), false);
                    }
                }
                if (mapUnmodifiableMap != null) {
                    // The write happens outside both locks, using the copied map.
                    keysWriter.metadata.metaDataStore.h(keysWriter.metadata.sessionIdentifier, mapUnmodifiableMap, keysWriter.isInternal);
                    return;
                }
                return;
            case 14:
                ServiceIntentRequest request = (ServiceIntentRequest) mWrkExecutor;
                java.lang.String string = "FirebaseMessaging";
                // On timeout the result completes with null, so waiters are released. trySetResult
                // leaves an already-completed result unchanged.
                Log.w(string, "Service took too long to process intent: " + request.intent.getAction() + " finishing.");
                request.resultSource.trySetResult(null);
                return;
            default:
                PodcastForYouBinding podcastForYouBinding = (PodcastForYouBinding) mWrkExecutor;
                ((ClosableTarget) ((TargetBase) podcastForYouBinding.target)).enqueue(new MapFunction(podcastForYouBinding, 20));
                return;
        }
    }
}
