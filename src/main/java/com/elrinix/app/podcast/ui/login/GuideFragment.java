/*
 * Shows one page of the first-run guide: the fragment reads its page index and image ids from its
 * arguments, shows that page's image and reveals the start button only on the last page. Tapping
 * start checks for a stored access token and opens either the welcome screen or the home screen,
 * finishing the host activity either way. newInstance must be used to create the fragment, so that
 * onCreate finds the arguments before onCreateView reads them.
 */
package com.elrinix.app.podcast.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.home.NewHomeActivity;
import unnamed.TokenStorage;

public class GuideFragment extends Fragment {

    @BindView(R.id.iv_guard)
    ImageView ivGuard;
    @BindView(R.id.btn_started)
    Button btnStarted;

    private int position;
    private int[] imageIds;
    private View.OnClickListener startClickListener;



    private boolean isLoggedIn() {
        String token = TokenStorage.getAccessToken(getContext());
        // The token itself is never logged; only an asterisk mask appears when one is present.
        LogUtils.e("Token = " + (TextUtils.isEmpty(token) ? "" : "***"));
        if (TextUtils.isEmpty(token)) {
            LogUtils.e("LauncherActivity :have not login");
            return false;
        } else {
            return true;
        }
    }

    private void openWelcome(){
        Intent intent = new Intent(getContext(), WelcomeActivity.class);
        startActivity(intent);
        // Finishing the host removes the guide from the back stack, so pressing back from the
        // welcome screen does not return to the guide.
        getActivity().finish();
    }

    private void openHome(){
        Intent intent = new Intent(getContext(), NewHomeActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    private void onStartClick(View view) {
        if(!isLoggedIn()){
            openWelcome();
        }else {
            openHome();
        }
    }

    public static GuideFragment newInstance(int post, int[] array) {
        GuideFragment fragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", post);
        bundle.putIntArray("img_array", array);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            position = args.getInt("position");
            imageIds = args.getIntArray("img_array");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guard, container, false);
        ButterKnife.bind(this, view);
        // position must be a valid index into imageIds; with a three-image array, position 2 is
        // the last page and shows the button, while positions 0 and 1 hide it.
        ivGuard.setImageResource(imageIds[position]);
        if (position == imageIds.length - 1) {
            btnStarted.setVisibility(View.VISIBLE);
        } else {
            btnStarted.setVisibility(View.GONE);
        }
        startClickListener = this::onStartClick;
        btnStarted.setOnClickListener(startClickListener);
        return view;
    }
}
