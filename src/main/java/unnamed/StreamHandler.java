package unnamed;

/**
 * The type of OutputState.handler, an MP3 merge's output state. Nothing in the merge sets or reads
 * the handler, so it has no members.
 */
public final class StreamHandler {
}
