/*
 * Collects static helpers used across the app: ad setup, adaptive banner sizing and the choice of
 * an audio ad tag; a dispatcher that turns incoming live-room RTM channel messages into updates on
 * a LiveRoomManager; a Poly1305 tag routine built on the little-endian read and write helpers at
 * the end; and small helpers for byte escaping, hex output, bounded big-number parsing, Basic
 * authorization headers and kotlinx serialization descriptors. The class keeps no mutable state of
 * its own. The only state two methods share is the "first_installation_ts" value in TokenStorage,
 * which initMobileAds writes and getAudioAdTag reads, so initialization has to run first for the
 * ad grace period to count from install. Both number parsers pass through checkNumberLength before
 * building their result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.common.Feature;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.app.PbConf;
import com.elrinix.app.podcast.live.LivecastService;
import com.elrinix.app.podcast.model.AtTargetUser;
import com.elrinix.app.podcast.model.LiveRoomGift;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.UserProfileInfo;

import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmMessage;

import coil.ImageLoader;
import com.google.protobuf.ByteString;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

/**
 * Abstract and made only of static members, so callers use it by class name rather than creating
 * instances.
 */
public abstract class AdsUtil {
   /**
    * Fixed Feature descriptors, each a name paired with a version number of 1 or 2, built once in
    * the static initializer below and shared as constants.
    */
   public static final Feature authenticatorCredentialFeature;
   public static final Feature authenticatorFeature;
   public static final Feature privilegedCredentialListFeature;

   static {
      authenticatorCredentialFeature = new Feature("is_user_verifying_platform_authenticator_available_for_credential", 1L);
      authenticatorFeature = new Feature("is_user_verifying_platform_authenticator_available", 1L);
      privilegedCredentialListFeature = new Feature("privileged_api_list_credentials", 2L);
   }

   /**
    * Builds a CancellationException that carries a cause. initCause succeeds here because the
    * exception is new and its message-only constructor set no cause; a null cause is accepted and
    * leaves the cause empty.
    */
   public static final CancellationException createCancellationException(String message, Throwable cause) {
      CancellationException exception = new CancellationException(message);
      exception.initCause(cause);
      return exception;
   }

   /**
    * Thin pass-through to the kotlinx.serialization builder, giving Java callers a primitive
    * descriptor for the given serial name and kind.
    */
   public static final SerialDescriptor primitiveDescriptor(String serialName, PrimitiveKind kind) {
      return SerialDescriptorsKt.PrimitiveSerialDescriptor(serialName, kind);
   }

   /**
    * Gives an existing descriptor a new serial name while reusing the structure of the original.
    */
   public static final SerialDescriptor wrappedDescriptor(String serialName, SerialDescriptor original) {
      return SerialDescriptorsKt.SerialDescriptor(serialName, original);
   }

   /**
    * Builds an HTTP Basic Authorization value from "user:password", encoded as ISO-8859-1 and then
    * Base64. For user "a" and password "b", the bytes of "a:b" become "YTpi", which gives "Basic
    * YTpi". String.getBytes replaces characters outside Latin-1 with '?' before encoding.
    */
   public static String basicAuthorization(String user, String password) {
      try {
         return "Basic ".concat(okio.ByteString.of((user + ":" + password).getBytes("ISO-8859-1")).base64());
      } catch (UnsupportedEncodingException e) {
         // Java platforms are required to support ISO-8859-1, so this branch runs only if that
         // requirement fails; null comes back only if the reporter call returns.
         ErrorReporter.unexpected();
         return null;
      }
   }

   /**
    * Passes a builder lambda that adds nothing, so the class descriptor has the given name and
    * type parameters but no elements.
    */
   public static SerialDescriptor buildClassDescriptor(String serialName, SerialDescriptor[] typeParameters) {
      return SerialDescriptorsKt.buildClassSerialDescriptor(serialName, typeParameters, builder -> kotlin.Unit.INSTANCE);
   }

