package unnamed;

/** Rank texts of the top hosts list. */
public final class RankFormatter {
    private RankFormatter() {
    }

    /** Whether the text is a whole number, with an optional sign: "3" and "-2" are, "new" is not. */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("[+-]?\\d+");
    }
}
