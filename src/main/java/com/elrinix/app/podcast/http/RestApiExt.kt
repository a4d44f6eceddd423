/*
 * Declares the Retrofit endpoints the app calls for accounts, violation reports, ads, live-room
 * recording, music statistics, white noise, sharing and AI episodes. Each method is a suspend
 * function, so callers run it from a coroutine. Retrofit builds the request from the annotations,
 * resolves the relative path against the client's base URL, and converts the reply into the
 * declared result type. For these non-Response return types it throws on a non-2xx status. @Query
 * values go into the URL, @Field values into a form-encoded body, and @Path values replace the
 * braced segment.
 */
package com.elrinix.app.podcast.http

import com.elrinix.app.podcast.model.AiEpisodeListResult
import com.elrinix.app.podcast.model.AiGetUsageResult
import com.elrinix.app.podcast.model.AppLinkResult
import com.elrinix.app.podcast.model.CreateAiEpisodeCheckResult
import com.elrinix.app.podcast.model.CreateAiEpisodeResult
import com.elrinix.app.podcast.model.CustomNoiseVideosResult
import com.elrinix.app.podcast.model.GreetingResult
import com.elrinix.app.podcast.model.IntroOutroResult
import com.elrinix.app.podcast.model.PbAdInfoRes
import com.elrinix.app.podcast.model.PreSignedUrlResult
import com.elrinix.app.podcast.model.PresetMixedNoisesList
import com.elrinix.app.podcast.model.PresetTagsResult
import com.elrinix.app.podcast.model.ReqShareLinkResult
import com.elrinix.app.podcast.model.WhiteNoisesResult
import com.elrinix.app.podcast.model.WhiteNoisesTagsResult
import com.elrinix.app.podcast.model.json.CommonBean
import com.elrinix.app.podcast.model.json.CreateLiveTaskResult
import com.elrinix.app.podcast.model.json.ViolationOptionResult

