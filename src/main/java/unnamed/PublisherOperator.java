/*
 * Joins a parent ObservableAdapter to a Predicate3. subscribe wraps the incoming observer in a
 * PredicateObserver built with the predicate and the argument 1, then registers it on the parent.
 * createOperator builds a new ObservableAdapter over the same parent and predicate with the
 * argument 0.
 */
package unnamed;

public final class PublisherOperator extends BaseObservable implements FlowEmitter {
   public final ObservableAdapter parent;
   public final Predicate3 context;

   public PublisherOperator(ObservableAdapter parent, Predicate3 context) {
      this.parent = parent;
      this.context = context;
   }

   @Override
   public final GeneralUtils createOperator() {
      Predicate3 context = this.context;
      ObservableAdapter parent = this.parent;
      return new ObservableAdapter(parent, context, 0);
   }

   @Override
   public final void subscribe(ResultCallback2 observer) {
      PredicateObserver predicateObserver = new PredicateObserver(observer, this.context, 1);
      this.parent.addObserver(predicateObserver);
   }
}
