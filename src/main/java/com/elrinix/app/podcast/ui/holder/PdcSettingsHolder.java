/*
 * Edits one podcast's settings from a panel: a notification toggle, a delete-played toggle, plus
 * and minus buttons for the unplayed count, and a delete-podcast button. Each toggle or count
 * change writes into the current PodcastSetting and saves the whole object through a
 * SettingManager built from the view's context. The delete button only posts a DeletePodcastEvent
 * on the default EventBus for a subscriber to act on. Until setPodcastSetting is called, every
 * control except delete finds podcastSetting null and does nothing.
 */
package com.elrinix.app.podcast.ui.holder;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.event.DeletePodcastEvent;
import com.elrinix.app.podcast.manager.SettingManager;
import com.elrinix.app.podcast.model.PodcastSetting;

import org.greenrobot.eventbus.EventBus;

public class PdcSettingsHolder {
    private View rootView;
    /**
     * Created once in the constructor from the root view's context and used for every save.
     */
    private SettingManager settingManager;

     @BindView(R.id.nofiy_settings_btn)
     ToggleButton tbNotification;

     @BindView(R.id.if_delete_played_btn)
     ToggleButton tbIfDelPlayedEpisode;

     @BindView(R.id.incre_unplayed_count_btn)
     ImageButton addUnplayed;

     @BindView(R.id.reduce_unplayed_count_btn)
     ImageButton reduceUnplayed;

     @BindView(R.id.del_podcast_btn)
     Button btnDelPdc;

     @BindView(R.id.count_unplayed)
     TextView tvUnplayedCount;

    /**
     * The setting being edited; the listeners change this object in place, so the caller's
     * reference sees the same changes.
     */
    private PodcastSetting podcastSetting;

    public PdcSettingsHolder(View view) {
        this.rootView = view;
        ButterKnife.bind(this, view);
        settingManager = new SettingManager(view.getContext());
        tbNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The null check covers a toggle flipped before setPodcastSetting has supplied a
                // setting.
                if (podcastSetting != null) {
                    podcastSetting.setNotification(isChecked);
                    settingManager.saveSetting(podcastSetting);
                }
            }
        });

        addUnplayed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeUnplayedCount(true);
            }
        });

        reduceUnplayed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeUnplayedCount(false);
            }
        });

        btnDelPdc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("====DeletePodcastEvent=====");
                EventBus.getDefault().post(new DeletePodcastEvent());

            }
        });



        tbIfDelPlayedEpisode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (podcastSetting != null) {
                    podcastSetting.setDel_played(isChecked);
                    settingManager.saveSetting(podcastSetting);
                }
            }
        });


    }

    /**
     * Assigning the field before calling setChecked means that when a toggle's state changes, the
     * listener it fires writes the new setting's own value back and saves it, rather than doing
     * nothing.
     */
    public void setPodcastSetting(PodcastSetting podcastSetting) {
        this.podcastSetting = podcastSetting;
        tbNotification.setChecked(podcastSetting.isNotification());
        tbIfDelPlayedEpisode.setChecked(podcastSetting.isDel_played());
        tvUnplayedCount.setText(rootView.getContext().getString(R.string.keep_holder_auto_downloads, podcastSetting.getUnplayed_number()));
    }

    /**
     * @param add true：increase,  false:reduce
     */
    private void changeUnplayedCount(boolean add) {
        // With no setting there is nothing to change or save, so clicks before setPodcastSetting
        // are ignored.
        if (podcastSetting == null) {
            return;
        }
        int unplayedNum = podcastSetting.getUnplayed_number();
        //凑整数变化
        if (add) {
            if (unplayedNum + 1 > Integer.MAX_VALUE) {
                return;
            } else {
                unplayedNum++;
            }
        } else {
            // The count never goes below zero: at 0 the minus button returns before anything is
            // saved, while 3 becomes 2, is saved, and is shown through the
            // keep_holder_auto_downloads string.
            if (unplayedNum - 1 < 0) {
                return;
            } else {
                unplayedNum--;
            }
        }
        // Every accepted step is saved at once, and the label is rebuilt from the stored value so
        // it matches what was saved.
        podcastSetting.setUnplayed_number(unplayedNum);
        settingManager.saveSetting(podcastSetting);
        tvUnplayedCount.setText(rootView.getContext().getString(R.string.keep_holder_auto_downloads, podcastSetting.getUnplayed_number()));
    }



}
