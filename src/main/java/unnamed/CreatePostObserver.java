/*
 * Handles observed results for CreatePostActivity, and mode fixes which kind of result this
 * instance receives. Mode 0 takes the create response: a non-empty id toasts success, posts
 * NewPostPublished on the default EventBus and closes the screen, and otherwise an error string is
 * shown. Mode 1 shows or hides the loading dialog, mode 2 fills the form from an existing post,
 * and any other mode loads an image URL with Glide or restores the empty add-image state. Every
 * branch returns Unit.INSTANCE, the value Function1 must give for a Kotlin callback with no
 * result.
 */
package unnamed;

import android.widget.Toast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.FanClubPost;
import com.elrinix.app.podcast.model.FanClubPostCreateRes;
import com.elrinix.app.podcast.model.NewPostPublished;
import com.elrinix.app.podcast.ui.liveroom.fansclub.CreatePostActivity;

import org.greenrobot.eventbus.EventBus;

public final class CreatePostObserver implements Function1 {
    /**
     * 0 means create response, 1 loading flag, 2 post to edit, and any other value image URL; each
     * branch casts result to the type it expects, so a mismatched value throws ClassCastException.
     */
    public final int mode;
    public final CreatePostActivity activity;

    public CreatePostObserver(CreatePostActivity activity, int mode) { this.mode = mode; this.activity = activity; }

    @Override
    public final Object invoke(
     Object result){
        Unit u;
        RequestManager requestManager;
        switch (this.mode) {
            case 0: FanClubPostCreateRes post_ = (FanClubPostCreateRes) result;
                CreatePostActivity activity_ = this.activity;
                u = Unit.INSTANCE;
                Logger4.debug("create post result = " + post_);
                // A null response does nothing, and so does one whose id and error are both empty.
                if (post_ != null) {
                    // isEmpty counts both null and "" as empty, so success needs a real id, and an
                    // id wins over an error when both are set.
                    if (!TextUtils.isEmpty(post_.getId())) {
                        AppUtils2.showToast(
                                activity_,
                                Toast.LENGTH_SHORT,
                                activity_.getString(R.string.success)
                        );
                        // The event goes out on the default bus before the activity finishes.
                        EventBus.getDefault().post(new NewPostPublished());
                        activity_.finish();
                        AppUtils2.overrideExitTransition(activity_);
                    } else if (!TextUtils.isEmpty(post_.getError())) {
                        AppUtils2.showToastIfNotNull(activity_, post_.getError());
                    }
                }
                return u;
            case 1: Boolean isLoading = (Boolean) result;
                CreatePostActivity activity2 = this.activity;
                // Comparing with TRUE treats null as false, so a null value dismisses the dialog
                // instead of failing on unboxing.
                if (Intrinsics.areEqual(isLoading, Boolean.TRUE)) {
                    activity2.showLoadingDialog(R.string.loading);
                } else {
                    activity2.dismissLoadingDialog();
                }
                u = Unit.INSTANCE;
                return u;
            case 2:    FanClubPost post = (FanClubPost) result;
                CreatePostActivity activity3 = this.activity;
                // A null post leaves the form as it is.
                if (post != null) {
                    AudioEditBinding audioEditBinding7 = activity3.binding;
                    // Every read of binding is checked; before the view is bound, the read throws
                    // UninitializedPropertyAccessException naming mBinding.
                    if (audioEditBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Title and content are set even when null or empty; only the image gets an
                    // emptiness check.
                    audioEditBinding7.titleEdit.setText(post.getTitle());
                    AudioEditBinding audioEditBinding8 = activity3.binding;
                    if (audioEditBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    audioEditBinding8.contentEdit.setText(post.getContent());
                    // With an image, the view crops to fill and the hint is shown; without one,
                    // the add-image drawable sits centered and unscaled and the hint is gone.
                    if (!TextUtils.isEmpty(post.getImage())) {
                        AudioEditBinding audioEditBinding9 = activity3.binding;
                        if (audioEditBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        audioEditBinding9.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        String image = post.getImage();
                        AudioEditBinding audioEditBinding10 = activity3.binding;
                        if (audioEditBinding10 != null) {
                            // This path goes through ImageLoader2 with the activity as context,
                            // unlike the default branch, which builds its own Glide request with a
                            // listener.
                            ImageLoader2.loadImageSimple(activity3, image, audioEditBinding10.imageView);
                            AudioEditBinding audioEditBinding11 = activity3.binding;
                            if (audioEditBinding11 != null) {
                                audioEditBinding11.imageHint.setVisibility(View.VISIBLE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        AudioEditBinding audioEditBinding12 = activity3.binding;
                        if (audioEditBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        audioEditBinding12.imageView.setImageResource(R.drawable.create_post_image_add);
                        AudioEditBinding audioEditBinding13 = activity3.binding;
                        if (audioEditBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        audioEditBinding13.imageView.setScaleType(ImageView.ScaleType.CENTER);
                        AudioEditBinding audioEditBinding14 = activity3.binding;
                        if (audioEditBinding14 != null) {
                            audioEditBinding14.imageHint.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    }
                    u = Unit.INSTANCE;
                } else {
                    u = Unit.INSTANCE;
                }
                return u;
            // A null or empty URL resets the view to the add-image state; any other string is
            // loaded with Glide.
            default: String url2 = (String) result;
                CreatePostActivity activity = this.activity;
                if (!TextUtils.isEmpty(url2)) {
                    AudioEditBinding audioEditBinding = activity.binding;
                    if (audioEditBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // The progress bar is made visible here and this method never hides it; the
                    // Glide request below carries ImageLoadListener as its listener.
                    audioEditBinding.progressBar.setVisibility(View.VISIBLE);
                    AudioEditBinding audioEditBinding2 = activity.binding;
                    if (audioEditBinding2 != null) {
                        audioEditBinding2.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        requestManager = Glide.with(activity);
                        // Shared default options go on the RequestManager before the request is
                        // built; placeholder and error use the same mipmap, so a failed load looks
                        // like one still pending.
                        requestManager.applyDefaultRequestOptions(AppGlobals2.defaultOptions);
                        RequestBuilder d = (RequestBuilder) requestManager.load(url2).placeholder(R.mipmap.placeholder);
                        d = (RequestBuilder) d.error(R.mipmap.placeholder);
                        // ImageLoadListener gets the activity and mode 0, and Glide calls it when
                        // the load finishes or fails.
                        d = d.listener(new ImageLoadListener(activity, 0));
                        AudioEditBinding audioEditBinding3 = activity.binding;
                        if (audioEditBinding3 != null) {
                            d.into(audioEditBinding3.imageView);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    AudioEditBinding audioEditBinding4 = activity.binding;
                    if (audioEditBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Same reset as mode 2 without an image, but with the scale type set first.
                    audioEditBinding4.imageView.setScaleType(ImageView.ScaleType.CENTER);
                    AudioEditBinding audioEditBinding5 = activity.binding;
                    if (audioEditBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    audioEditBinding5.imageView.setImageResource(R.drawable.create_post_image_add);
                    AudioEditBinding audioEditBinding6 = activity.binding;
                    if (audioEditBinding6 != null) {
                        audioEditBinding6.imageHint.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                u = Unit.INSTANCE;
                return u;
        }
    }
}
