/*
 * Supplies a ViewModel factory on demand: each invoke() call returns the held
 * BatchOperateEpisodesActivity's default ViewModelProvider factory, exposed as a Kotlin
 * no-argument function.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.elrinix.app.podcast.ui.podcast.page.BatchOperateEpisodesActivity;

public final class FragmentFactoryProvider2 implements Function0 {
  public final BatchOperateEpisodesActivity activity;
  public FragmentFactoryProvider2(BatchOperateEpisodesActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object invoke() {
    return activity.getDefaultViewModelProviderFactory();
  }
}
