/*
 * Implements several single-method interfaces in one class. The type field selects the behaviour
 * only in callForResult and evaluate; the other methods ignore it. Static helpers compute a tab's
 * indicator rectangle, and updateIndicatorBounds interpolates a drawable between two such
 * rectangles.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.gms.internal.play_billing.zzji;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.core.persistence.TrackedQuery;
import com.google.firebase.database.core.persistence.TrackedQueryManager;
import com.google.firebase.database.core.utilities.Predicate;
import com.google.firebase.database.core.view.QueryParams;

import java.util.Map;

public class MultiPurposeHelper implements ValueMapper, ActivityResultHandler, Predicate, Timestamped, Transformer, ModuleSelector {
    public final int type;

    public MultiPurposeHelper(int type) {
        this.type = type;
    }

    public static RectF getTabIndicatorBounds(TabLayout tabLayout, View view) {
        // A null tab yields an empty RectF at 0, 0, 0, 0.
        if (view == null) {
            return new RectF();
        }
        // When H is false and the view is a TabItemView, the rectangle is centred on the tab and
        // sized to its content, with a width of at least 24dp. For example, with a tab spanning
        // 100 to 300 horizontally and 0 to 48 vertically, content of 30 by 20, and 24dp equal to
        // 48px, the result is 176, 14, 224, 34.
        if (!tabLayout.H && (view instanceof TabItemView)) {
            TabItemView tabView = (TabItemView) view;
            int contentWidth = tabView.getContentWidth();
            int contentHeight = tabView.getContentHeight();
            int minWidth = (int) AppUtils2.dpToPx(tabView.getContext(), 24);
            if (contentWidth < minWidth) {
                contentWidth = minWidth;
            }
            int left = tabView.getLeft();
            int right = tabView.getRight();
            int top = tabView.getTop();
            int bottom = tabView.getBottom();
            int centerX = (left + right) / 2;
            int centerY = (top + bottom) / 2;
            int halfWidth = contentWidth / 2;
            int halfHeight = contentHeight / 2;
            return new RectF((float) (centerX - halfWidth), (float) (centerY - halfHeight), (float) (halfWidth + centerX), (float) (centerY + halfHeight));
        }
        // Otherwise the rectangle is the whole view's bounds.
        return new RectF((float) view.getLeft(), (float) view.getTop(), (float) view.getRight(), (float) view.getBottom());
    }

    @Override
    public Object apply(Object obj) {
        // Input of any other type than zzji throws ClassCastException.
        return ((zzji) obj).zzM();
    }

    public void updateIndicatorBounds(TabLayout tabLayout, View view, View view2, float fraction, Drawable drawable) {
        RectF tabIndicatorBounds = getTabIndicatorBounds(tabLayout, view);
        RectF tabIndicatorBounds2 = getTabIndicatorBounds(tabLayout, view2);
        // Only left and right are interpolated by fraction; top and bottom are kept from the
        // drawable's current bounds.
        drawable.setBounds(ColorUtil.lerp((int) tabIndicatorBounds.left, (int) tabIndicatorBounds2.left, fraction), drawable.getBounds().top, ColorUtil.lerp((int) tabIndicatorBounds.right, (int) tabIndicatorBounds2.right, fraction), drawable.getBounds().bottom);
    }

    @Override
    public TabResult resolveAttribute(Context context, String key, ValueSource source) {
        // A non-zero local value wins: choice becomes -1 and the remote source is never queried.
        // Otherwise a non-zero remote value sets choice to 1, and when both are 0, choice keeps
        // TabResult's default.
        TabResult tabResult = new TabResult();
        int localValue = source.getLocalValue(context, key);
        tabResult.localValue = localValue;
        if (localValue != 0) {
            tabResult.choice = -1;
            return tabResult;
        }
        int remoteValue = source.getRemoteValue(context, key, true);
        tabResult.remoteValue = remoteValue;
        if (remoteValue != 0) {
            tabResult.choice = 1;
        }
        return tabResult;
    }

    @Override
    public Object callForResult(Object obj) {
        // Both branches return their input unchanged. Type 1 treats it as a ResultValue, and every
        // other type casts it to Throwable.
        switch (this.type) {
            case 1:
                ResultValue resultValue = (ResultValue) obj;
                ResultLogger.instance.successLogger().getClass();
                return resultValue;
            default:
                Throwable th = (Throwable) obj;
                ResultLogger.instance.errorLogger().getClass();
                return th;
        }
    }

    @Override // com.google.firebase.database.core.utilities.Predicate
    public boolean evaluate(Object obj) {
        // Type 6 expects a map of tracked queries and is true only when the default-params entry
        // exists and is complete. Every other type inverts the library's prunable predicate, so it
        // accepts queries that are not prunable.
        switch (this.type) {
            case 6:
                TrackedQuery trackedQuery = (TrackedQuery) ((Map) obj).get(QueryParams.DEFAULT_PARAMS);
                return trackedQuery != null && trackedQuery.complete;
            default:
                return !TrackedQueryManager.IS_QUERY_PRUNABLE_PREDICATE.evaluate((TrackedQuery) obj);
        }
    }

    @Override
    public long getTime() {
        // Wall-clock milliseconds, so the value can jump when the device clock changes.
        return System.currentTimeMillis();
    }
}
