/*
 * Combines several unrelated roles in one class. The integer kind chooses the role, and three
 * untyped slots hold the data, filled differently by each constructor. As a view binding, getRoot
 * returns the primary slot cast to the layout type expected for that kind, and inflate builds a
 * kind-26 binding for a child comment row after checking its required views. As a verification
 * callback, onToggled reads a message and an activity from the secondary and tertiary slots and
 * then sets or clears the at-target user in the activity's view model. dismissDialog closes
 * whatever dialog sits in the tertiary slot.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.google.android.gms.cast.CastDevice;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.AtTargetUser;
import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.widget.SuperSwipeRefreshLayout;
import com.vanniktech.emoji.EmojiTextView;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ConnectionHandler2 implements ViewBinding, BooleanCallback {
   // Selects which of the combined roles this instance plays
   public final int kind;
   /**
    * Root view for the binding kinds; the owning activity for kind 17 and for the unverified
    * branch of onToggled.
    */
   public Object primary;
   public Object secondary;
   /**
    * Holds the dialog that dismissDialog closes and, in onToggled, the activity being updated; the
    * kind-17 constructor leaves it null.
    */
   public Object tertiary;

   public ConnectionHandler2(byte unused, int kind) {
      this.kind = kind;
   }

   public ConnectionHandler2(int kind) {
      this.kind = kind;
      this.primary = new Bundle();
   }

   private void noOp() {
   }

   public ConnectionHandler2(KeyEvent.Callback root, Object second, KeyEvent.Callback third, int kind) {
      this.kind = kind;
      this.primary = root;
      this.secondary = second;
      this.tertiary = third;
   }

   /**
    * Keeps only the root, header and split views; the menus and title are not stored, and getRoot
    * casts the root back to LinearLayout under kind 16.
    */
   public ConnectionHandler2(LinearLayout root, ListItemMenu lvMenu, View header, TextView title, ListItemMenu lyricMenu, ListItemMenu menu, View split) {
      this.kind = 16;
      this.primary = root;
      this.secondary = header;
      this.tertiary = split;
   }

   public ConnectionHandler2(int kind, boolean unused) {
      this.kind = kind;
      this.primary = null;
      this.secondary = null;
      this.tertiary = null;
   }

   public ConnectionHandler2(LiveAudioActivity activity, LiveAudioViewModel viewModel) {
      this.kind = 17;
      // Fails with NullPointerException when no view model is given, before any slot is filled.
      Objects.requireNonNull(viewModel);
      this.primary = activity;
      this.secondary = viewModel;
   }

   public static ConnectionHandler2 inflate(LayoutInflater inflater, LinearLayout parent) {
      // Inflated without attaching to the parent, so the caller decides when to add the row.
      View view = inflater.inflate(R.layout.item_comment_child, parent, false);
      // missingId is advanced before each lookup, so when the chain breaks it names the first view
      // not found; the VIP icon and the layer are only checked for presence and are not stored.
      int missingId = R.id.iv_child_header;
      RoundedImageView header = (RoundedImageView)ViewBindings.findChildViewById(view, R.id.iv_child_header);
      if (header != null) {
         missingId = R.id.iv_is_vip;
         if ((ImageView)ViewBindings.findChildViewById(view, R.id.iv_is_vip) != null) {
            missingId = R.id.layer_child;
            if ((Layer)ViewBindings.findChildViewById(view, R.id.layer_child) != null) {
               missingId = R.id.tv_child_comment;
               EmojiTextView comment = (EmojiTextView)ViewBindings.findChildViewById(view, R.id.tv_child_comment);
               if (comment != null) {
                  // The slots become the root, the header image and the comment text, in the order
                  // the three-view constructor expects.
                  return new ConnectionHandler2((ConstraintLayout)view, header, comment, 26);
               }
            }
         }
      }

      // Reports the missing view by its resource name; if raise returns, the caller receives null.
      ErrorReporter.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      return null;
   }

   @Override
   public void onToggled(boolean verified) {
      // Both casts run before the branch, so secondary and tertiary must hold these types or null
      // even when only the unverified path is taken.
      RtmMessageWrapper message = (RtmMessageWrapper)this.secondary;
      LiveAudioActivity activity = (LiveAudioActivity)this.tertiary;
      if (verified) {
         Logger4.debug("live audio activity is verified email pass, execute block code");
         String userId = message.getUserId();
         UserProfileInfo info = activity.userProfileInfo;
         UserProfile profile;
         Integer profileId;
         // The profile id is looked up only for the log line below.
         if (info != null && (profile = info.getUser_profile()) != null) {
            profileId = profile.getId();
         } else {
            profileId = null;
         }

         Logger4.debug("reply msg: " + userId + ", " + profileId);
         String senderId = message.getUserId();
         UserProfileInfo ownInfo = activity.userProfileInfo;
         UserProfile ownProfile;
         String ownUserId;
         if (ownInfo != null && (ownProfile = ownInfo.getUser_profile()) != null) {
            ownUserId = SharedUtils.userIdString(ownProfile);
         } else {
            ownUserId = null;
         }

         // Replying to one's own message clears the target instead of pointing it at oneself; a
         // null own id matches only a null sender id.
         if (Intrinsics.areEqual(senderId, ownUserId)) {
            LiveAudioViewModel viewModel = activity.mVM;
            if (viewModel != null) {
               viewModel.atTargetUserData.setValue(null);
            } else {
               // An unset view model raises UninitializedPropertyAccessException here; the throw
               // null after it is never reached.
               Intrinsics.throwUninitializedPropertyAccessException("mVM");
               throw null;
            }
         } else {
            String targetId = message.getUserId();
            String nickname = LiveUtil.buildAtPrefix(message.getNickname());

            AtTargetUser target = new AtTargetUser(targetId, nickname);
            LiveAudioViewModel viewModel = activity.mVM;
            if (viewModel != null) {
               viewModel.atTargetUserData.setValue(target);
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("mVM");
               throw null;
            }
         }

         ActivityBinding binding = activity.mBinding;
         if (binding != null) {
            // The follow-up runnable is queued on the input field with a 100 ms delay, after the
            // target has already been set or cleared.
            binding.inputtingBar.msgInputET.postDelayed(new SwitchRunnable(activity, 12), 100L);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         }
      } else {
         // Without verification, the email-verify dialog is shown instead and the target is left
         // unchanged.
         LiveAudioActivity owner = (LiveAudioActivity)this.primary;
         (new TaggedDelegate(owner, 23)).showVerifyEmailDialog();
      }

   }

   public void dismissDialog() {
      switch (this.kind) {
         case 17:
            try {
               // For kind 17 the slot is cleared after a dismiss, so a repeated call does nothing;
               // any exception, including a wrong slot type, is only logged.
               Dialog dialog = (AlertDialog)this.tertiary;
               if (dialog != null) {
                  if (dialog.isShowing()) {
                     dialog.dismiss();
                  }

                  this.tertiary = null;
               }
            } catch (Exception e) {
               Logger4.error("error: " + e);
            }
            return;
         default:
            try {
               // Other kinds dismiss only a showing dialog and leave the slot set.
               Dialog dialog = (Dialog)this.tertiary;
               if (dialog != null && dialog.isShowing()) {
                  dialog.dismiss();
               }
            } catch (Exception e) {
               Logger4.error("live achievement type dialog dismiss error = " + e);
            }
            return;
      }
   }

   @Override
   public View getRoot() {
      // Each case only narrows the cast; a primary of another type throws ClassCastException,
      // while null is returned as is.
      switch(this.kind) {
         case 1:
            return (FrameLayout)this.primary;
         case 2:
            return (ScrollView)this.primary;
         case 3:
            return (FrameLayout)this.primary;
         case 4:
            return (ConstraintLayout)this.primary;
         case 5:
            return (RelativeLayout)this.primary;
         case 6:
            return (SwipeRefreshLayout)this.primary;
         case 7:
            return (FrameLayout)this.primary;
         case 8:
         case 9:
         case 10:
         case 11:
         case 12:
         case 14:
         case 15:
         case 17:
         // Kinds without a specific layout type, and any unlisted value, return primary as a plain
         // View.
         default:
            return (View)this.primary;
         case 13:
            return (ConstraintLayout)this.primary;
         case 16:
            return (LinearLayout)this.primary;
         case 18:
            return (RelativeLayout)this.primary;
         case 19:
            return (ConstraintLayout)this.primary;
         case 20:
            return (RelativeLayout)this.primary;
         case 21:
            return (SuperSwipeRefreshLayout)this.primary;
         case 22:
            return (RelativeLayout)this.primary;
         case 26:
            return (ConstraintLayout)this.primary;
      }
   }

   // Rethrows a checked exception from a method that does not declare it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Type erasure makes this cast unchecked, so the original throwable propagates unchanged;
      // the RuntimeException return type lets callers write throw sneakyThrow(e).
      throw (T) thrown;
   }
}
