/*
 * Handles one of two results for a noise tab fragment, chosen by the integer given at
 * construction. Value 0 shows a string as a toast. Any other value stores preset noises on the
 * fragment's list adapter and refreshes the whole list.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.elrinix.app.podcast.model.PresetMixedNoises;

public final class PresetNoiseCallback implements Function1 {
   public final int switching_field;
   public final NoiseTabFragment fragment;

   public PresetNoiseCallback(NoiseTabFragment fragment, int switchingField) {
      this.switching_field = switchingField;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object argument) {
      Unit result;
      switch(this.switching_field) {
      case 0:
         String message = (String)argument;
         ActivityUtils.showToastIfNotNull(this.fragment.requireContext(), message);
         result = Unit.INSTANCE;
         break;
      default:
         PresetMixedNoises noises = (PresetMixedNoises)argument;
         ZenMusicListAdapter adapter = this.fragment.adapter;
         // The adapter is late-initialized, so a call before it is set throws rather than skipping
         // the update.
         if(adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
         }

         adapter.presetNoises = noises;
         adapter.notifyDataSetChanged();
         result = Unit.INSTANCE;
      }

      return result;
   }
}
