/*
 * Holds one emoji's code string, shortcodes, x and y values and list of variants. Its constructor
 * links each variant back to the emoji that lists it through the mutable parent field. Equality,
 * hashing and the text form use every field except parent, so they never follow the parent and
 * variants links around in a cycle.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

import kotlin.collections.EmptyList;
import java.util.Iterator;
import java.util.List;

public final class GoogleEmoji
{
    public final int x;
    public final int y;
    public final String unicode;
    public final List shortcodes;
    public final List variants;
    /**
     * Set by the constructor of the emoji that lists this one as a variant, and null otherwise; a
     * variant listed by two emojis keeps whichever was built last.
     */
    public GoogleEmoji parent;
    
    public GoogleEmoji(final String unicode, final List shortcodes, final int x, final int y, List variants, final int mask) {
        // bit 0x10 of the mask means no variants were passed
        if ((mask & 0x10) != 0x0) {
            variants = EmptyList.INSTANCE;
        }
        this.unicode = unicode;
        this.shortcodes = shortcodes;
        this.x = x;
        this.y = y;
        this.variants = variants;
        this.parent = null;
        final ProviderSupplier providerSupplier = new ProviderSupplier(this, 2);
        AppUtils3.createStrategy(LazyThreadSafetyMode.NONE, providerSupplier);
        // Walks the stored variants list, which is empty when the mask bit replaced it, and points
        // each variant's parent at this emoji.
        final Iterator iterator = this.variants.iterator();
        while (iterator.hasNext()) {
            ((GoogleEmoji)iterator.next()).parent = this;
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o != null && GoogleEmoji.class == o.getClass()) {
                final GoogleEmoji googleEmoji = (GoogleEmoji)o;
                return this.unicode.equals(googleEmoji.unicode) && this.shortcodes.equals(googleEmoji.shortcodes) && this.x == googleEmoji.x && this.y == googleEmoji.y && this.variants.equals(googleEmoji.variants);
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Folds the five fields in equals' order with multiplier 31; for example, if the unicode
        // and shortcodes hashes were both 0, x=1 and y=2 give ((1*31)+2)*31 = 1023 before the
        // variants hash is added.
        return (((this.unicode.hashCode() * 31 + this.shortcodes.hashCode()) * 31 + this.x) * 31 + this.y) * 31 + this.variants.hashCode();
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("GoogleEmoji(unicode='");
        sb.append(this.unicode);
        sb.append("', shortcodes=");
        sb.append(this.shortcodes);
        sb.append(", x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", variants=");
        return StringFormatter2.finish(")", this.variants, sb);
    }
}
