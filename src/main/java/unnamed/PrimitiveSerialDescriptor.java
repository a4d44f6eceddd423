/*
 * Describes a primitive serialized type by its serial name and primitive kind. It has no elements,
 * so every element accessor throws IllegalStateException, and it is never nullable or inline. Two
 * descriptors are equal when both name and kind match, and hashCode combines the same two fields.
 */
package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlin.jvm.internal.Intrinsics;

public final class PrimitiveSerialDescriptor implements Descriptor {
	public final String name;
	public final PrimitiveKind kind;

	public PrimitiveSerialDescriptor(String serialName, PrimitiveKind kind) {
		// Calling getClass on kind throws NullPointerException at construction when kind is null;
		// serialName gets no such check.
		kind.getClass();
		this.name = serialName;
		this.kind = kind;
	}

	@Override // unnamed.Descriptor
	public final boolean isNullable() {
		return false;
	}

	@Override // unnamed.Descriptor
	public final int getElementsCount() {
		// Zero elements means callers that loop up to the count never reach the throwing accessors
		// below.
		return 0;
	}

	@Override // unnamed.Descriptor
	public final String getElementName(int i) {
		throw new IllegalStateException("Primitive descriptor does not have elements");
	}

	@Override // unnamed.Descriptor
	public final Descriptor getElementDescriptor(int i) {
		throw new IllegalStateException("Primitive descriptor does not have elements");
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof PrimitiveSerialDescriptor)) {
			return false;
		}
		PrimitiveSerialDescriptor descriptor = (PrimitiveSerialDescriptor) obj;
		if (!this.name.equals(descriptor.name) || !Intrinsics.areEqual(
				this.kind,
				descriptor.kind
		)) {
			return false;
		}
		return true;
	}

	@Override // unnamed.Descriptor
	public final String getSerialName() {
		return this.name;
	}

	@Override // unnamed.Descriptor
	public final boolean isElementOptional(int i) {
		throw new IllegalStateException("Primitive descriptor does not have elements");
	}

	@Override // unnamed.Descriptor
	public final AbstractAppUtils getKind() {
		return this.kind;
	}

	@Override
	public final int hashCode() {
		// Mixes kind and name as kind hash times 31 plus name hash, so descriptors equal by name
		// and kind share a hash.
		return this.kind.hashCode() * 31 + this.name.hashCode();
	}

	@Override // unnamed.Descriptor
	public final boolean isInline() {
		return false;
	}

	@Override
	public final String toString() {
		return StringFormatter2.appendAndClose(
				new StringBuilder("PrimitiveDescriptor("),
				this.name,
				')'
		);
	}
}
