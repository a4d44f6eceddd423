package unnamed;

/**
 * A one-value function: maps the value it is given to a result (an rx map step, an operator or
 * a loader). Pass it to rx as handler::callForResult.
 */
public interface ActivityResultHandler {
    Object callForResult(Object value);
}
