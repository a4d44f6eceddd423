package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.BgMusic;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.customized.CircleProgressBar;
import com.elrinix.app.podcast.ui.playlist.IncludePodcastsActivity;

import java.util.Objects;

/**
 * Serves one of two row kinds, picked by constructor: background music (type 0, BgMusicFragment
 * owner) or included podcasts (type 1, IncludePodcastsActivity owner). convert casts owner to
 * match type.
 */
public final class MusicPodcastAdapter extends BaseQuickAdapter {
    // 0 = background music list, 1 = included podcasts list
    public final int type;
    public final Object owner;

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        CircleProgressBar circleProgressBar;
        int resImg;
        int type = this.type;
        Object owner = this.owner;
        switch (type) {
            case 1:
                Podcast podcast = (Podcast) item;
                IncludePodcastsActivity includePodcastsActivity = (IncludePodcastsActivity) owner;
                baseViewHolder.setText(R.id.tv_pdc_title, podcast.getTitle());
                ImageLoader2.loadImage(includePodcastsActivity, podcast.getLogo(), (ImageView) baseViewHolder.getView(R.id.iv_pdc_logo));
                // Both branches set the checkbox and background, because a recycled row would
                // otherwise keep the previous podcast's selection look.
                ((CheckBox) baseViewHolder.getView(R.id.cb)).setOnCheckedChangeListener(null);
                if (includePodcastsActivity.selectedIdSet.contains(podcast.getId())) {
                    ((CheckBox) baseViewHolder.getView(R.id.cb)).setChecked(true);
                    baseViewHolder.setBackgroundColor(R.id.included_following_pdc_root, ContextCompat.getColor(includePodcastsActivity, R.color.listitem_pressed_color));
                } else {
                    ((CheckBox) baseViewHolder.getView(R.id.cb)).setChecked(false);
                    baseViewHolder.setBackgroundColor(R.id.included_following_pdc_root, 0);
                }
                ((CheckBox) baseViewHolder.getView(R.id.cb)).setOnCheckedChangeListener(new PodcastCheckedChangeListener(this, podcast));
                return;
            default:
                BgMusic bgMusic = (BgMusic) item;
                baseViewHolder.setText(R.id.tv_title, bgMusic.getName());
                // Only logos starting with "https" load from the network. Empty or other logos are
                // read as a numeric key into the bundled track table.
                if (TextUtils.isEmpty(bgMusic.getLogo()) || !bgMusic.getLogo().startsWith("https")) {
                    try {
                        // Example: logo "100002" selects row 2, and column 3 of that row is the
                        // image resource. Empty, non-numeric or out-of-range logos throw and fall
                        // back to bgmusic_ic.
                        resImg = MediaUtils.bgmTracks[Integer.parseInt(bgMusic.getLogo()) - 100000][3];
                    } catch (Exception e) {
                        Logger4.error("error: %s", e);
                        resImg = R.mipmap.bgmusic_ic;
                    }
                    Logger4.debug("bg music item: logo = %s, resImg = %d", bgMusic.getLogo(), Integer.valueOf(resImg));
                    ImageLoader2.loadCircleImage(((BgMusicFragment) owner).getContext(), resImg, (ImageView) baseViewHolder.getView(R.id.iv_logo), R.mipmap.placeholder, R.mipmap.placeholder, ((BgMusicFragment) owner).requireContext().getResources().getDimensionPixelSize(R.dimen.global_img_corner));
                } else {
                    ImageLoader2.loadImage(((BgMusicFragment) owner).getContext(), bgMusic.getLogo(), (ImageView) baseViewHolder.getView(R.id.iv_logo));
                }
                // A missing or non-numeric duration shows "-:-" instead of a time.
                try {
                    baseViewHolder.setText(R.id.tv_duration, AppUtils2.formatDurationMinSec(Integer.parseInt(bgMusic.getDuration())));
                } catch (Exception e) {
                    Logger4.error("error:%s", e.getMessage());
                    baseViewHolder.setText(R.id.tv_duration, "-:-");
                }
                // States 0 and 2 show the add icon, 1 shows the progress circle, and 3 shows the
                // selected icon.
                int downloadState = bgMusic.getDownloadState();
                if (downloadState != 0) {
                    if (downloadState != 1) {
                        if (downloadState == 2) {
                            baseViewHolder.setVisible(R.id.iv_download_btn, true);
                            baseViewHolder.setVisible(R.id.pb_downloading, false);
                            baseViewHolder.setImageResource(R.id.iv_download_btn, R.mipmap.bgmusic_add);
                        } else if (downloadState == 3) {
                            baseViewHolder.setVisible(R.id.iv_download_btn, true);
                            baseViewHolder.setVisible(R.id.pb_downloading, false);
                            baseViewHolder.setImageResource(R.id.iv_download_btn, R.mipmap.bgmusic_selected);
                        }
                    } else {
                        baseViewHolder.setVisible(R.id.iv_download_btn, false);
                        baseViewHolder.setVisible(R.id.pb_downloading, true);
                        circleProgressBar = (CircleProgressBar) baseViewHolder.getView(R.id.pb_downloading);
                        // Max and progress are both narrowed to int, so the bar fills as progress
                        // approaches the file length.
                        circleProgressBar.setMax((int) bgMusic.getFileLength());
                        ((CircleProgressBar) baseViewHolder.getView(R.id.pb_downloading)).setProgress((int) bgMusic.getProgress());
                    }
                } else {
                    baseViewHolder.setVisible(R.id.iv_download_btn, true);
                    baseViewHolder.setVisible(R.id.pb_downloading, false);
                    baseViewHolder.setImageResource(R.id.iv_download_btn, R.mipmap.bgmusic_add);
                }
                BgMusicViewModel bgMusicViewModel = ((BgMusicFragment) owner).viewModel;
                bgMusicViewModel.getClass();
                BgMusic playingMusic = bgMusicViewModel.currentMusic.getValue();
                // Only the row whose id equals the playing track's id gets the pause icon. With
                // nothing playing, this compares against null.
                if (Objects.equals(bgMusic.getId(), playingMusic != null ? playingMusic.getId() : null)) {
                    baseViewHolder.setImageResource(R.id.iv_pause_play, R.mipmap.my_draft_pause_icon);
                } else {
                    baseViewHolder.setImageResource(R.id.iv_pause_play, R.mipmap.my_draft_play_icon);
                }
                // Clicks on these two child views reach the adapter's item-child click listener,
                // not the row click.
                baseViewHolder.addOnClickListener(R.id.iv_download_btn);
                baseViewHolder.addOnClickListener(R.id.iv_pause_play);
                Object localEntry = ((BgMusicFragment) owner).hostActivity.extras.get(bgMusic.getId());
                View itemView = baseViewHolder.itemView;
                // Only tracks found in the host activity's localMusic get a context menu. Other
                // rows are made not long-clickable.
                if (localEntry != null) {
                    itemView.setOnCreateContextMenuListener(new HolderClickListener(baseViewHolder, 0));
                    return;
                } else {
                    itemView.setLongClickable(false);
                    return;
                }
        }
    }

    @Override
    public int getItemCount() {
        switch (this.type) {
            case 1:
                return super.getItemCount();
            default:
                // Music rows count only the data plus footer rows.
                return getFooterLayoutCount() + getData().size();
        }
    }

    @Override
    public long getItemId(int position) {
        switch (this.type) {
            case 1:
                return super.getItemId(position);
            default:
                // Positions past the data are footer rows and share the fixed id 10000000. Data
                // rows take the hash of their id.
                if (position < getData().size()) {
                    return (long) ((BgMusic) this.getItem(position)).getId().hashCode();
                }
                return 10000000;
        }
    }

    public MusicPodcastAdapter(BgMusicFragment fragment) {
        super(R.layout.bg_music_item_layout);
        this.type = 0;
        this.owner = fragment;
    }

    public MusicPodcastAdapter(IncludePodcastsActivity includePodcastsActivity) {
        super(R.layout.included_following_podcast_item);
        this.type = 1;
        this.owner = includePodcastsActivity;
    }
}
