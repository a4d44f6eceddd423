/*
 * Builds a 32-character uppercase ID per instance from the current time, a process-wide counter
 * and the process id, followed by a hash prefix fixed for the process. The static seed is the
 * SHA-1 of a random UUID plus the load time and is computed once when the class loads. sequence is
 * shared by all instances and incremented atomically, so up to 65536 IDs made in one millisecond
 * by a process still differ.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class UniqueIdGenerator {
    public static final String seed;
    public static final AtomicLong sequence;
    public final String id;

    static {
        String uuid = UUID.randomUUID().toString();
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(uuid);
        sb.append(currentTimeMillis);
        seed = CommonUtils.sha1(sb.toString());
        sequence = new AtomicLong(0L);
    }

    public UniqueIdGenerator() {
        Date date = new Date();
        // Seconds since the epoch, truncated to int, fill four bytes, and the millisecond
        // remainder from 0 to 999 fills two.
        long time = date.getTime() / 1000;
        long time2 = date.getTime() % 1000;
        ByteBuffer byteBufferAllocate = ByteBuffer.allocate(4);
        byteBufferAllocate.putInt((int) time);
        // order is set after putInt, but a new ByteBuffer is already big-endian, so the most
        // significant byte comes first.
        byteBufferAllocate.order(ByteOrder.BIG_ENDIAN);
        byteBufferAllocate.position(0);
        byte[] bArrArray = byteBufferAllocate.array();
        byte b = bArrArray[0];
        byte b2 = bArrArray[1];
        byte b3 = bArrArray[2];
        byte b4 = bArrArray[3];
        byte[] bArrArray2 = toShortBytes(time2);
        byte b5 = bArrArray2[0];
        byte b6 = bArrArray2[1];
        // Only the low 16 bits of the counter are kept, so it wraps: 65537 gives bytes 00 01.
        byte[] bArrArray3 = toShortBytes(sequence.incrementAndGet());
        byte b7 = bArrArray3[0];
        byte b8 = bArrArray3[1];
        // The pid is cut to its low 16 bits.
        byte[] bArrArray4 = toShortBytes(Integer.valueOf(android.os.Process.myPid()).shortValue());
        byte b9 = bArrArray4[0];
        byte b10 = bArrArray4[1];
        // Seconds, milliseconds, sequence number and pid, followed by a per-process seed
        String strHexify = CommonUtils.hexify(new byte[]{b, b2, b3, b4, b5, b6, b7, b8, b9, b10});
        Locale locale = Locale.US;
        Object[] objArr = new Object[4];
        // The three substrings together cover the whole 20-digit hex string of the 10 bytes, so
        // the split adds no separators.
        objArr[0] = strHexify.substring(0, 12);
        objArr[1] = strHexify.substring(12, 16);
        objArr[2] = strHexify.subSequence(16, 20);
        objArr[3] = seed.substring(0, 12);
        String strFormat = String.format(locale, "%s%s%s%s", objArr);
        this.id = strFormat.toUpperCase(locale);
    }

    /**
     * Keeps the low 16 bits of j with the high byte first; for example, 999 gives 03 E7.
     */
    public static byte[] toShortBytes(long j) {
        ByteBuffer byteBufferAllocate = ByteBuffer.allocate(2);
        byteBufferAllocate.putShort((short) j);
        byteBufferAllocate.order(ByteOrder.BIG_ENDIAN);
        byteBufferAllocate.position(0);
        return byteBufferAllocate.array();
    }

    @Override
    public final String toString() {
        return this.id;
    }
}
