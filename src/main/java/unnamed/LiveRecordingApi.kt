/*
 * Wraps three live recording calls on ApiClient.restApiExt(): creating a group recording for a
 * room, fetching a pre-signed URL for one upload part, and saving a single track path. Each logs
 * its arguments and result and returns the server's object. None catches, so exceptions reach the
 * caller.
 */
package unnamed

import com.elrinix.app.podcast.model.PreSignedUrlResult
import com.elrinix.app.podcast.model.json.CommonBean
import com.elrinix.app.podcast.model.json.CreateLiveTaskResult

internal class LiveRecordingApi {
    internal suspend fun requestCreateGroupRecording(roomId: String, row: Long, applyAudio: Boolean):
            CreateLiveTaskResult {
        Logger.debug("create group recording: $roomId, $row, $applyAudio");
        val taskResult = ApiClient.restApiExt().reqCreateGroupRecording(roomId, row, applyAudio);
        Logger.debug("create group recording result = $taskResult");
        return taskResult;
    }

    /**
     * partId is sent with the request but is not part of the logged arguments.
     */
    internal suspend fun requestPreSignedUrl(bucketId: String, row: String, uploadId: String,
                                     fileId: Long, partId: Long): PreSignedUrlResult {
        Logger.debug("request pre-signed url: $bucketId, $row, $uploadId, $fileId");
        val result = ApiClient.restApiExt().reqPreSignedUrl(bucketId, row, uploadId, fileId, partId);
        Logger.debug("request pre-signed url: result = $result");
        return result;
    }

    internal suspend fun requestSaveSingleTrackUrl(bucketId: String, row: String, path: String):
            CommonBean {
        Logger.debug("request save single track url: $bucketId, $row, $path");
        val result = ApiClient.restApiExt().reqSaveSingleTrack(bucketId, row, path);
        Logger.debug("request save single track url: result = $result");
        return result;
    }
}
