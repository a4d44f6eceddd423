/*
 * Immutable holder for one trending entry, which may carry a podcast, a category recommendation
 * and a text, and any of these may be null. The constructor's mask bits force fields to null.
 * equals compares all three fields null-safely, and hashCode and toString use the same three
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.elrinix.app.podcast.model.CategoryRecommend;
import com.elrinix.app.podcast.model.Podcast;

public final class TrendingNode {
    public final Podcast podcast;
    public final CategoryRecommend category;

    public final String text;

    /**
     * Bit 1 drops podcast, bit 2 drops category and bit 4 drops text; e.g. mask 5 keeps only the
     * category and ignores the podcast and text passed in.
     */
    public TrendingNode(Podcast podcast, CategoryRecommend category, String text, int mask) {
        if ((mask & 1) != 0) {
            podcast = null;
        }

        if ((mask & 2) != 0) {
            category = null;
        }

        if ((mask & 4) != 0) {
            text = null;
        }

        this.podcast = podcast;
        this.category = category;
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TrendingNode)) {
            return false;
        } else {
            TrendingNode that = (TrendingNode)other;
            if (!Intrinsics.areEqual(this.podcast, that.podcast)) {
                return false;
            } else if (!Intrinsics.areEqual(this.category, that.category)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.text, that.text);
            }
        }
    }

    @Override
    public int hashCode() {
        Podcast podcast = this.podcast;
        // Combines the fields with multiplier 31 and counts null as 0; e.g. three null fields give
        // (0*31+0)*31+0 = 0.
        int result = (podcast != null ? podcast.hashCode() : 0) * 31;
        CategoryRecommend category = this.category;
        result = (result + (category != null ? category.hashCode() : 0)) * 31;
        String text = this.text;
        return result + (text != null ? text.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TrendingNode(podcast=" + this.podcast + ", category=" + this.category + ", text=" + this.text + ")";
    }

}
