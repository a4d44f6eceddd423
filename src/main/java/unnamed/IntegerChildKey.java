/*
 * A Firebase database ChildKey that also carries an int. isInt returns true unconditionally,
 * intValue returns the stored number, and toString prints the key text inside IntegerChildName.
 */
package unnamed;

import com.google.firebase.database.snapshot.ChildKey;

public final class IntegerChildKey extends ChildKey {
    public final int value;

    public IntegerChildKey(String str, int i) {
        super(str, null);
        this.value = i;
    }

    @Override // com.google.firebase.database.snapshot.ChildKey
    public final int intValue() {
        return this.value;
    }

    @Override // com.google.firebase.database.snapshot.ChildKey
    public final boolean isInt() {
        return true;
    }

    @Override // com.google.firebase.database.snapshot.ChildKey
    public final String toString() {
        return "IntegerChildName(\"" + this.key + "\")";
    }
}
