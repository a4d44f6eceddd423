/*
 * Publishes one episode draft per intent on the IntentService worker thread. It loads the draft by
 * id, uploads the media file to a presigned URL, uploads the logo if the draft has one, then calls
 * the create-episode API with keys from the check result. Each step reports through
 * progressReporter.onPublishState: state 1 before the media upload, 2 after it returns 200, 3
 * after the episode is created and 4 on a failure. The static running flag and publishingDraft let
 * other threads ask isPublishingEpisode about a draft. createEpisode reads the instance fields
 * filled by onHandleIntent, so it must run after them.
 */
package com.elrinix.app.podcast.bgservice;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.model.json.CreateEpisodeResult;
import com.elrinix.app.podcast.model.json.NewEpisodeCheckResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.EpisodeDraftDao;
import org.greenrobot.eventbus.EventBus;
import unnamed.FanClubHelper;
import unnamed.FileUploader;
import unnamed.Logger4;
import unnamed.TaggedDelegate;

public class PublishEpisodeService extends IntentService {

    /**
     * Volatile because the worker thread writes these statics while isPublishingEpisode may read
     * them from another thread.
     */
    public static volatile boolean running = false;
    public Intent progressIntent;
    public static volatile EpisodeDraft publishingDraft;
    public NewEpisodeCheckResult checkResult;
    public boolean facebookEnabled;
    public boolean twitterEnabled;
    public final FileUploader uploader;
    public final TaggedDelegate progressReporter;
    public final EpisodeDraftDao draftStore;

    /**
     * True only while the service runs and the current draft has this id and a publish state of 1
     * or 2; state 3 or 4, as set by createEpisode and markPublishFailed, gives false.
     */
    public static boolean isPublishingEpisode(String episodeId){
        // A null id cannot match, and checking it first keeps equals from being called on null.
        if(episodeId==null) return false;
        return running &&
                publishingDraft != null &&
                episodeId.equals(publishingDraft.getId()) &&
                publishingDraft.getPublishState()>0 &&
                publishingDraft.getPublishState()<3;
    }

    public PublishEpisodeService() {
        super("PublishEpisodeService");
        uploader = new FileUploader(this);
        progressReporter = new TaggedDelegate(this, 15);
        draftStore = new EpisodeDraftDao(0);
    }

    @Override
    public final void onCreate(){
        super.onCreate();
        running = true;
        // setPackage limits any broadcast of this intent to components in this app's package.
        progressIntent = new Intent("com.elrinix.app.podcast.uploadprogress");
        progressIntent.setPackage(getPackageName());
    }

