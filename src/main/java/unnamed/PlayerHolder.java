package unnamed;

/** The player screen that the speed panel's switches send their custom actions to. */
public interface PlayerHolder {
}
