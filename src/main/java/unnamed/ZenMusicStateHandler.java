package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.elrinix.app.podcast.model.PresetMixedNoises;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The mixed-noises sheet's LiveData handlers, as the zen player screen has them: kind 1 gets the
 * playing channel (MediaPlaybackManager.speedLiveData), kind 2 the selected channel, which the
 * sheet shows only while nothing plays; kind 4 gets the mixed videos (WhiteNoiseViewModel's
 * playbackState, which the save dialog lists); kind 0 gets the noise tags (mixerStatus, "All"
 * first): one NoiseTabFragment page each, under its tab. Kind 3 (playing flag) changes nothing.
 */
public final class ZenMusicStateHandler implements Function1<Object, Unit> {
    public final MixedNoisesFragment fragment;
    public final int kind;

    public ZenMusicStateHandler(MixedNoisesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object value) {
        switch (kind) {
            case 0:
                if (value != null) {
                    List tags = (List) value;
                    ViewPager2 pager = (ViewPager2) fragment.getMBinding().subtitleView;
                    pager.setAdapter(new PagerFragmentAdapter(tags, fragment));
                    new TabLayoutMediator((TabLayout) fragment.getMBinding().tvTitle, pager,
                            (tab, position) -> tab.setText((String) tags.get(position))).attach();
                }
                break;
            case 1:
                fragment.refreshUI((PresetMixedNoises) value);
                break;
            case 2:
                if (MediaPlaybackManager.speedLiveData.getValue() == null) {
                    fragment.refreshUI((PresetMixedNoises) value);
                }
                break;
            case 4: {
                // The save dialog, when open, stops its spinner and lists the videos with the
                // selected mix's own video marked.
                ViewBindingHolder footer = fragment.footerBinding;
                if (footer != null) {
                    ((ProgressBar) footer.config).setVisibility(View.GONE);
                }
                MixedVideoAdapter adapter = fragment.adapter;
                if (adapter != null && value != null) {
                    PresetMixedNoises preset = fragment.getViewModel().selectedChannel.getValue();
                    adapter.updateVideos((List) value, preset != null ? preset.getMixedVideo() : null);
                }
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
