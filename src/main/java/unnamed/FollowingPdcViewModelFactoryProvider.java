/*
 * Supplies the ViewModelProvider.Factory for a view model whose store owner comes from a lazy
 * value. It prefers the owner's own default factory and falls back to the fragment's default
 * factory when the owner offers none. The lazy value is read on each invoke call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elrinix.app.podcast.ui.home.follow.FollowingPdcFragment;

public final class FollowingPdcViewModelFactoryProvider extends Lambda implements Function0 {
        public final FollowingPdcFragment fragment;
        public final LazyValue ownerLazy;

        public FollowingPdcViewModelFactoryProvider(FollowingPdcFragment followingPdcFragment, LazyValue ownerLazy) {
            // Arity 0 for the Kotlin Lambda base, matching Function0.
            super(0);
            this.fragment = followingPdcFragment;
            this.ownerLazy = ownerLazy;
        }

        @Override
        public final Object invoke() {
            ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
            HasDefaultViewModelProviderFactory factoryOwner;
            // An owner that is not a HasDefaultViewModelProviderFactory goes straight to the
            // fragment fallback.
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
                factoryOwner = null;
            }
            if (factoryOwner != null) {
                ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                // A null factory from the owner also falls back to the fragment.
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory;
                }
            }
            return this.fragment.getDefaultViewModelProviderFactory();
        }
    }
