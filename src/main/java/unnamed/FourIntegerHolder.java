/*
 * Immutable holder of four Integer values stored in constructor order; any of them may be null
 * because nothing is checked.
 */
package unnamed;

public final class FourIntegerHolder {
    public final Integer firstValue;
    public final Integer fourthValue;
    public final Integer secondValue;
    public final Integer thirdValue;

    public FourIntegerHolder(Integer firstValue, Integer secondValue, Integer thirdValue, Integer fourthValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }
}
