/*
 * Scans the RFC 2253 text of an X500Principal as a run of type=value pairs and returns the first
 * value whose type is CN. getCommonName drives the scan: it calls readAttributeType for each type
 * and readEscapedChar, which uses readHexByte, for backslash escapes. All of these methods move
 * the same cursor and token fields. Decoded values are written back into dnChars behind the
 * cursor, so getCommonName copies the text afresh on each call, and the helpers need that copy to
 * exist before they run.
 */
package unnamed;

import javax.security.auth.x500.X500Principal;

/** Reads attribute values from the RFC 2253 form of a principal's distinguished name. */
public final class RfcDnParser {
    /**
     * Index of the next character to read in dnChars. Every method advances it, and separators are
     * left under it for getCommonName to check.
     */
    public int cursor;
    public final String dn;
    /**
     * Working copy of dn that values are decoded into in place. tokenEnd never passes cursor, so
     * text that has not been read yet is not overwritten. Null until getCommonName runs.
     */
    public char[] dnChars;
    public final int dnLength;
    /**
     * tokenStart and tokenEnd bound the current type or value in dnChars; the end index is
     * exclusive.
     */
    public int tokenEnd;
    public int tokenStart;
    /**
     * For an unquoted value, the tokenEnd before the latest run of spaces; it is used to drop
     * trailing spaces.
     */
    public int trailingSpaceEnd;

    public RfcDnParser(X500Principal x500Principal) {
        this.dn = x500Principal.getName("RFC2253");
        this.dnLength = this.dn.length();
    }

