/*
 * Holds the publish sheet's root and its two Layer groups, all passed in already found; nothing
 * here looks views up.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout draft_pulish_actions (a draft's publish sheet: AI optimize or publish). */
public final class DraftPublishActionsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Layer layerAiOptimize;
    public final Layer layerPub;

    public DraftPublishActionsBinding(ConstraintLayout root, Layer layerAiOptimize, Layer layerPub) {
        this.root = root;
        this.layerAiOptimize = layerAiOptimize;
        this.layerPub = layerPub;
    }

    /**
     * Narrows ViewBinding's View return to ConstraintLayout, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
