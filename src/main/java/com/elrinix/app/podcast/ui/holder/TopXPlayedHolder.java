/*
 * Draws one row of a top-episodes ranking: its rank number and title, its play count, and its
 * share of all listed plays as both percentage text and a circular progress bar. bind takes the
 * whole list plus the row's position, because the share is computed against the sum over every
 * entry.
 */
package com.elrinix.app.podcast.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.StatsTopXEpisode;
import com.elrinix.app.podcast.ui.customized.CircleProgressBar;

import java.util.List;

public class TopXPlayedHolder {

    @BindView(R.id.tvEpisodeTitle)
    public TextView tvEpisodeTitle;

    @BindView(R.id.tvPlayedCount)
    public TextView tvPlayedCount;

    @BindView(R.id.tvPercent)
    public TextView tvPercent;

    @BindView(R.id.ivCircleBar)
    public CircleProgressBar circleBar;

    public LinearLayout rootView;

    public TopXPlayedHolder(View view) {
        this.rootView = (LinearLayout) view;
        ButterKnife.bind(this, rootView);
        // The bar's maximum is fixed at 100 so the integer percent from computePercent can go
        // straight to setProgress.
        circleBar.setMax(100);

    }

    /**
     * 计算top X episode的播放次数占总的top X 播放次数和的百分比
     */
    private int computePercent(List<StatsTopXEpisode> data, int pos) {
        // Sums plays over the whole list on each call, then truncates the ratio. For example,
        // plays 5, 3, 2 give 5/10 = 0.5, which becomes 50 for the first row. Plays 3, 3, 3 give 33
        // each, so the rows need not add up to 100.
        int percent;
        int playedSum = 0;
        for (int i = 0; i < data.size(); i++) {
            playedSum = playedSum + data.get(i).getPlayed();
        }
        float temPercent = data.get(pos).getPlayed() * 1.0f / playedSum;
        LogUtils.e("Percent = " + temPercent);
        percent = (int) (temPercent * 100);
        return percent;
    }

    public void bind(List<StatsTopXEpisode> data, int pos) {
        // pos is zero-based, so the first entry is labelled 1.
        tvEpisodeTitle.setText(String.format("%d  %s",pos+1,data.get(pos).getEpisode_title()));
        //播放次数
        tvPlayedCount.setText("" + data.get(pos).getPlayed());

        int percent = computePercent(data, pos);
        tvPercent.setText(percent + "%");
        circleBar.setProgress(percent);

    }
}