    /** Returns the value of the first CN attribute, or null when there is none. */
    public final String getCommonName() {
        // Resets the scan state and takes a fresh char array, because an earlier call overwrote
        // parts of dnChars while decoding.
        this.cursor = 0;
        this.tokenStart = 0;
        this.tokenEnd = 0;
        this.trailingSpaceEnd = 0;
        String str = this.dn;
        this.dnChars = str.toCharArray();
        // A null type here means the DN is empty or blank or its first type is malformed, and the
        // result is null.
        String readAttributeType = readAttributeType();
        if (readAttributeType == null) {
            return null;
        }
        while (true) {
            String str2 = "";
            // The text ends where a value should start, for example a DN that is just CN=, so
            // there is no result.
            if (this.cursor == this.dnLength) {
                return null;
            }
            char c = this.dnChars[this.cursor];
            if (c == '\"') {
                // quoted value
                this.cursor++;
                // Decoding starts right after the opening quote and writes over the text being
                // read; for example, the quoted text "a\,b" yields a,b.
                this.tokenStart = this.cursor;
                this.tokenEnd = this.cursor;
                while (true) {
                    int i = this.cursor;
                    // A quote that is never closed is reported, and the method returns null.
                    if (i == this.dnLength) {
                        ErrorReporter.report("Unexpected end of DN: " + str);
                        return null;
                    }
                    char[] cArr = this.dnChars;
                    char c2 = cArr[i];
                    if (c2 == '\"') {
                        // Steps past the closing quote and any spaces after it, so the cursor
                        // lands on the separator.
                        this.cursor = i + 1;
                        while (true) {
                            int i2 = this.cursor;
                            if (i2 >= this.dnLength || this.dnChars[i2] != ' ') {
                                break;
                            }
                            this.cursor++;
                        }
                        str2 = new String(this.dnChars, this.tokenStart, this.tokenEnd - this.tokenStart);
                        break;
                    } else {
                        int i3 = this.tokenEnd;
                        if (c2 == '\\') {
                            cArr[i3] = readEscapedChar();
                        } else {
                            cArr[i3] = c2;
                        }
                        this.cursor++;
                        this.tokenEnd++;
                    }
                }
            } else if (c == '#') {
                // hex encoded value
                if (this.cursor + 4 >= this.dnLength) {
                    // Reached when four or fewer characters remain from the cursor, counting the
                    // #. That is too few for a # followed by two hex bytes.
                    ErrorReporter.report("Unexpected end of DN: " + str);
                    return null;
                }
                this.tokenStart = this.cursor;
                this.cursor++;
                while (true) {
                    int i4 = this.cursor;
                    if (i4 == this.dnLength) {
                        this.tokenEnd = i4;
                        break;
                    }
                    char[] cArr2 = this.dnChars;
                    c = cArr2[i4];
                    if (c == ' ') {
                        this.tokenEnd = i4;
                        this.cursor = i4 + 1;
                        while (true) {
                            int i5 = this.cursor;
                            if (i5 >= this.dnLength || this.dnChars[i5] != ' ') {
                                break;
                            }
                            this.cursor++;
                        }
                        break;
                    } else if (c == ',' || c == '+' || c == ';') {
                        this.tokenEnd = i4;
                        break;
                    } else {
                        // Upper-case hex digits are lowered in place by adding 32, so the value
                        // text comes back in lower case.
                        if (c >= 'A' && c <= 'F') {
                            c = (char) (c + ' ');
                            cArr2[i4] = c;
                        }
                        this.cursor++;
                    }
                }
                int i6 = this.tokenEnd;
                int i7 = this.tokenStart;
                int i8 = i6 - i7;
                // The token length counts the #, so it must be odd and at least 5: a # followed by
                // an even number of digits, four or more. For #abcd the length is 5, and two bytes
                // are read from the digits after the #.
                if (i8 < 5 || (i8 & 1) == 0) {
                    ErrorReporter.report("Unexpected end of DN: " + str);
                    return null;
                }
                byte[] bArr = new byte[(i8 / 2)];
                i6 = i7 + 1;
                i7 = 0;
                while (i7 < bArr.length) {
                    bArr[i7] = (byte) readHexByte(i6);
                    i7++;
                    i6 += 2;
                }
                // The value returned is the hex text itself, including the #, not the decoded
                // bytes.
                str2 = new String(this.dnChars, this.tokenStart, i8);
            } else {
                // A value that starts with a separator is empty; for example, CN=,O=x gives an
                // empty CN value.
                if (!(c == '+' || c == ',')) {
                    if (c != ';') {
                        // unquoted value, trailing spaces are dropped
                        this.tokenStart = this.cursor;
                        // Unquoted characters, with escapes decoded, are copied down to tokenEnd
                        // until a separator or the end of the text is reached.
                        this.tokenEnd = this.tokenStart;
                        while (true) {
                            int i9 = this.cursor;
                            if (i9 >= this.dnLength) {
                                str2 = new String(this.dnChars, this.tokenStart, this.tokenEnd - this.tokenStart);
                                break;
                            }
                            char[] cArr3 = this.dnChars;
                            char c3 = cArr3[i9];
                            if (c3 == ' ') {
                                // Spaces are copied, but the point where they start is recorded.
                                // If only a separator or the end of the text follows them, they
                                // are dropped; otherwise they stay inside the value. For example,
                                // CN=a b ,O=x gives the value a b.
                                this.trailingSpaceEnd = this.tokenEnd;
                                this.cursor = i9 + 1;
                                int i10 = this.tokenEnd;
                                this.tokenEnd = i10 + 1;
                                cArr3[i10] = ' ';
                                while (this.cursor < this.dnLength) {
                                    char[] cArr4 = this.dnChars;
                                    if (cArr4[this.cursor] != ' ') {
                                        break;
                                    }
                                    i9 = this.tokenEnd;
                                    this.tokenEnd = i9 + 1;
                                    cArr4[i9] = ' ';
                                    this.cursor++;
                                }
                                i9 = this.cursor;
                                if (i9 != this.dnLength) {
                                    c = this.dnChars[i9];
                                    if (!(c == ',' || c == '+' || c == ';')) {
                                        continue;
                                    }
                                }
                                str2 = new String(this.dnChars, this.tokenStart, this.trailingSpaceEnd - this.tokenStart);
                                break;
                            } else if (c3 == ';') {
                                str2 = new String(cArr3, this.tokenStart, this.tokenEnd - this.tokenStart);
                                break;
                            } else if (c3 == '\\') {
                                // readEscapedChar leaves the cursor on the last character of the
                                // escape, so this step moves past it.
                                this.dnChars[this.tokenEnd++] = readEscapedChar();
                                this.cursor++;
                            } else if (c3 == '+' || c3 == ',') {
                                str2 = new String(cArr3, this.tokenStart, this.tokenEnd - this.tokenStart);
                                break;
                            } else {
                                cArr3[this.tokenEnd] = c3;
                                this.cursor++;
                                this.tokenEnd++;
                            }
                        }
                    }
                }
            }
            // Types match without regard to case, so cn, CN and OID.cn all match;
            // readAttributeType has already trimmed the OID. prefix.
            if ("cn".equalsIgnoreCase(readAttributeType)) {
                return str2;
            }
            // After a value whose type is not CN, the text must either end or continue with a
            // separator. A + between values in a multi-valued name is handled like a comma.
            int i11 = this.cursor;
            if (i11 >= this.dnLength) {
                return null;
            }
            char c4 = this.dnChars[i11];
            if (!(c4 == ',' || c4 == ';' || c4 == '+')) {
                ErrorReporter.report("Malformed DN: " + str);
                return null;
            }
            // A separator with no type after it, such as a trailing comma, is reported as
            // malformed.
            this.cursor = i11 + 1;
            readAttributeType = readAttributeType();
            if (readAttributeType == null) {
                ErrorReporter.report("Malformed DN: " + str);
                return null;
            }
        }
    }