    @Override
    public final void onDestroy(){
        // Cleared here so isPublishingEpisode reports false once the service is gone.
        running = false;
        publishingDraft=null;
        super.onDestroy();
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if ("com.elrinix.app.podcast.bgservice.action.publish".equals(action)) {
                String draftID = intent.getStringExtra("com.elrinix.app.podcast.bgservice.extra.DRAFT_ID");
                publishingDraft = draftStore.getDraftById(draftID);
                Logger4.info("publish draft = %s", publishingDraft);
                checkResult = (NewEpisodeCheckResult) intent.getSerializableExtra("com.elrinix.app.podcast.bgservice.extra.CHECKRESULT");
                facebookEnabled = intent.getBooleanExtra("com.elrinix.app.podcast.bgservice.extra.FACEBOOK", false);
                twitterEnabled = intent.getBooleanExtra("com.elrinix.app.podcast.bgservice.extra.TWITER", false);

                // Local copies pin this intent's draft and check result for the upload calls.
                EpisodeDraft draft = publishingDraft;
                NewEpisodeCheckResult checkResult = this.checkResult;
                try {
                    // An interrupt during this pause skips upload and creation; only the log
                    // records it.
                    Thread.sleep(500L);
                    boolean mediaUploaded = uploadEpisodeMedia(draft, checkResult);
                    // Creation proceeds only after a 200 media upload; a logo failure is logged
                    // inside uploadEpisodeLogo and does not stop it.
                    if (mediaUploaded) {
                        String logo = draft.getLogo();
                        if (logo != null) {
                            uploadEpisodeLogo(draft, checkResult);
                        }
                        createEpisode();
                    }
                } catch (InterruptedException e) {
                    Logger4.error("error: %s", e);
                }
            }
        }
        // IntentService stops the service after each intent with that intent's start id, whether
        // or not the publish succeeded, so a publish queued meanwhile still runs.
    }

    /**
     * Does nothing when the check result has no logo URL; upload errors are caught and logged, and
     * createEpisode still passes the check result's logo key.
     */
    public final void uploadEpisodeLogo(EpisodeDraft draft, NewEpisodeCheckResult checkResult){
        String url = checkResult.getLogo_presigned_url();
        Logger4.info("uploadEpisodeLogo: url = %s", url);
        if(url==null) return;
        File logoFile = new File(draft.getLogo());
        String contentType = checkResult.getLogo_content_type();
        try {
            uploader.upload(url, logoFile, contentType, false, null);
        } catch (Exception e) {
            Logger4.error("error: %s", e);
            Logger4.info("uploadEpisodeLogo failed.");
        }
    }

    /**
     * Returns true only when the upload returns exactly 200; any other code, including another
     * 2xx, marks the publish failed.
     */
    public final boolean uploadEpisodeMedia(EpisodeDraft draft, NewEpisodeCheckResult checkResult){
        String url = checkResult.getMedia_presigned_url();
        Logger4.info("media pre-signed url = %s", url);
        String mediaContentType = checkResult.getMedia_content_type();
        File mediaFile = null;
        // Prefers the saved local file, and falls back to treating the media URL as a local path
        // when no saved path is set or that file is missing.
        if(!TextUtils.isEmpty(draft.getFileSavePath())){
            File localMedia = new File(draft.getFileSavePath());
            if (localMedia.exists()) {
                mediaFile = localMedia;
            }else{
                Logger4.error("file does not exit: %s", localMedia.getAbsolutePath());
            }
        }
        if (mediaFile == null || !mediaFile.exists()) {
            mediaFile = new File(draft.getMediaUrl());
        }
        Logger4.info("upload episode media: %s", draft);
        // If neither file exists, no upload happens, code stays 0 and the publish fails with
        // "Upload audio failed:0".
        boolean putFile = mediaFile.exists();
        int code = 0;
        if(putFile) {
            try {
                Logger4.info("before upload: file size = %d, draft size = %d", mediaFile.length(), draft.getMediaSize());
                // State 1 goes out before the upload with the total size taken from the draft; the
                // reporter is also passed to upload to receive progress.
                progressReporter.onPublishState(1, 0L, draft.getMediaSize(), "", null, null);
                code = uploader.upload(url, mediaFile, mediaContentType, true, progressReporter);
                Logger4.info("upload file by put: response.code() = %d", code);
            } catch (FileNotFoundException e) {
                Logger4.error("error: %s", e);
                String error = "Failed: audio not found by:" + draft.getFileSavePath();
                Logger4.info(error);
                // The message names the saved path even when the file tried came from the media
                // URL.
                markPublishFailed(error);
                return false;
            } catch (Exception e) {
                Logger4.error("error: %s", e);
                Logger4.info("audio uploading failed:%s", e.getMessage());
                markPublishFailed(e.getMessage());
                return false;
            }
        }
        if (code != 200) {
            markPublishFailed("Upload audio failed:" + code);
        }else{
            progressReporter.onPublishState(2, 0L, 0L, "", null, null);
        }
        return code == 200;
    }

    /**
     * Uses publishingDraft, checkResult and the two sharing flags set by onHandleIntent rather
     * than parameters.
     */
    public final void createEpisode(){
        try {
            Logger4.info("create one episode");
            // Publish time is in seconds: an empty value sends 0, and a value that fails to parse,
            // such as "abc", sends the current time in seconds.
            long publishTime = 0;
            try{
                if(!TextUtils.isEmpty(publishingDraft.getPublishTime())) {
                    publishTime = Long.parseLong(publishingDraft.getPublishTime());
                }
            }catch (Exception e){
                publishTime=System.currentTimeMillis()/1000L;
            }
            Logger4.info("publish time = %d", publishTime);
            // Runs synchronously on the worker thread; an IOException from the call is caught
            // below and marks the publish failed.
            Response<CreateEpisodeResult> response = ApiClient.getApi()
                    .createOneEpisode(
                            publishingDraft.getTitle(),
                            checkResult.getMedia_key(),
                            publishingDraft.getContent(),
                            publishingDraft.getPodcastId(),
                            checkResult.getLogo_key(),
                            publishingDraft.getDuration(),
                            publishingDraft.getSeasonNum(),
                            publishingDraft.getEpisodeNum(),
                            publishingDraft.getEpisodeType(),
                            twitterEnabled?1:0,
                            facebookEnabled?1:0,
                            (int)publishTime
                    ).execute();
            Logger4.info("response.code = %d", response.code());
            Logger4.info("response.raw = %s", response.raw().toString());
            // A non-2xx response marks the publish failed.
            if (!response.isSuccessful()) {
                markPublishFailed("Create One Api:" + response.code());
            } else {
                // A successful status can still carry an empty body or an error field, and both
                // count as failure.
                CreateEpisodeResult content = response.body();
                if (content == null) {
                    markPublishFailed("Create One Api: empty response");
                    return;
                }
                if (content.getError() != null) {
                    Logger4.error("create one episode error:%s", content.getError());
                    markPublishFailed(content.getError());
                    return;
                }

                Logger4.info("CreateEpisodeResult：%s", content.toString());
                // Deletion happens while the draft still has its local id; only then is the id
                // replaced by the server's episode id and the draft saved with state 3.
                draftStore.deleteDraft(publishingDraft);
                publishingDraft.setId(content.getEpisode_id());
                publishingDraft.setPublishState(3);
                draftStore.saveDraft(publishingDraft);
                EventBus.getDefault().post(new FanClubHelper(9));

                // State 3 carries the new episode id and share URL to the reporter.
                progressReporter.onPublishState(3, 0L, 0L, "", content.getEpisode_id(), content.getShare_url());
            }
        } catch (IOException e) {
            Logger4.error("error: %s", e);
            markPublishFailed("Create One Api:" + e.toString());
        }
    }

    /**
     * Sets the draft to state 4 and saves it, reports the error with state 4, and clears running
     * so isPublishingEpisode returns false while the service is still alive.
     */
    public final void markPublishFailed(String error){
        if(publishingDraft!=null) {
            publishingDraft.setPublishState(4);
            draftStore.saveDraft(publishingDraft);
        }
        progressReporter.onPublishState(4, 0L, 0L, error, null, null);
        running=false;
    }

}
