/*
 * Provider2 that returns its target as it is or, for kind 0, builds a new FragmentForYouBinding on
 * each get. Kind 0 needs its target to be another SettingsType that holds a Context, as in new
 * SettingsType(new SettingsType(context, 1), 0).
 */
package unnamed;

import android.content.Context;

public final class SettingsType implements Provider2 {
    public final int kind;
    public final Object target;

    public SettingsType(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Context context = (Context) ((SettingsType) obj).target;
                MultiPurposeHelper multiPurposeHelper = new MultiPurposeHelper(8);
                SwitchFactory switchFactory = new SwitchFactory(8);
                return new FragmentForYouBinding(context, multiPurposeHelper, 5, switchFactory);
            default:
                return obj;
        }
    }
}
