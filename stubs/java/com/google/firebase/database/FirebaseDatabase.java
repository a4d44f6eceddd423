// Stand-in for Firebase Realtime Database: one in-memory JSON tree per process, read and written through references.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private static final Gson GSON = new Gson();

    // Children sort as the database does: integer keys first by value, then the other keys as text.
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Long x = intKey(a), y = intKey(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    };

    // The whole tree: a node is a TreeMap of children, or a String, Long, Double or Boolean leaf.
    private Object root;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    // Nothing is kept on disk here: the tree lives as long as the process.
    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        // A path containing '.', '#', '$', '[' or ']' throws IllegalArgumentException here;
        // Firebase throws DatabaseException for it.
        return new DatabaseReference(this, DatabaseReference.split(new ArrayList<>(), path));
    }

    private static Long intKey(String k) {
        if (k.isEmpty() || k.length() > 11) return null;
        try {
            long v = Long.parseLong(k);
            return v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE && String.valueOf(v).equals(k) ? v : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return copy(node);
    }

    // Writes one value at a path; a null (or an empty map) removes the node, and parents left empty go too.
    synchronized void write(List<String> path, Object value) {
        root = put(root, path, 0, normalize(value));
    }

    synchronized void update(List<String> base, Map<List<String>, Object> values) {
        Object next = root;
        for (Map.Entry<List<String>, Object> e : values.entrySet()) {
            List<String> path = new ArrayList<>(base);
            path.addAll(e.getKey());
            next = put(next, path, 0, e.getValue());
        }
        root = next;
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        TreeMap<String, Object> map = node instanceof TreeMap ? new TreeMap<>((TreeMap<String, Object>) node) : new TreeMap<>(KEY_ORDER);
        Object child = put(map.get(path.get(i)), path, i + 1, value);
        if (child == null) map.remove(path.get(i));
        else map.put(path.get(i), child);
        return map.isEmpty() ? null : map;
    }

    // What callers read is their own copy: maps with String keys, integral numbers as Long.
    @SuppressWarnings("unchecked")
    private static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> out = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) out.put(e.getKey(), copy(e.getValue()));
        return out;
    }

    // Turns what the app hands in (maps, lists, numbers, strings, booleans, model objects) into tree nodes.
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) {
            Number n = (Number) value;
            if (value instanceof Double || value instanceof Float) {
                double d = n.doubleValue();
                if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.007199254740992E15) return (long) d;
                return d;
            }
            return n.longValue();
        }
        if (value instanceof Character || value instanceof Enum) return value.toString();
        if (value instanceof Map) {
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object v = normalize(e.getValue());
                if (v != null) map.put(String.valueOf(e.getKey()), v);
            }
            return map.isEmpty() ? null : map;
        }
        // Arrays are accepted here and stored like lists; Firebase's own mapper rejects arrays and
        // asks for Lists instead.
        if (value instanceof Collection || value.getClass().isArray()) {
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            Object[] items = value instanceof Collection ? ((Collection<?>) value).toArray() : boxed(value);
            for (int i = 0; i < items.length; i++) {
                Object v = normalize(items[i]);
                if (v != null) map.put(String.valueOf(i), v);
            }
            return map.isEmpty() ? null : map;
        }
        // Model objects become JSON through Gson here, which reads fields, private ones included;
        // Firebase maps them through public getters and public fields and honours @PropertyName
        // and @Exclude, so the stored keys can differ.
        return fromJson(GSON.toJsonTree(value));
    }

    private static Object[] boxed(Object array) {
        Object[] out = new Object[Array.getLength(array)];
        for (int i = 0; i < out.length; i++) out[i] = Array.get(array, i);
        return out;
    }

    private static Object fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonPrimitive()) {
            JsonPrimitive p = json.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isNumber()) {
                java.math.BigDecimal d = p.getAsBigDecimal();
                try {
                    return d.longValueExact();
                } catch (ArithmeticException notWhole) {
                    return d.doubleValue();
                }
            }
            return p.getAsString();
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray()) list.add(fromJson(e));
            return normalize(list);
        }
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        JsonObject o = json.getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            Object v = fromJson(e.getValue());
            if (v != null) map.put(e.getKey(), v);
        }
        return map.isEmpty() ? null : map;
    }
}
