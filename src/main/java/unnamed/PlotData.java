/*
 * Keeps a list of chart data sets and derives value bounds from them, both for the whole chart and
 * for each of two axes marked by axisDependency 1 and 2. The getYMax and getYMin getters read only
 * fields that calcMinMax fills, so it has to run after dataSets changes. Unset bounds use
 * -Float.MAX_VALUE or Float.MAX_VALUE as sentinels. The per-axis getters fall back to the other
 * axis when theirs still holds its sentinel.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;

public abstract class PlotData {
    public float yMax;
    public float xMin;
    public float xMax;
    public float yMin;
    public float leftYMax;
    public float leftXMin;
    public float rightYMax;
    public float rightXMin;
    public ArrayList dataSets;

    /**
     * Does nothing when dataSets is null, keeping earlier bounds; with an empty list the overall
     * and per-axis fields all end at their sentinels.
     */
    public final void calcMinMax() {
        ArrayList dataSets = this.dataSets;
        if (dataSets == null) {
            return;
        }
        this.yMax = -3.4028235E38f;
        this.xMin = Float.MAX_VALUE;
        this.xMax = -3.4028235E38f;
        this.yMin = Float.MAX_VALUE;
        // Overall bounds take the largest yValue and xValueMax and the smallest xValue and
        // yValueMin across all data sets.
        for (Object item : dataSets) {
            BasePlotDataSet dataSet = (BasePlotDataSet) item;
            if (this.yMax < dataSet.yValue) {
                this.yMax = dataSet.yValue;
            }
            if (this.xMin > dataSet.xValue) {
                this.xMin = dataSet.xValue;
            }
            if (this.xMax < dataSet.xValueMax) {
                this.xMax = dataSet.xValueMax;
            }
            if (this.yMin > dataSet.yValueMin) {
                this.yMin = dataSet.yValueMin;
            }
            if (dataSet.axisDependency == 1) {
                if (this.leftYMax < dataSet.yValue) {
                    this.leftYMax = dataSet.yValue;
                }
                if (this.leftXMin > dataSet.xValue) {
                    this.leftXMin = dataSet.xValue;
                }
            } else {
                if (this.rightYMax < dataSet.yValue) {
                    this.rightYMax = dataSet.yValue;
                }
                if (this.rightXMin > dataSet.xValue) {
                    this.rightXMin = dataSet.xValue;
                }
            }
        }
        this.leftYMax = -3.4028235E38f;
        this.leftXMin = Float.MAX_VALUE;
        this.rightYMax = -3.4028235E38f;
        this.rightXMin = Float.MAX_VALUE;
        // Per-axis bounds are seeded from the first data set on that axis, then widened. For
        // example, left sets with (xValue, yValue) of (2, 7) and (1, 9) give leftXMin 1 and
        // leftYMax 9.
        BasePlotDataSet firstLeft = null;
        for (Object item : dataSets) {
            BasePlotDataSet dataSet = (BasePlotDataSet) item;
            if (dataSet.axisDependency == 1) {
                firstLeft = dataSet;
                break;
            }
        }
        if (firstLeft != null) {
            this.leftYMax = firstLeft.yValue;
            this.leftXMin = firstLeft.xValue;
            for (Object item : dataSets) {
                BasePlotDataSet dataSet2 = (BasePlotDataSet) item;
                if (dataSet2.axisDependency == 1) {
                    if (dataSet2.xValue < this.leftXMin) {
                        this.leftXMin = dataSet2.xValue;
                    }
                    if (dataSet2.yValue > this.leftYMax) {
                        this.leftYMax = dataSet2.yValue;
                    }
                }
            }
        }
        BasePlotDataSet firstRight = null;
        for (Object item : dataSets) {
            BasePlotDataSet dataSet = (BasePlotDataSet) item;
            if (dataSet.axisDependency == 2) {
                firstRight = dataSet;
                break;
            }
        }
        if (firstRight != null) {
            this.rightYMax = firstRight.yValue;
            this.rightXMin = firstRight.xValue;
            for (Object item : dataSets) {
                BasePlotDataSet dataSet3 = (BasePlotDataSet) item;
                if (dataSet3.axisDependency == 2) {
                    if (dataSet3.xValue < this.rightXMin) {
                        this.rightXMin = dataSet3.xValue;
                    }
                    if (dataSet3.yValue > this.rightYMax) {
                        this.rightYMax = dataSet3.yValue;
                    }
                }
            }
        }
    }

    /**
     * Returns null instead of throwing for a null list or an index outside 0 to size - 1.
     */
    public final PlotDataSet getDataSet(int index) {
        ArrayList arrayList = this.dataSets;
        if (arrayList == null || index < 0 || index >= arrayList.size()) {
            return null;
        }
        return (PlotDataSet) arrayList.get(index);
    }

    public final int getDataSetCount() {
        ArrayList arrayList = this.dataSets;
        return arrayList == null ? 0 : arrayList.size();
    }

    /**
     * Sums the entry counts of all data sets; unlike getDataSetCount, it expects dataSets to be
     * non-null.
     */
    public final int getEntryCount() {
        int count = 0;
        for (Object item : this.dataSets) {
            count = ((BasePlotDataSet) item).entries.size() + count;
        }
        return count;
    }

    public final Entry getEntryForHighlight(PlotHighlight highlight) {
        int index = highlight.dataSetIndex;
        // Returns null when the highlight's data set index is at or past the list size; otherwise
        // that data set matches the highlight's x and y through getEntryForXY.
        if (index >= this.dataSets.size()) {
            return null;
        }
        return ((BasePlotDataSet) this.dataSets.get(highlight.dataSetIndex)).getEntryForXY(highlight.x, highlight.y);
    }

    public final float getYMax(int axis) {
        if (axis == 1) {
            float left = this.leftYMax;
            // If no left-axis set exists, leftYMax keeps its sentinel and the right-axis value is
            // used instead: with only a right set whose yValue is 5, getYMax(1) returns 5.
            return left == -3.4028235E38f ? this.rightYMax : left;
        }
        float right = this.rightYMax;
        return right == -3.4028235E38f ? this.leftYMax : right;
    }

    /**
     * Returns leftXMin or rightXMin for the requested axis, using the other axis when the
     * requested one is still Float.MAX_VALUE.
     */
    public final float getYMin(int axis) {
        if (axis == 1) {
            float left = this.leftXMin;
            return left == Float.MAX_VALUE ? this.rightXMin : left;
        }
        float right = this.rightXMin;
        return right == Float.MAX_VALUE ? this.leftXMin : right;
    }
}
