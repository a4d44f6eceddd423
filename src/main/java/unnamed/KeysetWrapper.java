/*
 * Builds a Tink-style key template message from a type URL, raw value bytes and an int prefix
 * type, then wraps the built message. The int is turned into an index and mapped to TINK, LEGACY,
 * RAW or CRUNCHY; any other index reports an illegal argument.
 */
package unnamed;

public final class KeysetWrapper {
    public final KeyTemplateMessage key;

    public KeysetWrapper(KeyTemplateMessage template) {
        this.key = template;
    }

    public static KeysetWrapper create(String typeUrl, byte[] value, int prefixType) {
        OutputPrefixType outputPrefixType;
        AbstractBuilder builder = KeyTemplateMessage.newBuilder();
        // Called before each direct write to builder.instance so the setter changes the builder's
        // own copy.
        builder.copyOnWrite();
        ((KeyTemplateMessage) builder.instance).setTypeUrl(typeUrl);
        // Copies the whole array, from offset 0 through value.length.
        ByteString byteString = ByteStringUtil.copyFrom(0, value.length, value);
        builder.copyOnWrite();
        ((KeyTemplateMessage) builder.instance).setValue(byteString);
        int prefixIndex = StringFormatter2.toIndex(prefixType);
        if (prefixIndex == 0) {
            outputPrefixType = OutputPrefixType.TINK;
        } else if (prefixIndex == 1) {
            outputPrefixType = OutputPrefixType.LEGACY;
        } else if (prefixIndex == 2) {
            outputPrefixType = OutputPrefixType.RAW;
        } else if (prefixIndex == 3) {
            outputPrefixType = OutputPrefixType.CRUNCHY;
        } else {
            ErrorReporter.throwIllegalArgument("Unknown output prefix type");
            // Reached only when the error call returns, leaving the caller with null.
            return null;
        }
        builder.copyOnWrite();
        ((KeyTemplateMessage) builder.instance).setOutputPrefixType(outputPrefixType);
        return new KeysetWrapper((KeyTemplateMessage) builder.build());
    }
}
