/*
 * Runs the signed-in user's profile screen: it shows the cached profile straight away, refreshes
 * it from the server, and rebuilds the title, listening-level badge, avatar and one row per
 * published podcast in showProfile. Each tappable view shares the single onClick switch, which
 * opens other screens or starts flows whose outcomes come back through onActivityResult under
 * request codes 1, 2 and 3. Photo changes run as three blocking server calls (request form data,
 * upload the file, confirm the key) inside an Observable, then reload the profile. Shared state
 * lives in myProfile, formData, logoPath and photoKey, and each flow must set these before the
 * next step reads them.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import b.ab;
import b.ad;
import b.v;
import b.w;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.e.a.i;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.event.ScreenRotationEvent;
import com.elrinix.app.podcast.helper.OwnershipChecker;
import com.elrinix.app.podcast.http.HttpCallback;
import unnamed.ApiClient;
import com.elrinix.app.podcast.model.EditPdcFormData;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.EditPdcBean;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import unnamed.BaseActivity;
import com.elrinix.app.podcast.ui.ILikeActivity;
import com.elrinix.app.podcast.ui.comments.ManageCommentsActivity;
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.ui.listeninglevel.ListeningLevelActivity;
import com.elrinix.app.podcast.ui.login.SignupActivity;
import com.elrinix.app.podcast.ui.podcast.PodcastInfoActivity;
import com.elrinix.app.podcast.ui.publish.AudioMakerActivity;
import com.elrinix.app.podcast.ui.publish.MyDraftsActivity;
import com.elrinix.app.podcast.ui.publish.MyPdcActivity;
import com.elrinix.app.podcast.ui.publish.NewPdcActivity;
import com.elrinix.app.podcast.ui.publish.PickAndCropImageActivity;
import unnamed.ImageLoader2;
import com.elrinix.app.podcast.utils.LinkOpener;
import com.elrinix.app.podcast.utils.RxSchedulers;
import unnamed.TokenStorage;
import unnamed.AppUtils2;

import image.glide.transform.shape.CircleTransformation;

import java.io.File;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;
import rx.k;

/**
 * The activity is its own click listener, so every bound view is handled by one switch on view id
 * in onClick; new menu entries need both a binding in bindListeners and a case there.
 */
