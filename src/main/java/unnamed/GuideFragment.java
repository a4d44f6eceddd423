/*
 * Shows one page of a three-page feature guide. The position from the fragment arguments picks a
 * title, a description and an image. onCreateView inflates the layout and keeps its three child
 * views in binding, and onViewCreated then fills them. Position must be 0, 1 or 2, or the array
 * reads throw.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elrinix.app.podcast.R;

public class GuideFragment extends BaseFragment {

  /**
   * Stays 0 when there are no arguments; Bundle.getInt also returns 0 when the key is absent.
   */
  public int position;
  /**
   * The three arrays are parallel: the same position indexes each of them.
   */
  public final String[] titles = {"Listen", "Explore", "Customize"};
  public final String[] descriptions = {"Listen to soothing relaxation sounds at your fingertips.",
          "Explore a delightful variety of captivating mixes.",
          "Customize your own sound combinations with ease."};
  public final int[] images = {
          R.drawable.ambient_relaxation_new_feature_1,
          R.drawable.ambient_relaxation_new_feature_2,
          R.drawable.ambient_relaxation_new_feature_3
  };

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      this.position = getArguments().getInt("position");
    }
  }

  public ViewBindingHolder binding;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // The layout is inflated with a null parent, so the container's layout params are not applied
    // to the root.
    View view = getLayoutInflater().inflate(R.layout.fragment_guide, null, false);
    // Tracks the id of the view being looked up, for the error message below.
    int missingId = R.id.ivFeatureImg;
    // Each lookup runs only if the one before it succeeded, and missingId is advanced first, so
    // the error names the first view that is missing.
    RoundedImageView ivFeatureImg = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.ivFeatureImg);
    if (ivFeatureImg != null) {
      missingId = R.id.tvFeatureDesc;
      TextView tvFeatureDesc = (TextView) ViewBindings.findChildViewById(view, R.id.tvFeatureDesc);
      if (tvFeatureDesc != null) {
        missingId = R.id.tvFeatureTitle;
        TextView tvFeatureTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvFeatureTitle);
        if (tvFeatureTitle != null) {
          // The cast requires the layout's root to be a LinearLayout.
          LinearLayout root = (LinearLayout) view;
          binding = new ViewBindingHolder(root, ivFeatureImg, tvFeatureDesc, tvFeatureTitle, 16);
          return root;
        }
      }
    }
    ErrorHelper.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    return null;
  }

  /**
   * This relies on binding having been set by onCreateView; the title, description and image are
   * all taken from the same position.
   */
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    ((TextView) binding.fourthView).setText(titles[position]);
    ((TextView) binding.thirdView).setText(descriptions[position]);
    ((RoundedImageView) binding.secondView).setImageResource(images[position]);
  }
}
