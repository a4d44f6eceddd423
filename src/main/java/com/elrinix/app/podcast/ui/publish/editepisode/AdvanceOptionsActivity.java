package com.elrinix.app.podcast.ui.publish.editepisode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.widget.TitleBar;

import unnamed.AdvanceOptionsBinding;
import unnamed.BaseActivity;
import unnamed.ClickHandler;

/**
 * Advanced options of a new episode: season number, episode number and episode type (full,
 * trailer, bonus; a popup menu on the type row). Save returns them as the result
 * ("season_num", "episode_num": -1 when not typed; "episode_type": the type's name).
 */
public class AdvanceOptionsActivity extends BaseActivity {
    public AdvanceOptionsBinding mBinding;
    public final Episode.Type[] episodeTypes = Episode.Type.values();
    public final Episode.Type[] displayOptions = episodeTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = AdvanceOptionsBinding.inflate(getLayoutInflater(), null);
        setContentLayout(mBinding.root);
        getTitleBar().init(R.drawable.back_btn_bg, 0, R.string.advance_options);
        getTitleBar().showTvRightBtn(R.string.save);
        getTitleBar().setListener(new TitleBar.TitleClickListener() {
            @Override
            public void onLeftBtnClick(View v) {
                finish();
            }

            @Override
            public void onRightBtnClick(View v) {
                save();
            }
        });
        mBinding.tvSelected.setText(Episode.Type.FULL.getDisplayName());
        mBinding.tvSelected.setOnClickListener(new ClickHandler(this, 2));
    }

    private void save() {
        Intent data = new Intent();
        data.putExtra("season_num", number(mBinding.etSeasonNum.getText().toString()));
        data.putExtra("episode_num", number(mBinding.etEpisodeNum.getText().toString()));
        String selected = mBinding.tvSelected.getText().toString();
        for (Episode.Type type : episodeTypes) {
            if (type.getDisplayName().equals(selected)) {
                data.putExtra("episode_type", type.name().toLowerCase());
            }
        }
        setResult(RESULT_OK, data);
        finish();
    }

    /** The typed number, or -1 when the field is empty or not a number. */
    private static int number(String text) {
        if (TextUtils.isEmpty(text)) {
            return -1;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
