/*
 * One Function1 that serves as four callbacks of the for-you screen, chosen by type, and each
 * returns Unit. Types 0 and 2 click the binding's action layout, with type 2 logging the error
 * message first. Type 1 loads a podcast list into the adapter, and any other type shows or hides
 * the progress bar from a Boolean.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.ui.login.PodcastForYouActivity;

import java.util.List;

public final class PodcastForYouCallback implements Function1 {
	public final int type;
	public final PodcastForYouActivity activity;

	public PodcastForYouCallback(int type, PodcastForYouActivity activity) {
		this.type = type;
		this.activity = activity;
	}

	@Override
	public final Object invoke(Object obj) {

		PodcastForYouActivity activity = this.activity;
		Unit unit = Unit.INSTANCE;
		int pageCode = PodcastForYouActivity.stableFlags;
		int zero = 0;
		switch (this.type) {
			case 0: {
				ActivityPodcastForYouBinding binding = activity.binding;
				// Reading binding or adapter before it has been assigned throws
				// UninitializedPropertyAccessException through the Kotlin runtime.
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				binding.actionLayout.performClick();
				return unit;
			}
			case 1: {
				List list = (List) obj;
				Logger2 logger = Logger.instance;
				logger.tag("PDC-FORYOU-ACT");
				logger.debug(StringFormatter2.concatValue("podcast list size = ", list != null ? Integer.valueOf(list.size()) : null));
				// A null or empty list leaves the adapter's current items in place instead of
				// clearing them.
				if ((list != null ? list.size() : zero) > 0) {
					BaseQuickAdapter adapter = activity.adapter;
					if (adapter == null) {
						Intrinsics.throwUninitializedPropertyAccessException("adapter");
						throw null;
					}
					adapter.setNewData(list);
				}
				return unit;
			}
			case 2: {
				String str = (String) obj;
				Logger2 logger = Logger.instance;
				logger.tag("PDC-FORYOU-ACT");
				logger.error(null, "error msg = " + str);
				ActivityPodcastForYouBinding binding = activity.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				binding.actionLayout.performClick();
				return unit;
			}
			default: {
				Boolean bool = (Boolean) obj;
				ActivityPodcastForYouBinding binding = activity.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				ProgressBar viewProgress = binding.progressBar;
				// true shows the bar, since 0 is View.VISIBLE. false gives 8, which is View.GONE,
				// so the bar takes no layout space. A null Boolean would throw on unboxing.
				if (!bool.booleanValue()) {
					zero = 8;
				}
				viewProgress.setVisibility(zero);
				return unit;
			}
		}
	}
}