public class PersonalCenterActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.my_podcast_title)
    TextView myPdcTitle;
    @BindView(R.id.myPdcLogo)
    ImageView myPdcLogo;
    @BindView(R.id.settings_menu)
    ListItemMenu settingsMenu;
    @BindView(R.id.iv_me_photo)
    ImageView ivMePhoto;
    @BindView(R.id.ll_published_podcasts_container)
    LinearLayout llMyPublishedPodcastContainer;
    @BindView(R.id.ll_published_podcast_container_header)
    LinearLayout llPublishedPodcastContainerHeader;
    @BindView(R.id.ll_published_podcast_container_divider)
    View llPublishedPodcastContainerDivider;
    @BindView(R.id.faq)
    ListItemMenu faqMenu;
    @BindView(R.id.feedback_menu)
    ListItemMenu feedbackMenu;
    @BindView(R.id.ilike_menu)
    ListItemMenu ilikeMenu;
    @BindView(R.id.mydrafts_menu)
    ListItemMenu mydraftsMenu;
    @BindView(R.id.rate_us_menu)
    ListItemMenu rateusMenu;
    @BindView(R.id.loadingProgressBar)
    ProgressBar loadingProgressBar;
    @BindView(R.id.llRecordButton)
    FloatingActionButton llRecordButton;
    @BindView(R.id.tv_listening_level)
    TextView tvListeningLevel;
    @BindView(R.id.iv_listening_level_head_icon)
    ImageView ivListeningLevelICon;
    @BindView(R.id.listening_level_menu)
    ListItemMenu listeningLevel;
    @BindView(R.id.remove_ads_menu)
    ListItemMenu lmRemoveAds;
    @BindView(R.id.comments_menu)
    ListItemMenu commentsMenu;
    @BindView(R.id.rl_listening_level_container)
    RelativeLayout rlListeningLevelContainer;
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.btnSettings)
    ImageButton btnSettings;

    /**
     * Created once in onCreate and reused by showProfile to inflate each published-podcast row.
     */
    private LayoutInflater inflater;
    /**
     * Upload form fields from the server; written by uploadLogo before the file upload reads them,
     * and read by refreshTask.
     */
    private EditPdcFormData formData;
    /**
     * Latest profile, from the cache in onCreate and then from each successful loadProfile; null
     * means nothing loaded yet, and showProfile, openAudioMaker and refreshTopLogo each branch on
     * it.
     */
    private UserProfileInfo myProfile = null;
    /**
     * Absolute path of the picked image, set in onActivityResult before uploadLogo runs; both
     * upload paths read this field rather than taking the path as a parameter.
     */
    private String logoPath;
    /**
     * Key pulled from the upload response by extractKey, then sent to updateMePhoto to point the
     * profile at the new image.
     */
    private String photoKey;
    /**
     * Kept after a confirmed photo update; a response whose error is null counts as success.
     */
    private PhotoUpdateResult photoResult;

    /**
     * Body of the updateMePhoto response; callers treat a non-null error as failure and return or
     * show that text.
     */
    public class PhotoUpdateResult {
        String error;

        public String getError() {
            return error;
        }
    }

    private void openFaq() {
        CommonWebViewActivity.start(this, "https://androidappfaq.example", R.string.faq);
    }

    private void openComments(Context context) {
        ManageCommentsActivity.start(context);
    }

    /**
     * The anchor must already carry the chosen Podcast as its tag, as bindPodcastItem sets it just
     * before calling; each menu action casts that tag back to Podcast.
     */
    private void showPopupMenu(final View anchor) {
        i.c("==showPopupMenu==");
        PopupMenu popup = new PopupMenu(this, anchor, Gravity.BOTTOM);
        Menu popupMenu = popup.getMenu();
        // Item ids 0 to 3 are the switch keys below; cancel (id 3) has no case, so it falls
        // through to return false and the menu simply closes.
        popupMenu.add(0, 0, 0, R.string.edit);
        popupMenu.add(0, 1, 1, R.string.view_details);
        popupMenu.add(0, 2, 2, R.string.stats);
        popupMenu.add(0, 3, 3, R.string.cancel);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                             @Override
                                             public boolean onMenuItemClick(MenuItem item) {
                                                 switch (item.getItemId()) {
                                                     case 0:
                                                         i.c("enter edit pdc info:" + anchor.getTag());
                                                         Intent intent = new Intent(PersonalCenterActivity.this, NewPdcActivity.class);
                                                         intent.putExtra("podcast_id", ((Podcast) anchor.getTag()).getId());
                                                         intent.putExtra("podcast_id_tag", ((Podcast) anchor.getTag()).getId_tag());
                                                         // Request code 1 makes onActivityResult force a
                                                         // profile reload when the editor returns RESULT_OK,
                                                         // so edited titles or logos show up here.
                                                         startActivityForResult(intent, 1);
                                                         return true;
                                                     case 1:
                                                         i.c("enter my pdc info:" + anchor.getTag());
                                                         MyPdcActivity.start(PersonalCenterActivity.this, ((Podcast) anchor.getTag()).getId(), ((Podcast) anchor.getTag()).getId_tag());
                                                         return true;
                                                     case 2:
                                                         i.c("enter play stats:" + anchor.getTag());
                                                         openStats(((Podcast) anchor.getTag()).getId());
                                                         return true;
                                                 }
                                                 return false;
                                             }
                                         }

        );

        popup.show();
    }

    /**
     * Fills one inflated row with the podcast's logo, title and counts. The row click opens a
     * detail screen, and the info icon opens the edit/details/stats popup.
     */
    private void bindPodcastItem(View podcastView, final Podcast podcast) {
        ImageView photo = (ImageView) podcastView.findViewById(R.id.iv_photo);
        TextView title = (TextView) podcastView.findViewById(R.id.tv_podcast_title);
        TextView follwwerCnt = (TextView) podcastView.findViewById(R.id.tv_follower_count);
        TextView playCnt = (TextView) podcastView.findViewById(R.id.tv_played_count);
        ImageView ivMyPdcInfo = (ImageView) podcastView.findViewById(R.id.iv_my_pdc_info);

        ImageLoader2.loadImage(this, podcast.getLogo(), photo);
        title.setText(podcast.getTitle());
        // Counts are ints turned into plain decimal text, for example 1200 followers shows as
        // "1200".
        follwwerCnt.setText(Integer.toString(podcast.getFollower_count()));
        playCnt.setText(Integer.toString(podcast.getHits_count()));

        podcastView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i.c("enter podcast = " + podcast.getId());
                // Ids starting with "pbblog" open the owner's MyPdcActivity, and any other id
                // opens the public PodcastInfoActivity; any exception from the first start is
                // caught and only printed.
                if (podcast.getId().startsWith("pbblog")) {
                    try {
                        MyPdcActivity.start(PersonalCenterActivity.this, podcast.getId(), podcast.getId_tag());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    PodcastInfoActivity.start(PersonalCenterActivity.this, podcast.getId(), podcast.getId_tag());
                }
            }
        });

        ivMyPdcInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i.c("show popmenu podcast = " + podcast.getId());
                // The tag is set on the icon just before the popup opens, which is how
                // showPopupMenu's listener knows which podcast was chosen.
                v.setTag(podcast);
                showPopupMenu(v);
            }
        });
    }

    /**
     * Has three display states: no profile hides the title, badge, drafts and podcast list; a
     * guest sees the guest title with those sections hidden; a signed-in user gets the nickname,
     * level badge and podcast rows.
     */
    private void showProfile(UserProfileInfo myProfile) {
        // refreshTopLogo reads the myProfile field, not this parameter; every caller here passes
        // that same field.
        refreshTopLogo();

        if (myProfile != null) {
            if (myProfile.getUser_profile() != null) {
                myPdcTitle.setVisibility(View.VISIBLE);
                myPdcTitle.setText(myProfile.getUser_profile().getNickname());
                rlListeningLevelContainer.setVisibility(View.VISIBLE);

                // Integer division of the total listening length by 3600 gives whole hours, so
                // 359999 gives 99 (novice) and 360000 gives 100 (professional).
                long hours = myProfile.getUser_profile().getTotalListenLength() / 3600;
                int color = 0;
                // Thresholds in hours: under 25 newbie, 25–99 novice, 100–249 professional,
                // 250–499 scholar, 500 and over master; each branch sets text, icon and tint
                // together.
                if (hours < 25) {
                    tvListeningLevel.setText(R.string.level_newbie);
                    ivListeningLevelICon.setImageResource(R.mipmap.listening_level_newbie);
                    color = ContextCompat.getColor(PersonalCenterActivity.this, R.color.listening_level_newbie);
                } else if (hours < 100) {
                    tvListeningLevel.setText(R.string.level_novice);
                    ivListeningLevelICon.setImageResource(R.mipmap.listening_level_novice);
                    color = ContextCompat.getColor(PersonalCenterActivity.this, R.color.listening_level_novice);
                } else if (hours < 250) {
                    tvListeningLevel.setText(R.string.level_professional);
                    ivListeningLevelICon.setImageResource(R.mipmap.listening_level_professional);
                    color = ContextCompat.getColor(PersonalCenterActivity.this, R.color.listening_level_professional);
                } else if (hours < 500) {
                    tvListeningLevel.setText(R.string.level_scholar);
                    ivListeningLevelICon.setImageResource(R.mipmap.listening_level_scholar);
                    color = ContextCompat.getColor(PersonalCenterActivity.this, R.color.listening_level_scholar);
                } else if (hours >= 500) {
                    tvListeningLevel.setText(R.string.level_mater);
                    ivListeningLevelICon.setImageResource(R.mipmap.listening_level_master);
                    color = ContextCompat.getColor(PersonalCenterActivity.this, R.color.listening_level_master);
                }
                // Tints the label's existing background drawable with the chosen color via SRC_IN,
                // so only the drawable's shape keeps showing; the layout must give this view a
                // background.
                tvListeningLevel.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }

            // The guest check runs separately from the null check on user_profile, so a guest with
            // a profile still gets the level badge set first and then hidden below.
            if (!TokenStorage.isGuestUser(this)) {
                // add my published pdc info
                if (myProfile.getPodcasts() != null && myProfile.getPodcasts().size() > 0) {
                    llMyPublishedPodcastContainer.setVisibility(View.VISIBLE);
                    llPublishedPodcastContainerHeader.setVisibility(View.VISIBLE);
                    llPublishedPodcastContainerDivider.setVisibility(View.VISIBLE);
                    // Clearing old rows before adding keeps repeated calls, such as after each
                    // reload, from stacking duplicates. If a signed-in user has no podcasts, the
                    // container's visibility is left as it was.
                    llMyPublishedPodcastContainer.removeAllViews();
                    for (int i = 0; i < myProfile.getPodcasts().size(); i++) {
                        // Inflated with no parent, then added one per podcast in list order.
                        View podcastInfoView = inflater.inflate(R.layout.my_podcasts_item_layout, null);
                        bindPodcastItem(podcastInfoView, myProfile.getPodcasts().get(i));
                        llMyPublishedPodcastContainer.addView(podcastInfoView);
                    }
                }

                mydraftsMenu.setVisibility(View.VISIBLE);
            } else {
//              hide my podcasts container and my drafts info since user is guest
                llMyPublishedPodcastContainer.removeAllViews();
                // The guest branch hides the same sections as the null-profile branch, except that
                // the title stays visible to show the guest label.
                llMyPublishedPodcastContainer.setVisibility(View.GONE);
                llPublishedPodcastContainerHeader.setVisibility(View.GONE);
                llPublishedPodcastContainerDivider.setVisibility(View.GONE);
                rlListeningLevelContainer.setVisibility(View.GONE);
                mydraftsMenu.setVisibility(View.GONE);

                myPdcTitle.setText(R.string.guest);
            }

        } else {
//              hide my podcasts container and my drafts info since there is no myProfile info
            llMyPublishedPodcastContainer.removeAllViews();
            // With no profile at all, the title is hidden too, unlike the guest case.
            llMyPublishedPodcastContainer.setVisibility(View.GONE);
            llPublishedPodcastContainerHeader.setVisibility(View.GONE);
            llPublishedPodcastContainerDivider.setVisibility(View.GONE);
            myPdcTitle.setVisibility(View.GONE);
            rlListeningLevelContainer.setVisibility(View.GONE);
            mydraftsMenu.setVisibility(View.GONE);
        }
    }

    /**
     * Called from onActivityResult with the picked file's name and byte length; logoPath must
     * already point at that file. Any non-"success" string from the chain is shown as an error,
     * and "success" triggers a forced profile reload.
     */
    private void uploadLogo(final String fileName, final long length) {
        showLoadingDialog(R.string.loading);

        // The Func1 does all three server calls with blocking execute(), so it depends on
        // RxSchedulers.applySchedulers to run it off the main thread. It returns a status string
        // rather than throwing.
        Observable<String> upload_logo_seq = Observable.just("")
                .a(new Func1<String, String>() {
                    public String call(String s) {
                        // get form-data
                        try {
                            // First call: the server is asked for upload form data for this file
                            // name and size; the answer's form_data is stored in the shared field.
                            EditPdcBean bean = ApiClient.getService().requestMePhotoFormData(fileName, length).execute().body();
                            i.a("bean error = %s", bean.getError());
                            formData = bean.getForm_data();
                            // With no form data, the server's own error text becomes the result
                            // shown to the user.
                            if (formData == null) {
                                return bean.getError();
                            }

                            i.c(" >>>> form_data filename=%s", formData.getFilename());
                            File photo = new File(logoPath);
                            // The file at logoPath is sent as the "file" part under the
                            // server-chosen filename, after the signed form fields in the order
                            // the upload endpoint receives them.
                            ab requestBodyFile = ab.create(v.a("multipart/form-data"), photo);
                            w.b photoPart = w.b.a("file", formData.getFilename(), requestBodyFile);

                            // The upload URL comes from the form data; the text of the response is
                            // scanned for a <Key> element.
                            ad responseBody = ApiClient.getService().uploadMePhoto(formData.getUpload_url(),
                                    w.b.a("AWSAccessKeyId", formData.getAWSAccessKeyId()),
                                    w.b.a("acl", formData.getAcl()),
                                    w.b.a("Filename", formData.getFilename()),
                                    w.b.a("key", formData.getKey()),
                                    w.b.a("signature", formData.getSignature()),
                                    w.b.a("policy", formData.getPolicy()),
                                    w.b.a("success_action_status", formData.getSuccess_action_status()),
                                    photoPart).execute().body();
                            if (responseBody != null) {
                                String result = responseBody.string();
                                i.a("upload me photo iamge: result = %s", result);
                                // With no key, no null-body branch and no exception, control falls
                                // through to the generic failure string at the end.
                                String key = extractKey(result);
                                if (key != null) {
                                    photoKey = key;
                                    i.c("update key=" + photoKey);
                                    // Third call confirms the new photo by key; an error text from
                                    // it is returned as the result.
                                    PhotoUpdateResult photoCallResult = ApiClient.getService().updateMePhoto(photoKey).execute().body();
                                    if (photoCallResult.getError() != null) {
                                        return photoCallResult.getError();
                                    } else {
                                        photoResult = photoCallResult;
                                        return "success";
                                    }
                                }
                            } else {
                                i.b("upload me photo image: result body = null");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // Returned for an IOException, a null upload body or a response without a
                        // key.
                        return "Upload photo failed";
                    }
                });

        // The subscription is held through addSubscription; the loading dialog opened at the start
        // is dismissed in onCompleted.
        addSubscription(upload_logo_seq
                .a(RxSchedulers.applySchedulers())
                .b(new k<String>() {
                    @Override
                    public void onCompleted() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        i.b("on error:%s", e.toString());
                        showError(e.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        // Only the exact string "success" counts as success; any other value,
                        // including the server's error text, goes to showError.
                        if ("success".equals(s)) {
                            loadProfile(true);
                        } else {
                            showError(s);
                        }
                    }
                }));
    }

    private void setLoading(boolean isLoading) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so content does not
        // shift while loading.
        loadingProgressBar.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Does nothing while myProfile is null; otherwise it opens the recorder for the first
     * published podcast, or with id "0" and an empty tag when there is none. Request code 2 ties
     * it to onActivityResult.
     */
    private void openAudioMaker() {
        if (myProfile != null) {
            if ((myProfile.getPodcasts() != null) && (myProfile.getPodcasts().size() > 0)) {
                Intent intent = new Intent(this, AudioMakerActivity.class);
                intent.putExtra("podcastId", myProfile.getPodcasts().get(0).getId());
                intent.putExtra("idtag", myProfile.getPodcasts().get(0).getId_tag());
                startActivityForResult(intent, 2);
            } else {
                // no published podcast: "0" is passed as the podcast id
                Intent intent = new Intent(this, AudioMakerActivity.class);
                intent.putExtra("podcastId", "0");
                intent.putExtra("idtag", "");
                startActivityForResult(intent, 2);
            }
        }
    }

    /**
     * Unless forced, returns early while OwnershipChecker reports its cache has not timed out, so
     * only forced calls, after edits or uploads, always hit the server.
     */
    private void loadProfile(boolean forceRefresh) {
        if (!OwnershipChecker.isCacheTimeout() && !forceRefresh) {
            i.c("Cache of User Profile is not timeout");
            return;
        }

        setLoading(true);
        // The result arrives later through the callback; on success the field is replaced and the
        // screen redrawn, and on failure only the spinner is hidden and the earlier profile stays
        // on screen.
        addSubscription(OwnershipChecker.fetchUserProfile(new HttpCallback<UserProfileInfo>(this) {

            @Override
            public void onSuccess(UserProfileInfo userProfileInfo) {
                setLoading(false);
                myProfile = userProfileInfo;
                i.c("in personal center:myProfile=%s", myProfile.toString());
                showProfile(myProfile);
            }

            @Override
            public void onFailure(String errMsg) {
                setLoading(false);
            }
        }));
    }

    private void openStats(String podcastId) {
        Intent intent = new Intent(this, StatsActivity.class);
        intent.putExtra("podcast_id", podcastId);
        startActivity(intent);
        afterStartActivity();
    }

    /**
     * Sends the new nickname and reloads the profile on success; the spinner is hidden in both
     * onNext and onError because onCompleted does nothing.
     */
    private void updateNickname(String nickName) {
        setLoading(true);

        addSubscription(ApiClient.getService().requestUpdateNickName(nickName)
                .a(RxSchedulers.applySchedulers())
                .b(new k<CommonBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        setLoading(false);
                        i.b("Update nickname failed:msg=" + e.toString());
                        AppUtils2.showToast("Update nickname failed.", PersonalCenterActivity.this, Toast.LENGTH_SHORT, Gravity.CENTER);
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        setLoading(false);
                        i.c("result = %s", commonBean.toString());
                        // Success is a msg of "success" in any case, for example "SUCCESS"; a null
                        // msg counts as failure.
                        if (commonBean.getMsg() != null && commonBean.getMsg().equalsIgnoreCase("success")) {
                            loadProfile(true);
                        } else {
                            // Failure is sent to this subscriber's own onError, so the user sees
                            // the same generic toast whatever the server error text.
                            onError(new Throwable(commonBean.getError()));
                        }
                    }
                })
        );
    }

    /**
     * Created with no Looper argument, so it posts to the thread that constructs the activity;
     * refreshTask uses it to return UI work to that thread.
     */
    private Handler handler = new Handler();
    /**
     * Runs uploadPhotoFile and then, only if that succeeds, confirmPhotoUpdate, both blocking.
     * Each of the three outcomes posts to the handler to dismiss the loading dialog, and success
     * also forces a profile reload. It relies on formData and logoPath already being set.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            boolean uploaded = uploadPhotoFile(formData, logoPath);
            if (uploaded) {
                boolean confirmed = confirmPhotoUpdate();
                if (confirmed) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            loadProfile(true);
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            AppUtils2.showToast(getString(R.string.failed), PersonalCenterActivity.this, Toast.LENGTH_SHORT, Gravity.CENTER);
                        }
                    });
                }
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        AppUtils2.showToast(getString(R.string.failed), PersonalCenterActivity.this, Toast.LENGTH_SHORT, Gravity.CENTER);
                    }
                });
            }
        }
    };

    /**
     * Takes the text between <Key> and </Key>, for example "<Key>u/42.jpg</Key>" gives "u/42.jpg";
     * returns null when there is no match.
     */
    private String extractKey(String xml) {
        // The dot does not match line breaks and the star is greedy, so the match must sit on one
        // line and runs to the last </Key> on it.
        Pattern pattern = Pattern.compile("<Key>(.*)</Key>");
        Matcher matcher = pattern.matcher(xml);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    /**
     * Blocking upload of the file at logoPath using the given form fields; on success it stores
     * the returned key in photoKey and returns true. A null body, a missing key or an IOException
     * gives false.
     */
    public boolean uploadPhotoFile(EditPdcFormData formData, String logoPath) {
        String uploadUrl = formData.getUpload_url();
        i.c("upload url = " + uploadUrl);
        i.c("form-data filename = %s", formData.getFilename());

        File photo = new File(logoPath);
        ab requestBodyFile = ab.create(v.a("multipart/form-data"), photo);
        w.b phtotPart = w.b.a("file", formData.getFilename(), requestBodyFile);

        try {
            ad responseBody = ApiClient.getService().uploadMePhoto(uploadUrl,
                    w.b.a("AWSAccessKeyId", formData.getAWSAccessKeyId()),
                    w.b.a("acl", formData.getAcl()),
                    w.b.a("Filename", formData.getFilename()),
                    w.b.a("key", formData.getKey()),
                    w.b.a("signature", formData.getSignature()),
                    w.b.a("policy", formData.getPolicy()),
                    w.b.a("success_action_status", formData.getSuccess_action_status()),
                    phtotPart).execute().body();
            if (responseBody != null) {
                String result = responseBody.string();
                i.a("upload me photo iamge: result = %s", result);
                String key = extractKey(result);
                if (key != null) {
                    photoKey = key;
                    i.c("update key=" + photoKey);
                    // Only the key is recorded here; the profile photo does not change until
                    // confirmPhotoUpdate sends it.
                    return true;
                }
            } else {
                i.b("upload me photo image: result body = null");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Blocking call that sends the photoKey saved by uploadPhotoFile, so it must run after that
     * returns true; an IOException or a non-null error gives false.
     */
    private boolean confirmPhotoUpdate() {
        try {
            PhotoUpdateResult photoCallResult = ApiClient.getService().updateMePhoto(photoKey).execute().body();
            if (photoCallResult.getError() != null) {
                return false;
            } else {
                photoResult = photoCallResult;
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void openSettings() {
        Intent intent = new Intent(this, SettingsActivity.class);
        startActivity(intent);
        afterStartActivity();
    }

    /**
     * The request code is passed both as an extra and as the result code so the picker and
     * onActivityResult agree on 3; the picked file comes back in the "path" extra.
     */
    private void openImagePicker() {
        Intent intent = new Intent(this, PickAndCropImageActivity.class);
        intent.putExtra("requestCode", 3);
        startActivityForResult(intent, 3);
    }

    /**
     * Pre-fills the editor with the current nickname and places the cursor at its end; it reads
     * myProfile.getUser_profile(), so it expects a loaded profile.
     */
    private void showNicknameDialog() {
        final EditText editText = new EditText(this);
        editText.setText(myProfile.getUser_profile().getNickname());
        editText.setSelection(myProfile.getUser_profile().getNickname().length());

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.modify_nickname)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setView(editText)
                .setNegativeButton(R.string.cancel, null);

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String nickname = editText.getText().toString();
                // Names shorter than 4 characters are refused before any request, so "abc" shows
                // the toast and "abcd" goes to updateNickname.
                if (nickname.length() < 4) {
                    AppUtils2.showToast("Nickname length could not be less than 4", PersonalCenterActivity.this, Toast.LENGTH_SHORT, Gravity.CENTER);
                } else {
                    updateNickname(nickname);
                }
            }
        });
        builder.show();
    }

    /**
     * Takes the cached profile without a network call; if getCachedProfile throws, the field keeps
     * its earlier value and false is returned.
     */
    private boolean loadCachedProfile() {
        try {
            myProfile = OwnershipChecker.getCachedProfile();
            return myProfile != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Opens this package's store listing through the store app named in setClassName; if that app
     * is missing, startActivity throws and a toast is shown.
     */
    private void openMarket() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");

        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " Unable to find Google Play", Toast.LENGTH_LONG).show();
        }
    }

    private void bindListeners() {
        // The base views are set up first, before the listeners are attached.
        setupBaseViews();

        btnBack.setOnClickListener(this);
        btnSettings.setOnClickListener(this);

        myPdcLogo.setOnClickListener(this);
        ilikeMenu.setOnClickListener(this);
        mydraftsMenu.setOnClickListener(this);
        commentsMenu.setOnClickListener(this);
        llRecordButton.setOnClickListener(this);
        feedbackMenu.setOnClickListener(this);
        rateusMenu.setOnClickListener(this);
        settingsMenu.setOnClickListener(this);
        faqMenu.setOnClickListener(this);
        ivMePhoto.setOnClickListener(this);
        myPdcTitle.setOnClickListener(this);
        listeningLevel.setOnClickListener(this);
        lmRemoveAds.setOnClickListener(this);

        // The remove-ads entry is hidden once AdFreeStatus reports ad-free, but its click listener
        // is still attached.
        if (AdFreeStatus.isAdFree()) {
            lmRemoveAds.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters: views are bound before listeners, the cached profile loads before the first
     * showProfile so the screen is filled at once, and loadProfile(false) may later redraw it when
     * its callback arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_personal_center);
        ButterKnife.bind(this);

        inflater = LayoutInflater.from(this);

        bindListeners();
        loadCachedProfile();

        loadProfile(false);
        // Runs with whatever the cache gave, possibly null, which shows the empty state until the
        // network result comes in.
        showProfile(myProfile);

        // Paired with the unregister in onDestroy so the bus does not keep delivering to a
        // destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Rotation events posted on the bus are delivered on the main thread and handed to LinkOpener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScreenRotationEvent event) {
        i.c("ScreenRotationEvent");

        LinkOpener.handleScreenRotation(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Request codes: 1 is the podcast editor, 2 is the audio maker, 3 is the image picker and 1001
     * carries purchase data; each branch checks its own accepted result codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        i.c("requestCode = " + requestCode);
        i.c("resultCode = " + resultCode);

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            i.c("requestCode = 0000" + requestCode);
            // reload user profile
            loadProfile(true);
        } else if (requestCode == 2 && (resultCode == 3 || resultCode == 2)) {
            // loadProfile is asynchronous, so the podcast id chosen below comes from the profile
            // held before this refresh; with no podcast it falls back to "0" and an empty tag, as
            // openAudioMaker does.
            i.c("requestCode = 1111" + requestCode);
            loadProfile(true);

            String podcastId = "0";
            String podcastIdTag = "";
            if (myProfile != null && myProfile.getPodcasts() != null && myProfile.getPodcasts().size() > 0) {
                podcastId = myProfile.getPodcasts().get(0).getId();
                podcastIdTag = myProfile.getPodcasts().get(0).getId_tag();
            }
            MyPdcActivity.start(this, podcastId, podcastIdTag);
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            i.c("requestCode = 2222" + requestCode);
            // The picker returns the file path in the "path" extra; a null path or a missing file
            // is ignored without notice.
            String fullPath = data.getStringExtra("path");
            if (fullPath != null) {
                File file = new File(fullPath);
                if (file.exists()) {
                    long logoSize = file.length();
                    String logoName = file.getName();
                    logoPath = file.getAbsolutePath();
                    i.c("fullPath = " + logoPath);
                    i.c("logoSize = " + logoSize);
                    i.c("logoName = " + logoName);
                    // The limit is 1048576 bytes (1 MiB): a 900000-byte image uploads, while
                    // 1048576 bytes or more shows the size toast.
                    if (logoSize < 1048576L) {
                        uploadLogo(logoName, logoSize);
                    } else {
                        AppUtils2.showToast(R.string.max_size_1m, this, Gravity.CENTER);
                    }
                }
            }
        } else if (requestCode == 1001) {
            // Reads the response code and purchase JSON from the returned Intent; only on
            // RESULT_OK is productId parsed, and a parse error is caught and printed.
            int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");

            i.c("res code = %d", responseCode);

            if (resultCode == RESULT_OK) {
                try {
                    JSONObject jo = new JSONObject(purchaseData);
                    String sku = jo.getString("productId");
                    i.c("You have bought the " + sku + ". Excellent choice, adventurer!");

                } catch (JSONException e) {
                    i.c("Failed to parse purchase data.");
                    e.printStackTrace();
                }
            }
        }
        // Called after all branches so BaseActivity and fragments still see every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                afterFinish();
                break;
            case R.id.btnSettings:
                openSettings();
                break;

            case R.id.rate_us_menu:
                // Stores the current time under "rate_us_time" before opening the store, whether
                // or not the store opens.
                TokenStorage.putLong(this, "rate_us_time", System.currentTimeMillis());
                openMarket();
                break;

            case R.id.feedback_menu:
                startActivity(new Intent(this, FeedbackActivity.class));
                afterStartActivity();
                break;

            case R.id.listening_level_menu:
                startActivity(new Intent(this, ListeningLevelActivity.class));
                afterStartActivity();
                break;

            case R.id.ilike_menu:
                startActivity(new Intent(this, ILikeActivity.class));
                afterStartActivity();
                break;

            case R.id.llRecordButton:
                // Recording, changing the photo, renaming and removing ads all send guests to
                // sign-up first.
                if (TokenStorage.isGuestUser(this)) {
                    startActivity(new Intent(this, SignupActivity.class));
                } else {
                    openAudioMaker();
                }
                break;

            case R.id.mydrafts_menu:
                MyDraftsActivity.start(this);
                break;

            case R.id.settings_menu:
                openSettings();
                break;

            case R.id.iv_me_photo:
                if (TokenStorage.isGuestUser(this)) {
                    startActivity(new Intent(this, SignupActivity.class));
                } else {
                    openImagePicker();
                }
                break;

            case R.id.my_podcast_title:
                if (TokenStorage.isGuestUser(this)) {
                    startActivity(new Intent(this, SignupActivity.class));
                } else {
                    showNicknameDialog();
                }
                break;

            case R.id.faq:
                openFaq();
                break;

            case R.id.comments_menu:
                openComments(this);
                break;

            case R.id.remove_ads_menu:
                i.c("on remove ads");
                // start google billing activity
                if (TokenStorage.isGuestUser(this)) {
                    startActivity(new Intent(this, SignupActivity.class));
                } else {
                    // Billing opens only when Play Services are available; otherwise a toast
                    // explains why nothing happens.
                    if (LinkOpener.isGooglePlayServicesAvailable(this)) {
                        startActivity(new Intent(this, InAppBillingActivity.class));
                    } else {
                        AppUtils2.showToast("The function won't run without Google Play Service", this);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Draws the avatar from the myProfile field: a default image when it is null, otherwise the
     * user's photo, circle-cropped into the header logo and loaded a second time uncropped into
     * the photo view.
     */
    private void refreshTopLogo() {
        if (myProfile == null) {
            i.c("the myProfile data is null, refreshTopLogo");
            Glide.with(this).load(R.mipmap.my_pdc_logo_default).b(0.2f)
                    .a(new CircleTransformation(this)).into(myPdcLogo);
        } else {
            // With a non-null profile, this expects getUser_profile() to be non-null as well.
            Glide.with(this).load(myProfile.getUser_profile().getPhoto())
                    .b(0.2f)
                    .a(new CircleTransformation(this))
                    .into(myPdcLogo);

            // A separate load into a SimpleTarget sets the drawable directly on ivMePhoto when it
            // is ready, so that view gets no circle transform.
            Glide.with(this).load(myProfile.getUser_profile().getPhoto())
                    .into(new SimpleTarget<Drawable>() {

                        @Override
                        public void onResourceReady(Drawable drawable, Transition<? super Drawable> glideAnimation) {
                            ivMePhoto.setImageDrawable(drawable);
                        }
                    });
        }
    }
}
