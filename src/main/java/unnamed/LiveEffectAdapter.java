package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.AudioEffect;

/**
 * The live room's sound effects grid: icon and name of each effect, the check mark on the one the
 * controller has selected.
 */
public final class LiveEffectAdapter extends BaseQuickAdapter<AudioEffect, BaseViewHolder> {
    public final EffectListController controller;

    public LiveEffectAdapter(EffectListController controller) {
        super(R.layout.live_effect_item);
        this.controller = controller;
    }

    @Override
    protected void convert(BaseViewHolder holder, AudioEffect item) {
        Glide.with(mContext).load(item != null ? item.getIconResId() : null)
                .placeholder(R.mipmap.my_pdc_logo_default)
                .into((ImageView) holder.getView(R.id.icon));
        holder.setText(R.id.name, item != null ? item.getName() : null);
        holder.setGone(R.id.iv_checked, controller.selectedIndex == holder.getBindingAdapterPosition());
    }
}
