package unnamed;

import com.elrinix.app.podcast.ui.podcast.page.BatchOperateEpisodesActivity;

public final class FragmentFactoryProvider2 implements zr1 {
  public final BatchOperateEpisodesActivity activity;
  public FragmentFactoryProvider2(BatchOperateEpisodesActivity activity) {
    this.activity = activity;
  }

  /**
   * Asks the activity for its default ViewModel factory on every call, not once at construction.
   */
  @Override
  public Object invoke() {
    return activity.getDefaultViewModelProviderFactory();
  }
}
