/*
 * Single-method interface that maps one untyped value to another.
 */
package unnamed;

public
interface Transformer {

    Object apply(Object value);
}
