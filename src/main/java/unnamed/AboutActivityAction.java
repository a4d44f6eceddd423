package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.elrinix.app.podcast.ui.personalcenter.AboutActivity;

/**
 * One of the About screen's six links, by kind in AboutScreen's order: 0 Facebook, 1 Twitter,
 * 2 Instagram, 3 the store page, 4 terms of use, 5 privacy policy.
 */
public final class AboutActivityAction implements Function0 {
    public final AboutActivity activity;
    public final int kind;

    public AboutActivityAction(AboutActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        activity.openAction(kind);
        return Unit.INSTANCE;
    }
}
