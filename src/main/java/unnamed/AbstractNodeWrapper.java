/*
 * An abstract ValueAdapter whose subclasses must return another ValueAdapter from unwrap.
 */
package unnamed;

public abstract class AbstractNodeWrapper extends ValueAdapter {

    public abstract ValueAdapter unwrap();
}
