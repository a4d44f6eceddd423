package unnamed;

/** Log texts with numbers: the text, then the number (two texts and numbers in reading order). */
public final class TextConcat {
    private TextConcat() {
    }

    public static String concatInt(int value, String text) {
        return text + value;
    }

    public static String concatTwoInts(int first, int second, String firstText, String secondText) {
        return firstText + first + secondText + second;
    }
}
