/*
 * RecyclerView adapter for the drafts list in MyDraftsActivity, with drag-to-reorder. setDrafts
 * replaces the list, and onMoveItem reorders it in place. Each row is bound from its EpisodeDraft
 * together with the activity's mode ("DELETE", "SORT" or merge mode), and the mode decides whether
 * the checkbox, action button, more button or drag handle is visible. For the draft being
 * published, the status text comes from PublishEpisodeService. Check marks live on the drafts
 * themselves, and isAllChecked and uncheckAllDrafts read and reset them.
 */
package unnamed;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;

import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.bgservice.PublishEpisodeService;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;

import java.util.ArrayList;
import java.util.List;

public final class DraftListAdapter extends RecyclerView.Adapter implements DraggableItemAdapter {
    /**
     * Raw list of EpisodeDraft. setDrafts stores the caller's list itself rather than a copy, so
     * drags reorder that same list.
     */
    public List drafts;
    public final MyDraftsActivity activity;

    public DraftListAdapter(MyDraftsActivity activity) {
        this.drafts = new ArrayList();
        this.activity = activity;
        // Stable ids come from getItemId, which hashes each draft id.
        this.setHasStableIds(true);
    }

    /**
     * An empty list counts as all checked and returns true.
     */
    public final boolean isAllChecked() {
        for (EpisodeDraft it : (List<EpisodeDraft>) this.drafts) {
            if (!it.isDraftChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null or empty list is ignored, so the previous drafts stay shown; the list cannot be
     * cleared through this method.
     */
    public final void setDrafts(List drafts) {
        if (drafts != null && !drafts.isEmpty()) {
            this.drafts = drafts;
            this.notifyDataSetChanged();
        }

    }

    /**
     * Check marks are cleared only in DELETE or merge mode, but every row is refreshed in any
     * mode.
     */
    public final void uncheckAllDrafts() {
        if (Intrinsics.areEqual(this.activity.currentMode, "DELETE") || this.activity.isMergeMode()) {
            for (EpisodeDraft element : (List<EpisodeDraft>) this.drafts) {
                element.setDraftChecked(false);
            }
        }

        this.notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each required child is looked up in layout order, and the search stops at the first one
        // missing; only when all are found is the holder built.
        View view = this.activity.getLayoutInflater().inflate(R.layout.my_draft_list_item, parent, false);
        // Id of the first required child view that is missing, used in the error message
        int missingId = R.id.cb;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb);
        if (checkBox != null) {
            LinearLayout root = (LinearLayout) view;
            missingId = R.id.iv_clock_icon;
            // The clock icon, publish-date icon and played-completion view are checked for
            // presence only and are not passed to the binding.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_clock_icon) != null) {
                missingId = R.id.iv_download_btn;
                ImageView downloadButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_download_btn);
                if (downloadButton != null) {
                    missingId = R.id.iv_drag;
                    ImageView dragView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_drag);
                    if (dragView != null) {
                        missingId = R.id.iv_episode_logo;
                        ImageView logoView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_episode_logo);
                        if (logoView != null) {
                            missingId = R.id.iv_more;
                            ImageView moreView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_more);
                            if (moreView != null) {
                                missingId = R.id.iv_publish_date_icon;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_publish_date_icon) != null) {
                                    missingId = R.id.tv_episode_publishdate;
                                    TextView publishDateView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_episode_publishdate);
                                    if (publishDateView != null) {
                                        missingId = R.id.tv_episode_title;
                                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_episode_title);
                                        if (titleView != null) {
                                            missingId = R.id.tv_loading_status;
                                            TextView loadingStatusView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_loading_status);
                                            if (loadingStatusView != null) {
                                                missingId = R.id.tv_played_completion;
                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_played_completion) != null) {
                                                    missingId = R.id.tvStateLabel;
                                                    TextView stateLabelView = (TextView) ViewBindings.findChildViewById(view, R.id.tvStateLabel);
                                                    if (stateLabelView != null) {
                                                        // The root layout is passed twice, once as the root
                                                        // and once in the second layout slot.
                                                        ContentBinding2 contentView = new ContentBinding2(root, checkBox, root, downloadButton, dragView, logoView, moreView, publishDateView, titleView, loadingStatusView, stateLabelView, 2);
                                                        return new DraftViewHolder(this, contentView);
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
        }

        // Reached only when some lookup failed; missingId then holds the id of that lookup.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final int getItemCount() {
        return this.drafts.size();
    }

    @Override
    public final long getItemId(int position) {
        // The draft id's String hash is widened to long, so ids stay within int range, and two
        // drafts whose ids hash equally get the same item id.
        long episodeDraftIdNum = ((EpisodeDraft) this.drafts.get(position)).getId().hashCode();
        Logger4.d("item id = %d", episodeDraftIdNum);
        return episodeDraftIdNum;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DraftViewHolder draftViewHolder = (DraftViewHolder) holder;
        // Only with the top bit set (value -2147483648, which is 1 << 31) is a drawable picked.
        // Bit value 2 then picks the active-dragging background, and otherwise the list selector
        // is used. With the top bit clear, resource 0 is set, which removes the background.
        int dragFlags = draftViewHolder.getDragStateFlags();
        int backgroundRes;
        if ((dragFlags & -2147483648) != 0) {
            Logger4.d("dragState 0");
            if ((dragFlags & 2) != 0) {
                Logger4.d("dragState 1");
                backgroundRes = R.drawable.item_bg_dragging_activie_state;
            } else {
                // Bit value 1 only changes the log line; both outcomes use the list selector.
                if ((dragFlags & 1) != 0) {
                    Logger4.d("dragState 2");
                } else {
                    Logger4.d("dragState 3");
                }

                backgroundRes = R.drawable.listitem_selector;
            }
        } else {
            backgroundRes = 0;
        }
        Logger4.d("dragState 4");
        draftViewHolder.container.setBackgroundResource(backgroundRes);

        // The activity keeps whichever holder was most recently bound at position 0.
        if (position == 0) {
            this.activity.firstViewHolder = draftViewHolder;
        }
        EpisodeDraft draft = (EpisodeDraft) this.drafts.get(position);
        ImageView dragHandle = draftViewHolder.dragHandle;
        MyDraftsActivity draftsActivity = draftViewHolder.adapter.activity;
        draftViewHolder.draft = draft;
        ContentBinding2 binding = draftViewHolder.binding;
        TextView titleView = binding.titleView;
        TextView publishDateView = binding.publishDateView;
        ImageView moreButton = (ImageView) binding.moreButton;
        CheckBox checkBox = (CheckBox) binding.checkBox;
        TextView statusView = binding.statusView;
        ImageView actionButton = (ImageView) binding.actionButton;
        TextView stateLabel = (TextView) binding.stateLabel;
        titleView.setText(draft.getTitle());
        Logger4.d("update draft item: %s", draft.getTitle());
        // A missing publish time is filled with the current time in whole seconds and written back
        // to the draft; for example, 5500 ms becomes "5".
        if (TextUtils.isEmpty(draft.getPublishTime())) {
            draft.setPublishTime("" + System.currentTimeMillis() / 1000L);
        }
        try {
            publishDateView.setText(AppUtils2.formatDateYear(Long.parseLong(draft.getPublishTime())));
        } catch (NumberFormatException e) {
            Logger4.log("error: %s", e);
            publishDateView.setText("");
        }

        // The status here is read from the service's publishingDraft, not from this row's draft.
        // The action button is hidden and the state label removed while publishing.
        if (PublishEpisodeService.isPublishingEpisode(draftViewHolder.draft.getId())) {
            stateLabel.setVisibility(View.GONE);
            Logger4.d("episode draft isInPublishing true");
            actionButton.setVisibility(View.INVISIBLE);
            EpisodeDraft publishingDraft = PublishEpisodeService.publishingDraft;
            if (publishingDraft.getPublishState() == 1) {
                Logger4.d("episode draft uploading");
                // The percentage is computed in float, so 512 of 1024 gives 50. With a zero length
                // it becomes 0 when progress is 0, because NaN casts to 0, and Integer.MAX_VALUE
                // otherwise, because Infinity casts to that.
                int progress = (int) (publishingDraft.getProgress() * 100.0F / publishingDraft.getFileLength());
                statusView.setText(draftsActivity.getString(R.string.uploading_holder, progress));
                // Exactly 100 replaces the percentage with the waiting-for-response text.
                if (progress == 100) {
                    statusView.setText(R.string.waiting_for_response);
                }
            } else if (publishingDraft.getPublishState() == 2) {
                Logger4.d("episode draft creating");
                statusView.setText(R.string.creating_now);
            } else if (publishingDraft.getPublishState() == 4) {
                Logger4.d("episode draft failed");
                statusView.setText(R.string.failed);
            }
        } else {
            actionButton.setVisibility(View.VISIBLE);
            // State -1 is labelled as a draft and state 3 as published. Any other state has no
            // label, and its icon depends on the scheduled time.
            if (draftViewHolder.draft.getPublishState() == -1) {
                stateLabel.setVisibility(View.VISIBLE);
                stateLabel.setText(R.string.draft);
                stateLabel.setBackgroundResource(R.drawable.draft_label_bg);
                actionButton.setImageResource(R.mipmap.my_draft_publish_icon);
            } else if (draftViewHolder.draft.getPublishState() == 3) {
                stateLabel.setVisibility(View.VISIBLE);
                stateLabel.setText(R.string.published);
                stateLabel.setBackgroundResource(R.drawable.published_label_bg);
                actionButton.setImageResource(R.mipmap.my_draft_republish_icon);
            } else {
                stateLabel.setVisibility(View.GONE);
                String publishTime = draftViewHolder.draft.getPublishTime();
                long publishSeconds = 0L;
                try {
                    publishSeconds = Long.parseLong(publishTime);
                } catch (NumberFormatException e) {
                    Logger4.log("error: %s", e);
                }
                // The stored time is in seconds and is scaled to milliseconds before comparing; a
                // past or unparseable time (0) gets the publish icon, and a future time the
                // schedule icon.
                if (publishSeconds * 1000L < System.currentTimeMillis()) {
                    actionButton.setImageResource(R.mipmap.my_draft_publish_icon);
                } else {
                    actionButton.setImageResource(R.mipmap.draft_schedule);
                }
            }
            // A failed state overrides the duration; a null duration is shown as the formatting of
            // 0.
            if (draftViewHolder.draft.getPublishState() == 4) {
                statusView.setText(R.string.failed);
            } else if (draftViewHolder.draft.getDuration() != null) {
                String duration = draftViewHolder.draft.getDuration();
                statusView.setText(AppUtils2.formatDuration(Integer.parseInt(duration)));
            } else {
                statusView.setText(AppUtils2.formatDuration(0L));
            }
        }

        // The playing flag picks the play or pause icon and the title colour from the activity.
        boolean playing = draftViewHolder.draft.isPlaying();
        ImageView playButton = (ImageView) binding.playButton;
        if (playing) {
            playButton.setImageResource(R.drawable.my_draft_pause_icon);
            titleView.setTextColor(draftsActivity.redColor);
        } else {
            playButton.setImageResource(R.drawable.my_draft_play_icon);
            titleView.setTextColor(draftsActivity.titleColor);
        }

        // DELETE is tested first, so it wins even if merge mode is also on; it shows the checkbox
        // and more button and hides the action button and handle.
        if (Intrinsics.areEqual(draftsActivity.currentMode, "DELETE")) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(draft.isDraftChecked());
            actionButton.setVisibility(View.GONE);
            dragHandle.setVisibility(View.GONE);
            moreButton.setVisibility(View.VISIBLE);
        } else if (!draftsActivity.isMergeMode() && !Intrinsics.areEqual(draftsActivity.currentMode, "SORT")) {
            // Re-checked because the publishing branch above hid the action button, and normal
            // mode must not show it again.
            if (!PublishEpisodeService.isPublishingEpisode(draftViewHolder.draft.getId())) {
                actionButton.setVisibility(View.VISIBLE);
            }
            moreButton.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.GONE);
            dragHandle.setVisibility(View.GONE);
        } else {
            // SORT and merge mode both show only the drag handle, and merge mode also shows the
            // checkbox.
            if (draftsActivity.isMergeMode()) {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(draft.isDraftChecked());
            } else {
                checkBox.setVisibility(View.GONE);
            }
            actionButton.setVisibility(View.GONE);
            moreButton.setVisibility(View.GONE);
            dragHandle.setVisibility(View.VISIBLE);
        }
    }


    /** Rows are dragged by their handle, which shows in sort and merge mode (the merge takes the ticked drafts in list order). */
    @Override
    public final boolean onCheckCanStartDrag(RecyclerView.ViewHolder holder, int position, int x, int y) {
        // Drags start only in SORT or merge mode.
        if (!Intrinsics.areEqual(activity.currentMode, "SORT") && !activity.isMergeMode()) {
            return false;
        }
        ImageView handle = ((DraftViewHolder) holder).dragHandle;
        // The handle's bounds include its translation, rounded half up for non-negative values;
        // with left 40, translation 2.6 and width 48, x must fall within 43 to 91, inclusive.
        int left = handle.getLeft() + (int) (handle.getTranslationX() + 0.5f);
        int top = handle.getTop() + (int) (handle.getTranslationY() + 0.5f);
        return x >= left && x <= left + handle.getWidth() && y >= top && y <= top + handle.getHeight();
    }

    @Override
    public final ItemDraggableRange onGetItemDraggableRange(RecyclerView.ViewHolder holder, int position) {
        // Returning null puts no range limit on drags, and onCheckCanDrop accepts every drop.
        return null;
    }

    @Override
    public final void onMoveItem(int fromPosition, int toPosition) {
        if (fromPosition != toPosition) {
            // The row is removed and then inserted at toPosition in the shifted list; moving 0 to
            // 2 in [A, B, C] gives [B, C, A].
            drafts.add(toPosition, drafts.remove(fromPosition));
        }
    }

    @Override
    public final boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return true;
    }

    @Override
    public final void onItemDragStarted(int position) {
        // A full refresh rebinds the visible rows, so onBindViewHolder re-reads the drag flags and
        // resets each background.
        notifyDataSetChanged();
    }

    @Override
    public final void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        // Refreshing again once the drag ends clears the dragging backgrounds.
        notifyDataSetChanged();
    }
}
