/*
 * Immutable pair of a signature string and a release flag. Equality and hashing use both fields.
 */
package unnamed;

public final class KnownSignature {
	public final String signature;
	public final boolean release;

	public KnownSignature(String signature, boolean release) {
		this.signature = signature;
		this.release = release;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof KnownSignature)) {
			return false;
		}
		KnownSignature that = (KnownSignature) other;
		// A null signature would throw here and in hashCode.
		return signature.equals(that.signature) && release == that.release;
	}

	@Override
	public int hashCode() {
		// Computed as signature hash times 31 plus the Boolean hash, so equal instances hash
		// alike.
		return Boolean.hashCode(release) + signature.hashCode() * 31;
	}

	@Override
	public String toString() {
		return "KnownSignature(signature=" + signature + ", release=" + release + ")";
	}
}
