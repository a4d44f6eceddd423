/*
 * Builds the upstream subscription for an observable stage whose behaviour is chosen by an int
 * kind. At subscribe time argument is cast to whatever type kind needs and wrapped, with the
 * downstream observer, in the matching observer, which is then subscribed to source.
 */
package unnamed;

public final class ObservableAdapter extends UpstreamObservable {
    public final int kind;
    public final Object argument;

    public ObservableAdapter(GeneralUtils generalUtils, Object argument, int kind) {
        super(generalUtils);
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void subscribeActual(RxObserver observer) {
        int kind = this.kind;
        GeneralUtils generalUtils = this.source;
        Object argument = this.argument;
        // An argument of the wrong type for kind fails with ClassCastException at subscribe time,
        // not at construction. Kinds 1 and 3 both use MappingObserver, told apart by its trailing
        // flag.
        switch (kind) {
            case 0:
                generalUtils.handleCall(new PredicateObserver(observer, (Predicate3) argument, 0));
                return;
            case 1:
                generalUtils.handleCall(new MappingObserver(observer, (ValueMapper) argument, 0));
                return;
            case 2:
                generalUtils.handleCall(new ScopeHolderObserver(observer, (CoroutineScopeHolder) argument));
                return;
            case 3:
                generalUtils.handleCall(new MappingObserver(observer, (Function3) argument, 1));
                return;
            default:
                ConstantSingleObserver singleObserver = new ConstantSingleObserver(observer, (ConstantSingle) argument);
                // Only the default kind calls onSubscribe on the downstream observer itself,
                // before subscribing upstream.
                observer.onSubscribe((CancelableDisposable) singleObserver.disposable);
                generalUtils.handleCall(singleObserver);
                return;
        }
    }
}
