/*
 * Declares the app's HTTP calls to its server as one Retrofit service interface, from sign-in and
 * podcast following through comments, uploads, statistics and live rooms. Retrofit builds the
 * implementation at runtime, and each relative path is resolved against the base URL given when it
 * is built. Methods returning Observable send their request only when subscribed. Those returning
 * Call run through execute() on the current thread or enqueue() with a callback. Many endpoints
 * are declared twice, once per return style, or several times with different reply models. Uploads
 * first fetch form data from the server, then send the file with a separate multipart call to the
 * URL the caller passes in.
 */
package com.elrinix.app.podcast.http;

import com.elrinix.app.podcast.model.AdminResult;
import com.elrinix.app.podcast.model.BlockResult;
import com.elrinix.app.podcast.model.CheckPodcastClosedResult;
import com.elrinix.app.podcast.model.CoHostResult;
import com.elrinix.app.podcast.model.CommentResultV2;
import com.elrinix.app.podcast.model.EnterResult;
import com.elrinix.app.podcast.model.EpisodeChapter;
import com.elrinix.app.podcast.model.EpisodeIdListResult;
import com.elrinix.app.podcast.model.EpisodeListResult;
import com.elrinix.app.podcast.model.FanClubCommentPage;
import com.elrinix.app.podcast.model.FanClubMemberListResponse;
import com.elrinix.app.podcast.model.FanClubPostCommentCreateRes;
import com.elrinix.app.podcast.model.FanClubPostCreateRes;
import com.elrinix.app.podcast.model.FanClubPostsPageRes;
import com.elrinix.app.podcast.model.FanClubProductResponse;
import com.elrinix.app.podcast.model.FollowingMenuListResult;
import com.elrinix.app.podcast.model.HotKeywordsV2Result;
import com.elrinix.app.podcast.model.LastCommentsResult;
import com.elrinix.app.podcast.model.LatestCoHostResult;
import com.elrinix.app.podcast.model.LiveAchievementLevelGoalsResult;
import com.elrinix.app.podcast.model.LiveAchievementLiveResult;
import com.elrinix.app.podcast.model.LiveBackgroundBean;
import com.elrinix.app.podcast.model.LiveCategoryResult;
import com.elrinix.app.podcast.model.LiveFinishResult;
import com.elrinix.app.podcast.model.LiveRoomStatsV2;
import com.elrinix.app.podcast.model.LiveRoomUserProperty;
import com.elrinix.app.podcast.model.LiveStats;
import com.elrinix.app.podcast.model.LiveTaskTicketInfo;
import com.elrinix.app.podcast.model.MyLiveListResult;
import com.elrinix.app.podcast.model.PatronPremiumLink;
import com.elrinix.app.podcast.model.ReceiveCommentResultV2;
import com.elrinix.app.podcast.model.RechargeResult;
import com.elrinix.app.podcast.model.RewardRankingList;
import com.elrinix.app.podcast.model.RewardResult;
import com.elrinix.app.podcast.model.RoomInfoResult;
import com.elrinix.app.podcast.model.ScheduledGroupRecordingPageResult;
import com.elrinix.app.podcast.model.SearchAutoBean;
import com.elrinix.app.podcast.model.SuperChatResult;
import com.elrinix.app.podcast.model.TokenInfo;
import com.elrinix.app.podcast.model.UpdatePhotoBean;
import com.elrinix.app.podcast.model.UploadPlaylistResult;
import com.elrinix.app.podcast.model.UserSettings;
import com.elrinix.app.podcast.model.json.AddUrlCompleteResult;
import com.elrinix.app.podcast.model.json.AllCategoryResult;
import com.elrinix.app.podcast.model.json.AudiobookRecommendResult;
import com.elrinix.app.podcast.model.json.BgMusicResult;
import com.elrinix.app.podcast.model.json.CategoriesList;
import com.elrinix.app.podcast.model.json.CheckFollowingResult;
import com.elrinix.app.podcast.model.json.CheckupdateResult;
import com.elrinix.app.podcast.model.json.CommentResult;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.CreateEpisodeResult;
import com.elrinix.app.podcast.model.json.CreateLiveTaskFormResult;
import com.elrinix.app.podcast.model.json.CreateLiveTaskResult;
import com.elrinix.app.podcast.model.json.DownloadPlaylistResult;
import com.elrinix.app.podcast.model.json.EditPdcBean;
import com.elrinix.app.podcast.model.json.EntireCategoriesList;
import com.elrinix.app.podcast.model.json.EpisodeList;
import com.elrinix.app.podcast.model.json.EpisodeObject;
import com.elrinix.app.podcast.model.json.FollowUsersList;
import com.elrinix.app.podcast.model.json.FollowedUserIdListResult;
import com.elrinix.app.podcast.model.json.FollowedUserListResult;
import com.elrinix.app.podcast.model.json.FollowingPodcast;
import com.elrinix.app.podcast.model.json.HomepageObj;
import com.elrinix.app.podcast.model.json.LikeValueList;
import com.elrinix.app.podcast.model.json.LikedListResult;
import com.elrinix.app.podcast.model.json.LiveTaskListResult;
import com.elrinix.app.podcast.model.json.LiveTaskResult;
import com.elrinix.app.podcast.model.json.LiveThemesResult;
import com.elrinix.app.podcast.model.json.MonthlyTopHostsResult;
import com.elrinix.app.podcast.model.json.NewEpisodeCheckResult;
import com.elrinix.app.podcast.model.json.NotificationsList;
import com.elrinix.app.podcast.model.json.OpmlBean;
import com.elrinix.app.podcast.model.json.PatronPodcastsResult;
import com.elrinix.app.podcast.model.json.PodcastCommentsResult;
import com.elrinix.app.podcast.model.json.PodcastCountriesResult;
import com.elrinix.app.podcast.model.json.PodcastInfo;
import com.elrinix.app.podcast.model.json.PodcastsList;
import com.elrinix.app.podcast.model.json.PodcastsPageResult;
import com.elrinix.app.podcast.model.json.PremiumPodcastsResult;
import com.elrinix.app.podcast.model.json.ProductListResult;
import com.elrinix.app.podcast.model.json.PurchasedPremiumPodcastIdList;
import com.elrinix.app.podcast.model.json.RelatedPodcast;
import com.elrinix.app.podcast.model.json.SendCommentResult;
import com.elrinix.app.podcast.model.json.SocialShareStatus;
import com.elrinix.app.podcast.model.json.StartLiveShowResult;
import com.elrinix.app.podcast.model.json.StatsList;
import com.elrinix.app.podcast.model.json.TransactionPage;
import com.elrinix.app.podcast.model.json.TrendingCategoriesResult;
import com.elrinix.app.podcast.model.json.TrendingPodcastIdsResult;
import com.elrinix.app.podcast.model.json.URLAutoCompleteResult;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.model.json.VerifyEmail;
import com.elrinix.app.podcast.model.json.ViolationOptionResult;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import rx.Observable;

public interface RestApi {

    /**
     * login registered user
     *
     * @param email
     * @param password
     * @param scope
     * @param device
     * @param deviceToken
     * @param deviceName
     * @param uuid
     * @param os
     * @param osVersion
     * @param country
     * @param language
     * @return
     */
    @FormUrlEncoded
    @POST("users/login")
    Observable<TokenInfo> login(@Field("email") String email,
                                @Field("password") String password,
                                @Field("scope") String scope,
                                @Field("device") String device,
                                @Field("device_token") String deviceToken,
                                @Field("device_name") String deviceName,
                                @Field("uuid") String uuid,
                                @Field("os") String os,
                                @Field("os_version") String osVersion,
                                @Field("country") String country,
                                @Field("language") String language);

    /**
     * sign up by email
     *
     * @param email
     * @param password
     * @param nickname
     * @param scope
     * @param device
     * @param deviceToken
     * @param deviceName
     * @param uuid
     * @param os
     * @param osVersion
     * @param country
     * @param language
     * @return
     */
    @FormUrlEncoded
    @POST("user/signup")
    Observable<TokenInfo> signup(@Field("email") String email,
                                 @Field("password") String password,
                                 @Field("nickname") String nickname,
                                 @Field("scope") String scope,
                                 @Field("device") String device,
                                 @Field("device_token") String deviceToken,
                                 @Field("device_name") String deviceName,
                                 @Field("uuid") String uuid,
                                 @Field("os") String os,
                                 @Field("os_version") String osVersion,
                                 @Field("country") String country,
                                 @Field("language") String language);

    /**
     * logout
     *
     * @param accessToken
     * @param device_token
     * @return
     */
    @GET("users/logout")
    Observable<String> logout(@Query("access_token") String accessToken,
                              @Query("device_token") String device_token);

    /**
     * update fcm token
     *
     * @return user token info
     */
    @FormUrlEncoded
    @POST("users/device")
    Observable<TokenInfo> updateFcmToken(@Field("device_token") String device_token,
                                         @Field("uuid") String device,
                                         @Field("os") String os,
                                         @Field("device") String deviceModel,
                                         @Field("os_version") String osVersion,
                                         @Field("device_name") String deviceName);

    /**
     * Sends only the refresh token as a form field. The Observable emits the new TokenInfo once on
     * a 2xx reply, and any other status arrives as onError with an HttpException.
     */
    @FormUrlEncoded
    @POST("oauth/refresh")
    Observable<TokenInfo> refreshToken(@Field("refresh_token") String refreshToken);

    /**
     * Same form post as refreshToken, returned as a Call so that code already on a worker thread
     * can call execute() and read the TokenInfo at once. On a non-2xx reply, execute() still
     * returns a Response, but body() is null and the error body holds the server text.
     */
    @FormUrlEncoded
    @POST("oauth/refresh")
    Call<TokenInfo> refreshTokenSync(@Field("refresh_token") String refreshToken);


