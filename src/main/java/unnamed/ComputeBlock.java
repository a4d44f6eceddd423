/*
 * Runs many separate background jobs (network requests, database reads and writes, cache and
 * log-file work) from one coroutine block class, with an int kind choosing the job. A caller
 * builds an instance from a kind and two input objects. invoke asks create for a fresh copy bound
 * to the new continuation and runs invokeSuspend on it with Unit. invokeSuspend switches on kind,
 * casts first and second to the types that job needs and does the work without suspending. Results
 * come back either as the return value or through holders and lists shared with the caller.
 */
package unnamed;

import kotlin.Pair;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.db.sqlite.DbModelSelector;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.model.Bookmark;
import com.elrinix.app.podcast.model.ChapterItem;
import com.elrinix.app.podcast.model.EditPdcFormData;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeChapter;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.model.FanClubMemberListResponse;
import com.elrinix.app.podcast.model.FanClubPost;
import com.elrinix.app.podcast.model.FanClubPostsPageRes;
import com.elrinix.app.podcast.model.FollowingFolder;
import com.elrinix.app.podcast.model.LiveRoomPreview;
import com.elrinix.app.podcast.model.PlayingStats;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.CreateLiveTaskResult;
import com.elrinix.app.podcast.model.json.HomepageObj;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.player.AudioPlayerService;
import com.elrinix.app.podcast.ui.home.follow.CreateFolderActivity;
import com.elrinix.app.podcast.ui.home.follow.FoldersListActivity;
import com.elrinix.app.podcast.ui.settings.ClearCacheActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shared suspend block for several background tasks; {@code kind} selects the task.
 */
