/*
 * Gathers unrelated helpers in one class whose instances differ only by an int type tag. Static
 * helpers open the live profile dialog and the purchase and fans-club screens, turn real-time
 * messages into wrappers, and load podcast countries from a stored string or the network. Instance
 * methods act as a Glide bitmap transcoder and ByteBuffer encoder, a reflective view factory, a
 * Task continuation, an MP3 transcoder and several callbacks with fixed answers. The tag is chosen
 * at construction and changes behaviour only in copyFrom, getExtensions and toString. The shared
 * constants are preallocated instances with fixed tags.
 */
package unnamed;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.core.util.Preconditions;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.ByteBufferUtil;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.PodcastCountriesResult;
import com.elrinix.app.podcast.pbrecorder.AudioProcessor;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.liveroom.fansclub.ActivateFansClubActivity;
import com.elrinix.app.podcast.ui.personalcenter.purchase.BuyPremiumMemberShipActivity;

import io.agora.rtm.RtmMessage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class DataTypeHolder implements SuccessContinuation, Encoder, ResourceTranscoder, ViewFactory {
   /**
    * These are the constructor parameter lists that onCreateView tries: first the (Context,
    * AttributeSet) form, then the form taking only a Context.
    */
   public static final Class[] CONTEXT_SIGNATURE = {Context.class};
   public static final Class[] CONTEXT_ATTRS_SIGNATURE = {Context.class, AttributeSet.class};
   /**
    * These shared instances carry nothing but their tag: INSTANCE 3, DEFAULT 6 (through the
    * boolean constructor), NULL_REQUEST_DATA 7, NOOP 9 and EMPTY 10.
    */
   public static final DataTypeHolder INSTANCE = new DataTypeHolder(3);
   public static final DataTypeHolder DEFAULT = new DataTypeHolder(false);
   public static final DataTypeHolder NULL_REQUEST_DATA = new DataTypeHolder(7);
   public static final DataTypeHolder NOOP = new DataTypeHolder(9);
   public static final DataTypeHolder EMPTY = new DataTypeHolder(10);
   /**
    * The tag is fixed at construction. copyFrom, getExtensions and toString branch on it, and
    * every other member ignores it.
    */
   public final int type;

   public DataTypeHolder(DataTypeHolder source) {
      // The source argument is not read, so this constructor always produces tag 15.
      type = 15;
   }

   /**
    * The activity must be a LiveAudioActivity, or the cast throws ClassCastException. loveCount
    * must be non-null, because unboxing it throws NullPointerException. The co-host flag is always
    * sent as false.
    */
   public static void showProfileDialog(UserProfile targetProfile, UserProfile myselfProfile, Activity activity, Integer loveCount) {
      LiveProfileDialogFragment liveProfileDialogFragment = new LiveProfileDialogFragment();
      Bundle bundle = new Bundle();
      bundle.putParcelable("target_profile", targetProfile);
      bundle.putParcelable("myself_profile", myselfProfile);
      bundle.putInt("love_count", loveCount.intValue());
      bundle.putBoolean("is_co_host_position", false);
      liveProfileDialogFragment.setArguments(bundle);
      liveProfileDialogFragment.show(((LiveAudioActivity) activity).getSupportFragmentManager(), "live dialog profile");
   }

   // Bits of mask select default values for omitted arguments.
   public static RtmMessageWrapper parseRtmMessage(Context context, RtmMessage rtmMessage, RtmMessageWrapper wrapper, String hostUserId, boolean shortJoinText, int mask) {
      // Bit 2 drops rtmMessage, bit 4 drops wrapper, and bit 32 forces the short join text. For
      // example, mask 6 leaves both inputs null, so the method returns null through the catch
      // below.
      RtmMessage message = (mask & 2) != 0 ? null : rtmMessage;
      RtmMessageWrapper msg = (mask & 4) != 0 ? null : wrapper;
      boolean useShortJoinText = (mask & 32) != 0 ? true : shortJoinText;
      try {
         // Text on the RTM message takes precedence. When present, it is parsed as JSON into a new
         // wrapper that replaces any wrapper passed in.
         String text = message != null ? message.getText() : null;
         if (text != null) {
            msg = AppUtils5.getJsonParser().fromJson(text, RtmMessageWrapper.class);
         } else if (msg == null) {
            // With no text and no wrapper, msg stays null, the next line throws
            // NullPointerException, and the catch returns null.
            msg = null;
         }
         // Intrinsics.areEqual compares null-safely, so a message with no user id also counts as
         // the host when hostUserId is null.
         msg.setHost(Intrinsics.areEqual(msg.getUserId(), hostUserId));
         String type = msg.getType();
         if (type != null) {
            // Each recognised type sets its display code and returns at once. hangup, connect,
            // send_live_heart_msg and enter are also marked read, and the last three get their
            // text from string resources plus the sender's nickname.
            switch (type) {
               case "hangup":
                  msg.setRead(true);
                  msg.setMsgType(5);
                  return msg;
               case "connect":
                  msg.setRead(true);
                  msg.setMsgType(5);
                  String string = context.getString(R.string.caller_nick_name_is_live);
                  // This is a null check on the format string, which is then formatted with one
                  // argument, the nickname.
                  string.getClass();
                  msg.setText(String.format(string, Arrays.copyOf(new Object[]{msg.getNickname()}, 1)));
                  return msg;
               case "superChat":
                  msg.setMsgType(6);
                  return msg;
               case "reward":
                  // reward and roomInfoUpdated keep their type string and get no msgType here, so
                  // whatever msgType the message already had stays.
                  msg.setType("reward");
                  return msg;
               case "send_live_heart_msg":
                  msg.setRead(true);
                  msg.setMsgType(16);
                  msg.setText(context.getResources().getString(R.string.live_someone_like_this_live_show_text, msg.getNickname()));
                  return msg;
               case "follow_guide":
                  msg.setMsgType(4);
                  return msg;
               case "image_msg_v2":
                  msg.setMsgType(21);
                  // The raw payload bytes come from the RTM message, so when only a wrapper was
                  // supplied the image bytes are set to null.
                  byte[] rawMessage = message != null ? message.getRawMessage() : null;
                  msg.setImgBytes(rawMessage);
                  return msg;
               case "roomInfoUpdated":
                  msg.setType("roomInfoUpdated");
                  return msg;
               case "msg":
                  msg.setMsgType(0);
                  return msg;
               case "joined_fan_club_success_msg":
                  msg.setMsgType(15);
                  return msg;
               case "enter":
                  msg.setRead(true);
                  msg.setMsgType(17);
                  // Either shortJoinText or bit 32 of mask selects the shorter joined-text
                  // resource.
                  if (useShortJoinText) {
                     msg.setText(context.getResources().getString(R.string.nickname_has_joined, msg.getNickname()));
                  } else {
                     msg.setText(context.getResources().getString(R.string.nickname_has_joined_room, msg.getNickname()));
                  }
                  return msg;
               default:
                  break;
            }
         }
         // Unknown types and a null type end up here. The message is logged and still returned,
         // with its msgType left unchanged.
         Logger4.warn("====异常的消息类型==== 收到了一种找不到消息类型的消息: " + msg.getType());
         return msg;
      } catch (Exception e2) {
         Logger4.debug("Gson转换错误 error = %s", e2.getMessage());
         return null;
      }
   }

   /**
    * A zero style id throws IllegalArgumentException. Otherwise the method reads that style's
    * MaterialCalendarItem attributes and validates its insets.
    */
   public static DataTypeHolder createCalendarItemStyle(int styleResId, Context context) {
      Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
      TypedArray attributes = context.obtainStyledAttributes(styleResId, com.google.android.material.R.styleable.MaterialCalendarItem);
      // Rect takes left, top, right and bottom, read here from styleable indexes 0, 2, 1 and 3.
      // Any absent attribute defaults to 0.
      Rect rect = new Rect(attributes.getDimensionPixelOffset(0, 0), attributes.getDimensionPixelOffset(2, 0), attributes.getDimensionPixelOffset(1, 0), attributes.getDimensionPixelOffset(3, 0));
      ResourceReader.getColorStateList(context, attributes, 4);
      ResourceReader.getColorStateList(context, attributes, 9);
      ResourceReader.getColorStateList(context, attributes, 7);
      attributes.getDimensionPixelSize(8, 0);
      ShapeAppearanceModel.builder(context, attributes.getResourceId(5, 0), attributes.getResourceId(6, 0)).build();
      // The TypedArray is recycled before the checks below, so a bad inset throws only after the
      // attributes have been returned.
      attributes.recycle();
      DataTypeHolder style = new DataTypeHolder(26);
      // Each inset must be zero or more, otherwise IllegalArgumentException is thrown. For
      // example, a left offset of -4 fails here.
      Preconditions.checkArgumentNonnegative(rect.left);
      Preconditions.checkArgumentNonnegative(rect.top);
      Preconditions.checkArgumentNonnegative(rect.right);
      Preconditions.checkArgumentNonnegative(rect.bottom);
      return style;
   }

   public static void openPremiumPurchase(Context context, boolean fromPremiumProFeature) {
      Intent intent = new Intent(context, (Class<?>) BuyPremiumMemberShipActivity.class);
      intent.putExtra("from_premium_pro_feature", fromPremiumProFeature);
      context.startActivity(intent);
      AppUtils2.overrideEnterTransition(context);
   }

   /**
    * hostUserId travels as an int extra, with hostUserIdTag as a separate string. The three target
    * extras are put with null values, so their keys are present but hold null.
    */
   public static void openActivateFansClub(Activity activity, String channelId, int hostUserId, String hostUserIdTag) {
      Intent intent = new Intent(activity, (Class<?>) ActivateFansClubActivity.class);
      intent.putExtra("channel_id", channelId);
      intent.putExtra("host_user_id", hostUserId);
      intent.putExtra("host_user_id_tag", hostUserIdTag);
      intent.putExtra("target_live_post_id", (String) null);
      intent.putExtra("target_parent_comment_id", (String) null);
      intent.putExtra("target_sub_comment_id", (String) null);
      activity.startActivity(intent);
      AppUtils2.overrideEnterTransition(activity);
   }

   /**
    * This shortcut opens the purchase screen with the pro-feature flag set to false.
    */
   public static void showPremiumPurchase(FragmentActivity fragmentActivity) {
      openPremiumPurchase(fragmentActivity, false);
   }

   public static Subscription loadPodcastCountries(PodcastCountryCallback callback) {
      // A cached result is delivered synchronously and the method returns null, so callers must
      // accept a null Subscription.
      String cached = Analytics.getInstance().getString("podcast_countries_result");
      if (cached != null) {
         // PodcastCountriesTypeToken supplies the generic target type for the cached JSON string.
         callback.onSuccess((PodcastCountriesResult) AppUtils5.getJsonParser().fromJson(cached, new PodcastCountriesTypeToken().getType()));
         return null;
      }
      // Otherwise the request runs on the io scheduler, and MultiPurposeHandler(22) sees each
      // result there before observeOn. PodcastCountriesCallback modes 0 and 1 handle success and
      // error on the Android main thread. The returned Subscription lets the caller cancel the
      // request.
      return ApiClient.getService().requestAllPodcastCountries().subscribeOn(SchedulerProvider.getInstance().ioScheduler).doOnNext(new MultiPurposeHandler(22)).observeOn(AndroidSchedulers.mainThread()).subscribe(new PodcastCountriesCallback(callback, 0), new PodcastCountriesCallback(callback, 1));
   }

   /**
    * Converts a Bitmap resource to bytes by compressing it as JPEG at quality 100 into memory. It
    * then recycles the source resource, which must not be used afterwards, and wraps the new byte
    * array in a BytesResource.
    */
   @Override
   public Resource transcode(Resource navigationField, Options options) {
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      ((Bitmap) navigationField.get()).compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
      navigationField.recycle();
      return new BytesResource(byteArrayOutputStream.toByteArray());
   }

   /**
    * Decodes the audio track of inputPath with MediaCodec and feeds the PCM through
    * AudioProcessor's lame calls into outputPath. It returns the last positive sample time in
    * milliseconds. Both paths must already exist; otherwise it logs an error and returns 0 without
    * writing anything.
    */
   public long transcodeToMp3(String inputPath, String outputPath) throws Exception {
      File file = new File(inputPath);
      File file2 = new File(outputPath);
      if (!file.exists() || !file2.exists()) {
         ErrorReporter.logError("Invalid input file or output file.");
         return 0L;
      }
      // Opening the stream this way truncates the existing output file. The stream is closed on
      // both the success path and the failure path.
      FileOutputStream fileOutputStream = new FileOutputStream(outputPath);
      MediaExtractor mediaExtractor = new MediaExtractor();
      MediaCodec codec = null;
      try {
      mediaExtractor.setDataSource(inputPath);
      int trackCount = mediaExtractor.getTrackCount();
      int audioTrack = -1;
      MediaFormat trackFormat = null;
      String mime = null;
      int sampleRate = 0;
      int channelCount = 0;
      // The loop does not stop at the first match. With several audio tracks, the format, mime,
      // rates and index kept are those of the last one.
      for (int track = 0; track < trackCount; track++) {
         MediaFormat format = mediaExtractor.getTrackFormat(track);
         String trackMime = format.getString("mime");
         if (trackMime != null && trackMime.startsWith("audio/")) {
            trackFormat = format;
            mime = trackMime;
            sampleRate = trackFormat.getInteger("sample-rate");
            channelCount = trackFormat.getInteger("channel-count");
            mediaExtractor.selectTrack(track);
            Logger4.debug("find audio track: format = %s", trackFormat);
            audioTrack = track;
         }
      }
      // An index of -1 means no track had a mime type starting with audio/.
      if (audioTrack < 0) {
         throw new Exception("Audio track is not found.");
      }
      AudioProcessor.lameInit(sampleRate, channelCount, 44100, 32, 5);
      // The decoder is created for the track's mime type and configured with its format before
      // start. The buffer arrays below are fetched only after start.
      codec = MediaCodec.createDecoderByType(mime);
      codec.configure(trackFormat, null, null, 0);
      codec.start();
      long durationMs = 0;
      ByteBuffer[] inputBuffers = codec.getInputBuffers();
      ByteBuffer[] outputBuffers = codec.getOutputBuffers();
      MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
      byte[] mp3Buffer = new byte[9760];
      while (true) {
         // Timeouts are in microseconds, so each pass waits up to 5 ms for an input slot and up to
         // 5 ms again for output.
         int inputIndex = codec.dequeueInputBuffer(5000);
         if (inputIndex >= 0) {
            int sampleSize = mediaExtractor.readSampleData(inputBuffers[inputIndex], 0);
            // When no samples remain, an empty buffer carrying flag 4, BUFFER_FLAG_END_OF_STREAM,
            // tells the decoder that input is finished.
            if (sampleSize <= 0) {
               codec.queueInputBuffer(inputIndex, 0, 0, 0L, 4);
            } else {
               codec.queueInputBuffer(inputIndex, 0, sampleSize, mediaExtractor.getSampleTime(), 0);
               mediaExtractor.advance();
               // Duration is the sample time after advancing, converted from microseconds by
               // dividing by 1000. For example, 12,345,678 µs gives 12345 ms. At the end the
               // extractor reports -1, so the last positive value is kept.
               if (mediaExtractor.getSampleTime() > 0) {
                  durationMs = mediaExtractor.getSampleTime() / 1000;
               }
               Logger4.debug("transcoding duration = %d", Long.valueOf(durationMs));
            }
         }
         int outputIndex = codec.dequeueOutputBuffer(bufferInfo, 5000);
         // The values -3, -2 and -1 are INFO_OUTPUT_BUFFERS_CHANGED, INFO_OUTPUT_FORMAT_CHANGED
         // and INFO_TRY_AGAIN_LATER. The first two refresh the cached buffer array, and the last
         // just moves on to the next pass.
         if (outputIndex == -3) {
            Logger4.debug("output buffers changed.");
            outputBuffers = codec.getOutputBuffers();
         } else if (outputIndex == -2) {
            Logger4.debug("output format changed.");
            outputBuffers = codec.getOutputBuffers();
         } else if (outputIndex == -1) {
            Logger4.debug("output again later.");
         } else {
            int size = bufferInfo.size;
            byte[] pcmBytes = new byte[size];
            outputBuffers[outputIndex].get(pcmBytes);
            short[] samples = PreferenceHelper.bytesToShorts(size, pcmBytes);
            // Frames equal bytes divided by (channels * 2) for 16-bit samples. For example, 4096
            // bytes of stereo give 1024 frames. Mono passes the same array as both channels, while
            // other channel counts use the interleaved call.
            int encoded = channelCount == 1 ? AudioProcessor.lameEncode(samples, samples, size / (channelCount * 2), mp3Buffer) : AudioProcessor.lameEncodeInterleaved(samples, size / (channelCount * 2), mp3Buffer);
            if (encoded > 0) {
                fileOutputStream.write(mp3Buffer, 0, encoded);
            }
            // The buffer is cleared and handed back to the decoder. Without releaseOutputBuffer,
            // the codec would run out of output slots.
            outputBuffers[outputIndex].clear();
            codec.releaseOutputBuffer(outputIndex, false);
         }
         // The loop ends only when a dequeued output buffer carries the end-of-stream flag.
         if ((bufferInfo.flags & 4) != 0) {
            break;
         }
      }
      Logger4.debug("all data is decoded.");
      // The flush result is treated like an encode result, so bytes are written only when the
      // count is positive.
      int flushed = AudioProcessor.lameFlush(mp3Buffer);
      if (flushed > 0) {
         fileOutputStream.write(mp3Buffer, 0, flushed);
         Logger4.debug("write mp3 data: %d", Integer.valueOf(flushed));
      }
      Logger4.debug("transcoding completed: %s", outputPath);
      mediaExtractor.release();
      codec.stop();
      codec.release();
      fileOutputStream.flush();
      fileOutputStream.close();
      return durationMs;
      } catch (Exception e) {
         mediaExtractor.release();
         if (codec != null) {
            codec.release();
         }
         fileOutputStream.close();
         throw e;
      }
   }

   public void onStateChanged(int state) {
   }

   /**
    * Returns a new array of size bytes starting at offset, padding with zeros past the end of the
    * input. For example, length 10, offset 8 and size 4 give two copied bytes and two zeros. An
    * offset beyond the length throws.
    */
   public byte[] copyFrom(byte[] bytes, int offset, int size) {
      switch (type) {
         case 23:
            return Arrays.copyOfRange(bytes, offset, size + offset);
         default:
            return Arrays.copyOfRange(bytes, offset, size + offset);
      }
   }

   public void onStatusChanged(int status) {
   }

   /**
    * Each call allocates a new bitmap, and releaseBitmap recycles the one it is given.
    */
   public Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {
      return Bitmap.createBitmap(width, height, config);
   }

   public void releaseBitmap(Bitmap bitmap) {
      bitmap.recycle();
   }

   public void flush() {
   }

   /**
    * Tag 27 maps to aac/m4a, tag 28 to the 3gpp family, and every other tag to mp3.
    */
   public String[] getExtensions() {
      switch (type) {
         case 27:
            return new String[]{"aac", "m4a"};
         case 28:
            return new String[]{"3gpp", "3gp", "amr"};
         default:
            return new String[]{"mp3"};
      }
   }

   /**
    * These fixed answers turn pruning off: an unlimited query count, 0% pruned at once, and
    * shouldCheckCacheSize and shouldPrune below always returning false.
    */
   public long getMaxNumberOfQueriesToKeep() {
      return Long.MAX_VALUE;
   }

   public float getPercentOfQueriesToPruneAtOnce() {
      return 0.0f;
   }

   public boolean isReady() {
      return false;
   }

   public void onProgressChanged(int progress) {
   }

   public void onStarted() {
   }

   public void onStopped() {
   }

   /**
    * data must be a ByteBuffer, or the cast throws. It is written to file through ByteBufferUtil.
    * An IOException yields false and is logged under the tag only when DEBUG (3) logging is
    * enabled for it.
    */
   @Override
   public boolean encode(Object data, File file, Options options) {
      ByteBuffer buffer = (ByteBuffer) data;
      try {
         ByteBufferUtil.toFile(buffer, file);
         return true;
      } catch (IOException e2) {
         if (Log.isLoggable("ByteBufferEncoder", 3)) {
            Log.d("ByteBufferEncoder", "Failed to write data", e2);
         }
         return false;
      }
   }

   /**
    * Builds a View by reflection from the fully qualified class name in str. A class that is not a
    * View makes asSubclass throw ClassCastException, which is rethrown rather than turned into
    * null.
    */
   @Override
   public View onCreateView(View view, String str, Context context, AttributeSet attrs) {
      try {
         // These are null checks: a null name or context throws NullPointerException outside the
         // inner try, so it is rethrown unchanged.
         str.getClass();
         context.getClass();
         try {
            Class<? extends View> viewClass = Class.forName(str).asSubclass(View.class);
            Constructor<? extends View> constructor;
            Object[] args;
            try {
               // The (Context, AttributeSet) constructor is preferred so that the attributes reach
               // the view. Arrays.copyOf passes a new array instead of the shared constant.
               constructor = viewClass.getConstructor((Class[]) Arrays.copyOf(CONTEXT_ATTRS_SIGNATURE, 2));
               constructor.getClass();
               args = new Object[]{context, attrs};
            } catch (NoSuchMethodException ignored) {
               // Fall back to a constructor taking only a Context.
               constructor = viewClass.getConstructor((Class[]) Arrays.copyOf(CONTEXT_SIGNATURE, 1));
               constructor.getClass();
               args = new Context[]{context};
            }
            constructor.setAccessible(true);
            return constructor.newInstance(Arrays.copyOf(args, args.length));
         } catch (Exception e2) {
            // The five reflective failure types print a stack trace and return null. They include
            // a missing Context-only fallback constructor and an exception thrown inside the
            // constructor, which arrives wrapped in InvocationTargetException. Anything else is
            // rethrown.
            if (e2 instanceof ClassNotFoundException) {
               e2.printStackTrace();
               return null;
            }
            if (e2 instanceof NoSuchMethodException) {
               e2.printStackTrace();
               return null;
            }
            if (e2 instanceof IllegalAccessException) {
               e2.printStackTrace();
               return null;
            }
            if (e2 instanceof InstantiationException) {
               e2.printStackTrace();
               return null;
            }
            if (e2 instanceof InvocationTargetException) {
               e2.printStackTrace();
               return null;
            }
            throw e2;
         }
      } catch (Throwable thrown) {
         // sneakyThrow lets checked exceptions escape unchanged without a throws clause on this
         // override.
         throw sneakyThrow(thrown);
      }
   }

   public void onReleased() {
   }

   public void request() {
   }

   public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
      return Bitmap.createBitmap(width, height, config);
   }

   public boolean shouldCheckCacheSize(long serverUpdatesSinceLastCheck) {
      return false;
   }

   public boolean shouldPrune(long currentSizeBytes, long countOfPrunableQueries) {
      return false;
   }

   /**
    * This continuation takes a Bundle. A bundle holding a google.messenger key resolves to a null
    * result, and every other bundle, including null, passes through unchanged.
    */
   @Override
   public Task then(Object obj) {
      Bundle bundle = (Bundle) obj;
      if (bundle == null || !bundle.containsKey("google.messenger")) {
         return Tasks.forResult(bundle);
      }
      return Tasks.forResult(null);
   }

   @Override
   public String toString() {
      // Only tag 7 has a fixed name; other tags fall back to Object's class-and-hash form.
      switch (type) {
         case 7:
            return "coil.request.NullRequestData";
         default:
            return super.toString();
      }
   }

   public void register(TypeRegistry registry) {
       // Adds the name noop to the registry's entries on every call.
       registry.entries.add("noop");
   }

   public DataTypeHolder(boolean flag) {
      // The flag is not read, so this constructor always produces tag 6, the tag used by DEFAULT.
      type = 6;
   }

   public DataTypeHolder(int type) {
      this.type = type;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // This method never returns normally. The RuntimeException return type only lets callers
      // write throw sneakyThrow(t), and the unchecked cast to T lets checked exceptions pass
      // without being declared.
      throw (T) thrown;
   }
}
