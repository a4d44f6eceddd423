/*
 * Pushes values observed from the activity's view model into its screen, with one class serving
 * every observed stream and the handlerType given at construction picking the branch of invoke
 * that runs. Each branch casts its argument to the type that stream delivers and always returns
 * Unit. The branches write straight into state the activity owns: the mBinding views, the episode
 * and header adapters, and the view model's episode list. The branches that touch mBinding or
 * mEpiAdapter need those fields to be initialised first; otherwise Kotlin's
 * UninitializedPropertyAccessException is thrown instead of updating the screen.
 */
package unnamed;

import android.view.View;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.events.PlayerProgressEvent;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeAdapterNode;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.LiveTaskListResult;
import com.elrinix.app.podcast.model.json.PodcastInfo;
import com.elrinix.app.podcast.ui.customized.CommonCornerBgGroup;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;
import com.elrinix.app.podcast.widget.MiniPlayerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Implements Function1 so that one instance can be passed wherever a single-argument Kotlin lambda
 * is expected, such as an observer callback; the stream it serves is fixed by handlerType.
 */
public final class PodcastActivityHandler implements Function1 {
    /**
     * Chooses the branch in invoke: 0 to 9 each select a case, and any other value falls through
     * to the default branch, which removes an episode.
     */
    public final int handlerType;
    /**
     * Activity whose binding, adapters and view model every branch reads and mutates; it is held
     * for the handler's whole life.
     */
    public final PodcastActivity activity;

    public PodcastActivityHandler(PodcastActivity podcastActivity, int i) {
        this.handlerType = i;
        this.activity = podcastActivity;
    }

