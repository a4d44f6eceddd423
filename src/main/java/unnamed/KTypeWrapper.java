/*
 * Wraps another listener and forwards type queries to it. Two wrappers are equal only when their
 * wrapped objects are equal and their classifiers map to the same class through Analytics.classOf.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class KTypeWrapper implements CommentListener {

    public final CommentListener wrapped;

    public KTypeWrapper(CommentListener wrapped) {
        // getClass() rejects a null wrapped value with NullPointerException.
        wrapped.getClass();
        this.wrapped = wrapped;
    }

    public List getTypeArguments() {
        // Forwarding casts wrapped to KTypeWrapper, so a wrapped listener of any other class
        // throws ClassCastException here and in the two methods below.
        return ((KTypeWrapper) wrapped).getTypeArguments();
    }

    public CompositeCallback getClassifier() {
        return ((KTypeWrapper) wrapped).getClassifier();
    }

    public boolean isMarkedNullable() {
        return ((KTypeWrapper) wrapped).isMarkedNullable();
    }

    public boolean equals(Object receiver) {
        if (receiver == null) {
            return false;
        }
        CommentListener typeReference = null;
        KTypeWrapper typeReference2 = receiver instanceof KTypeWrapper ? (KTypeWrapper) receiver : null;
        if (!Intrinsics.areEqual(wrapped, typeReference2 != null ? typeReference2.wrapped : null)) {
            return false;
        }

        CompositeCallback classifier = getClassifier();
        // getClassifier is typed CompositeCallback, so this test only rejects a null classifier.
        if (classifier instanceof CompositeCallback) {

            if (receiver instanceof CommentListener) {
                typeReference = (CommentListener) receiver;
            }

            if (typeReference != null) {
                CompositeCallback classifier2 = ((KTypeWrapper) typeReference).getClassifier();
                if (classifier2 != null && classifier2 instanceof CompositeCallback) {
                    return Analytics.classOf((CompositeCallback) classifier).equals(Analytics.classOf((CompositeCallback) classifier2));
                }
            }
        }

        return false;
    }

    public int hashCode() {
        // Hashing only wrapped stays consistent with equals, which requires equal wrapped values.
        return wrapped.hashCode();
    }

    public String toString() {
        return "KTypeWrapper: " + wrapped;
    }
}
