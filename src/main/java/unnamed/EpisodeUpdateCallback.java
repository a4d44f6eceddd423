/*
 * Saves edits to an episode from EditEpisodeActivity. callForResult may upload a new logo, then
 * sends two text fields, logoKey, season, episode number and episode type to the API, and returns
 * whether the update succeeded. call then acts on the activity: a true result posts an
 * EpisodeChangedEvent2 on the default EventBus, and after t() the activity finishes whatever the
 * result. An error is logged and shown as a toast. callForResult blocks on each request through
 * execute().
 */
package unnamed;

import rx.functions.Action1;
import org.greenrobot.eventbus.EventBus;
import android.text.TextUtils;
import android.widget.EditText;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.json.CreateEpisodeResult;
import com.elrinix.app.podcast.model.json.EditPdcBean;
import com.elrinix.app.podcast.ui.publish.editepisode.EditEpisodeActivity;

import java.io.IOException;
import org.greenrobot.eventbus.EventBus;

/**
 * Mode 1 handles a Boolean update result; any other mode handles a Throwable. callForResult does the
 * upload work that produces that Boolean.
 */
public final class EpisodeUpdateCallback implements ActivityResultHandler, Action1 {
    public final int mode;
    public final EditEpisodeActivity activity;

    public EpisodeUpdateCallback(EditEpisodeActivity editEpisodeActivity, int i) {
        this.mode = i;
        this.activity = editEpisodeActivity;
    }

    @Override
    public void call(Object obj) {
        int mode = this.mode;
        EditEpisodeActivity editEpisodeActivity = this.activity;
        switch (mode) {
            case 1:
                Object[] objArr = new Object[1];
                Boolean boolValueOf = (Boolean) obj;
                objArr[0] = boolValueOf;
                int i = EditEpisodeActivity.G;
                Logger4.d("update episode: success=%b", objArr);
                // Only a true result notifies subscribers, but a false result still closes the
                // screen.
                if (boolValueOf) {
                    EventBus.getDefault().post(new EpisodeChangedEvent2());
                }
                editEpisodeActivity.t();
                editEpisodeActivity.finish();
                break;
            default:
                Throwable th = (Throwable) obj;
                int i2 = EditEpisodeActivity.G;
                Logger4.e("update episode failed:%s", new Object[]{th});
                // Unlike the result branch, an error leaves the activity open.
                AppUtils2.showToast(editEpisodeActivity, 0, editEpisodeActivity.getString(R.string.unknown_error));
                break;
        }
    }

    @Override
    public Object callForResult(Object obj) {
        EditEpisodeActivity editEpisodeActivity = this.activity;
        String str = (String) obj;
        int i = EditEpisodeActivity.G;
        // editPdcBean stays null unless the form data request ran and returned. str2 stays empty
        // unless that response carried a key.
        EditPdcBean editPdcBean = null;
        String str2 = "";
        String logoKey = null;
        // Request upload form data for the new logo, if one was picked
        try {
            // The form data request runs only when D is set and E is positive, and A, D and E go
            // to it as they are.
            if (editEpisodeActivity.D != null && editEpisodeActivity.E > 0) {
                editPdcBean = (EditPdcBean) ApiClient.getApi()
                        .reqUploadFileFormData(editEpisodeActivity.A, editEpisodeActivity.D, editEpisodeActivity.E)
                        .execute().body();
                Object[] objArr = new Object[1];
                objArr[0] = editPdcBean;
                Logger4.d("form data = %s", objArr);
                if (editPdcBean != null && editPdcBean.getForm_data() != null) {
                    str2 = editPdcBean.getForm_data().getKey();
                }
            }
        } catch (IOException e) {
            // A failed form data request is only logged, and the update below still runs without a
            // new logo.
            Logger4.e("error: %s", e);
        }
        // A non-empty str2 can only come from a non-null editPdcBean with form data, so the
        // getForm_data call below has something to read.
        if (editEpisodeActivity.D != null && editEpisodeActivity.E > 0 && !TextUtils.isEmpty(str2)) {
            String logo = editEpisodeActivity.C.getLogo();
            String strExtractKey = AppHelpers.extractKey(AppHelpers.uploadPhoto(editPdcBean.getForm_data(), logo));
            // If the upload yields no key, logoKey stays null and is sent as null.
            if (strExtractKey != null) {
                logoKey = strExtractKey;
            }
            Logger4.d("update key=%s", logoKey);
            Logger4.d("upload episode logo: result = %s", logoKey);
        }
        try {
            String text = ((EditText) editEpisodeActivity.F.k).getText().toString();
            String text2 = ((EditText) editEpisodeActivity.F.f).getText().toString();
            // logoKey is null when no logo was uploaded. Season, episode number and type come from
            // C unchanged.
            CreateEpisodeResult body = (CreateEpisodeResult) ApiClient.getApi()
                    .updateOneEpisode(editEpisodeActivity.B, text, text2, logoKey, editEpisodeActivity.C.getSeasonNum(),
                            editEpisodeActivity.C.getEpisodeNum(), editEpisodeActivity.C.getEpisodeType())
                    .execute().body();
            Object[] objArr2 = new Object[1];
            objArr2[0] = body;
            Logger4.d("update episode result = %s", objArr2);
            // Success needs a body with no error. Only then is DatabaseManager.n called with A
            // before returning true.
            if (body != null && body.getError() == null) {
                DatabaseManager.n(editEpisodeActivity.A);
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        } catch (IOException e2) {
            Logger4.e("error: %s", e2);
            return Boolean.FALSE;
        }
    }
}
