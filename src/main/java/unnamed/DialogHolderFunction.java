package unnamed;

import kotlin.jvm.functions.Function1;

/** Loads the effect list of a sound-effect panel (kind 0): built-in, imported, then "add". */
public final class DialogHolderFunction implements Function1 {
    public final DialogHolder holder;
    public final int kind;

    public DialogHolderFunction(DialogHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object ignored) {
        return MediaUtils.loadAudioEffects(holder.activity);
    }
}
