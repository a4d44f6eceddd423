/*
 * Shows a swipeable guide of images and then sends the user on to either the welcome screen or the
 * home screen. onCreate binds the views, attaches a fragment pager whose page count is the length
 * of guideImages, and links the circle indicator to that pager. The skip and arrow controls are
 * hidden on the last page, and are hidden together with the indicator when there is only one
 * image. The destination depends on whether an access token is stored at the moment skip is
 * pressed.
 */
package com.elrinix.app.podcast.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.home.NewHomeActivity;
import unnamed.TokenStorage;

import me.relex.circleindicator.CircleIndicator;

public class GuardActivity extends AppCompatActivity {

    /**
     * Drawable ids of the guide pages in display order; its length drives getCount and the
     * last-page checks here and in GuardFragment.
     */
    private final int  guideImages[] = {
                R.mipmap.guide_unplayed
        };


    @BindView(R.id.vp_guard)
    ViewPager vpGuard;
    @BindView(R.id.tv_arrow)
    TextView tvArrow;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.ci_guard)
    CircleIndicator ciGuard;


    /**
     * finish() takes the guide off the back stack, so pressing back from the welcome screen does
     * not return here.
     */
    public void goToWelcome() {
        Intent intent = new Intent(this, WelcomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Same as goToWelcome but opens NewHomeActivity; used when a token is present.
     */
    public void goToHome() {
        Intent intent = new Intent(this, NewHomeActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * A null or empty access token counts as logged out; any non-empty value counts as logged in,
     * with no further check of the token.
     */
    public boolean isLoggedIn(){
        String token = TokenStorage.getAccessToken(this);
        if (TextUtils.isEmpty(token)) {
            LogUtils.e("LauncherActivity :have not login");
            return  false;
        } else {
            return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guard);
        ButterKnife.bind(this);
        GuardPagerAdapter guardPagerAdapter = new GuardPagerAdapter(getSupportFragmentManager());
        vpGuard.setAdapter(guardPagerAdapter);
        // Runs after setAdapter, so the indicator is attached to a pager that already has its
        // pages.
        ciGuard.setViewPager(vpGuard);
        vpGuard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The last page is at index guideImages.length - 1; with the current single image
                // that index is 0.
                if (position == guideImages.length - 1) {
                    tvSkip.setVisibility(View.GONE);
                    tvArrow.setVisibility(View.GONE);
                } else {
                    tvSkip.setVisibility(View.VISIBLE);
                    tvArrow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The token is checked on each click, so one stored while this screen is open is
                // picked up.
                if (!isLoggedIn()){
                    goToWelcome();
                } else {
                    goToHome();
                }
            }
        });

        // onPageSelected only reacts to page changes, so the single-page case is handled here
        // directly; this also hides the indicator, which onPageSelected never touches.
        if (guideImages.length == 1) {
            tvSkip.setVisibility(View.GONE);
            tvArrow.setVisibility(View.GONE);
            ciGuard.setVisibility(View.GONE);
        }
    }



    /**
     * Supplies one GuardFragment per entry in guideImages and passes the whole array, so each
     * fragment can tell whether it is the last.
     */
    class GuardPagerAdapter extends FragmentPagerAdapter {

        public GuardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return guideImages.length;
        }

        @Override
        public Fragment getItem(int position) {
            return GuardFragment.newInstance(position, guideImages);
        }
    }

}
