/*
 * Requests one page of live tasks with the stored offset, size and type, logs how many tasks came
 * back and any error text, then returns the parsed result. The function argument is ignored, and
 * the request runs to completion on the calling thread.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrinix.app.podcast.http.RestApi;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.json.LiveTaskListResult;

import java.util.List;

/**
 * 请求直播列表，记录返回的数量与错误信息后返回请求结果
 */
public final class LiveTaskListFunction implements Function1 {

    @NonNull
    public final LiveShowsViewModel2 repository;

    /**
     * 直播列表请求的起始点偏移量
     */
    public final int offset;

    /**
     * 直播列表请求的项数
     */
    public final int size;

    /**
     * 直播列表请求的字符串参数
     */
    public final String type;

    public LiveTaskListFunction(@NonNull LiveShowsViewModel2 repository, int offset, int size, String type) {
        super();

        this.repository = repository;
        this.offset = offset;
        this.size = size;
        this.type = type;
    }

    @Nullable
    @Override
    public Object invoke(Object o) {

        // Any failure, checked or not, leaves this method unchanged through sneakyThrow instead of
        // being wrapped.
        try {
            RestApi api = ApiClient.getInstance();

            // The result may be null; it is logged and returned as it is.
            LiveTaskListResult liveTaskListResult =
                    api.reqLiveTaskListV2(this.offset, this.size, this.type).execute().body();

            List<LiveTask> liveTasks;
            Integer listSize;

            // The logged size is null when either the result or its task list is null, so logging
            // never throws on a missing list.
            if (liveTaskListResult != null && (liveTasks = liveTaskListResult.getLiveTasks()) != null) {
                listSize = liveTasks.size();
            } else {
                listSize = null;
            }

            String error = liveTaskListResult != null ? liveTaskListResult.getError() : null;

            // For example, offset 0, 15 tasks and no error log as "offset = 0, size = 15, response
            // error = null".
            Logger.debug("request live show list, offset = " + this.offset + ", size = "
                    + listSize + ", response error = "
                    + error);

            return liveTaskListResult;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this return type only lets the line be written as a
            // throw statement.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure turns the cast into a no-op at run time, so checked exceptions pass
        // through without being declared.
        throw (T) thrown;
    }
}
