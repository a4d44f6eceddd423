/*
 * Holds either a ten-slot int array, where put marks each stored index as a bit in mSetFlags, or
 * an ArrayList, where hasNext compares mSetFlags against its size.
 */
package unnamed;

import java.util.ArrayList;

public final class BitFlagArray {
    public final Object mArrayObj;
    public int mSetFlags;

    public void put(int i, int i2) {
        int[] iArr = (int[]) this.mArrayObj;
        if (i < iArr.length) {
            this.mSetFlags |= 1 << i;
            iArr[i] = i2;
        }
    }

    public BitFlagArray(ArrayList arrayList) {
        this.mArrayObj = arrayList;
    }

    public boolean hasNext() {
        return this.mSetFlags < ((ArrayList) this.mArrayObj).size();
    }

    public BitFlagArray() {
        this.mArrayObj = new int[10];
    }
}
