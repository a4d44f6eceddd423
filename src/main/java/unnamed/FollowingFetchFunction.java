package unnamed;

import com.elrinix.app.podcast.ui.home.follow.FollowingPdcFragment;

import java.io.IOException;

import rx.functions.Func1;

/** Runs on io: the live shows of the hosts the user follows (me/followedLivingShowList). */
public final class FollowingFetchFunction implements Func1<Object, Object> {
    public final int kind;
    /** True when the shown live task changed since the last load (FollowingPdcFragment). */
    public final boolean liveEventPending;
    public final FollowingPdcFragment fragment;

    public FollowingFetchFunction(int kind, boolean liveEventPending, FollowingPdcFragment fragment) {
        this.kind = kind;
        this.liveEventPending = liveEventPending;
        this.fragment = fragment;
    }

    @Override
    public Object call(Object ignored) {
        Logger.d("load followed living list, live event pending = %b", liveEventPending);
        try {
            return ApiClient.getRestApi().reqFollowedLivingList().execute().body();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
