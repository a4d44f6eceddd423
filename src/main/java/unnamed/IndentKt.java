/*
 * Removes common indentation or a "|" margin from multi-line text. trimIndent measures the leading
 * whitespace of each non-blank line, takes the smallest count and cuts that many characters from
 * every kept line. trimMargin cuts each line up to and including a "|" that follows its leading
 * whitespace. Both drop a blank first or last line, pass each kept line through a per-line
 * transform and join the results with "\n".
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class IndentKt extends TextFacadeBase {
    /**
     * Builds a sequence from the text and maps it with a step that holds a four-space string, then
     * joins the mapped items with "\n".
     */
    public static String normalizeIndent(String str) {
        StringSource xiVar = new StringSource(str, 4);
        DatabaseCallDispatcher databaseCallDispatcher = new DatabaseCallDispatcher("    ", 9);
        return SequenceJoiner.join(new MappedSequence(xiVar, databaseCallDispatcher, 1), "\n");
    }

    public static String trimIndent(String str) {
        // Blank lines are left out only while measuring indentation, so a short blank line cannot
        // pull the minimum down to zero.
        List y0 = TextHelper.splitLines(str);
        ArrayList arrayList = new ArrayList();
        for (Object obj : y0) {
            if (!TextHelper.isBlankText((String) obj)) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        // Records the leading whitespace count of each non-blank line, in the same order as the
        // filtered list.
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            String line = (String) arrayList.get(i);
            int lineLength = line.length();
            // index of the first non-whitespace character, or the line length if there is none
            int indent = 0;
            while (true) {
                if (indent >= lineLength) {
                    indent = -1;
                    break;
                }
                if (!AppUtils3.isWhitespaceChar(line.charAt(indent))) {
                    break;
                }
                indent++;
            }
            if (indent == -1) {
                indent = line.length();
            }
            arrayList2.add(Integer.valueOf(indent));
        }
        // Takes the minimum of the counts. With no non-blank lines the list is empty, minIndent
        // stays null and zero characters are cut.
        Iterator it = arrayList2.iterator();
        Comparable minIndent;
        if (!it.hasNext()) {
            minIndent = null;
        } else {
            minIndent = (Comparable) it.next();
            while (it.hasNext()) {
                Comparable next = (Comparable) it.next();
                if (minIndent.compareTo(next) > 0) {
                    minIndent = next;
                }
            }
        }
        Integer num2 = (Integer) minIndent;
        int intValue = num2 != null ? num2.intValue() : 0;
        int length = str.length();
        y0.size();
        LineTransform qg4Var = new LineTransform(4);
        int size3 = y0.size() - 1;
        ArrayList arrayList3 = new ArrayList();
        int i3 = 0;
        // Example: the lines "", "    a", "      b", "" give counts 4 and 6, so 4 characters are
        // cut. The blank first and last lines are dropped, and the middle lines become "a" and "
        // b" before the transform.
        for (Object obj5 : y0) {
            int i4 = i3 + 1;
            if (i3 < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String str2 = (String) obj5;
            // Only index 0 and the last index are tested for blankness, so a blank line in the
            // middle is kept.
            if (!(i3 == 0 || i3 == size3) || !TextHelper.isBlankText(str2)) {
                String transformed = (String) qg4Var.invoke(TextHelper.dropChars(intValue, str2));
                if (transformed != null) {
                    str2 = transformed;
                }
            } else {
                str2 = null;
            }
            if (str2 != null) {
                arrayList3.add(str2);
            }
            i3 = i4;
        }
        // The builder's capacity starts at the input length.
        StringBuilder sb = new StringBuilder(length);
        ListUtils.joinTo(arrayList3, sb, "\n", 124);
        return sb.toString();
    }

    public static String trimMargin(String str) {
        if (TextHelper.isBlankText("|")) {
            ErrorReporter.throwIllegalArgument("marginPrefix must be non-blank string.");
            return null;
        }
        List y0 = TextHelper.splitLines(str);
        int length = str.length();
        y0.size();
        LineTransform qg4Var = new LineTransform(4);
        int size2 = y0.size() - 1;
        ArrayList arrayList = new ArrayList();
        int i = 0;
        for (Object obj : y0) {
            int i2 = i + 1;
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String str2 = (String) obj;
            // Uses the same rule as trimIndent for a blank first or last line.
            if ((i == 0 || i == size2) && TextHelper.isBlankText(str2)) {
                str2 = null;
            } else {
                int length2 = str2.length();
                int i3 = 0;
                while (true) {
                    if (i3 >= length2) {
                        i3 = -1;
                        break;
                    } else if (!AppUtils3.isWhitespaceChar(str2.charAt(i3))) {
                        break;
                    } else {
                        i3++;
                    }
                }
                String afterMargin;
                // A line whose first non-whitespace character is not "|", or that is all
                // whitespace, is kept unchanged and skips the transform. For example, "  |foo"
                // becomes "foo" and "  foo" stays "  foo".
                if (i3 != -1 && StringReplacer.startsWithAt(str2, i3, "|", false)) {
                    afterMargin = str2.substring("|".length() + i3);
                } else {
                    afterMargin = null;
                }
                if (afterMargin != null) {
                    String transformed = (String) qg4Var.invoke(afterMargin);
                    if (transformed != null) {
                        str2 = transformed;
                    }
                }
            }
            if (str2 != null) {
                arrayList.add(str2);
            }
            i = i2;
        }
        StringBuilder sb = new StringBuilder(length);
        ListUtils.joinTo(arrayList, sb, "\n", 124);
        return sb.toString();
    }
}
