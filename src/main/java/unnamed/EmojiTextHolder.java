/*
 * Plain holder for one emoji text view, assigned directly by callers.
 */
package unnamed;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public final class EmojiTextHolder {

    public EmojiconTextView emojiText;


}
