/*
 * Declares the views of a screen with a title bar, a share content area, a user name and a day
 * count, for its binding class to fill. It also declares a share handler that the binding calls on
 * each tap of the share button.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrinix.app.podcast.R;
import unnamed.BaseFragment;
import com.elrinix.app.podcast.widget.TitleBar;

public class RecommendAppFragment extends BaseFragment {

    @BindView(R.id.base_title_bar)
    TitleBar titleBar;
    @BindView(R.id.share_content_view)
    ConstraintLayout shareContentView;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_days)
    TextView tvDays;

    public RecommendAppFragment() {
        // Required empty public constructor
    }

    @OnClick(R.id.ll_share_btn_container)
    public void onShare(View v) {
        throw null;
    }
}
