/*
 * Shows the current user's personal center: avatar, nickname, a listening level computed from
 * total listening time, the user's published podcasts, a VIP banner and entry points to drafts,
 * likes, comments, settings, feedback, FAQ and rating. onCreateView binds the views, starts an
 * asynchronous profile fetch, and then renders whatever profile is already held. On a first
 * creation that is null, so the screen starts in its hidden state. When the fetch succeeds,
 * loadProfile stores the result in userProfile and calls showProfile again, which sets all
 * profile-dependent views. The nickname editor and the audio maker act only once userProfile is
 * set, and the fragment listens on EventBus only while its view exists.
 */
package com.elrinix.app.podcast.ui.home;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import unnamed.Logger;
import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.PbConf;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.events.ScreenRotationEvent;
import com.elrinix.app.podcast.helper.AppStartupHelper;
import com.elrinix.app.podcast.helper.OwnershipChecker;
import unnamed.ApiClient;
import com.elrinix.app.podcast.http.HttpCallback;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import unnamed.BaseFragment;
import com.elrinix.app.podcast.ui.ILikeActivity;
import com.elrinix.app.podcast.ui.comments.ManageCommentsActivity;
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.ui.listeninglevel.ListeningLevelActivity;
import com.elrinix.app.podcast.ui.personalcenter.FeedbackActivity;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;
import com.elrinix.app.podcast.ui.personalcenter.StatsActivity;
import com.elrinix.app.podcast.ui.podcast.PodcastInfoActivity;
import com.elrinix.app.podcast.ui.publish.AudioMakerActivity;
import com.elrinix.app.podcast.ui.publish.MyDraftsActivity;
import com.elrinix.app.podcast.ui.publish.MyPdcActivity;
import com.elrinix.app.podcast.ui.publish.NewPdcActivity;
import com.elrinix.app.podcast.ui.publish.PickAndCropImageActivity;
import unnamed.TokenStorage;
import unnamed.ImageLoader2;
import com.elrinix.app.podcast.utils.LinkOpener;
import com.elrinix.app.podcast.utils.RxSchedulers;
import unnamed.AppUtils2;
import image.effects.transform.circle.CircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.k;

public class PersonalCenterFragment extends BaseFragment {
    @BindView(R.id.ll_become_vip) LinearLayout llBecomeVip;
    @BindView(R.id.iv_me_photo) ImageView ivMePhoto;
    @BindView(R.id.ll_published_podcasts_container) LinearLayout llMyPublishedPodcastContainer;
    @BindView(R.id.myPdcLogo) ImageView myPdcLogo;
    @BindView(R.id.my_podcast_title) TextView myPdcTitle;
    @BindView(R.id.tv_listening_level) TextView tvListeningLevel;
    @BindView(R.id.iv_listening_level_head_icon) ImageView ivListeningLevelICon;
    @BindView(R.id.rl_listening_level_container) RelativeLayout rlListeningLevelContainer;
    @BindView(R.id.ll_published_podcast_container_header) LinearLayout llPublishedPodcastContainerHeader;
    @BindView(R.id.ll_published_podcast_container_divider) View llPublishedPodcastContainerDivider;
    @BindView(R.id.mydrafts_menu) ListItemMenu mydraftsMenu;
    @BindView(R.id.loadingProgressBar) ProgressBar loadingProgressBar;
    /**
     * Tint colors for the five listening-level badges, chosen in showProfile by hour band.
     */
    @BindColor(R.color.listening_level_newbie) int newbieColor;
    @BindColor(R.color.listening_level_novice) int noviceColor;
    @BindColor(R.color.listening_level_professional) int professionalColor;
    @BindColor(R.color.listening_level_scholar) int scholarColor;
    @BindColor(R.color.listening_level_master) int masterColor;



    /**
     * Stays null until loadProfile succeeds. Several click handlers check it before doing
     * anything.
     */
    private UserProfileInfo userProfile = null;
    /**
     * Kept from onCreateView so that showProfile can inflate podcast rows when a fetch finishes
     * later.
     */
    LayoutInflater inflater;

