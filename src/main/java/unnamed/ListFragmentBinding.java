/*
 * View binding for a list screen, holding a container, a loading progress bar, a RecyclerView and
 * three text views passed in by a generated subclass.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListFragmentBinding extends ViewDataBinding {
   public static final int UNSET;

   static {
      UNSET = 0;
   }

   public final TextView statusText;
   public final TextView headerText;
   public final FrameLayout container;
   public final RecyclerView recyclerView;
   public final ContentLoadingProgressBar progressBar;
   public final TextView footerText;
   /**
    * Views are positional and three are TextViews, so swapping two of them compiles but binds the
    * wrong view.
    */
   public ListFragmentBinding(DataBindingComponent component, View view, FrameLayout container, ContentLoadingProgressBar progressBar, RecyclerView recyclerView, TextView headerText, TextView footerText, TextView statusText) {
      // Zero local observable fields, so this binding tracks no observable data of its own.
      super((Object) component, view, 0);
      this.container = container;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
      this.headerText = headerText;
      this.footerText = footerText;
      this.statusText = statusText;
   }
}
