/*
 * Runs a podcast save for NewPdcActivity off the main thread and reports the outcome back to it;
 * mode 0 is the only mode with behaviour. onPreExecute shows a saving dialog. doInBackground saves
 * the podcast details and, when the server returns upload form data, uploads the logo file and
 * then registers the uploaded key. onPostExecute dismisses the dialog and turns the integer status
 * into a toast or a finished activity. Status 0 means success, -1 a failed save, -2 a failed logo
 * upload, -3 a failed key update and -5 too few inputs.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;
import org.greenrobot.eventbus.EventBus;
import android.net.Uri;
import android.os.AsyncTask;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.EditPdcFormData;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.EditPdcBean;
import com.elrinix.app.podcast.ui.publish.NewPdcActivity;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import java.io.IOException;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import org.greenrobot.eventbus.EventBus;

public final class MultiModeAsyncTask extends AsyncTask {
    /**
     * Any mode other than 0 makes doInBackground return null and onPostExecute do nothing.
     */
    public final int mode;
    public final Object target;

    public MultiModeAsyncTask(Object obj, int i) {
        super();
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0: {
                String[] strArr = (String[]) objArr;
                NewPdcActivity newPdcActivity = (NewPdcActivity) obj;
                Integer result = 0;
                // Inputs are positional: title, category, image file name, image size and
                // description; a null array or fewer than five entries gives -5 without any
                // network call.
                if (strArr != null && strArr.length >= 5) {
                    String title = strArr[0];
                    String category = strArr[1];
                    String imgFileName = strArr[2];
                    // strArr[3] must be a decimal number; a NumberFormatException raised here is
                    // not caught in this method.
                    Long imgFileSize = Long.valueOf(strArr[3]);
                    long imgFileSizeValue = imgFileSize;
                    String description = strArr[4];
                    Logger4.i("title = %s", title);
                    Logger4.i("category = %s", category);
                    Logger4.i("imgFileName = %s", imgFileName);
                    Logger4.i("imgFileSize = %s", imgFileSize);
                    Logger4.i("description = %s", description);
                    // -1: save failed, 0: saved without upload form, 1: logo upload form received
                    int saveState;
                    try {
                        // The call is executed in place on this worker thread; a null body or a
                        // body carrying an error marks the save as failed.
                        EditPdcBean editPdcBean = ApiClient.getService()
                                .savePodcast(newPdcActivity.podcast.getId(), title, category, imgFileName, imgFileSizeValue, description).execute().body();
                        if (editPdcBean != null && editPdcBean.getError() == null) {
                            // The server-assigned id is written back so the later logo update
                            // targets the saved podcast.
                            newPdcActivity.podcast.setId(editPdcBean.getPodcast_id());
                            Logger4.e("form data = " + editPdcBean.getForm_data());
                            // Upload form data in the reply is what turns on the logo upload;
                            // without it, the save alone counts as success.
                            if (editPdcBean.getForm_data() != null) {
                                newPdcActivity.formData = editPdcBean.getForm_data();
                                saveState = 1;
                            } else {
                                saveState = 0;
                            }
                        } else {
                            saveState = -1;
                        }
                    } catch (IOException e) {
                        saveState = -1;
                    }
                    if (saveState == -1) {
                        result = -1;
                    } else if (saveState != 0) {
                        if (saveState == 1) {
                            EditPdcFormData formData = newPdcActivity.formData;
                            File file = new File(newPdcActivity.logoPath);
                            MediaType mediaType = null;
                            try {
                                // The constant type string parses, so the catch matters only for a
                                // malformed value, which would leave the type null.
                                mediaType = MediaType.get("multipart/form-data");
                            } catch (IllegalArgumentException e) {
                            }
                            RequestBody fileBody = RequestBody.create(mediaType, file);
                            MultipartBody.Part filePart = UploadHelper.filePart("file", formData.getFilename(), fileBody);
                            // Every failure inside this block breaks out to the -2 assignment
                            // below; only the key update path returns directly, with 0 or -3.
                            uploadLogo:
                            {
                                try {
                                    ResponseBody responseBody = ApiClient.getService()
                                            .uploadPdcLogo(formData.getUpload_url(),
                                                    UploadHelper.textPart("AWSAccessKeyId", formData.getAWSAccessKeyId()),
                                                    UploadHelper.textPart("acl", formData.getAcl()),
                                                    UploadHelper.textPart("Filename", formData.getFilename()),
                                                    UploadHelper.textPart("key", formData.getKey()),
                                                    UploadHelper.textPart("signature", formData.getSignature()),
                                                    UploadHelper.textPart("policy", formData.getPolicy()),
                                                    UploadHelper.textPart("success_action_status", formData.getSuccess_action_status()),
                                                    filePart)
                                            .execute().body();
                                    // A missing body counts as an upload failure and gives -2.
                                    if (responseBody == null) {
                                        Logger4.e("upload me photo image: result body = null");
                                        break uploadLogo;
                                    }
                                    String response = responseBody.string();
                                    Logger4.i("upload me photo iamge: result = %s", response);
                                    // The key is parsed from the upload reply text; when none is
                                    // found, the upload counts as failed.
                                    String key = UploadHelper.parseUploadKey(response);
                                    if (key == null) {
                                        break uploadLogo;
                                    }
                                    // The key is stored on the activity and read back just below
                                    // for the update request.
                                    newPdcActivity.logoKey = key;
                                    Logger4.d("update key=" + newPdcActivity.logoKey);
                                } catch (IOException e) {
                                    Logger4.e("error: %s", e);
                                    break uploadLogo;
                                }
                                String logoKey = newPdcActivity.logoKey;
                                String id = newPdcActivity.podcast.getId();
                                try {
                                    // A null reply makes the toString call below throw
                                    // NullPointerException, which the general catch turns into -3.
                                    CommonBean commonBean = ApiClient.getService().updatePdcLogo(id, logoKey).execute().body();
                                    Logger4.i("update logo by key=%s", commonBean.toString());
                                    if (commonBean.getError() == null && commonBean.getMsg() != null) {
                                        // result is still 0 here, so a saved podcast with an
                                        // updated logo reports the same success code as a save
                                        // without an upload.
                                        return result;
                                    }
                                } catch (IOException e) {
                                    Logger4.e("error: %s", e);
                                } catch (Exception e) {
                                    Logger4.e("error: %s", e);
                                }
                                // Reached when the update reply has an error, lacks a message, or
                                // the request throws.
                                return -3;
                            }
                            result = -2;
                        } else {
                            result = -4;
                        }
                    }
                } else {
                    result = -5;
                }
                return result;
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        int i = this.mode;
        Object target = this.target;
        switch (i) {
            case 0: {
                // obj is the Integer returned by doInBackground for mode 0.
                Integer num = (Integer) obj;
                super.onPostExecute(num);
                NewPdcActivity newPdcActivity = (NewPdcActivity) target;
                // The dialog is dismissed before branching, so every status closes it, including
                // -5, which falls to default and shows nothing.
                newPdcActivity.dismissLoadingDialog();
                // Every negative code handled here shows the same failure toast; the codes differ
                // only in the log line, and -1 logs none.
                switch (num.intValue()) {
                    case -4:
                        Logger4.e("unknown error!");
                        AppUtils2.showToast(newPdcActivity, Toast.LENGTH_SHORT, newPdcActivity.getString(R.string.failed));
                        return;
                    case -3:
                        Logger4.e("update key error!");
                        AppUtils2.showToast(newPdcActivity, Toast.LENGTH_SHORT, newPdcActivity.getString(R.string.failed));
                        return;
                    case -2:
                        Logger4.e("upload logo error!");
                        AppUtils2.showToast(newPdcActivity, Toast.LENGTH_SHORT, newPdcActivity.getString(R.string.failed));
                        return;
                    case -1:
                        AppUtils2.showToast(newPdcActivity, Toast.LENGTH_SHORT, newPdcActivity.getString(R.string.failed));
                        return;
                    case 0:
                        // On success the caller receives RESULT_OK, this activity finishes, and an
                        // EpisodeChangedEvent is posted on the default EventBus before the exit
                        // transition is applied.
                        newPdcActivity.setResult(Activity.RESULT_OK, null);
                        newPdcActivity.finish();
                        EventBus b = EventBus.getDefault();
                        newPdcActivity.podcast.getId();
                        b.post(new EpisodeChangedEvent());
                        AppUtils2.overrideExitTransition(newPdcActivity);
                        return;
                    default:
                        return;
                }
            }
        }
    }

    @Override
    public void onPreExecute() {
        switch (this.mode) {
            case 0:
                super.onPreExecute();
                NewPdcActivity newPdcActivity = (NewPdcActivity) this.target;
                // The loading dialog is given a CancelHandler built on this task.
                newPdcActivity.showLoading(newPdcActivity.getString(R.string.saving), new CancelHandler(this, 2));
                return;
            default:
                super.onPreExecute();
                return;
        }
    }
}
