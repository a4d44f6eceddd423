package com.elrinix.app.podcast.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elrinix.app.podcast.ui.podcast.PdcDescFragment;
import com.elrinix.app.podcast.ui.podcast.PdcLogoFragment;

/**
 * The two header pages of the own-podcast screen: the logo page first, then the description
 * (the screen's two page indicators follow that order). Each fragment hands itself to the
 * activity when attached.
 */
public class HeaderPagerAdapter extends FragmentPagerAdapter {

    public HeaderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? PdcLogoFragment.newInstance() : PdcDescFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
