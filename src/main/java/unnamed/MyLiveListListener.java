/*
 * Routes user input on the My Live list screen to its activity. A tap on an item's menu icon
 * builds a BottomMenuDialog whose items and icons depend on the task status and whose item
 * listener is a fresh MyLiveListListener. That listener's onItemClick(int, Object) reads the index
 * by task status and the param as the task. Plain row taps either clear the guide selection or
 * open a finished task's replay, and load-more requests go to the view model. Reads of the
 * activity's viewModel and adapter are checked first and throw
 * UninitializedPropertyAccessException when unset.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.MyLiveListResult;
import com.elrinix.app.podcast.model.MyLiveTask;
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity;
import com.elrinix.app.podcast.ui.customized.BottomMenuDialog;
import com.elrinix.app.podcast.ui.liveroom.mylive.MyLiveListActivity;
import com.elrinix.app.podcast.ui.liveroom.mylive.MyLiveListAdapter;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;

import java.util.ArrayList;

public final class MyLiveListListener
   implements BaseQuickAdapter.OnItemClickListener, BottomMenuDialog.OnItemClickListener,
   BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener
{
   public final MyLiveListActivity activity;

   public MyLiveListListener( MyLiveListActivity activity )
   {
      this.activity = activity;
   }

   @Override
   public void onItemClick( int index, Object param )
   {
      MyLiveListActivity activity = this.activity;
      int INITIAL_INDEX = MyLiveListActivity.INITIAL_INDEX;
      // param must be a MyLiveTask, otherwise this cast throws ClassCastException.
      MyLiveTask task = (MyLiveTask)param;
      Logger2 logger = Logger4.tree;
      logger.setTag( "MyLiveListActivity" );
      logger.info( "on menu: " + index + ", param = " + task );
      if ( Intrinsics.areEqual( task.getStatus(), "schedule" ) ) {
         if ( index == 0 ) {
            activity.goToDraft( task );
         } else if ( index == 1 ) {
            String liveTaskId = task.getLiveTaskId();
            String channelId = activity.channelId;
            LiveInviteCoHostDialogFragment fragment = new LiveInviteCoHostDialogFragment();
            // The co-host dialog receives the task id, the activity's channel id and a source
            // marker of scheduled_live.
            Bundle bundle = new Bundle();
            bundle.putString( "live_task_id", liveTaskId );
            bundle.putString( "channel_id", channelId );
            bundle.putString( "from", "scheduled_live" );
            fragment.setArguments( bundle );
            fragment.show( activity.getSupportFragmentManager(), "invite_co_host_dialog" );
         } else if ( index != 2 ) {
            if ( index == 3 ) {
               activity.deleteLiveTask( task );
               return;
            }
         } else {
            String shareLink = task.getShareLink();
            // Sharing is skipped when the task has no share link or an empty one.
            if ( shareLink != null && shareLink.length() != 0 ) {
               String content = String.format( activity.getString( R.string.host_share_link ), task.getShareLink() );
               Logger4.debug( "share content = %s", content );
               String taskId = task.getLiveTaskId();
               Intent intent = new Intent();
               intent.setAction( Intent.ACTION_SEND );
               intent.putExtra( Intent.EXTRA_TEXT, content );
               intent.setType( "text/plain" );
               // broadcast sent once the user has picked a share target
               Intent completeIntent = new Intent( "com.elrinix.app.podcast.share.complete" );
               completeIntent.putExtra( "live_task_id", taskId );
               // The chooser's IntentSender comes from a broadcast PendingIntent. Request code 0
               // with FLAG_UPDATE_CURRENT makes a later share replace the extras, so the broadcast
               // carries the latest task id. FLAG_IMMUTABLE supplies the mutability flag that
               // recent Android releases require.
               activity.startActivity( Intent.createChooser( intent, "Invite Friends",
                        PendingIntent.getBroadcast( activity, 0, completeIntent,
                                 PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE ).getIntentSender() ) );
            }
         }
      } else if ( Intrinsics.areEqual( task.getStatus(), "finished" ) ) {
         if ( index == 0 ) {
            logger.setTag( "MyLiveListActivity" );
            logger.info( "go to draft" );
            // A finished task's first entry opens the whole drafts list rather than a single
            // draft.
            activity.startActivity(
                     new Intent( activity, MyDraftsActivity.class ),
                     AppUtils2.getSlideAnimationBundle( activity )
            );
         } else if ( index == 1 ) {
            activity.deleteLiveTask( task );
         }
      } else if ( Intrinsics.areEqual( task.getStatus(), "live" ) ) {
         if ( index == 0 ) {
            activity.goToDraft( task );
         }
      } else if ( Intrinsics.areEqual( task.getStatus(), "expired" ) ) {
         if ( index == 0 ) {
            activity.deleteLiveTask( task );
         }
      }
   }

   @Override
   public void onItemChildClick( BaseQuickAdapter baseQuickAdapter, View view, int position )
   {
      // This runs before the local variable shadows the field, but both refer to the same
      // activity.
      LazyValue menuType = activity.draftMenu;
      MyLiveListActivity activity = this.activity;
      MyLiveTask task = null;
      MyLiveViewModel modelCompat = activity.viewModel;
      if ( modelCompat == null ) {
         Intrinsics.throwUninitializedPropertyAccessException( "viewModel" );
         throw null;
      }
      // The task stays null when no result or task list is loaded yet; tasks.get throws
      // IndexOutOfBoundsException if position is outside the list.
      MyLiveListResult result = (MyLiveListResult)modelCompat.liveListResult.getValue();
      if ( result != null ) {
         ArrayList<MyLiveTask> tasks = result.getTasks();
         if ( tasks != null ) {
            task = tasks.get( position );
         }
      }
      if ( view.getId() == R.id.iv_my_live_menu ) {
         int[] icons = activity.draftMenuIcons;
         // Each menu tap creates a new dialog and listener and stores it on the activity,
         // replacing the previous one.
         activity.subscription = new BottomMenuDialog( activity, new MyLiveListListener( activity ), false );
         String status = task.getStatus();
         String[] items;
         if ( status != null ) {
            // Item arrays come from lazy values on the activity. Expired, null or unknown statuses
            // use the draft menu with the draft icons, and each other status swaps in its own
            // items and icons.
            switch ( status ) {
               case "expired":
                  items = (String[])menuType.getValue();
                  break;
               case "schedule":
                  items = (String[])activity.goLiveMenu.getValue();
                  icons = activity.goLiveMenuIcons;
                  break;
               case "finished":
                  items = (String[])activity.recordingMenu.getValue();
                  icons = activity.recordingMenuIcons;
                  break;
               case "live":
                  items = (String[])activity.enterMenu.getValue();
                  icons = activity.enterMenuIcons;
                  break;
               default:
                  items = (String[])menuType.getValue();
                  break;
            }
         } else {
            items = (String[])menuType.getValue();
         }
         BottomMenuDialog cancelAction = activity.subscription;
         if ( cancelAction != null ) {
            cancelAction.show( null, items, icons, task );
         }
      } else if ( view.getId() == R.id.cl_guide_container ) {
         activity.clearSelection();
      }
   }

   @Override
   public void onItemClick( BaseQuickAdapter baseQuickAdapter, View view, int position )
   {
      MyLiveListActivity activity = this.activity;
      MyLiveListAdapter adapter = activity.adapter;
      if ( adapter == null ) {
         Intrinsics.throwUninitializedPropertyAccessException( "adapter" );
         throw null;
      }
      Logger4.debug( StringFormatter2.format( "item clicked: ", adapter.guideShown ) );
      MyLiveListAdapter myLiveListAdapter = activity.adapter;
      if ( myLiveListAdapter == null ) {
         Intrinsics.throwUninitializedPropertyAccessException( "adapter" );
         throw null;
      } else if ( myLiveListAdapter.guideShown ) {
         activity.clearSelection();
      } else {
         MyLiveTask task = myLiveListAdapter.getItem( position );
         String status = task != null ? task.getStatus() : null;
         // Only finished tasks react to a tap; the replay URL may be null and is passed as is, and
         // the title is sent as a string resource id rather than text.
         if ( Intrinsics.areEqual( status, "finished" ) ) {
            MyLiveListAdapter itemAdapter = activity.adapter;
            if ( itemAdapter == null ) {
               Intrinsics.throwUninitializedPropertyAccessException( "adapter" );
               throw null;
            } else {
               task = itemAdapter.getItem( position );
               String replayUrl = task != null ? task.getReplayUrl() : null;
               Intent intent = new Intent( activity, CommonWebViewActivity.class );
               intent.putExtra( "url", replayUrl );
               intent.putExtra( "title", R.string.live_replay );
               activity.startActivity( intent, AppUtils2.getSlideAnimationBundle( activity ) );
            }
         }
      }
   }

   @Override
   public void onLoadMoreRequested()
   {
      // Load-more delegates to the view model's loadTasks with false as the argument.
      MyLiveViewModel modelCompat = activity.viewModel;
      if ( modelCompat == null ) {
         Intrinsics.throwUninitializedPropertyAccessException( "viewModel" );
         throw null;
      } else {
         modelCompat.loadTasks( false );
      }
   }
}
