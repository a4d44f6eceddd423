package unnamed;

import android.view.View;

import com.elrinix.app.podcast.model.json.LiveTheme;
import com.elrinix.app.podcast.ui.liveroom.theme.SelectLiveThemeActivity;
import com.elrinix.app.podcast.widget.TitleBar;

import java.io.IOException;
import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The theme picker's title bar: back closes it; "done" saves the selected theme for the room and
 * the picker returns it once saved (with nothing selected it just closes).
 */
public final class OfNavBarListener implements TitleBar.TitleClickListener {
    public final SelectLiveThemeActivity activity;

    public OfNavBarListener(SelectLiveThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftBtnClick(View view) {
        activity.finish();
    }

    @Override
    public void onRightBtnClick(View view) {
        SelectLiveThemeActivity activity = this.activity;
        LiveThemeViewModel viewModel = activity.viewModel;
        int position = activity.selectedPosition;
        LiveTheme theme = position >= 0 && activity.themeAdapter != null ? (LiveTheme) activity.themeAdapter.getItem(position) : null;
        if (theme == null || theme.getUrl() == null) {
            activity.finish();
            return;
        }
        String url = theme.getUrl();
        String channelId = activity.channelId;
        viewModel.showLoading(true);
        viewModel.addDisposable(Observable.just(url)
                .map(themeUrl -> {
                    try {
                        return ApiClient.getApi().reqSaveLiveBgImage(themeUrl, channelId).execute().body();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                })
                .subscribeOn(SchedulerProvider.getInstance().backgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    viewModel.showLoading(false);
                    viewModel.selectData.setValue((HashMap<String, String>) result);
                }, error -> new ThemeErrorConsumer(viewModel, 2).invoke(error)));
    }
}
