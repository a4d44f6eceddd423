package unnamed;

/**
 * String building for log and error texts: each method puts its text parts in reading order
 * (a leading text, then the values that follow it).
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String of(String text, Object value) {
        return text + value;
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    public static String concat(Object first, String separator, Object second) {
        return first + separator + second;
    }

    public static String concat(String text, int number, String middle, Object value) {
        return text + number + middle + value;
    }

    public static String append(String text, boolean value) {
        return text + value;
    }

    public static String join(String text, Object value) {
        return text + value;
    }

    /** prefix, then the number. */
    public static String join(int number, String prefix) {
        return prefix + number;
    }

    /** first text, first number, second text, second number. */
    public static String join(int first, int second, String firstText, String secondText) {
        return firstText + first + secondText + second;
    }

    public static String ofInt(int number, String prefix) {
        return prefix + number;
    }

    public static String withPrefix(int number, String prefix) {
        return prefix + number;
    }

    public static String concatLong(long number, String prefix) {
        return prefix + number;
    }

    public static String appendLong(long number, String prefix) {
        return prefix + number;
    }

    /** A builder holding the parts in order, for the caller to append more (e.g. a number). */
    public static StringBuilder begin(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
