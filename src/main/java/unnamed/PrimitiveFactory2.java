package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory2 {
    GeneralUtils createPrimitive(zg4 key) throws GeneralSecurityException;
}
