package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import rx.functions.Action1;

/**
 * Small shared callbacks picked by kind: the fan club post lists' row taps (kinds 11 and 19; the
 * rows' own views handle their taps, so a tap on the row is only logged) and rx error handlers
 * that log the failure (kinds 8 and 24).
 */
public final class GuideListener implements BaseQuickAdapter.OnItemClickListener, Action1 {
    public final int kind;

    public GuideListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger4.d("item clicked: kind = " + kind + ", position = " + position);
    }

    @Override
    public void call(Object error) {
        Logger4.error("error: " + error);
    }
}
