/*
 * Shows a playlist's episodes as RecyclerView rows. updateData fills two parallel lists, episodes
 * and playlistEpisodes, which onBindViewHolder reads at the same position. onCreateViewHolder
 * inflates a row, checks every required child view and wraps them in a binding. Each bind sets the
 * title, logo, publish date, duration or download progress by download state, and icons for
 * downloaded, premium and explicit episodes; premium status is looked up once per id and then
 * served from premiumCache. currentEpisodeId picks the title shown in the playing color, and
 * refreshItem redraws one row.
 */
package unnamed;

import android.content.Context;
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
import com.elrinix.app.podcast.model.PlaylistEpisode;
import com.elrinix.app.podcast.ui.playlist.PlaylistActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class PlaylistEpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final PlaylistActivity activity;
    public final int defaultTextColor;
    public final LayoutInflater inflater;
    public final int playingTextColor;
    /**
     * Id whose row title is drawn in playingTextColor; a new value shows only after the affected
     * rows are rebound, for example through refreshItem.
     */
    public String currentEpisodeId = "";
    /**
     * Sets getItemCount; playlistEpisodes is read at the same positions, so it must hold at least
     * as many entries, in matching order.
     */
    public final ArrayList<Episode> episodes = new ArrayList<>();
    public final MultiTypeHolder listener;
    public final ArrayList<PlaylistEpisode> playlistEpisodes = new ArrayList<>();
    /**
     * Maps an episode id to its premium status; updateData does not clear it, so a status computed
     * once is reused after the lists are replaced.
     */
    public final HashMap<String, Boolean> premiumCache = new HashMap<>();

    public PlaylistEpisodeAdapter(PlaylistActivity playlistActivity, MultiTypeHolder multiTypeHolder) {
        this.activity = playlistActivity;
        this.listener = multiTypeHolder;
        this.inflater = LayoutInflater.from(playlistActivity);
        this.defaultTextColor = ContextCompat.getColor(playlistActivity, R.color.default_text_color);
        this.playingTextColor = ContextCompat.getColor(playlistActivity, R.color.playing_item_color);
    }

    /**
     * A null episode list leaves the adapter unchanged. Otherwise both lists are replaced
     * together, so list2 must be non-null and aligned with list.
     */
    public final void updateData(ArrayList<Episode> list, ArrayList<PlaylistEpisode> list2) {
        if (list != null) {
            this.episodes.clear();
            this.episodes.addAll(list);
            this.playlistEpisodes.clear();
            this.playlistEpisodes.addAll(list2);
            // The whole dataset may differ, so every row is redrawn rather than only the changed
            // ones.
            notifyDataSetChanged();
        }
    }

    /**
     * Positions at or past the size are ignored; for example, refreshItem(5) on five items does
     * nothing.
     */
    public final void refreshItem(int i) {
        if (i < this.episodes.size()) {
            notifyItemChanged(i);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.episodes.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = this.inflater.inflate(R.layout.playlist_episode_layout_v2, viewGroup, false);
        // Looks up every child view; on the first missing one its ID is reported.
        int missingId = R.id.iv_clock_icon;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_clock_icon) != null) {
            missingId = R.id.ivDlInd;
            ImageView downloadIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivDlInd);
            if (downloadIcon != null) {
                missingId = R.id.iv_episode_logo;
                ImageView logoImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_episode_logo);
                if (logoImage != null) {
                    missingId = R.id.ivExplicit;
                    ImageView explicitIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivExplicit);
                    if (explicitIcon != null) {
                        missingId = R.id.iv_info_btn;
                        ImageView infoButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_info_btn);
                        if (infoButton != null) {
                            missingId = R.id.iv_played_icon;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_played_icon) != null) {
                                missingId = R.id.iv_premium_p;
                                ImageView premiumIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_premium_p);
                                if (premiumIcon != null) {
                                    missingId = R.id.iv_publish_date_icon;
                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_publish_date_icon)
                                            != null) {
                                        missingId = R.id.ll_info_labels;
                                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_info_labels)
                                                != null) {
                                            // The root is cast to ConstraintLayout and passed to
                                            // the binding twice, as the root and as itemLayout.
                                            ConstraintLayout itemLayout = (ConstraintLayout) view;
                                            missingId = R.id.tv_episode_publishdate;
                                            TextView publishDateText = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.tv_episode_publishdate);
                                            if (publishDateText != null) {
                                                missingId = R.id.tv_episode_title;
                                                TextView titleText = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.tv_episode_title);
                                                if (titleText != null) {
                                                    missingId = R.id.tv_loading_status;
                                                    TextView statusText = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.tv_loading_status);
                                                    if (statusText != null) {
                                                        missingId = R.id.tv_played_completion;
                                                        TextView completionText = (TextView) ViewBindings.findChildViewById(view,
                                                                R.id.tv_played_completion);
                                                        if (completionText != null) {
                                                            PlaylistEpisodeItemBinding contentBinding2 = new PlaylistEpisodeItemBinding(itemLayout,
                                                                    downloadIcon, logoImage, explicitIcon, infoButton,
                                                                    premiumIcon, itemLayout, publishDateText, titleText,
                                                                    statusText, completionText);
                                                            ClickableItemHolder clickableItemHolder = new ClickableItemHolder(this, contentBinding2);
                                                            // Lets a long press on the row open the activity's
                                                            // context menu.
                                                            this.activity.registerForContextMenu(itemLayout);
                                                            return clickableItemHolder;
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
        // Reached only after some lookup returned null; getResourceName turns missingId into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ClickableItemHolder clickableItemHolder = (ClickableItemHolder) viewHolder;
        Episode episode = this.episodes.get(i);
        PlaylistEpisode playlistEpisode = this.playlistEpisodes.get(i);
        // For every holder made by onCreateViewHolder the owner is this adapter, so its fields are
        // the same as this one's.
        PlaylistEpisodeAdapter playlistEpisodeAdapter = clickableItemHolder.owner;
        PlaylistEpisodeItemBinding contentBinding2 = clickableItemHolder.binding;
        if (episode.getState() == HttpHandler.State.SUCCESS) {
            contentBinding2.downloadIcon.setVisibility(View.VISIBLE);
        } else {
            contentBinding2.downloadIcon.setVisibility(View.GONE);
        }
        Context context = playlistEpisodeAdapter.activity;
        HashMap<String, Boolean> map = playlistEpisodeAdapter.premiumCache;
        String logo = episode.getLogo();
        ImageView imageView = contentBinding2.logoImage;
        ImageView imageView2 = contentBinding2.premiumIcon;
        ImageView imageView3 = contentBinding2.downloadIcon;
        TextView textView = contentBinding2.titleText;
        TextView textView2 = contentBinding2.statusText;
        ImageLoader2.loadImageSimple(context, logo, imageView);
        textView.setText(episode.getTitle());
        // currentEpisodeId is public and may be set to null, in which case every title gets the
        // default color.
        if (playlistEpisodeAdapter.currentEpisodeId != null && playlistEpisodeAdapter.currentEpisodeId.equals(episode.getId())) {
            textView.setTextColor(playlistEpisodeAdapter.playingTextColor);
        } else {
            textView.setTextColor(playlistEpisodeAdapter.defaultTextColor);
        }
        // getPublishTime must hold a decimal long; that number is what formatDateYear formats.
        contentBinding2.publishDateText.setText(AppUtils2.formatDateYear(Long.parseLong(episode.getPublishTime())));
        // NULL and SUCCESS both show the duration and differ only in the download icon; any other
        // state shows download progress instead.
        if (episode.getState() == HttpHandler.State.NULL) {
            try {
                // A non-numeric duration logs the error and shows " - " instead of failing the
                // bind. This branch parses as int, so "3000000000" also ends as " - ", while the
                // SUCCESS branch parses it as a long.
                textView2.setText(AppUtils2.formatDurationMinSec(Integer.valueOf(episode.getDuration()).intValue()));
            } catch (NumberFormatException e) {
                Logger.error("error: %s", e);
                textView2.setText(" - ");
            }
            imageView3.setVisibility(View.GONE);
        } else if (episode.getState() == HttpHandler.State.SUCCESS) {
            try {
                textView2.setText(AppUtils2.formatDurationMinSec(Long.valueOf(episode.getDuration()).longValue()));
            } catch (NumberFormatException e2) {
                Logger.error("error: %s", e2);
                textView2.setText(" - ");
            }
            imageView3.setVisibility(View.VISIBLE);
        } else {
            imageView3.setVisibility(View.GONE);
            // The division is done in floating point; for example, progress 2500 of fileLength
            // 10000 gives 25 and the downloading_percent text. With fileLength 0, positive
            // progress gives infinity, which the cast turns into Integer.MAX_VALUE and the plain
            // downloading text. Progress 0 gives NaN, which the cast turns into 0, shown as 0
            // percent.
            int percent = (int) (episode.getProgress() * 100.0F / episode.getFileLength());
            if (percent >= 0 && percent <= 100) {
                textView2.setText(context.getString(R.string.downloading_percent, Integer.valueOf(percent)));
            } else {
                textView2.setText(context.getString(R.string.downloading));
            }
        }
        // A negative order index gives the row the topped background; zero and above get the
        // normal press background.
        if (playlistEpisode.getOrderIndex() < 0) {
            contentBinding2.itemLayout.setBackgroundResource(R.drawable.topped_following_item_bg);
        } else {
            contentBinding2.itemLayout.setBackgroundResource(R.drawable.item_press_bg);
        }
        AppUtils2.bindEpisodeProgress(contentBinding2.completionText, episode.getId(), episode);
        // A null entry means this id has not been checked yet, so DatabaseManager is asked once
        // and the answer is cached for later binds.
        Boolean bool = map.get(episode.getId());
        if (bool == null) {
            Context appContext = DatabaseManager.context;
            boolean isPodcastPremium = DatabaseManager.isPremiumEpisode(episode.getPodcastId(), episode.isPremium());
            Logger.debug("play list adapter epi premium = %b", Boolean.valueOf(isPodcastPremium));
            // 0 and 8 are View.VISIBLE and View.GONE.
            imageView2.setVisibility(isPodcastPremium ? 0 : 8);
            map.put(episode.getId(), Boolean.valueOf(isPodcastPremium));
        } else {
            imageView2.setVisibility(bool.booleanValue() ? 0 : 8);
        }
        if (episode.isExplicit()) {
            contentBinding2.explicitIcon.setVisibility(View.VISIBLE);
        } else {
            contentBinding2.explicitIcon.setVisibility(View.GONE);
        }
    }
}
