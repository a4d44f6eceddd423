/*
 * A two-button radio bar built in code: the constructor adds the podcast and episode buttons with
 * equal widths, checks the first, then installs one check-change listener that forwards getIndex
 * to whatever listener setListener stored. getIndex and setIndex translate between the button ids
 * and 0 or 1.
 */
package com.elrinix.app.podcast.ui.customized;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elrinix.app.podcast.R;

/**
 * The search screens' two-section bar: index 0 is podcasts (rb_podcast), 1 is episodes
 * (rb_episode); a change of section reaches the listener with the new index.
 */
public class SectionGroup extends RadioGroup {
    public RadioButton rbPodcast;
    public RadioButton rbEpisode;
    private OnSectionChangeListener listener;

    public interface OnSectionChangeListener {
        void onSectionChanged(int index);
    }

    public SectionGroup(Context context) {
        this(context, null);
    }

    public SectionGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        rbPodcast = addSection(R.id.rb_podcast, R.string.podcast);
        rbEpisode = addSection(R.id.rb_episode, R.string.episode);
        // Checked before the change listener is installed, so the starting section sends no
        // callback.
        rbPodcast.setChecked(true);
        setOnCheckedChangeListener((group, checkedId) -> {
            if (listener != null) {
                listener.onSectionChanged(getIndex());
            }
        });
    }

    private RadioButton addSection(int id, int text) {
        RadioButton button = new RadioButton(getContext());
        button.setId(id);
        button.setText(text);
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    public int getIndex() {
        // Anything but the episode button, including no checked button, reads as 0.
        return getCheckedRadioButtonId() == R.id.rb_episode ? 1 : 0;
    }

    public void setIndex(int index) {
        // Every index other than 0 selects episodes. Checking the section already shown changes
        // nothing, while a real change reaches the listener as a tap would.
        check(index == 0 ? R.id.rb_podcast : R.id.rb_episode);
    }

    public void setListener(OnSectionChangeListener listener) {
        this.listener = listener;
    }
}
