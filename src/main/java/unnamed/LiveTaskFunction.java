/*
 * Runs one of several callbacks chosen by the action field, casting target to the object the
 * action needs and using index as extra data. Action 1 takes a CoHostResult, clears the loading
 * flag, stamps the result with index and posts it to the MainViewModel. Action 2 finishes a live
 * session on a LiveRoomManager: hosts merge their recorded segments into one draft and send the
 * finish request, speakers turn each track into its own draft, and the built LiveFinishResult is
 * returned. The default branch posts a LikeValueList into the per-index live data of a
 * LikeValueLiveData. Every Throwable, including checked I/O exceptions, is thrown on unchanged
 * through rethrowUnchecked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.model.CoHostResult;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.model.FinishedLiveData;
import com.elrinix.app.podcast.model.GroupRecordingSingleTrackData;
import com.elrinix.app.podcast.model.HostRecordingRange;
import com.elrinix.app.podcast.model.LikeValue;
import com.elrinix.app.podcast.model.LiveFinishResult;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.LikeValueList;
import com.elrinix.app.podcast.model.json.UserProfileInfo;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The meaning of target and index depends on action: 1 a co-host invite result, 2 finishes a live
 * session, and any other value loads like values. (Actions 0 and 3, Room's and Compose's own list
 * helpers, were library-only arms that nothing in the app builds.)
 */
public final class LiveTaskFunction implements Function1 {
    public final int action;
    public final int index;
    public final Object target;

    /**
     * Fixes action at 3, and since invoke has no case 3, calls built this way always take the
     * default branch.
     */
    public LiveTaskFunction(int index, Collection target) {
        this.action = 3;
        this.index = index;
        this.target = target;
    }

