/*
 * Keeps the video player screen clear of the system bars and keeps its status row in step with the
 * player controller. Window insets drive the layout. The root view gets horizontal padding, the
 * player view a bottom margin equal to the bar height, and the controller row its original bottom
 * margin plus that height. Controller visibility changes from PlayerView are mirrored onto the
 * controller row and the status row. Both callbacks need the activity's mBinding to be set and
 * throw UninitializedPropertyAccessException otherwise.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.ui.PlayerView;

import com.elrinix.app.podcast.ui.player.VPlayerActivityV2;

public final class VPlayerInsetsListener implements 
   OnApplyWindowInsetsListener, PlayerView.ControllerVisibilityListener 
{

   public final VPlayerActivityV2 activity;
   public final int controllerBottomMargin;

   /**
    * The binding must already be set here, because the controller margin is read from it without a
    * check.
    */
   public VPlayerInsetsListener( VPlayerActivityV2 activity )
   {
      this.activity = activity;
      // The layout margin is captured once as a base, so repeated insets passes do not add up:
      // with a base of 24 and bars of 48, every pass sets 72, rather than 72 and then 120.
      this.controllerBottomMargin = ((RelativeLayout.LayoutParams)((LinearLayout)activity.mBinding.rlVpController).getLayoutParams()).bottomMargin;
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets( View v, WindowInsetsCompat insets )
   {
      int DEFAULT_VALUE = VPlayerActivityV2.DEFAULT_VALUE;

      // Keyboard visibility and height only feed the debug log below; they do not change the
      // layout.
      boolean isKeyboardVisible = insets.isVisible( WindowInsetsCompat.Type.ime() );
      int keyBoardHeight = insets.getInsets( WindowInsetsCompat.Type.ime() ).bottom;
      Insets systemBars = insets.getInsets( WindowInsetsCompat.Type.systemBars() );

      // Top and bottom padding are zero; bottom space comes from the margins set below instead.
      v.setPadding( systemBars.left, 0, systemBars.right, 0 );

      // keep the player and its controller above the system bars
      VPlayerActivityV2 activity = this.activity;
      VPlayerV2Binding binding;
      binding = activity.mBinding;
      if ( binding == null ) {
         Intrinsics.throwUninitializedPropertyAccessException( "mBinding" );
         throw null;
      } else {
         RelativeLayout.LayoutParams playerViewLayoutParams = (RelativeLayout.LayoutParams)((PlayerView)binding.playerView).getLayoutParams();
         playerViewLayoutParams.bottomMargin = systemBars.bottom;
         binding = activity.mBinding;
         if ( binding == null ) {
            Intrinsics.throwUninitializedPropertyAccessException( "mBinding" );
            throw null;
         } else {
            ((PlayerView)binding.playerView).setLayoutParams( (ViewGroup.LayoutParams)playerViewLayoutParams );
            binding = activity.mBinding;
            if ( binding == null ) {
               Intrinsics.throwUninitializedPropertyAccessException( "mBinding" );
               throw null;
            } else {
               RelativeLayout.LayoutParams controlViewLayoutParams = (RelativeLayout.LayoutParams)((LinearLayout)binding.rlVpController).getLayoutParams();
               controlViewLayoutParams.bottomMargin = controllerBottomMargin + systemBars.bottom;
               binding = activity.mBinding;
               if ( binding == null ) {
                  Intrinsics.throwUninitializedPropertyAccessException( "mBinding" );
                  throw null;
               } else {
                  ((LinearLayout)binding.rlVpController).setLayoutParams( (ViewGroup.LayoutParams)controlViewLayoutParams );
                  StringBuilder message = new StringBuilder();
                  message.append( "is keyboard visible: " );
                  message.append( isKeyboardVisible );
                  message.append( ", systemBars.bottom = " );
                  message.append( systemBars.bottom );
                  message.append( ", keyBoardHeight = " );
                  message.append( keyBoardHeight );
                  Logger4.debug( message.toString() );
                  // The insets are returned unconsumed, so child views still receive them.
                  return insets;
               }
            }
         }
      }
   }

   @Override
   public void onVisibilityChanged( int visibility )
   {
      int DEFAULT_VALUE = VPlayerActivityV2.DEFAULT_VALUE;
      Logger4.debug(
         "v player activity v2 controller visible = %b",
         visibility == View.VISIBLE
      );
      VPlayerActivityV2 activity = this.activity;
      VPlayerV2Binding binding = activity.mBinding;
      if ( binding == null ) {
         Intrinsics.throwUninitializedPropertyAccessException( "mBinding" );
         throw null;
      } else {
         ((LinearLayout)binding.rlVpController).setVisibility( visibility );
         binding = activity.mBinding;
         if ( binding == null ) {
            Intrinsics.throwUninitializedPropertyAccessException( "mBinding" );
            throw null;
         } else {
            ((LinearLayout)binding.llVpStatus).setVisibility( visibility );
         }
      }
   }
}
