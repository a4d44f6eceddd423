package unnamed;

/** One read step over a ReadableChunk: reads length bytes into destination; value is its own. */
public interface PriorityProvider {
    int writeBuffer(ReadableChunk buffer, int length, Object destination, int value);
}
