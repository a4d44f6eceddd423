/*
 * Handles clicks on the drafts screen of MyDraftsActivity, and the action code fixed at
 * construction picks the behaviour. Codes 0 and 1 build confirmation dialogs for merging the
 * checked drafts or deleting drafts. Codes 2 and 7 to 9 switch the activity's list mode. Codes 3,
 * 4, 10, 11 and the default open other screens or pickers, 5 dismisses the open dialog, and 6
 * toggles the checked flag of every draft. New dialogs are stored in the activity's confirmDialog
 * field so dismissConfirmDialog can close them, and codes 7 to 11 and the default also close the
 * activity's deleteAction.
 */
package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity;
import com.elrinix.app.podcast.ui.introoutros.SelectIntroOutroActivity;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

import java.util.ArrayList;
import java.util.List;

public final class DraftClickListener implements View.OnClickListener {
    /**
     * Action code chosen by the creator: 0 to 11 each have a branch, and any other value imports
     * audio.
     */
    public final int action;
    public final MyDraftsActivity activity;

    public DraftClickListener(MyDraftsActivity myDraftsActivity, int i) {
        this.action = i;
        this.activity = myDraftsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        MyDraftsActivity myDraftsActivity = this.activity;
        switch (action) {
            case 0: {
                int marker = MyDraftsActivity.INIT_MARKER;
                LogUtils.debug("on merge...");
                // Collects the checked drafts in list order, which sets both the order of titles
                // in the dialog and the order of the list handed to the confirm handler.
                ArrayList arrayList = new ArrayList();
                ArrayList drafts = myDraftsActivity.drafts;
                int size = drafts.size();
                int i = 0;
                while (i < size) {
                    Object item = drafts.get(i);
                    i++;
                    EpisodeDraft episodeDraft = (EpisodeDraft) item;
                    if (episodeDraft.isDraftChecked()) {
                        arrayList.add(episodeDraft);
                    }
                }
                LogUtils.debug("selected draft size = %d", arrayList.size());
                // A merge needs two or three drafts. With 0 or 1 checked only a debug line is
                // written, with 4 or more a limit toast is shown, and with 2 or 3 the confirm
                // dialog opens.
                if (arrayList.size() <= 1) {
                    LogUtils.debug("select two draft at least");
                } else if (arrayList.size() > 3) {
                    LogUtils.warn("max merge files is three one time");
                    AppUtils2.showToast(myDraftsActivity, Toast.LENGTH_SHORT, myDraftsActivity.getString(R.string.merge_limit));
                } else {
                    // A dialog that is still showing is closed before confirmDialog is replaced by
                    // the new one.
                    myDraftsActivity.dismissConfirmDialog();
                    // Inflated with no parent; the root is later cast to LinearLayout and used as
                    // the dialog's view.
                    View root = myDraftsActivity.getLayoutInflater().inflate(R.layout.merge_confirm, null, false);
                    // Bind the merge_confirm views; a missing view is reported after the checks.
                    int missingId = R.id.btn_cancel;
                    View btnCancel = (Button) ViewBindings.findChildViewById(root, R.id.btn_cancel);
                    if (btnCancel != null) {
                        missingId = R.id.btn_confirm;
                        View btnConfirm = (Button) ViewBindings.findChildViewById(root, R.id.btn_confirm);
                        if (btnConfirm != null) {
                            // ll_merge_first and ll_merge_third are only checked for presence and
                            // are not kept.
                            missingId = R.id.ll_merge_first;
                            if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_merge_first) != null) {
                                missingId = R.id.ll_merge_second;
                                View llMergeSecond = (LinearLayout) ViewBindings.findChildViewById(root,
                                        R.id.ll_merge_second);
                                if (llMergeSecond != null) {
                                    missingId = R.id.ll_merge_third;
                                    if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_merge_third)
                                            != null) {
                                        missingId = R.id.tv_section_1;
                                        TextView tvSection1 = (TextView) ViewBindings.findChildViewById(root,
                                                R.id.tv_section_1);
                                        if (tvSection1 != null) {
                                            missingId = R.id.tv_section_2;
                                            TextView tvSection2 = (TextView) ViewBindings.findChildViewById(root,
                                                    R.id.tv_section_2);
                                            if (tvSection2 != null) {
                                                missingId = R.id.tv_section_3;
                                                TextView tvSection3 = (TextView) ViewBindings.findChildViewById(root,
                                                        R.id.tv_section_3);
                                                if (tvSection3 != null) {
                                                    LinearLayout layout = (LinearLayout) root;
                                                    // With two drafts the middle row is hidden, and
                                                    // the second draft goes in the third
                                                    // row.
                                                    if (arrayList.size() == 2) {
                                                        tvSection1.setText(((EpisodeDraft) arrayList.get(0)).getTitle());
                                                        llMergeSecond.setVisibility(View.GONE);
                                                        tvSection3.setText(((EpisodeDraft) arrayList.get(1)).getTitle());
                                                    } else if (arrayList.size() == 3) {
                                                        tvSection1.setText(((EpisodeDraft) arrayList.get(0)).getTitle());
                                                        tvSection2.setText(((EpisodeDraft) arrayList.get(1)).getTitle());
                                                        tvSection3.setText(((EpisodeDraft) arrayList.get(2)).getTitle());
                                                    }
                                                    // Cancel reuses this class with action 5, which only
                                                    // dismisses the stored dialog.
                                                    btnCancel.setOnClickListener(new DraftClickListener(myDraftsActivity, 5));
                                                    // Confirm passes the same list of checked drafts
                                                    // shown in the dialog to a ClickRouter under code
                                                    // 28.
                                                    btnConfirm.setOnClickListener(new ClickRouter(28, myDraftsActivity, arrayList));
                                                    AlertDialog alertDialog = new AlertDialog.Builder(myDraftsActivity)
                                                            .setView(layout).create();
                                                    // Stored before show so that dismissConfirmDialog
                                                    // and action 5 can close this dialog later.
                                                    myDraftsActivity.confirmDialog = alertDialog;
                                                    alertDialog.getClass();
                                                    alertDialog.show();
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when one lookup returned null; missingId then holds the first
                    // ID not found, turned into its resource name for the message.
                    ErrorReporter.failNull("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                }
                return;
            }
            case 1:
                // Deletion is offered only when the activity holds at least one draft, and the
                // options panel is hidden first; with an empty list the click does nothing.
                if (!myDraftsActivity.drafts.isEmpty()) {
                    myDraftsActivity.hideOptions();
                    AlertDialog alertDialog = new AlertDialog.Builder(myDraftsActivity).setTitle(R.string.delete)
                            .setMessage(R.string.delete_recording_confirm)
                            .setNegativeButton(R.string.cancel, new DialogClickListener6(1))
                            .setPositiveButton(R.string.delete, new DialogClickHandler(myDraftsActivity, 10)).create();
                    myDraftsActivity.confirmDialog = alertDialog;
                    alertDialog.getClass();
                    alertDialog.show();
                }
                return;
            case 2: {
                int marker = MyDraftsActivity.INIT_MARKER;
                myDraftsActivity.toggleMode("NORMAL");
                return;
            }
            case 3: {
                int marker = MyDraftsActivity.INIT_MARKER;
                UserProfileInfo userProfile = myDraftsActivity.userProfile;
                // Starting a recording needs a loaded user profile; without one an
                // invalid-parameter toast is shown instead.
                if (userProfile != null) {
                    String id;
                    String idTag;
                    // The first podcast in the profile supplies the id and id tag. With a null or
                    // empty podcast list, AudioMakerActivity gets the id "0" and an empty tag.
                    if (userProfile.getPodcasts() != null) {
                        UserProfileInfo profile = myDraftsActivity.userProfile;
                        profile.getClass();
                        if (!profile.getPodcasts().isEmpty()) {
                            UserProfileInfo idProfile = myDraftsActivity.userProfile;
                            idProfile.getClass();
                            id = idProfile.getPodcasts().get(0).getId();
                            UserProfileInfo tagProfile = myDraftsActivity.userProfile;
                            tagProfile.getClass();
                            idTag = tagProfile.getPodcasts().get(0).getIdTag();
                        } else {
                            id = "0";
                            idTag = "";
                        }
                    } else {
                        id = "0";
                        idTag = "";
                    }
                    AudioMakerActivity.start(myDraftsActivity, id, idTag);
                } else {
                    AppUtils2.showToast(myDraftsActivity, Toast.LENGTH_SHORT, myDraftsActivity.getString(R.string.invalid_param));
                }
                return;
            }
            case 4: {
                int marker = MyDraftsActivity.INIT_MARKER;
                int webMarker = CommonWebViewActivity.INIT_MARKER;
                // Opens the general FAQ URL in CommonWebViewActivity under the faq title.
                CommonWebViewActivity.openWebView(myDraftsActivity, R.string.faq, myDraftsActivity.getString(R.string.faq_url));
                return;
            }
            case 5: {
                int marker = MyDraftsActivity.INIT_MARKER;
                // Target of the merge dialog's cancel button, set in action 0.
                myDraftsActivity.dismissConfirmDialog();
                return;
            }
            case 6: {
                DraftListAdapter draftListAdapter = myDraftsActivity.draftAdapter;
                draftListAdapter.getClass();
                // Acts as a select-all toggle: if every draft is checked all are cleared,
                // otherwise all are set. For example, with 2 of 5 checked, one click checks all 5
                // and the next click clears them.
                boolean allChecked = draftListAdapter.isAllChecked();
                List adapterDrafts = draftListAdapter.drafts;
                if (allChecked) {
                    for (EpisodeDraft episodeDraft : (List<EpisodeDraft>) adapterDrafts) {
                        episodeDraft.setDraftChecked(false);
                    }
                } else {
                    for (EpisodeDraft episodeDraft : (List<EpisodeDraft>) adapterDrafts) {
                        episodeDraft.setDraftChecked(true);
                    }
                }
                // The activity refreshes its list so the new flags show.
                draftListAdapter.activity.refreshDraftList();
                return;
            }
            case 7: {
                // Enters SORT mode; as in actions 8 to 11 and the default, deleteAction is then
                // closed.
                myDraftsActivity.toggleMode("SORT");
                DeleteCommentAction deleteCommentAction = myDraftsActivity.deleteAction;
                deleteCommentAction.getClass();
                deleteCommentAction.close();
                FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
                // The shared analytics instance may be null, so the event is logged only when it
                // exists.
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("click_recording_reorder", null);
                }
                return;
            }
            case 8: {
                myDraftsActivity.toggleMode("MERGE");
                DeleteCommentAction deleteCommentAction = myDraftsActivity.deleteAction;
                deleteCommentAction.getClass();
                deleteCommentAction.close();
                return;
            }
            case 9: {
                myDraftsActivity.toggleMode("DELETE");
                DeleteCommentAction deleteCommentAction = myDraftsActivity.deleteAction;
                deleteCommentAction.getClass();
                deleteCommentAction.close();
                return;
            }
            case 10: {
                int webMarker = CommonWebViewActivity.INIT_MARKER;
                // Opens the recording FAQ URL, which differs from action 4's URL, under the same
                // faq title.
                CommonWebViewActivity.openWebView(myDraftsActivity, R.string.faq, myDraftsActivity.getString(R.string.recording_faq_url));
                DeleteCommentAction deleteCommentAction = myDraftsActivity.deleteAction;
                deleteCommentAction.getClass();
                deleteCommentAction.close();
                return;
            }
            case 11: {
                Log.i("MyDraftsActivity", "textview intro/outro");
                int introMarker = SelectIntroOutroActivity.INIT_MARKER;
                // Opens SelectIntroOutroActivity through the app's animated start helper.
                AppUtils2.startActivityWithAnimation(myDraftsActivity, new Intent(myDraftsActivity, SelectIntroOutroActivity.class));
                DeleteCommentAction deleteCommentAction = myDraftsActivity.deleteAction;
                deleteCommentAction.getClass();
                deleteCommentAction.close();
                FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("click_recording_add_intro_outro", null);
                }
                return;
            }
            default: {
                Log.i("MyDraftsActivity", "textview import audio");
                int marker = MyDraftsActivity.INIT_MARKER;
                // A pick intent over external audio media is started only when resolveActivity
                // finds an app that can handle it.
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                if (intent.resolveActivity(myDraftsActivity.getPackageManager()) != null) {
                    LogUtils.debug("chooseAudioFile: EXTERNAL_CONTENT_URI");
                    myDraftsActivity.startActivityForResult(intent, 100);
                } else {
                    // Fallback is a GET_CONTENT request limited to MPEG audio. Both paths use
                    // request code 100, so the result arrives under the same code either way.
                    LogUtils.debug("chooseAudioFile: ACTION_GET_CONTENT");
                    try {
                        Intent contentIntent = new Intent("android.intent.action.GET_CONTENT");
                        contentIntent.setType("audio/mpeg");
                        myDraftsActivity.startActivityForResult(contentIntent, 100);
                    } catch (Exception e) {
                        LogUtils.warn("No apps can perform this action.");
                        AppUtils2.showToast(myDraftsActivity, Toast.LENGTH_SHORT, myDraftsActivity.getString(R.string.failed));
                    }
                }
                // deleteAction is closed whichever picker path ran, including the failure path.
                DeleteCommentAction deleteCommentAction = myDraftsActivity.deleteAction;
                deleteCommentAction.getClass();
                deleteCommentAction.close();
                return;
            }
        }
    }
}
