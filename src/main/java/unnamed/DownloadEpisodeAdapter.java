/*
 * Shows downloaded episodes, stored as DbModel rows, in a RecyclerView, binding each row through a
 * DownloadedEpisodeItemBinding. The row whose id matches selectedId is drawn in the playing
 * colour. In selection mode a checkbox mirrors the row's is_selected column and clicks go to a
 * different handler. Publish time and duration are parsed from string columns and fall back to a
 * dash. The premium flag is looked up once per episode id and cached in premiumStates for later
 * binds.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lidroid.xutils.db.table.DbModel;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.downloads.EpisodeDownloadsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DownloadEpisodeAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final int playingColor;

    public final int defaultColor;
    /**
     * Caches premium lookups by episode id so DatabaseManager is asked once per id; this class
     * adds entries but never removes them.
     */
    public final HashMap<String, Boolean> premiumStates = new HashMap<>();
    public final EpisodeDownloadsActivity activity;
    /**
     * When true, rows show checkboxes and use the selection click handler; a change takes effect
     * on the next bind.
     */
    public boolean selectionMode = false;
    /**
     * Id of the row drawn in playingColor, compared with each row's id column.
     */
    public String selectedId;
    public List items;

    public DownloadEpisodeAdapter(FragmentActivity activity) {
        this.context = activity;
        // The cast requires the host to be an EpisodeDownloadsActivity; any other FragmentActivity
        // throws ClassCastException.
        this.activity = (EpisodeDownloadsActivity)activity;
        this.selectedId = "";
        ArrayList list = new ArrayList<>();
        // Starting with an empty list means getItemCount never sees a null items field.
        setData(this.selectedId, list);
        this.playingColor = ContextCompat.getColor(activity, R.color.playing_item_color);
        this.defaultColor = ContextCompat.getColor(activity, R.color.default_text_color);
    }

    public final void setData(String id, ArrayList list) {
        // A null list swaps in an empty list without updating selectedId or calling
        // notifyDataSetChanged.
        if (list == null) {
            this.items = new ArrayList();
            return;
        }
        this.selectedId = id;

        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holderCVH, int position) {
        DbModelViewHolder holder = (DbModelViewHolder)holderCVH;
        DbModel dbModel = (DbModel)this.items.get(position);
        holder.dbModel = dbModel;
        // holder.adapter is this adapter, passed in by onCreateViewHolder.
        Context context = holder.adapter.context;
        HashMap<String, Boolean> premiumStates = holder.adapter.premiumStates;
        String imgUrl = dbModel.getString("logo");
        DownloadedEpisodeItemBinding binding = holder.binding;
        ImageView imLogo = binding.ivLogo;
        ImageView ivPremium = binding.ivPremium;
        CheckBox cbSelection = binding.cbSelection;
        TextView tvDuration = binding.tvDuration;
        TextView tvPubTime = binding.tvPubTime;
        ImageLoader2.loadImage(context, imgUrl, imLogo);
        TextView tvTitle = binding.tvTitle;
        tvTitle.setText(dbModel.getString("title"));
        String selectedId = holder.adapter.selectedId;
        // Rows are matched on the id column; e.g. selectedId "42" colours only the row whose id is
        // "42".
        if (selectedId != null && selectedId.equals(dbModel.getString("id"))) {
            tvTitle.setTextColor(holder.adapter.playingColor);
        } else {
            tvTitle.setTextColor(holder.adapter.defaultColor);
        }

        try {
            // A null or non-numeric publish_time throws NumberFormatException, and the row shows "
            // - " instead.
            long publishTime = Long.parseLong(dbModel.getString("publish_time"));
            tvPubTime.setText(AppUtils2.formatDateYear(publishTime));
        } catch (NumberFormatException e) {
            Logger.error("error: %s", e);
            tvPubTime.setText(" - ");
        }

        // millis stays 0 when duration can't be parsed, and bindPlayedStatus then receives that 0.
        long millis = 0L;
        try {
            long duration = Long.parseLong(dbModel.getString("duration"));
            millis = duration;
            tvDuration.setText(AppUtils2.formatDurationMinSec(duration));
        } catch (NumberFormatException e) {
            Logger.error("error: %s", e);
            tvDuration.setText(" - ");
        }

        TextView tvPlayed = binding.tvPlayed;
        String episodeId = dbModel.getString("id");

        AppUtils2.bindPlayedStatus(tvPlayed, millis, episodeId);
        // The click listener is set again on every bind because holders are reused: a plain
        // listener outside selection mode, a ClickRouter with code 3 inside it.
        if (!holder.adapter.selectionMode) {
            cbSelection.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new EpisodeItemClickListener(holder, dbModel, 0));
        } else {
            cbSelection.setVisibility(View.VISIBLE);
            // Setting the checked state from the row on every bind keeps a recycled checkbox from
            // showing the previous row's state.
            cbSelection.setChecked(dbModel.getBoolean("is_selected"));
            holder.itemView.setOnClickListener(new ClickRouter(3, holder, dbModel));
        }

        Boolean isPremium = premiumStates.get(dbModel.getString("id"));
        Logger.debug("download ed adapter map state = %s", new Object[]{isPremium});
        // The first bind of an id asks DatabaseManager, passing the podcast id and the row's own
        // premium column, and stores the answer; later binds of that id reuse it.
        if (isPremium == null) {
            Context appContext = DatabaseManager.context;
            boolean premium = DatabaseManager.isPremiumEpisode(dbModel.getString("podcast_id"), dbModel.getBoolean("premium"));
            Logger.debug("download ed adapter epi premium = %b", new Object[]{premium});
            ivPremium.setVisibility(premium ? View.VISIBLE : View.GONE);
            premiumStates.put(dbModel.getString("id"), premium);
        } else {
            ivPremium.setVisibility(isPremium.booleanValue() ? View.VISIBLE : View.GONE);
        }

        boolean isExplicit = dbModel.getBoolean("explicit");
        ImageView ivExplicit = binding.ivExplicit;
        if (isExplicit) {
            ivExplicit.setVisibility(View.VISIBLE);
        } else {
            ivExplicit.setVisibility(View.GONE);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DownloadedEpisodeItemBinding binding = DownloadedEpisodeItemBinding.inflate(LayoutInflater.from(this.context), parent);
        // The holder keeps this adapter, and onBindViewHolder reads context, colours, cache and
        // selection state through it.
        return new DbModelViewHolder(this, binding);
    }

}
