package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;
import androidx.databinding.ObservableField;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Runnable that picks its action by kind; target must be the type the matching case casts it to,
 * or run throws ClassCastException. Kinds without a case fall to the wake-lock branch.
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Object object = target;
                StreamWriter streamWriter = (StreamWriter) object;
                ErrorHandler errorHandler = streamWriter.errorHandler;
                // Each step has its own try so a failed flush still closes the sink, and a failed
                // sink close still closes the socket. Flush comes first because writing after
                // close would fail.
                try{
                    if(streamWriter.sink != null && streamWriter.buffer.size > 0L) {
                        streamWriter.sink.write(streamWriter.buffer, streamWriter.buffer.size);
                    }
                }catch (IOException e) {
                    errorHandler.report(e);
                }
                try{
                    if(streamWriter.sink != null) {
                        streamWriter.sink.close();
                    }
                }catch (IOException e) {
                    errorHandler.report(e);
                }
                try{
                    if(streamWriter.socket != null) {
                        streamWriter.socket.close();
                    }
                }catch (IOException e) {
                    errorHandler.report(e);
                }
                break;
            case 1:
                AudioMakerActivity audioMakerActivity = (AudioMakerActivity) target;

                ObservableField<String> observableField = audioMakerActivity.elapsedTimeText;
                // Reposts progressTicker every 100 ms only while the player is playing, so the
                // ticker stops on its own once playback stops.
                if(audioMakerActivity.curStatus == 3) {
                    if(audioMakerActivity.mediaPlayer != null && audioMakerActivity.mediaPlayer.isPlaying()) {
                        // Adding 500 before dividing rounds milliseconds to the nearest second:
                        // 1499 gives 1, 1500 gives 2.
                        observableField.set(AppUtils2.formatDurationMinSec((audioMakerActivity.mediaPlayer.getCurrentPosition() + 500)/1000));
                        LogUtil.d("mediaPlayer.getCurrentPosition() = "+audioMakerActivity.mediaPlayer.getCurrentPosition());
                        LogUtil.d("mediaPlayer.getDuration()() = "+audioMakerActivity.mediaPlayer.getDuration());
                        audioMakerActivity.mainHandler.postDelayed(audioMakerActivity.progressTicker, 100L);
                        audioMakerActivity.binding.waveView.updatePosition(audioMakerActivity.mediaPlayer.getCurrentPosition());
                    }
                } else {
                    observableField.set("00:00");
                }
                break;
            case 2:
                BottomSheetHolder bottomSheetHolder = (BottomSheetHolder) target;
                // Cleared first so a new settle runnable can be posted while this one runs.
                bottomSheetHolder.pending = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) bottomSheetHolder.sheet;
                ViewDragHelper viewDragHelper = bottomSheetBehavior.Q;
                if(viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    bottomSheetHolder.continueSettling(bottomSheetHolder.view);
                } else if(bottomSheetBehavior.P == 2) {
                    bottomSheetBehavior.r(bottomSheetHolder.view);
                }
                break;
            case 3:
                // Every task in the list gets the same dispatch with 3 and null; an empty list
                // does nothing.
                ArrayList arrayList = (ArrayList) target;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    DownloadTask downloadTask = (DownloadTask) arrayList.get(i);
                    downloadTask.dispatcher.dispatch(downloadTask, 3, null);
                }
                break;
            case 4:
                DownloadTask downloadTask2 = (DownloadTask) target;
                downloadTask2.dispatcher.remove(downloadTask2);
                break;
            case 5:
                ((ConfigRealtimeHttpClient) target).beginRealtimeHttpStream();
                break;
            case 6:
                ((UniqueWorkNameKeyScheme) target).worker.process();
                break;
            case 7:
                ((ListenerHolder) target).release();
                break;
            case 8:
                ClickTask clickTask = (ClickTask) target;
                Handler handler = clickTask.handler;
                final View view = clickTask.view;
                // Removing callbacks keyed by the view leaves at most one pending repeat, and the
                // repeat is posted before the listener runs, so it fires every delay ms until the
                // view is null.
                if(view != null) {
                    handler.removeCallbacksAndMessages(view);
                    handler.postAtTime(this, clickTask.view, SystemClock.uptimeMillis() + clickTask.delay);
                    clickTask.listener.onClick(clickTask.view);
                    return;
                }
                break;
            case 9:
                ((FirebaseDatabase) target).repo.purgeOutstandingWrites();
                break;
            case 10:
                TransportImpl transportImpl = (TransportImpl) ((ErrorToastRunnable) target).second;
                TransportHandle pendingTransport = transportImpl.pendingTransport;
                // Both fields are cleared before shutdown, so the owner no longer refers to the
                // transport being closed.
                transportImpl.scheduledShutdown = null;
                transportImpl.pendingTransport = null;
                pendingTransport.shutdown(CallStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"));
                break;
            case 11:
                TransportRemoval removal = (TransportRemoval) target;
                ((TransportImpl) removal.owner).transports.remove((SubchannelTransport) removal.transport);
                // The follow-up task is queued only when the owner is SHUTDOWN and this removal
                // emptied its transport list.
                if(((TransportImpl) ((TransportRemoval) target).owner).stateInfo.state == ConnectionState.SHUTDOWN && ((TransportImpl) ((TransportRemoval) target).owner).transports.isEmpty()) {
                    TransportImpl transportImpl2 = (TransportImpl) ((TransportRemoval) target).owner;
                    transportImpl2.executor.execute(new TransportImplTask(transportImpl2, 1));
                }
                break;
            case 12:
                LiveAudioActivity activity = (LiveAudioActivity) target;
                activity.setMessageInputVisible(true);
                break;
            case 13:
                ((ChannelController) ((ClientHolder) target).provider).refresh();
                break;
            case 14:
                ChannelController channelController = ((ChannelTask) target).channel;
                channelController.idleTimer.reschedule();
                // The idle timer is rescheduled either way; a connection is requested only while
                // inUse.
                if(channelController.inUse) {
                    channelController.balancer.requestConnection();
                    return;
                }
                return;
            case 15:
                IndexHoldingImmutableSet indexHoldingImmutableSet = (IndexHoldingImmutableSet) target;
                TransportImpl transportImpl3 = indexHoldingImmutableSet.subchannel;
                transportImpl3.executor.execute(new ErrorToastRunnable(15, transportImpl3, ChannelController.SHUTDOWN_STATUS));
                break;
            case 16:
                RateLimiterRing rateLimiterRing = (RateLimiterRing) target;
                // Cleared first because this run is the pending future, so restart can schedule a
                // new one.
                rateLimiterRing.pendingFuture = null;
                if(rateLimiterRing.state.isActive()) {
                    rateLimiterRing.restart();
                    return;
                }
                return;
            case 17:
                ((ViewModelHolder) ((HolderWrapper) target).holder).invalidate();
                return;
            case 18:
                DelayedTask delayedTask = (DelayedTask) target;
                if(delayedTask.enabled) {
                    long now = delayedTask.clock.read();
                    // Nanoseconds left until the deadline; with deadline 5000 and now 3000 it
                    // reschedules itself after 2000.
                    long remaining = delayedTask.deadline - now;
                    if(remaining > 0L) {
                        delayedTask.future = delayedTask.scheduler.schedule(new DelayedRunnable(delayedTask, 14), remaining, TimeUnit.NANOSECONDS);
                        return;
                    }
                    // Disabled and cleared before the task runs, so the task can enable and
                    // schedule again.
                    delayedTask.enabled = false;
                    delayedTask.future = null;
                    delayedTask.task.run();
                    return;
                }
                // When disabled, only the stale future reference is dropped and the task does not
                // run.
                delayedTask.future = null;
                return;
            case 19:
                PendingStream pendingStream = (PendingStream) target;
                if(!pendingStream.passThrough) {
                    pendingStream.listener.onReady();
                }
                break;
            case 20:
                ReportHolder reportHolder = (ReportHolder) target;
                PendingStream pendingStream2 = (PendingStream) reportHolder.parent.owner;
                pendingStream2.deliver(reportHolder.report);
                break;
            case 21:
                LoggerHolder loggerHolder = (LoggerHolder) target;
                Object owner = loggerHolder.owner;
                PendingStream pendingStream3 = (PendingStream) owner;
                // Set before onClose so that later onReady posts (kind 19) skip the listener.
                pendingStream3.passThrough = true;
                ValueHolder listener = pendingStream3.listener;
                ValueTriple pendingClose = pendingStream3.pendingClose;
                listener.onClose((CallStatus) pendingClose.first, (StreamProgress) pendingClose.second, (HeaderMap) pendingClose.third);
                break;
            case 22:
                ((StateObserver) target).notifyChanged();
                break;
            case 23:
                View view2 = ((TextInputLayout) target).c.k;
                view2.performClick();
                view2.jumpDrawablesToCurrentState();
                break;
            case 24:
                PermissionRequest request = (PermissionRequest) target;
                MediaPlayer mediaPlayer = (MediaPlayer) request.player;
                if(mediaPlayer != null && mediaPlayer.isPlaying()) {
                    ValueRef playbackRef = (ValueRef) request.listener;
                    if(playbackRef != null) {
                        long position = ((MediaPlayer) request.player).getCurrentPosition();
                        ((SplitAudioView) playbackRef.value).binding.seekBar.updatePosition(position);
                    }
                    SwitchRunnable switchRunnable2 = (SwitchRunnable) request.ticker;
                    // One ticker is created per request and reused, so every 100 ms repost is the
                    // same instance.
                    if(switchRunnable2 == null) {
                        switchRunnable2 = new SwitchRunnable(request, 24);
                        request.ticker = switchRunnable2;
                    }
                    ((Handler) request.handler).postDelayed(switchRunnable2, 100L);
                }
                break;
            case 25:
                LoggerHolder loggerHolder2 = (LoggerHolder) target;
                ClosableHolder closableHolder = (ClosableHolder) loggerHolder2.owner;
                if(closableHolder.logger.logsDebug()) {
                    closableHolder.logger.debug("closed");
                }
                closableHolder.close();
                break;
            case 26:
                ((ApiClientImpl) target).execute();
                break;
            case 27:
                ServiceClient serviceClient = ((ApiClientImpl) ((ApiHolder) target).apiClient).client;
                serviceClient.disconnect(serviceClient.getClass().getName() + " disconnecting because it was signed out.");
                break;
            case 28:
                ((GoogleApiHolder) target).callbacks.onConnectionFailed(new ConnectionResult(4, null, null));
                break;
            default:
                WakeLockHolder wakeLockHolder = (WakeLockHolder) target;
                // The holder is checked and released under its lock; if it is still held after
                // releaseAll, the count is forced to 1 and released once more.
                synchronized (wakeLockHolder.lock) {
                    if(wakeLockHolder.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLockHolder.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLockHolder.releaseAll();
                        if(wakeLockHolder.isHeld()) {
                            wakeLockHolder.count = 1;
                            wakeLockHolder.release();
                        }
                    }
                }
                break;


        }
    }
}
