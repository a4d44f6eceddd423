/*
 * Supplies a newly built EventRepository on every get call, taking seven of its dependencies from
 * injected providers and creating two helpers directly.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ContextRepositoryProvider implements Provider2 {
    /**
     * The only dependency typed as BindingProvider; get casts its value to FragmentForYouBinding.
     */
    public final BindingProvider bindingProvider;
    public final Provider2 cacheProvider;
    public final Provider2 contextProvider;
    public final Provider2 executorProvider;
    public final Provider2 networkProvider;
    public final Provider2 sourceProvider;
    public final Provider2 storeProvider;

    public ContextRepositoryProvider(Provider2 contextProvider, Provider2 storeProvider, Provider2 sourceProvider, BindingProvider bindingProvider, Provider2 executorProvider, Provider2 networkProvider, Provider2 cacheProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.sourceProvider = sourceProvider;
        this.bindingProvider = bindingProvider;
        this.executorProvider = executorProvider;
        this.networkProvider = networkProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final Object get() {
        // Every provider is queried again on each call, and each result is cast to the matching
        // constructor parameter type, so a provider returning another type makes get throw
        // ClassCastException. MultiPurposeHelper and DispatchQueue are created here with argument
        // 8 instead of coming from a provider, so each repository gets its own.
        return new EventRepository((Context) this.contextProvider.get(), (PreferenceStore) this.storeProvider.get(), (ClosableSource) this.sourceProvider.get(), (FragmentForYouBinding) this.bindingProvider.get(), (Executor) this.executorProvider.get(), (NetworkClient) this.networkProvider.get(), new MultiPurposeHelper(8), new DispatchQueue(8), (Cache) this.cacheProvider.get());
    }
}
