/*
 * Handles one kind of click on the new-episode screen, fixed by kind when the handler is built.
 * Kind 1 sends a publish check built from the draft's media file name and size, plus the logo only
 * when its file exists. It shows a loading dialog and runs the request on the IO scheduler. The
 * answer goes to SwitchingSubscriber on the main thread. The date and time pickers open at
 * pickerStart's time and report to listeners built with kind 2.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.ui.publish.NewEpisodeActivity;
import com.elrinix.app.podcast.ui.publish.PickAndCropImageActivity;
import com.elrinix.app.podcast.ui.publish.editepisode.AdvanceOptionsActivity;

import java.io.File;
import java.util.Calendar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Clicks on the episode details screen: 0 picks the episode logo, 1 saves the draft and asks the
 * server whether it may be published (SwitchingSubscriber 3 goes on from the answer), 2 and 4 pick
 * the publish date, 3 the publish time, 5 opens the advance options.
 */
public final class EpisodeClickHandler implements View.OnClickListener {
    public final NewEpisodeActivity activity;
    public final int kind;

    public EpisodeClickHandler(NewEpisodeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                Intent intent = new Intent(activity, PickAndCropImageActivity.class);
                intent.putExtra("requestCode", 2);
                activity.startActivityForResult(intent, 2);
                return;
            }
            case 1: {
                // When publishDraft returns false the click ends here, before any loading dialog
                // or request.
                if (!activity.publishDraft()) {
                    return;
                }
                EpisodeDraft draft = activity.draft;
                // File.length() returns 0 for a path that does not exist, so a missing media file
                // is reported with size 0.
                File media = new File(draft.getMediaUrl());
                String logoName = null;
                long logoSize = 0;
                // Unless the logo path names an existing file, the check is sent with a null logo
                // name and a logo size of 0.
                if (draft.getLogo() != null && new File(draft.getLogo()).exists()) {
                    logoName = new File(draft.getLogo()).getName();
                    logoSize = draft.getLogoSize();
                }
                activity.showLoadingDialog(R.string.loading);
                // The request runs on the IO scheduler and its answer arrives on the main thread,
                // where the subscriber may touch views. The subscription is passed to
                // addDisposable on the activity.
                activity.addDisposable(ApiClient.getRestApi()
                        .publishCheck(draft.getTitle(), activity.podcastId, media.getName(), media.length(), logoName, logoSize, draft.getContent())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SwitchingSubscriber(activity, 3)));
                return;
            }
            case 3: {
                Calendar at = pickerStart();
                // The final true opens the time picker in 24-hour mode.
                new TimePickerDialog(activity, new TimeSetListener(activity, 2),
                        at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), true).show();
                return;
            }
            case 5: {
                activity.startActivityForResult(new Intent(activity, AdvanceOptionsActivity.class), 1);
                return;
            }
            // Every kind not matched above opens the date picker, which covers 2 and 4.
            default: {
                Calendar at = pickerStart();
                new DatePickerDialog(activity, new DateSetListener(activity, 2),
                        at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH)).show();
            }
        }
    }

    /** The pickers open at the chosen publish time, or at now when none is chosen yet. */
    private Calendar pickerStart() {
        Calendar at = Calendar.getInstance();
        // Only a future publish date is used. If publishDate is earlier than or equal to the
        // current time, the picker starts at the current time instead.
        if (activity.publishDate.getTime() > System.currentTimeMillis()) {
            at.setTime(activity.publishDate);
        }
        return at;
    }
}
