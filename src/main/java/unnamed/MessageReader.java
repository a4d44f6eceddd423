package unnamed;

/**
 * Reads the fields of one message from its wire form, for a schema to merge into a message.
 */
public interface MessageReader {
}
