/*
 * Source that always yields one fixed value. call returns the value directly, and process gives
 * the observer a ScalarSubscription for it.
 */
package unnamed;

public final class ConstantSingle extends GeneralUtils implements CompletableSource {
    public final Object value;

    public ConstantSingle(Object item) {
        this.value = item;
    }

    @Override
    public final Object call() {
        return this.value;
    }

    @Override
    public final void process(RxObserver<? super Object> observer) {
        ScalarSubscription scalarSubscription = new ScalarSubscription(observer, this.value);
        // onSubscribe comes before run, so the observer holds its subscription before the value is
        // delivered.
        observer.onSubscribe(scalarSubscription);
        scalarSubscription.run();
    }
}
