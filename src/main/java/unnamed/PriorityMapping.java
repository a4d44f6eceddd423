/*
 * Translates between Priority values and their integer codes in both directions, using two tables
 * filled once when the class loads. A HashMap maps each Priority to its int, and a SparseArray
 * maps the int back.
 */
package unnamed;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;
import java.util.Set;

/**
 * Two-way map between Priority and its stored int: DEFAULT is 0, VERY_LOW is 1 and HIGHEST is
 * 2.
 */
public abstract class PriorityMapping {
    public static final SparseArray PRIORITIES_BY_VALUE = new SparseArray();
    public static final HashMap VALUES_BY_PRIORITY;

    static {
        HashMap map = new HashMap();
        VALUES_BY_PRIORITY = map;
        map.put(Priority.DEFAULT, 0);
        map.put(Priority.VERY_LOW, 1);
        map.put(Priority.HIGHEST, 2);
        // The reverse table is built from the forward map's keys, so the two always agree, and a
        // priority added to the map becomes reversible with no further change.
        for (Priority priorityLevel : (Set<Priority>) map.keySet()) {
            PRIORITIES_BY_VALUE.append(((Integer) VALUES_BY_PRIORITY.get(priorityLevel)).intValue(), priorityLevel);
        }
    }

    public static Priority getPriority(int i) {
        Priority priorityLevel = (Priority) PRIORITIES_BY_VALUE.get(i);
        if (priorityLevel != null) {
            return priorityLevel;
        }
        // An unknown code, for example 5, finds no entry and reaches ErrorReporter.fail; if fail
        // returns, the result is null.
        ErrorReporter.fail(StringFormatter2.withValue(i, "Unknown Priority for value "));
        return null;
    }

    public static int getPriorityValue(Priority priorityLevel) {
        Integer num = (Integer) VALUES_BY_PRIORITY.get(priorityLevel);
        if (num != null) {
            return num.intValue();
        }
        // A Priority not in the map, null included, reaches fail; if fail returns, 0 is returned,
        // the same code DEFAULT has.
        ErrorReporter.fail(priorityLevel, "PriorityMapping is missing known Priority value ");
        return 0;
    }
}
