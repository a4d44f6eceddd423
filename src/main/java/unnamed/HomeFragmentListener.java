/*
 * Handles three home-screen events for a ForYouFragment: banner taps, pull-to-refresh and
 * window-inset changes. A tap routes on the banner's type string to episode playback, a podcast
 * page or a topic list, then logs a click event. Inset changes pad the fragment's recycler view so
 * its content clears the system bars on top and the mini player at the bottom. All three callbacks
 * reach the fragment through the one reference given to the constructor.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.json.Banner;
import com.elrinix.app.podcast.ui.categories.TopicListActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;
import com.elrinix.app.podcast.widget.MyRecyclerView;
import com.youth.banner.listener.OnBannerListener;

public final class HomeFragmentListener implements OnBannerListener,
        SwipeRefreshLayout.OnRefreshListener,
        OnApplyWindowInsetsListener
{
    /**
     * Used by every callback; requireActivity and requireContext throw unless the fragment is
     * attached when a callback fires.
     */
    public final ForYouFragment fragment;

    public HomeFragmentListener(ForYouFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void OnBannerClick(Object obj, int i)
    {
        // The cast assumes the banner adapter supplies Banner items; getClass() on the next line
        // throws NullPointerException if obj is null.
        Banner banner = (Banner) obj;
        banner.getClass();
        // The literal sits on the left, so a null type matches no branch and only the analytics
        // event is logged.
        if ("episode".equals(banner.getType()))
        {
            LazyValue playbackDispatcher = MediaPlaybackManager.dispatcher;
            FragmentActivity activity = fragment.requireActivity();
            activity.getClass();
            String id = banner.getEpisode().getId();
            MediaPlaybackManager.launchPlayback(activity, id, banner.getEpisode().getIdTag(), null, false);
        }
        else if ("podcast".equals(banner.getType()))
        {
            String id = banner.getPodcast().getId();
            String idTag = banner.getPodcast().getIdTag();
            int requestCode = PodcastActivity.REQUEST_CODE;
            FragmentActivity activity = this.fragment.requireActivity();
            activity.getClass();
            PreferenceHelper.startPodcastActivity(activity, id, idTag);
        }
        else if ("topic".equals(banner.getType()))
        {
            FragmentActivity activity = this.fragment.getActivity();
            TopicListActivity.start(activity, banner.getTopic().getName(), banner.getTopic().getId());
        }

        Analytics.logEvent("click_banner", new Param("banner_id", banner.getId() + ""));
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat)
    {
        view.getClass();
        windowInsetsCompat.getClass();
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        insets.getClass();
        int miniPlayerHeight = fragment.getResources().getDimensionPixelSize(R.dimen.mini_player_height_placeholder);
        View decorView = fragment.requireActivity().getWindow().getDecorView();
        WindowInsets rootWindowInsets;
        DisplayCutout displayCutout;
        // The cutout comes from the activity's decor view, not the view passed in; a missing decor
        // view, root insets or cutout all leave displayCutout null.
        if (decorView == null || (rootWindowInsets = decorView.getRootWindowInsets()) == null
                || (displayCutout = rootWindowInsets.getDisplayCutout()) == null) {
            displayCutout = null;
        }
        // Screens with a display cutout get a larger extra top padding
        int extraPadding;
        if (displayCutout != null) {
            extraPadding = AppUtils2.dpToPx(fragment.requireContext(), 10);
        } else {
            extraPadding = AppUtils2.dpToPx(fragment.requireContext(), 8);
        }

        Logger4.debug(StringFormatter2.concat(extraPadding, "special screen: extra padding = "));
        FragmentForYouBinding binding = fragment.mBinding;
        // mBinding must be set before insets are dispatched, or this throws an
        // uninitialized-property exception.
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((MyRecyclerView) binding.recyclerView).setPadding(0, insets.top + extraPadding, 0, miniPlayerHeight);
        // Returned unchanged, so the insets are not consumed and other listeners still receive
        // them.
        return windowInsetsCompat;
    }

    @Override
    public void onRefresh()
    {
        ForYouFragment fragment = this.fragment;
        String tag = fragment.logTag;
        Logger2 printer = Logger4.printer;
        printer.tag(tag);
        printer.log("on refreshing.......");
        fragment.loadData(true);
    }
}
