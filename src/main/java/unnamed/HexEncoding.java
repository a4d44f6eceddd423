/*
 * Converts bytes to and from two-digit text using a 16-character alphabet. Encoding reads a
 * precomputed 512-entry table, and decoding uses the alphabet's own decode for each digit.
 */
package unnamed;

import java.io.IOException;

public final class HexEncoding extends StandardEncoding {

    // First 256 slots hold the high-nibble digit of each byte, the next 256 the low-nibble digit
    public final char[] hexChars;

    public HexEncoding(BitmapAlphabet alphabet) {
        super(alphabet, null);
        char[] charArray = alphabet.chars;
        this.hexChars = new char[512];
        // The table indexing assumes exactly 16 digits, one per nibble value.
        AppUtils.checkTrueOrAssert(charArray.length == 16);
        for (int i = 0; i < 256; i++) {
            // For byte value 167 (0xA7), slot 167 gets digit 10 and slot 423 (167 | 256) gets
            // digit 7.
            this.hexChars[i] = charArray[i >>> 4];
            this.hexChars[i | 256] = charArray[i & 15];
        }
    }

    @Override // unnamed.StandardEncoding
    public final int decode(byte[] bytes, CharSequence chars) throws DecodingException {
        // Odd lengths are rejected because every byte takes two characters. The caller's array
        // must hold at least half the input length, and the return value is the number of bytes
        // written.
        if (chars.length() % 2 == 1) {
            throw new DecodingException("Invalid input length " + chars.length());
        }
        int i = 0;
        for (int i2 = 0; i2 < chars.length(); i2 += 2) {
            char cCharAt = chars.charAt(i2);
            BitmapAlphabet appendable = this.alphabet;
            bytes[i] = (byte) ((appendable.decode(cCharAt) << 4) | appendable.decode(chars.charAt(i2 + 1)));
            i++;
        }
        return i;
    }

    @Override // unnamed.StandardEncoding
    public final void encodeTo(StringBuilder sb, byte[] bArr, int i) throws IOException {
        AppUtils.checkRangeIndexes(0, i, bArr.length);
        for (int i2 = 0; i2 < i; i2++) {
            // Masking with 255 maps negative bytes to 128..255, so byte -1 reads slots 255 and
            // 511.
            int i3 = bArr[i2] & 255;
            sb.append(this.hexChars[i3]);
            sb.append(this.hexChars[i3 | 256]);
        }
    }

    @Override // unnamed.StandardEncoding
    public final StandardEncoding newInstance(BitmapAlphabet alphabet, Character chVar) {
        // The padding character argument is not used.
        return new HexEncoding(alphabet);
    }
}
