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

/**
 * One class plays many roles, chosen by kind. What primary, secondary and tertiary hold depends on
 * kind; for example, kinds 24 and 25 place the buffer pool and the parsers in different fields.
 */
public final class ConnectionHandler2 implements ViewBinding, UrlRequest, UrlResponse, ImageStreamReader, BooleanCallback {
   // Selects which of the combined roles this instance plays
   public final int kind;
   public Object primary;
   public Object secondary;
   public Object tertiary;

   /**
    * Leaves all three fields null.
    */
   public ConnectionHandler2(byte unused, int kind) {
      this.kind = kind;
   }

   /**
    * Kind 9 starts as a parameters builder whose variant defaults to CMAC_NO_PREFIX. Every other
    * kind starts with an empty Bundle in primary.
    */
   public ConnectionHandler2(int kind) {
      this.kind = kind;
      switch (kind) {
         case 9:
            this.primary = null;
            this.secondary = null;
            this.tertiary = ConsumeParams.CMAC_NO_PREFIX;
            return;
         default:
            this.primary = new Bundle();
            return;
      }
   }

   private void noOp() {
   }

   /**
    * Needs parameters in primary and key bytes in secondary, and their sizes must match. An ID
    * requirement in tertiary must be set exactly when the variant is not EAX_NO_PREFIX. Every
    * failure returns null.
    */
   public EaxKey buildEaxKey() {
      if (this.primary != null && this.secondary != null) {
         EaxParameters parameters = (EaxParameters)this.primary;
         if (parameters.keySize == ((ConfigOptions)((ApiSessionHandler)this.secondary).target).data.length) {
            HttpConnectionState variant = parameters.variant;
            HttpConnectionState noPrefix = HttpConnectionState.EAX_NO_PREFIX;
            // The unboxing further down relies on these two checks: a prefixed variant always has
            // a non-null ID here.
            if (variant != noPrefix && (Integer)this.tertiary == null) {
               ErrorReporter.fail("Cannot create key without ID requirement with parameters with ID requirement");
               return null;
            } else if (variant == noPrefix && (Integer)this.tertiary != null) {
               ErrorReporter.fail("Cannot create key with ID requirement with parameters without ID requirement");
               return null;
            } else {
               if (variant == noPrefix) {
                  ConfigOptions.of(new byte[0]);
               } else {
                  byte[] prefix;
                  if (variant == HttpConnectionState.EAX_CRUNCHY) {
                     prefix = ByteBuffer.allocate(5).put((byte)0).putInt(((Integer)this.tertiary).intValue()).array();
                     ConfigOptions.of(prefix);
                  } else {
                     if (variant != HttpConnectionState.EAX_TINK) {
                        ThrowingCallback.failWith(((EaxParameters)this.primary).variant, "Unknown AesEaxParameters.Variant: ");
                        return null;
                     }

                     prefix = ByteBuffer.allocate(5).put((byte)1).putInt(((Integer)this.tertiary).intValue()).array();
                     ConfigOptions.of(prefix);
                  }
               }

               return new EaxKey();
            }
         } else {
            ErrorReporter.fail("Key size mismatch");
            return null;
         }
      } else {
         ErrorReporter.fail("Cannot build without parameters and/or key material");
         return null;
      }
   }

