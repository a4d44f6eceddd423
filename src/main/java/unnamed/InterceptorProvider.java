/*
 * Supplies one interceptor list built once when the class loads, made by folding five interceptor
 * singletons into DefaultInterceptors.items with ListUtils.prepend.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class InterceptorProvider implements InterceptorSource {
    public static final ArrayList defaults;

    public final ArrayList items;

    static {
        List delegate = DefaultInterceptors.items;
        ArrayList items = ListUtils.prepend(FirstAddedInterceptor.INSTANCE, delegate);
        ArrayList items2 = ListUtils.prepend(SecondAddedInterceptor.INSTANCE, items);
        ArrayList items3 = ListUtils.prepend(ThirdAddedInterceptor.INSTANCE, items2);
        ArrayList items4 = ListUtils.prepend(FourthAddedInterceptor.INSTANCE, items3);
        defaults = ListUtils.prepend(FifthAddedInterceptor.INSTANCE, items4);
    }

    /**
     * Every instance shares the static list, so getInterceptors hands the same object to all
     * callers.
     */
    public InterceptorProvider() { this.items = defaults; }

    @Override
    public final List getInterceptors(
    ) { return items; }
}