   /**
    * Unlike buildClassDescriptor, the caller supplies both the kind and the builder action that
    * declares elements.
    */
   public static final SerialDescriptor buildDescriptor(String serialName, SerialKind kind, SerialDescriptor[] typeParameters, Function1 builderAction) {
      return SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builderAction);
   }

   /**
    * Throws IllegalArgumentException naming the index and the actual character when position var0
    * of var1 is not '-'. An index outside the string fails earlier, with
    * StringIndexOutOfBoundsException from charAt. For "ab-c", index 2 passes and index 1 reports
    * "Expected '-' (hyphen) at index 1, but was 'b'".
    */
   public static final void checkHyphen(int var0, String var1) {
      if (var1.charAt(var0) != '-') {
         StringBuilder var2 = new StringBuilder();
         var2.append("Expected '-' (hyphen) at index ");
         var2.append(var0);
         var2.append(", but was '");
         var2.append(var1.charAt(var0));
         var2.append('\'');
         throw new IllegalArgumentException(var2.toString().toString());
      }
   }

   /**
    * Guards the BigDecimal and BigInteger parsers by rejecting input over 10000 characters before
    * it reaches their constructors; exactly 10000 still passes. The message quotes only the first
    * 30 characters, which always exist because the string is longer than 10000.
    */
   public static void checkNumberLength(String str) {
      int len = (Integer)(Object)str.length();
      if (len > 10000) {
         throw new NumberFormatException("Number string too large: " + str.substring(0, 30) + "...");
      }
   }

   // Poly1305 one-time authenticator over 26-bit limbs
   public static byte[] poly1305Mac(byte[] key, byte[] input) {
      // Accepts only a 32-byte key: the first 16 bytes give r and the last 16 give s. Any other
      // length is reported, and if that call returns the result is null.
      if (key.length != 32) {
         ErrorReporter.illegalArgument("The key length in bytes must be 32.");
         return null;
      } else {
         // Splits r into five 26-bit limbs read from overlapping 4-byte windows at offsets 0, 3,
         // 6, 9 and 12, shifted by 0, 2, 4, 6 and 8 bits. The masks narrower than 2^26-1 also
         // clamp r as Poly1305 requires, clearing the bits that must be zero.
         long j = readLittleEndianInt(0, key) & 67108863L;
         long j2 = (readLittleEndianInt(3, key) >> 2) & 67108611L;
         long j3 = (readLittleEndianInt(6, key) >> 4) & 67092735L;
         long j4 = (readLittleEndianInt(9, key) >> 6) & 66076671L;
         long j5 = (readLittleEndianInt(12, key) >> 8) & 1048575L;
         // Precomputes 5 times limbs 1 to 4 because arithmetic is modulo 2^130-5, where any part
         // of a product that passes 2^130 folds back in multiplied by 5.
         long j6 = 5 * j2;
         long j7 = 5 * j3;
         long j8 = 5 * j4;
         long j9 = 5 * j5;
         // Holds one block plus a 17th byte for the high 1 bit of a full block; h0 to h4 hold the
         // running accumulator in the same 26-bit limb form.
         byte[] bArr = new byte[17];
         long h0 = 0L;
         long h1 = 0L;
         long h2 = 0L;
         long h3 = 0L;
         long h4 = 0L;
         int i = 0;
         // Consumes the input 16 bytes at a time. An empty input skips the loop and leaves h at
         // zero, so the tag is just s.
         while (i < input.length) {
            int i2 = Math.min(16, input.length - i);
            System.arraycopy(input, i, bArr, 0, i2);
            // Places the 1 byte right after the block's data. For a full block that is index 16,
            // which becomes bit 128 through bArr[16] << 24 in limb 4; for a short final block it
            // follows the last message byte.
            bArr[i2] = (byte) 1;
            // For a short block, zeroes everything after the appended 1, including index 16, so
            // bytes left from the previous block do not leak in. With 5 bytes left, index 5 holds
            // 1 and indices 6 to 16 are zero.
            if (i2 != 16) {
               i2++;
               Arrays.fill(bArr, i2, 17, (byte) 0);
            }
            // Adds the block, split into limbs the same way as r, onto the accumulator before the
            // multiply.
            long m0 = h0 + (readLittleEndianInt(0, bArr) & 67108863L);
            long m1 = h1 + ((readLittleEndianInt(3, bArr) >> 2) & 67108863L);
            long m2 = h2 + ((readLittleEndianInt(6, bArr) >> 4) & 67108863L);
            long m3 = h3 + ((readLittleEndianInt(9, bArr) >> 6) & 67108863L);
            long m4 = h4 + ((readLittleEndianInt(12, bArr) >> 8) & 67108863L | bArr[16] << 24);
            // Schoolbook multiply of h by r. Each term that crosses 2^130 uses the pre-multiplied
            // 5x limbs, and each row carries the top bits of the row before it so every value
            // stays within a 64-bit long.
            long d0 = m4 * j6 + (m3 * j7 + (m2 * j8 + (m1 * j9 + m0 * j)));
            long d1 = m4 * j7 + (m3 * j8 + (m2 * j9 + (m1 * j + m0 * j2))) + (d0 >> 26);
            long d2 = m4 * j8 + (m3 * j9 + (m2 * j + (m1 * j2 + m0 * j3))) + (d1 >> 26);
            long d3 = m4 * j9 + (m3 * j + (m2 * j2 + (m1 * j3 + m0 * j4))) + (d2 >> 26);
            long d4 = m4 * j + (m3 * j2 + (m2 * j3 + (m1 * j4 + m0 * j5))) + (d3 >> 26);
            h4 = d4 & 67108863L;
            // Folds the carry out of limb 4 back into limb 0, multiplied by 5, then pushes limb
            // 0's overflow into limb 1. Limb 1 may still exceed 26 bits here; it is normalized in
            // the next round or after the loop.
            long carry = 5 * (d4 >> 26) + (d0 & 67108863L);
            i += 16;
            h2 = d2 & 67108863L;
            h3 = d3 & 67108863L;
            h0 = carry & 67108863L;
            h1 = (d1 & 67108863L) + (carry >> 26);
         }

         // After the last block, propagates the remaining carries through all limbs so each fits
         // in 26 bits, again folding the top carry back times 5.
         long g2 = h2 + (h1 >> 26);
         long f2 = g2 & 67108863L;
         long g3 = h3 + (g2 >> 26);
         long f3 = g3 & 67108863L;
         long g4 = h4 + (g3 >> 26);
         long f4 = g4 & 67108863L;
         long g0 = 5 * (g4 >> 26) + h0;
         long f0 = g0 & 67108863L;
         long f1 = (h1 & 67108863L) + (g0 >> 26);
         // Computes h + 5 - 2^130, that is h - p, in t0 to t4; subtracting 2^26 from the top limb
         // stands for subtracting 2^130.
         long t0 = f0 + 5L;
         long t1 = f1 + (t0 >> 26);
         long t2 = f2 + (t1 >> 26);
         long t3 = f3 + (t2 >> 26);
         long t4 = f4 + (t3 >> 26) - 67108864L;
         // The sign of t4 picks the result without branching. The mask is all ones when h < p,
         // which keeps f, and all zeros otherwise, which selects h - p. For h = p + 3 the masks
         // select t, giving 3.
         long keepMask = t4 >> 63;
         long reduceMask = ~keepMask;
         long r1 = f1 & keepMask | t1 & 67108863L & reduceMask;
         long r2 = f2 & keepMask | t2 & 67108863L & reduceMask;
         long r3 = f3 & keepMask | t3 & 67108863L & reduceMask;
         // Repacks the 26-bit limbs into four 32-bit words and adds s word by word, passing each
         // word's carry into the next. The final mask drops the carry out of o3, so the sum is
         // taken modulo 2^128.
         long o0 = readLittleEndianInt(16, key) + ((f0 & keepMask | t0 & 67108863L & reduceMask | r1 << 26) & 4294967295L);
         long o1 = readLittleEndianInt(20, key) + ((r1 >> 6 | r2 << 20) & 4294967295L) + (o0 >> 32);
         long o2 = readLittleEndianInt(24, key) + ((r2 >> 12 | r3 << 14) & 4294967295L) + (o1 >> 32);
         long o3 = readLittleEndianInt(28, key) + ((r3 >> 18 | (f4 & keepMask | t4 & reduceMask) << 8) & 4294967295L) + (o2 >> 32)
               & 4294967295L;
         // Writes the 16-byte tag little-endian, word 0 first.
         byte[] tag = new byte[16];
         writeLittleEndianInt(tag, o0 & 4294967295L, 0);
         writeLittleEndianInt(tag, o1 & 4294967295L, 4);
         writeLittleEndianInt(tag, o2 & 4294967295L, 8);
         writeLittleEndianInt(tag, o3, 12);
         return tag;
      }
   }

   /**
    * Returns a Coil ImageLoader with every builder default; each call builds a new loader.
    */
   public static final ImageLoader createLoader(Context context) {
      return new ImageLoader.Builder(context).build();
   }

   /**
    * Renders bytes as a C-style escaped literal. The quote, apostrophe and backslash get a
    * backslash, seven control codes get letter escapes, printable ASCII from 32 to 126 is copied
    * unchanged, and every other byte becomes a three-digit octal escape. For the bytes 'a', 10 and
    * 200 the result is a\n\310.
    */
   public static String escapeBytes(ByteString bytes) {
      StringBuilder builder = new StringBuilder(bytes.size());
      for (int i = 0; i < bytes.size(); i++) {
         byte b = bytes.byteAt(i);
         if (b != 34) {
            if (b != 39) {
               if (b != 92) {
                  switch (b) {
                     case 7:
                        builder.append("\\a");
                        break;
                     case 8:
                        builder.append("\\b");
                        break;
                     case 9:
                        builder.append("\\t");
                        break;
                     case 10:
                        builder.append("\\n");
                        break;
                     case 11:
                        builder.append("\\v");
                        break;
                     case 12:
                        builder.append("\\f");
                        break;
                     case 13:
                        builder.append("\\r");
                        break;
                     default:
                        if (b >= 32 && b <= 126) {
                           builder.append((char) b);
                           break;
                        }
                        // octal escape for non-printable bytes
                        builder.append('\\');
                        // Bytes are signed, so 200 arrives as -56. The unsigned shift and the
                        // masks still read its top two, middle three and low three bits, giving 3,
                        // 1 and 0, and adding 48 turns each into an ASCII digit.
                        builder.append((char) ((b >>> 6 & 3) + 48));
                        builder.append((char) ((b >>> 3 & 7) + 48));
                        builder.append((char) ((b & 7) + 48));
                        break;
                  }
               } else {
                  builder.append("\\\\");
               }
            } else {
               builder.append("\\'");
            }
         } else {
            builder.append("\\\"");
         }
      }
      return builder.toString();
   }

   /**
    * Writes the selected bytes of value into dest as lowercase hex pairs starting at offset, most
    * significant byte first. startIndex and endIndex count bytes from the most significant end,
    * with endIndex exclusive. For startIndex 2 and endIndex 4, the loop covers bytes 5 and 4
    * counted from the low end and writes four characters.
    */
   public static final void writeHexDigits(long value, byte[] dest, int offset, int startIndex, int endIndex) {
      int shift = 7 - startIndex;
      int last = 8 - endIndex;
      // shift counts down from 7 - startIndex to 8 - endIndex, so the full range 0 to 8 writes 16
      // characters. When endIndex is not greater than startIndex, this test fails and nothing is
      // written.
      if (last <= shift) {
         while (true) {
            // shift << 3 turns a byte position into a bit shift, selecting bits 8*shift through
            // 8*shift+7.
            int b = (int) (value >> (shift << 3) & 0xffL);
            // Packs both hex characters into one int, high nibble in the upper byte, so they can
            // be stored as two consecutive bytes; offset advances by 2 for each pair.
            int hexPair = Character.forDigit(b >> 4, 16) << 8 | Character.forDigit(b & 15, 16);
            int next = offset + 1;
            dest[offset] = (byte) (hexPair >> 8);
            offset += 2;
            dest[next] = (byte) hexPair;
            if (shift == last) {
               return;
            }
            shift--;
         }
      }
   }

   /**
    * Sizes an anchored adaptive banner from the activity's default display width in dp and the
    * app's screen height in dp.
    */
   public static final AdSize getAdaptiveBannerSize(FragmentActivity activity) {
      Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
      Object[] args = new Object[1];
      DisplayMetrics metrics = new DisplayMetrics();
      defaultDisplay.getMetrics(metrics);
      // Converts pixels to dp, and the cast truncates: 1080 px at density 3.0 gives 360.
      int width = (int) (metrics.widthPixels / metrics.density);
      args[0] = width;
      Logger4.d("adaptive size: width = %d", args);
      AdSize banner = AdSize.BANNER;
      // Prefers the application context for resources and falls back to the activity itself when
      // that context is null.
      Resources resources = (activity.getApplicationContext() != null ? activity.getApplicationContext() : activity)
            .getResources();
      DisplayMetrics displayMetrics;
      int screenHeight;
      if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
            && resources.getConfiguration() != null) {
         screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
      } else {
         screenHeight = -1;
      }
      AdSize size;
      // A height of -1 comes only from missing resources, metrics or configuration, and it yields
      // AdSize.INVALID instead of a computed size.
      if (screenHeight == -1) {
         size = AdSize.INVALID;
      } else {
         // Caps the banner height at 15 percent of the screen height, and never above 90 dp.
         int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
         // Picks a height from width bands: it scales the 728x90, 468x60 or 320x50 proportions, or
         // uses fixed heights of 81 and 68 between them. It then clamps to the cap and to a floor
         // of 50, and the floor wins. Width 360 on a 640 dp screen gives round(56.25) = 56 under a
         // cap of 90. On a 300 dp screen the cap is 45, so the floor makes the height 50.
         int height = Math.max(Math.min(width > 655 ? Math.round(width / 728.0F * 90.0F)
               : width > 632 ? 81
               : width > 526 ? Math.round(width / 468.0F * 60.0F) : width > 432 ? 68 : Math.round(width / 320.0F * 50.0F), maxHeight),
               50);
         size = new AdSize(width, height);
      }
      return size;
   }

   /**
    * Wraps a serializer so that it also accepts and produces null values.
    */
   public static final KSerializer nullable(KSerializer serializer) {
      return BuiltinSerializersKt.getNullable(serializer);
   }

   /**
    * Builds a minimal UserProfile for call-in tracking from the audience fields of an RTM message
    * and tags it with the given call-in state. A missing audience id becomes 0, and a missing fan
    * club flag becomes false.
    */
   public static UserProfile toUserProfile(RtmMessageWrapper wrapper, String callInState) {
      UserProfile profile = new UserProfile();
      Integer audienceUserId = wrapper.getAudienceUserId();
      profile.setId(audienceUserId != null ? audienceUserId.intValue() : 0);
      profile.setId_tag(wrapper.getAudienceIdTag());
      profile.setNickname(wrapper.getAudienceNickname());
      profile.setPhoto(wrapper.getAudiencePhoto());
      profile.setCallInState(callInState);
      Boolean inFanClubOfLiveRoom = wrapper.isInFanClubOfLiveRoom();
      profile.setInFanClubOfLiveRoom(inFanClubOfLiveRoom != null ? inFanClubOfLiveRoom.booleanValue() : false);
      return profile;
   }

   /**
    * Parses one RTM channel message and applies it to the manager according to its type string.
    * Each handled type returns on its own, so only a null or unknown type reaches the final error
    * log. Several types check the sender first: admin changes need the host, block and unblock
    * need the host or an admin, and mute, unmute and volume changes need the host with this user
    * as the target.
    */
   public static void handleChannelMessage(LivecastService service, LiveRoomManager manager, RtmMessage message, RtmChannelMember member) {
      LiveData callInOpen = manager.isCallInEnabled;
      LiveData followingHost = manager.followState;
      LiveData adminUserIds = manager.adminIds;
      MutableLiveData liveTask = manager.liveTask;
      LiveTask task = (LiveTask) liveTask.getValue();
      UserProfile hostProfile;
      String hostMention;
      // The host's id string is built only when a live task with a host profile exists; otherwise
      // null goes to the parser.
      if (task != null && (hostProfile = task.getUserProfile()) != null) {
         hostMention = SharedUtils.userIdString(hostProfile);
      } else {
         hostMention = null;
      }
      UserProfileInfo selfInfo = manager.myProfileInfo;
      if (selfInfo != null) {
         UserProfile selfProfile = selfInfo.getUser_profile();
         if (selfProfile != null) {
            selfProfile.getId();
         }
      }
      boolean isGuest = manager.isSpeaker;
      // Passes the host id and the negation of manager.isSpeaker; the arguments null and 4 are
      // forwarded unchanged.
      RtmMessageWrapper wrapper = DataTypeHolder.parseRtmMessage(service, message, null, hostMention, !isGuest, 4);
      String logText = "handlerChannelMessage: msg json = " + (message != null ? message.getText() : null)
            + ", wrapperMsg.type = " + (wrapper != null ? wrapper.getType() : null);
      Logger4.info(logText);
      // A message that fails to parse is dropped after the log above and does not reach the error
      // log at the end.
      if (wrapper != null) {
         String type = wrapper.getType();
         if (type != null) {
            switch (type) {
               // Updates the logo, notice and title on the current LiveTask in place, then posts
               // that same object so observers of liveTask are notified. With no task, the post
               // delivers null again.
               case "roomInfoUpdated": {
                  LiveTask value1 = (LiveTask) liveTask.getValue();
                  if (value1 != null) {
                     value1.setLogo(wrapper.getRoomLogo());
                  }
                  LiveTask value2 = (LiveTask) liveTask.getValue();
                  if (value2 != null) {
                     value2.setNotice(wrapper.getRoomNotice());
                  }
                  LiveTask value3 = (LiveTask) liveTask.getValue();
                  if (value3 != null) {
                     value3.setTitle(wrapper.getRoomTitle());
                  }
                  liveTask.postValue(liveTask.getValue());
                  return;
               }
               // Acts only when followState is exactly FALSE, so a null state skips the guide. The
               // message gets the host's id tag, the podcast id, the follower and following counts
               // and an @-target of this user before it is inserted.
               case "follow_guide": {
                  if (Intrinsics.areEqual(followingHost.getValue(), Boolean.FALSE)) {
                     LiveTask value1 = (LiveTask) liveTask.getValue();
                     UserProfile userProfile1;
                     String idTag;
                     if (value1 != null && (userProfile1 = value1.getUserProfile()) != null) {
                        idTag = userProfile1.getId_tag();
                     } else {
                        idTag = null;
                     }
                     wrapper.setIdTag(idTag);
                     LiveTask value2 = (LiveTask) liveTask.getValue();
                     Podcast podcast;
                     String podcastId;
                     if (value2 != null && (podcast = value2.getPodcast()) != null) {
                        podcastId = podcast.getId();
                     } else {
                        podcastId = null;
                     }
                     wrapper.setPodcastId(podcastId);
                     LiveTask value3 = (LiveTask) liveTask.getValue();
                     UserProfile userProfile2;
                     Integer followersCount;
                     if (value3 != null && (userProfile2 = value3.getUserProfile()) != null) {
                        followersCount = userProfile2.getFollowersCount();
                     } else {
                        followersCount = null;
                     }
                     wrapper.setFollowersCount(followersCount);
                     // A missing following count gives 0, while a non-numeric one makes
                     // Integer.parseInt throw NumberFormatException out of this handler.
                     int followingCount = 0;
                     LiveTask value4 = (LiveTask) liveTask.getValue();
                     if (value4 != null) {
                        UserProfile userProfile3 = value4.getUserProfile();
                        if (userProfile3 != null) {
                           String following = userProfile3.getFollowing_count();
                           if (following != null) {
                              followingCount = Integer.parseInt(following);
                           }
                        }
                     }
                     wrapper.setFollowingCount(followingCount);
                     UserProfileInfo info1 = manager.myProfileInfo;
                     UserProfile selfProfile1;
                     String selfMention;
                     if (info1 != null && (selfProfile1 = info1.getUser_profile()) != null) {
                        selfMention = SharedUtils.userIdString(selfProfile1);
                     } else {
                        selfMention = null;
                     }
                     String nickname = null;
                     UserProfileInfo info2 = manager.myProfileInfo;
                     if (info2 != null) {
                        UserProfile selfProfile2 = info2.getUser_profile();
                        if (selfProfile2 != null) {
                           nickname = selfProfile2.getNickname();
                        }
                     }
                     wrapper.setAtTargetUser(new AtTargetUser(selfMention, nickname));
                     manager.insertMessage(wrapper);
                     return;
                  }
                  return;
               }
               // Only the host's RTM member can grant admin. The admin id string is parsed to an
               // Integer, which stays null when absent, and the list update runs as a background
               // task.
               case "set_as_admin": {
                  if (manager.isHostUser(member != null ? member.getUserId() : null)) {
                     Integer adminId = null;
                     String adminUserId = wrapper.getAdminUserId();
                     if (adminUserId != null) {
                        adminId = Integer.parseInt(adminUserId);
                     }
                     Logger2 logger = Logger4.logger;
                     logger.tag("LIVE-MANAGER");
                     logger.log("insert admin user id audience user id = %d, admin user ids audience = %s", adminId,
                           adminUserIds.getValue());
                     BackgroundTasks.launch(new AdminListTask(manager, adminId, 2));
                     return;
                  }
                  return;
               }
               // Always posts a call-ended line with the sender's nickname. If the text names this
               // user's RTM member id, this user is first moved back to the audience and shown a
               // toast.
               case "hangup": {
                  String text = wrapper.getText();
                  LiveTask value1 = (LiveTask) liveTask.getValue();
                  if (Intrinsics.areEqual(value1 != null ? value1.getRtmMemberId() : null, text)) {
                     Logger4.d("\u63a5\u6536\u5230\u670d\u52a1\u7aef\u8ba9\u6211\u4e0b\u9ea6, \u8fdb\u884c\u4e0b\u9ea6\u64cd\u4f5c");
                     manager.becomeAudience(null, null);
                     manager.toastResId.postValue(R.string.live_call_in_disconnect_by_host_for_audience);
                  }
                  String format = service.getString(R.string.caller_name_call_end);
                  wrapper.setText(String.format(format, Arrays.copyOf(new Object[]{wrapper.getNickname()}, 1)));
                  manager.insertMessage(wrapper);
                  return;
               }
               // Queues the gift for display and attaches the image of the matching gift, or null
               // when no gift has that type. The message is then inserted with message type 18.
               case "reward": {
                  manager.pendingGifts.postValue(Collections.singletonList(wrapper));
                  String giftImg = null;
                  LiveRoomGift gift = manager.getGiftByType(wrapper.getGiftType());
                  if (gift != null) {
                     giftImg = gift.getPhoto();
                  }
                  wrapper.setGiftImg(giftImg);
                  Logger4.d("get gift by type = " + wrapper.getGiftImg());
                  wrapper.setMsgType(18);
                  manager.insertMessage(wrapper);
                  return;
               }
               // Ignored unless the host sent it and the mute target is this user. The mute case
               // below follows the same rule; the two differ only in the 1 or 0 passed to the
               // runnable.
               case "unmute": {
                  String senderId = null;
                  if (member != null) {
                     senderId = member.getUserId();
                  }
                  if (manager.isHostUser(senderId) && manager.isMyOwnId(wrapper.getMuteUserId())) {
                     BackgroundTasks.launch(new LiveChatMessageRunnable(manager, wrapper, 1));
                     return;
                  }
                  return;
               }
               case "superChat": {
                  manager.insertMessage(wrapper);
                  BackgroundTasks.launch(new LiveChatMessageRunnable(wrapper, manager));
                  return;
               }
               // Accepted only from the host or an admin. The block case below mirrors this check
               // but inserts the user instead of deleting them.
               case "unblock": {
                  if (!manager.isHostUser(member != null ? member.getUserId() : null)
                        && !manager.isAdminUser(member != null ? member.getUserId() : null)) {
                     return;
                  }
                  Integer blockedId = null;
                  String blockUserId = wrapper.getBlockUserId();
                  if (blockUserId != null) {
                     blockedId = Integer.parseInt(blockUserId);
                  }
                  manager.deleteBlockUser(blockedId);
                  return;
               }
               case "msg":
                  manager.insertMessage(wrapper);
                  return;
               case "mute": {
                  String senderId = null;
                  if (member != null) {
                     senderId = member.getUserId();
                  }
                  if (manager.isHostUser(senderId) && manager.isMyOwnId(wrapper.getMuteUserId())) {
                     BackgroundTasks.launch(new LiveChatMessageRunnable(manager, wrapper, 0));
                     return;
                  }
                  return;
               }
               // Only the host tracks call-in requests, so a lowered hand is removed from the
               // host's list.
               case "handsDown":
                  if (manager.isHost) {
                     manager.removeCallInRequest(toUserProfile(wrapper, "handsDown"));
                     return;
                  }
                  return;
               case "block": {
                  if (!manager.isHostUser(member != null ? member.getUserId() : null)
                        && !manager.isAdminUser(member != null ? member.getUserId() : null)) {
                     return;
                  }
                  Integer blockedId = null;
                  String blockUserId = wrapper.getBlockUserId();
                  if (blockUserId != null) {
                     blockedId = Integer.parseInt(blockUserId);
                  }
                  manager.insertBlockUser(blockedId);
                  return;
               }
               case "enter":
                  manager.insertMessage(wrapper);
                  manager.notifyFanClubJoined(wrapper);
                  return;
               // Only a non-host reacts, and only when the invitation's audience id equals its own
               // id; the profile built from the message carries the "inviteAsSpeaker" state.
               case "inviteAsSpeaker":
                  if (!manager.isHost) {
                     Object selfId = null;
                     UserProfileInfo info = manager.myProfileInfo;
                     if (info != null) {
                        UserProfile selfProfile = info.getUser_profile();
                        if (selfProfile != null) {
                           selfId = selfProfile.getId();
                        }
                     }
                     if (Intrinsics.areEqual(selfId, wrapper.getAudienceUserId())) {
                        manager.updateCallInState(toUserProfile(wrapper, "inviteAsSpeaker"));
                        return;
                     }
                  }
                  return;
               case "image_msg_v2":
                  manager.insertMessage(wrapper);
                  return;
               // A raised hand is acted on only by the host while call-in is open, meaning exactly
               // TRUE. The request is dispatched by user id in a background task.
               case "handsUp":
                  Logger4.d("jdoe\uff1a " + manager.isHost + ", " + callInOpen.getValue());
                  if (manager.isHost && Intrinsics.areEqual(callInOpen.getValue(), Boolean.TRUE)) {
                     UserProfile requester = toUserProfile(wrapper, "handsUp");
                     boolean isHost = manager.isHost;
                     Logger4.d("jdoe: add one to call in list: " + requester + ", " + isHost);
                     if (manager.isHost) {
                        BackgroundTasks.launch(new DispatchRunnable3(manager, String.valueOf(requester.getId()), 11, new InvitationHandler(manager, manager.service, 1)));
                        return;
                     }
                     UserProfile updatedSelf = null;
                     UserProfileInfo info = manager.myProfileInfo;
                     if (info != null) {
                        UserProfile selfProfile = info.getUser_profile();
                        if (selfProfile != null) {
                           selfProfile.setCallInState(requester.getCallInState());
                           updatedSelf = selfProfile;
                        }
                     }
                     manager.postCallInState(updatedSelf);
                     return;
                  }
                  return;
               // Posts TRUE to callInError, then inserts the message only when requestedIds.add
               // returns true for the sender's id.
               case "send_live_heart_msg": {
                  Boolean received = Boolean.TRUE;
                  manager.callInError.postValue(received);
                  String userId = wrapper.getUserId();
                  boolean added = manager.requestedIds.add(userId);
                  Logger4.d("have sent live bubble msg = " + added);
                  if (added) {
                     manager.insertMessage(wrapper);
                     return;
                  }
                  return;
               }
               case "sharedLiveShow":
                  Logger4.d("receive one msg: shared live show msg");
                  wrapper.setMsgType(13);
                  manager.insertMessage(wrapper);
                  return;
               case "connect":
                  manager.insertMessage(wrapper);
                  return;
               case "joinAsSpeakerLater":
                  if (manager.isHost) {
                     manager.updateCallInState(toUserProfile(wrapper, "joinAsSpeakerLater"));
                     return;
                  }
                  return;
               case "joinAsSpeaker":
                  if (manager.isHost) {
                     manager.removeCallInRequest(toUserProfile(wrapper, "joinAsSpeaker"));
                     return;
                  }
                  return;
               // Inserted with no sender or state checks, like msg, connect and image_msg_v2.
               case "joined_fan_club_success_msg":
                  manager.insertMessage(wrapper);
                  return;
               // Shows the fan club invitation only to a follower who is not yet in the fan club,
               // and only when the current task has the fan club enabled. The message is enriched
               // the same way as follow_guide and tagged with type 8.
               case "join_fan_club_msg":
                  if (Intrinsics.areEqual(followingHost.getValue(), Boolean.TRUE)) {
                     UserProfileInfo info = manager.myProfileInfo;
                     if (info != null) {
                        UserProfile selfProfile = info.getUser_profile();
                        if (selfProfile != null && !selfProfile.isInFanClubOfLiveRoom()) {
                           LiveTask value1 = (LiveTask) liveTask.getValue();
                           if (value1 != null && value1.isEnableFanClub()) {
                              wrapper.setMsgType(8);
                              LiveTask value2 = (LiveTask) liveTask.getValue();
                              UserProfile userProfile1;
                              String idTag;
                              if (value2 != null && (userProfile1 = value2.getUserProfile()) != null) {
                                 idTag = userProfile1.getId_tag();
                              } else {
                                 idTag = null;
                              }
                              wrapper.setIdTag(idTag);
                              LiveTask value3 = (LiveTask) liveTask.getValue();
                              Podcast podcast;
                              String podcastId;
                              if (value3 != null && (podcast = value3.getPodcast()) != null) {
                                 podcastId = podcast.getId();
                              } else {
                                 podcastId = null;
                              }
                              wrapper.setPodcastId(podcastId);
                              LiveTask value4 = (LiveTask) liveTask.getValue();
                              UserProfile userProfile2;
                              Integer followersCount;
                              if (value4 != null && (userProfile2 = value4.getUserProfile()) != null) {
                                 followersCount = userProfile2.getFollowersCount();
                              } else {
                                 followersCount = null;
                              }
                              wrapper.setFollowersCount(followersCount);
                              int followingCount = 0;
                              LiveTask value5 = (LiveTask) liveTask.getValue();
                              if (value5 != null) {
                                 UserProfile userProfile3 = value5.getUserProfile();
                                 if (userProfile3 != null) {
                                    String following = userProfile3.getFollowing_count();
                                    if (following != null) {
                                       followingCount = Integer.parseInt(following);
                                    }
                                 }
                              }
                              wrapper.setFollowingCount(followingCount);
                              UserProfileInfo info2 = manager.myProfileInfo;
                              UserProfile selfProfile1;
                              String selfMention;
                              if (info2 != null && (selfProfile1 = info2.getUser_profile()) != null) {
                                 selfMention = SharedUtils.userIdString(selfProfile1);
                              } else {
                                 selfMention = null;
                              }
                              String nickname = null;
                              UserProfileInfo info3 = manager.myProfileInfo;
                              if (info3 != null) {
                                 UserProfile selfProfile2 = info3.getUser_profile();
                                 if (selfProfile2 != null) {
                                    nickname = selfProfile2.getNickname();
                                 }
                              }
                              wrapper.setAtTargetUser(new AtTargetUser(selfMention, nickname));
                              manager.insertMessage(wrapper);
                              return;
                           }
                        }
                        return;
                     }
                  }
                  return;
               // A volume of 0 counts as muted. The state is set only when the host sent the
               // message and it targets this user.
               case "setInputVolume": {
                  Logger4.d("receive volume msg: " + wrapper.getVolume());
                  String senderId = null;
                  if (member != null) {
                     senderId = member.getUserId();
                  }
                  if (manager.isHostUser(senderId) && manager.isMyOwnId(wrapper.getTargetUserId())) {
                     boolean muted = wrapper.getVolume() == 0;
                     int volume = wrapper.getVolume();
                     manager.setInputVolumeState(new IconSpec(volume, muted));
                     return;
                  }
                  return;
               }
               // Uses the same host check as set_as_admin, but the task gets 0 instead of 2.
               case "unset_as_admin": {
                  if (manager.isHostUser(member != null ? member.getUserId() : null)) {
                     Integer adminId = null;
                     String adminUserId = wrapper.getAdminUserId();
                     if (adminUserId != null) {
                        adminId = Integer.parseInt(adminUserId);
                     }
                     Logger2 logger = Logger4.logger;
                     logger.tag("LIVE-MANAGER");
                     logger.log("del admin user id audience user id = %d, admin user ids audience = %s", adminId,
                           adminUserIds.getValue());
                     BackgroundTasks.launch(new AdminListTask(manager, adminId, 0));
                     return;
                  }
                  return;
               }
               case "followedHostMsg":
                  Logger4.d("receive one msg: follow host msg");
                  wrapper.setMsgType(14);
                  manager.insertMessage(wrapper);
                  return;
               default:
                  break;
            }
         }
         // Reached for a null type or any type not handled above.
         Logger4.error("====\u5f02\u5e38\u7684\u6d88\u606f\u7c7b\u578b==== \u6536\u5230\u4e86\u4e00\u79cd\u627e\u4e0d\u5230\u6d88\u606f\u7c7b\u578b\u7684\u6d88\u606f");
      }
   }

   /**
    * Starts the Mobile Ads SDK with a completion listener, records the install time once, and
    * registers test device ids from resources.
    */
   public static final void initMobileAds(Context context) {
      InitCompleteListener listener = new InitCompleteListener();
      MobileAds.initialize(context, listener);
      // The -1 default marks a missing value, so the timestamp is written only on the first run
      // and later calls keep it.
      if (TokenStorage.getLong2(context, "first_installation_ts", -1L) < 0L) {
         TokenStorage.putLong(context, "first_installation_ts", System.currentTimeMillis());
      }
      // Copies the resource array into a mutable ArrayList for the request configuration; an empty
      // array registers no test devices.
      String[] stringArray = context.getResources().getStringArray(R.array.google_ads_test_device_ids);
      List list = Arrays.asList(Arrays.copyOf(stringArray, stringArray.length));
      ArrayList testDeviceIds = new ArrayList<>();
      testDeviceIds.clear();
      testDeviceIds.addAll(list);
      // The configuration is set globally through MobileAds rather than on a single request.
      RequestConfiguration config = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
      MobileAds.setRequestConfiguration(config);
   }

   /**
    * Reads four bytes as an unsigned little-endian 32-bit value, so bytes 01 02 03 04 give
    * 0x04030201. offset+3 must lie inside the array.
    */
   public static long readLittleEndianInt(int offset, byte[] bytes) {
      int low = bytes[offset] & 0xff | (bytes[offset + 1] & 0xff) << 8 | (bytes[offset + 2] & 0xff) << 16;
      // The final mask keeps the result non-negative, so FF FF FF FF gives 4294967295 rather than
      // -1.
      return ((bytes[offset + 3] & 0xff) << 24 | low) & 0xffffffffL;
   }

   /**
    * Loads a default ad request into the given view. The test-device flag is only logged and does
    * not change the request.
    */
   public static final void loadBannerAd(Activity activity, AdView view) {
      Object[] args = new Object[1];
      AdRequest request = new AdRequest.Builder().build();
      Logger2 logger = Logger4.logger;
      logger.tag("AdsUtil");
      args[0] = request.isTestDevice(activity);
      logger.log("load banner ads: is test device = %b", args);
      view.loadAd(request);
   }

   /**
    * Rejects strings over 10000 characters before parsing, then rejects any result whose scale is
    * 10000 or more in magnitude. "1E-20000" is short but has scale 20000, and "1E+20000" has scale
    * -20000, so both are rejected. Malformed text fails in the BigDecimal constructor with
    * NumberFormatException.
    */
   public static BigDecimal parseBigDecimal(String str) {
      checkNumberLength(str);
      BigDecimal result = new BigDecimal(str);
      long scale = (long)result.scale();
      if (Math.abs(scale) >= 10000L) {
         throw new NumberFormatException("Number has unsupported scale: ".concat(str));
      } else {
         return result;
      }
   }

   /**
    * Only the length limit applies here, since BigInteger has no scale.
    */
   public static BigInteger parseBigInteger(String str) {
      checkNumberLength(str);
      return new BigInteger(str);
   }

   /**
    * Returns the ad tag for the audio player, or null when no ad should play. Premium members get
    * null; for everyone else, ads wait until PbConf.adsGracePeriodMs has passed since the recorded
    * install time.
    */
   public static final String getAudioAdTag(Context context, Podcast podcast) {
      if (CouponHelper.isPremiumMember()) {
         Logger2 logger = Logger4.logger;
         logger.tag("AdsUtil");
         logger.log("audio player ads: we have removed ads for you");
         return null;
      }
      // Defaults to 0 here, unlike initMobileAds. With no stored install time the elapsed time is
      // therefore large, and the grace period counts as over.
      long installTs = TokenStorage.getLong2(context, "first_installation_ts", 0L);
      if (System.currentTimeMillis() - installTs > PbConf.adsGracePeriodMs) {
         // Only a podcast with an addon yields a tag: its data1 value, which may itself be null.
         if (podcast != null && podcast.getAddon() != null) {
            Object[] args = new Object[1];
            String data1 = podcast.getAddon().getData1();
            args[0] = data1;
            Logger2 logger = Logger4.logger;
            logger.tag("AdsUtil");
            logger.log("audio player ads: %s", args);
            return data1;
         }
         // Patron and own episodes are only logged; both end at the same null return as a missing
         // podcast.
         if (podcast != null && podcast.getAddon() == null && podcast.getPatron() != 0) {
            Logger2 logger = Logger4.logger;
            logger.tag("AdsUtil");
            logger.log("audio player ads: episode is patron");
            return null;
         }
         if (podcast != null) {
            ArrayList ownIds = UserProfileCache.myPodcastIds;
            if (AppUtils4.isMyPodcastId(podcast.getId())) {
               Logger2 logger = Logger4.logger;
               logger.tag("AdsUtil");
               logger.log("audio player ads: episode is own");
            }
         }
         return null;
      }
      Logger2 logger = Logger4.logger;
      logger.tag("AdsUtil");
      // The log text is fixed, while the actual wait is whatever PbConf.adsGracePeriodMs holds.
      logger.log("audio player ads: do not show ads in first 2 days.");
      return null;
   }

   /**
    * Writes the low 32 bits of var1 into var0 at var3, least significant byte first, and drops any
    * higher bits. For example, 0x100000002 writes 02 00 00 00. This is the counterpart of
    * readLittleEndianInt.
    */
   public static void writeLittleEndianInt(byte[] var0, long var1, int var3) {
      for(int var4 = 0; var4 < 4; ++var4) {
         var0[var3 + var4] = (byte)((int)(var1 & 255L));
         var1 >>= 8;
      }

   }
}
