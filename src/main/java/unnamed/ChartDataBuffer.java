/*
 * Unpacks a VariantHolder's three lists into fixed arrays: primary as labels, secondary and
 * tertiary as unboxed doubles. It also adds a zeroed count per entry and a position cursor that
 * starts at 0.
 */
package unnamed;

import java.util.ArrayList;

public final class ChartDataBuffer {
    public final String[] labels;
    public final int[] counts;
    public int position;
    public final double[] xValues;
    public final double[] yValues;

    public ChartDataBuffer(VariantHolder variantHolder) {
        ArrayList arrayList = (ArrayList) variantHolder.secondary;
        int size = arrayList.size();
        ArrayList arrayList2 = (ArrayList) variantHolder.primary;
        // The labels array is sized by the secondary list; if primary is longer, toArray returns a
        // new array of primary's length instead.
        this.labels = (String[]) arrayList2.toArray(new String[size]);
        ArrayList arrayList3 = (ArrayList) variantHolder.secondary;
        double[] dArr = new double[arrayList3.size()];
        for (int i = 0; i < arrayList3.size(); i++) {
            // Unboxing throws on a null element. Example: secondary [1.0, 2.5] gives xValues {1.0,
            // 2.5} and counts {0, 0}.
            dArr[i] = (Double) arrayList3.get(i);
        }
        this.xValues = dArr;
        ArrayList arrayList4 = (ArrayList) variantHolder.tertiary;
        double[] dArr2 = new double[arrayList4.size()];
        for (int i2 = 0; i2 < arrayList4.size(); i2++) {
            dArr2[i2] = (Double) arrayList4.get(i2);
        }
        this.yValues = dArr2;
        this.counts = new int[size];
        this.position = 0;
    }
}
