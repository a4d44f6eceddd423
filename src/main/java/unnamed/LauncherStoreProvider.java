/*
 * Lambda over a LauncherActivity that returns its ViewModelStore when kind is 0 and its default
 * CreationExtras for any other kind. The activity is read on every invoke, not when the lambda is
 * created.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.activity.ComponentActivity;


import com.elrinix.app.podcast.ui.login.LauncherActivity;

public final class LauncherStoreProvider implements Function0<Object> {
  public final int kind;
  public final LauncherActivity activity;

  public LauncherStoreProvider(LauncherActivity launcherActivity, int i) {
    this.kind = i;
    this.activity = launcherActivity;
  }

  @Override
  public final Object invoke() {
    ComponentActivity owner = this.activity;
    switch (this.kind) {
      case 0:
        return owner.getViewModelStore();
      default:
        return owner.getDefaultViewModelCreationExtras();
    }
  }
}
