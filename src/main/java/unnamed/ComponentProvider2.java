/*
 * Hands out one dependency from a UniversalComponent per instance, chosen by the integer fixed at
 * construction. Each get() call asks the component again and passes the result through
 * Preconditions.checkNotNullFromComponent, so a null from the component fails there instead of
 * reaching the caller. The provider keeps no cache, so whether repeated calls return the same
 * object is up to the component.
 */
package unnamed;

import android.app.Application;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.events.Subscriber;
import com.google.firebase.inappmessaging.dagger.internal.Preconditions;
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.DeveloperListenerManager;
import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;
import com.google.firebase.inappmessaging.internal.ProviderInstaller;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.internal.Schedulers;
import com.google.firebase.inappmessaging.internal.injection.components.UniversalComponent;
import com.google.firebase.inappmessaging.internal.time.Clock;
import com.google.firebase.inappmessaging.model.RateLimit;

import java.util.concurrent.Executor;

public final class ComponentProvider2 implements InstanceProvider {

    /**
     * Picks which component accessor get() calls. Values 0 to 16 each map to one accessor, and any
     * other value, negative or above 16, falls through to the schedulers accessor.
     */
    public final int kind;
    /**
     * Source of every returned value; the provider only forwards to it and holds no other state.
     */
    public final UniversalComponent component;

    public ComponentProvider2(UniversalComponent universalComponent, int i) {
        this.kind = i;
        this.component = universalComponent;
    }

    @Override
    public final Object get() {
        // Example: kind 7 calls clock() and kind 12 calls lightWeightExecutor(). Kinds 5 and 12
        // both return an Executor, and kinds 2 and 13 both return an EventFlowable, so the cast
        // type alone doesn't show which one was requested.
        switch (this.kind) {
            case 0:
                return (AnalyticsConnector) Preconditions.checkNotNullFromComponent(this.component.analyticsConnector());
            case 1:
                return (AnalyticsEventsManager) Preconditions.checkNotNullFromComponent(this.component.analyticsEventsManager());
            case 2:
                return (EventFlowable) Preconditions.checkNotNullFromComponent(this.component.appForegroundEventFlowable());
            case 3:
                return (RateLimit) Preconditions.checkNotNullFromComponent(this.component.appForegroundRateLimit());
            case 4:
                return (Application) Preconditions.checkNotNullFromComponent(this.component.application());
            case 5:
                return (Executor) Preconditions.checkNotNullFromComponent(this.component.blockingExecutor());
            case 6:
                return (CampaignCacheClient) Preconditions.checkNotNullFromComponent(this.component.campaignCacheClient());
            case 7:
                return (Clock) Preconditions.checkNotNullFromComponent(this.component.clock());
            case 8:
                return (DeveloperListenerManager) Preconditions.checkNotNullFromComponent(this.component.developerListenerManager());
            case 9:
                return (Subscriber) Preconditions.checkNotNullFromComponent(this.component.firebaseEventsSubscriber());
            case 10:
                return (ItemRequestFactory) Preconditions.checkNotNullFromComponent(this.component.gRPCChannel());
            case 11:
                return (ImpressionStorageClient) Preconditions.checkNotNullFromComponent(this.component.impressionStorageClient());
            case 12:
                return (Executor) Preconditions.checkNotNullFromComponent(this.component.lightWeightExecutor());
            case 13:
                return (EventFlowable) Preconditions.checkNotNullFromComponent(this.component.programmaticContextualTriggerFlowable());
            case 14:
                return (ProgramaticContextualTriggers) Preconditions.checkNotNullFromComponent(this.component.programmaticContextualTriggers());
            case 15:
                return (ProviderInstaller) Preconditions.checkNotNullFromComponent(this.component.providerInstaller());
            case 16:
                return (RateLimiterClient) Preconditions.checkNotNullFromComponent(this.component.rateLimiterClient());
            // Reached by kind 17 and by any value outside 0 to 16, so an out-of-range kind returns
            // Schedulers instead of throwing.
            default:
                return (Schedulers) Preconditions.checkNotNullFromComponent(this.component.schedulers());
        }
    }
}
