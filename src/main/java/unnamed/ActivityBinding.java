/*
 * Inflates one screen layout and gathers its views into a single holder of final fields. inflate
 * builds the view tree without a parent, then looks up each required view by id in a fixed order.
 * It wraps the included layouts for the audience bar, host bar, host timer, input bar and love
 * bubble in binding objects of their own. The first id that cannot be found is reported through
 * ErrorReporter.fail, and inflate then returns null. When every id is found, the views go to the
 * constructor in one positional call, and getRoot and getRootLayout both return the same root
 * layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.widget.GiftView;
import com.elrinix.app.podcast.widget.LiveLoveBubble;

/**
 * The constructor checks nothing itself. Only instances made by inflate are known to hold views
 * that all come from one inflated tree.
 */
public final class ActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a plain view: the included layout's root is wrapped in its
   * own binding class during inflate.
   */
  @NonNull
  public final ItemBinding audienceBar;

  @NonNull
  public final Barrier barrierBarTop;

  @NonNull
  public final ConstraintLayout clHost;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout emotionPanel;

  @NonNull
  public final Flow flowHostLabels;

  @NonNull
  public final GiftView giftView;

  @NonNull
  public final HostBarBinding hostBar;

  @NonNull
  public final HostTimerBinding hostTimer;

  @NonNull
  public final InputtingBarBinding inputtingBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEngagementLevelLogo;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final RoundedImageView ivHostHeader;

  @NonNull
  public final ImageView ivLiveBg;

  @NonNull
  public final ImageView ivLoveLogo;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTodayTopic;

  @NonNull
  public final LinearLayout labelTopFans;

  @NonNull
  public final LinearLayout llNetworkStateError;

  @NonNull
  public final LiveLoveBubbleBinding loveBubbleLayout;

  @NonNull
  public final RecyclerView rvCoHost;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final RecyclerView rvSuperChat;

  @NonNull
  public final LinearLayout slListeners;

  @NonNull
  public final TextView tvHostLevel;

  @NonNull
  public final TextView tvListenersCount;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvMsgUnRead;

  @NonNull
  public final TextView tvTopicContent;

  @NonNull
  public final TextView tvTotalLoveCount;

  @NonNull
  public final TextView tvTurnOffMicTipsText;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  /**
   * These stubs are found before they are inflated. Once a stub is inflated, Android removes it
   * from its parent, and the field still points at the detached stub rather than at the view that
   * replaced it.
   */
  @NonNull
  public final ViewStub vsBigImage;

  @NonNull
  public final ViewStub vsCallingInStateContainer;

  @NonNull
  public final ViewStub vsGroupRecordingTipsState;

  @NonNull
  public final ViewStub vsSuperFanGiftView;

  @NonNull
  public final ViewStub vsSuperFanJoinView;

  /**
   * Arguments are positional and many share a type, so the call at the end of inflate must list
   * the views in exactly this order. A swapped pair of TextViews would compile but bind the wrong
   * widgets.
   */
  public ActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ItemBinding audienceBar,
      @NonNull Barrier barrierBarTop, @NonNull ConstraintLayout clHost,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout emotionPanel,
      @NonNull Flow flowHostLabels, @NonNull GiftView giftView, @NonNull HostBarBinding hostBar,
      @NonNull HostTimerBinding hostTimer, @NonNull InputtingBarBinding inputtingBar,
      @NonNull ImageView ivClose, @NonNull ImageView ivEngagementLevelLogo,
      @NonNull ImageView ivFollow, @NonNull RoundedImageView ivHostHeader,
      @NonNull ImageView ivLiveBg, @NonNull ImageView ivLoveLogo, @NonNull ImageView ivShare,
      @NonNull ImageView ivTodayTopic, @NonNull LinearLayout labelTopFans,
      @NonNull LinearLayout llNetworkStateError, @NonNull LiveLoveBubbleBinding loveBubbleLayout,
      @NonNull RecyclerView rvCoHost, @NonNull RecyclerView rvMessage,
      @NonNull RecyclerView rvSuperChat, @NonNull LinearLayout slListeners,
      @NonNull TextView tvHostLevel, @NonNull TextView tvListenersCount,
      @NonNull TextView tvLiveTitle, @NonNull TextView tvMsgUnRead, @NonNull TextView tvTopicContent,
      @NonNull TextView tvTotalLoveCount, @NonNull TextView tvTurnOffMicTipsText,
      @NonNull View viewBottom, @NonNull View viewTop, @NonNull ViewStub vsBigImage,
      @NonNull ViewStub vsCallingInStateContainer, @NonNull ViewStub vsGroupRecordingTipsState,
      @NonNull ViewStub vsSuperFanGiftView, @NonNull ViewStub vsSuperFanJoinView) {
    this.rootView = rootView;
    this.audienceBar = audienceBar;
    this.barrierBarTop = barrierBarTop;
    this.clHost = clHost;
    this.clRoot = clRoot;
    this.emotionPanel = emotionPanel;
    this.flowHostLabels = flowHostLabels;
    this.giftView = giftView;
    this.hostBar = hostBar;
    this.hostTimer = hostTimer;
    this.inputtingBar = inputtingBar;
    this.ivClose = ivClose;
    this.ivEngagementLevelLogo = ivEngagementLevelLogo;
    this.ivFollow = ivFollow;
    this.ivHostHeader = ivHostHeader;
    this.ivLiveBg = ivLiveBg;
    this.ivLoveLogo = ivLoveLogo;
    this.ivShare = ivShare;
    this.ivTodayTopic = ivTodayTopic;
    this.labelTopFans = labelTopFans;
    this.llNetworkStateError = llNetworkStateError;
    this.loveBubbleLayout = loveBubbleLayout;
    this.rvCoHost = rvCoHost;
    this.rvMessage = rvMessage;
    this.rvSuperChat = rvSuperChat;
    this.slListeners = slListeners;
    this.tvHostLevel = tvHostLevel;
    this.tvListenersCount = tvListenersCount;
    this.tvLiveTitle = tvLiveTitle;
    this.tvMsgUnRead = tvMsgUnRead;
    this.tvTopicContent = tvTopicContent;
    this.tvTotalLoveCount = tvTotalLoveCount;
    this.tvTurnOffMicTipsText = tvTurnOffMicTipsText;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
    this.vsBigImage = vsBigImage;
    this.vsCallingInStateContainer = vsCallingInStateContainer;
    this.vsGroupRecordingTipsState = vsGroupRecordingTipsState;
    this.vsSuperFanGiftView = vsSuperFanGiftView;
    this.vsSuperFanJoinView = vsSuperFanJoinView;
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout so callers can skip a cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Satisfies ViewBinding. This is the view a caller attaches to a container, because inflate
    // does not attach it.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes have nothing
   * to apply to. The caller must add getRoot() to a container. Returns null when a required view
   * is missing and ErrorReporter.fail returns.
   */
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(com.elrinix.app.podcast.R.layout.activity_live_audio, null, false);
    // Always holds the id of the latest top-level lookup, so after any break the code below the
    // block can name the view that was missing.
    int id;
    // Every failed top-level lookup breaks out of this labelled block. Falling past its end is the
    // single error path, and only a full set of views reaches the return inside it.
    missingId: {
      id = R.id.audienceBar;
      View audienceBar = ViewBindings.findChildViewById(rootView, id);
      // A missing audience bar skips the whole block, so control goes straight to the error path
      // with id still set to the audience bar's id.
      if (audienceBar != null) {
        // Wraps the included layout in a data-binding subclass and passes no DataBindingComponent.
        ItemBinding binding_audienceBar = new LiveChatInputBinding(audienceBar, (DataBindingComponent) null);
        id = R.id.barrier_bar_top;
        Barrier barrierBarTop = ViewBindings.findChildViewById(rootView, id);
        if (barrierBarTop == null) {
          break missingId;
        }

        id = R.id.barrierLeftEst;
        Barrier barrierLeftEst = ViewBindings.findChildViewById(rootView, id);
        if (barrierLeftEst == null) {
          break missingId;
        }

        id = R.id.cl_host;
        ConstraintLayout clHost = ViewBindings.findChildViewById(rootView, id);
        if (clHost == null) {
          break missingId;
        }

        id = R.id.clRoot;
        ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
        if (clRoot == null) {
          break missingId;
        }

        id = R.id.emotion_panel;
        FrameLayout emotionPanel = ViewBindings.findChildViewById(rootView, id);
        if (emotionPanel == null) {
          break missingId;
        }

        id = R.id.flowHostLabels;
        Flow flowHostLabels = ViewBindings.findChildViewById(rootView, id);
        if (flowHostLabels == null) {
          break missingId;
        }

        id = R.id.giftView;
        GiftView giftView = ViewBindings.findChildViewById(rootView, id);
        if (giftView == null) {
          break missingId;
        }

        id = R.id.hostBar;
        View hostBar = ViewBindings.findChildViewById(rootView, id);
        if (hostBar == null) {
          break missingId;
        }
        // Built only after the null check above, because the binding wraps the found view.
        HostBarBinding binding_hostBar = new HostBarBinding2(hostBar, (DataBindingComponent) null);

        id = R.id.hostTimer;
        View hostTimer = ViewBindings.findChildViewById(rootView, id);
        if (hostTimer == null) {
          break missingId;
        }
        // Views inside the host timer use a separate id variable and report and return at once
        // instead of breaking. This keeps id pointing at the host timer itself, and the message
        // names the inner view that is missing.
        int hostTimerId = R.id.ivHostDot;
        ImageView ivHostDot = ViewBindings.findChildViewById(hostTimer, hostTimerId);
        if (ivHostDot == null) {
          ErrorReporter.fail("Missing required view with ID: "
              .concat(hostTimer.getResources().getResourceName(hostTimerId)));
          return null;
        }
        // The cast throws ClassCastException, not the missing-view error, if the host timer's root
        // in the layout is not a LinearLayout.
        LinearLayout hostTimerLayout = (LinearLayout) hostTimer;
        TextView tvHostLiveTime = ViewBindings.findChildViewById(hostTimer, R.id.tvHostLiveTime);
        if (tvHostLiveTime == null) {
          // The lookup above passed the id literal directly, so hostTimerId is set here to make
          // the message name the time label rather than the dot.
          hostTimerId = R.id.tvHostLiveTime;
          ErrorReporter.fail("Missing required view with ID: "
              .concat(hostTimer.getResources().getResourceName(hostTimerId)));
          return null;
        }
        // Built only after both of the timer's inner lookups have succeeded.
        HostTimerBinding binding_hostTimer =
            new HostTimerBinding(hostTimerLayout, hostTimerLayout, tvHostLiveTime, 0);

        id = R.id.inputting_bar;
        View inputtingBar = ViewBindings.findChildViewById(rootView, id);
        if (inputtingBar == null) {
          break missingId;
        }
        InputtingBarBinding binding_inputtingBar = new InputtingBarBinding2(inputtingBar, (DataBindingComponent) null);

        id = R.id.ivClose;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose == null) {
          break missingId;
        }

        id = R.id.ivEngagementLevelLogo;
        ImageView ivEngagementLevelLogo = ViewBindings.findChildViewById(rootView, id);
        if (ivEngagementLevelLogo == null) {
          break missingId;
        }

        id = R.id.ivFollow;
        ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
        if (ivFollow == null) {
          break missingId;
        }

        id = R.id.ivHostHeader;
        RoundedImageView ivHostHeader = ViewBindings.findChildViewById(rootView, id);
        if (ivHostHeader == null) {
          break missingId;
        }

        id = R.id.ivLiveBg;
        ImageView ivLiveBg = ViewBindings.findChildViewById(rootView, id);
        if (ivLiveBg == null) {
          break missingId;
        }

        id = R.id.ivLoveLogo;
        ImageView ivLoveLogo = ViewBindings.findChildViewById(rootView, id);
        if (ivLoveLogo == null) {
          break missingId;
        }

        id = R.id.ivShare;
        ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
        if (ivShare == null) {
          break missingId;
        }

        id = R.id.ivTodayTopic;
        ImageView ivTodayTopic = ViewBindings.findChildViewById(rootView, id);
        if (ivTodayTopic == null) {
          break missingId;
        }

        id = R.id.labelTopFans;
        LinearLayout labelTopFans = ViewBindings.findChildViewById(rootView, id);
        if (labelTopFans == null) {
          break missingId;
        }

        id = R.id.ll_network_state_error;
        LinearLayout llNetworkStateError = ViewBindings.findChildViewById(rootView, id);
        if (llNetworkStateError == null) {
          break missingId;
        }

        id = R.id.love_bubble_layout;
        View loveBubbleLayout = ViewBindings.findChildViewById(rootView, id);
        if (loveBubbleLayout == null) {
          break missingId;
        }
        // Same rule as the host timer: the included root must be a ConstraintLayout or the cast
        // throws.
        ConstraintLayout loveBubbleRoot = (ConstraintLayout) loveBubbleLayout;
        // The six inner lookups share loveBubbleId. Each one reassigns it before its search, so
        // whichever lookup fails, the reported name matches it.
        int loveBubbleId = R.id.group_bubble_views;
        Group groupBubbleViews = ViewBindings.findChildViewById(loveBubbleLayout, loveBubbleId);
        if (groupBubbleViews == null) {
          ErrorReporter.fail("Missing required view with ID: "
              .concat(loveBubbleLayout.getResources().getResourceName(loveBubbleId)));
          return null;
        }
        loveBubbleId = R.id.guide_line;
        Guideline guideLine = ViewBindings.findChildViewById(loveBubbleLayout, loveBubbleId);
        if (guideLine == null) {
          ErrorReporter.fail("Missing required view with ID: "
              .concat(loveBubbleLayout.getResources().getResourceName(loveBubbleId)));
          return null;
        }
        loveBubbleId = R.id.iv_love_bubble;
        ImageFilterView ivLoveBubble = ViewBindings.findChildViewById(loveBubbleLayout, loveBubbleId);
        if (ivLoveBubble == null) {
          ErrorReporter.fail("Missing required view with ID: "
              .concat(loveBubbleLayout.getResources().getResourceName(loveBubbleId)));
          return null;
        }
        loveBubbleId = R.id.live_love_bubble;
        LiveLoveBubble liveLoveBubble = ViewBindings.findChildViewById(loveBubbleLayout, loveBubbleId);
        if (liveLoveBubble == null) {
          ErrorReporter.fail("Missing required view with ID: "
              .concat(loveBubbleLayout.getResources().getResourceName(loveBubbleId)));
          return null;
        }
        loveBubbleId = R.id.tv_love_bubble_timer;
        TextView tvLoveBubbleTimer = ViewBindings.findChildViewById(loveBubbleLayout, loveBubbleId);
        if (tvLoveBubbleTimer == null) {
          ErrorReporter.fail("Missing required view with ID: "
              .concat(loveBubbleLayout.getResources().getResourceName(loveBubbleId)));
          return null;
        }
        loveBubbleId = R.id.view_love_bubble_fg;
        View viewLoveBubbleFg = ViewBindings.findChildViewById(loveBubbleLayout, loveBubbleId);
        if (viewLoveBubbleFg == null) {
          ErrorReporter.fail("Missing required view with ID: "
              .concat(loveBubbleLayout.getResources().getResourceName(loveBubbleId)));
          return null;
        }
        // Assembled only after all six lookups inside the bubble layout have succeeded.
        LiveLoveBubbleBinding binding_loveBubbleLayout = new LiveLoveBubbleBinding(loveBubbleRoot,
            groupBubbleViews, ivLoveBubble, liveLoveBubble, tvLoveBubbleTimer, viewLoveBubbleFg);

        id = R.id.pbLoading;
        ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
        if (pbLoading == null) {
          break missingId;
        }

        id = R.id.rvCoHost;
        RecyclerView rvCoHost = ViewBindings.findChildViewById(rootView, id);
        if (rvCoHost == null) {
          break missingId;
        }

        id = R.id.rvMessage;
        RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
        if (rvMessage == null) {
          break missingId;
        }

        id = R.id.rvSuperChat;
        RecyclerView rvSuperChat = ViewBindings.findChildViewById(rootView, id);
        if (rvSuperChat == null) {
          break missingId;
        }

        id = R.id.slListeners;
        LinearLayout slListeners = ViewBindings.findChildViewById(rootView, id);
        if (slListeners == null) {
          break missingId;
        }

        id = R.id.tvHostLevel;
        TextView tvHostLevel = ViewBindings.findChildViewById(rootView, id);
        if (tvHostLevel == null) {
          break missingId;
        }

        id = R.id.tvListenersCount;
        TextView tvListenersCount = ViewBindings.findChildViewById(rootView, id);
        if (tvListenersCount == null) {
          break missingId;
        }

        id = R.id.tvLiveTitle;
        TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvLiveTitle == null) {
          break missingId;
        }

        id = R.id.tvMsgUnRead;
        TextView tvMsgUnRead = ViewBindings.findChildViewById(rootView, id);
        if (tvMsgUnRead == null) {
          break missingId;
        }

        id = R.id.tvTopicContent;
        TextView tvTopicContent = ViewBindings.findChildViewById(rootView, id);
        if (tvTopicContent == null) {
          break missingId;
        }

        id = R.id.tvTotalLoveCount;
        TextView tvTotalLoveCount = ViewBindings.findChildViewById(rootView, id);
        if (tvTotalLoveCount == null) {
          break missingId;
        }

        id = R.id.tvTurnOffMicTipsText;
        TextView tvTurnOffMicTipsText = ViewBindings.findChildViewById(rootView, id);
        if (tvTurnOffMicTipsText == null) {
          break missingId;
        }

        id = R.id.viewBottom;
        View viewBottom = ViewBindings.findChildViewById(rootView, id);
        if (viewBottom == null) {
          break missingId;
        }

        id = R.id.viewTop;
        View viewTop = ViewBindings.findChildViewById(rootView, id);
        if (viewTop == null) {
          break missingId;
        }

        id = R.id.vsBigImage;
        ViewStub vsBigImage = ViewBindings.findChildViewById(rootView, id);
        if (vsBigImage == null) {
          break missingId;
        }

        id = R.id.vsCallingInStateContainer;
        ViewStub vsCallingInStateContainer = ViewBindings.findChildViewById(rootView, id);
        if (vsCallingInStateContainer == null) {
          break missingId;
        }

        id = R.id.vsGroupRecordingTipsState;
        ViewStub vsGroupRecordingTipsState = ViewBindings.findChildViewById(rootView, id);
        if (vsGroupRecordingTipsState == null) {
          break missingId;
        }

        id = R.id.vsSuperFanGiftView;
        ViewStub vsSuperFanGiftView = ViewBindings.findChildViewById(rootView, id);
        if (vsSuperFanGiftView == null) {
          break missingId;
        }

        id = R.id.vs_super_fan_join_view;
        ViewStub vsSuperFanJoinView = ViewBindings.findChildViewById(rootView, id);
        if (vsSuperFanJoinView == null) {
          break missingId;
        }

        // The root cast needs the layout's top element to be a ConstraintLayout. It sits at the
        // end, so a wrong root type fails only after every lookup has passed.
        return new ActivityBinding((ConstraintLayout) rootView, binding_audienceBar, barrierBarTop,
            clHost, clRoot, emotionPanel, flowHostLabels, giftView, binding_hostBar,
            binding_hostTimer, binding_inputtingBar, ivClose, ivEngagementLevelLogo, ivFollow,
            ivHostHeader, ivLiveBg, ivLoveLogo, ivShare, ivTodayTopic, labelTopFans,
            llNetworkStateError, binding_loveBubbleLayout, rvCoHost, rvMessage, rvSuperChat,
            slListeners, tvHostLevel, tvListenersCount, tvLiveTitle, tvMsgUnRead, tvTopicContent,
            tvTotalLoveCount, tvTurnOffMicTipsText, viewBottom, viewTop, vsBigImage,
            vsCallingInStateContainer, vsGroupRecordingTipsState, vsSuperFanGiftView,
            vsSuperFanJoinView);
      }
    }
    // Example: if clRoot is absent, id was set to R.id.clRoot just before the break.
    // getResourceName then gives a string of the form package:id/clRoot, and the message reads
    // "Missing required view with ID: package:id/clRoot".
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    // Runs only if ErrorReporter.fail returns, so callers of inflate must handle null.
    return null;
  }
}