    /**
     * The parameter order is target, index, action, which differs from the field order.
     */
    public LiveTaskFunction(Object obj, int i, int i2) {
        this.action = i2;
        this.target = obj;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The whole switch is wrapped so that checked exceptions, such as the one from
        // createNewFile in the speaker branch, can leave invoke.
        try {
            Object obj2 = this.target;
            switch (this.action) {
                case 1:
                    MainViewModel mainViewModel = (MainViewModel) obj2;
                    CoHostResult coHostResult = (CoHostResult) obj;
                    Logger3.d("req invite one co host result = " + coHostResult, new Object[0]);
                    // The loading flag is cleared before the result is posted, whatever the result
                    // holds.
                    mainViewModel.getLoadingData().setValue(false);
                    // A null result is still posted below; only setting its position is skipped.
                    if (coHostResult != null) {
                        coHostResult.setPosition(this.index);
                    }
                    // Both successful and failed results go to errorMessage, so observers have to
                    // inspect the CoHostResult themselves.
                    mainViewModel.errorMessage.setValue(coHostResult);
                    return Unit.INSTANCE;
                case 2:
                    LiveRoomManager liveRoomViewModel2 = (LiveRoomManager) obj2;
                    String str6 = (String) obj;
                    LiveData liveData = liveRoomViewModel2.liveTask;
                    // lazyOf wraps an instance that is already built, so a SelectedEpisodes is
                    // created on every call, even when no draft is saved.
                    kotlin.Lazy lazyValue = kotlin.LazyKt.lazyOf(new SelectedEpisodes());
                    Context context = liveRoomViewModel2.service;
                    ArrayList arrayList2 = liveRoomViewModel2.micQueue;
                    LiveTask liveTask = (LiveTask) liveData.getValue();
                    // The result starts with no live or group data; the host branch fills
                    // liveData, and the speaker branch fills grData.
                    LiveFinishResult liveFinishResult = new LiveFinishResult(null, null, liveTask != null ? liveTask.getPrivateType() : null, liveRoomViewModel2.isHost, this.index);
                    EpisodeDraft episodeDraft;
                    // The host and speaker branches are checked independently, so a host who is
                    // also a speaker runs both in turn.
                    if (liveRoomViewModel2.isHost) {
                        StringBuilder sb = new StringBuilder("host finish live, 0:isLiveMode = ");
                        sb.append(!liveRoomViewModel2.isSpeaker);
                        Logger3.d(sb.toString(), new Object[0]);
                        StringBuilder sb2 = new StringBuilder("host recordings = ");
                        sb2.append(liveRoomViewModel2.getRecordingRanges());
                        Logger3.d(sb2.toString(), new Object[0]);
                        // When the recorded duration is 1000 or less, no merged file or draft is
                        // made, and episodeDraft stays null, but the finish request below is still
                        // sent.
                        if (liveRoomViewModel2.calcGroupRecordingDuration() > 1000) {
                            // Not being a speaker picks the "live_" file prefix; otherwise the
                            // merged file is named "gr_full_".
                            boolean z2 = !liveRoomViewModel2.isSpeaker;
                            LiveTask currentTask = liveRoomViewModel2.liveTask.getValue();
                            String title = currentTask != null && currentTask.getTitle() != null ? currentTask.getTitle() : "";
                            UserProfileInfo userProfileInfo = liveRoomViewModel2.myProfileInfo;
                            if (userProfileInfo != null && userProfileInfo.getUser_profile() != null) {
                                userProfileInfo.getUser_profile().getNickname();
                            }
                            // Creates the live_recording folder under the app's external files
                            // directory when it is missing.
                            File file2 = new File(context.getExternalFilesDir(null), "live_recording");
                            if (!file2.exists() || !file2.isDirectory()) {
                                file2.mkdirs();
                            }
                            // Locale.US keeps the timestamp in ASCII digits; for example, the
                            // title "My Show #1" gives live_MyShow1_ followed by the
                            // yyyyMMdd_HHmmss stamp and .m4a.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
                            int highlightColor = LiveUtil.HIGHLIGHT_COLOR;
                            // Keep only letters and digits of the title for the file name.
                            StringBuilder sb3 = new StringBuilder();
                            // A missing live task or title gives an empty title, which leaves an
                            // empty part between the underscores.
                            int length = title.length();
                            for (int i2 = 0; i2 < length; i2++) {
                                char charAt = title.charAt(i2);
                                if (Character.isLetter(charAt) | Character.isDigit(charAt)) {
                                    sb3.append(charAt);
                                }
                            }
                            String sb4 = sb3.toString();
                            File file;
                            if (z2) {
                                file = new File(file2, "live_" + sb4 + "_" + simpleDateFormat.format(new Date()) + ".m4a");
                            } else {
                                file = new File(file2, "gr_full_" + sb4 + "_" + simpleDateFormat.format(new Date()) + ".m4a");
                            }
                            // A failed createNewFile is only logged, and the merge still goes
                            // ahead with the same path.
                            if (!file.exists()) {
                                try {
                                    file.createNewFile();
                                } catch (IOException e) {
                                    Logger3.e("error: %s", e);
                                }
                            }
                            Logger3.d("get total recording path: %s", file);
                            // listFiles returns null when the directory cannot be read, so every
                            // later use checks for null, and sorting is skipped when there are
                            // fewer than two files.
                            File[] listFiles = AppUtils3.liveRecordingDir(context, liveRoomViewModel2.recordingDir, !liveRoomViewModel2.isSpeaker, true).listFiles(new FileFilterFactory(3));
                            if (listFiles != null && listFiles.length > 1) {
                                kotlin.collections.ArraysKt.sortWith(listFiles, new FileComparator(8));
                            }
                            ArrayList arrayList3 = new ArrayList();
                            if (listFiles != null) {
                                for (File file5 : listFiles) {
                                    arrayList3.add(file5.getAbsolutePath());
                                }
                            }
                            String absolutePath2 = file.getAbsolutePath();
                            // Segment paths are passed in the sorted order along with the merged
                            // file's path, so the comparator decides the segment order.
                            MediaUtils.transcodeAacToM4a(absolutePath2, arrayList3);
                            // Segment files are deleted right after the call, with no check on how
                            // the merge went.
                            if (listFiles != null) {
                                for (File file6 : listFiles) {
                                    file6.delete();
                                }
                            }
                            // The draft id is the current time in milliseconds.
                            EpisodeDraft episodeDraft3 = new EpisodeDraft(String.valueOf(System.currentTimeMillis()), null);
                            episodeDraft3.setMediaUrl(file.getAbsolutePath());
                            episodeDraft3.setFileSavePath(file.getAbsolutePath());
                            episodeDraft3.setTitle(kotlin.io.FilesKt.getNameWithoutExtension(file));
                            episodeDraft3.setFileName(file.getName());
                            // Size and length are set only when the merged file exists, so they
                            // keep their defaults otherwise.
                            if (file.exists()) {
                                episodeDraft3.setMediaSize(file.length());
                                episodeDraft3.setFileLength(file.length());
                            }
                            // The duration is the sum of all range lengths; for example, ranges
                            // 0–5000 and 8000–20500 give 17500, which the integer division below
                            // turns into "17".
                            long j = 0;
                            for (HostRecordingRange hostRecordingRange : liveRoomViewModel2.getRecordingRanges().getRangesList()) {
                                j = (hostRecordingRange.getEnd() - hostRecordingRange.getStart()) + j;
                            }
                            episodeDraft3.setDuration(String.valueOf(j / 1000));
                            episodeDraft3.setPublishTime(String.valueOf(System.currentTimeMillis() / 1000));
                            episodeDraft3.setPlayPosition(System.currentTimeMillis());
                            episodeDraft3.setContent("");
                            // The draft is tied to the first podcast of myProfileInfo, so a null
                            // profile or an empty podcast list throws at this point.
                            episodeDraft3.setPodcastId(liveRoomViewModel2.myProfileInfo.getPodcasts().get(0).getId());
                            episodeDraft3.setPodcastIdTag(liveRoomViewModel2.myProfileInfo.getPodcasts().get(0).getIdTag());
                            episodeDraft3.setCommentsCount(-2);
                            // Mic queue entries are attached as flag timestamps only when there
                            // are any.
                            if (!arrayList2.isEmpty()) {
                                episodeDraft3.setFlagTimestampList(arrayList2);
                            }
                            ((SelectedEpisodes) lazyValue.getValue()).saveDraft(episodeDraft3);
                            Logger3.d("4 host recordings = " + liveRoomViewModel2.getRecordingRanges(), new Object[0]);
                            Logger3.d("5 host recordings flagTimestampList = " + episodeDraft3.getFlagTimestampList(), new Object[0]);
                            episodeDraft = episodeDraft3;
                        } else {
                            episodeDraft = null;
                        }
                        Logger3.d("host finish live, 1:isLiveMode = " + (!liveRoomViewModel2.isSpeaker), new Object[0]);
                        // The recording ranges go to the server as JSON, together with the session
                        // id and recording directory.
                        String json = AppUtils5.toJson(liveRoomViewModel2.getRecordingRanges().getRangesList());
                        Logger3.d("req finish live param = %s, %s", liveRoomViewModel2.sessionId, liveRoomViewModel2.recordingDir);
                        Logger3.e(json);
                        LiveFinishResult liveFinishResult2;
                        try {
                            // execute() is called directly, so the finish request completes inside
                            // invoke before the result is built.
                            liveFinishResult2 = ApiClient.getInstance().reqFinishLive(liveRoomViewModel2.sessionId, liveRoomViewModel2.recordingDir, json).execute().body();
                        } catch (Exception e2) {
                            liveFinishResult2 = new LiveFinishResult(null, null, null, true, -1);
                            liveFinishResult2.setError(e2.getLocalizedMessage());
                        }
                        // On success the server's live data is copied; otherwise a
                        // FinishedLiveData is built from the local draft duration, with -1 in its
                        // other four fields.
                        if (CommonBean.isOk(liveFinishResult2)) {
                            liveFinishResult.setLiveData(liveFinishResult2 != null ? liveFinishResult2.getLiveData() : null);
                            Logger3.e("request finish live OK: %s", liveFinishResult2);
                        } else {
                            String draftDuration = episodeDraft != null ? episodeDraft.getDuration() : null;
                            // The duration string written above is parsed back, and it is null
                            // when no draft was saved because of a short recording.
                            Long durationSeconds = draftDuration != null ? Long.valueOf(Long.parseLong(draftDuration)) : null;
                            liveFinishResult.setLiveData(new FinishedLiveData(durationSeconds, -1, -1, -1, -1));
                            Logger3.e("request finish live error: %s", liveFinishResult2);
                        }
                    } else {
                        episodeDraft = null;
                    }
                    if (liveRoomViewModel2.isSpeaker) {
                        if (liveRoomViewModel2.calcGroupRecordingDuration() > 1000) {
                            // Unlike the host branch, the last argument is false, so the speaker's
                            // own track directory is listed.
                            File liveRecordingDir = AppUtils3.liveRecordingDir(context, liveRoomViewModel2.recordingDir, !liveRoomViewModel2.isSpeaker, false);
                            long calcGroupRecordingDuration = liveRoomViewModel2.calcGroupRecordingDuration();
                            Logger3.d("calc group recording duration = " + calcGroupRecordingDuration, new Object[0]);
                            // Each listed file is converted on its own into a sibling with the
                            // same base name and the .m4a extension, for example a.xyz becomes
                            // a.m4a, and the source file is then deleted.
                            File[] listFiles2 = liveRecordingDir.listFiles(new FileFilterFactory(2));
                            if (listFiles2 != null && listFiles2.length > 1) {
                                kotlin.collections.ArraysKt.sortWith(listFiles2, new FileComparator(9));
                            }
                            if (listFiles2 != null) {
                                for (File file7 : listFiles2) {
                                    List singletonList = Collections.singletonList(file7.getAbsolutePath());
                                    String parent = file7.getParent();
                                    String str8 = kotlin.io.FilesKt.getNameWithoutExtension(file7).concat(".m4a");
                                    File file8 = new File(parent, str8);
                                    // An IOException here is not caught in this method, so it ends
                                    // the whole speaker branch through rethrowUnchecked.
                                    file8.createNewFile();
                                    MediaUtils.transcodeAacToM4a(file8.getAbsolutePath(), singletonList);
                                    try {
                                        // A failed delete is only logged and does not stop the
                                        // loop.
                                        boolean delete = file7.delete();
                                        Logger3.d("delete file " + file7 + " = " + delete + ".", new Object[0]);
                                    } catch (Exception unused) {
                                        Logger3.e("error: delete file " + file7 + " failed.");
                                    }
                                }
                            }
                            // Track drafts reuse the host draft's publish time when there is one,
                            // otherwise the current time in seconds.
                            String publishTime = episodeDraft != null ? episodeDraft.getPublishTime() : null;
                            int publishSeconds = publishTime != null ? Integer.parseInt(publishTime) : (int) (System.currentTimeMillis() / 1000);
                            // A second listing with a different filter picks the files that become
                            // drafts.
                            File[] listFiles3 = liveRecordingDir.listFiles(new FileFilterFactory(1));
                            if (listFiles3 != null) {
                                for (File file9 : listFiles3) {
                                    // Each track draft gets the current millisecond time plus one
                                    // as its id.
                                    EpisodeDraft episodeDraft4 = new EpisodeDraft(String.valueOf(System.currentTimeMillis() + 1), file9.getAbsolutePath());
                                    int i3;
                                    MediaMetadataRetriever mediaMetadataRetriever = null;
                                    try {
                                        mediaMetadataRetriever = new MediaMetadataRetriever();
                                        mediaMetadataRetriever.setDataSource(file9.getAbsolutePath());
                                        // 9 = MediaMetadataRetriever.METADATA_KEY_DURATION (milliseconds)
                                        String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                                        // Missing or empty duration metadata, or any read failure
                                        // caught below, gives a duration of 0.
                                        i3 = !TextUtils.isEmpty(extractMetadata) ? Integer.parseInt(extractMetadata) : 0;
                                    } catch (Exception e5) {
                                        Logger3.e("error: %s", e5);
                                        i3 = 0;
                                    } finally {
                                        // The retriever is freed in finally, so it is released
                                        // even when reading the metadata fails.
                                        if (mediaMetadataRetriever != null) {
                                            try {
                                                mediaMetadataRetriever.close();
                                                mediaMetadataRetriever.release();
                                            } catch (IOException e6) {
                                                Logger3.e("error: %s", e6);
                                            }
                                        }
                                    }
                                    Logger3.d("saveSingleTrackToDraft: audio path = " + file9.getAbsolutePath() + ", duration = " + i3, new Object[0]);
                                    episodeDraft4.setTitle(kotlin.io.FilesKt.getNameWithoutExtension(file9));
                                    episodeDraft4.setFileName(kotlin.io.FilesKt.getNameWithoutExtension(file9));
                                    episodeDraft4.setContent("");
                                    episodeDraft4.setPodcastId(liveRoomViewModel2.myProfileInfo.getPodcasts().get(0).getId());
                                    episodeDraft4.setPodcastIdTag(liveRoomViewModel2.myProfileInfo.getPodcasts().get(0).getIdTag());
                                    // Track drafts are stamped one second before the publish time
                                    // chosen above.
                                    episodeDraft4.setPublishTime(String.valueOf(publishSeconds - 1));
                                    // The duration is converted from milliseconds to whole
                                    // seconds; for example, 125400 becomes "125".
                                    episodeDraft4.setDuration(String.valueOf(i3 / 1000));
                                    episodeDraft4.setCommentsCount(-2);
                                    episodeDraft4.setPlayPosition(System.currentTimeMillis());
                                    if (arrayList2.size() > 0) {
                                        episodeDraft4.setFlagTimestampList(arrayList2);
                                    }
                                    ((SelectedEpisodes) lazyValue.getValue()).saveDraft(episodeDraft4);
                                }
                            }
                            long startPos = 0L;
                            // Hosts keep a start position of 0; co-hosts must have
                            // recordingStartPos set, or the lines below throw
                            // UninitializedPropertyAccessException.
                            if (!liveRoomViewModel2.isHost) {
                                CoHostRecordingTimes coHostRecordingTimes = liveRoomViewModel2.recordingStartPos;
                                if (coHostRecordingTimes == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mSingleTrackRecordingStartPos");
                                    throw null;
                                }
                                startPos = coHostRecordingTimes.getStartPos();
                            }
                            String absolutePath4 = liveRecordingDir.getAbsolutePath();
                            // The group data records the track directory, the total recorded
                            // duration and the start position.
                            liveFinishResult.setGrData(new GroupRecordingSingleTrackData(absolutePath4, calcGroupRecordingDuration, startPos));
                        }
                    }
                    // The cached last live task is removed for every finish, host or not, and a
                    // failure here is only logged.
                    CacheWriter cacheWriter = CacheWriter.INSTANCE;
                    cacheWriter.getClass();
                    try {
                        Analytics.getInstance().remove("last_live_task_data");
                    } catch (Exception e7) {
                        Logger3.e("error: " + e7);
                    }
                    // The result is returned even when neither branch added data, as with a short
                    // recording.
                    return liveFinishResult;
                default:
                    LikeValueLiveData likeValueLiveData = (LikeValueLiveData) obj2;
                    LikeValueList likeValueList = (LikeValueList) obj;
                    Integer size = null;
                    // The logged size is null when the list or its inner list is null.
                    if (likeValueList != null) {
                        List<LikeValue> list = likeValueList.getList();
                        if (list != null) {
                            size = list.size();
                        }
                    }
                    // The index must already have entries in both maps, or get returns null and
                    // the setValue calls throw; the like state is set to false after the values
                    // are posted.
                    Logger3.d("load top like value list: size = " + size, new Object[0]);
                    ((MutableLiveData) likeValueLiveData.likeValueMap.get(this.index)).setValue(likeValueList);
                    ((MutableLiveData) likeValueLiveData.likeStateMap.get(this.index)).setValue(false);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns; this throw only makes the statement end the branch.
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets checked exceptions (e.g. from File.createNewFile) leave invoke unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because of type erasure the cast is not checked when the code runs, so the original
        // Throwable is thrown unchanged without being wrapped.
        throw (T) thrown;
    }
}
