/*
 * Click handler for an image in a live-room chat row, which opens either the row's message image
 * or, in the other mode, the image of the message being replied to, in the activity held by the
 * adapter. Raw bytes win over a file path. Nothing happens when the activity is null, the message
 * is missing, or both image sources are absent.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

public final class ImageClickListener implements View.OnClickListener {
    // 0 opens the message's own image, any other value the image of the message it replies to
    public final int mode;
    /**
     * The row's current message is read at click time, so a rebound holder opens the image of
     * whatever message it now shows.
     */
    public final LiveMessageViewHolder messageHolder;
    /**
     * Supplies the activity; when its activity is null, every click does nothing.
     */
    public final LiveAudioMessageAdapter activityHolder;

    public ImageClickListener(LiveMessageViewHolder messageHolder, LiveAudioMessageAdapter activityHolder, int mode) {
        this.mode = mode;
        this.messageHolder = messageHolder;
        this.activityHolder = activityHolder;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                RtmMessageWrapper message = messageHolder.message;
                byte[] bytes = null;
                // Bytes are checked first, so a message carrying both bytes and a path shows the
                // bytes. Any non-null array, even an empty one, takes this branch.
                if ((message != null ? message.getImgBytes() : null) != null) {
                    LiveAudioActivity activity = activityHolder.activity;
                    if (activity != null) {
                        RtmMessageWrapper message2 = messageHolder.message;
                        if (message2 != null) {
                            bytes = message2.getImgBytes();
                        }
                        // getClass() fails with NullPointerException on a null value, so
                        // showImageMessageBytes never receives null.
                        bytes.getClass();
                        activity.showImageMessageBytes(bytes);
                    }
                } else {
                    RtmMessageWrapper message3 = messageHolder.message;
                    // TextUtils.isEmpty is true for both null and "", so a missing message or an
                    // empty path leaves the click unhandled.
                    if (!TextUtils.isEmpty(message3 != null ? message3.getImgPath() : null)) {
                        LiveAudioActivity activity2 = activityHolder.activity;
                        if (activity2 != null) {
                            String imgPath;
                            RtmMessageWrapper message4 = messageHolder.message;
                            if (message4 != null) {
                                imgPath = message4.getImgPath();
                            } else {
                                imgPath = null;
                            }
                            imgPath.getClass();
                            activity2.showImageMessage(imgPath);
                        }
                    }
                }
                return;
            }
            default: {
                RtmMessageWrapper message4 = messageHolder.message;
                RtmMessageWrapper replyMsg;
                byte[] imgBytes;
                // Same order as mode 0 but applied to getReplyMsg(): a missing message or reply
                // yields null bytes, which sends control to the path check.
                if (message4 != null && (replyMsg = message4.getReplyMsg()) != null) {
                    imgBytes = replyMsg.getImgBytes();
                } else {
                    imgBytes = null;
                }
                if (imgBytes != null) {
                    LiveAudioActivity activity3 = activityHolder.activity;
                    if (activity3 != null) {
                        byte[] bytes = null;
                        RtmMessageWrapper message5 = messageHolder.message;
                        if (message5 != null) {
                            RtmMessageWrapper replyMsg2 = message5.getReplyMsg();
                            if (replyMsg2 != null) {
                                bytes = replyMsg2.getImgBytes();
                            }
                        }
                        bytes.getClass();
                        activity3.showImageMessageBytes(bytes);
                    }
                } else {
                    RtmMessageWrapper message8 = messageHolder.message;
                    RtmMessageWrapper replyMsg3;
                    String replyImgPath;
                    if (message8 != null && (replyMsg3 = message8.getReplyMsg()) != null) {
                        replyImgPath = replyMsg3.getImgPath();
                    } else {
                        replyImgPath = null;
                    }
                    // The reply's path is used only when the reply has no bytes and the path is
                    // non-empty.
                    if (!TextUtils.isEmpty(replyImgPath)) {
                        LiveAudioActivity activity4 = activityHolder.activity;
                        if (activity4 != null) {
                            String imgPath = null;
                            RtmMessageWrapper message9 = messageHolder.message;
                            if (message9 != null) {
                                RtmMessageWrapper replyMsg4 = message9.getReplyMsg();
                                if (replyMsg4 != null) {
                                    imgPath = replyMsg4.getImgPath();
                                }
                            }
                            imgPath.getClass();
                            activity4.showImageMessage(imgPath);
                        }
                    }
                }
                return;
            }
        }
    }
}
