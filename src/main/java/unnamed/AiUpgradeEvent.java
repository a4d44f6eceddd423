package unnamed;

/** Posted once the user's AI plan upgrade went through; the AI usage screen then reloads. */
public final class AiUpgradeEvent {
}
