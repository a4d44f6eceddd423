package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.elrinix.app.podcast.model.json.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/** The home banner's pages: each shows its banner's image, loaded for the screen's activity. */
public final class BannerPagerAdapter extends BannerImageAdapter<Banner> {
    public FragmentActivity activity;

    public BannerPagerAdapter(List<Banner> banners) {
        super(banners);
    }

    @Override
    public void onBindView(BannerImageHolder holder, Banner banner, int position, int size) {
        ImageLoader2.loadImage(activity, banner.getImg(), holder.imageView);
    }
}
