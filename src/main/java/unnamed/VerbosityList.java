/*
 * Presents a list of integer codes as a live, read-only list of SessionVerbosity, converting each
 * element when it is read instead of copying.
 */
package unnamed;

import com.google.firebase.perf.v1.SessionVerbosity;

import java.util.AbstractList;
import java.util.List;

public final class VerbosityList extends AbstractList<SessionVerbosity> {
    public final List<Integer> fromList;
    public final Converter fn;

    public VerbosityList(List<Integer> fromList, Converter fn) {
        this.fromList = fromList;
        this.fn = fn;
    }

    @Override
    public SessionVerbosity get(int index) {
        SessionVerbosity forNumber = SessionVerbosity.forNumber(this.fromList.get(index).intValue());
        // Codes with no matching constant become SESSION_VERBOSITY_NONE rather than null; a null
        // Integer element would throw on intValue.
        return forNumber == null ? SessionVerbosity.SESSION_VERBOSITY_NONE : forNumber;
    }

    @Override
    public int size() {
        return this.fromList.size();
    }
}
