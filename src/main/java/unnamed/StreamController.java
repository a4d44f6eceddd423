/*
 * Interface for controlling a stream; setCompressor returns a StreamController, so calls can be
 * chained.
 */
package unnamed;

public interface StreamController {
    void flush();
    void close();
    boolean isClosed();
    StreamController setCompressor(MessageCompressor compressor);
    void request(int n);
    void setDecompressor(MessageDecompressor decompressor);
}
