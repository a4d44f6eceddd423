/*
 * Shows the stored own profile as a card of name, listening title and hours, and shares that card
 * as a picture. onCreateView must bind the annotated fields before filling them. The share handler
 * then turns the laid-out card into a bitmap, then a cache file, then a content URI and finally a
 * send intent.
 */
package com.elrinix.app.podcast.ui.listeninglevel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.UserProfileInfo;

import unnamed.AccountDataObserver;
import unnamed.ImageLoader2;
import unnamed.Logger4;
import unnamed.UserProfileCache;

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

    public ListeningShareFragment() {
        // Required empty public constructor
    }

    /** The card: the user's photo, name, listening level and hours listened (the stored own profile). */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listening_share, container, false);
        // Fills the annotated fields through the binding class, so every field use below depends
        // on this call running first.
        ButterKnife.bind(this, view);
        UserProfileInfo info = UserProfileCache.getUserProfile();
        UserProfile profile = info == null ? null : info.getUser_profile();
        // Without a cached profile the views keep whatever the layout gives them.
        if (profile != null) {
            // Integer division drops the remainder, so 7199 gives 1 and anything under 3600 gives
            // 0; this same whole number drives both the title and the shown count.
            long hours = profile.getTotalListenLength() / 3600;
            tvUserName.setText(profile.getNickname());
            tvMyTitle.setText(AccountDataObserver.level(hours));
            tvHours.setText(String.valueOf(hours));
            ImageLoader2.loadImage(getContext(), profile.getPhoto(), ivUserHead);
        }
        return view;
    }

    /**
     * Wired to the share button by the generated binding, behind a debouncing listener: the card is drawn into a
     * picture in the app's cache and handed to the system's share sheet through the app's FileProvider.
     */
    @OnClick(R.id.ll_share_btn_container)
    public void onShareBtn(View v) {
        Context context = requireContext();
        // The card must already be laid out, because createBitmap rejects a zero width or height.
        Bitmap card = Bitmap.createBitmap(llViewToShare.getWidth(), llViewToShare.getHeight(), Bitmap.Config.ARGB_8888);
        llViewToShare.draw(new Canvas(card));
        // The fixed name makes each share overwrite the previous picture.
        File file = new File(context.getCacheDir(), "listening_level.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            card.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // On a write failure nothing is shared, and try-with-resources has already closed the
            // stream.
            Logger4.error("listening level card: ", e);
            return;
        }
        // getUriForFile throws unless a FileProvider with this authority covers the cache
        // directory, and the read grant lets the chosen app open the URI.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(send, null));
    }
}
