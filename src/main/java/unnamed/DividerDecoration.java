/*
 * Adds a size lookup to a grid divider decoration: it uses the spacing role's count if one is set,
 * else the divider drawable's intrinsic height.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerDecoration extends GridDividerDecoration {
    public EdgeSpacing dividerState;

    public final int getSpacingHeight(int i, RecyclerView recyclerView) {
        HasCount spacingRole = this.spacingRole;
        if (spacingRole != null) {
            return spacingRole.getCount();
        }
        MultiRoleHandler dividerRole = this.dividerRole;
        if (dividerRole != null) {
            return ((Drawable) dividerRole.content).getIntrinsicHeight();
        }
        // When neither role is set, the failure is reported and 0 is returned if fail returns.
        ErrorReporter.fail("failed to get size");
        return 0;
    }
}
