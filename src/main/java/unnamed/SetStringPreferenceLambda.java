/*
 * Two-argument suspend block that writes value under PreferenceKeys.STRING_KEY into the
 * MutablePreferences it is given.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

public final class SetStringPreferenceLambda extends SuspendLambda2 implements TwoArgFunction {
    public Object preferences;
    public final String value;

    public SetStringPreferenceLambda(String value, Continuation2 completion) {
        super(2, completion);
        this.value = value;
    }

    @Override
    public final Continuation2 create(Object preferences, Continuation2 completion) {
        // Each call builds a fresh instance bound to the given preferences, so this instance can
        // be reused.
        SetStringPreferenceLambda lambda = new SetStringPreferenceLambda(this.value, completion);
        lambda.preferences = preferences;
        return lambda;
    }

    @Override
    public final Object invoke(Object preferences, Object completion) {
        // Runs the body directly with Unit and returns Unit, since the write never suspends.
        SetStringPreferenceLambda lambda = (SetStringPreferenceLambda) this.create((MutablePreferences) preferences, (Continuation2) completion);
        UnitValue unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is thrown here, before any preference is written.
        ResultChecks.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(PreferenceKeys.STRING_KEY, this.value);
        return UnitValue.INSTANCE;
    }
}
