/*
 * Abstract fragment base holding an insertion-ordered, duplicate-free listener set for subclasses.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class BaseListenerFragment extends Fragment {
    public final LinkedHashSet listeners = new LinkedHashSet();
}
