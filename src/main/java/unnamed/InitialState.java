package unnamed;

/** The AI usage state before the usage has loaded. */
public final class InitialState extends AiUsageState {
    public static final InitialState INSTANCE = new InitialState();

    private InitialState() {
    }
}