    /** Decodes the two hex digits starting at the given index. */
    public final int readHexByte(int i) {
        // Precondition: i indexes the first of two hex digits. The cursor is not moved. If a digit
        // is not hex, or the second digit lies past the end, the method logs and returns 0.
        // Example: 3F gives 3 * 16 + 15 = 63.
        int i2 = i + 1;
        if (i2 >= this.dnLength) {
            ErrorReporter.log(this.dn, "Malformed DN: ");
            return 0;
        }
        char c;
        char[] cArr = this.dnChars;
        i = cArr[i];
        // Digits map by subtracting 48, lower-case letters by subtracting 87 and upper-case
        // letters by subtracting 55, so a and A both become 10.
        if (i >= 48 && i <= 57) {
            i -= 48;
        } else if (i >= 97 && i <= 102) {
            i -= 87;
        } else if (i < 65 || i > 70) {
            ErrorReporter.log(this.dn, "Malformed DN: ");
            return 0;
        } else {
            i -= 55;
        }
        i <<= 4;
        c = cArr[i2];
        if (c >= '0' && c <= '9') {
            i2 = c - 48;
        } else if (c >= 'a' && c <= 'f') {
            i2 = c - 87;
        } else if (c < 'A' || c > 'F') {
            ErrorReporter.log(this.dn, "Malformed DN: ");
            return 0;
        } else {
            i2 = c - 55;
        }
        return i + i2;
    }

    /** Reads the character after a backslash; hex escapes are decoded as UTF-8. */
    public final char readEscapedChar() {
        // Expects the cursor on the backslash and leaves it on the last character consumed, for
        // the caller to step past. A backslash at the very end of the text yields character 0
        // after the report.
        this.cursor++;
        int i = this.cursor;
        if (i == this.dnLength) {
            ThrowingCallback.logError(this.dn, "Unexpected end of DN: ");
            return 0;
        }
        char c = this.dnChars[i];
        // Space, %, backslash, _, quote, #, *, +, comma, ;, <, = and > are returned unchanged. Any
        // other character starts a two-digit hex byte.
        if (!(c == ' ' || c == '%' || c == '\\' || c == '_' || c == '\"' || c == '#')) {
            switch (c) {
                case '*':
                case '+':
                case ',':
                    break;
                default:
                    switch (c) {
                        case ';':
                        case '<':
                        case '=':
                        case '>':
                            break;
                        default:
                            int readHexByte = readHexByte(i);
                            this.cursor++;
                            // A byte below 128 is returned as the character itself; a failed
                            // readHexByte gives 0, and so character 0.
                            if (readHexByte < 128) {
                                return (char) readHexByte;
                            }
                            int i2;
                            // Lead bytes outside 192 to 247 give ?. A lead byte from 192 to 223
                            // starts one continuation byte and keeps 5 payload bits, 224 to 239
                            // starts two and keeps 4 bits, and 240 to 247 starts three and keeps 3
                            // bits.
                            if (readHexByte < 192 || readHexByte > 247) {
                                return '?';
                            }
                            if (readHexByte <= 223) {
                                i = readHexByte & 31;
                                i2 = 1;
                            } else if (readHexByte <= 239) {
                                i = readHexByte & 15;
                                i2 = 2;
                            } else {
                                i = readHexByte & 7;
                                i2 = 3;
                            }
                            // each continuation byte must be another escaped hex pair
                            while (true) {
                                int i3 = i2 - 1;
                                if (i2 <= 0) {
                                    return (char) i;
                                }
                                i2 = this.cursor + 1;
                                this.cursor = i2;
                                if (i2 == this.dnLength || this.dnChars[i2] != '\\') {
                                    return '?';
                                }
                                this.cursor = i2 + 1;
                                readHexByte = readHexByte(i2 + 1);
                                this.cursor++;
                                // Each continuation byte must have the form 10xxxxxx, or the
                                // result is ?. Its low six bits are appended to the result.
                                // Example: \C3\A9 gives ((195 & 31) << 6) + (169 & 63) = 3 * 64 +
                                // 41 = 233.
                                if ((readHexByte & 192) != 128) {
                                    return '?';
                                }
                                i = (i << 6) + (readHexByte & 63);
                                i2 = i3;
                            }
                    }
                    break;
            }
        }
        return c;
    }

