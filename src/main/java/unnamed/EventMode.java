package unnamed;

import android.util.SparseArray;

/**
 * ordinal() follows declaration order, 0 and 1, which differs from the codes 0 and 5.
 */
public enum EventMode {
   NOT_SET,
   EVENT_OVERRIDE;

   static {
      // numeric codes of the modes: 0 = NOT_SET, 5 = EVENT_OVERRIDE
      SparseArray codes = new SparseArray();
      codes.put(0, NOT_SET);
      codes.put(5, EVENT_OVERRIDE);
   }
}