    /**
     * get all categories of the given type
     *
     * @param type
     * @return
     */
    @GET("categories")
    Observable<AllCategoryResult> getAllCategories(@Query("type") String type) ;

    /**
     * Hits the same categories endpoint as getAllCategories, but Retrofit parses the reply into
     * CategoriesList instead. The type string chooses which set comes back, and a null type drops
     * the query parameter, which makes the request the same as requestHotTopics.
     */
    @GET("categories")
    Observable<CategoriesList> getMaybeLikeTopics(@Query("type") String type);

    /**
     * get PodcastList of one topic
     * @param topicId
     * @param limit
     * @return
     */
    @GET("categories/{topicId}/podcasts")
    Observable<PodcastsList> updatePdcListByTopicId(@Path("topicId") String topicId, @Query("limit") int limit);

    /**
     * call elrinix api to get base info about a podcast
     *
     * @param pdc_id
     * @param id_tag
     * @param version
     * @param version_num
     * @return
     */
    @GET("podcasts/{podcast_id}")
    Observable<PodcastInfo> getPdcInfo(@Path("podcast_id") String pdc_id, @Query("id_tag") String id_tag, @Query("version") int version, @Header("app_version") int version_num);

    /**
     * Blocking twin of getPdcInfo with identical path, query and header. The app_version header is
     * an int, so it is always sent, and version is always sent as a query value such as version=3.
     */
    @GET("podcasts/{podcast_id}")
    Call<PodcastInfo> getPdcInfoSync(@Path("podcast_id") String pdc_id, @Query("id_tag") String id_tag, @Query("version") int version, @Header("app_version") int version_num);

    /**
     * Same podcast path as getPdcInfoSync but with no version query parameter, so the server gets
     * only id_tag and the app_version header.
     */
    @GET("podcasts/{podcast_id}")
    Call<PodcastInfo> getMyPdcInfo(@Path("podcast_id") String pdc_id, @Query("id_tag") String id_tag, @Header("app_version") int version_num);

    /**
     * Reads the preview sub-resource of one podcast. The arguments match getPdcInfoSync, and the
     * reply is parsed into the same PodcastInfo model.
     */
    @GET("podcasts/{podcast_id}/preview")
    Call<PodcastInfo> getPodcastPreview(@Path("podcast_id") String pdc_id, @Query("id_tag") String id_tag, @Query("version") int version, @Header("app_version") int version_num);

    /**
     * get all pdc that mine
     *
     * @param type ID tag type
     * @return
     */
    @GET("me/podcasts")
    Call<PodcastsList> getMePdcInfo(@Query("id_tag") String type, @Header("app_version") int version_num);

    /**
     * update podcast logo
     *
     * @param podcastId
     * @param key
     * @return
     */
    @FormUrlEncoded
    @POST("podcasts/{podcast_id}/logo")
    Call<CommonBean> updatePdcLogo(@Path("podcast_id") String podcastId, @Field("key") String key);

    /**
     * delete one playlist
     *
     * @param playlist_id
     * @param empty       not working in api but we need for handling the retrofit postfield error
     * @return
     */
    @FormUrlEncoded
    @POST("playlists/{playlist_id}/delete")
    Call<CommonBean> delPlaylist(@Path("playlist_id") String playlist_id, @Field("empty") String empty);

    /**
     * call elrinix api to follow one podcast.
     *
     * @param podcastId
     */
    @FormUrlEncoded
    @POST("podcasts/{pdcId}/follow")
    Observable<CommonBean> followOnPdc(@Path("pdcId") String podcastId, @Field("id_tag") String idTag);

    /**
     * Blocking form of followOnPdc: same path and id_tag field, but the caller reads CommonBean
     * from the Response instead of subscribing.
     */
    @FormUrlEncoded
    @POST("podcasts/{pdcId}/follow")
    Call<CommonBean> followOnPdcSync(@Path("pdcId") String podcastId, @Field("id_tag") String idTag);

    /**
     * unfollow one podcast.
     *
     * @param podcastId
     */
    @FormUrlEncoded
    @POST("podcasts/{pdcId}/unfollow")
    Observable<CommonBean> unfollowOnPdc(@Path("pdcId") String podcastId, @Field("id_tag") String idTag);

    @FormUrlEncoded
    @POST("podcasts/{pdcId}/unfollow")
    Call<CommonBean> unfollowOnPdcSync(@Path("pdcId") String podcastId, @Field("id_tag") String idTag);

    /**
     * follow multiple podcasts.
     *
     * @param podcasts
     */
    @FormUrlEncoded
    @POST("podcast/followMultiple")
    Call<CommonBean> requestMulFollow(@Field("podcasts") String podcasts);

    /**
     * get multiple podcasts.
     *
     * @param podcasts
     * @return
     */
    @GET("podcast/multiple")
    Call<FollowingPodcast> multiplePodcasts(@Query("podcasts") String podcasts, @Query("preview") int preview);

    /**
     * Same podcast/multiple request as multiplePodcasts, with the podcasts string and the preview
     * flag, but the reply is parsed as PodcastsPageResult.
     */
    @GET("podcast/multiple")
    Call<PodcastsPageResult> reqPodcastsPage(@Query("podcasts") String podcasts, @Query("preview") int preview);

    /**
     * Lists the followed podcasts for the signed-in user. The call has no parameters, so the user
     * is identified by whatever the shared HTTP client attaches to each request.
     */
    @GET("users/following")
    Call<FollowingPodcast> requestFollowingList();

    /**
     * Observable twin of requestFollowingList. Each subscription sends a new GET, so subscribing
     * twice fetches the list twice.
     */
    @GET("users/following")
    Observable<FollowingPodcast> requestFollowingListAsync();

    /**
     * update podcast as refresh by using sync okhttp call
     *
     * @param podcasts
     * @return
     */
    @FormUrlEncoded
    @POST("podcasts/update")
    Call<FollowingPodcast> updateFollowingPodcastsSync(@Field("podcasts") String podcasts);


    /**
     * Posts the podcasts string as one form field and parses the reply into CheckupdateResult, the
     * same model checkUpdateEpisodes uses.
     */
    @FormUrlEncoded
    @POST("podcasts/checkupdate")
    Call<CheckupdateResult> checkUpdate(@Field("podcasts") String podcasts);

    /**
     * Same form shape and reply model as checkUpdate, posted to the episode-focused path instead.
     */
    @FormUrlEncoded
    @POST("podcasts/CheckUpdateEpisodes")
    Call<CheckupdateResult> checkUpdateEpisodes(@Field("podcasts") String podcasts);

    /**
     * The type path segment picks the action under the podcast, so one declaration serves every
     * action that takes a Facebook token. Path values are percent-encoded, so a slash in type
     * cannot add segments.
     */
    @FormUrlEncoded
    @POST("podcasts/{podcast_id}/{type}")
    Observable<CommonBean> connectSocialFb(@Path("podcast_id") String podcastId, @Path("type") String type, @Field("facebook_token") String facebookToken, @Header("app_version") int version_num);

    /**
     * Same podcast/type path as connectSocialFb but carries four Twitter fields. The long user id
     * is written as decimal text, for example 123456789 becomes twitter_user_id=123456789.
     */
    @FormUrlEncoded
    @POST("podcasts/{podcast_id}/{type}")
    Observable<CommonBean> connectSocialTt(@Path("podcast_id") String podcastId, @Path("type") String type,
                                            @Field("twitter_token") String twitterToken,
                                            @Field("twitter_token_secret") String twitterTokenSecret,
                                            @Field("twitter_user_id") long twitterUserId,
                                            @Field("twitter_user_name") String twitterUserName,
                                            @Header("app_version") int version_num);

    /**
     * Fetches home page data from the V3 path. The liked category ids go as one query value, and a
     * null value drops the parameter.
     */
    @GET("me/homePageV3")
    Call<HomepageObj> updateHomeData(@Query("like_categories_id") String like_categories_id);

    /**
     * Same query as updateHomeData but aimed at the V4 path. The reply still parses into
     * HomepageObj.
     */
    @GET("me/homePageV4")
    Call<HomepageObj> reqHomePageData(@Query("like_categories_id") String like_categories_id);


    /**
     * check whether current user is following a list of pdc
     *
     * @param version
     * @return
     */
    @GET("users/checkfollowing/")
    Call<CheckFollowingResult> checkFollowing(@Query("version") int version);

    /**
     * Posts the chosen category ids as one categories field. The string's format is left to the
     * caller.
     */
    @FormUrlEncoded
    @POST("categories/like")
    Observable<CommonBean> likeCategories(@Field("categories") String categories);

    /**
     * Fetches one episode by id. With id_tag null, only the path identifies the episode.
     */
    @GET("episodes/{episode_id}")
    Observable<EpisodeObject> requestEpisode(@Path("episode_id") String episode_id, @Query("id_tag") String id_tag);

    /**
     * Blocking twin of requestEpisode, with the same path and query.
     */
    @GET("episodes/{episode_id}")
    Call<EpisodeObject> requestEpisodeSync(@Path("episode_id") String episode_id, @Query("id_tag") String id_tag);

    /**
     * Same categories endpoint as getMaybeLikeTopics, sent with no type parameter at all.
     */
    @GET("categories")
    Observable<CategoriesList> requestHotTopics();

    /**
     * get today's trending podcasts
     *
     * @param idx starts from 0
     * @param count
     * @return
     */
    @GET("categories/todays_trending/podcasts")
    Call<PodcastsList> reqTrendingTopics(@Query("offset") int idx, @Query("limit") int count);

