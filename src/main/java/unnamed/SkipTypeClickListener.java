/*
 * Click listener for the two skip-type options. Both open the skip value list through the
 * fragment's NavController with a type argument: 0 for kind 0 and 1 for any other kind, so the
 * destination can tell the options apart.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.settings.skipby.SkipTypeFragment;

public final class SkipTypeClickListener implements View.OnClickListener {
    public final int kind;
    public final SkipTypeFragment fragment;

    public SkipTypeClickListener(SkipTypeFragment skipTypeFragment, int i) {
        this.kind = i;
        this.fragment = skipTypeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // findNavController throws IllegalStateException if the fragment is not inside a
                // navigation host.
                NavController navController = FragmentKt.findNavController(fragment);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                navController.navigate(R.id.actionSkipTypeToSkipValueList, bundle);
                return;
            }
            default: {
                NavController navController = FragmentKt.findNavController(fragment);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                navController.navigate(R.id.actionSkipTypeToSkipValueList, bundle);
                return;
            }
        }
    }
}
