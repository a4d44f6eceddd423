/*
 * Storage decorator that forwards each overridden operation to a wrapped Storage and adds three
 * behaviours. Metadata that has a symlink target is rebuilt as a new object. Opening an entry
 * first creates its parent path. Directory listings are copied into a new list and sorted.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ForwardingStorage extends Storage {
    public final Storage delegate;

    public ForwardingStorage(Storage delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final EntryHandle getReader(EntryPath path) {
        return this.delegate.getReader(path);
    }

    @Override
    public final EntryHandle getWriter(EntryPath path) {
        return this.delegate.getWriter(path);
    }

    @Override
    public final ByteSource getChannel(EntryPath path) {
        return this.delegate.getChannel(path);
    }

    @Override
    public final EntryMetadata getMetadata(EntryPath path) {
        EntryMetadata metadata = this.delegate.getMetadata(path);
        if (metadata == null) {
            return null;
        }
        // Entries without a symlink target are returned as the delegate gave them; with a target,
        // a new EntryMetadata is built from the same eight fields.
        EntryPath symlinkTarget = metadata.symlinkTarget;
        if (symlinkTarget == null) {
            return metadata;
        }
        boolean isRegularFile = metadata.isRegularFile;
        boolean isDirectory = metadata.isDirectory;
        Long size = metadata.size;
        Long createdAt = metadata.createdAt;
        Long modifiedAt = metadata.modifiedAt;
        Long accessedAt = metadata.accessedAt;
        Map extras = metadata.extras;
        return new EntryMetadata(isRegularFile, isDirectory, symlinkTarget, size, createdAt, modifiedAt, accessedAt, extras);
    }

    @Override
    public final Sink getEntry(EntryPath path) {
        return this.delegate.getEntry(path);
    }

    @Override
    public final Sink openEntry(EntryPath path) {
        // A path whose parent() is null opens directly; otherwise the parent path is created first
        // through createEntryWithParents.
        EntryPath parent = path.parent();
        if (parent != null) {
            createEntryWithParents(parent);
        }
        return this.delegate.openEntry(path);
    }

    @Override
    public final void createEntry(EntryPath path) {
        this.delegate.createEntry(path);
    }

    @Override
    public final List listEntries(EntryPath path) {
        Iterable entries = this.delegate.listEntries(path);
        // Copies the delegate's iterable into a new ArrayList and passes it to ListUtils.sort, so
        // callers get a list of their own whatever order the delegate yields.
        ArrayList<EntryPath> arrayList = new ArrayList<>();
        for (EntryPath entry : (Iterable<EntryPath>) entries) {
            arrayList.add(entry);
        }
        ListUtils.sort(arrayList);
        return arrayList;
    }

    @Override
    public final void moveEntry(EntryPath source, EntryPath target) {
        this.delegate.moveEntry(source, target);
    }

    @Override
    public final void deleteEntry(EntryPath path) {
        this.delegate.deleteEntry(path);
    }

    @Override
    public final String toString() {
        return ClassNames.of(ForwardingStorage.class).getSimpleName() + "(" + this.delegate + ")";
    }
}
