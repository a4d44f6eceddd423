package unnamed;

public abstract class ResultDispatcher {
    public abstract void dispatch(
            Continuation2 continuation,
            Object value);
}
