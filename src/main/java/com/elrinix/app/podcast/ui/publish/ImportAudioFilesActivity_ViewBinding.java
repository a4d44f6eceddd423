/*
 * Binds ImportAudioFilesActivity's audio path TextView and makes the scan button call
 * pickAudioFile. On unbind it clears the field and removes that listener.
 */
package com.elrinix.app.podcast.ui.publish;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class ImportAudioFilesActivity_ViewBinding implements Unbinder {
	private ImportAudioFilesActivity target;

	/**
	 * Kept because the scan button has no activity field, so unbind needs this reference to remove
	 * its listener.
	 */
	private View viewScanAudio;

	@UiThread
	public ImportAudioFilesActivity_ViewBinding(final ImportAudioFilesActivity target, View source) {
		this.target = target;

		View view;
		target.audioPathView = Utils.findRequiredViewAsType(source, R.id.tv_audio_path, "field 'tvAudioPath'", TextView.class);
		view = Utils.findRequiredView(source, R.id.btn_scan_audio, "method 'startFind'");
		viewScanAudio = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.pickAudioFile(v);
			}
		});
	}

	@Override
	public void unbind() {
		ImportAudioFilesActivity target = this.target;
		// A repeated unbind throws IllegalStateException instead of failing on null views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.audioPathView = null;

		viewScanAudio.setOnClickListener(null);
		viewScanAudio = null;
	}
}
