/*
 * Displays one page of the guide: the image at a given position in an array of drawable ids, plus
 * a start button that is shown only on the last page. newInstance packs the position and the array
 * into the arguments, onCreate reads them back, and onCreateView uses them to pick the image and
 * the button's visibility. The start button sends the user to the welcome screen or the home
 * screen depending on whether an access token is stored, and finishes the hosting activity.
 */
package com.elrinix.app.podcast.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.home.NewHomeActivity;
import unnamed.TokenStorage;

public class GuardFragment extends Fragment {

    @BindView(R.id.iv_guard)
    ImageView ivGuard;
    @BindView(R.id.btn_started)
    Button btnStarted;


    /**
     * Index into imageIds; both keep their defaults, 0 and null, when the fragment has no
     * arguments.
     */
    private int position;
    private int imageIds[];

    private View.OnClickListener onClickListener;


    /**
     * Values go into the arguments Bundle rather than constructor parameters, so they survive when
     * the system recreates the fragment.
     */
    public static GuardFragment newInstance(int position,int imgIds[]) {
        GuardFragment fragment = new GuardFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putIntArray("img_array", imgIds);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * finish() closes the hosting activity, not only this fragment, so the guide leaves the back
     * stack.
     */
    private void goToWelcome() {
        Intent intent = new Intent(getContext(), WelcomeActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    private void goToHome() {
        Intent intent = new Intent(getContext(), NewHomeActivity.class);
        startActivity(intent);
        getActivity().finish();
    }


    /**
     * Same test as the activity's isLoggedIn: a missing or empty token means not logged in.
     */
    private boolean isLoggedIn(){
        String token = TokenStorage.getAccessToken(getContext());
        if (TextUtils.isEmpty(token)) {
            LogUtils.e("LauncherActivity :have not login");
            return  false;
        } else {
            return true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Instances are expected to come from newInstance, which always sets both keys.
        if (getArguments() != null) {
            position = getArguments().getInt("position");
            imageIds = getArguments().getIntArray("img_array");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guard, container, false);
        ButterKnife.bind(this, view);
        ivGuard.setImageResource(imageIds[position]);
        // Example: with one image, position 0 equals length - 1, so the start button is visible on
        // the only page.
        if (position == imageIds.length - 1) {
            btnStarted.setVisibility(View.VISIBLE);
        } else {
            btnStarted.setVisibility(View.GONE);
        }

        // The token is read when the button is tapped, not when the page is built.
        onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!isLoggedIn()){
                    goToWelcome();
                } else {
                    goToHome();
                }
            }
        };

        btnStarted.setOnClickListener(onClickListener);

        return view;
    }


}
