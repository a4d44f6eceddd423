/*
 * Binds ChooseMp3AsBgMusicActivity's title bar and RecyclerView by id and nulls both on unbind. A
 * missing id or wrong view type makes the constructor throw.
 */
package com.elrinix.app.podcast.ui.publish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.widget.TitleBar;

public class ChooseMp3AsBgMusicActivity_ViewBinding implements Unbinder {
	private ChooseMp3AsBgMusicActivity target;

	@UiThread
	public ChooseMp3AsBgMusicActivity_ViewBinding(ChooseMp3AsBgMusicActivity target, View source) {
		this.target = target;

		target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
		target.mp3ListView = Utils.findRequiredViewAsType(source, R.id.rv_mp3_list, "field 'mp3ListView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		ChooseMp3AsBgMusicActivity target = this.target;
		this.target = null;

		// Only the references are dropped; the RecyclerView's adapter and state are left as they
		// are.
		target.titleBar = null;
		target.mp3ListView = null;
	}
}
