/*
 * Maps the integer binding property ids 0 through 27 to their field names in a static SparseArray
 * that is filled once, when the class loads. Id 0 is "_all", and the other names follow in
 * case-sensitive alphabetical order, so propertyNames.get(14) yields "isRecording".
 */
package unnamed;

import android.util.SparseArray;

public abstract class BindingPropertyIds {
    public static final SparseArray<String> propertyNames;

    static {
        // The initial capacity of 28 equals the number of entries put below, so the array does not
        // need to grow while the static block fills it.
        SparseArray sparseArray = new SparseArray(28);
        propertyNames = sparseArray;
        sparseArray.put(0, "_all");
        sparseArray.put(1, "bgMp3Name");
        sparseArray.put(2, "bgMusic");
        sparseArray.put(3, "bgVolume");
        sparseArray.put(4, "cuttingViewState");
        sparseArray.put(5, "firstShow");
        sparseArray.put(6, "hasBgMusic");
        sparseArray.put(7, "hasPermission");
        sparseArray.put(8, "hasRecordingData");
        sparseArray.put(9, "hintTextAbove");
        sparseArray.put(10, "hintTextBelow");
        sparseArray.put(11, "isEditRecording");
        sparseArray.put(12, "isPlayingBg");
        sparseArray.put(13, "isPlayingRecording");
        sparseArray.put(14, "isRecording");
        sparseArray.put(15, "mPitchBtnBg");
        sparseArray.put(16, "mPitchBtnTxt");
        sparseArray.put(17, "model");
        sparseArray.put(18, "musicBtnBg");
        sparseArray.put(19, "playHour");
        sparseArray.put(20, "playMin");
        sparseArray.put(21, "playingTime");
        sparseArray.put(22, "savedHour");
        sparseArray.put(23, "savedMin");
        sparseArray.put(24, "selectListener");
        sparseArray.put(25, "totalTime");
        sparseArray.put(26, "tryListener");
        sparseArray.put(27, "vm");
    }
}
