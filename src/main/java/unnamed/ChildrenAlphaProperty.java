/*
 * Animatable property that stores a group's children alpha as a view tag and copies that value
 * onto each current child of the group.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import com.elrinix.app.podcast.R;

/**
 * Property class for manipulating the alpha of all children at the same time.
 *
 * @see android.view.View#setAlpha(float)
 */
public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
  public static final ChildrenAlphaProperty CHILDREN_ALPHA =
      new ChildrenAlphaProperty(Float.class, "childrenAlpha");

  public ChildrenAlphaProperty(Class<Float> type, String name) {
    super(type, name);
  }

  @Override
  public Float get(ViewGroup object) {
    Float children = (Float) object.getTag(R.id.mtrl_internal_children_alpha_tag);
    // When no tag has been stored yet, get reports a fully opaque value of 1.
    return children != null ? children : 1f;
  }

  @Override
  public void set(ViewGroup object, Float value) {
    float alpha = value;
    // The tag keeps the value so that get can report it later. Children added after this call keep
    // their own alpha.
    object.setTag(R.id.mtrl_internal_children_alpha_tag, value);
    int childCount = object.getChildCount();
    for (int i = 0; i < childCount; i++) {
      object.getChildAt(i).setAlpha(alpha);
    }
  }
}
