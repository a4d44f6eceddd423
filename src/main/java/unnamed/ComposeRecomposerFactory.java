/*
 * Implements WindowRecomposerFactory by passing the root view straight to a companion method and
 * returning its recomposer. It keeps no state.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.platform.WindowRecomposerFactory;

public final class ComposeRecomposerFactory implements WindowRecomposerFactory {
    @Override // androidx.compose.ui.platform.WindowRecomposerFactory
    public final Recomposer createRecomposer(View rootView) {
        return WindowRecomposerFactory.Companion.a(rootView);
    }
}
