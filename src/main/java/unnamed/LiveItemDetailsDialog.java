/*
 * Builds and shows a bottom-sheet dialog describing one live task: its title, start time or
 * finished state, host, love count, level, logo and web description. show inflates the layout and
 * caches its views in fields. For tasks that LiveTask.isGR accepts, it hides share, copy-link and
 * other items, and it wires the clickable items to LiveShareClickListener instances tagged 0 to 5.
 * It then starts a background load handled by FollowStateCallback instances, with results
 * delivered on the main thread, and shows the dialog. bindDetails fills the views from liveTask
 * and followed, so show must have run first.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import rx.Observable;
import rx.Subscription;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import rx.android.schedulers.AndroidSchedulers;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.ui.common.WebViewCommon;

public final class LiveItemDetailsDialog {
  public final Context context;
  /**
   * Chooses between the two follow icons in bindDetails. It starts false and is not written
   * anywhere in this class.
   */
  public boolean followed = false;

  public BottomSheetDialog dialog;
  public LiveTask liveTask;
  public ImageView followIcon;
  public TextView titleView;
  public TextView dateView;
  public ProgressBar progressBar;
  public WebViewCommon descriptionView;
  public TextView hostNameView;
  public TextView loveCountView;
  public TextView levelView;
  public ImageView logoView;
  public View rootView;
  /**
   * Created once per instance and attached to every dialog that show builds.
   */
  public final DialogDismissListener dismissListener = new DialogDismissListener(this);
  public Subscription loadSubscription;
  public Subscription detailSubscription;

  public LiveItemDetailsDialog(Context context) {
    this.context = context;
  }

  /**
   * Reads liveTask and the view fields that show assigns, so calling it before show throws
   * NullPointerException.
   */
  public final void bindDetails() {
    titleView.setText(liveTask.getTitle());
    if (followed) {
      followIcon.setImageResource(R.mipmap.lm_live_notification_ok);
    } else {
      followIcon.setImageResource(R.mipmap.lm_live_notification);
    }
    String dateString = AppUtils2.formatRelativeDate(liveTask.getStartTime());

    // A status of finished, deleted or expired, in any letter case, shows a fixed finished label
    // instead of the formatted start time. The relative date is computed either way.
    if ("finished".equalsIgnoreCase(liveTask.getStatus())
        || "deleted".equalsIgnoreCase(liveTask.getStatus())
        || "expired".equalsIgnoreCase(liveTask.getStatus())) {
      dateView.setText(R.string.group_recording_finished);
    }else{
      dateView.setText(String.format(context.getString(R.string.live_schedule_dialog_live_time),
          dateString));
    }

    hostNameView.setText(liveTask.getUserProfile().getNickname());
    // Concatenating with an empty string makes the count a CharSequence. Without it, setText(int)
    // would treat the number as a resource id.
    loveCountView.setText("" + liveTask.getLiveRoomTotalLove());
    levelView.setText(context.getString(R.string.host_level_format,
        liveTask.getEngagementScoreLevel()));

    // Glide loads the task logo into logoView, cropped to a circle.
    Glide.with(context)
        .load(liveTask.getLogo())
        .placeholder(R.mipmap.my_pdc_logo_circle)
        .error(R.mipmap.my_pdc_logo_circle)
        .transform(new CircleCrop())
        .into(logoView);

    descriptionView.loadPageWithBridge(liveTask.getNotice(),
        context.getString(R.string.description_url));
  }

  /**
   * Dismisses the dialog if one has been built. Any exception from dismiss is logged rather than
   * passed to the click caller.
   */
  public void onCancel(View v) {
    try {
      if (dialog != null) {
        dialog.dismiss();
      }
    } catch (Exception e) {
      Logger3.error("error:%s", e);
    }
  }

  /**
   * Each call builds a new dialog and view tree and replaces all the view fields, liveTask and
   * loadSubscription.
   */
  public final void show(LiveTask liveTask) {
    this.liveTask = liveTask;
    dialog = new BottomSheetDialog(context, R.style.BottomSheetDialogFragment);
    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

    rootView = LayoutInflater.from(context).inflate(R.layout.live_item_details_dialog, null);
    dateView = rootView.findViewById(R.id.tv_live_date);
    followIcon = rootView.findViewById(R.id.iv_follow);
    progressBar = rootView.findViewById(R.id.pb_loading);
    titleView = rootView.findViewById(R.id.tv_episode_title);
    descriptionView = rootView.findViewById(R.id.wv_episode_description);

    hostNameView = rootView.findViewById(R.id.tvHostName);
    loveCountView = rootView.findViewById(R.id.tvLoveCount);
    levelView = rootView.findViewById(R.id.tvEngagementLevel);
    logoView = rootView.findViewById(R.id.ivLiveLogo);
    // may hidden for gr
    if (LiveTask.isGR(liveTask)){
      rootView.findViewById(R.id.iv_follow).setVisibility(View.GONE);
      rootView.findViewById(R.id.lm_copy_link).setVisibility(View.GONE);
      rootView.findViewById(R.id.divider0).setVisibility(View.GONE);
      rootView.findViewById(R.id.divider1).setVisibility(View.GONE);
      rootView.findViewById(R.id.lm_share).setVisibility(View.GONE);
      rootView.findViewById(R.id.divider2).setVisibility(View.GONE);
      rootView.findViewById(R.id.flAboutThisShow).setVisibility(View.GONE);
      rootView.findViewById(R.id.groupLevelLabels).setVisibility(View.GONE);

      String status = liveTask.getStatus();
      // for group recoding
      if ("schedule".equalsIgnoreCase(status)){
        if (GeneralUtils.analytics != null){
          GeneralUtils.analytics.logEvent("screen_gr_schedule", null);
        }
      }
      // Ended group tasks also lose the add-to-calendar item.
      if ("finished".equalsIgnoreCase(status)
          || "expired".equalsIgnoreCase(status)
          || "deleted".equalsIgnoreCase(status)){
        rootView.findViewById(R.id.divider2).setVisibility(View.GONE);
        rootView.findViewById(R.id.lm_add_to_calendar).setVisibility(View.GONE);
      }
    }else{
      // Only tasks that isGR rejects get the copy-link (0) and share (1) handlers. The logo,
      // calendar, follow and cancel handlers (2 to 5) are set for every task, including items
      // hidden above.
      rootView.findViewById(R.id.lm_copy_link).setOnClickListener(new LiveShareClickListener(this, 0));
      rootView.findViewById(R.id.lm_share).setOnClickListener(new LiveShareClickListener(this, 1));
    }

    rootView.findViewById(R.id.ivLiveLogo).setOnClickListener(new LiveShareClickListener(this, 2));

    rootView.findViewById(R.id.lm_add_to_calendar).setOnClickListener(new LiveShareClickListener(this, 3));
    followIcon.setOnClickListener(new LiveShareClickListener(this, 4));

    rootView.findViewById(R.id.cancel_menu)
        .setOnClickListener(new LiveShareClickListener(this, 5));

    dialog.setContentView(rootView);
    // Touching outside cancels the dialog, and a cancelled dialog is also dismissed, so
    // dismissListener runs in both cases.
    dialog.setCanceledOnTouchOutside(true);
    dialog.setOnDismissListener(dismissListener);

    // translucent status bar
    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    dialog.setOnShowListener(new DialogShowListener(rootView, 0));
    // The progress bar is shown before the load starts. Observable.just(null) emits one item,
    // which FollowStateCallback 0 maps on the background scheduler; the callbacks tagged 3 and 4
    // then receive the result or the error on the main thread.
    progressBar.setVisibility(View.VISIBLE);

    // load in the background, results handled by FollowStateCallback
    loadSubscription = Observable.just(null).map(new FollowStateCallback(this, 0)::loadFollowState)
        .subscribeOn(SchedulerProvider.getInstance().backgroundScheduler)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new FollowStateCallback(this, 3), new FollowStateCallback(this, 4));

    // Showing comes last, once the content, listeners and load subscription are all in place.
    dialog.show();
  }
}
