package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.elrinix.app.podcast.http.RestApi;
import com.elrinix.app.podcast.model.EditPdcFormData;
import com.elrinix.app.podcast.model.UpdatePhotoBean;
import com.elrinix.app.podcast.model.json.EditPdcBean;
import com.elrinix.app.podcast.ui.personalcenter.EditUserProfileActivity;

import java.io.File;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Coroutine body with two jobs chosen by kind. Kind 0 asks the fan club API for image upload form
 * data. Kind 1 fetches profile photo form data, uploads the photo and registers the stored key.
 * The types held in first and second depend on kind.
 */
public final class PdcPhotoUploadContinuation extends SuspendingBlock implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final long id;

    /**
     * Kind 0: first is the view model and second is the image file whose name is sent.
     */
    public PdcPhotoUploadContinuation(FanClubViewModel2 fanClubViewModel, File file, long id, CoroutineContinuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.first = fanClubViewModel;
        this.second = file;
        this.id = id;
    }

    /**
     * Kind 1: first is the token and second is the activity whose photoPath is uploaded.
     */
    public PdcPhotoUploadContinuation(String token, long id, EditUserProfileActivity activity, CoroutineContinuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.first = token;
        this.id = id;
        this.second = activity;
    }

    /**
     * Builds a fresh instance with the same captured values. Any kind other than 0 is rebuilt as
     * kind 1.
     */
    @Override
    public final CoroutineContinuation create(Object object, CoroutineContinuation continuation) {
        switch (this.kind) {
            case 0:
                return new PdcPhotoUploadContinuation((FanClubViewModel2) this.first, (File) this.second, this.id, continuation);
            default:
                return new PdcPhotoUploadContinuation((String) this.first, this.id, (EditUserProfileActivity) this.second, continuation);
        }
    }

    /**
     * Every invocation runs on a new instance, so one run's state never carries into another.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PdcPhotoUploadContinuation) this.create((CoroutineScopeRef) scope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Kind 0 returns the form data, or null. Kind 1 returns a server error text, the IOException
     * message, or "success".
     */
    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.kind) {
            case 0: {
                // Rethrows if the coroutine was resumed with a failure, before any request is
                // sent.
                ResultKt.throwOnFailure(object);
                Object formData = null;
                // Any exception is logged and swallowed, so the caller gets null whenever form
                // data cannot be fetched.
                try {
                    String name = ((File) this.second).getName();
                    formData = FanClubApi.requestFanClubImageFormData(this.id, name);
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
                    // Only IOException is caught below; other exceptions from these calls reach
                    // the caller.
                    EditPdcBean bean = (EditPdcBean) ApiClient.getRestApi().requestMePhotoFormData((String) this.first, this.id).execute().body();
                    String beanText;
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
                    // Assigned before the null check, so a failed request also clears earlier form
                    // data on the activity.
                    activity.formData = formData;
                    if (formData == null) {
                        // The server's error text takes precedence over the generic failure
                        // message.
                        if (bean != null) {
                            message = bean.getError();
                            if (message != null) {
                                return message;
                            }
                        }
                        message = "Request form data failed";
                    } else {
                        Logger.debug(" >>>> form_data=%s", formData);
                        EditPdcFormData data = activity.formData;
                        if (data != null) {
                            File file = new File(activity.photoPath);
                            ContentType contentType = null;
                            try {
                                contentType = ContentTypes.parse("multipart/form-data");
                            } catch (IllegalArgumentException ignored) {
                                // an unparsable type leaves the body without a content type
                            }
                            FileBody fileBody = new FileBody(contentType, file, 0);
                            FormPart filePart = FormParts.createFormData("file", data.getFilename(), fileBody);
                            RestApi api = ApiClient.getRestApi();
                            String uploadUrl = data.getUpload_url();
                            FormPart accessKeyPart = FormParts.createFormData("AWSAccessKeyId", data.getAWSAccessKeyId());
                            FormPart aclPart = FormParts.createFormData("acl", data.getAcl());
                            FormPart filenamePart = FormParts.createFormData("Filename", data.getFilename());
                            FormPart keyPart = FormParts.createFormData("key", data.getKey());
                            FormPart signaturePart = FormParts.createFormData("signature", data.getSignature());
                            FormPart policyPart = FormParts.createFormData("policy", data.getPolicy());
                            // The file part goes last. In S3-style POST uploads, fields after the
                            // file are ignored, so keep it after the policy fields.
                            HttpResponseBody response = (HttpResponseBody) api.uploadMePhoto(uploadUrl, accessKeyPart, aclPart, filenamePart,
                                    keyPart, signaturePart, policyPart,
                                    FormParts.createFormData("success_action_status", data.getSuccess_action_status()), filePart).execute().body();
                            if (response != null) {
                                String responseText = response.string();
                                Logger.info("upload me photo image: result = %s", responseText);
                                // the stored object's key is returned inside a <Key> element
                                Matcher matcher = Pattern.compile("<Key>(.*)</Key>").matcher(responseText);
                                String uploadedKey;
                                if (matcher.find()) {
                                    uploadedKey = matcher.group(1);
                                } else {
                                    uploadedKey = null;
                                }
                                // The key is stored on the activity first because updateMePhoto
                                // reads it back from there.
                                if (uploadedKey != null) {
                                    activity.photoKey = uploadedKey;
                                    Logger.debug("update key=%s", uploadedKey);
                                    UpdatePhotoBean updateBean = (UpdatePhotoBean) ApiClient.getRestApi().updateMePhoto(activity.photoKey)
                                            .execute().body();
                                    // An error from registering the photo becomes the result;
                                    // otherwise the run ends with "success".
                                    if ((updateBean != null ? updateBean.getError() : null) != null) {
                                        return updateBean.getError();
                                    }
                                }
                            }
                        }
                        message = "success";
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A null exception message falls back to "IOException", so this branch never
                    // returns null.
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
