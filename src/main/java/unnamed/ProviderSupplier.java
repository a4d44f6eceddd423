/*
 * A Function0 whose invoke builds or finds one object from the target: the type picks the branch,
 * and the target is cast to match. Type 0 sets a flag on a ViewModelBase and returns a new
 * CompositeSubscription. Type 2 returns the root of a GoogleEmoji parent chain, and type 4 builds
 * an ExoPlayer for a ProgrammaticAdManager. Type 5 inflates a view_more_item view for a
 * RecommendedPodcastsGroup, and type 8 creates a WindowInsetsControllerCompat for an activity's
 * window. Any other type returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import rx.subscriptions.CompositeSubscription;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.customized.RecommendedPodcastsGroup;

public final class ProviderSupplier implements Function0 {
    public final int type;
    public final Object target;

    public ProviderSupplier(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            // Each call sets subscriptionsCreated to true and then returns a fresh
            // CompositeSubscription, not a shared one.
            case 0:
                ((ViewModelBase) obj).subscriptionsCreated = true;
                return new CompositeSubscription();
            case 2:
                GoogleEmoji googleEmoji = (GoogleEmoji) obj;
                // Walk up to the root of the chain
                while (true) {
                    // For a chain c, b, a where a has a null parent, starting at c returns a; a
                    // target with no parent is returned itself.
                    GoogleEmoji googleEmoji2 = googleEmoji.parent;
                    if (googleEmoji2 == null) {
                        return googleEmoji;
                    }
                    googleEmoji = googleEmoji2;
                }
            case 4: {
                ProgrammaticAdManager manager = (ProgrammaticAdManager) obj;
                Context context = manager.getContext();
                // The HTTP factory sends the app's user agent and gives up connecting after 8000
                // ms. The manager's listener is attached before the player is returned.
                ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
                DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
                factory.setUserAgent(CacheStrategy.getUserAgent(context));
                factory.setConnectTimeoutMs(8000);
                Player player = builder.setMediaSourceFactory(new DefaultMediaSourceFactory(factory)).build();
                player.addListener(manager.getPlayerListener());
                return player;
            }
            case 5: {
                RecommendedPodcastsGroup group = (RecommendedPodcastsGroup) obj;
                View view = LayoutInflater.from(group.getContext()).inflate(R.layout.view_more_item, null);
                view.setOnClickListener(new RecommendedPodcastsClickListener(group, 1));
                // -2 is LayoutParams.WRAP_CONTENT for the width, and the height is taken from the
                // group's logo height.
                view.setLayoutParams(new LinearLayout.LayoutParams(-2, group.getLogoH()));
                return view;
            }
            case 8: {
                // The target is cast to BaseThemedActivity, and the controller is built from that
                // activity's window and its decor view.
                Activity activity = (BaseThemedActivity) obj;
                return new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView());
            }
            default:
                return null;
        }
    }
}
