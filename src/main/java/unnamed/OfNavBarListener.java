package unnamed;

import android.view.View;

import com.elrinix.app.podcast.model.json.LiveTheme;
import com.elrinix.app.podcast.ui.liveroom.theme.SelectLiveThemeActivity;
import com.elrinix.app.podcast.widget.TitleBar;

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
        LiveTheme theme = position >= 0 && activity.themeAdapter != null ? activity.themeAdapter.getItem(position) : null;
        if (theme == null || theme.getUrl() == null) {
            activity.finish();
            return;
        }
        viewModel.uploadTheme(theme.getUrl(), activity.channelId);
    }
}
