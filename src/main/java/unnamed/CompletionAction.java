/*
 * Completion callback for rx streams that runs one of five actions, picked by kind, with target
 * cast to the matching type. Kind 0 clears a view model's loading flag, and kind 1 shows a music
 * picker's filtered list or its empty view. Kind 2 finishes loading a live room's last comments
 * and may send a greeting, kind 3 releases a latch, and any other kind hides a podcaster page's
 * loading view. call() only forwards to onCompletion, so an instance can be passed straight to rx
 * as an Action0.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.model.AtTargetUser;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.personalcenter.PodcasterCenterActivity;
import com.elrinix.app.podcast.ui.publish.ChooseMp3AsBgMusicActivity;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public final class CompletionAction implements rx.functions.Action0 {
   public final int kind;
   public final Object target;

   /**
    * kind must match target's runtime type, or the cast in onCompletion throws ClassCastException.
    */
   public CompletionAction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /** As an rx completion action. */
   @Override
   public final void call() {
      onCompletion();
   }

   public final void onCompletion() {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      // setValue rather than postValue, so this must run on the main thread.
      case 0: {
         AndroidViewModelBase model = (AndroidViewModelBase)target;
         AppLog.info("concat: on completion");
         model.getLoadingState().setValue(Boolean.FALSE);
         return;
      }
      case 1: {
         ChooseMp3AsBgMusicActivity activity = (ChooseMp3AsBgMusicActivity)target;
         ArrayList files = activity.filteredList;
         int size = files.size();
         ScreenBinding binding = activity.binding;
         // So exactly one of the list and the empty view
         // shows.
         if(size > 0) {
            ((RecyclerView)binding.thirdView).setVisibility(View.VISIBLE);
            ((HostTimerBinding)activity.binding.firstView).emptyView.setVisibility(View.GONE);
            // The adapter's list is refilled in place, and notifyDataSetChanged redraws every row.
            CommentsAdapter adapter = activity.adapter;
            ArrayList items = adapter.items;
            items.clear();
            items.addAll(files);
            adapter.notifyDataSetChanged();
         } else {
            ((RecyclerView)binding.thirdView).setVisibility(View.GONE);
            ((HostTimerBinding)activity.binding.firstView).emptyView.setVisibility(View.VISIBLE);
         }
         return;
      }
      case 2: {
         LiveAudioActivity activity = (LiveAudioActivity)target;
         Logger2 logger = AppLog.logger;
         logger.tag("LiveAudioActivity");
         logger.log(StringFormatter2.concat("live last comments adapter completed: ", !activity.skipGreeting));
         ActivityBinding binding = activity.mBinding;
         Boolean vip = null;
         // mBinding and mVM must be set before this runs; if unset, an
         // UninitializedPropertyAccessException is thrown instead of continuing.
         if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         }
         // A programmatic click runs whatever click handler the unread-messages view has.
         binding.tvMsgUnRead.performClick();
         LiveAudioViewModel viewModel = activity.mVM;
         if(viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVM");
            throw null;
         }
         LiveRoomManager manager = viewModel.liveRoomManager;
         if(manager != null) {
            // Posting null clears the pending message; postValue may be called off the main
            // thread.
            MutableLiveData pending = manager.pendingMessage;
            if(pending != null) {
               pending.postValue(null);
            }
         }
         // When skipGreeting is set, no greeting is attempted.
         if(!activity.skipGreeting) {
            AppLog.debug("live last comments: send greet msg");
            LiveAudioViewModel greetViewModel = activity.mVM;
            if(greetViewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mVM");
               throw null;
            }
            LiveRoomManager liveManager = greetViewModel.liveRoomManager;
            if(liveManager != null) {
               LiveData liveTask = liveManager.liveTask;
               LiveTask task = (LiveTask)liveTask.getValue();
               AppLog.debug(StringConcat.of("send greeting message: ", task != null?task.getGreets():null));
               LiveTask greetTask = (LiveTask)liveTask.getValue();
               String greets;
               if(greetTask != null) {
                  greets = greetTask.getGreets();
               } else {
                  greets = null;
               }
               // The greeting is sent only when the live task has non-empty greets and the
               // manager's greetingSent flag is false; this method never sets that flag.
               if(!TextUtils.isEmpty(greets) && !liveManager.greetingSent) {
                  UserProfileInfo profileInfo = liveManager.myProfileInfo;
                  UserProfile profile;
                  Integer targetId;
                  // The @-mention target id and nickname come from the manager's myProfileInfo,
                  // while the sender fields below come from the live task's user profile.
                  if(profileInfo != null && (profile = profileInfo.getUser_profile()) != null) {
                     targetId = profile.getId();
                  } else {
                     targetId = null;
                  }
                  UserProfileInfo nicknameInfo = liveManager.myProfileInfo;
                  UserProfile nicknameProfile;
                  String nickname;
                  if(nicknameInfo != null && (nicknameProfile = nicknameInfo.getUser_profile()) != null) {
                     nickname = nicknameProfile.getNickname();
                  } else {
                     nickname = null;
                  }
                  // For nickname "Ana" and greets "Welcome", the text becomes "@Ana Welcome"; a
                  // null nickname gives "@null".
                  String mention = "@" + nickname;
                  RtmMessageWrapper wrapper = new RtmMessageWrapper();
                  wrapper.setType("msg");
                  wrapper.setMsgType(0);
                  LiveTask userIdTask = (LiveTask)liveTask.getValue();
                  UserProfile userIdProfile;
                  String userId;
                  // Each sender field re-reads liveTask.getValue() and falls back to null when the
                  // task or its profile is missing.
                  if(userIdTask != null && (userIdProfile = userIdTask.getUserProfile()) != null) {
                     userId = String.valueOf(userIdProfile.getId());
                  } else {
                     userId = null;
                  }
                  wrapper.setUserId(userId);
                  LiveTask idTagTask = (LiveTask)liveTask.getValue();
                  UserProfile idTagProfile;
                  String idTag;
                  if(idTagTask != null && (idTagProfile = idTagTask.getUserProfile()) != null) {
                     idTag = idTagProfile.getId_tag();
                  } else {
                     idTag = null;
                  }
                  wrapper.setIdTag(idTag);
                  LiveTask nicknameTask = (LiveTask)liveTask.getValue();
                  UserProfile hostProfile;
                  String hostNickname;
                  if(nicknameTask != null && (hostProfile = nicknameTask.getUserProfile()) != null) {
                     hostNickname = hostProfile.getNickname();
                  } else {
                     hostNickname = null;
                  }
                  wrapper.setNickname(hostNickname);
                  LiveTask photoTask = (LiveTask)liveTask.getValue();
                  UserProfile photoProfile;
                  String photo;
                  if(photoTask != null && (photoProfile = photoTask.getUserProfile()) != null) {
                     photo = photoProfile.getPhoto();
                  } else {
                     photo = null;
                  }
                  wrapper.setPhoto(photo);
                  wrapper.setText(new StringBuilder(mention).append(" ").append(greets).toString());
                  wrapper.setAtTargetUser(new AtTargetUser(targetId != null?targetId.toString():null, mention));
                  LiveTask followersTask = (LiveTask)liveTask.getValue();
                  UserProfile followersProfile;
                  Integer followersCount;
                  // A missing task or profile gives 0 followers, not null.
                  if(followersTask != null && (followersProfile = followersTask.getUserProfile()) != null) {
                     followersCount = followersProfile.getFollowersCount();
                  } else {
                     followersCount = 0;
                  }
                  wrapper.setFollowersCount(followersCount);
                  LiveTask followingTask = (LiveTask)liveTask.getValue();
                  UserProfile followingProfile;
                  String followingCount;
                  int following;
                  // The following count arrives as a string and is parsed; a non-numeric value
                  // throws NumberFormatException here.
                  if(followingTask != null && (followingProfile = followingTask.getUserProfile()) != null
                        && (followingCount = followingProfile.getFollowing_count()) != null) {
                     following = Integer.parseInt(followingCount);
                  } else {
                     following = 0;
                  }
                  wrapper.setFollowingCount(following);
                  // vip stays null when the task or its profile is missing.
                  LiveTask vipTask = (LiveTask)liveTask.getValue();
                  if(vipTask != null) {
                     UserProfile vipProfile = vipTask.getUserProfile();
                     if(vipProfile != null) {
                        vip = vipProfile.is_vip();
                     }
                  }
                  wrapper.setVip(vip);
                  // The message is flagged as from the host and already read before it is sent.
                  wrapper.setHost(Boolean.TRUE);
                  wrapper.setRead(true);
                  AppLog.debug(StringConcat.of("live manager send greeting msg text = ", wrapper.getText()));
                  liveManager.sendMessage(wrapper);
               }
            }
         }
         return;
      }
      // Lowers the latch count by one; threads waiting in await are released once the count
      // reaches zero.
      case 3:
         ((CountDownLatch)target).countDown();
         return;
      // Any kind other than 0 to 3 ends here.
      default: {
         PodcasterCenterActivity activity = (PodcasterCenterActivity)target;
         activity.mBinding.loadingView.setVisibility(View.GONE);
         return;
      }
      }
   }
}
