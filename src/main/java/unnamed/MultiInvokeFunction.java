/*
 * Packs several unrelated two-argument lambdas into one Function2, and the variant code picks the
 * body while captured holds the value that body needs. Variants 0 and 3 are Compose content blocks
 * for two activities. Variant 1 tests text inclusion between two RectF bounds. Variant 2 reports a
 * position to an audio view model. Variant 6 finds the next char from a set. Every other variant,
 * including 4 and 5, runs the default delimiter search. Both search variants return a Pair of
 * match index and match length, or null when nothing matches.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import android.graphics.RectF;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.text.AndroidParagraph;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.graphics.RectHelper_androidKt;

import com.elrinix.app.podcast.ui.personalcenter.AboutActivity;
import com.elrinix.app.podcast.ui.personalcenter.purchase.BuyPremiumFromRelaxationActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class MultiInvokeFunction implements Function2 {
    public final int variant;
    public final Object captured;

    public MultiInvokeFunction(Object obj, int i) {
        this.variant = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Pair result = null;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.captured;
        switch (variant) {
            case 0: {
                AboutActivity activity = (AboutActivity) obj3;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Bit 0 of the changed flags forces execution. When the low two bits equal 2,
                // nothing changed and the composer may skip the whole body and jump to the group
                // end.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1672664817, intValue, -1,
                                "com.elrinix.app.podcast.ui.personalcenter.AboutActivity.onCreate.<anonymous>.<anonymous> (AboutActivity.kt:67)");
                    }
                    // Each callback is remembered in its own slot and rebuilt only when the
                    // activity instance changes or the slot is still empty. rememberedValue reads
                    // slots in call order, so the six blocks must keep this order and count, or
                    // cached values would be read from the wrong slots.
                    boolean changed = composer.changedInstance(activity);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new AboutActivityAction(activity, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    boolean changed2 = composer.changedInstance(activity);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new AboutActivityAction(activity, 1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 function02 = (Function0) rememberedValue2;
                    boolean changed3 = composer.changedInstance(activity);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        rememberedValue3 = new AboutActivityAction(activity, 2);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    Function0 function03 = (Function0) rememberedValue3;
                    boolean changed4 = composer.changedInstance(activity);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                        rememberedValue4 = new AboutActivityAction(activity, 3);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    Function0 function04 = (Function0) rememberedValue4;
                    boolean changed5 = composer.changedInstance(activity);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (changed5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                        rememberedValue5 = new AboutActivityAction(activity, 4);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    Function0 function05 = (Function0) rememberedValue5;
                    boolean changed6 = composer.changedInstance(activity);
                    Object rememberedValue6 = composer.rememberedValue();
                    if (changed6 || rememberedValue6 == Composer.Companion.getEmpty()) {
                        rememberedValue6 = new AboutActivityAction(activity, 5);
                        composer.updateRememberedValue(rememberedValue6);
                    }
                    // The six actions are AboutActivityAction variants 0 to 5 in that order, and
                    // they fill the six callback parameters of AboutScreen by position.
                    AboutActivityKtKt.AboutScreen(function0, function02, function03, function04, function05, (Function0) rememberedValue6, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1:
                // Both RectF values are turned into Compose rectangles before the strategy is
                // asked, and the boolean result is returned boxed as the function's value.
                return ((TextInclusionStrategy) obj3).isIncluded(RectHelper_androidKt.toComposeRect((RectF) obj), RectHelper_androidKt.toComposeRect((RectF) obj2));
            case 2: {
                AudioMakerViewModel viewModel = (AudioMakerViewModel) obj3;
                int intValue2 = (Integer) obj;
                ((Integer) obj2).getClass();
                // A negative position stops playback. The event still fires afterwards, with the
                // position clamped to zero, so -3 gives isPlaying false and a Triple of 0.0, start
                // and end.
                if (intValue2 < 0) {
                    viewModel.isPlaying.setValue(Boolean.FALSE);
                }
                // The Triple carries the clamped position as a float along with the view model's
                // current start and end positions.
                viewModel.errorEvent.setValue(new kotlin.Triple(Math.max(0.0F, intValue2), viewModel.startPosition, viewModel.endPosition));
                return unit;
            }
            case 3: {
                BuyPremiumFromRelaxationActivity activity = (BuyPremiumFromRelaxationActivity) obj3;
                Composer composer2 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                int i2 = BuyPremiumFromRelaxationActivity.DEFAULT_FLAG;
                if (composer2.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-275951291, intValue3, -1,
                                "com.elrinix.app.podcast.ui.personalcenter.purchase.BuyPremiumFromRelaxationActivity.onCreate.<anonymous> (BuyPremiumFromRelaxationActivity.kt:80)");
                    }
                    // The view model is taken from the activity's lazy holder on each composition,
                    // and the lazy holder decides whether it is created or reused.
                    SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) activity.viewModelLazy.getValue();
                    boolean changed = composer2.changedInstance(activity);
                    Object rememberedValue7 = composer2.rememberedValue();
                    // As in variant 0, the action is remembered per activity instance. Here it is
                    // BuyPremiumActivityAction variant 1, and it is rebuilt only when the activity
                    // changes or the slot is empty.
                    if (changed || rememberedValue7 == Composer.Companion.getEmpty()) {
                        rememberedValue7 = new BuyPremiumActivityAction(activity, 1);
                        composer2.updateRememberedValue(rememberedValue7);
                    }
                    PurchaseScreensKt.RootView(subscriptionViewModel, (Function0) rememberedValue7, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                char[] chars = (char[]) obj3;
                CharSequence sequence = (CharSequence) obj;
                int startIndex = (Integer) obj2;
                sequence.getClass();
                // The search is case-sensitive and starts at startIndex. A hit always has length 1
                // because a single char matched, so "a,b" with chars ',' and start 0 gives (1, 1).
                int index = StringsKt.indexOfAny(sequence, chars, startIndex, false);
                if (index >= 0) {
                    result = new Pair(index, 1);
                }
                return result;
            }
            default: {
                List delimiters = (List) obj3;
                CharSequence sequence = (CharSequence) obj;
                int startIndex = (Integer) obj2;
                sequence.getClass();
                Pair match;
                search: {
                    // With one delimiter, a plain indexOf from startIndex is enough and the
                    // per-position scan below is skipped.
                    if (delimiters.size() == 1) {
                        String delimiter = (String) ListUtils.single(delimiters);
                        int index = StringsKt.indexOf(sequence, delimiter, startIndex, false);
                        if (index >= 0) {
                            match = new Pair(index, delimiter);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative start is clamped to 0. The range runs up to and including
                        // sequence.length(), so a start beyond the length gives an empty range and
                        // no match, and an empty delimiter can still match at the very end.
                        IntProgression indices = new IntRange(startIndex = startIndex < 0 ? 0 : startIndex, sequence.length());
                        boolean isString = sequence instanceof String;
                        int step = indices.getStep();
                        int last = indices.getLast();
                        // Both branches run the same scan. String input uses String.regionMatches,
                        // and other CharSequences use the case-sensitive regionMatchesImpl.
                        if (isString) {
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    // At each position the delimiters are tried in list order and
                                    // the first one that matches wins, so with "ab" before "a" in
                                    // "xab" from 0, position 1 yields "ab".
                                    Iterator iterator = delimiters.iterator();
                                    Object element;
                                    String candidate;
                                    do {
                                        if (!iterator.hasNext()) {
                                            element = null;
                                            break;
                                        }
                                        element = iterator.next();
                                        candidate = (String) element;
                                    } while (!candidate.regionMatches(0, (String) sequence, startIndex, candidate.length()));
                                    String found = (String) element;
                                    if (found != null) {
                                        match = new Pair(startIndex, found);
                                        break search;
                                    }
                                    // The scan ends after checking the last index, so every
                                    // position from the clamped start to the length is tried once
                                    // before giving up.
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                            while (true) {
                                Iterator iterator = delimiters.iterator();
                                Object element;
                                String candidate;
                                do {
                                    if (!iterator.hasNext()) {
                                        element = null;
                                        break;
                                    }
                                    element = iterator.next();
                                    candidate = (String) element;
                                } while (!StringsKt.regionMatchesImpl(candidate, 0, sequence, startIndex, candidate.length(), false));
                                String found = (String) element;
                                if (found != null) {
                                    match = new Pair(startIndex, found);
                                    break search;
                                }
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex += step;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                // The delimiter string is replaced by its length, so the "xab" example returns (1,
                // 2), which matches the shape of the variant 6 result.
                if (match != null) {
                    result = new Pair(match.getFirst(), ((String) match.getSecond()).length());
                }
                return result;
            }
        }
    }
}
