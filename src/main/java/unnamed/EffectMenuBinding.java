/*
 * Inflates effect_menu with no parent and binds its two option texts, or throws naming the first
 * one missing; the constructor is public too, for views found elsewhere.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;

/** Views of a recording effect's menu (effect_menu): rename (first) and delete (second). */
public final class EffectMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView firstOption;

  @NonNull
  public final TextView secondOption;

  public EffectMenuBinding(@NonNull LinearLayout root, @NonNull TextView firstOption, @NonNull TextView secondOption) {
    this.root = root;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  public static EffectMenuBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.effect_menu, null, false);
    // id tracks the lookup in progress: if first_option is found but second_option is not, the
    // message names second_option.
    int id = R.id.first_option;
    TextView firstOption = ViewBindings.findChildViewById(rootView, id);
    if (firstOption != null) {
      id = R.id.second_option;
      TextView secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption != null) {
        // The root is cast to LinearLayout, so a different root type throws ClassCastException
        // instead.
        return new EffectMenuBinding((LinearLayout) rootView, firstOption, secondOption);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
