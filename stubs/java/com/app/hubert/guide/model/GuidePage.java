// Stand-in for NewbieGuide's model.GuidePage: one page of a guide, its highlights and the guides beside them.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    final List<HighLight> highLights = new ArrayList<>();
    final List<RelativeGuide> relativeGuides = new ArrayList<>();

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, RelativeGuide relativeGuide) {
        HighlightView highLight = new HighlightView(view, 0);
        highLights.add(highLight);
        if (relativeGuide != null) {
            relativeGuide.highLight = highLight;
            relativeGuides.add(relativeGuide);
        }
        return this;
    }

    /**
     * This stub ignores the shape and clears each highlight's rectangle, unlike NewbieGuide, which
     * draws the given shape.
     */
    public GuidePage addHighLight(View view, HighLight.Shape shape, RelativeGuide relativeGuide) {
        return addHighLight(view, relativeGuide);
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }

    public List<RelativeGuide> getRelativeGuides() {
        return relativeGuides;
    }
}
