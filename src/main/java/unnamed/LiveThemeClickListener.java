/*
 * Handles taps in the live-theme list: tapping the upload child opens image pick-and-crop with
 * request code 4, and tapping an item moves the selection from the previous theme to the tapped
 * one. Item taps are ignored while the view model reports loading, and a customized first theme is
 * skipped when it has no preview URL. The selection is kept in the activity's selectedPosition, in
 * each LiveTheme's selected flag and in the visible check icon, and all three are updated
 * together.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.json.LiveTheme;
import com.elrinix.app.podcast.ui.liveroom.theme.SelectLiveThemeActivity;
import com.elrinix.app.podcast.ui.publish.PickAndCropImageActivity;

import java.util.List;

public final class LiveThemeClickListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final SelectLiveThemeActivity activity;

    public LiveThemeClickListener(SelectLiveThemeActivity selectLiveThemeActivity) {
        this.activity = selectLiveThemeActivity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int ignored = SelectLiveThemeActivity.ZERO;
        if (view.getId() == R.id.ll_upload) {
            SelectLiveThemeActivity themeActivity = this.activity;
            // The result comes back to the activity's onActivityResult with request code 4.
            themeActivity.startActivityForResult(new Intent(themeActivity, PickAndCropImageActivity.class).putExtra("requestCode", 4), 4);
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SelectLiveThemeActivity themeActivity = this.activity;
        ViewModelBase viewModelBase = themeActivity.viewModel;
        // If viewModel was never set, this throws UninitializedPropertyAccessException instead of
        // a NullPointerException.
        if (viewModelBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Only a value equal to Boolean.TRUE blocks the tap; null or false lets it through.
        if (!Intrinsics.areEqual(viewModelBase.getLoadingState().getValue(), (Object) Boolean.TRUE)) {
            if (position == 0) {
                BaseQuickAdapter baseQuickAdapter = themeActivity.themeAdapter;
                LiveTheme liveTheme = null;
                if (baseQuickAdapter != null) {
                    liveTheme = (LiveTheme) baseQuickAdapter.getItem(position);
                }
                // A customized first theme can only be chosen once it has a preview image.
                if (liveTheme != null && Intrinsics.areEqual(liveTheme.isCustomized(), (Object) true)) {
                    BaseQuickAdapter baseQuickAdapter2 = themeActivity.themeAdapter;
                    CharSequence previewUrl = null;
                    // The item is fetched again; a null adapter or item leaves previewUrl null,
                    // which counts as empty and ends the tap.
                    if (!(baseQuickAdapter2 == null || (liveTheme = (LiveTheme) baseQuickAdapter2.getItem(position)) == null)) {
                        previewUrl = liveTheme.getPreviewUrl();
                    }
                    if (TextUtils.isEmpty(previewUrl)) {
                        return;
                    }
                }
            }
            // The old mark is cleared only when the stored position is within the adapter's data;
            // a negative position skips this step.
            int i = themeActivity.selectedPosition;
            if (i >= 0) {
                List data = adapter != null ? adapter.getData() : null;
                // A null adapter or data list counts as size 0, so nothing is cleared.
                if (i < (data != null ? data.size() : 0)) {
                    BaseQuickAdapter baseQuickAdapter3 = themeActivity.themeAdapter;
                    if (baseQuickAdapter3 != null) {
                        LiveTheme liveTheme2 = (LiveTheme) baseQuickAdapter3.getItem(themeActivity.selectedPosition);
                        if (liveTheme2 != null) {
                            liveTheme2.setSelected(false);
                        }
                    }
                    SelectLiveThemeBinding layoutBinding = themeActivity.binding;
                    if (layoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // When the old row is not laid out, no view comes back, so the row is redrawn
                    // through notifyItemChanged instead.
                    View viewByPosition = adapter.getViewByPosition(layoutBinding.recyclerView, themeActivity.selectedPosition, R.id.iv_selected);
                    if (viewByPosition != null) {
                        viewByPosition.setVisibility(View.GONE);
                    } else {
                        adapter.notifyItemChanged(themeActivity.selectedPosition);
                    }
                    Logger2 logger = Logger4.tree;
                    logger.tag("SelectLiveThemeActivity");
                    logger.debug("last selected theme is %s", new Object[]{adapter.getItem(themeActivity.selectedPosition)});
                }
            }
            BaseQuickAdapter baseQuickAdapter4 = themeActivity.themeAdapter;
            if (baseQuickAdapter4 != null) {
                LiveTheme liveTheme3 = (LiveTheme) baseQuickAdapter4.getItem(position);
                if (liveTheme3 != null) {
                    liveTheme3.setSelected(true);
                }
            }
            ((ImageView) view.findViewById(R.id.iv_selected)).setVisibility(View.VISIBLE);
            // This is stored last, so the next tap clears this position.
            themeActivity.selectedPosition = position;
        }
    }
}
