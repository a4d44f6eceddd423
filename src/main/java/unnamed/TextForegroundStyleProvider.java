/*
 * A Function0 whose invoke selects one of two static TextForegroundStyle calls by index: 0 selects
 * b, any other index selects a, each applied to the stored style.
 */
package unnamed;

import androidx.compose.ui.text.style.TextForegroundStyle;

public final class TextForegroundStyleProvider implements Function0
{
    public final int index;
    public final TextForegroundStyle style;

    public TextForegroundStyleProvider(TextForegroundStyle textforegroundstyle, int i)
    {
        index = i;
        style = textforegroundstyle;
    }

    @Override
    public final Object invoke()
    {
        switch (index)
        {
        default:
            return TextForegroundStyle.a(style);

        case 0:
            return TextForegroundStyle.b(style);
        }
    }
}