    /**
     * get classic podcasts
     *
     * @param idx       starts from 0
     * @param count
     * @return
     */
    @GET("categories/classic/podcasts")
    Call<PodcastsList> reqTop100Topics(@Query("offset") int idx, @Query("limit") int count);

    /**
     * @param topicId
     * @param count
     * @return
     */
    @GET("categories/{topicId}/podcasts")
    Call<PodcastsList> getPremiumList(@Path("topicId") String topicId, @Query("limit") int count);

    /**
     * reload the access token of the current user
     *
     * @param deviceToken sent as the placeholder field
     * @return
     */
    @FormUrlEncoded
    @POST("user/reloadAccessToken")
    Call<CommonBean> checkToken(@Field("placeholder") String deviceToken);

    /**
     * Account deletion is a parameterless GET, so the server can only tell which account is meant
     * from what the shared client adds to the request.
     */
    @GET("me/deleteAccount")
    Call<CommonBean> reqDelAccount();

    /**
     * Sends the new email together with the password, unlike requestUpdateEmail, which posts only
     * the email to the older path.
     */
    @FormUrlEncoded
    @POST("me/changeEmailV2")
    Call<CommonBean> requestChangeEmail(@Field("email") String email, @Field("password") String password);

    /**
     * Posts only the new email to me/changeEmail. A null email leaves the form body empty.
     */
    @FormUrlEncoded
    @POST("me/changeEmail")
    Call<CommonBean> requestUpdateEmail(@Field("email") String email);

    /**
     * Posts the current password and the new one twice. Any check that the two new values match is
     * not done in this declaration.
     */
    @FormUrlEncoded
    @POST("users/changePassword")
    Call<CommonBean> reqResetPwd(@Field("current_pass") String currentPass, @Field("user_pass") String userPass,
                                 @Field("pass_again") String passAgain);

    /**
     * Posts one source field to the background music use check, and the reply is parsed with the
     * same NewEpisodeCheckResult model as publishCheck.
     */
    @FormUrlEncoded
    @POST("episodes/selfBackgroundMusicUseCheck")
    Call<NewEpisodeCheckResult> requestUpgradeMusic(@Field("source") String source);

    /**
     * get a background music list
     *
     * @return
     */
    @GET("episode/getBackgroundMusics")
    Call<BgMusicResult> bgMusicList();

    /**
     * get a intro outros list
     *
     * @return
     */
    @GET("episode/getIntroOutros")
    Call<BgMusicResult> reqIntroOutros();

    /**
     * Observable form of the nickname update. It emits CommonBean once on success.
     */
    @FormUrlEncoded
    @POST("me/nickname")
    Observable<CommonBean> requestUpdateNickName(@Field("nickname") String nickname);

    /**
     * Blocking twin of requestUpdateNickName, with the same path and field.
     */
    @FormUrlEncoded
    @POST("me/nickname")
    Call<CommonBean> reqUpdateNickNameSync(@Field("nickname") String nickname);

    /**
     * get episode id list
     *
     * @param pdcStr
     * @param id_tag
     * @return
     */
    @GET("podcasts/{podcast_id}/episodeIdListV3")
    Call<EpisodeIdListResult> reqEpiIdList(@Path("podcast_id") String pdcStr, @Query("id_tag") String id_tag);

    /**
     * Same path as reqEpiIdList plus a season query. Season is a primitive int, so it is always
     * sent, for example season=0 as well as season=2.
     */
    @GET("podcasts/{podcast_id}/episodeIdListV3")
    Call<EpisodeIdListResult> reqEpiIdListOfSeason(@Path("podcast_id") String pdcStr, @Query("id_tag") String id_tag, @Query("season") int season);

    /**
     * get episode list
     *
     * @param episodes id string
     * @return
     */
    @GET("episode/list")
    Call<EpisodeListResult> reqEpiList(@Query("episodes") String episodes);

    /**
     * report a user error
     *
     * @param type    user action, e.g. add playlist
     * @param os
     * @param message
     * @return
     */
    @FormUrlEncoded
    @POST("user/error")
    Call<CommonBean> reqReportUserError(@Field("type") String type, @Field("os") String os, @Field("msg") String message);

    /**
     * get episode chapter
     * @param url
     * @return
     */
    @GET
    Call<EpisodeChapter> reqEpisodeChapter(@Url String url);

    @GET
    @Streaming
    Call<ResponseBody> downloadEpisode(@Url String url);

    /**
     * Overload that adds a Range header, for example "bytes=1048576-" to resume after the first
     * megabyte. A null range is left out, which makes this the same request as the one-argument
     * overload.
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadEpisode(@Url String url, @Header("Range") String range);

    /**
     * Streamed download of a music file from a full URL. It behaves like downloadEpisode without a
     * range.
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadBgMusic(@Url String url);


    /**
     * Form post of one new episode. The int fields, including the twitter and facebook flags and
     * publish_timestamp, are always sent as decimal text, while null string fields such as
     * logo_key are dropped.
     */
    @FormUrlEncoded
    @POST("episodes/create")
    Call<CreateEpisodeResult> createOneEpisode(@Field("title") String title,
                                               @Field("media_key") String mediaKey,
                                               @Field("content") String content,
                                               @Field("podcast_id") String podcastId,
                                               @Field("logo_key") String logoKey,
                                               @Field("duration") String duration,
                                               @Field("season_number") int season,
                                               @Field("episode_number") int number,
                                               @Field("episode_type") String type,
                                               @Field("twitter") int sendTw,
                                               @Field("facebook") int sendFb,
                                               @Field("publish_timestamp") int publishTime);

    /**
     * Deletion is sent as a GET on the episode path, so the request has no body. The Observable
     * reports failure through onError.
     */
    @GET("episodes/{episode_id}/delete")
    Observable<CommonBean> deleteOneEpisode(@Path("episode_id") String episodeId);

    /**
     * Blocking twin of deleteOneEpisode, with the same GET path.
     */
    @GET("episodes/{episode_id}/delete")
    Call<CommonBean> deleteOneEpisodeSync(@Path("episode_id") String episodeId);

    /**
     * Updates an episode through its path id. Season and number are primitive ints and always
     * sent, so clearing them means passing whatever number the server reads as unset.
     */
    @FormUrlEncoded
    @POST("episodes/{episode_id}/update")
    Call<CreateEpisodeResult> updateOneEpisode(@Path("episode_id") String episodeId,
                                               @Field("title") String title,
                                               @Field("content") String content,
                                               @Field("logo_key") String logoKey,
                                               @Field("season_number") int season,
                                               @Field("episode_number") int number,
                                               @Field("episode_type") String type
    );

    /**
     * Posts the file name and size to podcasts/upload and gets EditPdcBean back. The size is a
     * long, so a file over 2 GB is still sent as an exact decimal value.
     */
    @FormUrlEncoded
    @POST("podcasts/upload")
    Call<EditPdcBean> requestUploadFormData(@Field("file_name") String text, @Field("file_size") long size);

    /**
     * Same request as requestUploadFormData under another method name. Both return a Call.
     */
    @FormUrlEncoded
    @POST("podcasts/upload")
    Call<EditPdcBean> requestFormDataSync(@Field("file_name") String text, @Field("file_size") long size);

    /**
     * Third declaration of the same podcasts/upload form post, with the same two fields and the
     * same EditPdcBean reply.
     */
    @FormUrlEncoded
    @POST("podcasts/upload")
    Call<EditPdcBean> requestMePhotoFormData(@Field("file_name") String text, @Field("file_size") long size);

    /**
     * Podcast-scoped variant of the upload form request. The podcast id goes in the path, and the
     * file name and size go as fields.
     */
    @FormUrlEncoded
    @POST("podcasts/{podcast_id}/upload")
    Call<EditPdcBean> reqUploadFileFormData(@Path("podcast_id") String podcastId, @Field("file_name") String text,
                                            @Field("file_size") long size);

    /**
     * Posts the episode title, podcast id, media and logo names and sizes, and content for a check
     * before publishing. The two sizes are longs sent as decimal text.
     */
    @FormUrlEncoded
    @POST("episodes/createCheck")
    Observable<NewEpisodeCheckResult> publishCheck(@Field("title") String title, @Field("podcast_id") String id,
                                                      @Field("media_file_name") String audioFileName,
                                                      @Field("media_file_size") long audioFileSize,
                                                      @Field("logo_file_name") String logoFileName,
                                                      @Field("logo_file_size") long logoFileSize,
                                                      @Field("content") String content);

    /**
     * Saves podcast edits as a form post. The logo name and size travel as image_file_name and
     * image_file_size, and a null string field is dropped.
     */
    @FormUrlEncoded
    @POST("podcasts/{podcast_id}/edit")
    Call<EditPdcBean> savePodcast(@Path("podcast_id") String id,
                                       @Field("title") String title,
                                       @Field("category") String category,
                                       @Field("image_file_name") String logoFileName,
                                       @Field("image_file_size") long logoFileSize,
                                       @Field("description") String content);

    /**
     * PUT of one multipart part to a full URL. The Content-Type argument is applied as the
     * request's content type, and a null one is left out.
     */
    @PUT
    @Multipart
    Call<ResponseBody> uploadFileByPut(@Header("Content-Type") String ossObjectMeta, @Url String targetUrl, @Part MultipartBody.Part image);

