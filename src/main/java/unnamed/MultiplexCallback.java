/*
 * One callback class plays three roles, chosen by variant, and the meaning of owner, firstArg,
 * secondArg and longArg depends on the role. create schedules a Runnable (variant 1) or a Callable
 * (other variants) on a DelayScheduler's executor after longArg units of delay. onSuccess forwards
 * the stored pair of tasks and id to PersistentConnectionImpl.b. call turns a chosen file into a
 * BgMusic entry and records it in the fragment's host activity.
 */
package unnamed;

import rx.functions.Action1;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.connection.PersistentConnectionImpl;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.model.BgMusic;
import com.elrinix.app.podcast.model.BgMusicLocal;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class MultiplexCallback implements Action1, CallbackHandler, OnSuccessListener {
    // Selects which of the callbacks this instance implements
    public final int variant;
    /**
     * Holds a DelayScheduler, a PersistentConnectionImpl or a BgMusicFragment, depending on the
     * role.
     */
    public final Object owner;
    public final Object firstArg;
    public final Object secondArg;
    public final long longArg;

    /**
     * Fixes variant 3, which is the role onSuccess uses.
     */
    public MultiplexCallback(PersistentConnectionImpl persistentConnectionImpl, long j, Task task, Task task2) {
        this.variant = 3;
        this.owner = persistentConnectionImpl;
        this.longArg = j;
        this.firstArg = task;
        this.secondArg = task2;
    }

    /**
     * The caller must pair the variant with matching owner and argument types, or the casts in the
     * methods throw ClassCastException.
     */
    public MultiplexCallback(Object obj, Object obj2, long j, Object obj3, int i) {
        this.variant = i;
        this.owner = obj;
        this.firstArg = obj2;
        this.longArg = j;
        this.secondArg = obj3;
    }

    @Override
    public ScheduledFuture create(MultiRoleHandler multiRoleHandler) {
        int i = this.variant;
        Object obj = this.secondArg;
        long j = this.longArg;
        Object obj2 = this.firstArg;
        // The cast comes before the switch, so every variant that reaches create needs a
        // DelayScheduler owner.
        DelayScheduler scheduler = (DelayScheduler) this.owner;
        switch (i) {
            case 1:
                Runnable runnable = (Runnable) obj2;
                TimeUnit timeUnit = (TimeUnit) obj;
                // With firstArg a Runnable, secondArg TimeUnit.SECONDS and longArg 5, the wrapped
                // runnable runs after 5 seconds.
                return scheduler.executor.schedule(new ForwardingRunnable(scheduler, runnable, multiRoleHandler, 1), j, timeUnit);
            default:
                TimeUnit timeUnit2 = (TimeUnit) obj;
                return scheduler.executor.schedule(new CallableTask(scheduler, (Callable) obj2, 0, multiRoleHandler), j, timeUnit2);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        PersistentConnectionImpl.b((PersistentConnectionImpl) this.owner, this.longArg, (Task) this.firstArg, (Task) this.secondArg, (Void) obj);
    }

    @Override
    public void call(Object obj) {
        BgMusicFragment bgMusicFragment = (BgMusicFragment) this.owner;
        String str = (String) this.firstArg;
        String str2 = (String) this.secondArg;
        long j = this.longArg;
        // The argument is the chosen file path. firstArg is the display name, secondArg is stored
        // in BgMusicLocal, and longArg becomes the duration text.
        String str3 = (String) obj;
        Object[] objArr = new Object[2];
        objArr[0] = str3;
        objArr[1] = str;
        Logger4.debug("bg music fragment handle choose bg result path = %s, name = %s", objArr);
        BgMusic bgMusic = new BgMusic();
        bgMusic.setId("" + System.currentTimeMillis());
        bgMusic.setAddedTimestamp(System.currentTimeMillis());
        bgMusic.setName(str);
        bgMusic.setPath(str3);
        bgMusic.setDuration("" + j);
        bgMusicFragment.hostActivity.addMusic(bgMusic);
        bgMusicFragment.hostActivity.notifyMusicChanged();
        // In local-only mode the music is shown in the activity, but no database record or map
        // entry is made.
        if (bgMusicFragment.viewModel.localOnly) {
            return;
        }
        BgMusicLocal bgMusicLocal = new BgMusicLocal(bgMusic.getId(), str2);
        try {
            bgMusicFragment.viewModel.dbHolder.getDb().saveOrUpdate(bgMusicLocal);
        } catch (DbException e) {
            Logger4.error("error: %s", e);
        }
        // The map entry is added even when the save fails, because the exception is only logged.
        bgMusicFragment.hostActivity.localMusicMap.put(bgMusic.getId(), bgMusicLocal);
    }
}
