/*
 * Coroutine body for two photo upload tasks, chosen by `kind`, which the constructor used fixes.
 * Kind 0 holds a FanClubViewModel2 and a File and requests fan club image form data by id and file
 * name. Kind 1 holds a token and an EditUserProfileActivity and runs a chain of synchronous calls.
 * The chain fetches form data, posts the photo at activity.photoPath as a multipart upload to the
 * returned URL, takes the stored key from the response and registers that key. invoke goes through
 * create, so each run gets a fresh instance carrying the same fields.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import com.elrinix.app.podcast.http.RestApi;
import com.elrinix.app.podcast.model.EditPdcFormData;
import com.elrinix.app.podcast.model.UpdatePhotoBean;
import com.elrinix.app.podcast.model.json.EditPdcBean;
import com.elrinix.app.podcast.ui.personalcenter.EditUserProfileActivity;

import java.io.File;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PdcPhotoUploadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * FanClubViewModel2 for kind 0, the token String for kind 1.
     */
    public final Object first;
    /**
     * The File for kind 0, the activity for kind 1.
     */
    public final Object second;
    /**
     * Passed to both form data requests.
     */
    public final long id;

    public PdcPhotoUploadContinuation(FanClubViewModel2 fanClubViewModel, File file, long id, Continuation continuation) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, continuation);
        this.kind = 0;
        this.first = fanClubViewModel;
        this.second = file;
        this.id = id;
    }

    public PdcPhotoUploadContinuation(String token, long id, EditUserProfileActivity activity, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.first = token;
        this.id = id;
        this.second = activity;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new PdcPhotoUploadContinuation((FanClubViewModel2) this.first, (File) this.second, this.id, continuation);
            default:
                return new PdcPhotoUploadContinuation((String) this.first, this.id, (EditUserProfileActivity) this.second, continuation);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance with create and starts it with Unit as the resume value.
        return ((PdcPhotoUploadContinuation) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Kind 0 returns the form data, or null. Kind 1 returns a server error text, a failure
     * message, the IOException message, or "success".
     */
    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.kind) {
            case 0: {
                // Rethrows at once if the coroutine was resumed with a failure, before any request
                // is made.
                ResultKt.throwOnFailure(object);
                Object formData = null;
                try {
                    // Any exception is only logged, so a failed request returns null.
                    formData = FanClubApi.requestFanClubImageFormData(this.id, ((File) this.second).getName());
                } catch (Exception exception) {
                    Logger.error("error: " + exception);
                }
                return formData;
            }
            default: {
                EditUserProfileActivity activity = (EditUserProfileActivity) this.second;
                ResultKt.throwOnFailure(object);
                String message;
                try {
                    // Synchronous call; an empty body gives a null bean, which later leads to the
                    // generic failure message.
                    EditPdcBean bean = ApiClient.getRestApi().requestMePhotoFormData((String) this.first, this.id).execute().body();
                    String beanText;
                    // The log text falls back to "null" when the bean or its toString result is
                    // null.
                    if (bean == null || (beanText = bean.toString()) == null) {
                        beanText = "null";
                    }
                    Logger.info("bean = %s", beanText);
                    EditPdcFormData formData;
                    if (bean != null) {
                        formData = bean.getForm_data();
                    } else {
                        formData = null;
                    }
                    // Stored on the activity even when null, so a failed request clears any form
                    // data left from an earlier run.
                    activity.formData = formData;
                    // With no form data, the server's error text is returned when present;
                    // otherwise the generic failure message is.
                    if (formData == null) {
                        if (bean != null) {
                            message = bean.getError();
                            if (message != null) {
                                return message;
                            }
                        }
                        message = "Request form data failed";
                    } else {
                        Logger.debug(" >>>> form_data=%s", formData);
                        // Read back from the activity, which was just set to the same form data.
                        EditPdcFormData data = activity.formData;
                        if (data != null) {
                            File file = new File(activity.photoPath);
                            MediaType contentType = null;
                            try {
                                contentType = MediaType.parse("multipart/form-data");
                            } catch (IllegalArgumentException ignored) {
                                // an unparsable type leaves the body without a content type
                            }
                            // The photo file becomes the part named "file", passed last after the
                            // signing fields.
                            RequestBody fileBody = RequestBody.create(contentType, file);
                            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", data.getFilename(), fileBody);
                            RestApi api = ApiClient.getRestApi();
                            String uploadUrl = data.getUpload_url();
                            // Each signed value from the form data becomes its own multipart
                            // field, in the order uploadMePhoto takes them.
                            MultipartBody.Part accessKeyPart = MultipartBody.Part.createFormData("AWSAccessKeyId", data.getAWSAccessKeyId());
                            MultipartBody.Part aclPart = MultipartBody.Part.createFormData("acl", data.getAcl());
                            MultipartBody.Part filenamePart = MultipartBody.Part.createFormData("Filename", data.getFilename());
                            MultipartBody.Part keyPart = MultipartBody.Part.createFormData("key", data.getKey());
                            MultipartBody.Part signaturePart = MultipartBody.Part.createFormData("signature", data.getSignature());
                            MultipartBody.Part policyPart = MultipartBody.Part.createFormData("policy", data.getPolicy());
                            ResponseBody response = api.uploadMePhoto(uploadUrl, accessKeyPart, aclPart, filenamePart,
                                    keyPart, signaturePart, policyPart,
                                    MultipartBody.Part.createFormData("success_action_status", data.getSuccess_action_status()), filePart).execute().body();
                            if (response != null) {
                                String responseText = response.string();
                                Logger.info("upload me photo image: result = %s", responseText);
                                // the stored object's key is returned inside a <Key> element
                                Matcher matcher = Pattern.compile("<Key>(.*)</Key>").matcher(responseText);
                                String uploadedKey;
                                // Only the first match is used; for example, a response containing
                                // <Key>me/p1.jpg</Key> yields the key me/p1.jpg.
                                if (matcher.find()) {
                                    uploadedKey = matcher.group(1);
                                } else {
                                    uploadedKey = null;
                                }
                                if (uploadedKey != null) {
                                    // Saved on the activity before registration, so it stays set
                                    // even if registration then fails.
                                    activity.photoKey = uploadedKey;
                                    Logger.debug("update key=%s", uploadedKey);
                                    UpdatePhotoBean updateBean = ApiClient.getRestApi().updateMePhoto(activity.photoKey)
                                            .execute().body();
                                    // An error from registering the photo becomes the result;
                                    // otherwise a registered photo ends the run with "success".
                                    if ((updateBean != null ? updateBean.getError() : null) != null) {
                                        return updateBean.getError();
                                    }
                                    if (updateBean != null) {
                                        return "success";
                                    }
                                }
                            }
                        }
                        // Reached when the upload response, its key or the registration result is
                        // missing.
                        message = "Upload photo failed";
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A null exception message falls back to the text "IOException".
                    message = e.getMessage();
                    if (message == null) {
                        message = "IOException";
                    }
                }
                return message;
            }
        }
    }
}
