/*
 * Checks whether an int is a defined number in one of four Firebase In-App Messaging enums, with
 * one shared instance per enum chosen by kind.
 */
package unnamed;

import com.google.firebase.inappmessaging.DismissType;
import com.google.firebase.inappmessaging.EventType;
import com.google.firebase.inappmessaging.FetchErrorReason;
import com.google.firebase.inappmessaging.RenderErrorReason;

public final class InAppEnumValidator implements RangeValidator {
    public final int kind;
    public static final InAppEnumValidator DISMISS_TYPE = new InAppEnumValidator(0);
    public static final InAppEnumValidator EVENT_TYPE = new InAppEnumValidator(1);
    public static final InAppEnumValidator FETCH_ERROR_REASON = new InAppEnumValidator(2);
    public static final InAppEnumValidator RENDER_ERROR_REASON = new InAppEnumValidator(3);

    public InAppEnumValidator(int i) {
        this.kind = i;
    }

    @Override
    public final boolean isInRange(int i) {
        switch (this.kind) {
            case 0:
                return DismissType.forNumber(i) != null;
            case 1:
                return EventType.forNumber(i) != null;
            case 2:
                return FetchErrorReason.forNumber(i) != null;
            // Any kind other than 0 to 2 checks RenderErrorReason, and the RENDER_ERROR_REASON
            // constant uses 3 for it.
            default:
                return RenderErrorReason.forNumber(i) != null;
        }
    }
}
