package unnamed;

import java.util.List;

/**
 * Declares one abstract step that turns a raw List into a CompositeInterface, left to subclasses.
 */
public abstract class ListConverter {
    public abstract CompositeInterface convert(List list);
}
