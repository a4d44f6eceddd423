/*
 * Host fragment that keeps named child components in a ChildRegistry and forwards its lifecycle
 * callbacks, activity results and dump output to every registered child. Each lifecycle callback
 * first calls the platform method, then records a state number in the registry, then notifies the
 * children in the order the registry's map yields them. Saved state is restored into the registry
 * in onCreate and written back in onSaveInstanceState.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleFragment extends Fragment implements ChildHost {

  /**
   * Keys are held weakly, so an entry does not keep its key alive.
   */
  public static final WeakHashMap fragmentCache = new WeakHashMap();
  public final ChildRegistry lifecycleManager = new ChildRegistry(3);

  @Override
  public final void addChild(String name, ChildComponent child) {
    lifecycleManager.add(name, child);
  }

  @Override
  public final Activity getHostActivity() {
    return getActivity();
  }

  @Override
  public final ChildComponent getChild(Class type, String name) {
    // A name with no child gives null; a child of another type makes the cast throw
    // ClassCastException.
    return (ChildComponent) type.cast(((Map) lifecycleManager.children).get(name));
  }

  @Override
  public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    // The fragment's own dump output is written before each child's.
    super.dump(prefix, fd, writer, args);
    for (ChildComponent childComponent : (Collection<ChildComponent>) ((Map) lifecycleManager.children).values()) {
      childComponent.dump(prefix, fd, writer, args);
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Every child receives every result, whatever its requestCode.
    super.onActivityResult(requestCode, resultCode, data);
    for (ChildComponent childComponent : (Collection<ChildComponent>) ((Map) lifecycleManager.children).values()) {
      childComponent.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    lifecycleManager.restore(savedInstanceState);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    ChildRegistry lifecycleManager = this.lifecycleManager;
    // State numbers used here: 2 after start, 3 after resume, 4 after stop, 5 after destroy.
    lifecycleManager.state = 5;
    for (ChildComponent childComponent : (Collection<ChildComponent>) ((Map) lifecycleManager.children).values()) {
      childComponent.onDestroy();
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    ChildRegistry lifecycleManager = this.lifecycleManager;
    lifecycleManager.state = 3;
    for (ChildComponent childComponent : (Collection<ChildComponent>) ((Map) lifecycleManager.children).values()) {
      childComponent.onResume();
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    lifecycleManager.save(bundle);
  }

  @Override
  public final void onStart() {
    super.onStart();
    ChildRegistry lifecycleManager = this.lifecycleManager;
    lifecycleManager.state = 2;
    for (ChildComponent childComponent : (Collection<ChildComponent>) ((Map) lifecycleManager.children).values()) {
      childComponent.onStart();
    }
  }

  @Override
  public final void onStop() {
    super.onStop();
    ChildRegistry lifecycleManager = this.lifecycleManager;
    lifecycleManager.state = 4;
    for (ChildComponent childComponent : (Collection<ChildComponent>) ((Map) lifecycleManager.children).values()) {
      childComponent.onStop();
    }
  }
}
