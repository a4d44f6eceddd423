/*
 * Gathers many small callback implementations and static fan club helpers into one class that
 * implements several interfaces at once. Many instance methods only return fixed values (a single
 * "wav" item, count 2, priority 0, an empty type) or do nothing. The others fade a new drawable
 * into an ImageView, write or copy a GIF drawable's source bytes, and lazily create one shared
 * TypedDelegate. The static helpers decode a base64 image data URL into a stream, build fan club
 * fragments with their argument bundles, and load a page of global fan club posts from a cached
 * JSON string or from the server.
 */
package unnamed;

import rx.functions.Action1;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.elrinix.app.podcast.model.FanClubPost;
import com.elrinix.app.podcast.model.FanClubPostsPageRes;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

import retrofit2.Response;

public final class FanClubHelper implements StringArraySource, SuccessContinuation, Stoppable, HasCount, InsetsProcessor, ValueResolver, Action1 {
   public final int classId;

   public FanClubHelper(int classId) {
      this.classId = classId;
   }

   /**
    * Needs a "data:image" prefix and a header ending in ";base64" before the first comma, so
    * "data:image/png;base64,AAAA" decodes "AAAA". On each failed check it calls
    * ErrorReporter.throwIllegalArgument and returns null if that call returns.
    */
   public static ByteArrayInputStream dataUrlToStream(String dataUrl) {
      if (!dataUrl.startsWith("data:image")) {
         ErrorReporter.throwIllegalArgument("Not a valid image data URL.");
         return null;
      } else {
         // Character code 44 is ','; only the first comma splits the header from the payload.
         int commaIndex = dataUrl.indexOf(44);
         if (commaIndex == -1) {
            ErrorReporter.throwIllegalArgument("Missing comma in data URL.");
            return null;
         } else {
            String header = dataUrl.substring(0, commaIndex);
            if (!header.endsWith(";base64")) {
               ErrorReporter.throwIllegalArgument("Not a base64 image data URL.");
               return null;
            } else {
               // Flag 0 is Base64.DEFAULT, so the payload may contain line breaks; a malformed
               // payload makes decode throw IllegalArgumentException.
               return new ByteArrayInputStream(Base64.decode(dataUrl.substring(commaIndex + 1), 0));
            }
         }
      }
   }

   @Override
   public void shutdown() {
   }

   public static FanClubJoinFragment newLiveRoomFragment(int hostUserId, String hostIdTag) {
      Boolean fromLiveRoom = Boolean.FALSE;

      // The logged fromLiveRoom value is always FALSE, and the bundle stores false for both origin
      // flags, passing only the host id and tag through.
      Logger4.d(StringFormatter2.s(new StringBuilder("new instance from live room: ").append(fromLiveRoom).append(", host id = ").append(hostUserId), ", host id tag = ", hostIdTag));
      FanClubJoinFragment fragment = new FanClubJoinFragment();
      Bundle args = new Bundle();
      args.putBoolean("from_live_room", false);
      args.putBoolean("from_global_post_list", false);
      args.putInt("host_user_id", hostUserId);
      args.putString("host_user_id_tag", hostIdTag);
      fragment.setArguments(args);
      return fragment;
   }

   public File getCacheFile(DigestHashable key) {
      return null;
   }

   public void writeCacheEntry(DigestHashable digestHashable, FragmentForYouBinding fragmentForYouBinding) {
   }

   public int getCacheVersion() {
      return 0;
   }

   @Override
   public void call(Object obj) {
      // Rethrows any error passed here as an unchecked OnErrorNotImplementedException; a null
      // error gets a null message and a NullPointerException as its cause.
      Throwable throwable = (Throwable) obj;
      throw new rx.exceptions.OnErrorNotImplementedException(throwable != null ? throwable.getMessage() : null, throwable == null ? new NullPointerException() : throwable);
   }

   public void clear() {
   }

   /**
    * Expects obj to be a Drawable and the target's view to be an ImageView; other types throw
    * ClassCastException.
    */
   public boolean showWithFade(Object obj, com.bumptech.glide.request.target.ViewTarget target) {
      Drawable newDrawable = (Drawable) obj;
      View view = target.getView();
      Drawable current = ((ImageView) view).getDrawable();
      // Color 0 is fully transparent, used when the view shows nothing yet.
      Drawable startDrawable = current == null ? new ColorDrawable(0) : current;

      // Fade from the currently shown drawable (or transparent) to the new one.
      TransitionDrawable transition = new TransitionDrawable(new Drawable[]{startDrawable, newDrawable});
      // With cross-fade off the start drawable stays fully drawn while the new one fades in over
      // it during the 300 ms.
      transition.setCrossFadeEnabled(false);
      transition.startTransition(300);
      ((ImageView) view).setImageDrawable(transition);
      return true;
   }

   public int getPriority() {
      return 0;
   }

   @Override
   public boolean isRunning() {
      return true;
   }

