/*
 * Component factory whose create passes target and the container to one of two static Component
 * calls: d when kind is 0, a for any other kind.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentFactoryImpl implements ComponentFactory {
  public final int kind;
  public final Object target;

  @Override
  public Object create(ComponentContainer container) {
    switch (this.kind) {
      case 0:
        return Component.d(this.target, container);
      default:
        return Component.a(this.target, container);
    }
  }

  public ComponentFactoryImpl(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }
}