   /**
    * Same rules as buildEaxKey, applied to the GCM-SIV variants.
    */
   public GcmSivKey buildGcmSivKey() {
      if (this.primary != null && this.secondary != null) {
         GcmSivParameters parameters = (GcmSivParameters)this.primary;
         if (parameters.keySize == ((ConfigOptions)((ApiSessionHandler)this.secondary).target).data.length) {
            ConsumeParams variant = parameters.variant;
            ConsumeParams noPrefix = ConsumeParams.GCM_SIV_NO_PREFIX;
            if (variant != noPrefix && (Integer)this.tertiary == null) {
               ErrorReporter.fail("Cannot create key without ID requirement with parameters with ID requirement");
               return null;
            } else if (variant == noPrefix && (Integer)this.tertiary != null) {
               ErrorReporter.fail("Cannot create key with ID requirement with parameters without ID requirement");
               return null;
            } else {
               if (variant == noPrefix) {
                  ConfigOptions.of(new byte[0]);
               } else {
                  byte[] prefix;
                  if (variant == ConsumeParams.GCM_SIV_CRUNCHY) {
                     prefix = ByteBuffer.allocate(5).put((byte)0).putInt(((Integer)this.tertiary).intValue()).array();
                     ConfigOptions.of(prefix);
                  } else {
                     if (variant != ConsumeParams.GCM_SIV_TINK) {
                        ThrowingCallback.failWith(((GcmSivParameters)this.primary).variant, "Unknown AesGcmSivParameters.Variant: ");
                        return null;
                     }

                     prefix = ByteBuffer.allocate(5).put((byte)1).putInt(((Integer)this.tertiary).intValue()).array();
                     ConfigOptions.of(prefix);
                  }
               }

               return new GcmSivKey();
            }
         } else {
            ErrorReporter.fail("Key size mismatch");
            return null;
         }
      } else {
         ErrorReporter.fail("Cannot build without parameters and/or key material");
         return null;
      }
   }

   /**
    * Key size and tag size are both required. The variant is whatever tertiary holds, which is
    * CMAC_NO_PREFIX unless it was changed.
    */
   public ConfigHostBase buildParameters() {
      if ((Integer)this.primary == null) {
         ErrorReporter.fail("key size not set");
         return null;
      } else if ((Integer)this.secondary == null) {
         ErrorReporter.fail("tag size not set");
         return null;
      } else {
         return new ConfigHostBase((Integer)this.primary, (Integer)this.secondary, (ConsumeParams)this.tertiary);
      }
   }

   /**
    * Checks the parameters, key bytes and ID requirement like buildEaxKey, and returns the
    * parameters paired with their output prefix.
    */
   public ConfigHolder buildCmacKey() {
      if (this.primary != null && this.secondary != null) {
         ConfigHostBase parameters = (ConfigHostBase)this.primary;
         if (parameters.keySize == ((ConfigOptions)((ApiSessionHandler)this.secondary).target).data.length) {
            ConsumeParams variant = parameters.variant;
            ConsumeParams noPrefix = ConsumeParams.CMAC_NO_PREFIX;
            if (variant != noPrefix && (Integer)this.tertiary == null) {
               ErrorReporter.fail("Cannot create key without ID requirement with parameters with ID requirement");
               return null;
            } else if (variant == noPrefix && (Integer)this.tertiary != null) {
               ErrorReporter.fail("Cannot create key with ID requirement with parameters without ID requirement");
               return null;
            } else {
               ConfigOptions outputPrefix;
               if (variant == noPrefix) {
                  // A prefix-free variant gets an empty prefix, not null.
                  outputPrefix = ConfigOptions.of(new byte[0]);
               } else {
                  byte[] prefix;
                  // LEGACY and CRUNCHY share the 0x00 marker byte and TINK uses 0x01. The four ID
                  // bytes follow in ByteBuffer's big-endian order, so TINK with ID 42 gives 01 00
                  // 00 00 2A.
                  if (variant != ConsumeParams.CMAC_LEGACY && variant != ConsumeParams.CMAC_CRUNCHY) {
                     if (variant == ConsumeParams.CMAC_TINK) {
                        prefix = ByteBuffer.allocate(5).put((byte)1).putInt(((Integer)this.tertiary).intValue()).array();
                        outputPrefix = ConfigOptions.of(prefix);
                     } else {
                        ThrowingCallback.failWith(((ConfigHostBase)this.primary).variant, "Unknown AesCmacParametersParameters.Variant: ");
                        return null;
                     }
                  } else {
                     prefix = ByteBuffer.allocate(5).put((byte)0).putInt(((Integer)this.tertiary).intValue()).array();
                     outputPrefix = ConfigOptions.of(prefix);
                  }
               }

               return new ConfigHolder((ConfigHostBase)this.primary, outputPrefix);
            }
         } else {
            ErrorReporter.fail("Key size mismatch");
            return null;
         }
      } else {
         ErrorReporter.fail("Cannot build without parameters and/or key material");
         return null;
      }
   }

