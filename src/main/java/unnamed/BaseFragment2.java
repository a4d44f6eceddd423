package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Adds nothing to Fragment and serves only as a common base type.
 */
public class BaseFragment2 extends Fragment {
}
