/*
 * Signals an unpaired surrogate, with a message giving its index and the text length.
 */
package unnamed;

public final class UnpairedSurrogateException2 extends IllegalArgumentException {
    public UnpairedSurrogateException2(int position, int length) {
        super(StringFormatter2.concat(position, length, "Unpaired surrogate at index ", " of "));
    }
}
