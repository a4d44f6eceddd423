/*
 * Drives the playback-speed panel: a seek bar whose progress maps to a speed of progress/10 + 0.5,
 * a label showing that speed, and a container shown only on Android M and later. User drags reach
 * the SpeedChangeListener as raw progress, while setSpeed moves the bar from a speed value.
 */
package com.elrinix.app.podcast.ui.player;

import android.os.Build;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.AppLogger;

import com.elrinix.app.podcast.R;

public class VPlayerSpeedDialogHolder {

    @BindView(R.id.tv_speed_value)
    TextView tvCurSpeed;
    @BindView(R.id.sk_bar)
    SeekBar skBar;
    @BindView(R.id.cl_speed_container)
    ConstraintLayout clSpeedContainer;

    private View rootView;

    public interface SpeedChangeListener {
        void onSpeedChanged(int progress);
    }

    public VPlayerSpeedDialogHolder(View roodView, SpeedChangeListener listener) {
        this.rootView = roodView;
        ButterKnife.bind(this, rootView);
        skBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also runs for setProgress, so setSpeed updates the label, but the listener
                // gets only user drags. Example: progress 10 shows 1.5x.
                tvCurSpeed.setText((progress / 10.0f + 0.5f) + "x");
                if (fromUser && listener != null) {
                    listener.onSpeedChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The same mapping as the label, logged when a drag ends.
                float speed = (seekBar.getProgress() / 10.0f + 0.5f);
                AppLogger.e("v speed value:%f", speed);
            }
        });
    }

    public void setSpeed(float speed) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            clSpeedContainer.setVisibility(View.VISIBLE);
            // progress 0 is 0.5x, each step adds 0.1x
            int progress = (int) (speed * 10 - 5);
            AppLogger.e("v speed dialog progress = %d", progress);
            skBar.setProgress(progress);
        } else {
            clSpeedContainer.setVisibility(View.GONE);
        }
    }
}
