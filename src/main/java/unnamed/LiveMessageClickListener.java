/*
 * Click handler for images in live-room chat messages: type 0 opens the message's own image and
 * any other type opens the image of the message it replies to. Raw bytes are preferred and shown
 * with showImageMessageBytes, with showImageMessage on the path as the fallback. Nothing opens
 * when the adapter has no activity.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

public final class LiveMessageClickListener implements View.OnClickListener {
   public final int type;
   public final RtmMessageViewHolder holder;
   public final LiveAudioMessageAdapter adapter;

   public LiveMessageClickListener(RtmMessageViewHolder holder, LiveAudioMessageAdapter adapter, int type) {
      this.type = type;
      this.holder = holder;
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      RtmMessageViewHolder holder = this.holder;
      LiveAudioMessageAdapter adapter = this.adapter;
      if (type != 0) {
         // Opens the image of the quoted (replied-to) message.
         RtmMessageWrapper message = holder.message;
         RtmMessageWrapper replyMsg = message != null ? message.getReplyMsg() : null;
         String imgPath = replyMsg != null ? replyMsg.getImgPath() : null;

         // For a reply, a non-empty path is required even when bytes exist; with a null or empty
         // path nothing opens.
         if (!TextUtils.isEmpty(imgPath)) {
            message = holder.message;
            replyMsg = message != null ? message.getReplyMsg() : null;
            byte[] imgBytes = replyMsg != null ? replyMsg.getImgBytes() : null;
            LiveAudioActivity activity = adapter.activity;

            if (imgBytes != null) {
               if (activity != null) {
                  activity.showImageMessageBytes(imgBytes);
               }
            } else if (activity != null) {
               activity.showImageMessage(imgPath);
            }
         }
      } else {
         RtmMessageWrapper message = holder.message;
         // For the message itself the bytes are checked first, regardless of the path; only when
         // they are null is the path tried, and a null message or an empty path does nothing.
         if ((message != null ? message.getImgBytes() : null) != null) {
            LiveAudioActivity activity = adapter.activity;
            if (activity != null) {
               activity.showImageMessageBytes(holder.message.getImgBytes());
            }
         } else if (!TextUtils.isEmpty(holder.message != null ? holder.message.getImgPath() : null)) {
            LiveAudioActivity activity = adapter.activity;
            if (activity != null) {
               activity.showImageMessage(holder.message.getImgPath());
            }
         }
      }

   }
}
