/*
 * JSON object node backed by a MapStore. Equality and hash code depend only on the stored members.
 */
package unnamed;

public final class JsonObjectMap extends JsonElement {
    public final MapStore members = new MapStore(false);

    public JsonObjectMap() {
    }

    public final void add(String str, JsonElement jsonElement) {
        this.members.put(str, jsonElement);
    }

    public final MapView entrySet() {
        return (MapView) this.members.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        // Two objects are equal when their member maps are equal, whatever their identities.
        return obj == this || ((obj instanceof JsonObjectMap) && ((JsonObjectMap) obj).members.equals(this.members));
    }

    @Override
    public final int hashCode() {
        return this.members.hashCode();
    }
}
