/*
 * Backs a RecyclerView for BatchOperateEpisodesActivity with two kinds of row, chosen per item by
 * whether its node holds an episode. A node without an episode gets a loading row. Binding one
 * that is not already loading asks the activity's view model, reached through the callback's
 * delegate, to prefetch that node. Episode rows are inflated only after each required child view
 * is found, then filled from the episode's title, logo, publish time, download state, checked flag
 * and explicit flag. The node list is held by reference, so counts and positions follow whatever
 * the caller has put in it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeAdapterNode;
import com.elrinix.app.podcast.ui.podcast.page.BatchOperateEpisodesActivity;

import java.util.List;

public final class EpisodeEditAdapter extends RecyclerView.Adapter
{
    /**
     * Used as the inflation context here and, through each EpisodeViewHolder2's adapter field, as
     * the context for strings and image loading while binding.
     */
    public final BatchOperateEpisodesActivity activity;
    /**
     * Held by reference rather than copied, so any change the caller makes is seen on the next
     * count or bind and must be followed by the usual RecyclerView notify call.
     */
    public final List items;
    /**
     * Its delegate is cast to BatchOperateEpisodesActivity when a loading row is bound, so it must
     * wrap an instance of that class.
     */
    public final MultiRoleHandler callback;
    
    public EpisodeEditAdapter(final BatchOperateEpisodesActivity activity, final List items, final MultiRoleHandler callback) {
        this.activity = activity;
        this.items = items;
        this.callback = callback;
    }
    
    @Override
    public final int getItemCount() {
        return this.items.size();
    }
    
    @Override
    public final int getItemViewType(final int n) {
        // 1 for episode rows, 0 for nodes without an episode
        if (((EpisodeAdapterNode)this.items.get(n)).getEpisode() != null) {
            return 1;
        }
        return 0;
    }
    
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final List items = this.items;
        // Dispatches on the holder's class as created in onCreateViewHolder, not on the view type
        // number; a holder of any other class is left as it is.
        if (viewHolder instanceof ItemViewHolder) {
            // Only nodes that do not report loading trigger prefetchEpisode; a node already
            // loading is bound with no further call.
            if (!((EpisodeAdapterNode)items.get(n)).isLoading()) {
                final EpisodeAdapterNode episodeAdapterNode = (EpisodeAdapterNode)items.get(n);
                final MultiRoleHandler callback = this.callback;
                ((BatchOperateEpisodesActivity)callback.delegate).getViewModel().prefetchEpisode(episodeAdapterNode);
            }
        }
        else if (viewHolder instanceof EpisodeViewHolder2) {
            final EpisodeViewHolder2 episodeViewHolder2 = (EpisodeViewHolder2)viewHolder;
            final EpisodeAdapterNode episodeAdapterNode2 = (EpisodeAdapterNode)items.get(n);
            final EditPlaylistItemLayoutBinding binding = episodeViewHolder2.binding;
            // Records which node this holder now shows; it is overwritten on every rebind of the
            // holder.
            episodeViewHolder2.node = episodeAdapterNode2;
            final Episode episode = episodeAdapterNode2.getEpisode();
            // With a null episode nothing below runs, so the row keeps whatever text, images and
            // check state a previous bind left in it.
            if (episode != null) {
                final int notExplicit = 0;
                final Context context = episodeViewHolder2.adapter.activity;
                final TextView titleView = binding.titleText;
                final ImageView imageView = binding.explicitIcon;
                final ImageView imageView2 = binding.downloadedIcon;
                final TextView textView = binding.durationText;
                titleView.setText((CharSequence)episode.getTitle());
                ImageLoader2.loadImageSimple(context, episode.getLogo(), binding.logoImage);
                final TextView textView2 = binding.publishTimeText;
                final String publishTime = episode.getPublishTime();
                // getClass acts as a null check: a null publish time throws NullPointerException
                // here, and a non-numeric one throws NumberFormatException from parseLong.
                publishTime.getClass();
                textView2.setText((CharSequence)AppUtils2.formatDateYear(Long.parseLong(publishTime)));
                // The drag handle is hidden on every episode row bound by this adapter, whatever
                // the download state.
                binding.dragHandle.setVisibility(View.GONE);
                // Not downloaded: the duration is shown and the downloaded icon hidden.
                if (episode.getState() == HttpHandler.State.NULL) {
                    final String duration = episode.getDuration();
                    duration.getClass();
                    textView.setText((CharSequence)AppUtils2.formatDurationMinSec(Long.parseLong(duration)));
                    imageView2.setVisibility(View.GONE);
                }
                else if (episode.getState() == HttpHandler.State.SUCCESS) {
                    final String duration2 = episode.getDuration();
                    duration2.getClass();
                    textView.setText((CharSequence)AppUtils2.formatDurationMinSec(Long.parseLong(duration2)));
                    imageView2.setVisibility(View.VISIBLE);
                }
                else {
                    imageView2.setVisibility(View.GONE);
                    textView.setText((CharSequence)context.getString(R.string.downloading));
                }
                binding.checkBox.setChecked(episodeAdapterNode2.getChecked());
                // The episode is read again from the node; explicit stays 0 when it is null, which
                // leads to the explicit icon being hidden.
                final Episode episode2 = episodeAdapterNode2.getEpisode();
                int explicit = notExplicit;
                if (episode2 != null) {
                    explicit = (episode2.isExplicit() ? 1 : 0);
                }
                if (explicit != 0) {
                    imageView.setVisibility(View.VISIBLE);
                }
                else {
                    imageView.setVisibility(View.GONE);
                }
            }
        }
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        final BatchOperateEpisodesActivity activity = this.activity;
        // View type 0 gets the loading layout, inflated with no parent, so layout attributes on
        // that layout's root are not applied; any other type falls through to the episode row.
        if (n == 0) {
            final EpisodeLoadingItemBinding binding = EpisodeLoadingItemBinding.inflate(LayoutInflater.from((Context)activity), null);
            return new ItemViewHolder(binding.rootView);
        }
        final View inflate = LayoutInflater.from((Context)activity).inflate(R.layout.edit_playlist_item_layout, viewGroup, false);
        // id of the view checked last, reported if it is missing
        int id = R.id.cb;
        // Each required child is looked up in turn, and id is advanced before each lookup so the
        // error below names the first view missing; for example, if tv_duration is absent, id is
        // still R.id.tv_duration when the chain falls out.
        final CheckBox checkBox = (CheckBox)ViewBindings.findChildViewById(inflate, R.id.cb);
        if (checkBox != null) {
            // The clock, played, publish-date and played-completion views are only checked for
            // presence and are not passed to the binding.
            id = R.id.iv_clock_icon;
            if ((ImageView)ViewBindings.findChildViewById(inflate, R.id.iv_clock_icon) != null) {
                id = R.id.ivDlInd;
                final ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, R.id.ivDlInd);
                if (imageView != null) {
                    id = R.id.ivDrag;
                    final ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(inflate, R.id.ivDrag);
                    if (imageView2 != null) {
                        id = R.id.iv_episode_logo;
                        final ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(inflate, R.id.iv_episode_logo);
                        if (imageView3 != null) {
                            id = R.id.ivExplicit;
                            final ImageView imageView4 = (ImageView)ViewBindings.findChildViewById(inflate, R.id.ivExplicit);
                            if (imageView4 != null) {
                                id = R.id.iv_played_icon;
                                if ((ImageView)ViewBindings.findChildViewById(inflate, R.id.iv_played_icon) != null) {
                                    id = R.id.iv_publish_date_icon;
                                    if ((ImageView)ViewBindings.findChildViewById(inflate, R.id.iv_publish_date_icon) != null) {
                                        // The inflated root itself is cast, so the layout's root
                                        // element must be a LinearLayout or this throws
                                        // ClassCastException.
                                        final LinearLayout linearLayout = (LinearLayout)inflate;
                                        id = R.id.tv_duration;
                                        final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, R.id.tv_duration);
                                        if (textView != null) {
                                            id = R.id.tv_episode_title;
                                            final TextView textView2 = (TextView)ViewBindings.findChildViewById(inflate, R.id.tv_episode_title);
                                            if (textView2 != null) {
                                                id = R.id.tv_played_completion;
                                                if ((TextView)ViewBindings.findChildViewById(inflate, R.id.tv_played_completion) != null) {
                                                    id = R.id.tv_pub_time;
                                                    final TextView textView3 = (TextView)ViewBindings.findChildViewById(inflate, R.id.tv_pub_time);
                                                    if (textView3 != null) {
                                                        // Reached only when all twelve child lookups
                                                        // succeed; the root and eight child views passed
                                                        // here are what binding later writes to.
                                                        return new EpisodeViewHolder2(this, new EditPlaylistItemLayoutBinding(linearLayout, checkBox, imageView, imageView2, imageView3, imageView4, textView, textView2, textView3));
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
        // Any null lookup ends here; getResourceName turns the last id tried into a readable
        // resource name for the message, and null is returned only if fail returns at all.
        ErrorReporter.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        return null;
    }
}
