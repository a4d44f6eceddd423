package com.elrinix.app.podcast.ui.listeninglevel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elrinix.app.podcast.R;

/**
 * Share card for listening stats; the annotated fields are filled by
 * ListeningShareFragment_ViewBinding.
 */
public class ListeningShareFragment extends Fragment {

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_hours)
    TextView tvHours;
    @BindView(R.id.tv_books)
    TextView tvBooks;
    @BindView(R.id.iv_user_head)
    RoundedImageView ivUserHead;
    @BindView(R.id.ll_share_img_container)
    LinearLayout llViewToShare;
    @BindView(R.id.tv_my_title)
    TextView tvMyTitle;

    /**
     * The system recreates fragments through a public no-argument constructor.
     */
    public ListeningShareFragment() {
        // Required empty public constructor
    }

    /**
     * Wired to the share button by the generated binding, behind a debouncing listener.
     */
    @OnClick(R.id.ll_share_btn_container)
    public void onShareBtn(View v) {
        throw null;
    }
}
