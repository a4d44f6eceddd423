/*
 * Mutable holder: two flags that start false, a null pending result, and a listener list.
 */
package unnamed;

import java.util.ArrayList;

public final class RetryState {
    public boolean connecting = false;
    public boolean connected = false;
    public Object pendingResult = null;
    public final ArrayList listeners = new ArrayList();
}
