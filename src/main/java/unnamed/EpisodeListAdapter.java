/*
 * Feeds a RecyclerView from a list of EpisodeAdapterNode items using two row kinds: nodes without
 * an episode become placeholder rows, and nodes with one become full episode rows. getItemViewType
 * picks 0 or 1, onCreateViewHolder inflates the layout for that number, and onBindViewHolder fills
 * it. Binding a placeholder asks the host PodcastActivity's view model to prefetch that node.
 * Binding an episode row reads the episodes list, playingEpisodeId and isPremiumUser to set
 * badges, title color and the duration or download label. Those two mutable fields are read at
 * bind time, so rows already on screen change only when they are bound again.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeAdapterNode;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;

import java.util.ArrayList;
import java.util.List;

public final class EpisodeListAdapter extends RecyclerView.Adapter {

    /**
     * Supplies the context for the two colors resolved in the constructor and the getString call
     * for the downloading-percent label.
     */
    public final PodcastActivity activity;
    /**
     * The row source: each position maps to one EpisodeAdapterNode, and its size is the item
     * count.
     */
    public final List nodes;
    /**
     * Episodes matched by id at bind time; a row whose episode id appears here shows the ivNew
     * badge.
     */
    public final List episodes;
    /**
     * Its value field is cast to PodcastActivity when a placeholder row is bound, to reach the
     * recycler's scroll state and the view model.
     */
    public final MultiTypeHolder host;
    public final int playingColor;
    public final int titleColor;
    /**
     * Compared by id with each bound episode: the match gets playingColor on its title and every
     * other row gets titleColor. Through Intrinsics.areEqual, a null here matches only an episode
     * whose id is also null.
     */
    public String playingEpisodeId;
    /**
     * Chooses between the icon_premium_v2 image in ivPremiumP and the premium image in ivPremium;
     * only the chosen view's visibility is set during a bind.
     */
    public boolean isPremiumUser;

    public EpisodeListAdapter(PodcastActivity activity, List nodes, ArrayList episodes, MultiTypeHolder host) {
        // getClass() here only forces a NullPointerException for a null episodes list, before any
        // field is assigned.
        episodes.getClass();
        this.activity = activity;
        this.nodes = nodes;
        this.episodes = episodes;
        this.host = host;
        // Both colors are resolved once, so binding a row never calls getColor.
        int color = ContextCompat.getColor(activity, R.color.playing_item_color);
        this.playingColor = color;
        this.titleColor = ContextCompat.getColor(activity, R.color.list_item_title);
    }

    @Override
    public final int getItemCount() {
        return this.nodes.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 1 is a full episode row and type 0 a placeholder; onCreateViewHolder switches on
        // these same numbers, so both methods must change together.
        return ((EpisodeAdapterNode) this.nodes.get(position)).getEpisode() != null ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.getClass();
        List list = this.nodes;
        if (holder instanceof ItemViewHolder) {
            // A node already marked as loading is skipped; otherwise its prefetch is requested
            // from the view model.
            if (!((EpisodeAdapterNode) list.get(position)).isLoading()) {
                EpisodeAdapterNode node = (EpisodeAdapterNode) list.get(position);
                PodcastActivity podcastActivity = (PodcastActivity) this.host.value;
                // no new request while the list is still settling after a fling
                if (podcastActivity.mBinding.recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_SETTLING) {
                    // A placeholder bound during a fling stays unrequested until it is bound
                    // again; nothing in this method retries it.
                    podcastActivity.getViewModel().prefetchEpisode(node);
                    return;
                }
            }
            return;
        }
        if (holder instanceof EpisodeViewHolder4) {
            EpisodeViewHolder4 vh = (EpisodeViewHolder4) holder;
            EpisodeAdapterNode item = (EpisodeAdapterNode) list.get(position);
            EpisodeListAdapter adapter = vh.adapter;
            PdcEpiItemBinding mBinding = vh.binding;
            item.getClass();
            // The holder keeps the node that was last bound to it.
            vh.node = item;
            Episode episode = item.getEpisode();
            // A node with a null episode leaves the views untouched, but getItemViewType gives
            // such nodes the placeholder type, so this branch normally has an episode.
            if (episode != null) {
                TextView tvTitle = mBinding.tvEpisodeTitle;
                ImageView ivPremium = mBinding.ivPremium;
                ImageView ivPremiumV2 = mBinding.ivPremiumP;
                ImageView ivDownloadIndicator = mBinding.ivDlInd;
                TextView tvUserCount = mBinding.tvCommentCount;
                TextView mTvLabel = mBinding.tvPlayedCompletion;
                tvTitle.setText(episode.getTitle());
                String episodeId = episode.getId();
                List mEpisodes = adapter.episodes;
                // Linear scan of adapter.episodes by id; with 20 episodes, one bind makes up to 20
                // comparisons. Because a match breaks out at once, an IndexOutOfBoundsException
                // can only occur before any match, so it is logged and the badge stays hidden.
                boolean exists = false;
                try {
                    int len = mEpisodes.size();
                    for (int j = 0; j < len; j++) {
                        String id = ((Episode) mEpisodes.get(j)).getId();
                        if (Intrinsics.areEqual(episodeId, id)) {
                            exists = true;
                            break;
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    Logger4.logError("error: %s", e);
                }
                ImageView ivNew = mBinding.ivNew;
                ivNew.setVisibility(exists ? View.VISIBLE : View.GONE);
                // The visibility values 0 and 8 are View.VISIBLE and View.GONE.
                if (adapter.isPremiumUser) {
                    ivPremiumV2.setImageResource(R.mipmap.icon_premium_v2);
                    ivPremiumV2.setVisibility(episode.isPremium() ? 0 : 8);
                } else {
                    ivPremium.setImageResource(R.mipmap.premium);
                    ivPremium.setVisibility(episode.isPremium() ? 0 : 8);
                }
                // The publish time string is parsed as a long and formatted by
                // AppUtils2.formatDateYear; with no publish time, the date text is not set.
                if (episode.getPublishTime() != null) {
                    TextView tvPublishDate = mBinding.tvEpisodePublishDate;
                    String publishTime = episode.getPublishTime();
                    publishTime.getClass();
                    tvPublishDate.setText(AppUtils2.formatDateYear(Long.parseLong(publishTime)));
                }
                // A zero or negative count hides both the comment icon and the count text.
                if (episode.getCommentsCount() > 0) {
                    mBinding.ivCommentsIcon.setVisibility(View.VISIBLE);
                    tvUserCount.setVisibility(View.VISIBLE);
                    tvUserCount.setText(String.valueOf(episode.getCommentsCount()));
                } else {
                    mBinding.ivCommentsIcon.setVisibility(View.GONE);
                    tvUserCount.setVisibility(View.GONE);
                }
                AppUtils2.bindEpisodeProgress(mBinding.tvLoadingStatus, episode.getId(), episode);
                // State NULL shows the duration parsed from its string; SUCCESS shows the duration
                // plus the download indicator; any other state shows download progress.
                if (episode.getState() == HttpHandler.State.NULL) {
                    if (episode.getDuration() != null) {
                        String duration = episode.getDuration();
                        duration.getClass();
                        mTvLabel.setText(AppUtils2.formatDurationMinSec(Long.parseLong(duration)));
                        ivDownloadIndicator.setVisibility(View.GONE);
                    }
                } else if (episode.getState() == HttpHandler.State.SUCCESS) {
                    try {
                        // Long.valueOf throws NumberFormatException for a null or non-numeric
                        // duration, and the label then shows " - ".
                        long duration = Long.valueOf(episode.getDuration()).longValue();
                        mTvLabel.setText(AppUtils2.formatDurationMinSec(duration));
                    } catch (NumberFormatException e2) {
                        Logger4.logError("error: %s", e2);
                        mTvLabel.setText(" - ");
                    }
                    ivDownloadIndicator.setVisibility(View.VISIBLE);
                } else {
                    ivDownloadIndicator.setVisibility(View.GONE);
                    long progress = episode.getProgress();
                    // Float arithmetic: progress 2500000 of fileLength 10000000 gives 25. With
                    // fileLength 0, progress 0 gives NaN, which casts to 0, while a positive
                    // progress gives Infinity, which casts to Integer.MAX_VALUE.
                    int percent = (int) ((progress * 100.0f) / episode.getFileLength());
                    Logger4.logDebug("show percent: progress = " + progress + ", total = " + episode.getFileLength() + ", percent = " + percent);
                    // Anything outside 0..100, such as progress above fileLength or the
                    // Integer.MAX_VALUE case, falls back to the plain downloading text.
                    if (percent >= 0 && percent <= 100) {
                        mTvLabel.setText(adapter.activity.getString(R.string.downloading_percent, Integer.valueOf(percent)));
                    } else {
                        mTvLabel.setText(R.string.downloading);
                    }
                }
                ImageView mSingleDownloadBtn = mBinding.ivDownloadBtn;
                // A fresh listener is made on each bind and carries this row's episode, so a
                // recycled view acts on the episode it now shows.
                mSingleDownloadBtn.setOnClickListener(new ClickRouter(6, adapter, episode));
                if (Intrinsics.areEqual(adapter.playingEpisodeId, episode.getId())) {
                    tvTitle.setTextColor(adapter.playingColor);
                } else {
                    tvTitle.setTextColor(adapter.titleColor);
                }
                if (episode.isExplicit()) {
                    mBinding.ivExplicit.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivExplicit.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        // viewType 0 builds the placeholder row from EpisodeLoadingItemBinding; any other value
        // builds the episode row.
        if (viewType == 0) {
            EpisodeLoadingItemBinding itemBinding = EpisodeLoadingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            return new ItemViewHolder(itemBinding.rootView);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pdc_epi_item, parent, false);
            // Before each lookup, i is set to that lookup's id, so when a child is missing, i
            // names it for the error below. iv_clock_icon, iv_publish_date_icon and
            // llLabelsContainer are only checked for presence and are not kept in the binding.
            int i = R.id.iv_clock_icon;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_clock_icon)) != null) {
                i = R.id.iv_comments_icon;
                ImageView ivCommentsIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_comments_icon);
                if (ivCommentsIcon != null) {
                    i = R.id.ivDlInd;
                    ImageView ivDownloadIndicator = (ImageView) ViewBindings.findChildViewById(view, R.id.ivDlInd);
                    if (ivDownloadIndicator != null) {
                        i = R.id.iv_download_btn;
                        ImageView ivDownloadBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_download_btn);
                        if (ivDownloadBtn != null) {
                            i = R.id.ivExplicit;
                            ImageView ivExplicit = (ImageView) ViewBindings.findChildViewById(view, R.id.ivExplicit);
                            if (ivExplicit != null) {
                                i = R.id.iv_new;
                                ImageView ivNew = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_new);
                                if (ivNew != null) {
                                    i = R.id.ivPremium;
                                    ImageView ivPremium = (ImageView) ViewBindings.findChildViewById(view, R.id.ivPremium);
                                    if (ivPremium != null) {
                                        i = R.id.iv_premium_p;
                                        ImageView ivPremiumP = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_premium_p);
                                        if (ivPremiumP != null) {
                                            i = R.id.iv_publish_date_icon;
                                            if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_publish_date_icon)) != null) {
                                                i = R.id.llLabelsContainer;
                                                if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.llLabelsContainer)) != null) {
                                                    i = R.id.tv_comment_count;
                                                    TextView tvCommentCount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_comment_count);
                                                    if (tvCommentCount != null) {
                                                        i = R.id.tv_episode_publishdate;
                                                        TextView tvEpisodePublishdate = (TextView) ViewBindings.findChildViewById(view, R.id.tv_episode_publishdate);
                                                        if (tvEpisodePublishdate != null) {
                                                            i = R.id.tv_episode_title;
                                                            TextView tvEpisodeTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_episode_title);
                                                            if (tvEpisodeTitle != null) {
                                                                i = R.id.tv_loading_status;
                                                                TextView tvLoadingStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tv_loading_status);
                                                                if (tvLoadingStatus != null) {
                                                                    i = R.id.tv_played_completion;
                                                                    TextView tvPlayedCompletion = (TextView) ViewBindings.findChildViewById(view, R.id.tv_played_completion);
                                                                    if (tvPlayedCompletion != null) {
                                                                        // Reached only when every required child was found.
                                                                        PdcEpiItemBinding bind = new PdcEpiItemBinding((ConstraintLayout) view, ivCommentsIcon, ivDownloadIndicator, ivDownloadBtn, ivExplicit, ivNew, ivPremium, ivPremiumP, tvCommentCount, tvEpisodePublishdate, tvEpisodeTitle, tvLoadingStatus, tvPlayedCompletion);
                                                                        return new EpisodeViewHolder4(this, bind);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Passes the missing view's resource name to ErrorReporter.report; if that returns,
            // the method returns null as the holder.
            String missingId = view.getResources().getResourceName(i);
            ErrorReporter.report("Missing required view with ID: ".concat(missingId));
            return null;
        }
    }
}
