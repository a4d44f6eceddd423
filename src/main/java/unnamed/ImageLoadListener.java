/*
 * Glide request listener shared by three screens, chosen by type: 0 for CreatePostActivity, 1 for
 * EditUserProfileActivity, and any other value for LiveAudioActivity. On both failure and success
 * it hides that screen's progress indicator, or dismisses the live room's loading, and the live
 * room case also logs the outcome. Both callbacks return false, so Glide still goes on with its
 * default handling of the target.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.liveroom.fansclub.CreatePostActivity;
import com.elrinix.app.podcast.ui.personalcenter.EditUserProfileActivity;

public final class ImageLoadListener implements RequestListener {
   public final int type;
   public final AppCompatActivity activity;

   /**
    * The activity must be of the class that matches type, since each branch casts it; a mismatch
    * throws ClassCastException when the load finishes.
    */
   public ImageLoadListener(AppCompatActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
      int type = this.type;
      AppCompatActivity activity = this.activity;
      switch (type) {
         // So the spinner hides on both failure and success.
         case 0:
            ((CreatePostActivity)activity).binding.progressBar.setVisibility(View.GONE);
            break;
         case 1:
            // On failure, type 1 hides its progress view as on success.
            ((ProgressBar)((EditUserProfileActivity)activity).mBinding.thirdView).setVisibility(View.GONE);
            break;
         default:
            Logger4.error("request live bg image upload glide load failed error = %s", exception);
            ((LiveAudioActivity)activity).dismissLoading();
      }

      return false;
   }

   @Override
   public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
      int type = this.type;
      AppCompatActivity activity = this.activity;
      switch (type) {
         case 0:
            ((CreatePostActivity)activity).binding.progressBar.setVisibility(View.GONE);
            break;
         case 1:
            ((ProgressBar)((EditUserProfileActivity)activity).mBinding.thirdView).setVisibility(View.GONE);
            break;
         default:
            Logger4.debug("request live bg image upload glide load success");
            ((LiveAudioActivity)activity).dismissLoading();
      }

      return false;
   }
}
