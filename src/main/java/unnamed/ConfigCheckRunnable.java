/*
 * Checks the global config manager for a task's context, settings and extras. If the manager is
 * not ready, it is initialized with them; otherwise a config task is queued on the executor. The
 * two modes differ only in the config task mode: 4 for mode 0, 3 for any other.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzgcs;

import java.util.concurrent.Executor;

public final class ConfigCheckRunnable implements Runnable {
	public final int mode;
	public final ActivityRef task;
	public final zzgcs executor;

	public ConfigCheckRunnable(ActivityRef task, zzgcs executor, int mode) {
		this.mode = mode;
		this.task = task;
		this.executor = executor;
	}

	@Override
	public final void run() {
		Executor executor = this.executor;
		ActivityRef task = this.task;
		switch (this.mode) {
			case 0: {
				AppGlobals globals = AppGlobals.instance;
				ConfigManager manager = globals.configManager;
				Context context = task.context;
				// A not-ready manager gets initialized and nothing is queued on this run.
				if (!manager.isReady(context, task.settings, task.extras)) {
					globals.configManager.initialize(context, task.settings, task.extras);
				} else {
					executor.execute(new ConfigTask(task, 4));
				}
				return;
			}
			default: {
				AppGlobals globals = AppGlobals.instance;
				ConfigManager manager = globals.configManager;
				Context context = task.context;
				if (!manager.isReady(context, task.settings, task.extras)) {
					globals.configManager.initialize(context, task.settings, task.extras);
				} else {
					executor.execute(new ConfigTask(task, 3));
				}
				return;
			}
		}
	}
}