    /**
     * Multipart POST to a full storage URL. Each unnamed part carries its own name and headers,
     * and parts are written in parameter order, so the file part comes before filename and
     * success_action_status. A null part is skipped.
     */
    @POST
    @Multipart
    Call<ResponseBody> uploadEpisodeLogo(@Url String targetUrl,
                                       @Part MultipartBody.Part key,
                                       @Part  MultipartBody.Part OSSAccessKeyId,
                                       @Part MultipartBody.Part acl,
                                       @Part  MultipartBody.Part policy,
                                       @Part  MultipartBody.Part signature,
                                        @Part MultipartBody.Part file,
                                        @Part MultipartBody.Part filename,
                                        @Part MultipartBody.Part success_action_status);



    /**
     * Same nine-part multipart layout and order as uploadEpisodeLogo, used for a podcast logo.
     */
    @POST
    @Multipart
    Call<ResponseBody> uploadPdcLogo(@Url String targetUrl,
                                         @Part MultipartBody.Part key,
                                         @Part  MultipartBody.Part OSSAccessKeyId,
                                         @Part MultipartBody.Part acl,
                                         @Part  MultipartBody.Part policy,
                                         @Part  MultipartBody.Part signature,
                                         @Part MultipartBody.Part file,
                                         @Part MultipartBody.Part filename,
                                         @Part MultipartBody.Part success_action_status);

    /**
     * Same nine-part multipart layout and order as uploadEpisodeLogo, used for the user's photo.
     */
    @POST
    @Multipart
    Call<ResponseBody> uploadMePhoto(@Url String targetUrl,
                                         @Part MultipartBody.Part key,
                                         @Part  MultipartBody.Part OSSAccessKeyId,
                                         @Part MultipartBody.Part acl,
                                         @Part  MultipartBody.Part policy,
                                         @Part  MultipartBody.Part signature,
                                         @Part MultipartBody.Part file,
                                         @Part MultipartBody.Part filename,
                                         @Part MultipartBody.Part success_action_status);





    /**
     * one podcast's episodes
     *
     * @param podcastId
     * @param id_tag
     * @param offset
     * @param limit
     * @param order
     * @return
     */
    @GET("podcasts/{podcast_id}/episodes")
    Observable<EpisodeList> requestPodcastEpisodes(@Path("podcast_id") String podcastId, @Query("id_tag") String id_tag, @Query("offset") int
            offset, @Query("limit") int limit, @Query("order") String order);

    /**
     * Blocking twin of requestPodcastEpisodes. Offset and limit are ints and always sent, for
     * example offset=20&limit=20 for the second page of 20.
     */
    @GET("podcasts/{podcast_id}/episodes")
    Call<EpisodeList> requestPodcastEpisodesSyn(@Path("podcast_id") String podcastId, @Query("id_tag") String id_tag, @Query("offset") int
            offset, @Query("limit") int limit, @Query("order") String order);


    /**
     * Posts one feed URL for the server to add. The Observable emits the parsed
     * AddUrlCompleteResult or an HttpException.
     */
    @FormUrlEncoded
    @POST("podcasts/addUrl")
    Observable<AddUrlCompleteResult> addUrl(@Field("url") String linkUrl);

    /**
     * Blocking twin of addUrl, with the same path and field.
     */
    @FormUrlEncoded
    @POST("podcasts/addUrl")
    Call<AddUrlCompleteResult> addUrlSync(@Field("url") String linkUrl);

    /**
     * call autocomplete api
     *
     * @param keyword
     * @return
     */
    @FormUrlEncoded
    @POST("podcasts/urlAutoComplete")
    Call<URLAutoCompleteResult> retrieveURLAutoComplete(@Field("keyword") String keyword);



    /**
     * search episode by keyword
     *
     * @param keyword
     * @param offset
     * @param limit
     * @param podcast_id The episodes of this podcast
     * @return
     */
    @GET("episode/search")
    Call<EpisodeList> searchEpisode(@Query("keyword") String keyword, @Query("offset") int offset, @Query("limit") int limit, @Query("podcast_id") String podcast_id);

    /**
     * Overload of searchEpisode with no paging, so no offset or limit is sent and the server's
     * defaults apply. A null podcast_id widens the search past one podcast.
     */
    @GET("episode/search")
    Observable<EpisodeList> searchEpisode(@Query("keyword") String keyword,
                                          @Query("podcast_id") String podcast_id);

