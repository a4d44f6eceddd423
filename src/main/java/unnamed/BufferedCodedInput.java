/*
 * Adapts a g00 byte buffer to the s2 reading interface, taking bytes from the front of the buffer
 * as each call reads, copies or skips them. End of input is not thrown from the array, byte and
 * skip reads: ErrorReporter.e gets a message, and the read stops early or returns 0. e(size)
 * builds a fresh g00, fills it through its y call from this buffer, and wraps it in a new reader.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class BufferedCodedInput extends s2 {
  public final g00 buffer;

  @Override
  public void close() {
    this.buffer.b();
  }

  public BufferedCodedInput(g00 buffer) {
    this.buffer = buffer;
  }

  @Override
  public int t() {
    // f lowers b_2 by every byte it copies out, so b_2 counts the unread bytes; the int cast
    // truncates counts above Integer.MAX_VALUE.
    return (int) this.buffer.b_2;
  }

  @Override
  public void k(byte[] destination, int offset, int length) {
    int remaining = length;
    int position = offset;
    // A single read may return fewer bytes than asked, so the loop advances position and shrinks
    // remaining until length bytes have arrived.
    while (remaining > 0) {
      int bytesRead = this.buffer.read(destination, position, remaining);
      if (bytesRead == -1) {
        // At end of input the message names the bytes still missing, and the method returns with
        // destination only partly filled.
        ErrorReporter.e(StringFormatter2.wrapNumber(remaining, "EOF trying to read ", " bytes"));
        return;
      } else {
        remaining -= bytesRead;
        position += bytesRead;
      }
    }
  }

  @Override
  public int p() {
    try {
      return this.buffer.readByte() & 255;
    } catch (EOFException e) {
      ErrorReporter.e(e.getMessage());
      return 0;
    }
  }

  @Override
  public void i(ByteBuffer message) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void f(OutputStream writeTo, int size) throws IOException {
    g00 source = this.buffer;
    long byteCount = (long) size;
    c62.e(source.b_2, 0L, byteCount);
    ne4 head = source.a;
    long remaining = byteCount;
    while (remaining > 0) {
      // Copies the smaller of what is still wanted and the segment's readable span from b to c.
      // For example, 10 wanted and 4 readable copies 4, then continues with the next segment.
      int toCopy = (int) Math.min(remaining, (long) (head.c - head.b));
      writeTo.write(head.a, head.b, toCopy);
      head.b = head.b + toCopy;
      source.b_2 -= (long) toCopy;
      remaining -= (long) toCopy;
      // a fully consumed segment is unlinked and handed back to the pool
      if (head.b == head.c) {
        ne4 successor = head.a();
        source.a = successor;
        qe4.a(head);
        head = successor;
      }
    }
  }

  @Override
  public void v(int count) {
    try {
      this.buffer.skip((long) count);
    } catch (EOFException e) {
      ErrorReporter.e(e.getMessage());
    }
  }

  @Override
  public s2 e(int size) {
    g00 slice = new g00();
    slice.y(this.buffer, size);
    return new BufferedCodedInput(slice);
  }
}
