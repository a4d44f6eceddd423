/*
 * Creates identifiers that pair a type name with an optional description and a number from the
 * shared counter d. The counter starts at zero, so the first id is 1, and concurrent calls never
 * share an id. toString begins with the name and "<", passes the id and ">" through lz1.k, and
 * adds ": (description)" only when a description is set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class g92 {

    public final String a;
    public final String b;
    public final long c;

    public static final AtomicLong d = new AtomicLong();

    public static g92 a(final Class type, final String description) {
        String typeName = type.getSimpleName();
        // Anonymous classes have an empty simple name, so the name after the package prefix and
        // its dot is used; for example, com.x.Outer$1 in package com.x gives Outer$1.
        if (typeName.isEmpty()) {
            // Handle anonymous classes.
            final String packageName = type.getPackage().getName();
            typeName = type.getName().substring(packageName.length() + 1); // +1 for trailing dot
        }
        g92 result = new g92(typeName, description, d.incrementAndGet());
        return result;
    }

    public g92(final String typeName, final String description, final long id) {
        a83.k(!typeName.isEmpty(), "empty type");
        this.a = typeName;
        this.b = description;
        this.c = id;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(this.a);
        sb.append("<");
        String prefix = lz1.k(this.c, ">", sb);
        StringBuilder sb1 = new StringBuilder(prefix);
        if (this.b != null) {
            sb1.append(": (");
            sb1.append(this.b);
            sb1.append(')');
        }
        return sb1.toString();
    }
}
