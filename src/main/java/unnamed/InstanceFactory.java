package unnamed;

/**
 * Makes a new instance (an empty collection, a default value) each time it is asked.
 */
public interface InstanceFactory {
    Object create();
}