    /**
     * The clicked button's tag must already hold the Podcast, because every action casts
     * button.getTag() to Podcast. bindPodcastView sets that tag just before calling this.
     */
    private void showPopupMenu(final View button) {
        Logger.info("==showPopupMenu==");
        PopupMenu popupMenu = new PopupMenu(getContext(), button, Gravity.BOTTOM);
        Menu menu = popupMenu.getMenu();
        // Item ids 0 to 3 match the switch cases below. Cancel (id 3) has no case, so it returns
        // false and does nothing.
        menu.add(Menu.NONE, 0, 0, "Edit");
        menu.add(Menu.NONE, 1, 1, "View Details");
        menu.add(Menu.NONE, 2, 2, "Stats");
        menu.add(Menu.NONE, 3, 3, "Cancel");
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override public boolean onMenuItemClick(MenuItem item) {
                boolean retValue = false;
                switch (item.getItemId()) {
                    case 0:
                        Logger.info("enter edit pdc info:" + button.getTag());
                        Intent intent = new Intent(getContext(), NewPdcActivity.class);
                        intent.putExtra("podcast_id", ((Podcast) button.getTag()).getId());
                        intent.putExtra("podcast_id_tag", ((Podcast)button.getTag()).getId_tag());
                        // Request code 1 marks a return from the podcast editor.
                        startActivityForResult(intent, 1);
                        retValue = true;
                        break;
                    case 1:
                        Logger.info("enter my pdc info:" + button.getTag());
                        MyPdcActivity.start(PersonalCenterFragment.this.getContext(), ((Podcast)button.getTag()).getId(), ((Podcast)button.getTag()).getId_tag());
                        retValue = true;
                        break;
                    case 2:
                        Logger.info("enter play stats:" + button.getTag());
                        openStats(((Podcast) button.getTag()).getId());
                        retValue = true;
                        break;
                }
                return retValue;
            }
        });
        popupMenu.show();
    }

    private void openManageComments(Context context){
        ManageCommentsActivity.start(context);
    }


    private void openStats(String pdcId) {
        Intent intent = new Intent(getContext(), StatsActivity.class);
        intent.putExtra("podcast_id", pdcId);
        startActivity(intent);

    }

    /**
     * Fills one inflated podcast row and wires two listeners. The row opens the podcast, and the
     * overflow icon opens the edit, details and stats menu for that podcast.
     */
    private void bindPodcastView(final View item, final Podcast podcast) {
        ImageView photo = (ImageView) item.findViewById(R.id.iv_photo);
        TextView title = (TextView) item.findViewById(R.id.tv_podcast_title);
        TextView follower = (TextView) item.findViewById(R.id.tv_follower_count);
        TextView played = (TextView) item.findViewById(R.id.tv_played_count);
        ImageView moreMenu = (ImageView) item.findViewById(R.id.iv_my_pdc_info);

        ImageLoader2.loadImage(getContext(), podcast.getLogo(), photo);
        title.setText(podcast.getTitle());
        follower.setText(Integer.toString(podcast.getFollower_count()));
        played.setText(Integer.toString(podcast.getHits_count()));
        item.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                LogUtils.e("enter podcast = " + podcast.getId());
                // Podcasts whose id starts with "pbblog" open in the owner's podcast screen. Any
                // other id opens the general podcast info screen.
                if (podcast.getId().startsWith("pbblog")) {
                    try {
                        MyPdcActivity.start(getContext(), podcast.getId(), podcast.getId_tag());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    PodcastInfoActivity.start(getContext(), podcast.getId(), podcast.getId_tag());
                }
            }
        });
        moreMenu.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                LogUtils.e("show popmenu podcast = " + podcast.getId());
                // Stores the podcast on the clicked view so that showPopupMenu can read it back
                // from the tag.
                v.setTag(podcast);
                showPopupMenu(v);
            }
        });
    }

    /**
     * Sets all profile-dependent views from myProfile. It runs once with the held profile when the
     * view is created, and again after each successful fetch. A null profile hides the title,
     * level, published list, VIP banner and drafts entry.
     */
    private void showProfile(final UserProfileInfo myProfile) {
        // Refreshes the avatar first. It reads the userProfile field, not the myProfile argument.
        refreshTopLogo();

        if (null != myProfile) {
            if(null != myProfile.getUser_profile()) {
                myPdcTitle.setVisibility(View.VISIBLE);
                myPdcTitle.setText(myProfile.getUser_profile().getNickname());
                rlListeningLevelContainer.setVisibility(View.VISIBLE);

                // The listening level depends on the total listening time in hours.
                long hours = myProfile.getUser_profile().getTotalListenLength() / (60 * 60);
                // Every long value falls into one of the five bands below, so color is always
                // replaced before the filter is applied. Integer division truncates: 359999
                // seconds gives 99 hours, which is Novice, while 360000 gives 100 hours, which is
                // Professional.
                int color = 0;
                if (hours < 25) {
                    tvListeningLevel.setText("Newbie");
                    ivListeningLevelICon.setImageResource(R.mipmap.listening_level_newbie);
                    color = newbieColor;

                } else if (hours < 100) {
                    tvListeningLevel.setText("Novice");
                    ivListeningLevelICon.setImageResource(R.mipmap.listening_level_novice);
                    color = noviceColor;
                } else if (hours < 250) {
                    tvListeningLevel.setText("Professional");
                    ivListeningLevelICon.setImageResource(R.mipmap.listening_level_professional);
                    color = professionalColor;
                } else if (hours < 500) {
                    tvListeningLevel.setText("Scholar");
                    ivListeningLevelICon.setImageResource(R.mipmap.listening_level_scholar);
                    color = scholarColor;
                } else if (hours >= 500) {
                    tvListeningLevel.setText("Master");
                    ivListeningLevelICon.setImageResource(R.mipmap.listening_level_master);
                    color = masterColor;
                }

                // SRC_IN keeps the shape of the badge background and replaces its pixels with the
                // level color.
                tvListeningLevel.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);

            }

            // An empty or null podcast list leaves the published section as it was, so it stays
            // hidden after an earlier null render.
            if(null != myProfile.getPodcasts() && myProfile.getPodcasts().size() > 0) {
                llMyPublishedPodcastContainer.setVisibility(View.VISIBLE);
                llPublishedPodcastContainerHeader.setVisibility(View.VISIBLE);
                llPublishedPodcastContainerDivider.setVisibility(View.VISIBLE);

                // Clears the rows left by a previous call first, so that a second render does not
                // duplicate them.
                llMyPublishedPodcastContainer.removeAllViews();
                for (int i = 0; i < myProfile.getPodcasts().size(); i++) {
                    View item = inflater.inflate(R.layout.my_podcasts_item_layout, null);
                    bindPodcastView(item, myProfile.getPodcasts().get(i));
                    llMyPublishedPodcastContainer.addView(item);
                }
            }

            // The VIP banner is shown unless a user profile exists and reports VIP status.
            if(null != myProfile.getUser_profile() && myProfile.getUser_profile().is_vip()) {
                llBecomeVip.setVisibility(View.GONE);
            } else {
                llBecomeVip.setVisibility(View.VISIBLE);
            }

            mydraftsMenu.setVisibility(View.VISIBLE);

        } else {
            llMyPublishedPodcastContainer.removeAllViews();
            llMyPublishedPodcastContainer.setVisibility(View.GONE);
            llPublishedPodcastContainerHeader.setVisibility(View.GONE);
            llPublishedPodcastContainerDivider.setVisibility(View.GONE);
            llBecomeVip.setVisibility(View.GONE);
            myPdcTitle.setVisibility(View.GONE);
            rlListeningLevelContainer.setVisibility(View.GONE);
            mydraftsMenu.setVisibility(View.GONE);
        }

    }

    /**
     * Does nothing until the profile has loaded. Otherwise it opens a dialog prefilled with the
     * current nickname, with the cursor at its end.
     */
    @OnClick(R.id.tv_nickname) public void updateNickName() {
        if (null == userProfile) {
            return;
        }
        final EditText editText = new EditText(getContext());
        editText.setText(userProfile.getUser_profile().getNickname());
        editText.setSelection(userProfile.getUser_profile().getNickname().length());

        AlertDialog.Builder builderButton = new AlertDialog.Builder(getContext());
        builderButton.setTitle("Nickname").setIcon(android.R.drawable.ic_dialog_info).setView(editText)
                .setNegativeButton("Cancel", null);

        builderButton.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String nickname = editText.getText().toString();
                // Names under 4 characters, such as "abc", get a toast and are not sent. "abcd" is
                // accepted. The dialog closes either way.
                if(nickname.length() < 4) {
                    AppUtils2.showToast("Nickname length could not be less than 4", getContext(), Toast.LENGTH_SHORT, Gravity.CENTER);
                } else {
                    submitNickname(nickname);

                }
            }
        });

        builderButton.show();
    }

    private void showLoading(boolean show) {
        // INVISIBLE rather than GONE keeps the spinner's layout space, so the surrounding views do
        // not shift.
        loadingProgressBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);

    }

    /**
     * Sends the new nickname and updates the local profile and the title only when the server
     * replies with success.
     */
    private void submitNickname(final String nickName) {
        showLoading(true);
        addSubscription(ApiClient.getInstance().requestUpdateNickName(nickName).a(RxSchedulers.mainThread()).b(new k<CommonBean>() {
            @Override public void onCompleted() {

            }

            @Override public void onError(Throwable e) {
                showLoading(false);
                Logger.error("Update nickname failed:msg=" + e.toString());
                AppUtils2.showToast("Update nickname failed.", getContext(), Toast.LENGTH_SHORT, Gravity.CENTER);
            }

            @Override public void onNext(CommonBean result) {
                showLoading(false);
                Logger.info("result = %s", result.toString());
                // A reply counts as success only when its message equals "success", ignoring case.
                // Any other reply, including a null message, is passed to onError with the
                // server's error text, which hides the spinner and shows the failure toast.
                if(null != result.getMsg() && result.getMsg().equalsIgnoreCase("success")) {
                    userProfile.getUser_profile().setNickname(nickName);
                    myPdcTitle.setText(nickName);
                } else {
                    this.onError(new Throwable(result.getError()));
                }
            }
        }));
    }


    public PersonalCenterFragment() {
        // Required empty public constructor
    }

    public static PersonalCenterFragment newInstance() {
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    /**
     * The order matters here. Views must be bound before loadProfile and showProfile touch them,
     * and inflater must be stored before any podcast rows are inflated.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View amazingOne = inflater.inflate(R.layout.fragment_personal_center, container, false);
        ButterKnife.bind(this, amazingOne);
        this.inflater = inflater;
        AppStartupHelper.initialize();
        loadProfile();
        // Renders immediately with whatever profile is held, usually null. The real data arrives
        // through loadProfile's callback.
        showProfile(userProfile);
        // Paired with the unregister in onDestroyView, so each created view registers exactly
        // once.
        EventBus.getDefault().register(this);
        return amazingOne;
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override public void onDetach() {
        super.onDetach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScreenRotationEvent event) {
        LogUtils.e("ScreenRotationEvent");
        LinkOpener.recreateActivity((Activity) getContext());
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    private void openFaq() {
        CommonWebViewActivity.start(getContext(), "https://app-faq.example", R.string.faq);
    }

    /**
     * Opens this app's page in the store by naming the store's activity class explicitly. If that
     * app is not installed, the launch throws and a toast is shown instead.
     */
    private void openGooglePlay() {
        Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), " Unable to find Google Play", Toast.LENGTH_LONG).show();


        }
    }

    /**
     * Shows the spinner and fetches the profile. On success it caches the result and re-renders.
     * On failure it only hides the spinner, so the screen keeps its current state.
     */
    private void loadProfile() {
        showLoading(true);
        addSubscription(OwnershipChecker.fetchUserProfile(new HttpCallback<UserProfileInfo>(getContext()) {
            @Override public void onSuccess(UserProfileInfo myProfile) {
                showLoading(false);
                userProfile = myProfile;
                Logger.info("in personal center:myProfile=%s", userProfile.toString());
                showProfile(userProfile);
            }

            @Override public void onFailure(String msg) {
                showLoading(false);
            }
        }));
    }

    /**
     * With no profile, it shows the default logo circle-cropped. With a profile, it loads the
     * user's photo twice: circle-cropped into the header logo, and untransformed into ivMePhoto
     * through a SimpleTarget.
     */
    private void refreshTopLogo() {
        if (null == userProfile) {
            Logger.info("the myProfile data is null, refreshTopLogo");
            Glide.with(this).load(R.mipmap.my_pdc_logo_default).bitmapTransform(new CircleTransformation(getContext())).into(myPdcLogo);
        } else {
            Glide.with(this).load(userProfile.getUser_profile().getPhoto()).bitmapTransform(new CircleTransformation(getContext())).into(myPdcLogo);
            Glide.with(this).load(userProfile.getUser_profile().getPhoto()).into(new SimpleTarget<Drawable>() {
                @Override public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                    ivMePhoto.setImageDrawable(resource);
                }
            });
        }
    }

    @OnClick({ R.id.ll_become_vip }) public void becomeVip(View view) {
        // Fills the user id into the VIP URL template before opening it.
        String link = String.format(PbConf.VIP_BILL_APP_URL, AccountUtils.getUserId(getContext()));
        LinkOpener.openLink(getContext(), link);
    }

    @OnClick({R.id.mydrafts_menu}) public void onDrafts(View view) {
        MyDraftsActivity.start(getContext());
    }

    @OnClick({ R.id.ll_listener_info})
    public void onListeningLevel(View view) {
        startActivity(new Intent(getContext(), ListeningLevelActivity.class));
    }

    @OnClick({R.id.fl_feedback}) public void onFeedback(View view) {
        startActivity(new Intent(getContext(), FeedbackActivity.class));

    }

    @OnClick({R.id.fl_faq}) public void onFaq(View view) {
        openFaq();

    }

    @OnClick({R.id.fl_my_ratings}) public void onRateUs(View view) {
        // Saves the current time under "rate_us_time" before opening the store, even if the store
        // turns out to be unavailable.
        TokenStorage.putLong(getContext(), "rate_us_time", System.currentTimeMillis());
        openGooglePlay();
    }

    @OnClick({R.id.mylike_menu}) public void onILike(View view) {
        startActivity(new Intent(getContext(), ILikeActivity.class));
    }

    @OnClick({R.id.fl_comments}) public void onComments(View view){
        openManageComments(getContext());
    }

    @OnClick(R.id.iv_me_photo) public void captureMePhotoImg() {
        Intent i = new Intent(getContext(), PickAndCropImageActivity.class);
        // Passes request code 3 both as an extra and as the activity result code, marking the
        // return as a profile photo pick.
        i.putExtra("requestCode", 3);
        startActivityForResult(i, 3);
    }

    /**
     * Does nothing until the profile has loaded. With published podcasts, it targets the first
     * podcast's id and tag. Otherwise it passes id "0" and an empty tag. Both paths use request
     * code 2.
     */
    @OnClick(R.id.audioRecorder) public void enterAudioMaker() {
        if(userProfile != null) {
            if (userProfile.getPodcasts() != null && userProfile.getPodcasts().size() > 0) {
                Intent i = new Intent(getContext(), AudioMakerActivity.class);
                i.putExtra("podcastId", userProfile.getPodcasts().get(0).getId());
                i.putExtra("idtag", userProfile.getPodcasts().get(0).getId_tag());
                startActivityForResult(i, 2);
            } else {
                Intent i = new Intent(getContext(), AudioMakerActivity.class);
                i.putExtra("podcastId", "0");
                i.putExtra("idtag", "");
                startActivityForResult(i, 2);
            }
        }
    }

    @OnClick({R.id.settings_menu}) public void enterSettings() {
        startActivity(new Intent(getContext(), SettingsActivity.class));
    }
}
