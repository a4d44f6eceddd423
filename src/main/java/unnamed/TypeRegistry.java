package unnamed;

import java.util.ArrayList;

public final class TypeRegistry {
    public final int kind;
    public final ArrayList entries;

    /**
     * Stores the text "type=key". For example, appendPair(5, "int") adds "int=5".
     */
    public void appendPair(Object key, String type) {

        this.entries.add(new StringBuilder(type).append("=").append(key).toString());
    }

    // The registry's lookups (a library's handler and type-pair search) were library-only:
    // nothing in the app calls them, and the served library keeps its own registry.

    // Only kind 2 prints its entries.
    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                return this.entries.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Every kind gets its own empty list. Kind only affects toString.
     */
    public TypeRegistry(int kind) {
        switch (kind) {
            case 1:
                var ref1 = new ArrayList();
                this.entries = ref1;
                break;
            case 2:
                var ref2 = new ArrayList();
                this.entries = ref2;
                break;
            case 3:
                var ref3 = new ArrayList();
                this.entries = ref3;
                break;
            case 4:
                var ref4 = new ArrayList();
                this.entries = ref4;
                break;
            default:
                var dummyRef = new ArrayList();
                this.entries = dummyRef;
                break;
        }
        this.kind = kind;
    }

}