    /** Reads the next attribute type and moves past the following '='; an "OID." prefix is dropped. */
    public final String readAttributeType() {
        // Skips leading spaces. Reaching the end here returns null without a report; getCommonName
        // treats that as no result at the start and as malformed after a separator.
        int i = this.cursor;
        while (i < this.dnLength && this.dnChars[i] == ' ') {
            i = this.cursor + 1;
            this.cursor = i;
        }
        if (i == this.dnLength) {
            return null;
        }
        this.tokenStart = i;
        this.cursor = i + 1;
        while (true) {
            i = this.cursor;
            if (i >= this.dnLength) {
                break;
            }
            char[] cArr = this.dnChars;
            char c = cArr[i];
            if (c == '=' || c == ' ') {
                break;
            }
            this.cursor++;
        }
        // A type that runs to the end of the text without an = is reported and gives null, for
        // example a DN that is just CN.
        if (i < this.dnLength) {
            this.tokenEnd = this.cursor;
            // Spaces are allowed between the type and the =, but the next other character must be
            // =.
            if (this.dnChars[i] == ' ') {
                while (true) {
                    i = this.cursor;
                    if (i >= this.dnLength) {
                        break;
                    }
                    char[] cArr2 = this.dnChars;
                    char c2 = cArr2[i];
                    if (c2 != '=' && c2 == ' ') {
                        this.cursor++;
                    } else {
                        break;
                    }
                }
                if (this.dnChars[i] != '=' || i == this.dnLength) {
                    ErrorReporter.log(this.dn, "Unexpected end of DN: ");
                    return null;
                }
            }
            // Moves past the = and any following spaces, so the cursor sits on the first character
            // of the value.
            this.cursor = i + 1;
            while (true) {
                i = this.cursor;
                if (i >= this.dnLength || this.dnChars[i] != ' ') {
                    break;
                }
                this.cursor++;
            }
            i = this.tokenEnd - this.tokenStart;
            // An OID. prefix, in any case, is dropped only when the type is longer than 4
            // characters; for example, oid.1.2 becomes 1.2.
            if (i > 4) {
                char[] cArr3 = this.dnChars;
                int i2 = this.tokenStart;
                if (cArr3[i2 + 3] == '.') {
                    char c = cArr3[i2];
                    if ((c == 'O' || c == 'o') && ((cArr3[i2 + 1] == 'I' || cArr3[i2 + 1] == 'i') && (cArr3[i2 + 2] == 'D' || cArr3[i2 + 2] == 'd'))) {
                        this.tokenStart += 4;
                        i -= 4;
                    }
                }
            }
            return new String(this.dnChars, this.tokenStart, i);
        }
        ErrorReporter.log(this.dn, "Unexpected end of DN: ");
        return null;
    }
}
