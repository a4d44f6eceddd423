/*
 * Shows a stats block for a recent period: the caller's label plus play, like and follow counts
 * taken from a StatsLastXDays. The constructor binds the four text views through ButterKnife,
 * after which bind can refresh them with new values.
 */
package com.elrinix.app.podcast.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.StatsLastXDays;

public class LastXDayHolder {

    @BindView(R.id.lastXDaysLabel)
    public TextView lastXDaysLabel;

    @BindView(R.id.playCount)
    public TextView playCount;
    @BindView(R.id.likeCount)
    public TextView likeCount;
    @BindView(R.id.inviteCount)
    public TextView inviteCount;


    public View rootView;

    public LastXDayHolder(View view) {
        this.rootView = view;
        ButterKnife.bind(this, rootView);


    }

    public void bind(StatsLastXDays stat, String label) {
        lastXDaysLabel.setText(label);

        // Prefixing "" makes each number its decimal string, so setText receives text rather than
        // an int that TextView would treat as a string resource id.
        playCount.setText("" + stat.getPlay());
        likeCount.setText("" + stat.getLike());
        // The inviteCount view is filled from the follow count.
        inviteCount.setText("" + stat.getFollow());


    }


}
