package unnamed;

import com.elrinix.app.podcast.model.LiveTask;

import kotlin.jvm.functions.Function1;

/**
 * The request of the view model's submitLiveRequest, run off the main thread: count gifts of type
 * key to the user extra in this room. The answer is kept in the holder and returned.
 */
public final class TaskRequestFunction implements Function1 {
    public final LiveAudioViewModel viewModel;
    public final String key;
    public final long count;
    public final String extra;
    public final ValueHolder holder;
    public final RequestCallback callback;

    public TaskRequestFunction(LiveAudioViewModel viewModel, String key, long count, String extra, ValueHolder holder,
            RequestCallback callback) {
        this.viewModel = viewModel;
        this.key = key;
        this.count = count;
        this.extra = extra;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object seed) {
        LiveRoomManager manager = viewModel.getRoomManager();
        LiveTask task = manager != null ? manager.liveTask.getValue() : null;
        try {
            Object result = ApiClient.getApi().requestReward(key, count, task != null ? task.getChannelId() : null, extra)
                    .execute().body();
            holder.value = result;
            return result;
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
