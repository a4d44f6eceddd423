package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import com.elrinix.app.podcast.model.EditPdcFormData;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Uploads files: puts one to a presigned upload URL, or posts one with an upload form. With progress on, the publish progress (state 1, bytes
 * sent of the file's length) is reported about every 64 KiB.
 */
public final class FileUploader {
    public final Context context;
    private final OkHttpClient client = new OkHttpClient();

    public FileUploader(Context context) {
        this.context = context;
    }

    /** Bytes of the file sent so far, out of its length. */
    public interface Progress {
        void onProgress(long sent, long total);
    }

    /** Returns the HTTP status of the upload; the publish progress goes to the service's delegate. */
    public int upload(String url, File file, String contentType, boolean withProgress, TaggedDelegate progress) throws IOException {
        return putFile(url, file, contentType, withProgress, progress == null ? null : (sent, total) -> progress.onPublishState(1, sent, total, "", null, null));
    }

    /** Returns the HTTP status of the upload. */
    public int putFile(String url, File file, String contentType, boolean withProgress, Progress progress) throws IOException {
        if (!file.exists()) {
            throw new java.io.FileNotFoundException(file.getAbsolutePath());
        }
        MediaType type = contentType == null ? null : MediaType.parse(contentType);
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return type;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = file.length();
                long sent = 0;
                long reported = 0;
                try (Source source = Okio.source(file)) {
                    long n;
                    while ((n = source.read(sink.getBuffer(), 8192)) != -1) {
                        sink.flush();
                        sent += n;
                        if (withProgress && progress != null && sent - reported >= 65536) {
                            reported = sent;
                            progress.onProgress(sent, total);
                        }
                    }
                }
            }
        };
        Request request = new Request.Builder().url(url).put(body).build();
        try (Response response = client.newCall(request).execute()) {
            Logger4.debug("upload %s: %d", file.getName(), response.code());
            return response.code();
        }
    }

    /** Posts a file with an upload form; returns the reply text, null when the upload fails. */
    public static String upload(EditPdcFormData form, String path) {
        RequestBody body = RequestBody.create(MediaType.get("multipart/form-data"), new File(path));
        try {
            ResponseBody reply = ApiClient.getService().uploadEpisodeLogo(form.getUpload_url(),
                    UploadHelper.textPart("key", form.getKey()),
                    UploadHelper.textPart("AWSAccessKeyId", form.getAWSAccessKeyId()),
                    UploadHelper.textPart("acl", form.getAcl()),
                    UploadHelper.textPart("policy", form.getPolicy()),
                    UploadHelper.textPart("signature", form.getSignature()),
                    UploadHelper.filePart("file", form.getFilename(), body),
                    UploadHelper.textPart("Filename", form.getFilename()),
                    UploadHelper.textPart("success_action_status", form.getSuccess_action_status())).execute().body();
            return reply == null ? null : reply.string();
        } catch (IOException e) {
            Logger4.error("upload form failed: %s", e);
            return null;
        }
    }
}
