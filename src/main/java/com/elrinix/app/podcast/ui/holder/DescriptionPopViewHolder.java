/*
 * Fills a dialog's content view with one episode's title, formatted publish date and HTML
 * description, and lets the close button dismiss that dialog. The constructor hands the view to
 * ButterKnife, which fills the annotated fields and the close click through
 * DescriptionPopViewHolder_ViewBinding, so bind works only after construction.
 */
package com.elrinix.app.podcast.ui.holder;

import android.app.Dialog;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import unnamed.AppUtils2;

public class DescriptionPopViewHolder {
    @BindView(R.id.ib_close_button)
    ImageButton btnClose;
    @BindView(R.id.tv_episode_title)
    TextView tvEpiTitle;
    @BindView(R.id.tv_pub_time)
    TextView tvPubTime;
    @BindView(R.id.tv_episode_description)
    TextView tvDesc;

    public View rootView;
    public Episode episode;
    Dialog dialog;

    @BindView(R.id.scrollview)
    public
    ScrollView scrollview;

    public DescriptionPopViewHolder(Dialog dialog, View view) {
        this.rootView = view;
        this.dialog = dialog;
        ButterKnife.bind(this, view);
    }

    public void bind(Episode epi) {
        this.episode = epi;
        tvEpiTitle.setText(epi.getTitle());
        StringBuilder sd = new StringBuilder(AppUtils2.formatDateYear(Long.valueOf(epi.getPublish_time())));
        tvPubTime.setText(sd.toString());

        // Html.fromHtml turns the markup into styled text with link spans, and the
        // LinkMovementMethod set next is what makes those spans respond to taps.
        tvDesc.setText(Html.fromHtml(epi.getContent()));
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        // Resets the scroll to the top so a long description shown earlier doesn't leave the new
        // one scrolled partway down.
        scrollview.scrollTo(0, 0);
    }

    @OnClick(R.id.ib_close_button)
    public void close() {
        // Dismisses only a dialog that exists and is showing, and any exception from dismiss is
        // caught here.
        try {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        } catch (Exception e) {

        }

    }

}
