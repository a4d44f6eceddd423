package unnamed;

public abstract class CharMatcher implements CharPredicate {

    public abstract boolean matches(char c);

    public static CharMatcher a(String str) {
        switch (str.length()) {
            case 0:
                return NoneCharMatcher.NONE;
            case 1:
                return new SingleCharMatcher(str.charAt(0));
            case 2:
                return new TwoCharMatcher(str.charAt(0), str.charAt(1));
            default:
                return new MultiCharMatcher(str);
        }
    }

    public CharMatcher c() {
        return new MultiCharMatcher(this);
    }

    // Formats a char as a "\\uXXXX" escape with four upper-case hex digits
    public static String showCharacter(char c) {
        char[] buffer = new char[]{'\\', 'u', '\u0000', '\u0000', '\u0000',
                '\u0000'};

        for (int i = 0; i < 4; ++i) {
            buffer[5 - i] = "0123456789ABCDEF".charAt(c & 15);
            c = (char) (c >> 4);
        }

        return String.copyValueOf(buffer);
    }
}