   /**
    * Stores the three views in order, with the kind supplied by the caller.
    */
   public ConnectionHandler2(KeyEvent.Callback root, Object second, KeyEvent.Callback third, int kind) {
      this.kind = kind;
      this.primary = root;
      this.secondary = second;
      this.tertiary = third;
   }

   /**
    * Kind 16 keeps only the root, the header and the split view.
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

   /**
    * The device is checked before anything is stored; the listener is stored unchecked.
    */
   public ConnectionHandler2(CastDevice device, CastListener listener) {
      this.kind = 12;
      Validation.checkNotNull(device, "CastDevice parameter cannot be null");
      this.secondary = device;
      this.tertiary = listener;
   }

   /**
    * Only an HTTP connection can switch to HEAD. Any other connection is left unchanged and false
    * is returned.
    */
   @Override
   public boolean useHeadMethod() throws ProtocolException {
      URLConnection connection = (URLConnection)this.primary;
      if (connection instanceof HttpURLConnection) {
         ((HttpURLConnection)connection).setRequestMethod("HEAD");
         return true;
      } else {
         return false;
      }
   }

   public ConnectionHandler2(LiveAudioActivity activity, LiveAudioViewModel viewModel) {
      this.kind = 17;
      Objects.requireNonNull(viewModel);
      this.primary = activity;
      this.secondary = viewModel;
   }

   /**
    * Every kind stores the ID requirement in tertiary. Null means no ID requirement, which is what
    * NO_PREFIX variants need.
    */
   public void setIdRequirement(Integer idRequirement) {
      switch(this.kind) {
         case 8:
            this.tertiary = idRequirement;
            return;
         case 10:
            this.tertiary = idRequirement;
            return;
         default:
            this.tertiary = idRequirement;
      }
   }

   /**
    * The size is in bytes and only 16 or 32 is accepted. The message reports bits, so 24 gives
    * "Invalid key size 192".
    */
   public void setKeySize(int keySize) throws InvalidAlgorithmParameterException {
      if (keySize == 16 || keySize == 32) {
         this.primary = keySize;
      } else {
         throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit AES keys are supported", Integer.valueOf(keySize * 8)));
      }
   }

   /**
    * Kind 24 rewinds the shared stream to its mark and then delegates. Other kinds give each
    * parser a fresh stream over the rewound descriptor; the first result other than -1 wins, and
    * -1 is returned when no parser knows.
    */
   @Override
   public int getOrientation() throws IOException {
      switch (this.kind) {
         case 24: {
            ArrayList parsers = (ArrayList)this.tertiary;
            MarkableInputStream stream = ((StreamWrapper)this.primary).stream;
            stream.reset();
            return AppUtils.getOrientation(parsers, stream, (BufferPool)this.secondary);
         }
         default: {
            ArrayList parsers = (ArrayList)this.secondary;
            ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder)this.tertiary;
            BufferPool pool = (BufferPool)this.primary;
            int size = parsers.size();
            int index = 0;

            while(index < size) {
               ImageTypeParser parser = (ImageTypeParser)parsers.get(index);
               MarkableInputStream stream = null;

               int orientation;
               try {
                  stream = new MarkableInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), pool);
                  orientation = parser.getOrientation(stream, pool);
               } finally {
                  if (stream != null) {
                     stream.release();
                  }

                  // Rewinding in finally lets the next parser, or the next caller, start at offset
                  // 0 even after a parser throws.
                  rewinder.rewindAndGet();
               }

               if (orientation != -1) {
                  return orientation;
               }

               ++index;
            }

