/*
 * Handles list-typed message fields that are reached through raw offsets with UnsafeAccess. Before
 * writing, code gets a mutable list for a field, replacing empty or read-only lists with mutable
 * ones stored back at the offset. zeroField later freezes the field. merging in putField appends
 * another message's list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldSchema extends MemoryAccessor2 {
	/**
	 * The runtime class that Collections.unmodifiableList returns. zeroField and getMutableList
	 * use it to spot lists already wrapped that way.
	 */
	public static final Class unmodifiableListClass = Collections.unmodifiableList(Collections.EMPTY_LIST).getClass();

	/**
	 * Returns a list at offset that can be written, with room for extraCapacity more elements. An
	 * empty stored list is always replaced by a new one. A read-only list is copied into a new
	 * list with size plus extraCapacity room. A list that is already mutable is returned as it is.
	 */
	public static List getMutableList(int extraCapacity, long offset, Object message) {
		List copyableList;
		List list;
		List storedList = (List) UnsafeAccess.getObject(message, offset);
		if (storedList.isEmpty()) {
			if (storedList instanceof ElementList) {
				list = new MutableStringList(extraCapacity);
			} else if ((storedList instanceof PrimitiveListMarker) && (storedList instanceof CopyableList)) {
				list = ((CopyableList) storedList).mutableCopyWithCapacity(extraCapacity);
			} else {
				list = new ArrayList(extraCapacity);
			}
			UnsafeAccess.putObject(message, offset, list);
			return list;
		}
		if (unmodifiableListClass.isAssignableFrom(storedList.getClass())) {
			ArrayList arrayList = new ArrayList(storedList.size() + extraCapacity);
			arrayList.addAll(storedList);
			UnsafeAccess.putObject(message, offset, arrayList);
			copyableList = arrayList;
		} else if (storedList instanceof ReadOnlyStringList) {
			MutableStringList mutableStringList = new MutableStringList(((ReadOnlyStringList) storedList).size() + extraCapacity);
			mutableStringList.addAll((ReadOnlyStringList) storedList);
			UnsafeAccess.putObject(message, offset, mutableStringList);
			copyableList = mutableStringList;
		} else {
			copyableList = storedList;
			if ((storedList instanceof PrimitiveListMarker) && (storedList instanceof CopyableList)) {
				CopyableList protobufList = (CopyableList) storedList;
				// A frozen proto list is copied. Example: 3 elements and extraCapacity 10 give a
				// copy with capacity 13.
				if (!((BaseProtoList) protobufList).isMutable) {
					List mutableCopy = protobufList.mutableCopyWithCapacity(storedList.size() + extraCapacity);
					UnsafeAccess.putObject(message, offset, mutableCopy);
					return mutableCopy;
				}
			}
		}
		return copyableList;
	}

	@Override // unnamed.MemoryAccessor2
	public final void zeroField(Object message, long offset) {
		List list = (List) UnsafeAccess.getObject(message, offset);
		List unmodifiableView;
		if (list instanceof ElementList) {
			unmodifiableView = ((ElementList) list).getUnmodifiableView();
		} else {
			if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
				return;
			}
			if ((list instanceof PrimitiveListMarker) && (list instanceof CopyableList)) {
				BaseProtoList protoList = (BaseProtoList) ((CopyableList) list);
				if (protoList.isMutable) {
					protoList.isMutable = false;
					return;
				}
				return;
			}
			unmodifiableView = Collections.unmodifiableList(list);
		}
		UnsafeAccess.putObject(message, offset, unmodifiableView);
	}

	@Override // unnamed.MemoryAccessor2
	public final void putField(Object message, Object other, long offset) {
		List list = (List) UnsafeAccess.getObject(other, offset);
		List mutableList = getMutableList(list.size(), offset, message);
		int size = mutableList.size();
		int otherSize = list.size();
		if (size > 0 && otherSize > 0) {
			mutableList.addAll(list);
		}
		// If message's list was empty, other's list object itself is stored, not a copy. This
		// overwrites the empty list that getMutableList just stored.
		if (size > 0) {
			list = mutableList;
		}
		UnsafeAccess.putObject(message, offset, list);
	}

	@Override // unnamed.MemoryAccessor2
	public final List readList(Object message, long offset) {
		// Reserves room for 10 more elements.
		return getMutableList(10, offset, message);
	}
}
