/*
 * Forwards the fragment's lifecycle to named child components held in a ChildRegistry. Children
 * are added and fetched by string key. onStart, onResume, onStop and onDestroy each call super,
 * write a state code to the registry (2 on start, 3 on resume, 4 on stop, 5 on destroy) and then
 * invoke the same callback on every registered child. onCreate and onSaveInstanceState pass the
 * Bundle to the registry, while dump and onActivityResult are relayed to each child after the
 * superclass has handled them.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class ActivityLifecycleFragment extends Fragment implements ChildHost {
    /**
     * Static, so one map is shared by every fragment instance; its keys are held weakly and drop
     * out once nothing else references them.
     */
    public static final WeakHashMap instances = new WeakHashMap();
    public final ChildRegistry registry = new ChildRegistry(3);

    @Override // unnamed.ChildHost
    public final void addChild(String str, ChildComponent childComponent) {
        this.registry.register(str, childComponent);
    }

    @Override // unnamed.ChildHost
    public final ChildComponent getChild(Class cls, String str) {
        // A missing key yields null, which cast passes through unchanged; a child stored under the
        // key with another type makes cast throw ClassCastException.
        return (ChildComponent) cls.cast(((Map) this.registry.children).get(str));
    }

    @Override // androidx.fragment.app.Fragment
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        super.dump(str, fileDescriptor, printWriter, strArr);
        Iterator it = ((Map) this.registry.children).values().iterator();
        while (it.hasNext()) {
            ((ChildComponent) it.next()).dump(str, fileDescriptor, printWriter, strArr);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        Iterator it = ((Map) this.registry.children).values().iterator();
        while (it.hasNext()) {
            ((ChildComponent) it.next()).onActivityResult(i, i2, intent);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Android passes a null Bundle on a first creation, so restoreState sees null unless state
        // was saved earlier.
        this.registry.restoreState(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        ChildRegistry childRegistry = this.registry;
        // The code is written before any child is called, so a child that reads the registry
        // during its own onDestroy already sees 5.
        childRegistry.state = 5;
        Iterator it = ((Map) childRegistry.children).values().iterator();
        while (it.hasNext()) {
            ((ChildComponent) it.next()).onDestroy();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        ChildRegistry childRegistry = this.registry;
        childRegistry.state = 3;
        Iterator it = ((Map) childRegistry.children).values().iterator();
        while (it.hasNext()) {
            ((ChildComponent) it.next()).onResume();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        this.registry.saveState(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        ChildRegistry childRegistry = this.registry;
        childRegistry.state = 2;
        Iterator it = ((Map) childRegistry.children).values().iterator();
        while (it.hasNext()) {
            ((ChildComponent) it.next()).onStart();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStop() {
        super.onStop();
        ChildRegistry childRegistry = this.registry;
        childRegistry.state = 4;
        Iterator it = ((Map) childRegistry.children).values().iterator();
        while (it.hasNext()) {
            ((ChildComponent) it.next()).onStop();
        }
    }
}
