package unnamed;

public interface ResultHandler {
    Object transformResult(Object obj);

    Object submit(wk0 context, Object value);

    boolean fail(Throwable cause);
}