   @Override
   public String[] getItems() {
      return new String[]{"wav"};
   }

   public int getAmount() {
      return 1;
   }

   public String getType() {
      return "";
   }

   @Override
   public int getCount() {
      return 2;
   }

   public TypedDelegate getInstance(Context context) {
      // Double-checked locking: the first read skips the lock once an instance exists, and the
      // second read under the class lock keeps two threads from both creating one; only the first
      // creator's context is used.
      TypedDelegate instance = TypedDelegate.instance;
      if (instance != null) {
         return instance;
      } else {
         TypedDelegate created;
         synchronized (FanClubHelper.class) {
            created = TypedDelegate.instance;
            if (created == null) {
               created = new TypedDelegate(context);
               TypedDelegate.instance = created;
            }
         }

         return created;
      }
   }

   @Override
   public int resolve(Options options) {
      return 1;
   }

   @Override
   public boolean encode(Object data, File file, Options options) {
      // Writes the GIF's encoded source buffer to the file; an IOException is logged at WARN
      // (level 5) when that level is loggable and reported as false.
      GifDrawable drawable = (GifDrawable) ((Resource) data).get();

      try {
         ByteBufferUtil.toFile(drawable.getBuffer(), file);
         return true;
      } catch (IOException e) {
         if (Log.isLoggable("GifEncoder", 5)) {
            Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
         }

         return false;
      }
   }

   @Override
   public Resource apply3(Resource resource, Options options) {
      ByteBuffer buffer = ((GifDrawable) resource.get()).getBuffer();
      // The backing array when it covers the buffer exactly, else a copy.
      byte[] bytes = ByteBufferUtil.toBytes(buffer);

      // The result carries the GIF's encoded bytes, not decoded frames.
      return new BytesResource(bytes);
   }

   @Override
   public Task then(Object obj) {
      // The Void input is ignored; the continuation always yields an already completed Task
      // holding true.
      Void ignored = (Void) obj;
      return Tasks.forResult(Boolean.TRUE);
   }

   public static FanClubCommentsFragment newLivePostFragment(FanClubPost fanClubPost) {
      FanClubCommentsFragment fragment = new FanClubCommentsFragment();
      Bundle args = new Bundle();
      // The post travels as a Parcelable under "live_post", with from_following set to false.
      args.putParcelable("live_post", fanClubPost);
      args.putBoolean("from_following", false);
      fragment.setArguments(args);
      return fragment;
   }

   public static FanClubPostsPageRes loadGlobalFanClubPosts(int page, boolean forceRefresh) {
      // Page size is fixed at 20. A cache read or parse failure is logged and falls through to the
      // server, and any request exception becomes a result carrying its message in error instead
      // of propagating.
      Logger4.d("request following posts: " + page + ", " + 20 + ", " + forceRefresh);
      FanClubPostsPageRes cached = null;

      FanClubPostsPageRes result;
      try {
         // Only the first page may come from the cache, and only when no refresh is forced.
         if (!forceRefresh && page == 0) {
            // Cached JSON is read only for page 0 without forceRefresh; a missing string leaves
            // cached null, so the server is asked.
            String str = Analytics.getInstance().getString("global_fanclub_posts_list");
            if (str != null) {
               cached = (FanClubPostsPageRes) AppUtils5.getJsonParser().fromJson(str, (new FanClubPostsPage()).getType());
            }
         }
      } catch (Exception parseError) {
         try {
            Logger4.error("error: " + parseError);
         } catch (Exception logError) {
            FanClubPostsPageRes failed = new FanClubPostsPageRes();
            failed.setError(logError.getLocalizedMessage());
            return failed;
         }

         cached = null;
      }

      try {
         if (cached == null) {
            // execute() is Retrofit's synchronous call, so it blocks the calling thread until the
            // response arrives.
            Response response = (Response)ApiClient.getApi().reqGlobalFanClubPostList(page, 20).execute();
            if (response.isSuccessful()) {
               FanClubPostsPageRes body = (FanClubPostsPageRes)response.body();
               if (body != null) {
                  // Marks results that came from the network; results parsed from the cache never
                  // get this flag.
                  body.setFromServer(true);
               }

               // A successful response with no body leaves cached null, so the method returns
               // null.
               cached = body;
            } else {
               // For example, an HTTP 404 yields the error text "Error, code = 404".
               FanClubPostsPageRes errorRes = new FanClubPostsPageRes();
               StringBuilder message = new StringBuilder();
               errorRes.setError(message.append("Error, code = ").append(response.code()).toString());
               cached = errorRes;
            }

            result = cached;
            Logger4.d("load global posts from server.");
         } else {
            Logger4.d("load global posts from cache.");
            result = cached;
         }
      } catch (Exception e) {
         FanClubPostsPageRes failed = new FanClubPostsPageRes();
         failed.setError(e.getLocalizedMessage());
         result = failed;
      }

      return result;
   }
}
