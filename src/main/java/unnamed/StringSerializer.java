/*
 * Stateless singleton serializer that writes and reads a value as a plain string, described under
 * the name kotlin.String.
 */
package unnamed;

public final class StringSerializer implements ud2 {
    public static final StringSerializer INSTANCE = new StringSerializer();

    public static final fu3 DESCRIPTOR = new fu3("kotlin.String", au3.n);

    @Override
    public final void serialize(i51 encoder, Object value) {
        // Values that are not Strings fail here with a ClassCastException.
        String obj = (String) value;
        encoder.encodeString(obj);
    }

    @Override
    public final Object deserialize(bs0 decoder) {
        return decoder.decodeString();
    }

    @Override
    public final tg4 getDescriptor() {
        return DESCRIPTOR;
    }
}
