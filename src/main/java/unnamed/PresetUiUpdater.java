/*
 * Updates a ZenChannelListFragment's views from observed values, chosen by kind. Kind 0 sets the
 * progress bar from a Boolean. Kind 1 finds the list for the fragment's preset tag in an ArrayMap
 * and loads it into the adapter. Kinds 2 and higher mark a PresetMixedNoises as checked in the
 * adapter. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.widget.ProgressBar;

import androidx.collection.ArrayMap;

import com.elrinix.app.podcast.model.PresetMixedNoises;

import java.util.ArrayList;
import java.util.List;

public final class PresetUiUpdater implements Function1 {
   public final int kind;
   public final ZenChannelListFragment owner;

   public PresetUiUpdater(ZenChannelListFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      String presetTag;
      switch(this.kind) {
      case 0:
         Boolean it = (Boolean)value;
         ViewBindingHolder binding = this.owner.mBinding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         }
         ((ProgressBar)binding.secondaryView).setVisibility(it ? View.VISIBLE : View.GONE);
         return Unit.INSTANCE;
      case 1:
         ArrayMap it1 = (ArrayMap)value;
         presetTag = this.owner.mPresetTag;
         if (presetTag == null) {
            // mPresetTag must be set before the map arrives, otherwise this throws.
            Intrinsics.throwUninitializedPropertyAccessException("mPresetTag");
            throw null;
         }

         // The map is keyed by preset tag. A missing key gives null and takes the empty-view
         // branch below.
         List preset2 = (List)it1.get(presetTag);
         presetTag = this.owner.mPresetTag;
         if (preset2 != null) {
            if (presetTag == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mPresetTag");
               throw null;
            }

            Logger4.d("preset is not null: " + presetTag + ", preset size = " + preset2.size());
            ChannelAdapter presetAdapter = this.owner.adapter;
            if (presetAdapter != null) {
               ArrayList items = presetAdapter.items;
               // The adapter's list is cleared and refilled in place, then fully refreshed. A null
               // adapter skips this, but the empty view is still updated.
               items.clear();
               items.addAll(preset2);
               presetAdapter.notifyDataSetChanged();
            }

            // An empty list for the tag still shows the empty view.
            this.owner.showEmptyView(preset2.isEmpty());
         } else {
            if (presetTag == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mPresetTag");
               throw null;
            }

            Logger4.d("preset is null: ".concat(presetTag));
            this.owner.showEmptyView(true);
         }

         return Unit.INSTANCE;
      case 2:
         PresetMixedNoises it2 = (PresetMixedNoises)value;
         // A null value is ignored, so the current check mark stays.
         if (it2 != null) {
            ChannelAdapter checkedAdapter = this.owner.adapter;
            if (checkedAdapter != null) {
               Logger4.d("checked channel: " + it2);
               checkedAdapter.checked = it2;
               checkedAdapter.notifyDataSetChanged();
            }
         }

         return Unit.INSTANCE;
      default:
         PresetMixedNoises it3 = (PresetMixedNoises)value;
         // The check mark is applied only while speedLiveData holds no value. A null value is then
         // stored as the checked item.
         if (MediaPlaybackManager.speedLiveData.getValue() == null) {
            ChannelAdapter pendingAdapter = this.owner.adapter;
            if (pendingAdapter != null) {
               Logger4.d("checked channel: " + it3);
               pendingAdapter.checked = it3;
               pendingAdapter.notifyDataSetChanged();
            }
         }

         return Unit.INSTANCE;
      }
   }
}
