/*
 * Opens a file from the app's assets and hands the result to a callback, as either an
 * AssetFileDescriptor (kind 0) or an InputStream (any other kind). enqueue opens the asset and
 * keeps the object in resource. cleanup later closes it with the close call that matches the same
 * kind. getDataClass reports the same type choice, so callers can tell what onDataReady will
 * deliver.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class AssetFetcher implements CancellableRequest {
   /**
    * Null until enqueue opens the asset; cleanup closes whatever is stored here.
    */
   public Object resource;
   public final String path;
   public final AssetManager assets;
   // 0: opens the asset as a file descriptor; otherwise as a stream
   public final int kind;

   public AssetFetcher(AssetManager assets, String path, int kind) {
      this.kind = kind;
      this.assets = assets;
      this.path = path;
   }

   @Override
   public final void cancel() {
   }

   @Override
   public final void cleanup() {
      // If enqueue never ran or failed to open the asset, there is nothing to close.
      if (this.resource != null) {
         try {
            switch(this.kind) {
            case 0:
               ((AssetFileDescriptor)this.resource).close();
               break;
            default:
               ((InputStream)this.resource).close();
            }
         } catch (IOException ignored) {
         }

      }
   }

   @Override
   public final DataSource2 getRequestInfo() {
      return DataSource2.LOCAL;
   }

   @Override
   public final Class getDataClass() {
      Class dataClass;
      switch(this.kind) {
      case 0:
         dataClass = AssetFileDescriptor.class;
         break;
      default:
         dataClass = InputStream.class;
      }

      return dataClass;
   }

   /**
    * The asset is opened on the calling thread, and the callback runs before enqueue returns.
    */
   @Override
   public final void enqueue(RequestMessage request, ResponseCallback2 callback) {
      try {
         Object opened;
         switch(this.kind) {
         case 0:
            opened = this.assets.openFd(this.path);
            break;
         default:
            opened = this.assets.open(this.path);
         }

         // The object is stored before the callback fires, so a later cleanup can close it
         // whatever the callback does.
         this.resource = opened;
         callback.onDataReady(opened);
      } catch (IOException e) {
         // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled for
         // this tag.
         if (Log.isLoggable("AssetPathFetcher", 3)) {
            Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
         }

         callback.onLoadFailed(e);
      }

   }
}
