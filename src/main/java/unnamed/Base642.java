/*
 * Encodes a byte array as padded Base64 text using the 64-entry table built in the static block.
 * encode turns each whole 3-byte group into 4 characters. It then handles a final 1- or 2-byte
 * remainder with '=' padding.
 */
package unnamed;

public abstract class Base642 {

    public static final byte[] ENCODE_ALPHABET;

    static {
        w20 instance = w20.d;
        ENCODE_ALPHABET = ze0.o("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").a;
        //URL 安全的字母表, 结果未保存
        ze0.o("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }

    public static String encode(final byte[] src) {
        byte[] alphabet = ENCODE_ALPHABET;
        // Output length is four characters per started group of three: 4 bytes give 8, and 0 bytes
        // give an empty string.
        byte[] dst = new byte[((src.length + 2) / 3) * 4];
        //能被3整除的部分的长度
        int end = src.length - src.length % 3;
        int x = 0;
        int index = 0;
        while (x < end) {
            // The & 0xff masks undo Java's signed bytes; without them a byte such as 0x80 would
            // shift to a negative index. For "Man" (77, 97, 110) the indices are 19, 22, 5 and 46,
            // giving "TWFu".
            byte b0 = src[x];
            byte b1 = src[x + 1];
            byte b2 = src[x + 2];

            //当前x位的高6位
            dst[index] = alphabet[((b0 & 0xff) >> 2)];
            //(当前x的位 & 0x03)<< 4 | (当前(x+1)的位 & 0xff)>>4
            dst[index + 1] = alphabet[(((b0 & 0x03) << 4) | ((b1 & 0xff) >> 4))];
            //(当前(x+1)的位 & 0xf)<< 2 | (当前(x+2)的位 & 0xff)>>6
            dst[index + 2] = alphabet[(((b1 & 0x0f) << 2) | ((b2 & 0xff) >> 6))];
            // 当前(x+2)的位 & 0x3f
            dst[index + 3] = alphabet[b2 & 0x3f];

            x += 3;
            index += 4;
        }

        //剩余的字节, 用 '=' 补齐
        int leftover = src.length - end;
        // One leftover byte yields two characters and "==", so "M" becomes "TQ=="; two leftover
        // bytes yield three characters and one "=".
        if (leftover == 1) {
            byte b0 = src[x];
            dst[index] = alphabet[(b0 & 0xff) >> 2];
            dst[index + 1] = alphabet[(b0 & 0x03) << 4];

            dst[index + 2] = '=';
            dst[index + 3] = '=';
        } else if (leftover == 2) {

            byte b0 = src[x];
            byte b1 = src[x + 1];

            dst[index] = alphabet[(b0 & 0xff) >> 2];
            dst[index + 1] = alphabet[((b0 & 0x03) << 4) | ((b1 & 0xff) >> 4)];
            dst[index + 2] = alphabet[(b1 & 0x0f) << 2];
            dst[index + 3] = '=';
        }
        return new String(dst, i80.a);
    }


}
