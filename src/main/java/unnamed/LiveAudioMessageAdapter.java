/*
 * Shows the chat rows of a live audio room in a RecyclerView, picking each row's layout from the
 * msgType of its RtmMessageWrapper. getItemViewType hands that msgType to RecyclerView.
 * onCreateViewHolder inflates and wires the layout and holder for that type. onBindViewHolder
 * casts the holder back to the same class and fills it from the message at that position, so the
 * two switches must map each type to the same holder. Binding also reads adapter-wide state
 * (selfUserId, liveTask, topFanIds, isHostView) to choose badges and colours, and marks each bound
 * message of a known type as read. setNewData replaces the whole list and redraws it, and
 * setActivity must run before rows are created because several holders copy the activity field at
 * creation.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.drake.spannable.SpanUtilsKt;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.AtTargetUser;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Keeps no per-row state of its own: a row shows its message plus the adapter-wide fields below.
 * Changing one of those fields therefore only shows up on rows that are bound again, for example
 * after a notify call.
 */
public final class LiveAudioMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The activity given at construction. Bind code uses it for colours, string resources and
     * Glide requests, and onCreateViewHolder passes it to the holders for types 8 and 19.
     */
    public final LiveAudioActivity context;
    /**
     * Fixed at construction. When true, host rows hide their level block, and other chat rows skip
     * the love count, admin label and fan-club icon. The super-chat row (type 6) only uses it to
     * decide on the love count.
     */
    public final boolean isHostView;
    /**
     * Separate from context and null until setActivity runs. onCreateViewHolder passes it to the
     * holders of types 0/21, 1/20, 4, 6, 7, 13, 16 and 18, so any holder created before it is set
     * receives null.
     */
    public LiveAudioActivity activity;
    /**
     * Backing list whose indexes are the adapter positions. getItemCount, getItemViewType and
     * onBindViewHolder all read it directly, so it should only change together with a notify call.
     */
    public final ArrayList<RtmMessageWrapper> messages;
    /**
     * Built once from the activity. Types 5, 6, 7, 8, 16, 18 and 19 inflate with it, while the
     * other types inflate with the parent's own context.
     */
    public final LayoutInflater inflater;
    /**
     * Read through getValue as a Number. Image messages take one third of it as their width.
     */
    public final LazyValue screenWidth;
    /**
     * Five user ids ordered by rank, where slot 0 is No. 1. Within this class only the constructor
     * writes it, and each bind of types 0/21 and 1/20 scans the slots in order.
     */
    public final Integer[] topFanIds;
    /**
     * Optional. When null, host rows bind level 0 and pass null for the level title and the
     * monthly rank.
     */
    public LiveTask liveTask;
    /**
     * Compared with each sender's user id to choose the own-message bubble and colours in types
     * 0/21 and 1/20, and passed into AtTargetUserMatcher for the message text.
     */
    public String selfUserId;

    /**
     * Only stores the activity as context. The separate activity field stays null until
     * setActivity is called.
     */
    public LiveAudioMessageAdapter(LiveAudioActivity liveAudioActivity, boolean z) {
        this.context = liveAudioActivity;
        this.isHostView = z;
        this.messages = new ArrayList<>();
        this.inflater = LayoutInflater.from(liveAudioActivity);
        this.screenWidth = new LazyValue(new ComponentFactory2(this, 5));
        // The slots are filled with 0 because a new Integer[] holds nulls, and the rank loop calls
        // intValue() on every slot it reaches, which would throw on null.
        Integer[] ids = new Integer[5];
        for (int i = 0; i < 5; i++) {
            ids[i] = 0;
        }
        this.topFanIds = ids;
    }

    /**
     * Wires tap and long-press handlers on an avatar for the row at position i. Both listeners
     * capture i when the row is bound, so after messages are inserted or removed the rows need
     * rebinding (through a notify call) before the handlers match the new positions.
     */
    public final void setAvatarClickListeners(ImageView view, int i) {
        view.setOnClickListener(new PositionClickListener(this, i, 1));
        view.setOnLongClickListener(new MessageLongClickListener(this, i));
    }

    /**
     * Must run before RecyclerView creates rows, because onCreateViewHolder copies this field into
     * most holders once and never refreshes it.
     */
    public final void setActivity(LiveAudioActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the adapter's own list, not a copy. Changes made through it alter what getItemCount
     * and binding see without any notify call.
     */
    public final List getData() {
        return messages;
    }

    @Override
    public final int getItemCount() {
        return messages.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The view type is the message's msgType unchanged, so onCreateViewHolder and
        // onBindViewHolder must both handle the same numbers. Types with no case of their own,
        // such as 9 to 12, go to each switch's default branch.
        return messages.get(i).getMsgType();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        ArrayList<RtmMessageWrapper> messages = this.messages;
        // Types 0 and 21 share one layout and binding, as do 1 and 20. The cast in each case
        // depends on onCreateViewHolder having returned the matching class for that type.
        switch (messages.get(i).getMsgType()) {
            case 0:
            case 21: {
                LiveMessageViewHolder viewHolder2 = (LiveMessageViewHolder) baseViewHolder;
                RtmMessageWrapper rtmMessageWrapper = messages.get(i);
                String str = this.selfUserId;
                // The holder keeps its own adapter reference. isHostView, context, liveTask,
                // topFanIds and screenWidth are all read through it.
                LiveAudioMessageAdapter adapter = viewHolder2.adapter;
                boolean z = adapter.isHostView;
                AppCompatActivity context = adapter.context;
                // Stored on the holder, replacing whatever message it showed before.
                viewHolder2.message = rtmMessageWrapper;
                LiveAudioMsgFromOthersBinding binding = viewHolder2.binding;
                LiveLabelsBinding labels = binding.labelsBinding;
                // A null wrapper is tolerated throughout this branch. Each read falls back to
                // null, 0 or false instead of dereferencing it.
                binding.othersNameText.setText(rtmMessageWrapper != null ? rtmMessageWrapper.getNickname() : null);
                Context headerContext = binding.othersHeader.getContext();
                // The avatar is only requested when the view has a context. The two resource ids
                // after the view are both the default logo.
                if (headerContext != null) {
                    ImageLoader2.loadImageResized(headerContext, rtmMessageWrapper != null ? rtmMessageWrapper.getPhoto() : null, binding.othersHeader, R.mipmap.my_pdc_logo_default, R.mipmap.my_pdc_logo_default);
                }
                // isVip is a Boolean, so comparing it with Boolean.TRUE treats null as not VIP.
                if (rtmMessageWrapper != null ? Intrinsics.areEqual(rtmMessageWrapper.isVip(), Boolean.TRUE) : false) {
                    binding.vipIcon.setImageResource(R.mipmap.follower_vip_label);
                    binding.vipIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.vipIcon.setVisibility(View.GONE);
                }
                // Host branch: the love count gives way to the host label, level, title image and
                // monthly rank. All of these come from the adapter's liveTask, not from the
                // message.
                if (rtmMessageWrapper != null ? Intrinsics.areEqual(rtmMessageWrapper.isHost(), Boolean.TRUE) : false) {
                    labels.loveCountLayout.setVisibility(View.GONE);
                    LiveTask liveTask2 = adapter.liveTask;
                    // Without a liveTask the level passed on is 0.
                    int level = liveTask2 != null ? liveTask2.getEngagementScoreLevel() : 0;
                    labels.hostLabel.setVisibility(View.VISIBLE);
                    LiveUtil.bindHostLevel(level, null, labels.hostLevelText, labels.hostLevelLayout, false);
                    LiveTask liveTask3 = adapter.liveTask;
                    LiveUtil.bindHostLevelTitle(liveTask3 != null ? Integer.valueOf(liveTask3.getHostLevelTitle()) : null, labels.hostLevelTitleImage);
                    LiveTask liveTask4 = adapter.liveTask;
                    LiveUtil.bindHostTopRank(liveTask4 != null ? Integer.valueOf(liveTask4.getLiveRoomRankMonth()) : null, labels.hostTopRankText);
                    // In the host view the level block is hidden after bindHostLevel runs, so it
                    // ends hidden whatever that call set.
                    if (z) {
                        labels.hostLevelLayout.setVisibility(View.GONE);
                    }
                } else {
                    labels.hostLabel.setVisibility(View.GONE);
                    labels.hostLevelTitleImage.setVisibility(View.GONE);
                    labels.hostLevelLayout.setVisibility(View.GONE);
                    labels.hostTopRankText.setVisibility(View.GONE);
                    // The love count is only written outside the host view. formatThousands
                    // receives 0 when the wrapper is null.
                    if (!z) {
                        labels.loveCountLayout.setVisibility(View.VISIBLE);
                        labels.loveCountText.setText(AppUtils2.formatThousands(rtmMessageWrapper != null ? rtmMessageWrapper.getLoveCount() : 0));
                    }
                }
                // The admin label needs isHost to be exactly FALSE, so a null isHost hides it just
                // as a host does. isAdmin returns a primitive and is only called after the wrapper
                // has passed the null check.
                if ((rtmMessageWrapper != null ? Intrinsics.areEqual(rtmMessageWrapper.isHost(), Boolean.FALSE) : false) && rtmMessageWrapper.isAdmin() && !z) {
                    labels.adminLabel.setVisibility(View.VISIBLE);
                } else {
                    labels.adminLabel.setVisibility(View.GONE);
                }
                // Intrinsics.areEqual compares with equals without throwing on null, so a null
                // selfUserId matches a sender whose id is also null. A match gets the own-message
                // background and live_white_color text; any other sender gets the default bubble
                // and white text.
                if (Intrinsics.areEqual(str, rtmMessageWrapper != null ? rtmMessageWrapper.getUserId() : null)) {
                    binding.contentLayout.setBackgroundResource(R.drawable.live_audio_fanclub_member_msg_bg);
                    binding.replyMessageText.setTextColor(context.getResources().getColor(R.color.live_white_color));
                    binding.othersMessageText.setTextColor(context.getResources().getColor(R.color.live_white_color));
                } else {
                    binding.contentLayout.setBackgroundResource(R.drawable.live_audio_msg_bg);
                    binding.replyMessageText.setTextColor(context.getResources().getColor(R.color.white));
                    binding.othersMessageText.setTextColor(context.getResources().getColor(R.color.white));
                }
                // The fan-club icon follows the sender's membership flag, with null counting as
                // not a member, and is never shown in the host view.
                if ((rtmMessageWrapper != null ? Intrinsics.areEqual(rtmMessageWrapper.isInFanClubOfLiveRoom(), Boolean.TRUE) : false) && !z) {
                    labels.fanClubIcon.setVisibility(View.VISIBLE);
                } else {
                    labels.fanClubIcon.setVisibility(View.GONE);
                }
                String userId;
                int parseInt;
                // The sender id is parsed as a decimal int so it can be compared with topFanIds,
                // and a missing id becomes 0. Integer.parseInt throws NumberFormatException for an
                // id that is not a decimal int, and this method does not catch it.
                if (rtmMessageWrapper != null && (userId = rtmMessageWrapper.getUserId()) != null) {
                    parseInt = Integer.parseInt(userId);
                } else {
                    parseInt = 0;
                }
                // 1-based rank of the sender among the top fans, 0 if not a top fan
                int index = 0;
                int rank;
                // Scans the slots in order and stops at the first match. Example: with topFanIds
                // {12, 34, 56, 0, 0} and sender id "56", index 2 matches, rank becomes 3 and the
                // label reads "No. 3". A sender id of 99 runs past index 4 and gets rank 0.
                while (true) {
                    if (index >= 5) {
                        rank = 0;
                        break;
                    }
                    if (adapter.topFanIds[index].intValue() == parseInt) {
                        rank = index + 1;
                        break;
                    }
                    index++;
                }
                Logger4.debug("top fan value = " + rank);
                // A positive rank shows the badge with that number; 0 hides it.
                if (rank > 0) {
                    labels.topFanLabel.setVisibility(View.VISIBLE);
                    labels.topFanLabel.setText("No. " + rank);
                } else {
                    labels.topFanLabel.setVisibility(View.GONE);
                }
                // The read flag is set on every bind, including a rebind after scrolling back, so
                // an already-read message is simply set read again.
                if (rtmMessageWrapper != null) {
                    rtmMessageWrapper.setRead(true);
                }
                // The reply preview is built from the quoted message. A message without one hides
                // the whole reply container.
                if ((rtmMessageWrapper != null ? rtmMessageWrapper.getReplyMsg() : null) != null) {
                    binding.replyContainer.setVisibility(View.VISIBLE);
                    // The reply-to name colour follows the fan-club flag of the sender of this
                    // message, not of the quoted message. In the host view it always uses
                    // live_audio_name_color.
                    if (Intrinsics.areEqual(rtmMessageWrapper.isInFanClubOfLiveRoom(), Boolean.TRUE) && !z) {
                        binding.replyToText.setTextColor(ContextCompat.getColor(context, R.color.live_white_color));
                    } else {
                        binding.replyToText.setTextColor(ContextCompat.getColor(context, R.color.live_audio_name_color));
                    }
                    TextView textView5 = binding.replyToText;
                    RtmMessageWrapper replyMsg = rtmMessageWrapper.getReplyMsg();
                    // String.valueOf turns a null nickname into the text "null" rather than an
                    // empty string.
                    textView5.setText(String.valueOf(replyMsg != null ? replyMsg.getNickname() : null));
                    RtmMessageWrapper replyMsg2 = rtmMessageWrapper.getReplyMsg();
                    // A quoted message with a non-empty mediaId is shown as a picture with its
                    // text hidden. Otherwise its text is shown and the picture hidden.
                    if (!TextUtils.isEmpty(replyMsg2 != null ? replyMsg2.getMediaId() : null)) {
                        binding.replyToImage.setVisibility(View.VISIBLE);
                        binding.replyMessageText.setVisibility(View.GONE);
                        RtmMessageWrapper replyMsg3 = rtmMessageWrapper.getReplyMsg();
                        Logger4.debug(StringFormatter2.concat("reply image msg: image path = ", replyMsg3 != null ? replyMsg3.getImgPath() : null));
                        RtmMessageWrapper replyMsg4 = rtmMessageWrapper.getReplyMsg();
                        // The picture is read from the local imgPath. If the file exists, Glide
                        // loads it centre-cropped and shows the placeholder meanwhile; if not, the
                        // placeholder is set as the image.
                        if (new File(replyMsg4 != null ? replyMsg4.getImgPath() : null).exists()) {
                            RequestManager e = Glide.with(context);
                            RtmMessageWrapper replyMsg5 = rtmMessageWrapper.getReplyMsg();
                            ((RequestBuilder) ((RequestBuilder) e.load(replyMsg5 != null ? replyMsg5.getImgPath() : null).placeholder(R.mipmap.placeholder)).centerCrop()).into(binding.replyToImage);
                        } else {
                            binding.replyToImage.setImageResource(R.mipmap.placeholder);
                        }
                    } else {
                        binding.replyToImage.setVisibility(View.GONE);
                        binding.replyMessageText.setVisibility(View.VISIBLE);
                        TextView textView6 = binding.replyMessageText;
                        RtmMessageWrapper replyMsg6 = rtmMessageWrapper.getReplyMsg();
                        // As with the nickname, a null quoted text is shown as "null".
                        textView6.setText(String.valueOf(replyMsg6 != null ? replyMsg6.getText() : null));
                    }
                } else {
                    binding.replyContainer.setVisibility(View.GONE);
                }
                byte[] imgBytes;
                // A message carrying image bytes shows only the image and hides the text bubble.
                // Null or empty bytes fall through to the text branch below.
                if (rtmMessageWrapper != null && (imgBytes = rtmMessageWrapper.getImgBytes()) != null && imgBytes.length != 0) {
                    binding.othersImage.setVisibility(View.VISIBLE);
                    binding.contentLayout.setVisibility(View.GONE);
                    // Width is one third of screenWidth, so a value of 1080 gives an image 360
                    // wide. Only the width of the layout params is changed.
                    binding.othersImage.getLayoutParams().width = ((Number) adapter.screenWidth.getValue()).intValue() / 3;
                    // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, which
                    // leaves the image empty. Only a thrown exception is logged and switches to
                    // the placeholder.
                    try {
                        ImageView imageView = binding.othersImage;
                        byte[] imgBytes1 = rtmMessageWrapper.getImgBytes();
                        byte[] imgBytes2 = rtmMessageWrapper.getImgBytes();
                        imageView.setImageBitmap(BitmapFactory.decodeByteArray(imgBytes1, 0, imgBytes2.length));
                    } catch (Exception e2) {
                        Logger4.error(StringFormatter2.describe("error: ", e2));
                        binding.othersImage.setImageResource(R.mipmap.placeholder);
                    }
                } else {
                    binding.othersImage.setVisibility(View.GONE);
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    binding.othersMessageText.setVisibility(View.VISIBLE);
                    // The @ target's nickname stays null unless the message names a target user.
                    String atNickname = null;
                    if (rtmMessageWrapper != null) {
                        AtTargetUser atTargetUser = rtmMessageWrapper.getAtTargetUser();
                        if (atTargetUser != null) {
                            atNickname = atTargetUser.getNickname();
                        }
                    }
                    // highlightText receives the view, the message, the @ nickname and a matcher
                    // built from the message and selfUserId.
                    LiveUtil.highlightText(binding.othersMessageText, rtmMessageWrapper, atNickname, new AtTargetUserMatcher(rtmMessageWrapper, str, 1), 24);
                }
                // Listeners go on the avatar last, carrying the position this row was bound for.
                setAvatarClickListeners(viewHolder2.binding.othersHeader, i);
                return;
            }
            case 1:
            case 20: {
                // Same steps as types 0 and 21, applied to the binding built by hand in
                // onCreateViewHolder from the live_audio_msg_from_me layout. The only difference
                // is the last AtTargetUserMatcher argument.
                RtmMessageViewHolder rtmMessageViewHolder = (RtmMessageViewHolder) baseViewHolder;
                LiveAudioMsgFromOthersBinding binding = rtmMessageViewHolder.binding;
                RtmMessageWrapper rtmMessageWrapper = messages.get(i);
                String str = this.selfUserId;
                LiveAudioMessageAdapter adapter = rtmMessageViewHolder.adapter;
                AppCompatActivity context = adapter.context;
                boolean z = adapter.isHostView;
                // Stored on the holder, replacing the previously bound message.
                rtmMessageViewHolder.message = rtmMessageWrapper;
                LiveLabelsBinding labels = binding.labelsBinding;
                ImageView hostLevelTitleImage = labels.hostLevelTitleImage;
                View hostLabel = labels.hostLabel;
                View loveCountLayout = labels.loveCountLayout;
                View hostLevelLayout = labels.hostLevelLayout;
                binding.othersNameText.setText(rtmMessageWrapper != null ? rtmMessageWrapper.getNickname() : null);
                Context headerContext = binding.othersHeader.getContext();
                if (headerContext != null) {
                    ImageLoader2.loadImageResized(headerContext, rtmMessageWrapper != null ? rtmMessageWrapper.getPhoto() : null, binding.othersHeader, R.mipmap.my_pdc_logo_default, R.mipmap.my_pdc_logo_default);
                }
                if (rtmMessageWrapper != null ? Intrinsics.areEqual(rtmMessageWrapper.isVip(), Boolean.TRUE) : false) {
                    binding.vipIcon.setImageResource(R.mipmap.follower_vip_label);
                    binding.vipIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.vipIcon.setVisibility(View.GONE);
                }
                // The host branch mirrors types 0/21: level, title and rank come from liveTask,
                // and the level block is hidden again in the host view.
                if (rtmMessageWrapper != null ? Intrinsics.areEqual(rtmMessageWrapper.isHost(), Boolean.TRUE) : false) {
                    loveCountLayout.setVisibility(View.GONE);
                    TextView levelText = labels.hostLevelText;
                    LiveTask liveTask2 = adapter.liveTask;
                    int level = liveTask2 != null ? liveTask2.getEngagementScoreLevel() : 0;
                    hostLabel.setVisibility(View.VISIBLE);
                    // Level 0 is passed when no liveTask is set.
                    LiveUtil.bindHostLevel(level, null, levelText, hostLevelLayout, false);
                    LiveTask liveTask3 = adapter.liveTask;
                    LiveUtil.bindHostLevelTitle(liveTask3 != null ? Integer.valueOf(liveTask3.getHostLevelTitle()) : null, hostLevelTitleImage);
                    LiveTask liveTask4 = adapter.liveTask;
                    LiveUtil.bindHostTopRank(liveTask4 != null ? Integer.valueOf(liveTask4.getLiveRoomRankMonth()) : null, labels.hostTopRankText);
                    if (z) {
                        hostLevelLayout.setVisibility(View.GONE);
                    }
                } else {
                    hostLabel.setVisibility(View.GONE);
                    hostLevelTitleImage.setVisibility(View.GONE);
                    hostLevelLayout.setVisibility(View.GONE);
                    labels.hostTopRankText.setVisibility(View.GONE);
                    if (!z) {
                        loveCountLayout.setVisibility(View.VISIBLE);
                        // The love count appears only outside the host view, with 0 when the
                        // wrapper is null.
                        labels.loveCountText.setText(AppUtils2.formatThousands(rtmMessageWrapper != null ? rtmMessageWrapper.getLoveCount() : 0));
                    }
                }
                // The admin label shows only for an explicit non-host admin outside the host view.
                if ((rtmMessageWrapper != null ? Intrinsics.areEqual(rtmMessageWrapper.isHost(), Boolean.FALSE) : false) && rtmMessageWrapper.isAdmin() && !z) {
                    labels.adminLabel.setVisibility(View.VISIBLE);
                } else {
                    labels.adminLabel.setVisibility(View.GONE);
                }
                // Both layouts share one binding class, so the own-message styling is chosen by
                // comparing user ids here too, not by which layout the row came from.
                boolean isSelf = Intrinsics.areEqual(str, rtmMessageWrapper != null ? rtmMessageWrapper.getUserId() : null);
                View contentLayout = binding.contentLayout;
                if (isSelf) {
                    contentLayout.setBackgroundResource(R.drawable.live_audio_fanclub_member_msg_bg);
                    binding.replyMessageText.setTextColor(context.getResources().getColor(R.color.live_white_color));
                    binding.othersMessageText.setTextColor(context.getResources().getColor(R.color.live_white_color));
                } else {
                    contentLayout.setBackgroundResource(R.drawable.live_audio_msg_bg);
                    binding.replyMessageText.setTextColor(context.getResources().getColor(R.color.white));
                    binding.othersMessageText.setTextColor(context.getResources().getColor(R.color.white));
                }
                if ((rtmMessageWrapper != null ? Intrinsics.areEqual(rtmMessageWrapper.isInFanClubOfLiveRoom(), Boolean.TRUE) : false) && !z) {
                    labels.fanClubIcon.setVisibility(View.VISIBLE);
                } else {
                    labels.fanClubIcon.setVisibility(View.GONE);
                }
                String userId;
                int parseInt;
                // Same parse as in the other branch. The id must be a decimal int or
                // Integer.parseInt throws.
                if (rtmMessageWrapper != null && (userId = rtmMessageWrapper.getUserId()) != null) {
                    parseInt = Integer.parseInt(userId);
                } else {
                    parseInt = 0;
                }
                // 1-based rank of the sender among the top fans, 0 if not a top fan
                int index = 0;
                int rank;
                // Same scan over the slots. A match at index 0 gives "No. 1"; no match gives rank
                // 0 and hides the label.
                while (true) {
                    if (index >= 5) {
                        rank = 0;
                        break;
                    }
                    if (adapter.topFanIds[index].intValue() == parseInt) {
                        rank = index + 1;
                        break;
                    }
                    index++;
                }
                Logger4.debug("top fan value = " + rank);
                View topFanLabel = labels.topFanLabel;
                if (rank > 0) {
                    topFanLabel.setVisibility(View.VISIBLE);
                    labels.topFanLabel.setText("No. " + rank);
                } else {
                    topFanLabel.setVisibility(View.GONE);
                }
                if (rtmMessageWrapper != null) {
                    rtmMessageWrapper.setRead(true);
                }
                // The quoted message is fetched once for the null test, but the reads below fetch
                // it again through getReplyMsg each time.
                RtmMessageWrapper replyWrapper = rtmMessageWrapper != null ? rtmMessageWrapper.getReplyMsg() : null;
                View replyContainer = binding.replyContainer;
                if (replyWrapper != null) {
                    replyContainer.setVisibility(View.VISIBLE);
                    // rtmMessageWrapper is non-null here because replyWrapper came from it.
                    if (Intrinsics.areEqual(rtmMessageWrapper.isInFanClubOfLiveRoom(), Boolean.TRUE) && !z) {
                        binding.replyToText.setTextColor(ContextCompat.getColor(context, R.color.live_white_color));
                    } else {
                        binding.replyToText.setTextColor(ContextCompat.getColor(context, R.color.live_audio_name_color));
                    }
                    RtmMessageWrapper replyMsg = rtmMessageWrapper.getReplyMsg();
                    binding.replyToText.setText(String.valueOf(replyMsg != null ? replyMsg.getNickname() : null));
                    RtmMessageWrapper replyMsg2 = rtmMessageWrapper.getReplyMsg();
                    // Picture or text preview, chosen by whether the quoted message has a mediaId,
                    // as in the other branch.
                    if (!TextUtils.isEmpty(replyMsg2 != null ? replyMsg2.getMediaId() : null)) {
                        binding.replyToImage.setVisibility(View.VISIBLE);
                        binding.replyMessageText.setVisibility(View.GONE);
                        RtmMessageWrapper replyMsg3 = rtmMessageWrapper.getReplyMsg();
                        Logger4.debug(StringFormatter2.concat("reply image msg: image path = ", replyMsg3 != null ? replyMsg3.getImgPath() : null));
                        RtmMessageWrapper replyMsg4 = rtmMessageWrapper.getReplyMsg();
                        // The local file is checked before Glide is called. A missing file leaves
                        // the placeholder as the image.
                        if (new File(replyMsg4 != null ? replyMsg4.getImgPath() : null).exists()) {
                            RequestManager e = Glide.with(context);
                            RtmMessageWrapper replyMsg5 = rtmMessageWrapper.getReplyMsg();
                            ((RequestBuilder) ((RequestBuilder) e.load(replyMsg5 != null ? replyMsg5.getImgPath() : null).placeholder(R.mipmap.placeholder)).centerCrop()).into(binding.replyToImage);
                        } else {
                            binding.replyToImage.setImageResource(R.mipmap.placeholder);
                        }
                    } else {
                        binding.replyToImage.setVisibility(View.GONE);
                        binding.replyMessageText.setVisibility(View.VISIBLE);
                        RtmMessageWrapper replyMsg6 = rtmMessageWrapper.getReplyMsg();
                        binding.replyMessageText.setText(String.valueOf(replyMsg6 != null ? replyMsg6.getText() : null));
                    }
                } else {
                    replyContainer.setVisibility(View.GONE);
                }
                byte[] imgBytes;
                // Image bytes take precedence over text: the bubble is hidden and the image is
                // sized to a third of screenWidth.
                if (rtmMessageWrapper != null && (imgBytes = rtmMessageWrapper.getImgBytes()) != null && imgBytes.length != 0) {
                    binding.othersImage.setVisibility(View.VISIBLE);
                    binding.contentLayout.setVisibility(View.GONE);
                    binding.othersImage.getLayoutParams().width = ((Number) adapter.screenWidth.getValue()).intValue() / 3;
                    // Decode failures that throw are logged and replaced by the placeholder. A
                    // null result from decoding is set as is.
                    try {
                        byte[] imgBytes1 = rtmMessageWrapper.getImgBytes();
                        byte[] imgBytes2 = rtmMessageWrapper.getImgBytes();
                        binding.othersImage.setImageBitmap(BitmapFactory.decodeByteArray(imgBytes1, 0, imgBytes2.length));
                    } catch (Exception e2) {
                        Logger4.error(StringFormatter2.describe("error: ", e2));
                        binding.othersImage.setImageResource(R.mipmap.placeholder);
                    }
                } else {
                    binding.othersImage.setVisibility(View.GONE);
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    binding.othersMessageText.setVisibility(View.VISIBLE);
                    AtTargetUser atTargetUser;
                    String atNickname;
                    // atNickname stays null unless the message names an @ target.
                    if (rtmMessageWrapper != null && (atTargetUser = rtmMessageWrapper.getAtTargetUser()) != null) {
                        atNickname = atTargetUser.getNickname();
                    } else {
                        atNickname = null;
                    }
                    // The last AtTargetUserMatcher argument is 0 here and 1 for types 0/21; all
                    // other arguments are the same.
                    LiveUtil.highlightText(binding.othersMessageText, rtmMessageWrapper, atNickname, new AtTargetUserMatcher(rtmMessageWrapper, str, 0), 24);
                }
                setAvatarClickListeners(binding.othersHeader, i);
                return;
            }
            case 2: {
                // Announcement rows only show the message text. The holder's TextView is
                // null-checked before use.
                AnnouncementViewHolder announcementViewHolder = (AnnouncementViewHolder) baseViewHolder;
                RtmMessageWrapper rtmMessageWrapper2 = messages.get(i);
                TextView textView8 = announcementViewHolder.announcementView;
                if (textView8 != null) {
                    textView8.setText(rtmMessageWrapper2 != null ? rtmMessageWrapper2.getText() : null);
                }
                if (rtmMessageWrapper2 != null) {
                    rtmMessageWrapper2.setRead(true);
                }
                // Breaking out of the switch ends the method just as the return in the other
                // branches does.
                break;
            }
            case 3: {
                // Same text-only binding as the announcement row, through the holder's
                // messageView.
                MessageViewHolder messageViewHolder = (MessageViewHolder) baseViewHolder;
                RtmMessageWrapper rtmMessageWrapper3 = messages.get(i);
                TextView textView9 = messageViewHolder.messageView;
                if (textView9 != null) {
                    textView9.setText(rtmMessageWrapper3 != null ? rtmMessageWrapper3.getText() : null);
                }
                if (rtmMessageWrapper3 != null) {
                    rtmMessageWrapper3.setRead(true);
                }
                return;
            }
            case 4: {
                // Follow row: avatar, host badges and two text views. The label views are only
                // written when the sender is a host.
                HostFollowViewHolder hostFollowViewHolder = (HostFollowViewHolder) baseViewHolder;
                RtmMessageWrapper rtmMessageWrapper4 = messages.get(i);
                LiveAudioMessageAdapter adapter = hostFollowViewHolder.adapter;
                hostFollowViewHolder.message = rtmMessageWrapper4;
                RowBinding rowBinding = hostFollowViewHolder.binding;
                LiveLabelsBinding labels = rowBinding.contentBinding;
                View hostLevelLayout = labels.hostLevelLayout;
                // The avatar is loaded without the context null-check used by the chat rows.
                ImageLoader2.loadImageResized(rowBinding.avatarImage.getContext(), rtmMessageWrapper4 != null ? rtmMessageWrapper4.getPhoto() : null, rowBinding.avatarImage, R.mipmap.my_pdc_logo_default, R.mipmap.my_pdc_logo_default);
                if (rtmMessageWrapper4 != null ? Intrinsics.areEqual(rtmMessageWrapper4.isHost(), Boolean.TRUE) : false) {
                    labels.loveCountLayout.setVisibility(View.GONE);
                    TextView levelText = labels.hostLevelText;
                    LiveTask liveTask2 = adapter.liveTask;
                    int level = liveTask2 != null ? liveTask2.getEngagementScoreLevel() : 0;
                    labels.hostLabel.setVisibility(View.VISIBLE);
                    LiveUtil.bindHostLevel(level, null, levelText, hostLevelLayout, false);
                    LiveTask liveTask3 = adapter.liveTask;
                    LiveUtil.bindHostLevelTitle(liveTask3 != null ? Integer.valueOf(liveTask3.getHostLevelTitle()) : null, labels.hostLevelTitleImage);
                    LiveTask liveTask4 = adapter.liveTask;
                    LiveUtil.bindHostTopRank(liveTask4 != null ? Integer.valueOf(liveTask4.getLiveRoomRankMonth()) : null, labels.hostTopRankText);
                    // In the host view the level block is hidden after it is bound.
                    if (adapter.isHostView) {
                        hostLevelLayout.setVisibility(View.GONE);
                    }
                }
                // Type 7 builds its RowBinding with these two text views in the other order and
                // writes nickname and span to the opposite fields. Each bind branch therefore has
                // to stay in step with its own constructor call in onCreateViewHolder.
                rowBinding.timeView.setText(rtmMessageWrapper4 != null ? rtmMessageWrapper4.getNickname() : null);
                LiveUtil.setNicknameSpan(rowBinding.subtitleView, rtmMessageWrapper4);
                if (rtmMessageWrapper4 != null) {
                    rtmMessageWrapper4.setRead(true);
                }
                return;
            }
            case 5: {
                // State rows show the message text in the single TextView that onCreateViewHolder
                // found.
                BindingViewHolder2 bindingViewHolder2 = (BindingViewHolder2) baseViewHolder;
                RtmMessageWrapper rtmMessageWrapper5 = messages.get(i);
                bindingViewHolder2.binding.messageText.setText(rtmMessageWrapper5 != null ? rtmMessageWrapper5.getText() : null);
                if (rtmMessageWrapper5 != null) {
                    rtmMessageWrapper5.setRead(true);
                }
                return;
            }
            case 6: {
                // Super-chat row. The top part is a nested binding reached through generic fields
                // (tertiaryView, secondary, holder, extra, params), each cast to the view type it
                // is used as.
                LiveMessageViewHolder2 liveMessageViewHolder2 = (LiveMessageViewHolder2) baseViewHolder;
                ViewBindingHolder superChatBinding = liveMessageViewHolder2.binding;
                RtmMessageWrapper rtmMessageWrapper6 = messages.get(i);
                liveMessageViewHolder2.message = rtmMessageWrapper6;
                AddBookmarkBinding superChatTop = (AddBookmarkBinding) superChatBinding.tertiaryView;
                ImageView avatar = (ImageView) superChatTop.secondary;
                LiveLabelsBinding labels = (LiveLabelsBinding) superChatTop.holder;
                ((TextView) superChatTop.extra).setText(rtmMessageWrapper6 != null ? rtmMessageWrapper6.getNickname() : null);
                Context context5 = avatar.getContext();
                if (context5 != null) {
                    // The round default logo is used here instead of the square one the other rows
                    // use.
                    ImageLoader2.loadImageWithPlaceholder(context5, rtmMessageWrapper6 != null ? rtmMessageWrapper6.getPhoto() : null, avatar, R.mipmap.my_pdc_logo_circle, R.mipmap.my_pdc_logo_circle);
                }
                TextView beanCountText = (TextView) superChatTop.params;
                Integer goldenBeanCount;
                int beanCount;
                // A missing golden bean count is shown as 70.
                if (rtmMessageWrapper6 != null && (goldenBeanCount = rtmMessageWrapper6.getGoldenBeanCount()) != null) {
                    beanCount = goldenBeanCount;
                } else {
                    beanCount = 70;
                }
                beanCountText.setText(String.valueOf(beanCount));
                // The super-chat layout inside the labels is always made visible for this type.
                labels.superChatLayout.setVisibility(View.VISIBLE);
                // Unlike the chat rows, the admin label here depends only on isAdmin, whatever
                // isHost or the host view say.
                if (rtmMessageWrapper6 != null && rtmMessageWrapper6.isAdmin()) {
                    labels.adminLabel.setVisibility(View.VISIBLE);
                } else {
                    labels.adminLabel.setVisibility(View.GONE);
                }
                // Outside the host view the love count is shown. In the host view it is not
                // written at all.
                if (!liveMessageViewHolder2.adapter.isHostView) {
                    labels.loveCountLayout.setVisibility(View.VISIBLE);
                    labels.loveCountText.setText(AppUtils2.formatThousands(rtmMessageWrapper6 != null ? rtmMessageWrapper6.getLoveCount() : 0));
                }
                // The fan-club icon here ignores isHostView.
                if (rtmMessageWrapper6 != null ? Intrinsics.areEqual(rtmMessageWrapper6.isInFanClubOfLiveRoom(), Boolean.TRUE) : false) {
                    labels.fanClubIcon.setVisibility(View.VISIBLE);
                } else {
                    labels.fanClubIcon.setVisibility(View.GONE);
                }
                ((TextView) superChatBinding.config).setText(rtmMessageWrapper6 != null ? rtmMessageWrapper6.getText() : null);
                if (rtmMessageWrapper6 != null) {
                    rtmMessageWrapper6.setRead(true);
                }
                // The click listeners go on the same avatar view the photo was loaded into, looked
                // up again through the binding.
                setAvatarClickListeners((ImageView) ((AddBookmarkBinding) superChatBinding.tertiaryView).secondary, i);
                return;
            }
            case 7: {
                // Gift-tip row: the adapter is reached through the holder's clickHandler field.
                // Host badges are written as in type 4, but the level block is not hidden in the
                // host view here.
                ProfileViewHolder giftTipViewHolder = (ProfileViewHolder) baseViewHolder;
                RtmMessageWrapper message = messages.get(i);
                LiveAudioMessageAdapter adapter = giftTipViewHolder.clickHandler;
                RowBinding binding = giftTipViewHolder.rowBinding;
                LiveLabelsBinding labels = binding.contentBinding;
                ImageLoader2.loadImageResized(binding.avatarImage.getContext(), message != null ? message.getPhoto() : null, binding.avatarImage, R.mipmap.my_pdc_logo_default, R.mipmap.my_pdc_logo_default);
                if (message != null ? Intrinsics.areEqual(message.isHost(), Boolean.TRUE) : false) {
                    labels.loveCountLayout.setVisibility(View.GONE);
                    TextView levelText = labels.hostLevelText;
                    LiveTask liveTask2 = adapter.liveTask;
                    int level = liveTask2 != null ? liveTask2.getEngagementScoreLevel() : 0;
                    LinearLayout hostLevelLayout = labels.hostLevelLayout;
                    labels.hostLabel.setVisibility(View.VISIBLE);
                    LiveUtil.bindHostLevel(level, null, levelText, hostLevelLayout, false);
                    LiveTask liveTask3 = adapter.liveTask;
                    LiveUtil.bindHostLevelTitle(liveTask3 != null ? Integer.valueOf(liveTask3.getHostLevelTitle()) : null, labels.hostLevelTitleImage);
                    LiveTask liveTask4 = adapter.liveTask;
                    LiveUtil.bindHostTopRank(liveTask4 != null ? Integer.valueOf(liveTask4.getLiveRoomRankMonth()) : null, labels.hostTopRankText);
                }
                // Nickname and span go to the fields opposite to type 4, matching the order in
                // which type 7's RowBinding is built.
                binding.subtitleView.setText(message != null ? message.getNickname() : null);
                LiveUtil.setNicknameSpan(binding.timeView, message);
                if (message != null) {
                    message.setRead(true);
                }
                return;
            }
            case 8: {
                // Fan-club join row, whose holder was built with context rather than the activity
                // field. The avatar is requested twice: first directly through Glide with the
                // default logo as placeholder and error image, then again through ImageLoader2.
                LiveRoomItemHolder viewHolder3 = (LiveRoomItemHolder) baseViewHolder;
                RtmMessageWrapper rtmMessageWrapper7 = messages.get(i);
                LiveAudioMessageAdapter adapter2 = viewHolder3.owner;
                FanClubJoinMessageBinding fanClubJoinMessageBinding = viewHolder3.binding;
                RequestBuilder imageRequest = (RequestBuilder) ((RequestBuilder) Glide.with(viewHolder3.activity).load(rtmMessageWrapper7 != null ? rtmMessageWrapper7.getPhoto() : null).placeholder(R.mipmap.my_pdc_logo_default)).error(R.mipmap.my_pdc_logo_default);
                RoundedImageView roundedImageView = (RoundedImageView) fanClubJoinMessageBinding.ivOthersHeader;
                ImageView vipIcon = (ImageView) fanClubJoinMessageBinding.ivVip;
                LiveLabelsBinding labels = (LiveLabelsBinding) fanClubJoinMessageBinding.layoutLabels;
                imageRequest.into(roundedImageView);
                ((TextView) fanClubJoinMessageBinding.tvOthersName).setText(rtmMessageWrapper7 != null ? rtmMessageWrapper7.getNickname() : null);
                // The VIP icon follows isVip, with null treated as false, as in the chat rows.
                if (rtmMessageWrapper7 != null ? Intrinsics.areEqual(rtmMessageWrapper7.isVip(), Boolean.TRUE) : false) {
                    vipIcon.setImageResource(R.mipmap.follower_vip_label);
                    vipIcon.setVisibility(View.VISIBLE);
                } else {
                    vipIcon.setVisibility(View.GONE);
                }
                ImageLoader2.loadImageResized(roundedImageView.getContext(), rtmMessageWrapper7 != null ? rtmMessageWrapper7.getPhoto() : null, roundedImageView, R.mipmap.my_pdc_logo_default, R.mipmap.my_pdc_logo_default);
                // Host badges are bound from liveTask. Non-host senders leave the label views
                // untouched, and the host view is not consulted.
                if (rtmMessageWrapper7 != null ? Intrinsics.areEqual(rtmMessageWrapper7.isHost(), Boolean.TRUE) : false) {
                    labels.loveCountLayout.setVisibility(View.GONE);
                    TextView levelText = labels.hostLevelText;
                    LiveTask liveTask2 = adapter2.liveTask;
                    int level = liveTask2 != null ? liveTask2.getEngagementScoreLevel() : 0;
                    LinearLayout hostLevelLayout = labels.hostLevelLayout;
                    labels.hostLabel.setVisibility(View.VISIBLE);
                    LiveUtil.bindHostLevel(level, null, levelText, hostLevelLayout, false);
                    LiveTask liveTask3 = adapter2.liveTask;
                    LiveUtil.bindHostLevelTitle(liveTask3 != null ? Integer.valueOf(liveTask3.getHostLevelTitle()) : null, labels.hostLevelTitleImage);
                    LiveTask liveTask4 = adapter2.liveTask;
                    LiveUtil.bindHostTopRank(liveTask4 != null ? Integer.valueOf(liveTask4.getLiveRoomRankMonth()) : null, labels.hostTopRankText);
                }
                // LiveUtil.setNicknameSpan builds the join text from the message.
                LiveUtil.setNicknameSpan((TextView) fanClubJoinMessageBinding.tvJoinMyFanClub, rtmMessageWrapper7);
                if (rtmMessageWrapper7 != null) {
                    rtmMessageWrapper7.setRead(true);
                }
                return;
            }
            case 13: {
                // Share row: the avatar, then a formatted string with the sender's nickname
                // coloured.
                LiveRoomViewHolder liveRoomViewHolder = (LiveRoomViewHolder) baseViewHolder;
                RtmMessageWrapper rtmMessageWrapper8 = messages.get(i);
                FollowingItemBinding followingItemBinding = liveRoomViewHolder.binding;
                Context avatarContext = followingItemBinding.avatarView.getContext();
                if (avatarContext != null) {
                    ImageLoader2.loadImageResized(avatarContext, rtmMessageWrapper8 != null ? rtmMessageWrapper8.getPhoto() : null, followingItemBinding.avatarView, R.mipmap.my_pdc_logo_default, R.mipmap.my_pdc_logo_default);
                }
                // The message is marked read before the text is built, so it counts as read even
                // when the nickname is empty.
                if (rtmMessageWrapper8 != null) {
                    rtmMessageWrapper8.setRead(true);
                }
                TextView textView14 = followingItemBinding.messageText;
                Context context = liveRoomViewHolder.adapter.context;
                // An empty or null nickname clears the text and ends the bind. Past this check
                // both the wrapper and its nickname are non-null.
                if (TextUtils.isEmpty(rtmMessageWrapper8 != null ? rtmMessageWrapper8.getNickname() : null)) {
                    textView14.setText("");
                    return;
                }
                // The nickname is formatted into the nickname_share_live_show string resource, and
                // the coloured span is applied to that result.
                String string = context.getString(R.string.nickname_share_live_show, rtmMessageWrapper8.getNickname());
                SpannableStringBuilder spanBuilder = new SpannableStringBuilder(string);
                // LiveUtil.NICKNAME_COLOR is the same colour constant the nickname spans use.
                ForegroundColorSpan span = new ForegroundColorSpan(LiveUtil.NICKNAME_COLOR);
                String nickname = rtmMessageWrapper8.getNickname();
                // The span covers the first nickname.length() characters, so it assumes the
                // resource string begins with the name. Example: nickname "Ann" colours characters
                // 0 to 3. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either
                // edge does not take the colour.
                spanBuilder.setSpan(span, 0, nickname != null ? nickname.length() : 0, 33);
                textView14.setText(spanBuilder);
                return;
            }
            case 14: {
                // Followed-host row: avatar, read flag, then LiveUtil.setAtTargetText fills the
                // title view from the message.
                UserProfileViewHolder userProfileViewHolder = (UserProfileViewHolder) baseViewHolder;
                RtmMessageWrapper rtmMessageWrapper9 = messages.get(i);
                ImageItemBinding imageItemBinding = userProfileViewHolder.binding;
                Context avatarContext = imageItemBinding.imageView.getContext();
                if (avatarContext != null) {
                    ImageLoader2.loadImageResized(avatarContext, rtmMessageWrapper9 != null ? rtmMessageWrapper9.getPhoto() : null, imageItemBinding.imageView, R.mipmap.my_pdc_logo_default, R.mipmap.my_pdc_logo_default);
                }
                if (rtmMessageWrapper9 != null) {
                    rtmMessageWrapper9.setRead(true);
                }
                LiveUtil.setAtTargetText(imageItemBinding.titleView, rtmMessageWrapper9);
                return;
            }
            case 15: {
                // Joined-fan-club row: same steps as type 14, plus a debug log of the message and
                // avatar click handlers.
                ImageItemBinding imageItemBinding = ((BindingViewHolder3) baseViewHolder).binding;
                RtmMessageWrapper message = messages.get(i);
                Logger4.debug("update joined fan club msg: " + message);
                RoundedImageView avatar = imageItemBinding.imageView;
                Context avatarContext = avatar.getContext();
                if (avatarContext != null) {
                    ImageLoader2.loadImageResized(avatarContext, message != null ? message.getPhoto() : null, avatar, R.mipmap.my_pdc_logo_default, R.mipmap.my_pdc_logo_default);
                }
                if (message != null) {
                    message.setRead(true);
                }
                LiveUtil.setAtTargetText(imageItemBinding.titleView, message);
                setAvatarClickListeners(avatar, i);
                return;
            }
            case 16: {
                // Liked-live-show row, with the same steps as type 14 on a FollowingItemBinding.
                FollowUserViewHolder2 likedLiveShowViewHolder = (FollowUserViewHolder2) baseViewHolder;
                RtmMessageWrapper rtmMessageWrapper10 = messages.get(i);
                FollowingItemBinding messageBinding = likedLiveShowViewHolder.binding;
                Context avatarContext = messageBinding.avatarView.getContext();
                if (avatarContext != null) {
                    ImageLoader2.loadImageResized(avatarContext, rtmMessageWrapper10 != null ? rtmMessageWrapper10.getPhoto() : null, messageBinding.avatarView, R.mipmap.my_pdc_logo_default, R.mipmap.my_pdc_logo_default);
                }
                if (rtmMessageWrapper10 != null) {
                    rtmMessageWrapper10.setRead(true);
                }
                LiveUtil.setAtTargetText(messageBinding.messageText, rtmMessageWrapper10);
                return;
            }
            case 17: {
                // Enter row, with the same steps as type 14.
                FollowUserViewHolder enterMessageViewHolder = (FollowUserViewHolder) baseViewHolder;
                RtmMessageWrapper rtmMessageWrapper11 = messages.get(i);
                ImageItemBinding imageItemBinding2 = enterMessageViewHolder.binding;
                Context avatarContext = imageItemBinding2.imageView.getContext();
                if (avatarContext != null) {
                    ImageLoader2.loadImageResized(avatarContext, rtmMessageWrapper11 != null ? rtmMessageWrapper11.getPhoto() : null, imageItemBinding2.imageView, R.mipmap.my_pdc_logo_default, R.mipmap.my_pdc_logo_default);
                }
                if (rtmMessageWrapper11 != null) {
                    rtmMessageWrapper11.setRead(true);
                }
                LiveUtil.setAtTargetText(imageItemBinding2.titleView, rtmMessageWrapper11);
                return;
            }
            case 18: {
                // Gift notification row: the avatar is read from the binding's tertiaryView and
                // the text view from its config field.
                LiveShowViewHolder liveShowViewHolder = (LiveShowViewHolder) baseViewHolder;
                RtmMessageWrapper rtmMessageWrapper12 = messages.get(i);
                ViewBindingHolder gift = liveShowViewHolder.binding;
                Context context6 = ((RoundedImageView) gift.tertiaryView).getContext();
                if (context6 != null) {
                    ImageLoader2.loadImageResized(context6, rtmMessageWrapper12 != null ? rtmMessageWrapper12.getPhoto() : null, (RoundedImageView) gift.tertiaryView, R.mipmap.my_pdc_logo_default, R.mipmap.my_pdc_logo_default);
                }
                // Marked read before the empty-text check, so an empty gift message still counts
                // as read.
                if (rtmMessageWrapper12 != null) {
                    rtmMessageWrapper12.setRead(true);
                }
                TextView messageText = (TextView) gift.config;
                // Empty or null text clears the view and returns.
                if (TextUtils.isEmpty(rtmMessageWrapper12 != null ? rtmMessageWrapper12.getText() : null)) {
                    messageText.setText("");
                    return;
                }
                if (rtmMessageWrapper12 != null) {
                    String text = rtmMessageWrapper12.getText();
                    if (text != null) {
                        // Three passes of SpanUtilsKt.replaceSpan each work on the result of the
                        // one before. Example: nickname "Ann", giftName "Rose" and giftCount 3
                        // search for "Ann", then "Rose x 3", then " x3". A null nickname is passed
                        // on as is.
                        String nickname = rtmMessageWrapper12.getNickname();
                        // highlights the sender, the gift and its count in turn
                        messageText.setText(SpanUtilsKt.replaceSpan(SpanUtilsKt.replaceSpan(SpanUtilsKt.replaceSpan(text, nickname, false, new RtmMessageSpanFormatter(rtmMessageWrapper12, 0)),
                                rtmMessageWrapper12.getGiftName() + " x " + rtmMessageWrapper12.getGiftCount(), false, new DispatchFunction(11, messageText, rtmMessageWrapper12)),
                                " x" + rtmMessageWrapper12.getGiftCount(), false, new RtmMessageSpanFormatter(rtmMessageWrapper12, 1)));
                        return;
                    }
                }
                break;
            }
            case 19: {
                // Second fan-club join variant, using the same layout and holder as type 8. The
                // VIP icon is always hidden, and the avatar is again requested through Glide and
                // then through ImageLoader2.
                LiveRoomItemHolder viewHolder1 = (LiveRoomItemHolder) baseViewHolder;
                RtmMessageWrapper rtmMessageWrapper13 = messages.get(i);
                LiveAudioMessageAdapter callback = viewHolder1.owner;
                FanClubJoinMessageBinding fanClubBinding = viewHolder1.binding;
                RequestBuilder imageRequest2 = (RequestBuilder) ((RequestBuilder) Glide.with(viewHolder1.activity).load(rtmMessageWrapper13 != null ? rtmMessageWrapper13.getPhoto() : null).placeholder(R.mipmap.my_pdc_logo_default)).error(R.mipmap.my_pdc_logo_default);
                RoundedImageView avatar = (RoundedImageView) fanClubBinding.ivOthersHeader;
                LiveLabelsBinding labels = (LiveLabelsBinding) fanClubBinding.layoutLabels;
                imageRequest2.into(avatar);
                ((TextView) fanClubBinding.tvOthersName).setText(rtmMessageWrapper13 != null ? rtmMessageWrapper13.getNickname() : null);
                ((ImageView) fanClubBinding.ivVip).setVisibility(View.GONE);
                ImageLoader2.loadImageResized(
                        avatar.getContext(),
                        rtmMessageWrapper13 != null ? rtmMessageWrapper13.getPhoto() : null,
                        avatar,
                        R.mipmap.my_pdc_logo_default,
                        R.mipmap.my_pdc_logo_default);
                // Host badges as in type 8, with no host-view check and nothing written for
                // non-host senders.
                if (rtmMessageWrapper13 != null ? Intrinsics.areEqual(rtmMessageWrapper13.isHost(), Boolean.TRUE) : false) {
                    labels.loveCountLayout.setVisibility(View.GONE);
                    TextView wsvPodcasterLevel = labels.hostLevelText;
                    LiveTask liveTask2 = callback.liveTask;
                    int engagementScoreLevel = liveTask2 != null ? liveTask2.getEngagementScoreLevel() : 0;
                    LinearLayout hostLevelLayout = labels.hostLevelLayout;
                    labels.hostLabel.setVisibility(View.VISIBLE);
                    LiveUtil.bindHostLevel(
                            engagementScoreLevel,
                            null,
                            wsvPodcasterLevel,
                            hostLevelLayout,
                            false);
                    LiveTask liveTask3 = callback.liveTask;
                    LiveUtil.bindHostLevelTitle(liveTask3 != null ? Integer.valueOf(liveTask3.getHostLevelTitle()) : null, labels.hostLevelTitleImage);
                    LiveTask liveTask4 = callback.liveTask;
                    LiveUtil.bindHostTopRank(liveTask4 != null ? Integer.valueOf(liveTask4.getLiveRoomRankMonth()) : null, labels.hostTopRankText);
                }
                LiveUtil.setNicknameSpan((TextView) fanClubBinding.tvJoinMyFanClub, rtmMessageWrapper13);
                if (rtmMessageWrapper13 != null) {
                    rtmMessageWrapper13.setRead(true);
                }
                return;
            }
            default:
                // Logs a fixed error line and binds nothing, so the holder from the default branch
                // of onCreateViewHolder stays as inflated.
                Logger4.error("====异常的消息类型,无法更新数据====");
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Logged on each creation, which happens only when RecyclerView has no recycled holder of
        // this type.
        Logger4.debug("on create view holder: viewType = " + i);
        LayoutInflater inflater = this.inflater;
        switch (i) {
            case 0:
            case 21: {
                // LiveAudioMsgFromOthersBinding.inflate builds the binding from the parent's
                // context. The holder receives the activity field, which is null if setActivity
                // has not run.
                LiveAudioMsgFromOthersBinding binding = LiveAudioMsgFromOthersBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                return new LiveMessageViewHolder(this, binding, this.activity);
            }
            case 1:
            case 20: {
                // Types 1 and 20 inflate the own-message layout but wrap its views in the same
                // LiveAudioMsgFromOthersBinding class, so onBindViewHolder can treat both layouts
                // alike.
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.live_audio_msg_from_me, viewGroup, false);
                // Each nested check assigns id before the lookup, so falling out of the nest
                // leaves id at the first missing view.
                int id = R.id.iv_my_header;
                RoundedImageView myHeader = (RoundedImageView) ViewBindings.findChildViewById(view, id);
                if (myHeader != null) {
                    id = R.id.ivMyImg;
                    ImageView myImage = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (myImage != null) {
                        id = R.id.ivReplyToImg;
                        ImageView replyToImage = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (replyToImage != null) {
                            id = R.id.iv_vip;
                            ImageView vipIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (vipIcon != null) {
                                id = R.id.layout_labels;
                                View labelsView = ViewBindings.findChildViewById(view, id);
                                if (labelsView != null) {
                                    // The nested labels layout gets its own binding, which
                                    // onBindViewHolder reaches as labelsBinding.
                                    LiveLabelsBinding labels = LiveLabelsBinding.bind(labelsView);
                                    id = R.id.llMsgContent;
                                    LinearLayout msgContent = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (msgContent != null) {
                                        id = R.id.llReplyTo;
                                        LinearLayout replyTo = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (replyTo != null) {
                                            id = R.id.tv_my_msg_content;
                                            TextView myMsgContent = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (myMsgContent != null) {
                                                id = R.id.tv_my_name;
                                                TextView myName = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (myName != null) {
                                                    id = R.id.tvReplyMsgContent;
                                                    TextView replyMsgContent = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (replyMsgContent != null) {
                                                        id = R.id.tvReplyMsgTo;
                                                        TextView replyMsgTo = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (replyMsgTo != null) {
                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                            // Arguments are positional: the own-layout views
                                                            // must be passed in the order the constructor
                                                            // expects, because bind reads them back through the
                                                            // binding's field names.
                                                            LiveAudioMsgFromOthersBinding binding = new LiveAudioMsgFromOthersBinding(root, myHeader, myImage, replyToImage, vipIcon,
                                                                    labels, msgContent, replyTo, myMsgContent, myName, replyMsgContent, replyMsgTo, 0);
                                                            return new RtmMessageViewHolder(this, binding, this.activity);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Only reached when a required child is missing; the resource name of id
                // identifies which one.
                ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                return null;
            }
            case 2: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.live_audio_msg_from_announcement, viewGroup, false);
                // Announcement rows need no child lookup. Objects.requireNonNull throws
                // NullPointerException if inflation returned null.
                return new AnnouncementViewHolder(Objects.requireNonNull(view));
            }
            case 3: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.live_audio_msg_from_gift, viewGroup, false);
                // Gift text rows follow the same pattern with their own layout and holder class.
                return new MessageViewHolder(Objects.requireNonNull(view));
            }
            case 4: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.live_audio_msg_from_host_follow, viewGroup, false);
                // Follow rows check btnFollow, the avatar, iv_vip and llMsgContent. iv_vip and
                // llMsgContent are only checked for presence and are not kept in the binding.
                int id = R.id.btnFollow;
                TextView followButton = (TextView) ViewBindings.findChildViewById(view, id);
                if (followButton != null) {
                    id = R.id.iv_others_header;
                    RoundedImageView othersHeader = (RoundedImageView) ViewBindings.findChildViewById(view, id);
                    if (othersHeader != null) {
                        id = R.id.iv_vip;
                        if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                            id = R.id.layout_labels;
                            View labelsView = ViewBindings.findChildViewById(view, id);
                            if (labelsView != null) {
                                LiveLabelsBinding labels = LiveLabelsBinding.bind(labelsView);
                                id = R.id.llMsgContent;
                                if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                                    id = R.id.tvFollowMsg;
                                    TextView followMsg = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (followMsg != null) {
                                        id = R.id.tv_others_name;
                                        TextView othersName = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (othersName != null) {
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            // The order of the two text views and the trailing 1
                                            // differ from the RowBinding call for type 7. The type
                                            // 4 bind branch is written for this order.
                                            RowBinding binding = new RowBinding(root, followButton, othersHeader, labels, followMsg, othersName, 1);
                                            return new HostFollowViewHolder(this, binding, this.activity);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                return null;
            }
            case 5: {
                // State rows need only tv_msg_state, and the root is cast to ConstraintLayout.
                View view = inflater.inflate(R.layout.live_audio_msg_from_state, viewGroup, false);
                TextView stateText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_msg_state);
                if (stateText != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    RelatedPodcastItemBinding binding = new RelatedPodcastItemBinding(root, stateText);
                    return new BindingViewHolder2(binding);
                }
                ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_msg_state)));
                return null;
            }
            case 6: {
                View view = inflater.inflate(R.layout.live_audio_msg_from_super_chat, viewGroup, false);
                // cl_top is only checked for presence. The root view is passed twice to
                // ViewBindingHolder, and the nested super_chat_top layout is bound on its own
                // through AddBookmarkBinding.
                int id = R.id.cl_top;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    id = R.id.super_chat_top;
                    View superChatTopView = ViewBindings.findChildViewById(view, id);
                    if (superChatTopView != null) {
                        AddBookmarkBinding superChatTop = AddBookmarkBinding.bind(superChatTopView);
                        id = R.id.tv_super_chat;
                        TextView superChatText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (superChatText != null) {
                            ViewBindingHolder binding = new ViewBindingHolder(root, root, superChatTop, superChatText, 24);
                            return new LiveMessageViewHolder2(this, binding, this.activity);
                        }
                    }
                }
                ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                return null;
            }
            case 7: {
                View view = inflater.inflate(R.layout.live_audio_msg_from_gift_tips, viewGroup, false);
                // Gift-tip rows check the same views as follow rows, plus btnSendGift and
                // tvSendGiftTipMsg.
                int id = R.id.btnSendGift;
                TextView sendGiftButton = (TextView) ViewBindings.findChildViewById(view, id);
                if (sendGiftButton != null) {
                    id = R.id.iv_others_header;
                    RoundedImageView othersHeader = (RoundedImageView) ViewBindings.findChildViewById(view, id);
                    if (othersHeader != null) {
                        id = R.id.iv_vip;
                        if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                            id = R.id.layout_labels;
                            View labelsView = ViewBindings.findChildViewById(view, id);
                            if (labelsView != null) {
                                LiveLabelsBinding labels = LiveLabelsBinding.bind(labelsView);
                                id = R.id.llMsgContent;
                                if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                                    id = R.id.tv_others_name;
                                    TextView othersName = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (othersName != null) {
                                        id = R.id.tvSendGiftTipMsg;
                                        TextView sendGiftTip = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (sendGiftTip != null) {
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            // Name and tip text are passed in the order the type 7
                                            // bind branch expects, which is the reverse of type 4.
                                            RowBinding binding = new RowBinding(root, sendGiftButton, othersHeader, labels, othersName, sendGiftTip, 0);
                                            return new ProfileViewHolder(this, binding, this.activity);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                return null;
            }
            case 8: {
                // Types 8 and 19 share this layout and holder and pass context from construction
                // instead of the activity field, so they do not depend on setActivity having run.
                FanClubJoinMessageBinding binding = FanClubJoinMessageBinding.inflate(inflater, viewGroup);
                return new LiveRoomItemHolder(this, binding, this.context);
            }
            case 13: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.live_audio_shared_live_msg_from_others, viewGroup, false);
                // Share rows have a FrameLayout root. btnShare, the avatar and the message text
                // are kept in a FollowingItemBinding with a trailing 1, while type 16 uses the
                // same class with 0.
                int id = R.id.btnShare;
                TextView shareButton = (TextView) ViewBindings.findChildViewById(view, id);
                if (shareButton != null) {
                    id = R.id.ivOthersHeader;
                    RoundedImageView othersHeader = (RoundedImageView) ViewBindings.findChildViewById(view, id);
                    if (othersHeader != null) {
                        id = R.id.llMsgContent;
                        if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                            id = R.id.tvSharedMsgContent;
                            TextView sharedMsg = (TextView) ViewBindings.findChildViewById(view, id);
                            if (sharedMsg != null) {
                                FrameLayout root = (FrameLayout) view;
                                FollowingItemBinding binding = new FollowingItemBinding(root, shareButton, othersHeader, sharedMsg, 1);
                                return new LiveRoomViewHolder(this, binding, this.activity);
                            }
                        }
                    }
                }
                ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                return null;
            }
            case 14: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.live_audio_followed_host_msg_from_others, viewGroup, false);
                // Followed-host rows keep only the avatar and the text. llMsgContent is checked
                // but not kept.
                int id = R.id.ivOthersHeader;
                RoundedImageView othersHeader = (RoundedImageView) ViewBindings.findChildViewById(view, id);
                if (othersHeader != null) {
                    id = R.id.llMsgContent;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.tvFollowedMsgContent;
                        TextView followedMsg = (TextView) ViewBindings.findChildViewById(view, id);
                        if (followedMsg != null) {
                            FrameLayout root = (FrameLayout) view;
                            ImageItemBinding binding = new ImageItemBinding(root, othersHeader, followedMsg, 0);
                            return new UserProfileViewHolder(this, binding);
                        }
                    }
                }
                ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                return null;
            }
            case 15: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.live_audio_joined_fan_club_msg_from_others, viewGroup, false);
                // Same lookup as type 14 with the fan-club text view, but a different holder
                // class, whose bind branch also wires avatar clicks.
                int id = R.id.ivOthersHeader;
                RoundedImageView othersHeader = (RoundedImageView) ViewBindings.findChildViewById(view, id);
                if (othersHeader != null) {
                    id = R.id.llMsgContent;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.tvJoinFanClubMsgContent;
                        TextView joinFanClubMsg = (TextView) ViewBindings.findChildViewById(view, id);
                        if (joinFanClubMsg != null) {
                            FrameLayout root = (FrameLayout) view;
                            ImageItemBinding binding = new ImageItemBinding(root, othersHeader, joinFanClubMsg, 1);
                            return new BindingViewHolder3(this, binding);
                        }
                    }
                }
                ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                return null;
            }
            case 16: {
                // Liked-live-show rows repeat the lookup of type 13 with btnLike and inflate
                // through the activity's inflater.
                View view = inflater.inflate(R.layout.live_audio_liked_live_show_msg_from_others, viewGroup, false);
                int id = R.id.btnLike;
                TextView likeButton = (TextView) ViewBindings.findChildViewById(view, id);
                if (likeButton != null) {
                    id = R.id.ivOthersHeader;
                    RoundedImageView othersHeader = (RoundedImageView) ViewBindings.findChildViewById(view, id);
                    if (othersHeader != null) {
                        id = R.id.llMsgContent;
                        if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                            id = R.id.tvLikeLiveShowMsgContent;
                            TextView likeMsg = (TextView) ViewBindings.findChildViewById(view, id);
                            if (likeMsg != null) {
                                FrameLayout root = (FrameLayout) view;
                                FollowingItemBinding binding = new FollowingItemBinding(root, likeButton, othersHeader, likeMsg, 0);
                                return new FollowUserViewHolder2(this, binding, this.activity);
                            }
                        }
                    }
                }
                ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                return null;
            }
            case 17: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.live_audio_msg_enter, viewGroup, false);
                // Enter rows need only the avatar and tvEnterMsg.
                int id = R.id.ivOthersHeader;
                RoundedImageView othersHeader = (RoundedImageView) ViewBindings.findChildViewById(view, id);
                if (othersHeader != null) {
                    id = R.id.tvEnterMsg;
                    TextView enterMsg = (TextView) ViewBindings.findChildViewById(view, id);
                    if (enterMsg != null) {
                        FrameLayout root = (FrameLayout) view;
                        ImageItemBinding binding = new ImageItemBinding(root, othersHeader, enterMsg, 2);
                        return new FollowUserViewHolder(this, binding);
                    }
                }
                ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                return null;
            }
            case 18: {
                View view = inflater.inflate(R.layout.live_audio_send_gift_notify_msg, viewGroup, false);
                // Gift notification rows pass the gift button, avatar and text into a
                // ViewBindingHolder. The holder receives the activity field but not the adapter.
                int id = R.id.btnGift;
                ImageView giftButton = (ImageView) ViewBindings.findChildViewById(view, id);
                if (giftButton != null) {
                    id = R.id.ivOthersHeader;
                    RoundedImageView othersHeader = (RoundedImageView) ViewBindings.findChildViewById(view, id);
                    if (othersHeader != null) {
                        id = R.id.llMsgContent;
                        if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                            id = R.id.tvSendGiftMsgContent;
                            TextView sendGiftMsg = (TextView) ViewBindings.findChildViewById(view, id);
                            if (sendGiftMsg != null) {
                                FrameLayout root = (FrameLayout) view;
                                ViewBindingHolder binding = new ViewBindingHolder(root, giftButton, othersHeader, sendGiftMsg, 25);
                                return new LiveShowViewHolder(binding, this.activity);
                            }
                        }
                    }
                }
                ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                return null;
            }
            case 19: {
                // Same layout and holder as type 8.
                FanClubJoinMessageBinding binding = FanClubJoinMessageBinding.inflate(inflater, viewGroup);
                return new LiveRoomItemHolder(this, binding, this.context);
            }
            default: {
                // Unknown types still get a holder on the others-message layout, with null for its
                // activity, so RecyclerView receives a view. The default branch of
                // onBindViewHolder then leaves it unfilled.
                Logger4.error("====异常的消息类型====");
                LiveAudioMsgFromOthersBinding binding = LiveAudioMsgFromOthersBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                return new LiveMessageViewHolder(this, binding, null);
            }
        }
    }

    /**
     * Replaces all messages with the given list and redraws every row; a null list is ignored and
     * the current messages stay. The elements are added to the adapter's own list, so later
     * structural changes to the passed list are not seen.
     */
    public final void setNewData(List list) {
        if (list != null) {
            ArrayList<RtmMessageWrapper> messages = this.messages;
            // Clearing happens first, so the passed list must not be the one getData returns, or
            // addAll would copy from a list that is already empty.
            messages.clear();
            messages.addAll(list);
            // notifyDataSetChanged rebinds every visible row. That refreshes the position captured
            // by each avatar listener and marks the new messages read as they bind.
            notifyDataSetChanged();
        }
    }
}
