/*
 * Uploads locally stored playback statistics and banner-click statistics, then refreshes followed
 * podcasts, all within one intent. onHandleIntent first loads the access token into a field that
 * uploadStats reads, so that step must come before syncPlayStats. syncPlayStats takes records one
 * at a time from DatabaseManager, uploads each with an MD5 signature, and deletes it once the
 * server accepts it. The records uploaded in that run then feed uploadSavedTime. uploadBannerStats
 * sends each stored banner click and deletes only the ones the server acknowledges.
 */
package com.elrinix.app.podcast.bgservice;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;

import unnamed.Logger4;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.app.App;
import com.elrinix.app.podcast.app.PbConf;
import com.elrinix.app.podcast.R;
import unnamed.BannerStatsDao;
import unnamed.DatabaseManager;
import unnamed.PodcastUpdater;
import unnamed.ApiClient;
import com.elrinix.app.podcast.model.BannerStats;
import com.elrinix.app.podcast.model.PlayingStats;
import com.elrinix.app.podcast.model.json.CommonBean;
import unnamed.TokenStorage;
import unnamed.TaskUtils;
import unnamed.Analytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PlayStatsService extends IntentService {


    /**
     * Salt placed first in the signed string; changing it changes every signature sent.
     */
    private final String statsPrefix = "<stats-signature-salt>";

    /**
     * Set at the start of each onHandleIntent and read by uploadStats for both the "a" parameter
     * and the signature.
     */
    private String accessToken;

    public PlayStatsService() {
        super("PlayStatsService");
    }

    /**
     * Returns the HTTP status code. It returns 0 when there is no record, and syncPlayStats treats
     * 0 like any failure code, so an empty store ends its loop.
     */
    private int uploadStats(PlayingStats stats) throws DbException, IOException {
        int statusCode = 0;
        if (stats == null) {
            Logger4.e("no playing stats");
            return statusCode;
        }
        Map<String, String> params = new HashMap<>();
        params.put("a", accessToken);
        params.put("ep", stats.getEpisode_id());
        params.put("et", stats.getEpisode_id_tag());
        params.put("s", stats.getStart_at() + "");
        params.put("e", stats.getEnd_at() + "");
        params.put("t", stats.getPlay_time() + "");
        params.put("d", stats.getDuration() + "");

        // Duration ("d") is sent but not signed. The signed string is the salt, token, episode id,
        // tag, start, end and play time, joined by underscores, e.g. salt_tok_ep1_tag1_100_160_55.
        // Locale.ENGLISH keeps the digits ASCII.
        String signatureBase = String.format(Locale.ENGLISH, "%s_%s_%s_%s_%d_%d_%d",
                statsPrefix,
                accessToken, stats.getEpisode_id(), stats.getEpisode_id_tag(), stats.getStart_at(), stats.getEnd_at(), stats.getPlay_time());
        String signature = TaskUtils.md5Hex(signatureBase);
        Logger4.e("signature(2) is = %s", signature);
        params.put("v", signature);
        String engagementStatsBaseUrl = getString(R.string.engagement_url);
        // execute() is synchronous and throws IOException on network failure, which ends the
        // upload loop in syncPlayStats.
        statusCode = ApiClient.getInstance().uploadsStats(engagementStatsBaseUrl, params).execute().code();
        Logger4.e("status code = %d", statusCode);

        return statusCode;
    }

    private int uploadSavedTime(List<PlayingStats> stats) throws IOException {
        int result = 0;
        // Does nothing below API 23, or unless both the apply-to-all-episodes speed preference and
        // the smart-speed preference are true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
            || !TokenStorage.getBoolean2(App.appContext, "playing_speed_value_apply_all_episodes", false)
            || !TokenStorage.getBoolean2(App.appContext, "smart_speed_enable", false)) {
            return 0;
        }
        //compute time
        int total_save_time = 0;
        for (int index = 0 ; index < stats.size() ; index++) {
            total_save_time += (int)((stats.get(index).getEnd_at() - stats.get(index).getStart_at()) * 1000L);
        }
        Logger4.e("saved time = %dms", total_save_time);
        // Nothing is sent when the total is zero or negative.
        if (total_save_time > 0) {
            CommonBean result_bean = ApiClient.getInstance().sendSavedLength(total_save_time / 1000).execute().body();
            Logger4.e("upload banner stats error = %s", result_bean == null ? null : result_bean.getError());
            if (result_bean != null && result_bean.getError() == null)
                Logger4.e("send saved time success, msg = %s", result_bean.getMsg());
        }
        return result;
    }

    /**
     * Rows the server rejects, or that get a null body, stay stored for the next run. An exception
     * stops the remaining rows but keeps the ones already deleted.
     */
    private void uploadBannerStats() {
        BannerStatsDao dao = new BannerStatsDao();
        List<BannerStats> list_stats = dao.findAll();
        if (list_stats != null && list_stats.size() > 0) {
            try {
                for (int index = 0 ; index < list_stats.size() ; ++index) {
                    CommonBean result = ApiClient.getInstance().sendBannerStats(list_stats.get(index).getClick_time(), list_stats.get(index).getId()).execute().body();
                    Logger4.e("upload banner stats error = %s", result == null ? null : result.getError());
                    if (result != null && result.getError() == null) {
                        dao.delete(list_stats.get(index));
                    }
                }
            } catch (Exception e) {
                Logger4.d("sendBannerStats failed:%s", e);
            }
        }
    }

    /**
     * The loop stops at the first status other than 200 or 304, or at any exception. Every record
     * uploaded before that point has already been deleted and is kept in stats_list.
     */
    public void syncPlayStats() {
        List<PlayingStats> stats_list = new ArrayList<>();
        try {
            Logger4.e("access token = %s", accessToken == null ? null : "***");
            while (true) {
                PlayingStats stats = DatabaseManager.getPlayingStats();
                int status_code = uploadStats(stats);
                Logger4.d("upload stats failed:code = %d", status_code);
                // 304 counts as accepted as well, so the record is still removed.
                if (status_code == 200 || status_code == 304) {
                    stats_list.add(stats);
                    DatabaseManager.deletePlayingStats(stats.getId());
                } else break;
            }
        } catch (DbException e) {
            Logger4.d( "in stats service db errro: %s", e);
        } catch (IOException e) {
            Logger4.d( "in stats service io error: %s", e);
        } catch (Exception e) {
            Logger4.d( "in stats service exception: %s", e);
        }
        // Saved time is computed only from the records uploaded in this run.
        if (stats_list.size() > 0) {
            try {
                uploadSavedTime(stats_list);
            } catch (IOException e) {
                Logger4.d("upload saved time failed:%s", e);
            }
        }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Must precede syncPlayStats, which signs with this token.
        accessToken = TokenStorage.getAccessToken(this);
        Logger4.e("PlayStatsService:on handle intent");
        Analytics.getInstance()
                .put(PbConf.twentyThreeHoursSeconds, "has_uploaded_stats_in_24hour", "TIMEOUT_TAG");
        syncPlayStats();
        uploadBannerStats();
        new PodcastUpdater(this).updateFollowedPodcasts();
    }
}