import java.util.concurrent.TimeUnit

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RestApiExt {
    /**
     * The email is a query parameter of a GET, so it is part of the request URL rather than a
     * body.
     */
    @GET("users/retrieve")
    suspend fun forgetPassword(@Query("email") email:String): CommonBean

    @FormUrlEncoded
    @POST("user/reloadAccessToken")
    suspend fun checkToken(@Field("placeholder") placeholder: String): CommonBean

    @GET("podcast/violationOptions")
    suspend fun reqPdcViolationOptions(
        @Query("type") type: String,
    ): ViolationOptionResult

    /**
     * Podcast reports identify the item by podcast_id and episode_id, while reportCommentViolation
     * uses comment_id; both send violation_id and a free-text reason.
     */
    @FormUrlEncoded
    @POST("podcast/violationReport")
    suspend fun reportPdcViolation(
        @Field("violation_id") violationId: String,
        @Field("podcast_id") pdcId: String,
        @Field("episode_id") epiId: String,
        @Field("reason") reason: String,
    ): CommonBean

    @FormUrlEncoded
    @POST("episodeComment/violationReport")
    suspend fun reportCommentViolation(
        @Field("violation_id") violationId: String,
        @Field("reason") reason: String,
        @Field("comment_id") commentId: String,
    ): CommonBean

    @SpecificTimeout(duration = 3, unit = TimeUnit.SECONDS)
    @GET("pa/get")
    suspend fun reqAdInfo(
        @Query("episode_id") epiId: String,
        @Query("id_tag") idTag: String?,
        @Query("pre") pre: Int,
        @Query("mid") mid: Int,
        @Query("post") post: Int,
    ): PbAdInfoRes

    @FormUrlEncoded
    @POST("pa/report")
    suspend fun reportAdPlayed(
        @Field("episode_id") epiId: String,
        @Field("id_tag") idTag: String?,
        @Field("media_url") mediaUrl: String?,
        @Field("session_id") sessionId: String?,
    ): CommonBean

    /**
     * A null schedule omits the field, while true or false is written as that text.
     */
    @FormUrlEncoded
    @POST("liveRoomManage/createGroupRecording")
    suspend fun reqCreateGroupRecording(
        @Field("title") title: String,
        @Field("start_time") startTime: Long,
        @Field("schedule") schedule: Boolean?,
    ): CreateLiveTaskResult

    /**
     * Sends the live_task_id and channel_id that reqSaveSingleTrack also takes, plus file size and
     * start_at as decimal Longs.
     */
    @FormUrlEncoded
    @POST("liveRoomManage/RequestSingleTrackPresignedUrl")
    suspend fun reqPreSignedUrl(
        @Field("live_task_id") taskId: String,
        @Field("channel_id") channelId: String,
        @Field("media_file_name") fileName: String,
        @Field("media_file_size") fileSize: Long,
        @Field("start_at") startAt: Long,
    ): PreSignedUrlResult

    @GET("me/getAppLinkRedirect")
    suspend fun requestMyAppLink(
        @Query("fingerprint") fingerprint: String
    ): AppLinkResult

    /**
     * The parameter named fileName fills the media_key field.
     */
    @FormUrlEncoded
    @POST("liveRoomManage/SaveSingleTrack")
    suspend fun reqSaveSingleTrack(
        @Field("live_task_id") taskId: String,
        @Field("channel_id") channelId: String,
        @Field("media_key") fileName: String,
    ): CommonBean

    @GET("episode/getIntroOutros")
    suspend fun reqIntroOutros(): IntroOutroResult

    /**
     * Both selection reports post only an id and return CommonBean.
     */
    @FormUrlEncoded
    @POST("episode/reportIntroOutroMusicSelection")
    suspend fun reqIntroOutroMusicStats(
        @Field("id") id: String
    ): CommonBean

    @FormUrlEncoded
    @POST("episode/reportBackgroundMusicSelection")
    suspend fun reqBgMusicStats(
        @Field("id") id: String
    ): CommonBean

    @FormUrlEncoded
    @POST("users/changeLanguage")
    suspend fun reqChangeLanguage(
        @Field("language") language: String
    ): CommonBean

    @GET("whiteNoise/list")
    suspend fun reqAllWhiteNoises(): WhiteNoisesResult

    @GET("whiteNoise/tags")
    suspend fun reqAllWhiteNoisesTags(): WhiteNoisesTagsResult

    @GET("whiteNoise/mixTags")
    suspend fun reqPresetTags(): PresetTagsResult

    @GET("whiteNoise/presetMixNoises")
    suspend fun reqPresetWhiteNoisesGroup(): PresetMixedNoisesList

    @GET("whiteNoise/customNoiseVideos")
    suspend fun reqPresetCustomVideos(): CustomNoiseVideosResult

    /**
     * noisesJson travels as one form field, so Retrofit URL-encodes characters such as braces and
     * quotes in the body.
     */
    @FormUrlEncoded
    @POST("whiteNoise/getShareUrl")
    suspend fun requestRelaxationShareLink(@Field("noise_list") noisesJson: String): ReqShareLinkResult

    /**
     * The id replaces {podcast_id} and is URL-encoded by default; idTag is non-null, so it is
     * always sent.
     */
    @GET("podcasts/{podcast_id}/aiEpisodes")
    suspend fun reqAiEpiList(@Path("podcast_id") pdcId: String, @Query("id_tag") idTag: String): AiEpisodeListResult


    /**
     * This delete is a GET, and the parameter named pdcId fills the {episode_id} segment; it
     * parses the same AiEpisodeListResult as reqAiEpiList.
     */
    @GET("episodes/{episode_id}/delete")
    suspend fun reqAiEpiDelete(@Path("episode_id") pdcId: String, @Query("id_tag") idTag: String): AiEpisodeListResult

    @GET("podcasts/{podcast_id}/getAiUsage")
    suspend fun reqAiUsage(@Path("podcast_id") pdcId: String, @Query("id_tag") idTag: String): AiGetUsageResult

    /**
     * The check sends a file name and size, while reqCreateAiEpisode sends a media_key instead;
     * both share title, podcast_id, duration and uuid.
     */
    @FormUrlEncoded
    @POST("episodes/aiCreateCheck")
    suspend fun reqCreateAiEpisodePreCheck(
        @Field("title") title: String,
        @Field("podcast_id") pdcId: String,
        @Field("media_file_name") fileName: String,
        @Field("media_file_size") fileSize: Long,
        @Field("duration") duration: Int,
        @Field("uuid") uuid: String,
    ): CreateAiEpisodeCheckResult


    @FormUrlEncoded
    @POST("episodes/aiCreate")
    suspend fun reqCreateAiEpisode(
        @Field("title") title: String,
        @Field("podcast_id") pdcId: String,
        @Field("media_key") mediaKey: String,
        @Field("duration") duration: Int,
        @Field("uuid") uuid: String,
    ): CreateAiEpisodeResult

    @FormUrlEncoded
    @POST("liveRoomManage/greets")
    suspend fun reqChangeLiveGreets(
        @Field("greets") greets: String,
        @Field("channel_id") channelId: String,
    ): GreetingResult
}
