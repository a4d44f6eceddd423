package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * The account tab's scheduled-group-recording card, inflated from its stub on first use and
 * placed a screen width to the right (out of sight) until it is shown.
 */
public final class ScheduledGRViewProvider implements Function0<View> {
    public final AccountFragment fragment;
    public final int kind;

    public ScheduledGRViewProvider(AccountFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public View invoke() {
        // SwitchFunction 0 inflates the stub (null without a binding); it starts off screen and slides in when shown.
        View view = (View) new SwitchFunction(fragment, kind).invoke();
        if (view != null) {
            view.setTranslationX(AppUtils2.getScreenWidth(fragment.requireContext()));
        }
        return view;
    }
}
