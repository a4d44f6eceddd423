package com.elrinix.app.podcast;

/**
 * Attribute sets that custom views read by index. R.styleable orders a set by resource id; these
 * keep the order the views' constructors read.
 */
public final class Styleables {
    /** ExpandableTextView: gravity, duration, collapse drawable, collapsed text, line spacing, text colour, text size, toggle colour, expand drawable, expanded text, max lines. */
    public static final int[] ExpandableTextView = {
            R.attr.expandGravity, R.attr.animDuration, R.attr.collapseDrawable, R.attr.collapsedText,
            R.attr.lineSpacingMultiplier, R.attr.contentTextColor, R.attr.contentTextSize, R.attr.toggleColor,
            R.attr.expandDrawable, R.attr.expandedText, R.attr.maxCollapsedLines};

    private Styleables() {
    }
}
