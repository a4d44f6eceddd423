/*
 * Firebase value encoder whose type field chooses the JSON encoding. Type 0 casts the value to
 * String for JsonDataEncoderBuilder.c, and any other type casts it to Boolean for
 * JsonDataEncoderBuilder.a.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class JsonValueEncoder implements ValueEncoder {
    public final int type;

    @Override
    public final void encode(Object obj, Object obj2) {
        int i = this.type;
        switch (i) {
            case 0:
                JsonDataEncoderBuilder.c((String) obj, (ValueEncoderContext) obj2);
                return;
            default:
                // Every nonzero type lands here, so a value that is not a Boolean fails with
                // ClassCastException.
                JsonDataEncoderBuilder.a((Boolean) obj, (ValueEncoderContext) obj2);
                return;
        }
    }

    public JsonValueEncoder(int i) {
        this.type = i;
    }
}
