/*
 * Collects highlight areas, each pairing a target view with a type, a radius and a GuideTip
 * listener, in the order they are added.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class HighlightBuilder {

    public boolean enabled;
    public ArrayList<HighlightArea> highlights;

    /**
     * Prefer this over the constructor, since it creates the list and turns enabled on.
     */
    public static HighlightBuilder create() {
        HighlightBuilder builder = new HighlightBuilder();
        builder.highlights = new ArrayList<>();
        builder.enabled = true;
        return builder;
    }

    /**
     * Links the area and the listener both ways: the listener gets the area through highLight, and
     * the area's options hold the listener as data.
     */
    public final void addHighlight(View targetView, int type, int radius, GuideTip listener) {
        HighlightArea item = new HighlightArea();
        item.view = targetView;
        item.type = type;
        item.radius = radius;
        listener.highLight = item;
        GuideDelegate options = new GuideDelegate(28);
        options.data = listener;
        item.options = options;
        this.highlights.add(item);
    }

    public final void addHighlightOfType(View targetView, int type, GuideTip listener) {
        addHighlight(targetView, type, 0, listener);
    }

    /**
     * Uses type 2 and radius 0.
     */
    public final void addDefaultHighlight(View targetView, GuideTip listener) {
        addHighlight(targetView, 2, 0, listener);
    }
}
