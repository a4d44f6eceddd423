/*
 * Click handler for a draft row in MyDraftsActivity whose behavior is chosen by the type field.
 * Type 0 plays the draft, type 1 runs the publish flow, and any other value opens a six-item
 * bottom menu of draft actions. The publish flow logs an analytics event and first checks whether
 * the activity allows publishing. A draft scheduled in the future whose id is not purely numeric
 * goes to the activity's draft action menu. Every other draft gets a bottom sheet, built from the
 * draft_pulish_actions layout, that offers publish and AI optimize actions.
 */
package unnamed;

import com.elrinix.app.podcast.ui.customized.BottomMenuDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;

public final class DraftItemClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 plays, 1 publishes, and any other value opens the action menu.
     */
    public final int type;
    public final MyDraftsActivity activity;
    public final DraftViewHolder draft;

    /**
     * The two-argument constructor always fixes the type to 1, the publish flow.
     */
    public DraftItemClickListener(DraftViewHolder draft, MyDraftsActivity activity) {
        this.type = 1;
        this.draft = draft;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        DraftViewHolder draft = this.draft;
        MyDraftsActivity activity = this.activity;
        switch (type) {
            case 0:
                activity.playDraft(draft.draft);
                return;
            case 1:
                // The analytics event is logged only when GeneralUtils holds an instance, so a
                // null analytics object just skips logging.
                Logger4.debug("item clicked:%s", draft.draft);
                FirebaseAnalytics analytics = GeneralUtils.analytics;
                if (analytics != null) {
                    analytics.logEvent("click_recording_upload", null);
                }
                // When the activity does not allow publishing, only the verification dialog is
                // shown and the click ends there.
                if (!activity.getCanPublish()) {
                    new TaggedDelegate(activity, 23).showVerifyEmailDialog();
                } else {
                    Episode episode = draft.draft;
                    // Calling getClass on a null reference throws NullPointerException, so these
                    // calls stop the flow early when the draft or its fields are null.
                    episode.getClass();
                    String publishTime = episode.getPublishTime();
                    publishTime.getClass();
                    // publishTime holds seconds, so it is scaled to milliseconds: "1700000000"
                    // becomes 1700000000000. A non-numeric value counts as not scheduled ahead.
                    long publishSeconds = 0L;
                    try {
                        publishSeconds = Long.parseLong(publishTime);
                    } catch (NumberFormatException e) {
                        Logger4.log("error: %s", e);
                    }
                    // Only a time later than now can route the draft to the action menu; a past or
                    // zero time falls through to the publish sheet.
                    if (publishSeconds * 1000L > System.currentTimeMillis()) {
                        Episode episode1 = draft.draft;
                        episode1.getClass();
                        String id = episode1.getId();
                        // The condition is true when the id is null, blank, or contains anything
                        // but digits. For example, a null id or "abc1" opens the action menu,
                        // while "12345" falls through to the publish sheet.
                        if (id != null && !"".equals(id.trim()) ? !id.matches("^[0-9]*$") : true) {
                            Logger4.debug("delete one scheduled");
                            EpisodeDraft episodeDraft = draft.draft;
                            episodeDraft.getClass();
                            // The row's current adapter position goes with the draft, so the menu
                            // acts on the right item.
                            activity.showDraftActionMenu(draft.getBindingAdapterPosition(), episodeDraft);
                            return;
                        }
                    }
                    EpisodeDraft episode1 = draft.draft;
                    episode1.getClass();
                    int bindingAdapterPosition = draft.getBindingAdapterPosition();
                    BottomSheetDialog sheet = new BottomSheetDialog(activity);
                    View sheetView = activity.getLayoutInflater().inflate(R.layout.draft_pulish_actions, null, false);
                    // missingId always holds the id of the view being looked up, so a failed
                    // lookup leaves the name of that exact view for the error report. For example,
                    // if ivPub is absent, the report names ivPub.
                    int missingId = R.id.ivOptAI;
                    if ((ImageView) ViewBindings.findChildViewById(sheetView, R.id.ivOptAI) != null) {
                        missingId = R.id.ivPub;
                        if ((ImageView) ViewBindings.findChildViewById(sheetView, R.id.ivPub) != null) {
                            missingId = R.id.layerAiOptimize;
                            Layer aiOptimizeLayer = (Layer) ViewBindings.findChildViewById(sheetView, R.id.layerAiOptimize);
                            if (aiOptimizeLayer != null) {
                                missingId = R.id.layerPub;
                                Layer pubLayer = (Layer) ViewBindings.findChildViewById(sheetView, R.id.layerPub);
                                if (pubLayer != null) {
                                    missingId = R.id.tvOptAI;
                                    if ((TextView) ViewBindings.findChildViewById(sheetView, R.id.tvOptAI) != null) {
                                        missingId = R.id.tvOptAIDesc;
                                        if ((TextView) ViewBindings.findChildViewById(sheetView, R.id.tvOptAIDesc) != null) {
                                            missingId = R.id.tvPub;
                                            if ((TextView) ViewBindings.findChildViewById(sheetView, R.id.tvPub) != null) {
                                                missingId = R.id.tvPubDesc;
                                                if ((TextView) ViewBindings.findChildViewById(sheetView, R.id.tvPubDesc) != null) {
                                                    missingId = R.id.tvTitle;
                                                    if ((TextView) ViewBindings.findChildViewById(sheetView, R.id.tvTitle) != null) {
                                                        // The binding is built only once all nine views are
                                                        // found. The image and text views are checked for
                                                        // presence only; the two layers are kept because
                                                        // they receive click listeners.
                                                        DraftPublishActionsBinding binding = new DraftPublishActionsBinding(
                                                                (ConstraintLayout) sheetView, aiOptimizeLayer, pubLayer);
                                                        // The publish listener gets the adapter position,
                                                        // the sheet and the draft, while the AI optimize
                                                        // listener gets the sheet and the draft.
                                                        pubLayer.setOnClickListener(new DraftPublishListener(bindingAdapterPosition, sheet, episode1, activity));
                                                        aiOptimizeLayer.setOnClickListener(new DraftActionListener(sheet, activity, episode1));
                                                        sheet.setContentView((ConstraintLayout) sheetView);
                                                        sheet.setCanceledOnTouchOutside(true);
                                                        sheet.setOnShowListener(new DialogShowListener(binding.getRoot(), 0));
                                                        sheet.show();
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // This line runs only when a lookup returned null; in that case the sheet is
                    // never shown.
                    ErrorReporter.report("Missing required view with ID: ".concat(sheetView.getResources().getResourceName(missingId)));
                }
                return;
            default:
                // Reached for any type other than 0 or 1.
                EpisodeDraft episode = draft.draft;
                // Labels and icons are parallel arrays, so entry i of each describes the same
                // action: background, rename, edit, split, delete and export.
                String[] labels = new String[]{
                    activity.getString(R.string.add_bg),
                    activity.getString(R.string.rename),
                    activity.getString(R.string.edit),
                    activity.getString(R.string.record_split),
                    activity.getString(R.string.delete),
                    activity.getString(R.string.export)
                };
                // Menu selections are routed through an ActionDispatcher bound to this activity
                // and draft, and its onItemLongClick is passed as the dialog callback.
                ItemChildLongClickListener menuListener = new ActionDispatcher(13, activity, episode);
                new BottomMenuDialog(activity, menuListener::onItemLongClick)
                        .show(null, labels,
                                new int[]{
                                    R.mipmap.add_bg_music,
                                    R.mipmap.draft_rename,
                                    R.mipmap.ic_recording_edit,
                                    R.mipmap.draft_split,
                                    R.mipmap.draft_delete,
                                    R.mipmap.draft_share
                                },
                                episode);
                return;
        }
    }

    /**
     * This constructor lets the caller choose the type, and with it the branch that onClick takes.
     */
    public DraftItemClickListener(MyDraftsActivity activity, DraftViewHolder draft, int type) {
        this.type = type;
        this.activity = activity;
        this.draft = draft;
    }
}
