/*
 * Binds the banner row of a recommended-content list. It finds the banner view, sizes it to the
 * screen width and a 1080:461 height, and attaches a new pager adapter over the model's banners.
 * The activity, lifecycle owner and click listener all come from the shared
 * RecommendedContentAdapterV2, so the banner follows that adapter's lifecycle and sends taps to
 * its listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.RecommendedModel;
import com.elrinix.app.podcast.ui.home.foryou.RecommendedContentAdapterV2;
import com.youth.banner.Banner;

import java.util.List;

public final class BannerItemProvider extends BaseItemProvider {
   public final RecommendedContentAdapterV2 adapter;
   /**
    * Banner view from the latest bind; null when the holder was null or held no such view.
    */
   public Banner banner;
   /**
    * Created anew on each bind over that row's banner list.
    */
   public BannerPagerAdapter bannerAdapter;

   /**
    * Type 0 marks the rows this provider binds.
    */
   @Override
   public final int viewType() {
      return 0;
   }

   public BannerItemProvider(RecommendedContentAdapterV2 adapter) {
      super();
      this.adapter = adapter;
   }

   @Override
   public final void convert(BaseViewHolder holder, Object item, int position) {
      RecommendedModel model = (RecommendedModel)item;
      View view = holder != null?holder.getView(R.id.podcast_banner):null;
      this.banner = (Banner)view;
      FragmentActivity activity = this.adapter.activity;
      int width = AppUtils2.getScreenWidth(activity);
      int margin = AppUtils2.dpToPx(activity, 7);
      int padding = AppUtils2.dpToPx(activity, 7);
      // Keep the 1080:461 banner ratio within the width left after margins and padding
      int height = (int)((float)(width - margin * 2 - padding * 2) / 1080.0F * 461.0F);
      view = this.banner;
      if(view != null) {
         ViewGroup.LayoutParams widthParams = view.getLayoutParams();
         if(widthParams != null) {
            widthParams.width = width;
         }
      }

      view = this.banner;
      if(view != null) {
         ViewGroup.LayoutParams heightParams = view.getLayoutParams();
         if(heightParams != null) {
            heightParams.height = height;
         }
      }

      // A null model leaves the list null, and the pager adapter is built over null.
      List bannerList = null;
      if(model != null) {
         bannerList = model.getBanners();
      }

      BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(bannerList);
      pagerAdapter.activity = activity;
      this.bannerAdapter = pagerAdapter;
      Banner current = this.banner;
      // Without a banner view, the new adapter is stored but never attached.
      if(current == null) {
         return;
      }

      // Each builder call's result is null-checked, and the chain stops at the first null. The
      // settings are no touch interception, a touch slop of 40 and a 5000 ms loop time.
      Banner chained = current.addBannerLifecycleObserver(this.adapter.lifecycleOwner);
      if(chained != null) {
         chained = chained.setAdapter(this.bannerAdapter);
         if(chained != null) {
            chained = chained.setOnBannerListener(this.adapter.onBannerListener);
            if(chained != null) {
               chained = chained.setIntercept(false);
               if(chained != null) {
                  chained = chained.setTouchSlop(40);
                  if(chained != null) {
                     chained = chained.setLoopTime(5000L);
                     if(chained != null) {
                        chained.setBannerGalleryEffect(7, 7, 1.0F);
                     }
                  }
               }
            }
         }
      }

   }

   @Override
   public final int layout() {
      return R.layout.banner_for_you;
   }
}
