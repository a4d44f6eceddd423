// Stand-in for drake's spannable SpanUtils (replaceSpan, setSpan): spans over text and its matches.
package com.drake.spannable;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

public final class SpanUtilsKt {
    private SpanUtilsKt() {
    }

    /** Returns the text with the span set over all of it. */
    public static CharSequence setSpan(CharSequence text, Object what) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(what, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Replaces every occurrence of target with what replacement returns for it (a CharSequence,
     * usually spanned); a null result leaves that occurrence as it is.
     */
    public static CharSequence replaceSpan(CharSequence text, String target, boolean ignoreCase, Function1<? super MatchResult, ? extends Object> replacement) {
        if (text == null || target == null || target.isEmpty()) {
            return text;
        }
        String pattern = Regex.Companion.escape(target);
        Regex regex = ignoreCase ? new Regex(pattern, RegexOption.IGNORE_CASE) : new Regex(pattern);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int shift = 0;
        Iterator<MatchResult> matches = regex.findAll(text, 0).iterator();
        while (matches.hasNext()) {
            MatchResult match = matches.next();
            Object result = replacement.invoke(match);
            if (result instanceof CharSequence) {
                CharSequence part = (CharSequence) result;
                int start = match.getRange().getFirst() + shift;
                int end = match.getRange().getLast() + 1 + shift;
                builder.replace(start, end, part);
                shift += part.length() - (end - start);
            } else if (result != null) {
                // A span object marks the match itself.
                builder.setSpan(result, match.getRange().getFirst() + shift, match.getRange().getLast() + 1 + shift, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
