package unnamed;

import kotlin.jvm.functions.Function0;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.compose.LocalActivityResultRegistryOwner;
import androidx.activity.compose.LocalFullyDrawnReporterOwner;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation.internal.NavBackStackEntryImpl;
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner;
import androidx.navigationevent.compose.NavigationEventHandlerKt;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Builds one value per kind; kinds 0-3, 11-13 and 26-28 create a new object on every invoke call.
 */
public final class ProviderFactory2 implements Function0 {
    public final int kind;

    /**
     * The serializer argument is not kept; this constructor always selects kind 26, the
     * kotlin.Unit descriptor.
     */
    public ProviderFactory2(SingletonSerializer serializer) {
        kind = 26;
    }

    public ProviderFactory2(int i) {
        kind = i;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new StringBuilder();
            case 1:
                // Bounded at 30 entries: offer fails and put blocks once it is full.
                return new LinkedBlockingQueue(30);
            case 2:
                return new LiveStatsRepository();
            case 3:
                return new UserProfileCache(0);
            case 4:
                return LocalActivityResultRegistryOwner.a();
            case 5:
                return LocalFullyDrawnReporterOwner.a();
            case 6:
                return LocalLifecycleOwnerKt.a();
            case 7:
                return LocalNavigationEventDispatcherOwner.a();
            case 8:
                return LocalOnBackPressedDispatcherOwner.a();
            case 9:
                return LocalSavedStateRegistryOwnerKt.a();
            case 10:
                return LocalViewModelStoreOwner.a();
            case 11:
                // Bound to the main looper, so posted work runs on the UI thread whichever thread
                // invoked this.
                return new Handler(Looper.getMainLooper());
            case 12:
                return new CommentActions();
            case 13:
                return new CommentActions2();
            case 14:
                return NavBackStackEntryImpl.c();
            case 15:
                return NavBackStackEntryImpl.b();
            case 16:
                return NavigationEventHandlerKt.f();
            case 17:
                return NavigationEventHandlerKt.c();
            case 18:
                return NavigationEventHandlerKt.o();
            case 19:
                return NavigationEventHandlerKt.a();
            case 20:
                return NavigationEventHandlerKt.l();
            case 21:
                return NavigationEventHandlerKt.m();
            case 22:
                return NavigationEventHandlerKt.e();
            case 23:
                return NavigationEventHandlerKt.n();
            case 24:
                return NavigationEventHandlerKt.h();
            case 25:
                return NavigationEventHandlerKt.i();
            case 26: {
                // Descriptor of the "kotlin.Unit" singleton
                DescriptorKind descriptorKind = DescriptorKind.OBJECT;
                Descriptor[] typeParameters = new Descriptor[0];
                DescriptorImpl descriptor = null;
                // The name is a non-blank literal and the kind is OBJECT, so only the last branch
                // runs; null is returned only if a check fails without throwing.
                if (StringChecks.isBlank("kotlin.Unit")) {
                    ErrorReporter.fail("Blank serial names are prohibited");
                } else if (descriptorKind == DescriptorKind.CLASS) {
                    ErrorReporter.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                } else {
                    DescriptorBuilder builder = new DescriptorBuilder("kotlin.Unit");
                    // No elements are added to the builder, so the descriptor has zero elements
                    // and no type parameters.
                    descriptor = new DescriptorImpl("kotlin.Unit", descriptorKind, builder.elementNames.size(), ArrayUtil.toList(typeParameters), builder);
                }
                return descriptor;
            }
            case 27:
                return new ConcurrentHashMap();
            case 28:
                return new ConcurrentHashMap();
            // Kinds 27, 28 and any unknown kind all yield an empty ConcurrentHashMap.
            default:
                return new ConcurrentHashMap();
        }
    }
}
