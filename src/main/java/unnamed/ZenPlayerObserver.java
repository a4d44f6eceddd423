/*
 * One Function1 that serves as several LiveData observers for ZenPlayingActivity, with kind
 * choosing the branch. It toggles the loading progress bar against the controls, logs the
 * channel's media URLs and applies channel changes, swaps the play/pause icon and calls the
 * activity's play hooks, and shows the remaining time. Each branch reads activity.mBinding again
 * and throws the uninitialized-property error if it is not set.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.PresetMixedNoises;
import com.elrinix.app.podcast.model.WhiteNoise;
import com.elrinix.app.podcast.ui.player.zen.ZenPlayingActivity;

import java.util.List;

public final class ZenPlayerObserver implements Function1 {
   public final int kind;
   public final ZenPlayingActivity activity;

   public ZenPlayerObserver(ZenPlayingActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      String thirdUrl = null;
      Unit unit = Unit.INSTANCE;
      ZenPlayingActivity activity = this.activity;
      switch (kind) {
         case 0: {
            // loading state: hide the controls while the progress bar shows
            Boolean loading = (Boolean) value;
            // areEqual treats a null value as not loading, so the controls are shown.
            boolean isLoading = Intrinsics.areEqual(loading, Boolean.TRUE);
            ZenPlayingBinding binding = activity.mBinding;
            if (isLoading) {
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                  throw null;
               }

               ((ConstraintLayout) binding.controlsLayout).setVisibility(View.GONE);
               // The binding is read and checked again rather than reused.
               ZenPlayingBinding currentBinding = activity.mBinding;
               if (currentBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                  throw null;
               }

               ((ProgressBar) currentBinding.loadingProgress).setVisibility(View.VISIBLE);
            } else {
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                  throw null;
               }

               ((ConstraintLayout) binding.controlsLayout).setVisibility(View.VISIBLE);
               ZenPlayingBinding currentBinding = activity.mBinding;
               if (currentBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                  throw null;
               }

               ((ProgressBar) currentBinding.loadingProgress).setVisibility(View.GONE);
            }

            return unit;
         }
         // The logging reads entries 0, 1 and 2 with List.get, so the white-noise list needs at
         // least three entries. updateChannel is called even when noises is null.
         case 1: {
            PresetMixedNoises noises = (PresetMixedNoises) value;
            Logger4.debug("current channel: " + noises);
            List<WhiteNoise> whiteNoises;
            WhiteNoise noise;
            String firstUrl;
            if (noises != null && (whiteNoises = noises.getWhiteNoises()) != null
                    && (noise = whiteNoises.get(0)) != null) {
               firstUrl = noise.getMediaUrl();
            } else {
               firstUrl = null;
            }

            List<WhiteNoise> secondNoises;
            WhiteNoise secondNoise;
            String secondUrl;
            if (noises != null && (secondNoises = noises.getWhiteNoises()) != null
                    && (secondNoise = secondNoises.get(1)) != null) {
               secondUrl = secondNoise.getMediaUrl();
            } else {
               secondUrl = null;
            }

            // The third URL stays at its initial null when noises or its list is null.
            if (noises != null) {
               List<WhiteNoise> thirdNoises = noises.getWhiteNoises();
               if (thirdNoises != null) {
                  WhiteNoise thirdNoise = thirdNoises.get(2);
                  if (thirdNoise != null) {
                     thirdUrl = thirdNoise.getMediaUrl();
                  }
               }
            }

            StringBuilder message = new StringBuilder();
            message.append("zen channel 0: \n0:");
            message.append(firstUrl);
            message.append("\n1:");
            message.append(secondUrl);
            message.append("\n2:");
            message.append(thirdUrl);
            Logger4.debug(message.toString());
            activity.updateChannel(noises);
            return unit;
         }
         case 2: {
            PresetMixedNoises noises = (PresetMixedNoises) value;
            Logger4.debug("current channel: " + noises);
            // The channel is applied only while speedLiveData holds no value.
            if (MediaPlaybackManager.speedLiveData.getValue() == null) {
               activity.updateChannel(noises);
            }

            return unit;
         }
         case 3: {
            Boolean playing = (Boolean) value;
            Logger4.debug("playing state changed: " + playing);
            // The value is unboxed, so a null value throws here.
            boolean isPlaying = playing;
            ZenPlayingBinding binding = activity.mBinding;
            if (isPlaying) {
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                  throw null;
               }

               ((ImageView) binding.playPauseButton).setImageResource(R.drawable.zen_player_pause);
               activity.onPlayStarted();
            } else {
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                  throw null;
               }

               ((ImageView) binding.playPauseButton).setImageResource(R.drawable.zen_player_play);
               activity.onPlayPaused();
               // On pause the controls are forced visible, so they do not stay hidden from an
               // earlier loading state.
               ZenPlayingBinding currentBinding = activity.mBinding;
               if (currentBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                  throw null;
               }

               ((ConstraintLayout) currentBinding.controlsLayout).setVisibility(View.VISIBLE);
            }

            return unit;
         }
         default: {
            Integer remaining = (Integer) value;
            int remainingValue = remaining;
            ZenPlayingBinding binding = activity.mBinding;
            // Zero or a negative value clears the text instead of formatting it.
            if (remainingValue > 0) {
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                  throw null;
               }

               binding.remainTimeText.setText(AppUtils2.formatRemainTime(remaining.intValue()));
            } else {
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                  throw null;
               }

               binding.remainTimeText.setText("");
            }

            return unit;
         }
      }
   }
}
