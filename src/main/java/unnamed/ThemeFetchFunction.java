package unnamed;

import com.elrinix.app.podcast.model.json.LiveThemesResult;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The theme picker's list request: kind 1 fetches the default background images (on the io
 * scheduler), kind 2 hands the result to the picker and ends the loading state.
 */
public final class ThemeFetchFunction implements Function1 {
    public final LiveThemeViewModel viewModel;
    public final int kind;

    public ThemeFetchFunction(LiveThemeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 1) {
            try {
                return ApiClient.getApi().reqLiveThemes().execute().body();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        viewModel.themesLiveData.setValue((LiveThemesResult) value);
        viewModel.showLoading(false);
        return Unit.INSTANCE;
    }
}
