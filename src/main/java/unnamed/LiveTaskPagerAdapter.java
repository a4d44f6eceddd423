/*
 * Fragment pager adapter whose constructor fixes one of two layouts. The mode field decides how
 * the three untyped fields are cast in getCount, getItem and getPageTitle. Mode 1 always has two
 * pages, built from a TopFansDialogFragment and a LiveTask.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.BgMusicTag;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.BgMusicResult;

import java.util.List;

// Mode 0 pages background-music tags, mode 1 pages the top-fans lists of a live task
public final class LiveTaskPagerAdapter extends FragmentPagerAdapter {
	public final int mode;
	/**
	 * Holds a Context in mode 0, used for the local page title, and a two-element String[] of page
	 * titles in mode 1.
	 */
	public final Object titlesOrContext;
	public final Object sourceData;
	/**
	 * Holds a LiveTask in mode 1; the mode-0 constructor leaves it null, so a BgMusicResult must
	 * be assigned before the pager asks for count, items or titles.
	 */
	public Object data;

	public LiveTaskPagerAdapter(TopFansDialogFragment topFansDialogFragment, FragmentManager fragmentManager, LiveTask liveTask) {
		// 1 is FragmentPagerAdapter's behaviour flag that resumes only the current fragment.
		super(fragmentManager, 1);
		this.mode = 1;
		this.sourceData = topFansDialogFragment;
		this.data = liveTask;
		this.titlesOrContext = new String[]{topFansDialogFragment.getString(R.string.engagement_score), topFansDialogFragment.getString(R.string.top_gifts)};
	}

	@Override
	public final int getCount() {
		switch (this.mode) {
			case 0: {
				// One extra page for the local list comes before the tags: 3 tags give a count of
				// 4.
				int count = ((BgMusicResult) this.data).getTags().size() + 1;
				Logger4.d("get count = %d", Integer.valueOf(count));
				return count;
			}
			default:
				return ((String[]) this.titlesOrContext).length;
		}
	}

	@Override
	public final Fragment getItem(int i) {
		switch (this.mode) {
			case 0: {
				Logger4.d("get item position = %d", Integer.valueOf(i));
				BgMusicFragment bgMusicFragment;
				// Position 0 is the local page built with the stored music ids; position i maps to
				// tag i - 1, so position 2 uses the second tag.
				if (i == 0) {
					bgMusicFragment = BgMusicFragment.newInstance("0", "0", (String) this.sourceData);
				} else {
					List<BgMusicTag> tags = ((BgMusicResult) this.data).getTags();
					int index = i - 1;
					bgMusicFragment = BgMusicFragment.newInstance(tags.get(index).getId(), ((BgMusicResult) this.data).getTags().get(index).getMusicIds(), "");
				}
				return bgMusicFragment;
			}
			default: {
				Fragment fragment;
				TopFansDialogFragment topFansDialogFragment = (TopFansDialogFragment) this.sourceData;
				LiveTask liveTask = (LiveTask) this.data;
				if (i != 0) {
					if (i != 1) {
						fragment = null;
					} else {
						// getClass() only forces a NullPointerException early when the value is
						// null.
						liveTask.getClass();
						UserProfile userProfile = topFansDialogFragment.myProfile;
						userProfile.getClass();
						fragment = new PodPointsListFragment();
						Bundle bundle = new Bundle();
						// list_type carries the page position: 0 for the engagement list, 1 for
						// the points list.
						bundle.putInt("list_type", i);
						bundle.putParcelable("live_task", liveTask);
						bundle.putParcelable("user_profile", userProfile);
						fragment.setArguments(bundle);
					}
				} else {
					liveTask.getClass();
					UserProfile userProfile2 = topFansDialogFragment.myProfile;
					userProfile2.getClass();
					fragment = new LiveTaskEngagementFragment();
					Bundle bundle2 = new Bundle();
					bundle2.putInt("list_type", i);
					bundle2.putParcelable("live_task", liveTask);
					bundle2.putParcelable("user_profile", userProfile2);
					fragment.setArguments(bundle2);
				}
				fragment.getClass();
				return fragment;
			}
		}
	}

	@Override
	public final CharSequence getPageTitle(int i) {
		switch (this.mode) {
			case 0:
				return i == 0 ? ((Context) this.titlesOrContext).getString(R.string.bg_local)
						: ((BgMusicResult) this.data).getTags().get(i - 1).getName();
			default:
				return ((String[]) this.titlesOrContext)[i];
		}
	}

	public LiveTaskPagerAdapter(FragmentManager fragmentManager, Context context, String musicIds) {
		super(fragmentManager, 1);
		this.mode = 0;
		this.titlesOrContext = context;
		this.sourceData = musicIds;
	}
}
