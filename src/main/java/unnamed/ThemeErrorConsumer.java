package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A failed theme picker request (kind 1 the list, 2 saving the choice): logged, loading ends. */
public final class ThemeErrorConsumer implements Function1 {
    public final LiveThemeViewModel viewModel;
    public final int kind;

    public ThemeErrorConsumer(LiveThemeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object error) {
        Logger4.error("live theme request " + kind + " failed: " + error);
        viewModel.showLoading(false);
        return Unit.INSTANCE;
    }
}
