/*
 * A single Guava Function whose fixed kind picks one of 27 conversions. Most turn media3 objects
 * into Bundles or back, one quotes a string when it is not a plain token, and one copies a
 * collection into an immutable multiset. The input is cast to the type the chosen case expects, so
 * passing the wrong type throws ClassCastException. Kinds 0 to 25 each have their own case, and
 * every other value, negative ones included, falls to the Tracks.Group bundle reader.
 */
package unnamed;

import android.os.Bundle;
import android.util.Pair;

import androidx.media3.common.Format;
import androidx.media3.common.Label;
import androidx.media3.common.MediaItem;
import androidx.media3.common.StreamKey;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.text.Cue;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class BundleConverterFunction implements com.google.common.base.Function {
    /**
     * Set at construction and never changed, so one instance always performs the same conversion.
     */
    public final int kind;

    public BundleConverterFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return BundledExtractorsAdapter.a((Extractor) input);
            case 1:
                // Cue has two bundle forms: kind 1 writes the serializable one and kind 3 the
                // binder-based one, while kind 2 reads a Bundle back through Cue.fromBundle.
                return ((Cue) input).toSerializableBundle();
            case 2:
                return Cue.fromBundle((Bundle) input);
            case 3:
                return ((Cue) input).toBinderBasedBundle();
            case 4:
                return DefaultGainProvider.Builder.b((Pair) input);
            case 5:
                // Kinds 5 to 8 cover TrackGroupArray and DefaultTrackSelector.SelectionOverride,
                // with the writers first (5, 6) and the matching readers after them (7, 8).
                return ((TrackGroupArray) input).toBundle();
            case 6:
                return ((DefaultTrackSelector.SelectionOverride) input).toBundle();
            case 7:
                return TrackGroupArray.fromBundle((Bundle) input);
            case 8:
                return DefaultTrackSelector.SelectionOverride.fromBundle((Bundle) input);
            case 9:
                // Kinds 9 and 10 write and read Label bundles, and kinds 12 to 15 do the same for
                // StreamKey and MediaItem.SubtitleConfiguration, writers first.
                return ((Label) input).toBundle();
            case 10:
                return Label.fromBundle((Bundle) input);
            case 11:
                return Format.a((Label) input);
            case 12:
                return ((StreamKey) input).toBundle();
            case 13:
                return ((MediaItem.SubtitleConfiguration) input).toBundle();
            case 14:
                return StreamKey.fromBundle((Bundle) input);
            case 15:
                return MediaItem.SubtitleConfiguration.fromBundle((Bundle) input);
            case 16:
                // A non-empty string whose characters all match TOKEN_MATCHER is returned as it
                // is; any other string is wrapped in double quotes.
                String str = (String) input;
                AndCharMatcher andCharMatcher = TokenMatchers.TOKEN_MATCHER;
                Objects.requireNonNull(andCharMatcher);
                boolean allTokenChars = true;
                // Scans from the last character and stops at the first one the matcher rejects;
                // the direction only changes where the scan stops, not the outcome.
                for (int position = str.length() - 1; position >= 0; position--) {
                    if (!andCharMatcher.matches(str.charAt(position))) {
                        allTokenChars = false;
                        break;
                    }
                }
                // Values that are empty or not plain tokens are quoted and escaped.
                if (!allTokenChars || str.isEmpty()) {
                    // The 16 extra chars leave room for the two quotes and some escapes before the
                    // builder has to grow.
                    StringBuilder sb = new StringBuilder(str.length() + 16);
                    sb.append('\"');
                    for (int charIndex = 0; charIndex < str.length(); charIndex++) {
                        char charAt = str.charAt(charIndex);
                        // Only carriage return, backslash and double quote get a backslash in
                        // front. Once quoting is chosen, a"b becomes "a\"b", and every other
                        // character, line feed included, is copied unchanged.
                        if (charAt == '\r' || charAt == '\\' || charAt == '\"') {
                            sb.append('\\');
                        }
                        sb.append(charAt);
                    }
                    return sb.append('\"').toString();
                }
                return str;
            case 17:
                // Kind 17 returns an ImmutableMultiset argument as it is; any other collection is
                // counted element by element into a new multiset.
                Iterable iterable = (Collection) input;
                int flags = ImmutableMultiset.EMPTY_FLAGS;
                if (iterable instanceof ImmutableMultiset) {
                    return (ImmutableMultiset) iterable;
                }
                boolean z = iterable instanceof ImmutableMultiset;
                int size;
                if (z) {
                    RegularImmutableMultiset regular = (RegularImmutableMultiset) ((ImmutableMultiset) iterable);
                    ViewCollection entries = regular.entrySetView;
                    if (entries == null) {
                        entries = new ViewCollection(regular, 1);
                        regular.entrySetView = entries;
                    }
                    size = entries.size();
                } else {
                    // For a plain collection the count map is initialized with 11, whatever the
                    // collection's size.
                    size = 11;
                }
                MultisetBuilder multisetBuilder = new MultisetBuilder();
                multisetBuilder.shared = false;
                ObjectCountMap counts = new ObjectCountMap();
                counts.initialize(size);
                multisetBuilder.multiset = counts;
                if (z) {
                    ObjectCountMap source = null;
                    ImmutableMultiset immutableMultiset = (ImmutableMultiset) iterable;
                    if (immutableMultiset instanceof RegularImmutableMultiset) {
                        source = ((RegularImmutableMultiset) immutableMultiset).contents;
                    }
                    if (source != null) {
                        ObjectCountMap target = multisetBuilder.multiset;
                        target.ensureCapacity(Math.max(target.entryCount, source.entryCount));
                        int index = source.entryCount == 0 ? -1 : 0;
                        while (index >= 0) {
                            AppUtils.checkElementIndex(index, source.entryCount);
                            Object element = source.keys[index];
                            AppUtils.checkElementIndex(index, source.entryCount);
                            multisetBuilder.addOccurrences(source.values[index], element);
                            index++;
                            if (index >= source.entryCount) {
                                index = -1;
                            }
                        }
                    } else {
                        Set elementSet = immutableMultiset.elementSet();
                        ObjectCountMap target = multisetBuilder.multiset;
                        target.ensureCapacity(Math.max(target.entryCount, elementSet.size()));
                        Iterator iterator = immutableMultiset.elementSet().iterator();
                        while (iterator.hasNext()) {
                            MultisetEntry entry = (MultisetEntry) iterator.next();
                            Object element = entry.element;
                            multisetBuilder.addOccurrences(entry.getCount(), element);
                        }
                    }
                } else {
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        multisetBuilder.add(iterator.next());
                    }
                }
                Objects.requireNonNull(multisetBuilder.multiset);
                // When nothing was counted, for example from an empty list, the shared EMPTY
                // instance is returned and no new multiset is built.
                if (multisetBuilder.multiset.entryCount == 0) {
                    return RegularImmutableMultiset.EMPTY;
                }
                // The flag stays false during the adds above and is set to true just before the
                // count map is passed to the new multiset.
                multisetBuilder.shared = true;
                return new RegularImmutableMultiset(multisetBuilder.multiset);
            case 18:
                return Mp4Extractor.a((Track) input);
            case 19:
                // Kind 19 rebuilds a Format from a Bundle, and kinds 21 to 25 plus the default
                // branch write and read TrackGroup, TrackSelectionOverride and Tracks.Group
                // bundles.
                return Format.fromBundle((Bundle) input);
            case 20:
                return TrackGroupArray.a((TrackGroup) input);
            case 21:
                return ((TrackGroup) input).toBundle();
            case 22:
                return TrackGroup.fromBundle((Bundle) input);
            case 23:
                return ((TrackSelectionOverride) input).toBundle();
            case 24:
                return TrackSelectionOverride.fromBundle((Bundle) input);
            case 25:
                return ((Tracks.Group) input).toBundle();
            default:
                return Tracks.Group.fromBundle((Bundle) input);
        }
    }
}
