package unnamed;

/**
 * The HTTP/2 settings the frame logger names, each with its index in the settings array
 * (BitFlagArray): HEADER_TABLE_SIZE 1, ENABLE_PUSH 2, MAX_CONCURRENT_STREAMS 4, MAX_FRAME_SIZE 5,
 * MAX_HEADER_LIST_SIZE 6, INITIAL_WINDOW_SIZE 7.
 */
public enum Http2Setting {
    HEADER_TABLE_SIZE(1),
    ENABLE_PUSH(2),
    MAX_CONCURRENT_STREAMS(4),
    MAX_FRAME_SIZE(5),
    MAX_HEADER_LIST_SIZE(6),
    INITIAL_WINDOW_SIZE(7);

    private final int id;

    Http2Setting(int id) {
        this.id = id;
    }

    public int id() {
        return id;
    }
}
