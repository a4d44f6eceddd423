/*
 * Immutable pair of a library name and a version string, both required to be non-null at
 * construction. Equality and hashing use both fields, and toString gives
 * LibraryVersion{libraryName=..., version=...}.
 */
package unnamed;

public final class LibraryVersion extends LibraryVersionBase {
	public final String libraryName;
	public final String version;

	public LibraryVersion(String str, String str2) {
		if (str == null) {
			ErrorReporter.throwNullPointer("Null libraryName");
			throw null;
		}
		this.libraryName = str;
		if (str2 == null) {
			ErrorReporter.throwNullPointer("Null version");
			throw null;
		}
		this.version = str2;
	}

	@Override
	public String toString() {
		return StringFormatter2.appendAndBuild(new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version="), this.version, "}");
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj instanceof LibraryVersionBase) {
			LibraryVersion libraryVersion = (LibraryVersion)(LibraryVersionBase) obj;
			return this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version);
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Mixes the two fields with the prime 1000003: the name hash is XORed with it, multiplied
		// by it, and then XORed with the version hash. Swapping the name and version therefore
		// usually changes the result.
		return (((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode());
	}
}
