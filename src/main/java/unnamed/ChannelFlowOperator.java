/*
 * Flow operator base that runs a subclass's collectImpl against an upstream flow. It can run it
 * straight in the collector's coroutine or take the channel-based path of AbstractChannelFlow.
 * collect picks the path from the capacity and from how the operator's context compares with the
 * collector's, and collectTo feeds collectImpl into a ProducerScope. Subclasses supply only
 * collectImpl.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;

public abstract class ChannelFlowOperator extends AbstractChannelFlow {
   /**
    * Source flow the operator reads; in this class it appears only in toString, so subclasses
    * reach it from collectImpl.
    */
   public final Flow2 upstream;

   public abstract Object collectImpl(FlowCollector2 collector, Continuation2 continuation);

   @Override
   public final Object collect(FlowCollector2 collector, Continuation2 continuation) {
      int capacity = this.capacity;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // capacity -3: collect without a channel when the context allows it
      if (capacity == -3) {
         CoroutineContext collectContext = continuation.getContext();
         Boolean initial = Boolean.FALSE;
         ContextFolder folder = new ContextFolder(1);
         CoroutineContext flowContext = this.context;
         CoroutineContext newContext;
         // Picks how the operator's context joins the collector's: when folding flowContext with
         // this folder yields false a plain plus is used, otherwise mergeContexts combines the
         // two.
         if (!(Boolean) flowContext.fold(initial, folder)) {
            newContext = collectContext.plus(flowContext);
         } else {
            newContext = GeneralUtils.mergeContexts(collectContext, flowContext, false);
         }

         // Same context as the caller: no switch is needed, so collectImpl runs directly in the
         // calling coroutine.
         if (MiscUtils.equalsNullSafe(newContext, collectContext)) {
            Object result = this.collectImpl(collector, continuation);
            if (result == suspended) {
               return result;
            }
            // Any result other than the suspension marker is reported as Unit.
            return Unit.INSTANCE;
         }

         ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
         // Only the dispatcher matches: the body runs under newContext without a redispatch, with
         // the collector adapted to the caller's own context.
         if (MiscUtils.equalsNullSafe(newContext.get(key), collectContext.get(key))) {
            Object result = FlowContextUtils.withContextUndispatched(newContext, FlowContextUtils.adaptCollector(collector, continuation.getContext()), new TaskCoroutine(this, null, 14), continuation);
            if (result == suspended) {
               return result;
            }
            return Unit.INSTANCE;
         }
      }

      // Any other capacity, or a change of dispatcher, takes the superclass path.
      Object result = super.collect(collector, continuation);
      if (result == suspended) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   public final Object collectTo(ProducerScope scope, Continuation2 continuation) {
      // Wraps the producer scope so each value that collectImpl emits goes into that scope.
      Object result = this.collectImpl(new SuspendEmitAdapter(scope), continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   public final String toString() {
      return this.upstream + " -> " + super.toString();
   }

   public ChannelFlowOperator(Flow2 upstream, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
      super(context, capacity, onBufferOverflow);
      this.upstream = upstream;
   }
}
