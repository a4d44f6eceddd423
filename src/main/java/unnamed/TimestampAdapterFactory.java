/*
 * Serves java.sql.Timestamp by wrapping the mapper's Date adapter in a TimestampAdapter; every
 * other type gets null from create.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Date;

public class TimestampAdapterFactory implements AdapterFactory {
    @Override
    public final TypeAdapter create(JsonMapper mapper, TypeRef typeRef) {
        if (typeRef.getRawType() == Timestamp.class) {
            mapper.getClass();
            TypeAdapter dateAdapter = mapper.getAdapter(TypeRef.get(Date.class));
            return new TimestampAdapter(dateAdapter);
        }
        return null;
    }
}
