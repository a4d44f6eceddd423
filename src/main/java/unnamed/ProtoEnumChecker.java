/*
 * Checks whether an int is a defined number of one of two performance-monitoring proto enums.
 * There are two shared instances, one per enum.
 */
package unnamed;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.SessionVerbosity;

public final class ProtoEnumChecker implements RangeChecker {
	public static final ProtoEnumChecker processStateChecker = new ProtoEnumChecker(0);
	public static final ProtoEnumChecker sessionVerbosityChecker = new ProtoEnumChecker(1);
	public final int kind;

	public ProtoEnumChecker(int i) {
		this.kind = i;
	}

	@Override // unnamed.RangeChecker
	public final boolean isInRange(int i) {
		switch (this.kind) {
			case 0:
				ApplicationProcessState forNumber = ApplicationProcessState.forNumber(i);
				if (forNumber == null) {
					return false;
				}
				return true;
			default:
				SessionVerbosity sessionVerbosity = SessionVerbosity.forNumber(i);
				if (sessionVerbosity == null) {
					return false;
				}
				return true;
		}
	}
}
