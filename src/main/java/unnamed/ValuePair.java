package unnamed;

/** Two values kept together: the relaxation player's preset id and its play time not yet reported (WhiteNoisePlaybackListener). */
public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
