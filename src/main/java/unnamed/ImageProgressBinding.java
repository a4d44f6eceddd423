/*
 * Data-binding base for a layout that holds an image, a progress bar and a text view under a root
 * view. Generated subclasses implement setViewModel to bind an ImageProgressViewModel to those
 * views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageProgressBinding extends ViewDataBinding {
  public static final int DEFAULT_ID = 0;
  public final ImageView imageView;
  public final ProgressBar progressBar;
  public final View rootView;
  public final TextView textView;
  public ImageProgressViewModel viewModel;

    public ImageProgressBinding(DataBindingComponent component, View view, View rootView, ImageView imageView, ProgressBar progressBar, TextView textView) {
    // The 5 passed to ViewDataBinding is its count of local observable fields that the binding can
    // watch.
    super((Object) component, view, 5);
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.textView = textView;
  }

    public abstract void setViewModel(ImageProgressViewModel viewModel);
}
