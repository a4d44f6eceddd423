/*
 * Lambda that, on each invoke, returns the FeedbackActivity's default ViewModelProvider factory,
 * so the lookup waits until first use.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.elrinix.app.podcast.ui.feedback.FeedbackActivity;

public final class FeedbackFactoryProvider implements Function0 {
  public final FeedbackActivity activity;

  public FeedbackFactoryProvider(FeedbackActivity componentActivity) {
    this.activity = componentActivity;
  }

  @Override
  public final Object invoke() {
    return this.activity.getDefaultViewModelProviderFactory();
  }
}
