/*
 * Supplies an AdapterView with a window of at most five episodes, which moves forward one page on
 * each rotate call and wraps around the list. getView reuses row views through a ViewHolder kept
 * as the view's tag, and fills it with the episode that getItem picks for the current rotation.
 */
package com.elrinix.app.podcast.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import unnamed.ImageLoader2;
import unnamed.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class HotsAdapter extends BaseAdapter {

	protected List<Episode> episodes;
	private Context context;
	private int rotation = 0;

	public HotsAdapter(Context context, List<Episode> episodes) {
		this.context = context;

		// A non-null list is held by reference, so setEpisodes later clears and refills that same
		// caller list.
		if (episodes == null) {
			this.episodes = new ArrayList<Episode>();
		} else {
			this.episodes = episodes;
		}
	}

	/**
	 * Advances to the next page of at most five episodes.
	 */
	public void rotate() {
		rotation++;
		notifyDataSetChanged();
	}

	public void setEpisodes(List<Episode> data) {
		// Passing the held list back is skipped, since clearing it first would also empty the
		// source before addAll.
		if (this.episodes != data) {
			this.episodes.clear();
			if (data != null) {
				this.episodes.addAll(data);
			}
			notifyDataSetChanged();
		} else {
			System.out.println("this.data == data");
		}
	}

	@Override
	public int getCount() {
		// Caps the row count at five, however long the list is.
		return episodes.size() < 5 ? episodes.size() : 5;
	}

	@Override
	public Object getItem(int position) {
		// Example: 12 episodes, count 5, rotation 2, position 3 gives (10 + 3) % 12 = 1. An empty
		// list is never indexed here because getCount is then 0.
		return episodes.get((rotation * getCount() + position) % episodes.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.whats_hot_item, parent, false);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		vh.bind((Episode)getItem(position));
		return convertView;
	}

	public class ViewHolder {

		@BindView(R.id.iv_episode_logo)
		public ImageView ivLogo;
		@BindView(R.id.tv_episode_title)
		public TextView tvTitle;
		@BindView(R.id.tv_episode_publishdate)
		public TextView tvPubTime;
		@BindView(R.id.tv_loading_status)
		public TextView tvStatus;

		public ViewHolder(View itemView) {
			ButterKnife.bind(this, itemView);
		}

		public void bind(Episode episode) {

			ImageLoader2.loadImage(context, episode.getLogo(), ivLogo);
			tvTitle.setText(episode.getTitle());
			tvPubTime.setText(AppUtils2.formatDateYear(Long.parseLong(episode.getPublish_time())));
			// duration must be integer text, or Integer.valueOf throws NumberFormatException.
			tvStatus.setText(AppUtils2.formatDuration(Integer.valueOf(episode.getDuration())));
		}
	}

}
