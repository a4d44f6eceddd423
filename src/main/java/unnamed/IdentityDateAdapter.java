/*
 * Date adapter whose convert returns the very Date it receives, without a copy or any change.
 */
package unnamed;

import java.util.Date;

public final class IdentityDateAdapter extends DateTypeBase {
    public IdentityDateAdapter(Class cls) {
        super(cls);
    }

    @Override
    public final Date convert(Date date) {
        return date;
    }
}