    /**
     * Paged podcast search. offset and limit are always sent, for example offset=0&limit=10 for
     * the first page.
     */
    @GET("podcast/searchV2")
    Call<PodcastsList> searchPodcasts(@Query("keyword") String keyword, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Sends the partial keyword as a query value. Retrofit percent-encodes it, so spaces and
     * symbols reach the server intact.
     */
    @GET("search/autoComplete")
    Call<SearchAutoBean> searchAutoComplete(@Query("keyword") String keyword);

    /**
     * get comments
     *
     * @param offset
     * @param limit
     * @param episode_id
     * @param id_tag
     * @return
     */
    @GET("episodeComments")
    Observable<CommentResult> requestCommentsOfEpisode(@Query("offset") int offset,
                                                        @Query("limit") int limit,
                                                        @Query("episode_id") String episode_id,
                                                        @Query("id_tag") String id_tag);

    /**
     * Lists episode comments. The comment_id query is dropped when null, which keeps a plain page
     * request apart from one that names a comment.
     */
    @GET("episodeComments/listV2")
    Call<CommentResultV2> reqEpisodeCommentsV2(@Query("episode_id") String episode_id, @Query("id_tag") String id_tag, @Query("comment_id") String comment_id,
                                               @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Same listV2 endpoint as reqEpisodeCommentsV2 but keyed by podcast_id. The other query values
     * behave the same way.
     */
    @GET("episodeComments/listV2")
    Call<CommentResultV2> reqPodcastCommentsV2(@Query("podcast_id") String podcast_id, @Query("id_tag") String id_tag, @Query("comment_id") String comment_id,
                                               @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Pages the replies under one parent comment. A null comment_id is omitted, as in the
     * top-level lists.
     */
    @GET("episodeComments/subListV2")
    Call<CommentResultV2> reqSubCommentsV2(@Query("parent_comment_id") String parent_comment_id, @Query("comment_id") String comment_id,
                                           @Query("offset") int offset, @Query("limit") int limit);



    /**
     * get comments using pdc id
     * @param offset
     * @param limit
     * @param podcast_id
     * @param id_tag
     * @return
     */
    @GET("episodeComments")
    Observable<PodcastCommentsResult> requestCommentsOfPodcast(@Query("offset") int offset,
                                                              @Query("limit") int limit,
                                                              @Query("podcast_id") String podcast_id,
                                                              @Query("id_tag") String id_tag);

    /**
     * send comments
     *
     * @param episodeId
     * @param idTag
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("episodeComments/createV2")
    Call<SendCommentResult> sendEpisodeCommentV2(@Field("episode_id") String episodeId, @Field("id_tag") String idTag, @Field("content") String content,
                                                 @Field("parent_comment_id") String cmtId, @Field("reply_comment_id") String replyId);

    /**
     * send comments by podcast_id
     * @param podcastId
     * @param idTag
     * @param content
     * @param cmtId
     * @param replyId
     * @return
     */
    @FormUrlEncoded
    @POST("episodeComments/createV2")
    Call<SendCommentResult> sendPodcastCommentV2(@Field("podcast_id") String podcastId, @Field("id_tag") String idTag, @Field("content") String content,
                                                 @Field("parent_comment_id") String cmtId, @Field("reply_comment_id") String replyId);

    /**
     * The uuid argument is sent in the device field and the app version string in version, so the
     * field names do not match the parameter names.
     */
    @FormUrlEncoded
    @POST("feedbacks")
    Call<CommonBean> feedbackSubmit(@Field("feedback") String feedback, @Field("device") String uuid, @Field("version") String apkVersion);

    /**
     * Fetches the user's settings as one UserSettings object, emitted once per subscription.
     */
    @GET("me/settings")
    Observable<UserSettings> requestUserSettings();

    /**
     * Updates one setting per request as a key and value pair. Both are strings, so other types
     * must be turned to text by the caller.
     */
    @FormUrlEncoded
    @POST("me/settings/update")
    Observable<CommonBean> updateUserSettings(@Field("key") String key, @Field("value") String value);

    /**
     * User id goes in the path as an int, for example users/42/profile, with id_tag as an optional
     * query.
     */
    @GET("users/{user_id}/profile")
    Call<UserProfileInfo> requestUserProfile(@Path("user_id") int userId,
                                             @Query("id_tag") String id_tag);

    /**
     * Same profile path as requestUserProfile, plus a channel_id query. A null channel_id makes
     * the two requests identical.
     */
    @GET("users/{user_id}/profile")
    Call<UserProfileInfo> requestUserProfileWithLiveInfo(@Path("user_id") int userId,
                                             @Query("id_tag") String id_tag,
                                                         @Query("channel_id") String channel_id);

    /**
     * The leading slash makes this path resolve from the host root of the base URL, so any path
     * segment in the base URL is not kept, unlike the other relative paths here.
     */
    @GET("/podcasts/{podcast_id}/premiumUrl")
    Call<PatronPremiumLink> reqPremiumLink(@Path("podcast_id") String podcast_id);

    /**
     * Like reqPremiumLink, this path starts with a slash and resolves from the host root, and its
     * reply uses the same PatronPremiumLink model.
     */
    @GET("/podcasts/{podcast_id}/patronUrl")
    Call<PatronPremiumLink> reqPatronLink(@Path("podcast_id") String podcast_id);

    /**
     * Fetches several profiles in one GET. All user ids travel in one users query value, in a
     * format the caller builds.
     */
    @GET("users/multipleGetUserProfiles")
    Call<FollowedUserListResult> reqMultiUserProfile(@Query("users") String usersStrings);

    /**
     * The second argument fills channel_id even though it is named id_tag. A null live_task_id is
     * dropped.
     */
    @GET("liveRoomManage/userProfile")
    Call<FollowedUserListResult> requestLiveRoomProfile(@Query("user_id") String userId,
                                                        @Query("channel_id") String id_tag,
                                                        @Query("live_task_id") String live_task_id);

    /**
     * Same endpoint as reqMultiUserProfile with an added channel_id, filled from the argument
     * named id_tag.
     */
    @GET("users/multipleGetUserProfiles")
    Call<FollowedUserListResult> requestLiveRoomMulProfile(@Query("users") String usersStrings,
                                                        @Query("channel_id") String id_tag);

    /**
     * The like path segment is chosen by the caller, so this one declaration sends both the like
     * and the unlike action for an episode.
     */
    @FormUrlEncoded
    @POST("episodes/{epiId}/{like}")
    Observable<CommonBean> toggleLikeEpi(@Path("epiId") String epiId, @Field("id_tag") String idTag, @Path("like") String str);

    /**
     * Blocking twin of toggleLikeEpi, with the same caller-chosen action segment.
     */
    @FormUrlEncoded
    @POST("episodes/{epiId}/{like}")
    Call<CommonBean> reqLikeEpiSync(@Path("epiId") String epiId, @Field("id_tag") String idTag, @Path("like") String str);

    /**
     * Full URL with a query built by the caller. Each map entry becomes one query parameter, in
     * the map's iteration order. A null map, key or value throws IllegalArgumentException when the
     * request is built. The reply comes back unparsed as ResponseBody.
     */
    @GET
    Call<ResponseBody> uploadsStats(@Url String target, @QueryMap Map<String, String> optionsMap);

    /**
     * Posts batched download stats as one data string. The unparsed ResponseBody must be closed by
     * the caller to release the connection.
     */
    @FormUrlEncoded
    @POST("users/episodeDownloadStats")
    Call<ResponseBody> uploadDownloadStatsSync(@Field("data") String data);

    /**
     * Posts play stats with banner data and a save_length long. Like uploadDownloadStatsSync, the
     * raw ResponseBody must be closed once read.
     */
    @FormUrlEncoded
    @POST("users/androidEpisodeStatsV2")
    Call<ResponseBody> uploadPlayStatsSync(@Field("data") String data, @Field("banner") String banner, @Field("save_length") long length);

    /**
     * One stored banner click (its click time in seconds and the banner id), sent by
     * PlayStatsService; the row is dropped when the reply has no error.
     */
    @FormUrlEncoded
    @POST("users/bannerStats")
    Call<CommonBean> sendBannerStats(@Field("click_time") long clickTime, @Field("id") int bannerId);

    /**
     * Fetches the ids of users the current user follows. It takes no parameters.
     */
    @GET("users/followingUsers")
    Call<FollowedUserIdListResult> followingUsers();

    /**
     * Retrofit requires HEAD methods to return Void, so only the status code and headers come
     * back. The target is a full URL.
     */
    @SpecificTimeout(duration = 5, unit = TimeUnit.SECONDS)
    @HEAD
    Call<Void> headRequest(@Url String url);

    @FormUrlEncoded
    @POST("episodeComments/{comment_id}/delete")
    Observable<CommonBean> deleteOneComment(@Path("comment_id") String id, @Field("empty") String empty);

    /**
     * Same delete request as deleteOneComment, but blocking and parsed into
     * FanClubPostCommentCreateRes instead of CommonBean.
     */
    @FormUrlEncoded
    @POST("episodeComments/{comment_id}/delete")
    Call<FanClubPostCommentCreateRes> deleteOneCommentSync(@Path("comment_id") String id, @Field("empty") String empty);

    /**
     * Blocks one comment. Empty is the placeholder field that lets the method stay form-encoded.
     */
    @FormUrlEncoded
    @POST("episodeComments/{comment_id}/block")
    Observable<CommonBean> blockOneComment(@Path("comment_id") String id, @Field("empty") String empty);

    /**
     * Blocking twin of blockOneComment.
     */
    @FormUrlEncoded
    @POST("episodeComments/{comment_id}/block")
    Call<CommonBean> blockOneCommentSync(@Path("comment_id") String id, @Field("empty") String empty);

    /**
     * Likes one comment, with the same placeholder field rule as deleteOneComment.
     */
    @FormUrlEncoded
    @POST("episodeComments/{comment_id}/like")
    Observable<CommonBean> likeOneComment(@Path("comment_id") String id, @Field("empty") String empty);

    /**
     * Unlike counterpart of likeOneComment. The fixed path segment here differs from
     * toggleLikeEpi, where the caller picks it.
     */
    @FormUrlEncoded
    @POST("episodeComments/{comment_id}/unlike")
    Observable<CommonBean> unlikeOneComment(@Path("comment_id") String id, @Field("empty") String empty);

    /**
     * Posts the playlist string with a limit int, which is always sent.
     */
    @FormUrlEncoded
    @POST("playlists")
    Call<UploadPlaylistResult> uploadPlaylist(@Field("playlist") String idtags, @Field("limit") int limit);

    /**
     * Downloads the stored playlist. It takes no parameters.
     */
    @GET("playlists")
    Call<DownloadPlaylistResult> reqPlaylist();

    /**
     * Pages the users that one user follows. The user id is an int path value, and offset and
     * limit are always sent.
     */
    @GET("users/{user_id}/followingUsers")
    Call<FollowedUserListResult> reqFollowingUsers(@Path("user_id") int followedUserId, @Query("id_tag") String id_tag, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Same shape as reqFollowingUsers but lists that user's followers.
     */
    @GET("users/{user_id}/followerUsers")
    Call<FollowedUserListResult> reqFollowerUsers(@Path("user_id") int followedUserId, @Query("id_tag") String id_tag, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Password recovery is a GET, so the email goes in the URL query instead of a form body.
     */
    @GET("users/retrieve")
    Observable<CommonBean> forgetPwd(@Query("email") String email);

    /**
     * Follows a user. The int id and the string tag are posted as user_id and user_id_tag.
     */
    @FormUrlEncoded
    @POST("users/followUser")
    Call<CommonBean> followUser(@Field("user_id") int followedUserId, @Field("user_id_tag") String id_tag);

    /**
     * Reverse of followUser, with the same two fields.
     */
    @FormUrlEncoded
    @POST("users/unfollowUser")
    Call<CommonBean> unfollowUser(@Field("user_id") int followedUserId, @Field("user_id_tag") String id_tag);

    /**
     * Fetches grouped audiobook picks. Limit is always sent.
     */
    @GET("topics/audiobooks")
    Observable<AudiobookRecommendResult> requestRecommendAudiobooksGroup(@Query("limit") int limit);

    /**
     * Blocking twin of requestRecommendAudiobooksGroup.
     */
    @GET("topics/audiobooks")
    Call<AudiobookRecommendResult> requestRecommendAudiobooksGroupSync(@Query("limit") int limit);

    /**
     * Related podcasts for one podcast id, emitted once per subscription.
     */
    @GET("podcasts/{pdcId}/related")
    Observable<RelatedPodcast> requestRelatedPodcasts(@Path("pdcId") String pdcId, @Query("limit") int limit);

    /**
     * Same request as requestRelatedPodcasts returned as a Call, so the caller picks execute() or
     * enqueue().
     */
    @GET("podcasts/{pdcId}/related")
    Call<RelatedPodcast> requestRelatedPdcAsync(@Path("pdcId") String pdcId, @Query("limit") int limit);

    /**
     * check whether current email has been verified
     *
     * @return
     */
    @GET("me/isVerifiedEmail")
    Call<VerifyEmail> reqIsVerifiedEmail();

    /**
     * Asks the server to resend the verification email with a plain GET.
     */
    @GET("me/verifyEmail")
    Call<CommonBean> requestResendEmail();

    /**
     * reward golden beans
     *
     * @param giftType
     * @param countAmount
     * @param podcastId
     * @param userId
     */
    @FormUrlEncoded
    @POST("liveRoom/reward")
    Call<RewardResult> requestReward(@Field("gift_type") String giftType, @Field("count") long countAmount, @Field("channel_id") String podcastId, @Field("target_user_ids") String userId);

    /**
     * Ranking for one channel and live task. The range string selects the window, and a null range
     * is omitted.
     */
    @GET("liveRoom/rewardRankingList")
    Call<RewardRankingList> requestRewardRankList(@Query("channel_id") String channelId, @Query("live_task_id") String taskId,
                                                  @Query("range") String range);

    /**
     * Posts the chat text and live task id to buy a super chat.
     */
    @FormUrlEncoded
    @POST("liveRoom/purchaseSuperChat")
    Call<SuperChatResult> requestSuperChatReward(@Field("chat_content") String chatContent, @Field("live_task_id") String taskId);

    /**
     * recharge golden beans
     *
     * @param productId
     * @param token
     * @param os
     */
    @FormUrlEncoded
    @POST("liveRoom/recharge")
    Call<RechargeResult> rechargeGodenBeanToElrinix(@Field("product_id") String productId, @Field("token") String token, @Field("os") String os);

    /**
     * Pages liked episodes. offset and limit are always sent.
     */
    @GET("episode/liked")
    Call<LikedListResult> updateLikedList(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * The reply JSON object is parsed straight into a String-to-String map, so nested values do
     * not fit this type.
     */
    @GET("me/firebaseAuth")
    Call<HashMap<String, String>> firebaseAuth();

    /**
     * Fetches the country list. It takes no parameters.
     */
    @GET("users/getCountries")
    Observable<PodcastCountriesResult> requestAllPodcastCountries();

    /**
     * Same categories endpoint as getAllCategories, parsed into EntireCategoriesList and returned
     * as a Call.
     */
    @GET("categories")
    Call<EntireCategoriesList> reqCategoryList(@Query("type") String type);

    /**
     * Observable twin of reqCategoryList.
     */
    @GET("categories")
    Observable<EntireCategoriesList> requestCategoryList(@Query("type") String type);

    /**
     * Fetches the social share status of one podcast, sending the app version as an int header.
     */
    @GET("podcasts/{podcast_id}/SocialShare")
    Observable<SocialShareStatus> getSocialStatus(@Path("podcast_id") String id, @Header("app_version") int versionNum);

    /**
     * The path keeps its trailing slash after stats, so the request URL ends with a slash.
     */
    @GET("podcasts/{podcast_id}/stats/")
    Observable<StatsList> requestPdcStats(@Path("podcast_id") String pdcId);


    /**
     * change user's country
     *
     * @param country
     * @return
     */
    @FormUrlEncoded
    @POST("users/changeCountry")
    Observable<CommonBean> changeCountry(@Field("country") String country);

    /**
     * Fetches trending categories for the current user. It takes no parameters.
     */
    @GET("me/trendingCategories")
    Call<TrendingCategoriesResult> reqTrendingCategories();

    /**
     * Creates a live task as a form post. Schedule is sent as "true" or "false", while duration
     * and start_time are ints always written in decimal, for example start_time=0 when no time is
     * set.
     */
    @FormUrlEncoded
    @POST("liveRoomManage/createTask")
    Call<CreateLiveTaskResult> reqCreateLiveTask(@Field("title") String title, @Field("logo") String logo,
                                                 @Field("notice") String notice, @Field("category") String category,
                                                 @Field("explicit") String explicit, @Field("duration") int duration,
                                                 @Field("private") String privateInfo, @Field("start_time") int startTime,
                                                 @Field("schedule") boolean schedule);


    /**
     * Fetches the form data used to build a live task. It takes no parameters.
     */
    @GET("liveRoomManage/getCreateTaskForm")
    Call<CreateLiveTaskFormResult> reqCreateLiveTaskForm();

    /**
     * Fetches the default background images for live rooms.
     */
    @GET("liveRoomManage/defaultBackgroundImages")
    Call<LiveThemesResult> reqLiveThemes();

    /**
     * Sends bucket and key as query values. The reply is parsed into a plain String-to-String map.
     */
    @GET("liveRoomManage/uploadify")
    Call<HashMap<String, String>> reqLiveLogoUploadify(@Query("bucket") String bucket, @Query("key") String key);

    /**
     * Same backgroundImage endpoint as reqLiveBgImage, but sends a url field and parses the reply
     * into a map.
     */
    @FormUrlEncoded
    @POST("liveRoomManage/backgroundImage")
    Call<HashMap<String, String>> reqSaveLiveBgImage(@Field("url") String url, @Field("channel_id") String channel_id);

    /**
     * Same endpoint as reqSaveLiveBgImage, sending background_image, bucket and key instead of
     * url, and parsed into LiveBackgroundBean.
     */
    @FormUrlEncoded
    @POST("liveRoomManage/backgroundImage")
    Call<LiveBackgroundBean> reqLiveBgImage(@Field("background_image") String image, @Field("channel_id") String channel_id, @Field("bucket") String bucket, @Field("key") String key);

    /**
     * Monthly top hosts list. It takes no parameters.
     */
    @GET("liveTask/monthlyTop")
    Call<MonthlyTopHostsResult> reqMonthlyTopHosts();

    /**
     * Ranks one live task by its love values. Range is a string, and limit is always sent.
     */
    @GET("liveTask/loveRankingList")
    Call<LikeValueList> reqRankList(@Query("live_task_id") String task_id, @Query("range") String range, @Query("limit") int limit);

    /**
     * Pages live tasks. The V2 variant adds a category filter.
     */
    @GET("liveTask/list")
    Call<LiveTaskListResult> reqLiveTaskList(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * Same paging as reqLiveTaskList with a category. A null category drops the filter parameter.
     */
    @GET("liveTask/listV2")
    Call<LiveTaskListResult> reqLiveTaskListV2(@Query("offset") int offset, @Query("limit") int limit, @Query("category") String category);

    /**
     * Recent comments of one live task.
     */
    @GET("liveTask/lastComments")
    Call<LastCommentsResult> reqLiveLastComments(@Query("live_task_id") String task_id);

    /**
     * Details for one live task inside one channel.
     */
    @GET("liveTask/detail")
    Call<LiveTaskResult> reqLiveTaskDetail(@Query("channel_id") String channelId, @Query("live_task_id") String task_id);

    /**
     * Live task categories. It takes no parameters.
     */
    @GET("liveTask/categories")
    Call<LiveCategoryResult> reqLiveCategories();

    /**
     * Heartbeat is a GET carrying channel and task id. Its reply shares the RoomInfoResult model
     * with reqLiveRoomInfo.
     */
    @GET("liveRoomManage/heartbeat")
    Call<RoomInfoResult> reqHeartBeat(@Query("channel_id") String id, @Query("live_task_id") String taskId);

    /**
     * Enters a live room by channel id, sent as a form post.
     */
    @FormUrlEncoded
    @POST("liveRoom/enter")
    Call<EnterResult> requestEnter(@Field("channel_id") String id);

    /**
     * Starting a live show as host is a GET with the channel and task ids as query values.
     */
    @GET("liveRoomManage/startLive")
    Call<StartLiveShowResult> reqStartLiveAsHost(@Query("channel_id") String id, @Query("live_task_id") String task_id);


    /**
     * Finishes a live show. The recording ranges go as one string in a format built by the caller.
     */
    @FormUrlEncoded
    @POST("liveRoomManage/finishLive")
    Call<LiveFinishResult> reqFinishLive(@Field("channel_id") String id, @Field("live_task_id") String task_id, @Field("recording_ranges") String ranges);

    /**
     * Lists live shows from followed channels. It takes no parameters.
     */
    @GET("me/followedLivingShowList")
    Call<LiveTaskListResult> reqFollowedLivingList();

    /**
     * Fetches the following menu list. It takes no parameters.
     */
    @GET("me/followingMenuList")
    Call<FollowingMenuListResult> reqFollowingMenuList();

    /**
     * Deletes one of the user's live tasks by id.
     */
    @FormUrlEncoded
    @POST("liveRoomManage/deleteTask")
    Call<CommonBean> reqDelMyLiveTask(@Field("live_task_id") String taskId);

    /**
     * Blocks a user in a live room. The user id is an int, and the channel and task ids are
     * strings.
     */
    @FormUrlEncoded
    @POST("liveRoomManage/blockUser")
    Call<BlockResult> reqBlockUser(@Field("user_id") int user_id, @Field("user_id_tag") String id_tag,
                                   @Field("channel_id") String c_id, @Field("live_task_id") String t_id);

    /**
     * Reverse of reqBlockUser, with the same four fields.
     */
    @FormUrlEncoded
    @POST("liveRoomManage/unblockUser")
    Call<BlockResult> reqUnBlockUser(@Field("user_id") int user_id, @Field("user_id_tag") String id_tag,
                                   @Field("channel_id") String c_id, @Field("live_task_id") String t_id);

    /**
     * Makes a user an admin of one live task.
     */
    @FormUrlEncoded
    @POST("liveTask/addAdmin")
    Call<AdminResult> reqAddAdmin(@Field("user_id") int user_id,
                                   @Field("live_task_id") String t_id);

    /**
     * Reverse of reqAddAdmin.
     */
    @FormUrlEncoded
    @POST("liveTask/deleteAdmin")
    Call<AdminResult> reqDelAdmin(@Field("user_id") int user_id,
                                  @Field("live_task_id") String t_id);

    /**
     * The argument named email is sent in the id field. The V1 endpoint, reqInviteCohost, sends it
     * as email instead.
     */
    @FormUrlEncoded
    @POST("liveRoomManage/inviteHostsV2")
    Call<CoHostResult> reqInviteCoHostV2(@Field("id") String email,
                                         @Field("channel_id") String c_id,
                                         @Field("live_task_id") String t_id);

    /**
     * Older invite call. It posts an email field and parses the reply as UserProfileInfo, not
     * CoHostResult.
     */
    @FormUrlEncoded
    @POST("liveRoomManage/inviteHosts")
    Call<UserProfileInfo> reqInviteCohost(@Field("email") String email,
                                          @Field("channel_id") String c_id,
                                          @Field("live_task_id") String t_id);

    /**
     * The first argument, named c_id, fills live_task_id, and the second fills channel_id.
     */
    @GET("liveRoomManage/hosts")
    Call<LatestCoHostResult> reqLatestCoHosts(@Query("live_task_id") String c_id,
                                          @Query("channel_id") String channel_id);

    /**
     * Co-host list for one live task, with the task id passed in the parameter named c_id.
     */
    @GET("liveRoom/hosts")
    Call<FollowedUserListResult> reqCoHostList(@Query("live_task_id") String c_id);

    /**
     * Sends all five social handles together. A null handle is dropped from the form, not sent
     * empty.
     */
    @FormUrlEncoded
    @POST("me/changeSocialMediaLInk")
    Call<CommonBean> reqChangeSocialMediaLink(@Field("facebook_username") String fb, @Field("twitter_username") String tt,
                                              @Field("instagram_username") String ins, @Field("youtube_username") String yt,
                                              @Field("linkedin_username") String linkIn);

    /**
     * Pages the user's own live tasks.
     */
    @GET("liveRoomManage/taskList")
    Call<MyLiveListResult> reqMyLiveList(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * Pages received comments from the V2 list, emitted once per subscription.
     */
    @GET("episodeComments/receivedListV2")
    Observable<ReceiveCommentResultV2> requestReceivedComments(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * Same paging and model as requestReceivedComments, read from the V3 list.
     */
    @GET("episodeComments/receivedListV3")
    Observable<ReceiveCommentResultV2> requestManagedComments(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * Google sign-in form post. Null location fields such as state or city are left out of the
     * body.
     */
    @FormUrlEncoded
    @POST("users/googleLogin")
    Observable<TokenInfo> googleSignup(@Field("id_token") String idToken,
                                       @Field("scope") String scuScope,
                                       @Field("country") String countryStr,
                                       @Field("state") String stateStr,
                                       @Field("city") String cityStr,
                                       @Field("device") String deviceOs,
                                       @Field("device_token") String deviceToken,
                                       @Field("uuid") String uuid,
                                       @Field("os") String os,
                                       @Field("os_version") String osVersion,
                                       @Field("device_name") String deviceName
    );

    /**
     * Facebook sign-in. It sends the social id and token, plus a type field the caller chooses.
     */
    @FormUrlEncoded
    @POST("users/fblogin")
    Observable<TokenInfo> fbSignup(@Field("social_id") String idToken,
                                   @Field("social_token") String socialToken,
                                   @Field("scope") String scuScope,
                                   @Field("type") String type,
                                   @Field("device") String deviceOs,
                                   @Field("device_token") String deviceToken,
                                   @Field("uuid") String uuid,
                                   @Field("os") String os,
                                   @Field("os_version") String osVersion,
                                   @Field("device_name") String deviceName,
                                   @Field("country") String country,
                                   @Field("language") String language
    );

    /**
     * Twitter sign-in with the OAuth token and secret, plus the same device fields as the other
     * sign-ins.
     */
    @FormUrlEncoded
    @POST("users/twitterLogin")
    Observable<TokenInfo> twitterSignup(@Field("oauth_token") String oauthToken,
                                         @Field("oauth_token_secret") String secret,
                                         @Field("scope") String scuScope,
                                         @Field("country") String countryStr,
                                         @Field("state") String stateStr,
                                         @Field("city") String cityStr,
                                         @Field("device") String deviceOs,
                                         @Field("device_token") String deviceToken,
                                         @Field("uuid") String uuid,
                                         @Field("os") String os,
                                         @Field("os_version") String osVersion,
                                         @Field("device_name") String deviceName
    );

    /**
     * Pages followers of a podcast. Limit is declared before offset here, unlike most paged calls,
     * so positional arguments must follow that order.
     */
    @GET("podcasts/{podcast_id}/followerUsers")
    Observable<FollowUsersList> requestPodcastFollowers(@Path("podcast_id") String podcastId, @Query("id_tag") String id_tag,
                                                         @Query("limit") int limit, @Query("offset") int offset);

    /**
     * Fetches notifications after last_time, a long sent as decimal text. The actions string
     * filters the kinds returned.
     */
    @GET("me/notification")
    Call<NotificationsList> requestNotifications(@Query("last_time") long lastTime, @Query("actions") String actions);

    /**
     * Sends a saved length as an int. The play stats call, uploadPlayStatsSync, sends save_length
     * as a long.
     */
    @FormUrlEncoded
    @POST("users/saveLength")
    Call<CommonBean> sendSavedLength(@Field("save_length") int length);

    /**
     * Posts nickname and email together to the same me/nickname path as the nickname-only calls.
     */
    @FormUrlEncoded
    @POST("me/nickname")
    Call<CommonBean> reqSupplyInfo(@Field("nickname") String nickname, @Field("email") String email);

    /**
     * Updates the bio with one field.
     */
    @FormUrlEncoded
    @POST("me/bio")
    Call<CommonBean> editBio(@Field("bio") String bio);

    /**
     * Pages the user's golden bean transactions.
     */
    @GET("user/goldenBeanTransactions")
    Call<TransactionPage> reqTransactionPage(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * The any field is a placeholder that keeps this form-encoded method valid. The comment id in
     * the path selects the comment.
     */
    @FormUrlEncoded
    @POST("livePostComments/{comment_id}/block")
    Call<CommonBean> reqFanClubCommentBlock(@Path("comment_id") String id, @Field("any") String any);

    /**
     * Deletes a fan club comment, with the same any placeholder field.
     */
    @FormUrlEncoded
    @POST("livePostComments/{comment_id}/delete")
    Call<CommonBean> reqFanClubCommentDelete(@Path("comment_id") String id, @Field("any") String any);

    /**
     * Likes a fan club comment, with the same any placeholder field.
     */
    @FormUrlEncoded
    @POST("livePostComments/{comment_id}/like")
    Call<CommonBean> reqFanClubCommentLike(@Path("comment_id") String id, @Field("any") String any);

    /**
     * Unlike counterpart of reqFanClubCommentLike.
     */
    @FormUrlEncoded
    @POST("livePostComments/{comment_id}/unlike")
    Call<CommonBean> reqFanClubCommentUnlike(@Path("comment_id") String id, @Field("any") String any);

    /**
     * Pages comments on one post. A null comment id omits live_post_comment_id.
     */
    @GET("livePostComment/list")
    Call<FanClubCommentPage> reqFanClubComments(@Query("offset") int offset, @Query("limit") int limit,
                                                @Query("live_post_id") String live_post_id,
                                                @Query("live_post_comment_id") String comment_id);

    /**
     * The argument named live_post_id fills parent_comment_id here, so it must hold the parent
     * comment's id.
     */
    @GET("livePostComment/subList")
    Call<FanClubCommentPage> reqFanClubSubComments(@Query("offset") int offset, @Query("limit") int limit,
                                                   @Query("parent_comment_id") String live_post_id,
                                                   @Query("live_post_comment_id") String comment_id);

    /**
     * Creates a fan club comment. Null parent and reply ids are left out, which leaves a top-level
     * comment request.
     */
    @FormUrlEncoded
    @POST("livePostComment/create")
    Call<FanClubPostCommentCreateRes> reqFanClubCreateComment(@Field("live_post_id") String live_post_id,
                                                              @Field("content") String content,
                                                              @Field("parent_comment_id") String parent_comment_id,
                                                              @Field("reply_comment_id") String reply_comment_id);

    /**
     * Likes one fan club post, with any as the placeholder field.
     */
    @FormUrlEncoded
    @POST("livePosts/{live_post_id}/like")
    Call<CommonBean> reqFanClubPostLike(@Path("live_post_id") String live_post_id, @Field("any") String any);

    /**
     * Unlike counterpart of reqFanClubPostLike.
     */
    @FormUrlEncoded
    @POST("livePosts/{live_post_id}/unlike")
    Call<CommonBean> reqFanClubPostUnlike(@Path("live_post_id") String live_post_id, @Field("any") String any);

    /**
     * Pages the global post list.
     */
    @GET("livePost/globalList")
    Call<FanClubPostsPageRes> reqGlobalFanClubPostList(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * get all posts of a channel, e.g. podcast
     * @param offset
     * @param limit
     * @param channelId
     * @param livePostId
     * @return
     */
    @GET("livePost/listV2")
    Call<FanClubPostsPageRes> reqFanClubPostPage(@Query("offset") int offset, @Query("limit") int limit,
                                           @Query("channel_id") String channelId, @Query("live_post_id") String livePostId);

    /**
     * Fetches the user's live room properties. The reply model is shared with the purchase calls.
     */
    @GET("liveRoom/userProperty")
    Call<LiveRoomUserProperty> requestUserProperty();

    /**
     * Live room stats for one channel. The type string selects the view.
     */
    @GET("liveRoom/statsV2")
    Call<LiveRoomStatsV2> reqLiveStatsV2(@Query("channel_id") String channel_id, @Query("type") String type);

    /**
     * Older stats call, keyed only by channel id.
     */
    @GET("liveRoom/stats")
    Call<LiveStats> reqLiveStats(@Query("channel_id") String channel_id);

    /**
     * Room info for a channel and task, parsed with the same model as the heartbeat.
     */
    @GET("liveRoomManage/getLiveRoomInfo")
    Call<RoomInfoResult> reqLiveRoomInfo(@Query("channel_id") String channel_id, @Query("live_task_id") String task_id);

    /**
     * send one comment on a podcast comment section
     *
     * @param id_tag
     * @param content
     * @param parent_comment_id
     * @return
     */
    @FormUrlEncoded
    @POST("episodeComments/createV2")
    Observable<SendCommentResult> sendOnePdcComment(@Field("podcast_id") String podcastId,
                                                    @Field("id_tag") String id_tag,
                                                    @Field("content") String content,
                                                    @Field("parent_comment_id") String parent_comment_id);


    /**
     * send one comment on an episode comment section
     *
     * @param id_tag
     * @param content
     * @param parent_comment_id
     * @return
     */
    @FormUrlEncoded
    @POST("episodeComments/createV2")
    Observable<SendCommentResult> sendOneComment(@Field("episode_id") String episodeId,
                                                @Field("id_tag") String id_tag,
                                                @Field("content") String content,
                                                @Field("parent_comment_id") String parent_comment_id,
                                                @Field("reply_comment_id") String replyId);

    /**
     * Lists the user's patron podcasts.
     */
    @GET("me/patronPodcasts")
    Call<PatronPodcastsResult> myPatronPodcasts();

    /**
     * Fetches top search keywords. The reply model is shared with getTrendingKeywordsV2.
     */
    @GET("podcast/searchKeywordsV2")
    Call<HotKeywordsV2Result> getTopKeywordsV2();

    /**
     * Buys a fan club membership and returns the updated LiveRoomUserProperty.
     */
    @FormUrlEncoded
    @POST("liveRoom/purchaseFanClub")
    Call<LiveRoomUserProperty>  fanClubPurchase(@Field("live_room_id") String liveRoomId);

    /**
     * Pages fan club members of one live room.
     */
    @GET("liveRoom/fanClubUserList")
    Call<FanClubMemberListResponse>  fanClubMemberList(@Query("live_room_id") String liveRoomId,
                                                       @Query("offset") int offset,
                                                       @Query("limit") int limit);

    /**
     * sign up as a guest
     *
     * @param deviceId
     * @param scope
     * @param deviceToken
     * @return
     */
    @FormUrlEncoded
    @POST("users/guestSignup")
    Observable<TokenInfo> guestSignup(@Field("device_id") String deviceId,
                                      @Field("scope") String scope,
                                      @Field("device") String deviceOs,
                                      @Field("device_token") String deviceToken,
                                      @Field("device_name") String deviceName,
                                      @Field("uuid") String uuid,
                                      @Field("os") String os,
                                      @Field("os_version") String osVersion,
                                      @Field("country") String country,
                                      @Field("language") String language);

    /**
     * guestUpgrade
     *
     * @param email
     * @param passwd
     * @param nickName
     * @return
     */
    @FormUrlEncoded
    @POST("users/guestUpgrade")
    Observable<CommonBean> guestUpgrade(@Field("email") String email,
                                        @Field("password") String passwd,
                                        @Field("nickname") String nickName);

    /**
     * Posts many feed URLs as one urls field. The reply is parsed into OpmlBean.
     */
    @FormUrlEncoded
    @POST("podcasts/addUrls")
    Observable<OpmlBean> batchFollow(@Field("urls") String urls);

    /**
     * Live task state for one podcast, parsed into the same list model as reqLiveTaskList.
     */
    @GET("podcasts/{podcast_id}/liveTasks")
    Call<LiveTaskListResult> reqPodcastLiveTaskState(@Path("podcast_id") String id);

    /**
     * purchase a premium podcast
     */
    @FormUrlEncoded
    @POST("premium/purchase")
    Call<LiveRoomUserProperty> reqPurchasePremiumPodcast(@Field("podcast_id") String podcastId);

    /**
     * fetch a premium podcast list
     *
     * @return
     */
    @GET("me/premiumPodcasts")
    Call<PremiumPodcastsResult> myPremiumPodcasts();

    /**
     * update livetask private property
     *
     * @param task_id
     * @param isPrivate
     */
    @FormUrlEncoded
    @POST("liveTask/privateUpdate")
    Call<CommonBean> reqUpdateLivePrivate(@Field("live_task_id") String task_id, @Field("private") String isPrivate);


    /**
     * Posts podcast ids as one pids string to check which are closed.
     */
    @FormUrlEncoded
    @POST("podcast/checkClosed")
    Call<CheckPodcastClosedResult> checkPdcClosed(@Field("pids") String pids);

    /**
     * get trending hot keywords
     *
     * @return
     */
    @GET("me/trendingHotKeywords")
    Call<HotKeywordsV2Result> getTrendingKeywordsV2();

    /**
     * report a click on a search result
     *
     * @return
     */
    @FormUrlEncoded
    @POST("search/clickReport")
    Call<CommonBean> reqClickReport(@Field("keyword") String keyword, @Field("podcast_id") String pdcId);

    /**
     * Sets the user photo from an uploaded object key, meant to follow uploadMePhoto.
     */
    @FormUrlEncoded
    @POST("me/photo")
    Call<UpdatePhotoBean> updateMePhoto(@Field("key") String key);

    /**
     * Posts a data string to the update notice endpoint.
     */
    @FormUrlEncoded
    @POST("podcasts/updateNotice")
    Call<CommonBean> noticeServerToUpdate(@Field("data") String data);

    /**
     * Deletes a fan club post by id.
     */
    @FormUrlEncoded
    @POST("livePost/delete")
    Call<CommonBean> deleteFanClubPost(@Field("id") String postId);

    /**
     * Creates a post. The media URI string goes in the image field, and a null one is dropped.
     */
    @FormUrlEncoded
    @POST("livePost/create")
    Call<FanClubPostCreateRes> createFanClubPost(@Field("title") String title,
                                                 @Field("content") String content, @Field("image") String mediaUri);

    /**
     * Sends only the post id as a form field. No title or content is included in this request.
     */
    @FormUrlEncoded
    @POST("livePost/update")
    Call<FanClubPostCreateRes> updateFanClubPost(@Field("id") String postId);

    /**
     * Same user/error form as reqReportUserError, but emits the reply as a String.
     */
    @FormUrlEncoded
    @POST("user/error")
    Observable<String> submitSignupError(@Field("type") String type, @Field("os") String os,
                                       @Field("msg") String message);

    @Deprecated
    @GET("liveTask/ticketInfo")
    Call<LiveTaskTicketInfo> reqLiveTaskTicketInfo(@Query("live_task_id") String task_id);

    /**
     * Achievement level goals. It takes no parameters.
     */
    @GET("liveRoom/achievementLevelGoals")
    Call<LiveAchievementLevelGoalsResult> reqLiveAchievementLevelGoals();

    /**
     * Badges filtered by a type query.
     */
    @GET("liveRoom/badges")
    Call<LiveAchievementLiveResult> reqLiveBadges(@Query("type") String type);

    /**
     * Sets the fan club name with one field.
     */
    @FormUrlEncoded
    @POST("liveRoom/setFanClubName")
    Call<CommonBean> reqEditFanClubName(@Field("name") String name);

    /**
     * Binds a co-host using the invite id and its signature.
     */
    @FormUrlEncoded
    @POST("liveTask/hostBind")
    Call<CommonBean> reqBindCoHost(@Field("invite_id") String invite_id,
                                   @Field("invite_signature") String invite_signature);

    /**
     * Buys a ticket for a live task.
     */
    @FormUrlEncoded
    @POST("liveRoom/purchaseTicket")
    Call<CommonBean> reqPurchaseTicket(@Field("live_task_id") String task_id);

    /**
     * Adds love to a live task. The type field selects the kind.
     */
    @FormUrlEncoded
    @POST("liveTask/addLove")
    Call<CommonBean> reqIncreaseLikeValue(@Field("live_task_id") String task_id, @Field("type") String type);

    /**
     * get all violation options
     *
     * @return
     */
    @GET("liveRooms/violationOptions")
    Call<ViolationOptionResult> reqViolationOptions();

    /**
     * submit a violation report
     *
     * @return
     */
    @FormUrlEncoded
    @POST("liveRoom/violationReport")
    Call<CommonBean> submitViolationReport(@Field("violation_id") String violation_id,
                                           @Field("live_room_id") String roomId,
                                           @Field("live_task_id") String task_id,
                                           @Field("reason") String reason);

    /**
     * Lists the ids of purchased premium podcasts.
     */
    @GET("user/purchasedPremiumPodcasts")
    Call<PurchasedPremiumPodcastIdList> reqPurchasedPremiumPodcasts();

    /**
     * Fetches the purchasable products.
     */
    @GET("liveRoom/products")
    Call<ProductListResult> reqProducts();

    /**
     * Claims a free ticket for a live task.
     */
    @FormUrlEncoded
    @POST("liveRoom/purchaseFreeTicket")
    Call<CommonBean> reqPurchaseFreeTicket(@Field("live_task_id") String taskId);

    /**
     * Fetches trending podcast ids.
     */
    @GET("me/trendingPodcasts")
    Call<TrendingPodcastIdsResult> reqTrendingPodcastIds();

    /**
     * Pages posts from followed channels.
     */
    @GET("livePost/followingPostListV2")
    Call<FanClubPostsPageRes> reqFollowingPostList(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * Activation sends the golden bean amount as a GET query, while setClubFanPrice posts the same
     * kind of value as a form field.
     */
    @GET("liveRoom/activateFanClub")
    Call<CommonBean> activateClubFan(@Query("golden_bean") int goldenBean);

    /**
     * Sets the fan club price, always sending the int amount.
     */
    @FormUrlEncoded
    @POST("liveRoom/setFanClubPrice")
    Call<CommonBean> setClubFanPrice(@Field("golden_bean") int goldenBean);

    /**
     * Lists fan club products.
     */
    @GET("liveRoom/fanClubProducts")
    Call<FanClubProductResponse> clubFanProducts();

    /**
     * Pages scheduled group recordings.
     */
    @GET("liveRoomManage/groupRecordingList")
    Call<ScheduledGroupRecordingPageResult> reqGroupRecordingList(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * Posts the subscription id with the purchase token, sent in the token field from the
     * parameter named orderId.
     */
    @FormUrlEncoded
    @POST("me/androidInAppPurchase")
    Observable<CommonBean> sendOrderId(@Field("subscription_id") String subscriptionId,
                                      @Field("token") String orderId);

    /**
     * call by using sync http
     *
     */
    @FormUrlEncoded
    @POST("me/androidInAppPurchase")
    Call<CommonBean> sendOrderIdAsync(@Field("subscription_id") String subscriptionId,
                                      @Field("token") String orderId);

    /**
     * Posts an id and a type string to mark that the user wants more items like this one.
     */
    @FormUrlEncoded
    @POST(" me/showMoreLikeThis")
    Call<CommonBean> showMoreLikeThis(@Field("id") String id, @Field("type") String type);

    /**
     * Counterpart of showMoreLikeThis, with the same two fields.
     */
    @FormUrlEncoded
    @POST(" me/showFewerLikeThis")
    Call<CommonBean> showFewerLikeThis(@Field("id") String id, @Field("type") String type);
}
