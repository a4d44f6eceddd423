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

    /**
     * Returns the resolver of the first entry whose type is the given class or one of its
     * supertypes, so registration order decides ties. Returns null when nothing matches.
     */
    public ValueResolver findHandler(Class type) {
        synchronized (this) {
            int i = 0;
            int size = entries.size();
            while (i < size) {
                HandlerEntry entry = (HandlerEntry) entries.get(i);
                i++;
                if (entry.type.isAssignableFrom(type)) {
                    return entry.resolver;
                }
            }
            return null;
        }
    }

    /**
     * If baseType already covers forValue, the result is just baseType. Otherwise it collects, in
     * entry order and without duplicates, each valueType under baseType whose keyType covers
     * forValue.
     */
    public synchronized ArrayList findMatchingTypes(Class forValue, Class baseType) {
        ArrayList result = new ArrayList();
        if (baseType.isAssignableFrom(forValue)) {
            result.add(baseType);
            return result;
        }

        ArrayList entries = this.entries;
        int i = 0;
        int size = entries.size();

        while (i < size) {
            Object obj = entries.get(i);
            i++;
            TypePair entry = (TypePair)obj;
            boolean isTarget = entry.keyType.isAssignableFrom(forValue) && baseType.isAssignableFrom(entry.valueType);
            if (isTarget && !result.contains(entry.valueType)) {
                result.add(entry.valueType);
            }
        }
        return result;
    }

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
                this.entries = (ArrayList)ref1;
                break;
            case 2:
                var ref2 = new ArrayList();
                this.entries = (ArrayList)ref2;
                break;
            case 3:
                var ref3 = new ArrayList();
                this.entries = (ArrayList)ref3;
                break;
            case 4:
                var ref4 = new ArrayList();
                this.entries = (ArrayList)ref4;
                break;
            default:
                var dummyRef = new ArrayList();
                this.entries = (ArrayList)dummyRef;
                break;
        }
        this.kind = kind;
    }

}
