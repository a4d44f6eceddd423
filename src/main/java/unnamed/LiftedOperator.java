/*
 * Wraps the downstream subscriber in a type-specific subscriber and subscribes it to the upstream
 * source. type chooses both the wrapper and the cast applied to argument, so a mismatched argument
 * fails with a ClassCastException at subscribe time. Types 1, 2 and the default case pick a
 * Matcher2-based wrapper when the subscriber is a Matcher2, and a plain wrapper otherwise. Type 3
 * always uses ConcatMapMaybeSubscriber with a Function3.
 */
package unnamed;

public final class LiftedOperator extends UpstreamOperator {
    public final int type;
    public final Object argument;


    public LiftedOperator(Emitter source, Object argument, int type) {
        super(source);
        this.type = type;
        this.argument = argument;
    }

    @Override
    public final void subscribeActual(Subscriber2 subscriber) {
        int _type = this.type;
        Emitter _source = this.source;
        Object _argument = this.argument;
        switch (_type) {
            case 0: {
                InAppMessageFilter filter = (InAppMessageFilter) (_argument);
                // When tryScalarMap returns true the source has been handled there and nothing is
                // subscribed here.
                if (!TaskUtils.tryScalarMap(_source, subscriber, filter)) {
                    // The switch index picks the plain filter subscriber, or the conditional one
                    // with its flag false or true.
                    switch (StringFormatter2.switchIndex(1)) {
                        default: {
                            _source.emit(new PlainFilterSubscriber(subscriber, filter));
                            break;
                        }
                        case 1: {
                            _source.emit(new ConditionalFilterSubscriber(subscriber, filter, false));
                            break;
                        }
                        case 2: {
                            _source.emit(new ConditionalFilterSubscriber(subscriber, filter, true));
                            break;
                        }
                    }
                }
                return;
            }
            case 1: {
                if (subscriber instanceof Matcher2) {
                    Matcher2 cast = (Matcher2) (subscriber);
                    // The trailing 0 here and the 1 in the default branch go with the two argument
                    // types, Assertions and MultiRoleDelegate.
                    _source.emit(new MatcherMapSubscriber(cast, (Assertions) _argument, 0));
                    break;
                }
                _source.emit(new MapOrPeekSubscriber(subscriber, (Assertions) _argument, 0));
                break;
            }
            case 2: {
                Predicate2 filter = (Predicate2) (_argument);
                if (subscriber instanceof Matcher2) {
                    _source.emit(new FilterSubscriber((Matcher2) subscriber, filter));
                } else {
                    _source.emit(new SimpleSubscriber(subscriber, filter));
                }
                return;
            }
            // Any type other than 0 to 3 lands here, even though this block sits before case 3 in
            // the switch.
            default: {
                if (subscriber instanceof Matcher2) {
                    _source.emit(new MatcherMapSubscriber((Matcher2) subscriber, (MultiRoleDelegate) _argument, 1));
                    break;
                }
                _source.emit(new MapOrPeekSubscriber(subscriber, (MultiRoleDelegate) _argument, 1));
            }
            // Without this break the non-Matcher2 path would fall through into case 3 and
            // subscribe a second time.
            break;
            case 3: {
                _source.emit(new ConcatMapMaybeSubscriber(subscriber, (Function3) _argument));
                break;
            }
        }
    }
}
