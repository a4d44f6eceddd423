/*
 * Base for key managers that verify and parse keys of one key class. The constructor indexes the
 * given factories by the primitive class each produces and rejects duplicates. It also records the
 * first factory's primitive as the main one. Subclasses supply key validation, parsing, the type
 * name, key data and format.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class PrimitiveKeyManager {
    public final Class primitiveClass;
    public final Map factories;
    public final Class keyClass;

    public abstract void validateKey(KeyProto keyProto) throws GeneralSecurityException;

    public abstract String getKeyTypeName();

    /**
     * Version 1 unless a subclass overrides it.
     */
    public int getVersion() {
        return 1;
    }

    public abstract KeyMaterialKind getKeyData();

    public abstract ApiCallback getKeyFormat();

    public abstract KeyProto parseKey(KeyBytes keyBytes) throws ProtoParseException;

    public PrimitiveKeyManager(Class clazz, KeyTypeFactory2... factoryArr) {
        this.keyClass = clazz;
        HashMap hashMap = new HashMap();
        for (KeyTypeFactory2 factory : factoryArr) {

            // Two factories for one primitive class stop construction through the report call, so
            // each primitive maps to exactly one factory.
            if (hashMap.containsKey(factory.primitiveClass)) {

                ErrorReporter.report(StringFormatter2.format(factory.primitiveClass, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
                throw null;
            }
            hashMap.put(factory.primitiveClass, factory);
        }
        if (factoryArr.length > 0) {
            // Varargs order matters: the first factory given decides primitiveClass.
            this.primitiveClass = factoryArr[0].primitiveClass;
        } else {

            // Without factories there is no primitive, and Void.class stands for that.
            this.primitiveClass = Void.class;
        }
        // The map is wrapped as read-only so callers cannot add or swap factories later.
        this.factories = Collections.unmodifiableMap(hashMap);
    }
}
