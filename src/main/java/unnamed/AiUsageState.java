package unnamed;

/** The AI usage screen's load state; AiUsageSuccess carries the loaded usage. */
public abstract class AiUsageState {
}
