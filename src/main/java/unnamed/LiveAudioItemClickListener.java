/*
 * Handles item taps on two lists of LiveAudioActivity, and clickType chooses which one. With type
 * 0 the tap is on the co-host list, and the item's view type decides the action. For 1102, a host
 * gets an invite dialog carrying the room and channel ids, while a non-host goes through a guest
 * check and then a room permission request. For 1101, a profile dialog opens with the tapped user
 * and the current user. With any other type, the tapped audience item is shown as a super-chat
 * dialog with avatar, nickname, bean count and text. If a required child view is absent, an error
 * is reported instead.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.SuperChat;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.liveroom.CoHostListAdapter;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

public final class LiveAudioItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * 0 selects the co-host list handling; every other value is treated as a tap on the audience
     * list.
     */
    public final int clickType;
    public final LiveAudioActivity activity;

    public LiveAudioItemClickListener(LiveAudioActivity liveAudioActivity, int clickType) {
        this.clickType = clickType;
        this.activity = liveAudioActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int type = this.clickType;
        LiveAudioActivity liveActivity = this.activity;
        switch (type) {
            case 0:
                // This stays null when the co-host adapter is null, so neither branch matches and
                // the tap is ignored.
                Integer itemViewType = null;
                CoHostListAdapter coHostListAdapter = liveActivity.coHostAdapter;
                if (coHostListAdapter != null) {
                    itemViewType = Integer.valueOf(coHostListAdapter.getItemViewType(position));
                }
                // 1102 opens the invite dialog, 1101 the profile of a co-host
                if (itemViewType != null && itemViewType.intValue() == 1102) {
                    if (liveActivity.isHost) {
                        String liveTaskId = liveActivity.liveRoomId;
                        String channelId = liveActivity.liveChannelId;
                        LiveInviteCoHostDialogFragment inviteDialogFragment = new LiveInviteCoHostDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("live_task_id", liveTaskId);
                        bundle.putString("channel_id", channelId);
                        bundle.putString("from", "live");
                        inviteDialogFragment.setArguments(bundle);
                        inviteDialogFragment.show(liveActivity.getSupportFragmentManager(), "live invite dialog");
                    } else if (AppUtils2.startWelcomeIfGuest(liveActivity, liveActivity.hasAllPermissions)) {
                        if (liveActivity.mVM != null) {
                            LiveAudioViewModel.requestRoomPermission(liveActivity, new LiveAudioPermissionCallback(liveActivity));
                        } else {
                            // The Kotlin intrinsic always throws
                            // UninitializedPropertyAccessException, so the following throw null is
                            // never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("mVM");
                            throw null;
                        }
                    }
                } else if (itemViewType != null && itemViewType.intValue() == 1101) {
                    CoHostListAdapter coHostListAdapter2 = liveActivity.coHostAdapter;
                    // Both profiles may be null (missing adapter or missing user info) and are put
                    // into the bundle as null.
                    UserProfile targetProfile = coHostListAdapter2 != null ? coHostListAdapter2.getItem(position) : null;
                    UserProfileInfo userProfileInfo = liveActivity.userProfileInfo;
                    UserProfile mineProfile = userProfileInfo != null ? userProfileInfo.getUser_profile() : null;
                    if (liveActivity.mVM != null) {
                        LiveProfileDialogFragment profileDialogFragment = new LiveProfileDialogFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putParcelable("target_profile", targetProfile);
                        bundle2.putParcelable("myself_profile", mineProfile);
                        // The love count is fixed at 0 and the flag tells the dialog that the
                        // profile was opened from a co-host seat.
                        bundle2.putInt("love_count", 0);
                        bundle2.putBoolean("is_co_host_position", true);
                        profileDialogFragment.setArguments(bundle2);
                        profileDialogFragment.show(liveActivity.getSupportFragmentManager(), "live dialog profile");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                }
                return;
            default:
                int coHostViewId2 = LiveAudioActivity.DEFAULT_VALUE;
                SuperChat chat = null;
                BaseQuickAdapter baseQuickAdapter2 = liveActivity.audienceAdapter;
                if (baseQuickAdapter2 != null) {
                    // If the audience adapter is null, chat stays null and the dialog still opens
                    // with the logo avatar, a null nickname, a count of 0 and null text.
                    chat = (SuperChat) baseQuickAdapter2.getItem(position);
                }
                View itemView = LayoutInflater.from(liveActivity).inflate(R.layout.dialog_live_super_chat, null, false);
                // Holds the id of the first required view that is not found, so the report names
                // it: cl_top, then super_chat_top, then tv_super_chat.
                int missingId = R.id.cl_top;
                if (((ConstraintLayout) ViewBindings.findChildViewById(itemView, R.id.cl_top)) != null) {
                    missingId = R.id.super_chat_top;
                    View coHostView = ViewBindings.findChildViewById(itemView, R.id.super_chat_top);
                    if (coHostView != null) {
                        AddBookmarkBinding bind = AddBookmarkBinding.bind(coHostView);
                        TextView superChatText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_super_chat);
                        if (superChatText != null) {
                            // The inflated root itself becomes the dialog content.
                            ConstraintLayout coHostColumn = (ConstraintLayout) itemView;
                            Dialog dialog = new AlertDialog.Builder(liveActivity).setView(coHostColumn).setCancelable(true).create();
                            Window coHostSpacing = dialog != null ? dialog.getWindow() : null;
                            if (coHostSpacing != null) {
                                // A ColorDrawable of color 0 is fully transparent, so only the
                                // layout's own background is drawn.
                                coHostSpacing.setBackgroundDrawable(new ColorDrawable(0));
                            }
                            RequestManager coHostEqualWithCreater = Glide.with(liveActivity);
                            UserProfile userProfile = chat != null ? chat.getUserProfile() : null;
                            String photo = userProfile != null ? userProfile.getPhoto() : null;

                            // The circular logo is shown while loading and when loading fails, for
                            // example when photo is null; CircleCrop crops the loaded image to a
                            // circle.
                            RequestBuilder request = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) coHostEqualWithCreater.load(photo).placeholder(R.mipmap.my_pdc_logo_circle)).error(R.mipmap.my_pdc_logo_circle)).transform(new CircleCrop());
                            // The avatar goes into the secondary view of the bound header, the
                            // nickname into extra and the bean count into params.
                            request.into((ImageView) bind.secondary);
                            TextView textView = (TextView) bind.extra;
                            UserProfile userProfile2 = chat != null ? chat.getUserProfile() : null;
                            String nickname = userProfile2 != null ? userProfile2.getNickname() : null;

                            textView.setText(nickname);

                            TextView textView2 = (TextView) bind.params;
                            // This defaults to 0 when chat or its count is null, so the label
                            // shows "0" instead of "null".
                            Integer goldenBeanCount = 0;
                            if (chat != null) {
                                Integer count = chat.getGoldenBeanCount();
                                if (count != null) {
                                    goldenBeanCount = count;
                                }
                            }
                            textView2.setText(String.valueOf(goldenBeanCount));

                            superChatText.setText(chat == null ? null : chat.getChatContent());
                            // This lets text longer than the view's height scroll inside the text
                            // view.
                            superChatText.setMovementMethod(new ScrollingMovementMethod());
                            if (dialog != null) {
                                dialog.show();
                                return;
                            }
                            return;
                        }
                        missingId = R.id.tv_super_chat;
                    }
                }
                // Reached only when a lookup failed; getResourceName turns missingId into its full
                // resource name for the message.
                ErrorReporter.report("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
                return;
        }
    }
}
