/*
 * Carries one of two actions from the playing screen, chosen by kind and run when invoked. Both
 * read state from the activity at invoke time, not when the task is built, so they see the
 * episode, podcast and view model current at that moment.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelKt;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.player.PlayingActivity;

/**
 * 播放界面中的不定类型任务，执行完毕返回一个执行结果对象
 *
 * <p>kind 取值对应不同的任务类型：
 * <ul>
 *     <li>0 表示发布单集已删除事件，返回 null</li>
 *     <li>其他值表示在 view model 的协程作用域中启动加载任务，返回 Unit 值</li>
 * </ul>
 */
public final class PlayingActionTask implements Function0 {

    public final int kind;

    @NonNull
    public final PlayingActivity activity;

    public PlayingActionTask(@NonNull PlayingActivity activity, int kind) {
        super();

        this.kind = kind;
        this.activity = activity;
    }

    @Nullable
    @Override
    public Object invoke() {

        switch (kind) {
            // The activity's episode must be set, or reading its ids throws NullPointerException.
            case 0:
                PlayingActivity theActivity = this.activity;
                Episode episode = theActivity.episode;

                String pid = episode.getPodcastId();
                String eid = episode.getId();

                EpisodeDeletedEvent event = new EpisodeDeletedEvent(pid, eid);
                // The event goes to the default EventBus and carries both the podcast id and the
                // episode id.
                org.greenrobot.eventbus.EventBus.getDefault().post(event);

                return null;

            // Every kind other than 0 takes this branch.
            default:
                theActivity = this.activity;
                Podcast podcast = theActivity.podcast;

                BookmarkViewModel viewModel = theActivity.getViewModel();

                // The coroutine runs in the view model's scope, so it is cancelled when that view
                // model is cleared.
                TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(viewModel), null, null,
                        new PlayingLoaderCoroutine(viewModel, theActivity, podcast, null, 1), 3);

                return Unit.INSTANCE;
        }
    }
}
