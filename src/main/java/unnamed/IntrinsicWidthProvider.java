/*
 * Computes a float from the wrapped MultiParagraphIntrinsics each time invoke runs and returns it
 * boxed as a Float; kind 0 uses b and any other kind uses a.
 */
package unnamed;

import androidx.compose.ui.text.MultiParagraphIntrinsics;

public final class IntrinsicWidthProvider implements NoArgFunction {
    public final int kind;

    public final MultiParagraphIntrinsics intrinsics;

    public IntrinsicWidthProvider(MultiParagraphIntrinsics multiParagraphIntrinsics, int kind) {
        super();
        this.kind = kind;
        this.intrinsics = multiParagraphIntrinsics;
    }

    @Override
    public final Object invoke() {
        float value = 0f;
        boolean kindFlag = kind == 0;
        MultiParagraphIntrinsics multiParagraphIntrinsics = this.intrinsics;
        if (kindFlag) {
            value = MultiParagraphIntrinsics.b(multiParagraphIntrinsics);
        } else {
            value = MultiParagraphIntrinsics.a(multiParagraphIntrinsics);
        }
        return Float.valueOf(value);
    }
}
