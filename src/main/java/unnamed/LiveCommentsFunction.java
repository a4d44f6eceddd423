/*
 * Two steps of a live-room comment flow, chosen by type and sharing one Ref.ObjectRef holder. Type
 * 0 ignores its argument, fetches the last comments for the current live task, logs their count,
 * stores the body in holder.element and returns it. Any other type walks the stored result's
 * messages: it marks each one read, sets its message type to 0 and flags it when its sender is a
 * host. It then posts the result to viewModel.pendingRequests. Any throwable escapes unchanged
 * through rethrow.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.elrinix.app.podcast.http.RestApi;
import com.elrinix.app.podcast.model.LastCommentsResult;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.UserProfileInfo;

import java.util.List;

public final class LiveCommentsFunction implements Function1 {
   public final int type;
   public final Ref.ObjectRef holder;
   public final LiveRoomManager viewModel;

   public LiveCommentsFunction(Ref.ObjectRef holder, LiveRoomManager viewModel, int type) {
      this.type = type;
      this.holder = holder;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object o) {
      try {
         int type = this.type;
         // Stays null when the body or its list is null, and the log then prints null for the
         // count.
         Integer size = null;
         LiveRoomManager viewModel = this.viewModel;
         Ref.ObjectRef holder = this.holder;
         switch (type) {
         case 0: {
            Integer request = (Integer) o;
            RestApi api = ApiClient.getRestApi();
            LiveTask liveTask = viewModel.liveTask.getValue();
            // The body is stored in holder.element so the later step works on the same result. A
            // missing live task sends a null task id.
            LastCommentsResult result = (LastCommentsResult) (holder.element = api.reqLiveLastComments(liveTask != null
                  ? liveTask.getLiveTaskId() : null).execute().body());
            if (result != null) {
               List<RtmMessageWrapper> list = result.getList();
               if (list != null) {
                  size = list.size();
               }
            }
            Logger3.d("request live last comments result size: %d", size);
            return (LastCommentsResult) holder.element;
         }
         default: {
            // The argument is not used; this step works on holder.element as stored by type 0.
            LastCommentsResult response = (LastCommentsResult) o;
            LastCommentsResult result = (LastCommentsResult) holder.element;
            List<RtmMessageWrapper> list;
            int count;
            // count is the list size, or 0 when the result or its list is null, in which case the
            // loop does not run.
            if (result != null && (list = result.getList()) != null) {
               count = list.size();
            } else {
               count = 0;
            }
            for (int i = 0; i < count; i++) {
               if (result != null) {
                  // Each step fetches the list again and checks the entry at i, so a null message
                  // is skipped step by step.
                  List<RtmMessageWrapper> messages = result.getList();
                  if (messages != null) {
                     RtmMessageWrapper message = messages.get(i);
                     if (message != null) {
                        message.setRead(true);
                     }
                  }
               }
               List<RtmMessageWrapper> messages;
               RtmMessageWrapper message;
               String userId;
               if (result != null && (messages = result.getList()) != null && (message = messages.get(i)) != null) {
                  userId = message.getUserId();
               } else {
                  userId = null;
               }
               // The user's own id comes from viewModel.myProfileInfo and is null without a
               // profile; a message with a null userId then compares equal to it.
               UserProfileInfo profileInfo = viewModel.myProfileInfo;
               UserProfile userProfile;
               String ownUserId;
               if (profileInfo != null && (userProfile = profileInfo.getUser_profile()) != null) {
                  ownUserId = SharedUtils.userIdString(userProfile);
               } else {
                  ownUserId = null;
               }
               // Both branches set message type 0, so the user's own comments and other comments
               // end with the same type.
               if (!Intrinsics.areEqual(userId, ownUserId)) {
                  if (result != null) {
                     List<RtmMessageWrapper> typedMessages = result.getList();
                     if (typedMessages != null) {
                        RtmMessageWrapper typedMessage = typedMessages.get(i);
                        if (typedMessage != null) {
                           typedMessage.setMsgType(0);
                        }
                     }
                  }
               } else if (result != null) {
                  List<RtmMessageWrapper> typedMessages = result.getList();
                  if (typedMessages != null) {
                     RtmMessageWrapper typedMessage = typedMessages.get(i);
                     if (typedMessage != null) {
                        typedMessage.setMsgType(0);
                     }
                  }
               }
               List<RtmMessageWrapper> senderMessages;
               RtmMessageWrapper senderMessage;
               String senderId;
               if (result != null && (senderMessages = result.getList()) != null && (senderMessage = senderMessages.get(i)) != null) {
                  senderId = senderMessage.getUserId();
               } else {
                  senderId = null;
               }
               // isHostUser is asked even when senderId is null. Only a true answer sets host to
               // TRUE, and other messages keep their previous host value.
               if (viewModel.isHostUser(senderId) && result != null) {
                  List<RtmMessageWrapper> hostMessages = result.getList();
                  if (hostMessages != null) {
                     RtmMessageWrapper hostMessage = hostMessages.get(i);
                     if (hostMessage != null) {
                        hostMessage.setHost(Boolean.TRUE);
                     }
                  }
               }
            }
            holder.element = result;
            // LiveData.setValue has to be called on the main thread, so this step is expected to
            // run there.
            viewModel.pendingRequests.setValue(result);
            return Unit.INSTANCE;
         }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is unchecked, so the original exception is thrown with its own type at runtime.
      throw (T) thrown;
   }
}
