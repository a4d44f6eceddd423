/*
 * Key pairing a Firebase Qualified with a flag; equals and hashCode use both fields. A null
 * qualified makes hashCode throw NullPointerException.
 */
package unnamed;

import com.google.firebase.components.Qualified;

public final class QualifiedKey {
    public final Qualified qualified;
    public final boolean isType;

    public QualifiedKey(Qualified qualified, boolean isType) {
        this.qualified = qualified;
        this.isType = isType;
    }

    public boolean equals(Object o) {
        if (!(o instanceof QualifiedKey)) {
            return false;
        }
        QualifiedKey qualifiedKey = (QualifiedKey) o;
        if (qualifiedKey.qualified.equals(this.qualified) && qualifiedKey.isType == this.isType) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The hash is ((h ^ 1000003) * 1000003) ^ flagHash, where a Boolean hashes to 1231 for
        // true and 1237 for false.
        return ((this.qualified.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.isType).hashCode();
    }
}
