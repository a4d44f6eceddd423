/*
 * Value object describing one view inflation: the tag name, context, attributes, parent view and
 * the creator to fall back on. Equality and hashing cover all five fields, so two requests match
 * only when every field matches by equals.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class InflateRequest {
    public final String name;
    public final Context context;
    public final AttributeSet attrs;
    public final View parent;
    public final ViewFactory fallbackViewCreator;

    public InflateRequest(String name, Context context, AttributeSet attrs, View parent, ViewFactory fallbackViewCreator) {
        this.name = name;
        this.context = context;
        this.attrs = attrs;
        this.parent = parent;
        this.fallbackViewCreator = fallbackViewCreator;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test also rejects null.
        if (!(other instanceof InflateRequest)) return false;

        InflateRequest otherInfo = (InflateRequest) other;
        // Intrinsics.areEqual treats two nulls as equal, so null attrs or parent values compare
        // without error.
        return Intrinsics.areEqual(name, otherInfo.name)
                && Intrinsics.areEqual(context, otherInfo.context)
                && Intrinsics.areEqual(attrs, otherInfo.attrs)
                && Intrinsics.areEqual(parent, otherInfo.parent)
                && Intrinsics.areEqual(fallbackViewCreator, otherInfo.fallbackViewCreator);
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 hash. A null attrs or parent adds 0, but a null name,
        // context or fallbackViewCreator throws NullPointerException. Example with every hash
        // equal to 1 and null attrs and parent: 1, 32, 992, 30752, 953313.
        int result = name.hashCode();
        result = result * 31 + context.hashCode();
        result = result * 31 + (attrs != null ? attrs.hashCode() : 0);
        result = result * 31 + (parent != null ? parent.hashCode() : 0);
        result = result * 31 + fallbackViewCreator.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "InflateRequest(name=" + name + ", context=" + context + ", "
                + "attrs=" + attrs + ", parent=" + parent + ", "
                + "fallbackViewCreator=" + fallbackViewCreator + ')';
    }
}
