/*
 * Base for observables whose subclasses implement subscribeActual; subscribe passes the observer
 * to vm5.o and then delegates. A NullPointerException passes through unchanged, while any other
 * Throwable goes to wh4.S and is rethrown as a NullPointerException whose cause is the original.
 */
package unnamed;

public abstract class Observable2 implements f03 {

    public static b03 just(Object value) {
        vm5.o(value, "item is null");
        return new b03(value);
    }

    public final void subscribe(d03 observer) {
        vm5.o(observer, "observer is null");

        try {
            subscribeActual(observer);
        }
        catch (NullPointerException ex) {
            throw ex;
        }
        catch (Throwable ex) {
            wh4.S(ex);

            // any other failure leaves as an unchecked exception
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(ex);
            throw npe;
        }
    }

    public abstract void subscribeActual(d03 observer);
}
