/*
 * Connects AudioMakerActivity's fields, click handlers and resource values to its recording
 * screen. The constructor finds each required view by id and stores it in the activity field. For
 * interactive views it also keeps its own reference and installs a listener that forwards to an
 * activity method. Strings and the default background volume are read from resources in the same
 * pass. unbind() nulls the activity's view fields and detaches every listener it installed.
 */
package com.elrinix.app.podcast.ui.publish;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.customized.VolumeCylinderView;
import com.elrinix.app.podcast.widget.TitleBar;

public class AudioMakerActivity_ViewBinding implements Unbinder {
	/**
	 * Held so that unbind can reach the activity's fields; it is nulled at the start of unbind.
	 */
	private AudioMakerActivity target;

	/**
	 * Views that received listeners. Several have no activity field, so these references are the
	 * only way unbind can detach their listeners.
	 */
	private View viewRecordingPause;
	private View viewCutting;
	private View viewCancelCutting;
	private View viewPlayBgMusic;
	private View viewTvPlayRecording;
	private View viewBtnPlayRecording;
	private View viewBtnAddBgMusic;
	private View viewRedo;
	private View viewEdit;
	private View viewSave;
	private View viewLlAddMusic;

	@UiThread
	public AudioMakerActivity_ViewBinding(final AudioMakerActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is absent. castView then checks that the view is a
		// Button before it is stored in recordingButton.
		view = Utils.findRequiredView(source, R.id.btnRecordingPause, "field 'recordingButton' and method 'onRecordButton'");
		target.recordingButton = Utils.castView(view, R.id.btnRecordingPause, "field 'recordingButton'", Button.class);
		viewRecordingPause = view;
		// DebouncingOnClickListener drops clicks that arrive before it re-enables itself on a
		// later main-thread pass, which guards against back-to-back onRecordButton calls.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onRecordButton(v);
			}
		});
		// Display-only views are bound by type with no listener.
		target.tvPlayingTime = Utils.findRequiredViewAsType(source, R.id.tvPlayingTime, "field 'tvPlayingTime'", TextView.class);
		target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tvTotalTime, "field 'tvTotalTime'", TextView.class);
		target.tvTotalTime2 = Utils.findRequiredViewAsType(source, R.id.tvTotalTime2, "field 'tvTotalTime2'", TextView.class);
		target.tvPlayingTime2 = Utils.findRequiredViewAsType(source, R.id.tvPlayingTime2, "field 'tvPlayingTime2'", TextView.class);
		target.llCuttingViews = Utils.findRequiredViewAsType(source, R.id.ll_cutting_views, "field 'llCuttingViews'", LinearLayout.class);
		target.llRecordingViews = Utils.findRequiredViewAsType(source, R.id.ll_recording_views, "field 'llRecordingViews'", LinearLayout.class);
		target.volumeCylinderView = Utils.findRequiredViewAsType(source, R.id.volume_cylinder_view, "field 'volumeCylinderView'", VolumeCylinderView.class);
		view = Utils.findRequiredView(source, R.id.btn_cutting, "field 'btnCutting' and method 'onCutting'");
		target.btnCutting = Utils.castView(view, R.id.btn_cutting, "field 'btnCutting'", Button.class);
		viewCutting = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onCutting(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_cancel_cutting, "field 'btnCancelCutting' and method 'onCancelCutting'");
		target.btnCancelCutting = Utils.castView(view, R.id.btn_cancel_cutting, "field 'btnCancelCutting'", Button.class);
		viewCancelCutting = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onCancelCutting(v);
			}
		});
		target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_audio_maker_root, "field 'rlRoot'", RelativeLayout.class);
		target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
		// The toggle reports state changes rather than clicks, so it gets an
		// OnCheckedChangeListener that passes the new checked value to onPlayBgMusic.
		// findRequiredView returns a plain View, hence the cast to CompoundButton. A setChecked
		// call that changes the state fires the listener too.
		view = Utils.findRequiredView(source, R.id.tb_play_bg_music, "field 'tbPlayBg' and method 'onPlayBgMusic'");
		target.tbPlayBg = Utils.castView(view, R.id.tb_play_bg_music, "field 'tbPlayBg'", ToggleButton.class);
		viewPlayBgMusic = view;
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean checked) {
				target.onPlayBgMusic(button, checked);
			}
		});
		target.skBgVolume = Utils.findRequiredViewAsType(source, R.id.sk_bar_bg_volume, "field 'skBgVolume'", SeekBar.class);
		// tv_play_recording and btn_play_recording both route to playRecording, which receives
		// whichever view was tapped.
		view = Utils.findRequiredView(source, R.id.tv_play_recording, "method 'playRecording'");
		viewTvPlayRecording = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.playRecording(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_play_recording, "method 'playRecording'");
		viewBtnPlayRecording = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.playRecording(v);
			}
		});
		// Redo, edit and save are bound for clicks only; the activity gets no field for them.
		view = Utils.findRequiredView(source, R.id.tv_redo_button, "method 'onRemake'");
		viewRedo = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onRemake(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_edit_button, "method 'toCutRecording'");
		viewEdit = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.toCutRecording(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_save_button, "method 'onSave'");
		viewSave = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onSave(v);
			}
		});
		// btn_add_bg_music and ll_add_music both call chooseBgMusicFile.
		view = Utils.findRequiredView(source, R.id.btn_add_bg_music, "method 'chooseBgMusicFile'");
		viewBtnAddBgMusic = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.chooseBgMusicFile(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_add_music, "method 'chooseBgMusicFile'");
		viewLlAddMusic = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.chooseBgMusicFile(v);
			}
		});

		// These values are read once at bind time from the source view's context. defaultBgVolume
		// is an int from R.integer and the rest are strings. They are not refreshed unless binding
		// runs again.
		Context context = source.getContext();
		Resources res = context.getResources();
		target.defaultBgVolume = res.getInteger(R.integer.default_recording_bg_volume);
		target.tapToPause = res.getString(R.string.tap_to_pause);
		target.tapToResume = res.getString(R.string.recording_paused);
		target.tapToRecord = res.getString(R.string.tap_to_record);
		target.betterByHeadsest = res.getString(R.string.use_headphone_for_better_quality);
		target.max90Min = res.getString(R.string.max_90_min);
	}

	@Override
	public void unbind() {
		// The target is captured before the field is nulled, so the clearing below still has it.
		AudioMakerActivity target = this.target;
		this.target = null;

		// Only view fields are nulled; the resource values set at bind time stay on the activity.
		target.recordingButton = null;
		target.tvPlayingTime = null;
		target.tvTotalTime = null;
		target.tvTotalTime2 = null;
		target.tvPlayingTime2 = null;
		target.llCuttingViews = null;
		target.llRecordingViews = null;
		target.volumeCylinderView = null;
		target.btnCutting = null;
		target.btnCancelCutting = null;
		target.rlRoot = null;
		target.titleBar = null;
		target.tbPlayBg = null;
		target.skBgVolume = null;

		// Each stored view loses its listener before its reference is dropped, so no listener
		// keeps the activity reachable through the view. For the toggle, the checked-change
		// listener is removed through the same cast.
		viewRecordingPause.setOnClickListener(null);
		viewRecordingPause = null;
		viewCutting.setOnClickListener(null);
		viewCutting = null;
		viewCancelCutting.setOnClickListener(null);
		viewCancelCutting = null;
		((CompoundButton) viewPlayBgMusic).setOnCheckedChangeListener(null);
		viewPlayBgMusic = null;
		viewTvPlayRecording.setOnClickListener(null);
		viewTvPlayRecording = null;
		viewBtnPlayRecording.setOnClickListener(null);
		viewBtnPlayRecording = null;
		viewRedo.setOnClickListener(null);
		viewRedo = null;
		viewEdit.setOnClickListener(null);
		viewEdit = null;
		viewSave.setOnClickListener(null);
		viewSave = null;
		viewBtnAddBgMusic.setOnClickListener(null);
		viewBtnAddBgMusic = null;
		viewLlAddMusic.setOnClickListener(null);
		viewLlAddMusic = null;
	}
}
