/*
 * Holds mutable bookkeeping with no behaviour of its own: two bundles, a mapping table, three key
 * sets, a history list, a changed flag, and an index that starts at -1, before any valid list
 * position.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class PendingSaveState {
     public boolean changed;
     public final Bundle pendingBundle = new Bundle();
     public final HashMap mappings = new HashMap();
     public final HashSet pendingKeys = new HashSet();
     public final HashSet removedKeys = new HashSet();
     public final ArrayList history = new ArrayList();
     public final Bundle restoredBundle = new Bundle();
     public final HashSet allowedKeys = new HashSet();
     public int currentIndex = -1;
}
