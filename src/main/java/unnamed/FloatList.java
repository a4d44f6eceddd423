/*
 * Abstract random-access list of primitive floats; subclasses implement addFloat.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class FloatList extends AbstractProtoList implements RandomAccess, PrimitiveCollection
{
    public abstract void addFloat(final float p0);
}
