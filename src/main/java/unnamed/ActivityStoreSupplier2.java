/*
 * Supplies one of two values from an audio edit activity, picked by the mode fixed at
 * construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.elrinix.app.podcast.ui.publish.AudioEditActivity;

public final class ActivityStoreSupplier2 implements Function0 {
	public final int mode;
	public final AudioEditActivity activity;

	public ActivityStoreSupplier2(AudioEditActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final Object invoke() {
		// Mode 0 yields the activity's view model store; any other mode yields its default
		// creation extras.
		switch (this.mode) {
			case 0:
				return this.activity.getViewModelStore();
			default:
				return this.activity.getDefaultViewModelCreationExtras();
		}
	}
}