    // Each handler type reacts to a different observed value of the activity's view model.
    @Override
    public final Object invoke(Object obj) {
        // Copied once into a local so the switch below and every branch work from the same handler
        // type and activity reference.
        int i = this.handlerType;
        boolean z = false;
        boolean z2 = true;
        Unit unit = Unit.INSTANCE;
        PodcastActivity podcastActivity = this.activity;
        int i2 = 0;
        // Each case casts obj without checking its type, so registering a handler on a stream of
        // another type fails with ClassCastException on the first value.
        switch (i) {
            case 0:
                PodcastInfo podcastInfo = (PodcastInfo) obj;
                int i3 = PodcastActivity.REQUEST_CODE;
                // A null PodcastInfo leaves the screen untouched; a PodcastInfo without a podcast
                // is treated as a failed load and only shows its error text, if it has one, as a
                // toast.
                if (podcastInfo == null) {
                    return unit;
                }
                if (podcastInfo.getPodcast() == null) {
                    String error = podcastInfo.getError();
                    if (error == null) {
                        return unit;
                    }
                    AppUtils2.showToast(podcastActivity, 0, error);
                    return unit;
                }
                Podcast podcast = podcastInfo.getPodcast();
                podcast.getClass();
                // A podcast counts as premium exactly when getPremiumV2() is non-null. The flag is
                // stored on the activity so that later code reads the same decision.
                if (podcast.getPremiumV2() != null) {
                    z = true;
                }
                podcastActivity.isPremiumPodcast = z;
                Object[] objArr = {Boolean.valueOf(z)};
                Logger4.d("load podcast: %b", objArr);
                if (podcastActivity.isPremiumPodcast) {
                    PodcastInfoBinding podcastInfoBinding = podcastActivity.mBinding;
                    if (podcastInfoBinding == null) {
                        // The null check and throw guard the lateinit-style binding: calling it
                        // throws UninitializedPropertyAccessException naming the field, so the
                        // following throw null only satisfies the compiler and is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((CommonCornerBgGroup) ((MultiLayoutBinding) podcastInfoBinding.headerOrPlaylistMenu).inputView).setVisibility(4);
                    PodcastInfoBinding podcastInfoBinding2 = podcastActivity.mBinding;
                    if (podcastInfoBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((CommonCornerBgGroup) ((MultiLayoutBinding) podcastInfoBinding2.headerOrPlaylistMenu).progressView).setVisibility(0);
                    PodcastInfoBinding podcastInfoBinding3 = podcastActivity.mBinding;
                    if (podcastInfoBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ImageFilterView) ((MultiLayoutBinding) podcastInfoBinding3.headerOrPlaylistMenu).contentView).setVisibility(0);
                    Integer goldenBeanPrice = podcast.getPremiumV2().getGoldenBeanPrice();
                    // A missing golden bean price falls back to 70; for example, a null price
                    // gives the format argument 70, and a price of 120 gives 120.
                    int intValue = goldenBeanPrice != null ? goldenBeanPrice.intValue() : 70;
                    PodcastInfoBinding podcastInfoBinding4 = podcastActivity.mBinding;
                    if (podcastInfoBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    CommonCornerBgGroup commonCornerBgGroup = (CommonCornerBgGroup) ((MultiLayoutBinding) podcastInfoBinding4.headerOrPlaylistMenu).progressView;
                    Object[] objArr2 = {Integer.valueOf(intValue)};
                    String string = podcastActivity.getString(R.string.pdc_premium_price_text);
                    string.getClass();
                    // Fills the price into the format string from resources; Arrays.copyOf passes
                    // exactly one argument. The string must therefore contain one placeholder that
                    // accepts an integer.
                    commonCornerBgGroup.setText(String.format(string, Arrays.copyOf(objArr2, 1)));
                    PodcastInfoBinding podcastInfoBinding5 = podcastActivity.mBinding;
                    if (podcastInfoBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ImageButton) podcastInfoBinding5.followOrPlayHistory).setVisibility(0);
                    // Ownership decides whether the purchase view is clickable: on a podcast whose
                    // id is the user's own, it stays visible but disabled, and no purchase
                    // listener is attached.
                    boolean isOwner = AppUtils4.isMyPodcastId(podcast.getId());
                    PodcastInfoBinding podcastInfoBinding6 = podcastActivity.mBinding;
                    if (isOwner) {
                        if (podcastInfoBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((CommonCornerBgGroup) ((MultiLayoutBinding) podcastInfoBinding6.headerOrPlaylistMenu).progressView).setEnable(false);
                    } else {
                        if (podcastInfoBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // For other users' premium podcasts, the label is shown, the mini player
                        // is forced hidden, and the purchase view gets its click listener and is
                        // enabled. setEnable(true) comes last, after the listener is in place.
                        podcastInfoBinding6.premiumOrFollowingLabel.setVisibility(0);
                        PodcastInfoBinding podcastInfoBinding7 = podcastActivity.mBinding;
                        if (podcastInfoBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((MiniPlayerView) ((ViewBinding) podcastInfoBinding7.miniPlayerOrLoading).getRoot()).setForceHide(true);
                        PodcastInfoBinding podcastInfoBinding8 = podcastActivity.mBinding;
                        if (podcastInfoBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((CommonCornerBgGroup) ((MultiLayoutBinding) podcastInfoBinding8.headerOrPlaylistMenu).progressView).setOnCommonClickListener(new PremiumPurchaseClickListener(podcastActivity, podcast));
                        PodcastInfoBinding podcastInfoBinding9 = podcastActivity.mBinding;
                        if (podcastInfoBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((CommonCornerBgGroup) ((MultiLayoutBinding) podcastInfoBinding9.headerOrPlaylistMenu).progressView).setEnable(true);
                    }
                    // The action image is a square whose side is a quarter of the logo width,
                    // rounded down by integer division; a 203 px logo width gives 50 px.
                    int dimensionPixelSize = podcastActivity.getResources().getDimensionPixelSize(R.dimen.podcast_logo_width) / 4;
                    PodcastInfoBinding podcastInfoBinding10 = podcastActivity.mBinding;
                    if (podcastInfoBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((MultiLayoutBinding) podcastInfoBinding10.headerOrPlaylistMenu).actionImage.getLayoutParams().width = dimensionPixelSize;
                    PodcastInfoBinding podcastInfoBinding11 = podcastActivity.mBinding;
                    if (podcastInfoBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((MultiLayoutBinding) podcastInfoBinding11.headerOrPlaylistMenu).actionImage.getLayoutParams().height = dimensionPixelSize;
                    PodcastInfoBinding podcastInfoBinding12 = podcastActivity.mBinding;
                    if (podcastInfoBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((MultiLayoutBinding) podcastInfoBinding12.headerOrPlaylistMenu).actionImage.setVisibility(0);
                } else {
                    // Non-premium podcasts only show the input view. Views changed by the premium
                    // branch are not reset here.
                    PodcastInfoBinding podcastInfoBinding13 = podcastActivity.mBinding;
                    if (podcastInfoBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((CommonCornerBgGroup) ((MultiLayoutBinding) podcastInfoBinding13.headerOrPlaylistMenu).inputView).setVisibility(0);
                }
                PodcastInfoBinding podcastInfoBinding14 = podcastActivity.mBinding;
                if (podcastInfoBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((TextView) ((MultiLayoutBinding) podcastInfoBinding14.headerOrPlaylistMenu).scrollView).setText(podcast.getTitle());
                // Negative follower or hit counts are skipped, so the previous text stays in
                // place; zero and above are shown in the format from formatCountKM.
                if (podcast.getFollowerCount() >= 0) {
                    PodcastInfoBinding podcastInfoBinding15 = podcastActivity.mBinding;
                    if (podcastInfoBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((MultiLayoutBinding) podcastInfoBinding15.headerOrPlaylistMenu).subtitleText.setText(AppUtils2.formatCountKM(podcast.getFollowerCount()));
                }
                if (podcast.getHitsCount() >= 0) {
                    PodcastInfoBinding podcastInfoBinding16 = podcastActivity.mBinding;
                    if (podcastInfoBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((TextView) ((MultiLayoutBinding) podcastInfoBinding16.headerOrPlaylistMenu).labelView).setText(AppUtils2.formatCountKM(podcast.getHitsCount()));
                }
                // The coroutine is started in the activity's lifecycle scope, so it is cancelled
                // when the activity is destroyed. Its work is done by SearchPlayTask with the
                // loaded podcast.
                TaskUtils.launchCoroutineDefault(LifecycleOwnerKt.getLifecycleScope(podcastActivity), null, null, new SearchPlayTask(podcastActivity, podcast, null, 24), 3);
                // Without a user profile, the profile layer is hidden and the author name is shown
                // as plain text, or removed from layout (GONE) when it is null or empty.
                if (podcast.getUserProfile() == null) {
                    PodcastInfoBinding podcastInfoBinding17 = podcastActivity.mBinding;
                    if (podcastInfoBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((Layer) ((MultiLayoutBinding) podcastInfoBinding17.headerOrPlaylistMenu).containerView).setVisibility(View.INVISIBLE);
                    if (TextUtils.isEmpty(podcast.getAuthor())) {
                        PodcastInfoBinding podcastInfoBinding18 = podcastActivity.mBinding;
                        if (podcastInfoBinding18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((MultiLayoutBinding) podcastInfoBinding18.headerOrPlaylistMenu).titleText.setVisibility(View.GONE);
                    } else {
                        PodcastInfoBinding podcastInfoBinding19 = podcastActivity.mBinding;
                        if (podcastInfoBinding19 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((MultiLayoutBinding) podcastInfoBinding19.headerOrPlaylistMenu).titleText.setVisibility(View.VISIBLE);
                        PodcastInfoBinding podcastInfoBinding20 = podcastActivity.mBinding;
                        if (podcastInfoBinding20 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((MultiLayoutBinding) podcastInfoBinding20.headerOrPlaylistMenu).titleText.setText(podcast.getAuthor());
                    }
                } else {
                    // With a user profile, the profile layer replaces the author text: the avatar,
                    // the nickname and a badge that is visible only for VIP profiles.
                    Logger4.d("in podcast log fragment:podcast.user_profile = %s", podcast.getUserProfile());
                    PodcastInfoBinding podcastInfoBinding21 = podcastActivity.mBinding;
                    if (podcastInfoBinding21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((Layer) ((MultiLayoutBinding) podcastInfoBinding21.headerOrPlaylistMenu).containerView).setVisibility(View.VISIBLE);
                    PodcastInfoBinding podcastInfoBinding22 = podcastActivity.mBinding;
                    if (podcastInfoBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((MultiLayoutBinding) podcastInfoBinding22.headerOrPlaylistMenu).titleText.setVisibility(View.GONE);
                    Logger4.d("in podcast log fragment:podcast.getUser_profile().getPhoto() = %s", podcast.getUserProfile().getPhoto());
                    String photo = podcast.getUserProfile().getPhoto();
                    // Glide loads the avatar at 0.3 of the target size, and override fixes the
                    // target at 120 by 120 pixels, so the decoded bitmap stays small whatever the
                    // source image size. The request starts when into() is called below.
                    RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(podcastActivity).load(photo).sizeMultiplier(0.3f)).override(120, 120);
                    PodcastInfoBinding podcastInfoBinding23 = podcastActivity.mBinding;
                    if (podcastInfoBinding23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    request.into((RoundedImageView) ((MultiLayoutBinding) podcastInfoBinding23.headerOrPlaylistMenu).coverView);
                    PodcastInfoBinding podcastInfoBinding24 = podcastActivity.mBinding;
                    if (podcastInfoBinding24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((TextView) ((MultiLayoutBinding) podcastInfoBinding24.headerOrPlaylistMenu).sectionView).setText(podcast.getUserProfile().getNickname());
                    if (podcast.getUserProfile().is_vip()) {
                        PodcastInfoBinding podcastInfoBinding25 = podcastActivity.mBinding;
                        if (podcastInfoBinding25 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((MultiLayoutBinding) podcastInfoBinding25.headerOrPlaylistMenu).closeImage.setVisibility(View.VISIBLE);
                    } else {
                        PodcastInfoBinding podcastInfoBinding26 = podcastActivity.mBinding;
                        if (podcastInfoBinding26 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((MultiLayoutBinding) podcastInfoBinding26.headerOrPlaylistMenu).closeImage.setVisibility(View.GONE);
                    }
                }
                // Any non-zero follow flag counts as following here; the follow-result branch
                // further down instead requires the flag to equal 1.
                boolean z3 = podcast.getIsFollow() != 0;
                podcastActivity.updateFollowButton(z3);
                podcastActivity.updatePatronButtons(podcast);
                PodcastInfoBinding podcastInfoBinding27 = podcastActivity.mBinding;
                if (podcastInfoBinding27 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((TextView) ((MultiLayoutBinding) podcastInfoBinding27.headerOrPlaylistMenu).extraView).setMaxLines(3);
                PodcastInfoBinding podcastInfoBinding28 = podcastActivity.mBinding;
                if (podcastInfoBinding28 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                TextView textView = (TextView) ((MultiLayoutBinding) podcastInfoBinding28.headerOrPlaylistMenu).extraView;
                String desc = podcast.getDesc();
                // TextUtils.isEmpty covers both null and empty descriptions and gives an empty
                // SpannableString; otherwise the description is parsed as HTML, so tags and links
                // in it are rendered, not shown as raw text.
                textView.setText(TextUtils.isEmpty(desc) ? new SpannableString("") : Html.fromHtml(desc, 63));
                PodcastInfoBinding podcastInfoBinding29 = podcastActivity.mBinding;
                if (podcastInfoBinding29 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((TextView) ((MultiLayoutBinding) podcastInfoBinding29.headerOrPlaylistMenu).extraView).setLinkTextColor(podcastActivity.getResources().getColor(R.color.elrinix_color));
                PodcastInfoBinding podcastInfoBinding30 = podcastActivity.mBinding;
                if (podcastInfoBinding30 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((TextView) ((MultiLayoutBinding) podcastInfoBinding30.headerOrPlaylistMenu).extraView).post(new TaggedRunnable(podcastActivity, 21));
                EpisodeListAdapter episodeListAdapter = podcastActivity.mEpiAdapter;
                if (episodeListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mEpiAdapter");
                    throw null;
                }
                // The adapter's premium flag follows the same rule as isPremiumPodcast (premiumV2
                // non-null). notifyDataSetChanged then re-binds every row so each one reflects it.
                if (podcastInfo.getPodcast().getPremiumV2() == null) {
                    z2 = false;
                }
                episodeListAdapter.isPremiumUser = z2;
                episodeListAdapter.notifyDataSetChanged();
                return unit;
            case 1:
                // Error messages arrive as strings; null means there is no error and is ignored.
                String str = (String) obj;
                int i4 = PodcastActivity.REQUEST_CODE;
                if (str == null) {
                    return unit;
                }
                AppUtils2.showToast(podcastActivity, 0, str);
                return unit;
            case 2:
                // A null list is ignored. Otherwise the toolbar title shows the list size under a
                // label chosen by the view model's filter mode, and the whole adapter is
                // refreshed.
                List list = (List) obj;
                int i5 = PodcastActivity.REQUEST_CODE;
                if (list == null) {
                    return unit;
                }
                Logger4.d("episode list is loaded: size = " + list.size() + ", filter = " + podcastActivity.getViewModel().filterMode);
                // Filter modes 0 to 3 each have their own counted title, such as all, downloaded,
                // new and unplayed episodes; any higher mode is handled in the default case below.
                int i6 = podcastActivity.getViewModel().filterMode;
                int size = list.size();
                switch (i6) {
                    case 0:
                        PodcastInfoBinding podcastInfoBinding31 = podcastActivity.mBinding;
                        if (podcastInfoBinding31 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        podcastInfoBinding31.toolTitleOrPlayHistoryMenu.setText(podcastActivity.getString(R.string.all_episodes_num, Integer.valueOf(size)));
                        break;
                    case 1:
                        PodcastInfoBinding podcastInfoBinding32 = podcastActivity.mBinding;
                        if (podcastInfoBinding32 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        podcastInfoBinding32.toolTitleOrPlayHistoryMenu.setText(podcastActivity.getString(R.string.downloaded_episodes_num, Integer.valueOf(size)));
                        break;
                    case 2:
                        PodcastInfoBinding podcastInfoBinding33 = podcastActivity.mBinding;
                        if (podcastInfoBinding33 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        podcastInfoBinding33.toolTitleOrPlayHistoryMenu.setText(podcastActivity.getString(R.string.new_episodes_num, Integer.valueOf(size)));
                        break;
                    case 3:
                        PodcastInfoBinding podcastInfoBinding34 = podcastActivity.mBinding;
                        if (podcastInfoBinding34 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        podcastInfoBinding34.toolTitleOrPlayHistoryMenu.setText(podcastActivity.getString(R.string.unplayed_episodes_num, Integer.valueOf(size)));
                        break;
                    // The season title is set only when the podcast and its season list exist and
                    // seasonIndex finds the mode; otherwise the title keeps its previous text.
                    default:
                        Podcast podcast2 = podcastActivity.getViewModel().getPodcast();
                        if ((podcast2 != null ? podcast2.getSeasonList() : null) != null) {
                            int seasonIndex = podcastActivity.getViewModel().seasonIndex(i6);
                            if (seasonIndex >= 0) {
                                PodcastInfoBinding podcastInfoBinding35 = podcastActivity.mBinding;
                                if (podcastInfoBinding35 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                TextView textView2 = podcastInfoBinding35.toolTitleOrPlayHistoryMenu;
                                Podcast podcast3 = podcastActivity.getViewModel().getPodcast();
                                List<Integer> list2;
                                if (podcast3 != null) {
                                    list2 = podcast3.getSeasonList();
                                } else {
                                    list2 = null;
                                }
                                list2.getClass();
                                // The season number counts down from the list size: with 5
                                // seasons, index 0 shows season 5 and index 4 shows season 1.
                                textView2.setText(podcastActivity.getString(R.string.season_title, Integer.valueOf(list2.size() - seasonIndex)));
                                break;
                            }
                        }
                        break;
                }
                // The refresh runs after every filter mode, including the cases that leave the
                // title unchanged; a missing adapter throws instead.
                RecyclerView.Adapter adapter = podcastActivity.mEpiAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mEpiAdapter");
                throw null;
            case 3:
                // Switches between the episode list and the empty-state view. Only Boolean.TRUE
                // shows the list, so both null and false take the else path.
                Boolean bool = (Boolean) obj;
                int i7 = PodcastActivity.REQUEST_CODE;
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    PodcastInfoBinding podcastInfoBinding36 = podcastActivity.mBinding;
                    if (podcastInfoBinding36 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    podcastInfoBinding36.recyclerView.setVisibility(View.VISIBLE);
                    PodcastInfoBinding podcastInfoBinding37 = podcastActivity.mBinding;
                    if (podcastInfoBinding37 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((NestedScrollView) podcastInfoBinding37.scrollOrDownloadedCount).setVisibility(View.INVISIBLE);
                } else {
                    List list3 = (List) podcastActivity.getViewModel().episodesLive.getValue();
                    // The empty state is shown only when the episode list is null or empty; with
                    // false and a non-empty list, visibility is left as it was.
                    if ((list3 != null ? list3.size() : 0) <= 0) {
                        List list4 = (List) podcastActivity.getViewModel().episodesLive.getValue();
                        if (list4 != null) {
                            Iterator it = list4.iterator();
                            while (it.hasNext()) {
                                if (Intrinsics.areEqual(((EpisodeAdapterNode) it.next()).getEpiId(), podcastActivity.myPubEpiId)) {
                                    Logger4.info("find one episode is = myPubEpiId");
                                }
                            }
                        }
                        PodcastInfoBinding podcastInfoBinding38 = podcastActivity.mBinding;
                        if (podcastInfoBinding38 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        podcastInfoBinding38.recyclerView.setVisibility(View.INVISIBLE);
                        PodcastInfoBinding podcastInfoBinding39 = podcastActivity.mBinding;
                        if (podcastInfoBinding39 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((NestedScrollView) podcastInfoBinding39.scrollOrDownloadedCount).setVisibility(View.VISIBLE);
                        // The hint depends on the reason the list is empty. A non-zero filter mode
                        // suggests removing the filters and relabels the button; with no filter,
                        // the last episode-id result picks between "loading failed" and "no
                        // episode".
                        if (podcastActivity.getViewModel().filterMode != 0) {
                            PodcastInfoBinding podcastInfoBinding40 = podcastActivity.mBinding;
                            if (podcastInfoBinding40 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            podcastInfoBinding40.errorHintOrDownloadsMenu.setText(podcastActivity.getString(R.string.filter_hide_results));
                            PodcastInfoBinding podcastInfoBinding41 = podcastActivity.mBinding;
                            if (podcastInfoBinding41 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((Button) podcastInfoBinding41.removeFiltersOrDownloads).setText(podcastActivity.getString(R.string.remove_filters));
                        } else {
                            CommonBean commonResult = podcastActivity.getViewModel().episodeIdResult;
                            String error2 = commonResult != null ? commonResult.getError() : null;
                            PodcastInfoBinding podcastInfoBinding42 = podcastActivity.mBinding;
                            // With no error, the button is hidden (INVISIBLE) and the "no episode"
                            // hint is shown. In the loading-failed case the button is left as it
                            // was.
                            if (error2 != null) {
                                if (podcastInfoBinding42 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                podcastInfoBinding42.errorHintOrDownloadsMenu.setText(podcastActivity.getString(R.string.loading_failed));
                            } else {
                                if (podcastInfoBinding42 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                ((Button) podcastInfoBinding42.removeFiltersOrDownloads).setVisibility(View.INVISIBLE);
                                PodcastInfoBinding podcastInfoBinding43 = podcastActivity.mBinding;
                                if (podcastInfoBinding43 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                podcastInfoBinding43.errorHintOrDownloadsMenu.setText(podcastActivity.getString(R.string.no_episode));
                            }
                        }
                    }
                }
                return unit;
            case 4:
                // Ad progress and null events are ignored; the events are only used to refresh the
                // playing episode's row.
                PlayerProgressEvent it2 = (PlayerProgressEvent) obj;
                int i8 = PodcastActivity.REQUEST_CODE;
                Logger4.d("progress event: progress = %s", it2);
                if (it2 == null || it2.isAd) {
                    return unit;
                }
                EpisodeListAdapter episodeListAdapter2 = podcastActivity.mEpiAdapter;
                if (episodeListAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mEpiAdapter");
                    throw null;
                }
                List list5 = episodeListAdapter2.nodes;
                int size2 = list5.size();
                // The scan is linear and stops at the first node with the event's episode id, so
                // only that row is redrawn. If no row matches, nothing happens.
                while (i2 < size2) {
                    if (Intrinsics.areEqual(it2.episodeId, ((EpisodeAdapterNode) list5.get(i2)).getEpiId())) {
                        episodeListAdapter2.notifyItemChanged(i2);
                        return unit;
                    }
                    i2++;
                }
                return unit;
            case 5:
                // Handles a change of the playing episode: the adapter's playingEpisodeId is
                // replaced, then both the old and the new episode's rows are redrawn.
                String str2 = (String) obj;
                int i9 = PodcastActivity.REQUEST_CODE;
                Logger4.d("playing episode id = " + str2);
                if (str2 != null) {
                    EpisodeListAdapter episodeListAdapter3 = podcastActivity.mEpiAdapter;
                    if (episodeListAdapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mEpiAdapter");
                        throw null;
                    }
                    // The previous id is read before it is overwritten, because the loop needs it
                    // to find the row that must lose its playing state.
                    String str3 = episodeListAdapter3.playingEpisodeId;
                    episodeListAdapter3.playingEpisodeId = str2;
                    List list6 = episodeListAdapter3.nodes;
                    int size3 = list6.size();
                    int i10 = 0;
                    while (i10 < size3) {
                        if (str2.equals(((EpisodeAdapterNode) list6.get(i10)).getEpiId())) {
                            episodeListAdapter3.notifyItemChanged(i10);
                        }
                        // The old episode's row is redrawn only when its id differs from the new
                        // one. For example, from "a" to "b" both rows are redrawn, but from "a" to
                        // "a" only that row is redrawn, once.
                        if (!str2.equals(str3) && Intrinsics.areEqual(str3, ((EpisodeAdapterNode) list6.get(i10)).getEpiId())) {
                            episodeListAdapter3.notifyItemChanged(i10);
                        }
                        i10++;
                    }
                    // If the now-playing episode is in the view model's playable ids, the resume
                    // prompt stub is removed from layout (GONE).
                    String[] strArr = podcastActivity.getViewModel().playableIds;
                    if (strArr != null && ArraysKt.contains(strArr, str2)) {
                        PodcastInfoBinding podcastInfoBinding44 = podcastActivity.mBinding;
                        if (podcastInfoBinding44 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((ViewStub) podcastInfoBinding44.lastEpisodeStubOrUnplayedMenu).setVisibility(View.GONE);
                    }
                }
                return unit;
            case 6:
                // A null result or one carrying an error is treated as having no live streams; it
                // only logs a warning, and the header list keeps its previous items.
                LiveTaskListResult liveTaskListResult = (LiveTaskListResult) obj;
                int i11 = PodcastActivity.REQUEST_CODE;
                if (liveTaskListResult == null || liveTaskListResult.getError() != null) {
                    Logger4.warn("no live stream now.");
                    return unit;
                }
                List<LiveTask> liveTasks = liveTaskListResult.getLiveTasks();
                Logger4.d("live stream size = %d", liveTasks != null ? Integer.valueOf(liveTasks.size()) : null);
                HeaderAdapter headerAdapter = podcastActivity.headerAdapter;
                if (headerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mLiveTaskAdapter");
                    throw null;
                }
                List<LiveTask> liveTasks2 = liveTaskListResult.getLiveTasks();
                // getClass acts as a null check: a successful result with a null live task list
                // throws NullPointerException here instead of clearing the header.
                liveTasks2.getClass();
                // The header adapter's items are replaced in full, clearing them before adding the
                // new ones so no old task remains, and all rows are then refreshed.
                ArrayList arrayList = headerAdapter.items;
                arrayList.clear();
                arrayList.addAll(liveTasks2);
                headerAdapter.notifyDataSetChanged();
                return unit;
            case 7:
                // Shows a banner offering to resume the last played episode, but only if that
                // episode's id is among the view model's playable ids. A null episode or a null id
                // array leaves the banner untouched.
                Episode episode = (Episode) obj;
                int i12 = PodcastActivity.REQUEST_CODE;
                Logger4.d("0 last played episode id = " + episode);
                if (episode == null) {
                    return unit;
                }
                Logger4.d("1 last played episode id = " + episode);
                String[] strArr2 = podcastActivity.getViewModel().playableIds;
                if (strArr2 == null) {
                    return unit;
                }
                // The ids are compared with areEqual, which is null-safe; the loop returns on the
                // first match, so the banner is set up once.
                for (String str4 : strArr2) {
                    if (Intrinsics.areEqual(str4, episode.getId())) {
                        Logger4.d("2 last played episode id = " + episode.getId());
                        Logger4.d("show last played episode view");
                        // The container is made visible before the listeners are attached. The
                        // title and the container get LastPlayedClickListener instances with
                        // different modes, and the close button gets its own listener.
                        podcastActivity.getStubBinding().container.setVisibility(View.VISIBLE);
                        TextView textView3 = podcastActivity.getStubBinding().titleText;
                        textView3.setText(podcastActivity.getString(R.string.podcast_resume_last_played_episode_title, episode.getTitle()));
                        textView3.setOnClickListener(new LastPlayedClickListener(podcastActivity, episode, 0));
                        podcastActivity.getStubBinding().closeButton.setOnClickListener(new PodcastActivityClickListener(podcastActivity, 8));
                        podcastActivity.getStubBinding().container.setOnClickListener(new LastPlayedClickListener(podcastActivity, episode, 1));
                        return unit;
                    }
                }
                return unit;
            case 8:
                // Only Boolean.TRUE counts as a successful follow change; null and false do
                // nothing.
                if (Intrinsics.areEqual((Boolean) obj, Boolean.TRUE)) {
                    Podcast podcast4 = podcastActivity.getViewModel().getPodcast();
                    // The follow state is read again from the view model's podcast, not taken from
                    // the event. It counts as followed only when the flag is exactly 1, and a null
                    // podcast gives false.
                    boolean z4 = podcast4 != null && podcast4.getIsFollow() == 1;
                    podcastActivity.updateFollowButton(z4);
                    // The page is read again from the server: its header shows the new follower count.
                    podcastActivity.loadEpisodes(true);
                }
                return unit;
            case 9:
                // Drives the loading dialog: TRUE shows it with the standard loading text, and any
                // other value, including null, dismisses it.
                Boolean bool2 = (Boolean) obj;
                int i13 = PodcastActivity.REQUEST_CODE;
                Logger4.d(StringFormatter2.concat("is loading: ", bool2));
                if (Intrinsics.areEqual(bool2, Boolean.TRUE)) {
                    podcastActivity.showLoading(R.string.loading);
                } else {
                    podcastActivity.dismissLoading();
                }
                return unit;
            default:
                // Removes the first episode with the given id from the view model's live list, in
                // place, and tells the adapter which row went away. A null id does nothing.
                String str5 = (String) obj;
                int i14 = PodcastActivity.REQUEST_CODE;
                if (str5 != null) {
                    // getClass acts as a null check, so a null episode list throws
                    // NullPointerException. The size is taken once, which is safe because the loop
                    // returns right after its single removal.
                    Object value = podcastActivity.getViewModel().episodesLive.getValue();
                    value.getClass();
                    int size4 = ((Collection) value).size();
                    int i15 = 0;
                    // The list is fetched from the live data on each pass; the first node whose id
                    // equals the given id is removed and the scan stops.
                    while (i15 < size4) {
                        Object value2 = podcastActivity.getViewModel().episodesLive.getValue();
                        value2.getClass();
                        if (str5.equals(((EpisodeAdapterNode) ((List) value2).get(i15)).getEpiId())) {
                            // The node is removed directly from the list held by the live data, so
                            // no new value is posted. The adapter learns of the change only
                            // through the notifyItemRemoved call that follows.
                            Object value3 = podcastActivity.getViewModel().episodesLive.getValue();
                            value3.getClass();
                            ((List) value3).remove(i15);
                            RecyclerView.Adapter adapter2 = podcastActivity.mEpiAdapter;
                            if (adapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mEpiAdapter");
                                throw null;
                            }
                            // notifyItemRemoved receives the list index, so the adapter's row
                            // positions must match the order of the view model's episode list;
                            // otherwise a different row would be animated away.
                            adapter2.notifyItemRemoved(i15);
                            return unit;
                        }
                        i15++;
                    }
                    return unit;
                }
                return unit;
        }
    }
}
