/*
 * Both constructors pass 0 to BaseComponent.
 */
package unnamed;

public abstract class DefaultBase3 extends BaseComponent {
    public DefaultBase3() {
        super(0);
    }

    public DefaultBase3(int i) {
        super(0);
    }
}
