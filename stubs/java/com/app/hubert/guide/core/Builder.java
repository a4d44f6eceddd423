// Stand-in for NewbieGuide's core.Builder: a guide's label, pages and whether it shows again once shown.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.view.View;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    final Activity activity;
    String label;
    boolean alwaysShow = false;
    final List<GuidePage> guidePages = new ArrayList<>();
    View anchor;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    /** true: shown every time; false: once per label. */
    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    /** The view the guide layer is added to (default: the activity's content). */
    public Builder anchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        guidePages.add(page);
        return this;
    }

    public Controller show() {
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
