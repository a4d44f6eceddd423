package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

// Maps LayoutDirection ordinals to the case numbers used by switches over it
public abstract class LayoutDirectionSwitchMap {
    public static final int[] $SwitchMap$androidx$compose$ui$unit$LayoutDirection;

    static {
        int[] cases = new int[LayoutDirection.values().length];
        // Each entry is guarded so a missing constant leaves 0, which matches no case, instead of
        // failing class initialization.
        try {
            cases[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            cases[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$androidx$compose$ui$unit$LayoutDirection = cases;
    }
}