            return -1;
         }
      }
   }

   @Override
   public Map getResponseHeaderFields() {
      return ((URLConnection)this.primary).getHeaderFields();
   }

   @Override
   public String getRedirectLocation() {
      return ((HttpConnectionState)this.tertiary).url;
   }

   /**
    * Redirects are followed by hand, because openConnection turns off automatic following.
    */
   @Override
   public UrlResponse execute() throws IOException {
      // The headers are read before connecting, because each connection opened for a redirect
      // starts with none and gets these copied onto it.
      Map<String, List<String>> requestProperties = ((URLConnection)this.primary).getRequestProperties();
      ((URLConnection)this.primary).connect();
      HttpConnectionState state = (HttpConnectionState)this.tertiary;
      int responseCode = this.getResponseCode();
      int redirectCount = 0;

      for(boolean redirect = RedirectUtil.isRedirect(responseCode); redirect; redirect = RedirectUtil.isRedirect(responseCode)) {
         // Closes the previous response stream before the connection is replaced.
         this.release();
         // The counter is raised before the check, so 10 redirects are followed and the 11th
         // throws.
         if (++redirectCount > 10) {
            throw new ProtocolException(StringFormatter2.appendNumber(redirectCount, "Too many redirect requests: "));
         }

         // Read from the old connection; primary is only replaced by openConnection below.
         String location = ((URLConnection)this.primary).getHeaderField("Location");
         if (location == null) {
            throw new ProtocolException(StringFormatter2.surroundNumber(responseCode, "Response code is ", " but can't find Location field"));
         }

         // Updating state keeps getRedirectLocation in step with the last Location that was
         // followed.
         state.url = location;
         this.secondary = new URL(state.url);
         this.openConnection();

         // Carry the original request headers over to the redirected connection
         for (Map.Entry<String, List<String>> entry : requestProperties.entrySet()) {
            String key = entry.getKey();
            for (String value : entry.getValue()) {
               this.addHeader(key, value);
            }
         }

         ((URLConnection)this.primary).connect();
         responseCode = this.getResponseCode();
      }

      return this;
   }

   @Override
   public InputStream getInputStream() throws IOException {
      return ((URLConnection)this.primary).getInputStream();
   }

   /**
    * Kind 27 keeps the given context. Other kinds store the application context, so they do not
    * hold on to an Activity.
    */
   public ConnectionHandler2(Context context, int kind) {
      this.kind = kind;
      switch(kind) {
         case 27:
            this.primary = context;
            return;
         default:
            this.primary = context.getApplicationContext();
            this.secondary = Defaults.INSTANCE;
            this.tertiary = new FanClubHelper(26);
            return;
      }
   }

   /**
    * Reopens from the URL in secondary and wraps the connection for Firebase Performance
    * monitoring. Redirects are turned off so that execute sees each 3xx response itself.
    */
   public void openConnection() throws IOException {
      Objects.toString((URL)this.secondary);
      URLConnection connection = (URLConnection)FirebasePerfUrlConnection.instrument(((URL)this.secondary).openConnection());
      this.primary = connection;
      if (connection instanceof HttpURLConnection) {
         ((HttpURLConnection)connection).setInstanceFollowRedirects(false);
      }

   }

   /**
    * A connection that is not HTTP reports 0.
    */
   @Override
   public int getResponseCode() throws IOException {
      URLConnection connection = (URLConnection)this.primary;
      return connection instanceof HttpURLConnection ? ((HttpURLConnection)connection).getResponseCode() : 0;
   }

   /**
    * missingId always names the first required view not found, so the error points at that view.
    * Found views that are not needed are only checked to exist. After the error is raised, null is
    * returned.
    */
   public static ConnectionHandler2 inflate(LayoutInflater inflater, LinearLayout parent) {
      View view = inflater.inflate(R.layout.item_comment_child, parent, false);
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
                  return new ConnectionHandler2((ConstraintLayout)view, header, comment, 26);
               }
            }
         }
      }

      ErrorReporter.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      return null;
   }

   /**
    * Checked exceptions from any branch are rethrown unchanged through sneakyThrow, since the
    * interface method declares none.
    */
   @Override
   public Bitmap decodeBitmap(BitmapFactory.Options options) {
      try {
         switch (this.kind) {
            case 24: {
               MarkableInputStream stream = ((StreamWrapper)this.primary).stream;
               stream.reset();
               return Preconditions2.decodeStream(stream, options, this);
            }
            default: {
               FileDescriptor fileDescriptor = ((ParcelFileDescriptorRewinder)this.tertiary).rewindAndGet().getFileDescriptor();
               Bitmap bitmap = null;
               // On SDK 34, when a hardware bitmap is requested and this helper says a copy is
               // needed, the image is decoded into ARGB_8888 and then copied to a hardware bitmap.
               if (Build.VERSION.SDK_INT == 34 && CoroutineUtils.requestsHardwareConfig(options) && Preconditions2.needsHardwareCopy(this)) {
                  Bitmap.Config hardware = Bitmap.Config.HARDWARE;
                  // This path requires that the caller asked for HARDWARE.
                  AppUtils.checkArgument(options.inPreferredConfig == hardware, "");
                  // Decode in software first, then copy the result into a hardware bitmap
                  options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                  Bitmap decoded = null;

                  try {
                     decoded = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                     if (decoded != null) {
                        bitmap = Preconditions2.copyToHardware(decoded);
                     }
                  } catch (Throwable e) {
                     // On failure the software bitmap is freed and the caller's config is put back
                     // before rethrowing, so options never stay changed.
                     if (decoded != null) {
                        decoded.recycle();
                     }

                     options.inPreferredConfig = Bitmap.Config.HARDWARE;
                     throw e;
                  }

                  // The software bitmap is only needed as the source of the copy. A null decode
                  // returns null.
                  if (decoded != null) {
                     decoded.recycle();
                  }

                  options.inPreferredConfig = hardware;
                  return bitmap;
               }

               bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
               return bitmap;
            }
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Returns true at the first parser that reports alpha. With no parsers it returns false.
    */
   @Override
   public boolean hasAlpha() throws IOException {
      boolean result = false;
      switch (this.kind) {
         case 24: {
            ArrayList parsers = (ArrayList)this.tertiary;
            MarkableInputStream stream = ((StreamWrapper)this.primary).stream;
            stream.reset();
            BufferPool pool = (BufferPool)this.secondary;
            // Marks 5 MiB (5 × 1024 × 1024 bytes) ahead so that each parser can read the header
            // and the stream can still be reset.
            stream.mark(5242880);
            int size = parsers.size();

            for (int index = 0; index < size; index++) {
               ImageTypeParser parser = (ImageTypeParser)parsers.get(index);
               boolean hasAlpha;
               try {
                  hasAlpha = parser.hasAlpha(stream, pool);
               } finally {
                  // Reset runs even when a parser throws, so the next parser starts from the mark.
                  stream.reset();
               }

               if (hasAlpha) {
                  result = true;
                  break;
               }
            }

            return result;
         }
         default: {
            ArrayList parsers = (ArrayList)this.secondary;
            ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder)this.tertiary;
            BufferPool pool = (BufferPool)this.primary;
            int size = parsers.size();

            for (int index = 0; index < size; index++) {
               ImageTypeParser parser = (ImageTypeParser)parsers.get(index);
               MarkableInputStream stream = null;
               boolean hasAlpha;
               try {
                  stream = new MarkableInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), pool);
                  hasAlpha = parser.hasAlpha(stream, pool);
               } finally {
                  if (stream != null) {
                     stream.release();
                  }

                  // Rewinds the descriptor again so that later callers also start at offset 0.
                  rewinder.rewindAndGet();
               }

               if (hasAlpha) {
                  result = true;
                  break;
               }
            }

            return result;
         }
      }
   }

   /**
    * Kind 24 caps the mark limit at the current buffer length so the buffer is not enlarged
    * further. The lock on the stream keeps the update from overlapping other access to it. Other
    * kinds do nothing.
    */
   @Override
   public void stopGrowingBuffers() {
      switch (this.kind) {
         case 24: {
            MarkableInputStream stream = ((StreamWrapper)this.primary).stream;
            synchronized (stream) {
               stream.markLimit = stream.buffer.length;
            }
            return;
         }
         default:
            return;
      }
   }

   @Override
   public Map getRequestProperties() {
      return ((URLConnection)this.primary).getRequestProperties();
   }

   @Override
   public void addHeader(String name, String value) {
      ((URLConnection)this.primary).addRequestProperty(name, value);
   }

   @Override
   public String getResponseHeaderField(String name) {
      return ((URLConnection)this.primary).getHeaderField(name);
   }

   /**
    * If the email is verified, a reply target is set and the input is focused. Otherwise the
    * verify-email dialog is shown.
    */
   @Override
   public void onToggled(boolean verified) {
      RtmMessageWrapper message = (RtmMessageWrapper)this.secondary;
      LiveAudioActivity activity = (LiveAudioActivity)this.tertiary;
      if (verified) {
         Logger4.debug("live audio activity is verified email pass, execute block code");
         String userId = message.getUserId();
         UserProfileInfo info = activity.profileInfo;
         UserProfile profile;
         Integer profileId;
         if (info != null && (profile = info.getUser_profile()) != null) {
            profileId = profile.getId();
         } else {
            profileId = null;
         }

         // profileId only feeds this log line.
         Logger4.debug("reply msg: " + userId + ", " + profileId);
         String senderId = message.getUserId();
         UserProfileInfo ownInfo = activity.profileInfo;
         UserProfile ownProfile;
         String ownUserId;
         if (ownInfo != null && (ownProfile = ownInfo.getUser_profile()) != null) {
            ownUserId = ProfileUtils.userIdOf(ownProfile);
         } else {
            ownUserId = null;
         }

         // Replying to your own message clears the target instead of naming yourself.
         if (Intrinsics.areEqual(senderId, ownUserId)) {
            LiveAudioViewModel viewModel = activity.mVM;
            if (viewModel != null) {
               viewModel.atTargetUser.setValue(null);
            } else {
               // A missing view model or binding is a hard failure, not a skipped step.
               Intrinsics.throwUninitializedPropertyAccessException("mVM");
               throw null;
            }
         } else {
            String targetId = message.getUserId();
            int mode = LiveUtil.MODE;
            String nickname = LiveUtil.formatNickname(message.getNickname());

            AtTargetUser target = new AtTargetUser(targetId, nickname);
            LiveAudioViewModel viewModel = activity.mVM;
            if (viewModel != null) {
               viewModel.atTargetUser.setValue(target);
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("mVM");
               throw null;
            }
         }

         ActivityBinding binding = activity.mBinding;
         if (binding != null) {
            // Runs after 100 ms instead of at once.
            binding.inputPanel.inputView.postDelayed(new SwitchRunnable(activity, 12), 100L);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         }
      } else {
         LiveAudioActivity owner = (LiveAudioActivity)this.primary;
         (new TaggedDelegate(owner, 23)).showVerifyEmailDialog();
      }

   }

   /**
    * Same scan as getOrientation, but a parser wins when it returns any type other than UNKNOWN.
    */
   @Override
   public ImageHeaderParser.ImageType getImageType() throws IOException {
      switch (this.kind) {
         case 24: {
            ArrayList parsers = (ArrayList)this.tertiary;
            MarkableInputStream stream = ((StreamWrapper)this.primary).stream;
            stream.reset();
            return AppUtils.getType(parsers, stream, (BufferPool)this.secondary);
         }
         default: {
            ArrayList parsers = (ArrayList)this.secondary;
            ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder)this.tertiary;
            BufferPool pool = (BufferPool)this.primary;
            int size = parsers.size();
            int index = 0;

            while(index < size) {
               ImageTypeParser parser = (ImageTypeParser)parsers.get(index);
               MarkableInputStream stream = null;

               ImageHeaderParser.ImageType type;
               try {
                  stream = new MarkableInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), pool);
                  type = parser.getType(stream);
               } finally {
                  if (stream != null) {
                     stream.release();
                  }

                  rewinder.rewindAndGet();
               }

               if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                  return type;
               }

               ++index;
            }

            return ImageHeaderParser.ImageType.UNKNOWN;
         }
      }
   }

   /**
    * Exceptions are logged and never propagated.
    */
   public void dismissDialog() {
      switch (this.kind) {
         case 17:
            try {
               Dialog dialog = (AlertDialog)this.tertiary;
               if (dialog != null) {
                  if (dialog.isShowing()) {
                     dialog.dismiss();
                  }

                  // Kind 17 drops the dialog after closing it, so a repeated call does nothing.
                  // Other kinds keep their reference.
                  this.tertiary = null;
               }
            } catch (Exception e) {
               Logger4.error(MessageBuilder.append("error: ", e));
            }
            return;
         default:
            try {
               AchievementTypeDialog dialog = (AchievementTypeDialog)this.tertiary;
               if (dialog != null && dialog.isShowing()) {
                  dialog.dismiss();
               }
            } catch (Exception e) {
               Logger4.error(MessageBuilder.append("live achievement type dialog dismiss error = ", e));
            }
            return;
      }
   }

   /**
    * IOExceptions are ignored, so this can be called on a connection that failed.
    */
   @Override
   public void release() {
      try {
         InputStream inputStream = ((URLConnection)this.primary).getInputStream();
         if (inputStream != null) {
            inputStream.close();
         }
      } catch (IOException e) {
      }

   }

   /**
    * Exits the room, but finishes the activity only when it is not being kept and no session is
    * still active.
    */
   public void closeRoom() {
      LiveAudioViewModel viewModel = (LiveAudioViewModel)this.secondary;
      LiveAudioViewModel.onExit(viewModel);
      if (!viewModel.keepActivity && !viewModel.hasActiveSession()) {
         ((LiveAudioActivity)this.primary).finish();
      }

   }

   public void setKeyBytes(ApiSessionHandler keyBytes) {
      switch(this.kind) {
         case 10:
            this.secondary = keyBytes;
            return;
         default:
            this.secondary = keyBytes;
      }
   }

   /**
    * Kind 25 reads from a file descriptor. The descriptor is wrapped in a rewinder so every read
    * can restart at offset 0.
    */
   public ConnectionHandler2(ParcelFileDescriptor descriptor, ArrayList parsers, BufferPool pool) {
      this.kind = 25;
      AppUtils.checkNotNullWithMessage(pool, "Argument must not be null");
      this.primary = pool;
      this.secondary = parsers;
      this.tertiary = new ParcelFileDescriptorRewinder(descriptor);
   }

   /**
    * Kind 24 reads from one stream that is shared and rewound between readers.
    */
   public ConnectionHandler2(LengthLimitedInputStream source, ArrayList parsers, BufferPool pool) {
      this.kind = 24;
      AppUtils.checkNotNullWithMessage(pool, "Argument must not be null");
      this.secondary = pool;
      this.tertiary = parsers;
      this.primary = new StreamWrapper(source, pool);
   }

   /**
    * Every kind returns primary; the kind only selects the cast.
    */
   @Override
   public View getRoot() {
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
      throw (T) thrown;
   }
}
