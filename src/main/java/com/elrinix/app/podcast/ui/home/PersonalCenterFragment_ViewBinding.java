/*
 * Binds PersonalCenterFragment to its inflated layout. The constructor looks up each required
 * view, stores it in the fragment's fields, and attaches debounced click listeners that call the
 * fragment's handler methods. It also resolves the five listening-level colors from resources.
 * unbind() undoes this: it clears the fragment's view fields, detaches every listener and drops
 * the views kept for that purpose. unbind() may run only once after construction, because a second
 * call throws IllegalStateException.
 */
package com.elrinix.app.podcast.ui.home;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), so a null value means the bindings were already cleared.
     */
    private PersonalCenterFragment target;

    /**
     * Views that have a click listener are kept here and in the fields below. This lets unbind()
     * detach their listeners without looking them up again.
     */
    private View myPodcastTitleView;

    private View mydraftsMenuView;

    private View ivMePhotoView;

    private View becomeVipMenuView;

    private View faqView;

    private View commentsMenuView;

    private View ilikeMenuView;

    private View listeningLevelMenuView;

    private View feedbackMenuView;

    private View rateUsMenuView;

    private View settingsMenuView;

    private View llRecordButtonView;

    /**
     * Runs on the UI thread because it reads and mutates views. source is the root view that the
     * layout's ids are searched under.
     */
    @UiThread
    public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not an ImageView. The
        // quoted text only names the field in that error.
        target.myPdcLogo = Utils.findRequiredViewAsType(source,
                R.id.myPdcLogo, "field 'myPdcLogo'", ImageView.class);
        // A view bound to both a field and a click method is found once, then cast with castView,
        // and the same reference is stored for unbind().
        view = Utils.findRequiredView(source,
                R.id.my_podcast_title, "field 'myPdcTitle' and method 'updateNickName'");
        target.myPdcTitle = Utils.castView(view,
                R.id.my_podcast_title, "field 'myPdcTitle'", TextView.class);
        myPodcastTitleView = view;
        // DebouncingOnClickListener ignores a click that arrives before it re-enables itself on
        // the main thread, so a quick double tap runs updateNickName only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // updateNickName takes no argument, so the clicked view p0 is not forwarded,
                // unlike handlers such as onDrafts.
                target.updateNickName();
            }
        });
        target.rlListeningLevelContainer = Utils.findRequiredViewAsType(source,
                R.id.rl_listening_level_container, "field 'rlListeningLevelContainer'", RelativeLayout.class);
        target.loadingProgressBar = Utils.findRequiredViewAsType(source,
                R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
        target.llBecomeVip = Utils.findRequiredViewAsType(source,
                R.id.ll_become_vip, "field 'llBecomeVip'", LinearLayout.class);
        view = Utils.findRequiredView(source,
                R.id.mydrafts_menu, "field 'mydraftsMenu' and method 'onDrafts'");
        target.mydraftsMenu = Utils.castView(view,
                R.id.mydrafts_menu, "field 'mydraftsMenu'", ListItemMenu.class);
        mydraftsMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDrafts(p0);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.iv_me_photo, "field 'ivMePhoto' and method 'captureMePhotoImg'");
        target.ivMePhoto = Utils.castView(view,
                R.id.iv_me_photo, "field 'ivMePhoto'", ImageView.class);
        ivMePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.captureMePhotoImg();
            }
        });
        target.tvListeningLevel = Utils.findRequiredViewAsType(source,
                R.id.tv_listening_level, "field 'tvListeningLevel'", TextView.class);
        target.ivListeningLevelICon = Utils.findRequiredViewAsType(source,
                R.id.iv_listening_level_head_icon, "field 'ivListeningLevelICon'", ImageView.class);
        target.llMyPublishedPodcastContainer = Utils.findRequiredViewAsType(source,
                R.id.ll_published_podcasts_container, "field 'llMyPublishedPodcastContainer'", LinearLayout.class);
        target.llPublishedPodcastContainerHeader = Utils.findRequiredViewAsType(source,
                R.id.ll_published_podcast_container_header, "field 'llPublishedPodcastContainerHeader'", LinearLayout.class);
        // The divider is bound as a plain View with no cast, so any view type with this id is
        // accepted.
        target.llPublishedPodcastContainerDivider = Utils.findRequiredView(source,
                R.id.ll_published_podcast_container_divider, "field 'llPublishedPodcastContainerDivider'");
        // From here on, views are bound only to a method. No fragment field is set; only the
        // listener and the reference kept for unbind() are.
        view = Utils.findRequiredView(source,
                R.id.become_vip_menu, "method 'becomeVip'");
        becomeVipMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.becomeVip(p0);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.faq, "method 'onFaq'");
        faqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFaq(p0);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.comments_menu, "method 'onComments'");
        commentsMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onComments(p0);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.ilike_menu, "method 'onILike'");
        ilikeMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onILike(p0);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.listening_level_menu, "method 'onListeningLevel'");
        listeningLevelMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onListeningLevel(p0);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.feedback_menu, "method 'onFeedback'");
        feedbackMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFeedback(p0);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.rate_us_menu, "method 'onRateUs'");
        rateUsMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRateUs(p0);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.settings_menu, "method 'enterSettings'");
        settingsMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterSettings();
            }
        });
        view = Utils.findRequiredView(source,
                R.id.llRecordButton, "method 'enterAudioMaker'");
        llRecordButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterAudioMaker();
            }
        });
        // Colors are resolved once, at bind time, through the layout's context. The fragment reads
        // fixed int values rather than resource ids.
        Context context = source.getContext();
        target.newbieColor = ContextCompat.getColor(context, R.color.listening_level_newbie);
        target.noviceColor = ContextCompat.getColor(context, R.color.listening_level_novice);
        target.professionalColor = ContextCompat.getColor(context, R.color.listening_level_professional);
        target.scholarColor = ContextCompat.getColor(context, R.color.listening_level_scholar);
        target.masterColor = ContextCompat.getColor(context, R.color.listening_level_master);
    }

    @Override
    public void unbind() {
        PersonalCenterFragment target = this.target;
        // Guards against a second unbind(); the first call has already nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the fragment is touched, and the local copy is used for the
        // rest of the method.
        this.target = null;

        // Nulling the fragment's view fields stops it from holding the destroyed view tree after
        // unbinding.
        target.myPdcLogo = null;
        target.myPdcTitle = null;
        target.rlListeningLevelContainer = null;
        target.loadingProgressBar = null;
        target.llBecomeVip = null;
        target.mydraftsMenu = null;
        target.ivMePhoto = null;
        target.tvListeningLevel = null;
        target.ivListeningLevelICon = null;
        target.llMyPublishedPodcastContainer = null;
        target.llPublishedPodcastContainerHeader = null;
        target.llPublishedPodcastContainerDivider = null;

        // Each anonymous listener captures target. Removing it breaks the view-to-fragment
        // reference before the kept view reference is dropped.
        myPodcastTitleView.setOnClickListener(null);
        myPodcastTitleView = null;
        mydraftsMenuView.setOnClickListener(null);
        mydraftsMenuView = null;
        ivMePhotoView.setOnClickListener(null);
        ivMePhotoView = null;
        becomeVipMenuView.setOnClickListener(null);
        becomeVipMenuView = null;
        faqView.setOnClickListener(null);
        faqView = null;
        commentsMenuView.setOnClickListener(null);
        commentsMenuView = null;
        ilikeMenuView.setOnClickListener(null);
        ilikeMenuView = null;
        listeningLevelMenuView.setOnClickListener(null);
        listeningLevelMenuView = null;
        feedbackMenuView.setOnClickListener(null);
        feedbackMenuView = null;
        rateUsMenuView.setOnClickListener(null);
        rateUsMenuView = null;
        settingsMenuView.setOnClickListener(null);
        settingsMenuView = null;
        llRecordButtonView.setOnClickListener(null);
        llRecordButtonView = null;
    }

}