public final class ComputeBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects both the casts create applies and the branch invokeSuspend runs. create passes the
     * same value to every copy it makes, except that kinds without their own case in create are
     * rebuilt as kind 29.
     */
    public final int kind;
    /**
     * Second input of the job. Its type depends on kind: an id string, a model object, a holder
     * for a result, or the Context or activity the job works against. A mismatched type fails with
     * ClassCastException when create or invokeSuspend casts it.
     */
    public final Object second;
    /**
     * First input of the job, typed per kind in the same way as second. Usually it is the view
     * model, service or activity that owns the data, or a Ref.ObjectRef that receives the result.
     */
    public final Object first;

    /**
     * Stores the context in second and the holder in first, the reverse of the parameter order.
     * Kind 24 depends on this: mergeLogFiles reads the Context from second and puts the merged
     * file into the holder in first.
     */
    public ComputeBlock(Context context, Ref.ObjectRef holder, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        second = context;
        first = holder;
    }

    /**
     * Used by kind 23. Fetches the next page of channel members and returns the response object.
     * The view model's current member list is only read, to work out the paging offset, and is
     * never changed here.
     */
    private final Object loadMoreMembers(Object o) {
        ResultKt.throwOnFailure(o);
        ChannelMembersViewModel viewModel = (ChannelMembersViewModel) this.first;
        FanClubApi membersRepository = viewModel.membersRepository;
        String id = (String) this.second;
        List members = (List) viewModel.getMembers().getValue();
        // The offset is the count of members already loaded. With 40 members the request asks for
        // the 20 starting at 40. A null list gives offset 0, so the first page is requested.
        int offset = members != null ? members.size() : 0;
        membersRepository.getClass();
        FanClubMemberListResponse response;
        try {
            // The page size is fixed at 20. A failed request, or a failure while reading the body,
            // lands in the catch block below.
            response = ApiClient.getApi().fanClubMemberList(id, offset, 20).execute().body();
            Logger4.debug("request fan club member list = " + response);
        } catch (Exception e) {
            Logger4.error("error: " + e);
            // A failure becomes a response that carries the exception message as its error. The
            // caller therefore gets the same type back whether or not the request worked.
            response = new FanClubMemberListResponse();
            response.setError(e.getLocalizedMessage());
        }
        // body() may yield null. In that case the total is logged as null, and null is what the
        // method returns.
        Logger4.debug("request fan club member list, total count = "
                + (response != null ? Integer.valueOf(response.getTotalUsers()) : null));
        return response;
    }

    // Merges the two rotating log files (older first) into logs/pb_logs.txt.
    private final Object mergeLogFiles(Object o) {
        // Wraps the whole job. Any Throwable that escapes, including IOExceptions from the close()
        // calls in the finally block, is rethrown unchanged through sneakyThrow.
        try {
            Object result = Unit.INSTANCE;
            Context context = (Context) this.second;
            Ref.ObjectRef mergedFileHolder = (Ref.ObjectRef) this.first;
            ResultKt.throwOnFailure(o);
            FileInputStream olderInput = null;
            FileOutputStream output = null;
            FileInputStream newerInput = null;
            try {
                File log0 = new File(context.getExternalFilesDir(null), "logs/logs_0.txt");
                File log1 = new File(context.getExternalFilesDir(null), "logs/logs_1.txt");
                File merged = new File(context.getExternalFilesDir(null), "logs/pb_logs.txt");
                // The holder gets the merged file's path before anything is written. The caller
                // can therefore find the file even when copying later fails.
                mergedFileHolder.element = merged;
                // The old merged file is deleted and recreated, so the output starts empty rather
                // than keeping text from an earlier merge.
                if (merged.exists()) {
                    File existing = (File) mergedFileHolder.element;
                    if (existing != null) {
                        existing.delete();
                    }
                }
                File target = (File) mergedFileHolder.element;
                if (target != null) {
                    target.createNewFile();
                }
                output = new FileOutputStream((File) mergedFileHolder.element);
                if (log0.exists() && log1.exists()) {
                    Pair files;
                    // When both logs exist, the one modified earlier is copied first. For example,
                    // if logs_0 was modified at 200 and logs_1 at 100, the pair is (logs_1,
                    // logs_0), and logs_1's text comes first in the merged file.
                    if (log0.lastModified() > log1.lastModified()) {
                        files = new Pair(log1, log0);
                    } else {
                        files = new Pair(log0, log1);
                    }
                    olderInput = new FileInputStream((File) files.getFirst());
                    newerInput = new FileInputStream((File) files.getSecond());
                    ByteStreamsKt.copyTo(olderInput, output, 8192);
                    // In the two-file case the result is only the byte count of the second copy,
                    // cast to int. The first copy's count is dropped.
                    result = Integer.valueOf((int) ByteStreamsKt.copyTo(newerInput, output, 8192));
                } else if (log0.exists()) {
                    olderInput = new FileInputStream(log0);
                    result = Integer.valueOf((int) ByteStreamsKt.copyTo(olderInput, output, 8192));
                } else if (log1.exists()) {
                    newerInput = new FileInputStream(log1);
                    result = Integer.valueOf((int) ByteStreamsKt.copyTo(newerInput, output, 8192));
                }
            } catch (Exception e) {
                Logger4.error("error: " + e);
            } finally {
                // The output stream is closed before either input stream. A stream that was never
                // opened stays null and is skipped.
                if (output != null) {
                    output.close();
                }
                if (olderInput != null) {
                    olderInput.close();
                }
                if (newerInput != null) {
                    newerInput.close();
                }
            }
            return result;
        } catch (Throwable thrown) {
            // Lets checked exceptions leave a method that declares none. The throw keyword only
            // satisfies the compiler, because sneakyThrow always throws before it returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Used by kind 27. Saves the view model's current item list, together with the paging state of
     * the given page, as JSON under a fixed key. It returns Unit whether or not the save worked.
     */
    private final Object saveFollowingPosts(Object o) {
        ResultKt.throwOnFailure(o);
        SharedViewModel viewModel;
        FanClubPostsPageRes page;
        // The snapshot takes its items from the view model but its offset and hasMore flag from
        // the page passed in second. Page size is 20 and the last flag is false.
        FanClubPostsPageRes res = new FanClubPostsPageRes((viewModel = (SharedViewModel) this.first).items, 20,
                (page = (FanClubPostsPageRes) this.second).getOffset(), page.getHasMore(), false);
        viewModel.mediator.getClass();
        Logger4.debug("save my following posts.");
        try {
            String json = AppUtils5.toJson(res);
            if (json != null) {
                // Nothing is stored when serialising yields null. A serialising or storage error
                // is only logged.
                Analytics.getInstance().put(10800, "my_following_posts_list", json);
            }
        } catch (Exception e) {
            Logger4.error("error: " + e);
        }
        return Unit.INSTANCE;
    }

    /**
     * Used by kind 28. Reloads the recently played podcasts and replaces the homepage's list only
     * when the podcast ids differ. It reports through the BooleanHolder in second whether a change
     * was found.
     */
    private final Object updateRecentlyPlayed(Object o) {
        ResultKt.throwOnFailure(o);
        ForYouFragment viewModel = (ForYouFragment) this.first;
        ArrayList list = HomepageDataLoader.loadRecentlyPlayed();
        BooleanHolder changedHolder = (BooleanHolder) this.second;
        HomepageObj homepage = viewModel.getHomepage();
        List<Podcast> recentlyPlayedPodcasts;
        if (homepage != null) {
            recentlyPlayedPodcasts = homepage.getRecentlyPlayedPodcasts();
        } else {
            recentlyPlayedPodcasts = null;
        }
        boolean changed = true;
        // The lists count as unchanged only when both are non-null, have the same size and match
        // id for id in order. For example, [A, B] against [A, C] stops at index 1 and stays
        // changed. Two empty lists run no iterations and clear the flag. A null on either side
        // keeps changed true.
        if (list != null && recentlyPlayedPodcasts != null && list.size() == recentlyPlayedPodcasts.size()) {
            int size = list.size();
            int i = 0;
            while (true) {
                if (i >= size) {
                    changed = false;
                    break;
                }
                if (!Intrinsics.areEqual(((Podcast) list.get(i)).getId(), recentlyPlayedPodcasts.get(i).getId())) {
                    break;
                }
                i++;
            }
        }
        changedHolder.value = changed;
        if (changed) {
            HomepageObj current = viewModel.getHomepage();
            if (current != null) {
                // When a change is found, the loaded list replaces the homepage's list, even if it
                // is null. Nothing happens when there is no homepage.
                current.setRecentlyPlayedPodcasts(list);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return new ComputeBlock((Ref.ObjectRef) first, (AccountFragment) second, continuation, 0);
            case 1:
                return new ComputeBlock((Ref.ObjectRef) first, (AccountFragment) second, continuation, 1);
            case 2:
                return new ComputeBlock((FanClubViewModel) first, (FanClubPost) second, continuation, 2);
            case 3:
                return new ComputeBlock((FanClubViewModel) first, (String) second, continuation, 3);
            case 4:
                return new ComputeBlock((Ref.ObjectRef) first, (FanClubViewModel) second, continuation, 4);
            case 5:
                return new ComputeBlock((BatchDeleteViewModel) first, (String) second, continuation, 5);
            case 6:
                return new ComputeBlock((AudioMakerViewModel) first, (EpisodeDraft) second, continuation, 6);
            case 8:
                return new ComputeBlock((AudioPlayerService) first, (Episode) second, continuation, 8);
            case 9:
                return new ComputeBlock((PlayingItem) first, (AudioPlayerService) second, continuation, 9);
            case 10:
                return new ComputeBlock((String) first, (AudioPlayerService) second, continuation, 10);
            case 11:
                return new ComputeBlock((AudioPlayerService) first, (PlayingStats) second, continuation, 11);
            case 12:
                return new ComputeBlock((BookmarkViewModel) first, (Bookmark) second, continuation, 12);
            case 13:
                return new ComputeBlock((BookmarkViewModel) first, (Episode) second, continuation, 13);
            case 14:
                return new ComputeBlock((BookmarkViewModel) first, (String) second, continuation, 14);
            case 15:
                return new ComputeBlock((ClearCacheActivity) first, (BooleanHolder) second, continuation, 15);
            case 16:
                // The inputs are passed in reverse order so that the activity ends up in second
                // and the result holder in first, which is where invokeSuspend's kind 16 reads
                // them.
                return new ComputeBlock((CreateFolderActivity) second, (Ref.ObjectRef) first, continuation, 16);
            case 17:
                return new ComputeBlock((CreateFolderActivity) first, (String) second, continuation, 17);
            case 18:
                return new ComputeBlock((Ref.ObjectRef) first, (LiveRoomViewModel) second, continuation, 18);
            case 19:
                return new ComputeBlock((EditPdcFormData) first, (File) second, continuation, 19);
            case 20:
                return new ComputeBlock((CountViewModel) first, (ArrayList) second, continuation, 20);
            case 21:
                return new ComputeBlock((CountViewModel) first, (IntHolder) second, continuation, 21);
            case 22:
                return new ComputeBlock((CountViewModel) first, (String) second, continuation, 22);
            case 23:
                return new ComputeBlock((ChannelMembersViewModel) first, (String) second, continuation, 23);
            case 24:
                return new ComputeBlock((Context) second, (Ref.ObjectRef) first, continuation, 24);
            case 25:
                return new ComputeBlock((FoldersListActivity) first, (FollowingFolder) second, continuation, 25);
            case 27:
                return new ComputeBlock((SharedViewModel) first, (FanClubPostsPageRes) second, continuation, 27);
            case 28:
                return new ComputeBlock((ForYouFragment) first, (BooleanHolder) second, continuation, 28);
            default:
                return new ComputeBlock((FanClubPostsViewModel) first, (FanClubPostsPageRes) second, continuation, 29);
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        switch (kind) {
            // Kinds handled this way run the job but discard its return value and give back Unit.
            // Their results reach the caller only through holders or through the objects they
            // change.
            case 0:
                {
                    ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 2:
                // Kinds handled this way pass the job's own return value through, such as a
                // CommonBean, a draft, a list, a Boolean or a response. The caller has to cast it
                // to the type that kind produces.
                return ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
            case 3:
                return ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
            case 4:
                {
                    ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 5:
                return ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
            case 6:
                return ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
            case 7:
                return ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
            case 8:
                return ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
            case 9:
                {
                    ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 10:
                {
                    ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 11:
                {
                    ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 12:
                {
                    ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 13:
                {
                    ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 14:
                return ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
            case 15:
                {
                    ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 16:
                {
                    ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 17:
                return ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
            case 18:
                {
                    ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 19:
                return ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
            case 20:
                {
                    ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 21:
                {
                    ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 22:
                {
                    ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 23:
                return ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
            case 24:
                return ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
            case 25:
                {
                    ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 26:
                {
                    ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 27:
                {
                    ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 28:
                {
                    ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((ComputeBlock) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                {
                    AccountFragment fragment = (AccountFragment) this.second;
                    // throwOnFailure rethrows only when o is a failed Result. Through invoke, o is
                    // Unit, so the job runs normally.
                    ResultKt.throwOnFailure(o);
                    try {
                        Ref.ObjectRef paletteHolder = (Ref.ObjectRef) this.first;
                        FragmentActivity activity = fragment.getActivity();
                        UserProfileInfo value = fragment.getAccountViewModel().getUserProfileLiveData().getValue();
                        UserProfile userProfile;
                        String photo;
                        // With no profile info or no profile, the photo stays null, and
                        // loadPalette is given null.
                        if (value != null && (userProfile = value.getUser_profile()) != null) {
                            photo = userProfile.getPhoto();
                        } else {
                            photo = null;
                        }
                        // The palette is handed back through the holder. After an exception the
                        // holder keeps whatever it held before.
                        paletteHolder.element = PaletteUtils.loadPalette(activity, photo);
                    } catch (Exception e) {
                        String tag = fragment.logTag;
                        Logger2 logger = Logger4.logger;
                        logger.tag(tag);
                        logger.debug(null, "load logo and bg palette bean = " + e);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Ref.ObjectRef profileHolder = (Ref.ObjectRef) this.first;
                    ResultKt.throwOnFailure(o);
                    try {
                        // The fetched profile is assigned to the holder while the log arguments
                        // are evaluated, so it is stored before the message is built. An exception
                        // leaves the holder unchanged and only prints the stack trace.
                        Logger4.debug("in personal center:myProfile=%s",
                                profileHolder.element = UserProfileCache.fetchUserProfile(0, "", false));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ResultKt.throwOnFailure(o);
                    CommonBean bean;
                    try {
                        FanClubApi api = ((FanClubViewModel) this.first).repository;
                        String id = ((FanClubPost) this.second).getId();
                        // A post without an id throws NullPointerException here. The catch block
                        // turns that into an error bean like any other failure.
                        id.getClass();
                        api.getClass();
                        bean = FanClubApi.deleteFanClubPost2(id);
                    } catch (Exception e) {
                        // Any failure becomes a CommonBean that carries the exception message, so
                        // kinds 2 and 3 always hand a bean back to the caller.
                        bean = new CommonBean(e.getLocalizedMessage());
                    }
                    return bean;
                }
            case 3:
                {
                    ResultKt.throwOnFailure(o);
                    CommonBean bean;
                    try {
                        FanClubApi api = ((FanClubViewModel) this.first).repository;
                        String id = (String) this.second;
                        api.getClass();
                        bean = FanClubApi.editFanClubName(id);
                    } catch (Exception e) {
                        bean = new CommonBean(e.getLocalizedMessage());
                    }
                    return bean;
                }
            case 4:
                {
                    // Kind 4 has no try block, so a failure to fetch the profile propagates to the
                    // coroutine's caller.
                    ResultKt.throwOnFailure(o);
                    Ref.ObjectRef profileHolder = (Ref.ObjectRef) this.first;
                    FanClubViewModel viewModel = (FanClubViewModel) this.second;
                    int userId = viewModel.hostUserId;
                    // The host's profile is fetched for the view model's host user id and tag and
                    // goes into the holder in first for the caller to read.
                    profileHolder.element = UserProfileCache.fetchUserProfile(userId, viewModel.hostUserIdTag, false);
                    String channelId = viewModel.channelId();
                    String requestedChannelId = null;
                    // The requested channel id comes from the profile's live room and stays null
                    // when there is no profile or no live room. It is only logged here, next to
                    // the view model's own channel id.
                    UserProfileInfo info = (UserProfileInfo) profileHolder.element;
                    if (info != null) {
                        LiveRoomPreview liveRoom = info.getLiveRoom();
                        if (liveRoom != null) {
                            requestedChannelId = liveRoom.getChannelId();
                        }
                    }
                    Logger4.debug(StringFormatter2.concat4("channel id = ", channelId, ", req channel lid = ", requestedChannelId));
                    return Unit.INSTANCE;
                }
            case 5:
                ResultKt.throwOnFailure(o);
                // Returns the draft whose id is given in second, looked up through the view
                // model's mutex field.
                return ((BatchDeleteViewModel) this.first).mutex.getDraftById((String) this.second);
            case 6:
                {
                    ResultKt.throwOnFailure(o);
                    String currentPath = ((AudioMakerViewModel) this.first).currentTemplate;
                    String mediaUrl = ((EpisodeDraft) this.second).getMediaUrl();
                    float duration = ((AudioMakerViewModel) this.first).duration;
                    Log.i("AudioEditVM",
                            StringFormatter2.builder5("current mp3 path = ", currentPath, ", media url = ", mediaUrl, ", duration = ")
                            .append(duration)
                            .toString());
                    // The draft is refreshed only when the view model's current path differs from
                    // the draft's media URL. Otherwise its fields stay as they are.
                    if (!Intrinsics.areEqual(((AudioMakerViewModel) this.first).currentTemplate, ((EpisodeDraft) this.second).getMediaUrl())) {
                        ((EpisodeDraft) this.second).setMediaUrl(((AudioMakerViewModel) this.first).currentTemplate);
                        ((EpisodeDraft) this.second).setFileSavePath(((AudioMakerViewModel) this.first).currentTemplate);
                        ((EpisodeDraft) this.second).setDuration(String.valueOf((int) (((AudioMakerViewModel) this.first).duration / 1000.0F)));
                        ((EpisodeDraft) this.second).setMediaSize(new File(((AudioMakerViewModel) this.first).currentTemplate).length());
                        ((EpisodeDraft) this.second).setFlagTimestampList(((AudioMakerViewModel) this.first).flagTimestamps);
                    }
                    // Only a draft with a non-empty id is written back through the DAO, and the
                    // update's result is returned. A draft without an id is not saved, and TRUE is
                    // returned.
                    return !TextUtils.isEmpty(((EpisodeDraft) this.second).getId())
                            ? ((EpisodeDraftDao) ((AudioMakerViewModel) this.first).episodeDraftDao.getValue())
                            .updateDraft((EpisodeDraft) this.second)
                            : Boolean.TRUE;
                }
            case 8:
                {
                    ResultKt.throwOnFailure(o);
                    AudioPlayerService service = (AudioPlayerService) this.first;
                    int serviceState = AudioPlayerService.DEFAULT_ZERO;
                    Episode episode = (Episode) this.second;
                    EpisodeChapter cached = null;
                    String cacheKey;
                    EpisodeChapter chapter;
                    try {
                        // The cache key holds the episode id, so each episode's chapters are
                        // cached separately.
                        cacheKey = "episode_chapters_" + episode.getId();
                        try {
                            // A cache read or parse error is logged, and the job falls through to
                            // the network request with cached still null.
                            String json = Analytics.getInstance().getString(cacheKey);
                            if (json != null) {
                                cached = AppUtils5.getJsonParser().fromJson(json, EpisodeChapter.class);
                            } else {
                                Logger4.info("load episode chapters from cache, but data is null.");
                            }
                        } catch (Exception e) {
                            Logger4.error("error: %s", e);
                        }
                        if (cached != null) {
                            // A cache hit returns at once, without any request.
                            return cached;
                        }
                        chapter = ApiClient.getApi().reqEpisodeChapter(episode.getChaptersUrl()).execute().body();
                    } catch (Exception e) {
                        Logger4.error("error: %s", e);
                        // Only the request can fail at this point, and it runs only when cached is
                        // null, so a failed request returns null.
                        return cached;
                    }
                    try {
                        // Chapters are converted and cached only when a response arrived without
                        // an error and with a chapter list. Otherwise the response is returned as
                        // received.
                        if (chapter != null && chapter.getError() == null && chapter.getChapters() != null) {
                            chapter.setEpiId(episode.getId());
                            chapter.setPdcId(episode.getPodcastId());
                            int i = 0;
                            // Chapter start times come in seconds; each chapter ends where the next one starts.
                            for (; i < chapter.getChapters().size() - 1; i++) {
                                ChapterItem item = chapter.getChapters().get(i);
                                if (item != null) {
                                    item.setStartTs(item.getStartTs() * 1000);
                                    item.setEndTs(chapter.getChapters().get(i + 1).getStartTs() * 1000);
                                }
                            }
                            // The loop leaves i at the last index, so this scales only the last
                            // chapter's start.
                            chapter.getChapters().get(i)
                                    .setStartTs(chapter.getChapters().get(i).getStartTs() * 1000);
                            Logger4.debug("load episode chapters = %s", chapter);
                            try {
                                String json = AppUtils5.toJson(chapter);
                                // Only converted chapters are cached, so a cache hit returns
                                // values that are already scaled.
                                Analytics.getInstance().put(86400, cacheKey, json);
                            } catch (Exception e) {
                                Logger4.error("error: %s", e);
                            }
                        }
                        return chapter;
                    } catch (Exception e) {
                        // An empty chapter list makes get(0) throw after the loop. That error is
                        // logged here, and the chapter object is returned without being cached.
                        Logger4.error("error: %s", e);
                        return chapter;
                    }
                }
            case 9:
                {
                    ResultKt.throwOnFailure(o);
                    Logger2 logger = Logger4.logger;
                    logger.tag("AP");
                    Object[] args = new Object[1];
                    PlayingItem item = (PlayingItem) this.first;
                    args[0] = item.episode.getTitle();
                    logger.info("episode is played completely: title = %s", args);
                    long duration = item.metadata.getLong("android.media.metadata.DURATION");
                    AudioPlayerService service = (AudioPlayerService) this.second;
                    ArrayMap positions = service.browserSubscriptions;
                    Episode episode = item.episode;
                    // The position is looked up by episode id in the service's
                    // browserSubscriptions map and counts as 0 when none is stored.
                    Long position = (Long) positions.get(episode.getId());
                    if (position == null) {
                        position = Long.valueOf(0L);
                    }
                    logger.tag("AP");
                    logger.info("process one item : pos = %d, duration = %d", position, Long.valueOf(duration));
                    // An episode counts as played when its position is within 10000 of the
                    // duration, or past a positive duration. For example, duration 600000 with
                    // position 592000 differs by 8000 and qualifies. Position 500000 does not.
                    if (Math.abs((double) (duration - position.longValue())) <= 10000.0 || duration > 0L && position > duration) {
                        PlayedEpisodeStore repository = service.playbackStoreLazy.getValue();
                        ArrayList list = kotlin.collections.CollectionsKt.arrayListOf(new Episode[]{episode});
                        // The episode is marked played through the service's store, and then an
                        // event is posted on the default EventBus so that listeners can react to
                        // the completion.
                        repository.markEpisodesPlayed(service.getApplicationContext(), list, true);
                        EpisodeCompletedEvent event = new EpisodeCompletedEvent();
                        event.episodeId = episode.getId();
                        event.episode = episode;
                        org.greenrobot.eventbus.EventBus.getDefault().post(event);
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    ResultKt.throwOnFailure(o);
                    Logger2 logger = Logger4.logger;
                    logger.tag("DL");
                    Object[] args = new Object[1];
                    String episodeId = (String) this.first;
                    args[0] = episodeId;
                    logger.debug(null, "removeDownloadsAfterPlayerError: %s", args);
                    AudioPlayerService service = (AudioPlayerService) this.second;
                    int serviceState = AudioPlayerService.DEFAULT_ZERO;
                    // Kind 10 has no try block, so a failure to remove the download propagates to
                    // the caller.
                    service.downloadRepository.getValue().removeDownloadById(episodeId);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    ResultKt.throwOnFailure(o);
                    AudioPlayerService service = (AudioPlayerService) this.first;
                    int serviceState = AudioPlayerService.DEFAULT_ZERO;
                    PlayingStatsReporter repository = service.playingStatsReporter.getValue();
                    PlayingStats stats = (PlayingStats) this.second;
                    repository.getClass();
                    try {
                        // A reporting failure is only logged. Kind 11 always returns Unit.
                        PlayingStatsReporter.report(stats, false, service);
                    } catch (Exception e) {
                        Logger4.error("error: %s", e);
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    ResultKt.throwOnFailure(o);
                    BookmarkStore repository = ((BookmarkViewModel) this.first).bookmarkDb.getValue();
                    Bookmark bookmark = (Bookmark) this.second;
                    repository.getClass();
                    try {
                        // A failed delete is only logged, and the bookmark may still exist
                        // afterwards.
                        repository.getDb().delete(bookmark);
                    } catch (Exception e) {
                        Logger4.error("delete one bookmark failed: " + e);
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                ResultKt.throwOnFailure(o);
                // Save errors are logged; this kind always returns Unit.
                try {
                    DatabaseManager.saveEpisode((Episode) this.second);
                } catch (Exception e) {
                    Logger4.error("save episode error: " + e);
                }
                return Unit.INSTANCE;
            case 14:
                {
                    ResultKt.throwOnFailure(o);
                    BookmarkStore repository = ((BookmarkViewModel) this.first).bookmarkDb.getValue();
                    String episodeId = (String) this.second;
                    repository.getClass();
                    episodeId.getClass();
                    List list;
                    try {
                        // Loads the episode's bookmarks sorted by start_ts, with false passed as
                        // the descending flag, so they come in ascending order. The end-time chain
                        // below depends on that order.
                        Selector selector = Selector.from(Bookmark.class).where("epi_id", "=", episodeId)
                                .orderBy("start_ts", false);
                        list = repository.getDb().findAll(selector);
                        if (list != null && !list.isEmpty()) {
                            // For starts [10, 50, 80], the ends become 50 and 80, and the last
                            // bookmark keeps the end it was loaded with.
                            int last = list.size() - 1;
                            int index = 0;
                            // Each bookmark ends where the next one starts.
                            while (index < last) {
                                Bookmark bookmark = (Bookmark) list.get(index);
                                index++;
                                bookmark.setEndTs(((Bookmark) list.get(index)).getStartTs());
                            }
                            Logger4.debug("all bookmarks loaded: " + list);
                            return list;
                        }
                    } catch (Exception e) {
                        Logger4.error("load all bookmarks failed: " + e);
                    }
                    // A null result, an empty result or a query failure all give an empty list,
                    // never null.
                    list = kotlin.collections.CollectionsKt.emptyList();
                    return list;
                }
            case 15:
                {
                    ClearCacheActivity activity = (ClearCacheActivity) this.first;
                    ResultKt.throwOnFailure(o);
                    try {
                        Logger4.debug("clear a cache");
                        // The three caches are cleared in order. A failure skips the remaining
                        // steps.
                        Analytics.getInstance().clear();
                        Logger4.debug("clear simple disk cache");
                        File cacheDir = SuspendHelper.getSimpleDiskCacheDir(activity);
                        int requestCode = ClearCacheActivity.REQUEST_CODE;
                        if (cacheDir.exists() && cacheDir.isDirectory()) {
                            File[] files = cacheDir.listFiles();
                            if (files != null) {
                                for (File file : files) {
                                    // Only plain files in the cache folder are deleted. Subfolders
                                    // and their contents are kept.
                                    if (file.isFile()) {
                                        file.delete();
                                    }
                                }
                            }
                        }
                        Logger4.debug("clear glide disk cache");
                        Glide glide = Glide.get(activity);
                        glide.getClass();
                        // clearDiskCache must not run on the main thread, so calling it there
                        // throws, and the catch block below reports failure.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            throw new IllegalArgumentException("You must call this method on a background thread");
                        }
                        glide.clearDiskCache();
                    } catch (Exception e) {
                        Logger4.error("error " + e);
                        ((BooleanHolder) this.second).value = false;
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    ResultKt.throwOnFailure(o);
                    CreateFolderActivity activity = (CreateFolderActivity) this.second;
                    // The folder is loaded by id only on the first call. Later calls reuse the
                    // folder already stored on the activity.
                    if (activity.folder == null) {
                        activity.folder = activity.folderRepository.getFolderById(activity.folderId);
                    }
                    // The stored sort order, default 0, decides the order in which the folder's
                    // podcasts are loaded into the holder in first.
                    int orderBy = TokenStorage.getInt2(activity, 0, "following_list_order_by");
                    ((Ref.ObjectRef) this.first).element = new FolderPodcastsLoader().getFolderPodcasts(activity.folder, orderBy);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    String name = (String) this.second;
                    ResultKt.throwOnFailure(o);
                    CreateFolderActivity activity = (CreateFolderActivity) this.first;
                    FollowingFolderDao repository = activity.folderRepository;
                    boolean isEdit = activity.isEdit;
                    FollowingFolder folder = activity.folder;
                    Object result;
                    // In both branches the activity's folder must be non-null, or the null check
                    // throws NullPointerException. Editing updates the row and returns Unit, while
                    // creating returns a Boolean.
                    if (isEdit) {
                        if (folder != null) {
                            folder.setName(name);
                        }
                        FollowingFolder editedFolder = activity.folder;
                        editedFolder.getClass();
                        repository.updateFolder(editedFolder);
                        result = Unit.INSTANCE;
                    } else {
                        if (folder != null) {
                            folder.setName(name);
                        }
                        FollowingFolder newFolder = activity.folder;
                        if (newFolder != null) {
                            // The creation time is set only for a new folder. An edited folder
                            // keeps its original time.
                            newFolder.setCreateTime(System.currentTimeMillis());
                        }
                        FollowingFolder savedFolder = activity.folder;
                        savedFolder.getClass();
                        repository.getClass();
                        try {
                            // saveBindingId writes the generated id back into the folder, and
                            // getId below reads that id. A save error is logged, the folder is
                            // not selected and FALSE is returned.
                            repository.db.saveBindingId(savedFolder);
                        } catch (DbException e) {
                            Logger4.error("createFolder error: %s", e);
                            return Boolean.FALSE;
                        }
                        FollowingFolder selectedFolder = activity.folder;
                        selectedFolder.getClass();
                        // The new folder's id is stored as the selected folder, so the following
                        // list shows it next.
                        TokenStorage.putInt2(activity, selectedFolder.getId(), "following_list_selected_folder_id");
                        result = Boolean.TRUE;
                    }
                    return result;
                }
            case 18:
                {
                    ResultKt.throwOnFailure(o);
                    Ref.ObjectRef taskHolder = (Ref.ObjectRef) this.first;
                    LiveRoomViewModel viewModel = (LiveRoomViewModel) this.second;
                    SimpleDateFormat dateFormat = LiveRoomViewModel.DATE_FORMAT;
                    LiveShowRepository repository = viewModel.liveShowRepository.getValue();
                    LiveData createTaskResult = viewModel.createResultLiveData;
                    CreateLiveTaskResult result = (CreateLiveTaskResult) createTaskResult.getValue();
                    String channelId;
                    if (result != null) {
                        channelId = result.getChannelId();
                    } else {
                        channelId = null;
                    }
                    // The create-task result must be present with a channel id and, two steps
                    // later, a task id. Either one missing throws NullPointerException before any
                    // request is made.
                    channelId.getClass();
                    CreateLiveTaskResult latestResult = (CreateLiveTaskResult) createTaskResult.getValue();
                    String taskId = null;
                    if (latestResult != null) {
                        taskId = latestResult.getLiveTaskId();
                    }
                    taskId.getClass();
                    repository.getClass();
                    // The task detail is fetched through CacheWriter, not the repository read just
                    // above, and is put into the holder in first.
                    taskHolder.element = CacheWriter.INSTANCE.getLiveTaskDetail(channelId, taskId);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    ResultKt.throwOnFailure(o);
                    Object uploadResult = null;
                    try {
                        // Uploads the image file at the given path with the form data and returns
                        // the server's response string, or null when the upload throws.
                        String response = FileUploader.upload((EditPdcFormData) this.first, ((File) this.second).getAbsolutePath());
                        Logger4.debug("upload image result: " + response);
                        uploadResult = response;
                    } catch (Exception e) {
                        Logger4.error("error: " + e);
                    }
                    return uploadResult;
                }
            case 20:
                {
                    ArrayList items = (ArrayList) this.second;
                    ResultKt.throwOnFailure(o);
                    CountViewModel viewModel = (CountViewModel) this.first;
                    DownloadFileManager downloadingRepository = viewModel.getDownloadFileManager();
                    downloadingRepository.getClass();
                    ArrayList downloading = new ArrayList<>();
                    try {
                        // Active downloads are rows whose state value is below FAILURE's, ordered
                        // by downloadAt. Only the listed columns are loaded into each DbModel.
                        DbModelSelector selector = DbModelSelector.from(Episode.class)
                                .select("id", "title", "publish_time", "duration", "logo", "progress", "state",
                                "fileLength", "premium", "podcast_id", "explicit")
                                .where("state", "<", Integer.valueOf(HttpHandler.State.FAILURE.value()))
                                .orderBy("downloadAt");
                        List<DbModel> models = downloadingRepository.db.findDbModelAll(selector);
                        if (models != null) {
                            downloading.addAll(models);
                        }
                    } catch (DbException e) {
                        Logger4.error("error: %s", e);
                        Logger4.error("get getAllDownloading error!!!");
                    }
                    DownloadFileManager failedRepository = viewModel.getDownloadFileManager();
                    failedRepository.getClass();
                    ArrayList failed = new ArrayList<>();
                    try {
                        // Failed downloads are rows in either the FAILURE or the CANCELLED state,
                        // in the same order as the active ones.
                        DbModelSelector selector = DbModelSelector.from(Episode.class)
                                .select("id", "title", "publish_time", "duration", "logo", "progress", "state",
                                "fileLength", "premium", "podcast_id", "explicit")
                                .where("state", "=", Integer.valueOf(HttpHandler.State.FAILURE.value()))
                                .or("state", "=", Integer.valueOf(HttpHandler.State.CANCELLED.value()))
                                .orderBy("downloadAt");
                        List<DbModel> models = failedRepository.db.findDbModelAll(selector);
                        if (models != null) {
                            failed.addAll(models);
                        }
                    } catch (DbException e) {
                        Logger4.error("error: %s", e);
                    }
                    // The caller's list is cleared only after both queries have run, and is then
                    // refilled in place. A query that failed adds nothing.
                    items.clear();
                    if (!downloading.isEmpty()) {
                        Object[] args = new Object[1];
                        int size = downloading.size();
                        args[0] = Integer.valueOf(size);
                        Logger4.debug("find downloading item: %d", args);
                        items.addAll(downloading);
                    }
                    if (!failed.isEmpty()) {
                        Object[] args = new Object[1];
                        int size = failed.size();
                        args[0] = Integer.valueOf(size);
                        Logger4.debug("find failed item: %d", args);
                        // Marker row placed before the failed downloads.
                        DbModel model = new DbModel();
                        Map dataMap = model.getDataMap();
                        dataMap.getClass();
                        dataMap.put("media_url", "downloading_failed_mark");
                        Map markerDataMap = model.getDataMap();
                        markerDataMap.getClass();
                        markerDataMap.put("id", "fake_data_id");
                        // For 2 active and 3 failed downloads, the list ends as the 2 active rows,
                        // one marker row and the 3 failed rows, 6 entries in all. With no failed
                        // rows, no marker is added.
                        items.add(model);
                        items.addAll(failed);
                    }
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    ResultKt.throwOnFailure(o);
                    AndroidViewModel viewModel = (CountViewModel) this.first;
                    // The old group-by-podcast flag becomes sort type 4, and the flag is removed,
                    // so this conversion happens at most once.
                    if (AppUtils5.getMmkv(viewModel.getApplication()).getBoolean("downloaded_sort_group_by_podcast", false)) {
                        AppUtils5.getMmkv(viewModel.getApplication()).remove("downloaded_sort_group_by_podcast");
                        AppUtils5.getMmkv(viewModel.getApplication()).putInt("downloaded_sort_type", 4);
                    }
                    ((IntHolder) this.second).value = AppUtils5.getMmkv(viewModel.getApplication()).getInt("downloaded_sort_type", 0);
                    return Unit.INSTANCE;
                }
            case 22:
                ResultKt.throwOnFailure(o);
                try {
                    ((CountViewModel) this.first).getDownloadFileManager().removeDownloadById((String) this.second);
                } catch (Exception e) {
                    Logger4.error("error: " + e);
                }
                return Unit.INSTANCE;
            case 23:
                // Delegates so that kind 23 returns the member response itself.
                return loadMoreMembers(o);
            case 24:
                // Returns the byte count from mergeLogFiles, or Unit. The merged file reaches the
                // caller through the holder.
                return mergeLogFiles(o);
            case 25:
                {
                    ResultKt.throwOnFailure(o);
                    FollowingFolderDao repository = ((FoldersListActivity) this.first).folderRepository;
                    int id = ((FollowingFolder) this.second).getId();
                    repository.getClass();
                    try {
                        // Deletes the folder row whose id matches the given folder. A database
                        // error is only logged.
                        repository.db.delete(FollowingFolder.class, WhereBuilder.b("id", "=", Integer.valueOf(id)));
                    } catch (DbException e) {
                        Logger4.error("deleteFolder error: %s", e);
                    }
                    return Unit.INSTANCE;
                }
            case 27:
                // Stores the following-posts snapshot and returns Unit.
                return saveFollowingPosts(o);
            case 28:
                // Returns Unit. The change flag reaches the caller through the BooleanHolder in
                // second.
                return updateRecentlyPlayed(o);
            default:
                {
                    // Default kind 29 works like saveFollowingPosts, but takes its items from the
                    // view model's posts and stores them under the global fan club key.
                    ResultKt.throwOnFailure(o);
                    FanClubPostsViewModel viewModel;
                    FanClubPostsPageRes page;
                    FanClubPostsPageRes res = new FanClubPostsPageRes((viewModel = (FanClubPostsViewModel) this.first).posts, 20,
                            (page = (FanClubPostsPageRes) this.second).getOffset(), page.getHasMore(), false);
                    Logger4.debug("save global fan club posts.");
                    try {
                        String json = AppUtils5.toJson(res);
                        if (json != null) {
                            Analytics.getInstance().put(10800, "global_fanclub_posts_list", json);
                        }
                    } catch (Exception e) {
                        Logger4.error("error: " + e);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The general constructor, used for almost every kind. It keeps both inputs in their own
     * slots, unlike the Context constructor above.
     */
    public ComputeBlock(Object first, Object second, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure, the cast to T is not checked at runtime, so a checked Throwable
        // is thrown as it is, without being wrapped.
        throw (T) thrown;
    }
}
