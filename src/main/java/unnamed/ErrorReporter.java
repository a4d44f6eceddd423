package unnamed;

import rx.functions.Action1;
import android.content.Intent;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.model.Episode;

import java.io.EOFException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

/**
 * One class serves several callback interfaces. kind selects the branch in newCollection and
 * createPrimitive, and the other methods ignore it.
 */
public final class ErrorReporter implements ErrorAction, PrimitiveFactory2, ActivityResultHandler, Action1, ComponentRegistrarProcessor, InstanceFactory {
    public final int kind;

    public ErrorReporter(int kind) {
        this.kind = kind;
    }

    @Override
    public void call(Object error) {
        // The argument is cast to Throwable, so any other type throws ClassCastException.
        Logger4.error("refresh badger error: %s", (Throwable) error);
    }

    @Override // com.google.firebase.components.ComponentRegistrarProcessor
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public Object parseParameters(GeneralUtils value) {
        // value must be a ConfigHolder or the cast throws. Its content is never read, and the
        // result is always DefaultResult(0).
        ConfigHolder holder = (ConfigHolder) value;
        return new DefaultResult(0);
    }

    @Override
    public Object newCollection() {
        // Kinds 22, 23 and 24 give a list, an insertion-ordered set and a sorted set; every other
        // kind gives an ArrayDeque.
        switch (kind) {
            case 22:
                return new ArrayList();
            case 23:
                return new LinkedHashSet();
            case 24:
                return new TreeSet();
            default:
                return new ArrayDeque();
        }
    }

    public static void throwEof() {
        try {
            throw new EOFException();
        } catch (Throwable t) {
            // Rethrows the checked EOFException without a throws clause.
            throw sneakyThrow(t);
        }
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static void throwNullPointer(String s) {
        throw new NullPointerException(s);
    }

    public static void throwIllegalState(String nodeKey, Object firstId, Object secondId) {
        // The three parts are joined with no separator.
        throw new IllegalStateException(new StringBuilder(nodeKey).append(firstId).append(secondId).toString());
    }

    public static void throwInvalidRead(int nRead, Object objectType) {
        // nRead is quoted in the message together with the stream type.
        throw new IllegalStateException(objectType + "#read(byte[]) returned invalid result: " + nRead + "\nThe InputStream implementation is buggy.");
    }

    public static void throwIllegalArgumentFromObject(Object objectType) {
        throw new IllegalArgumentException(objectType.toString());
    }

    public static void throwIllegalArgumentWithInt(int extra, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(extra).toString());
    }

    public static void throwIllegalArgumentWithChar(int extra, String part1, Object part2, Object part3, Object part4) {
        // extra is appended as a character, so 65 adds 'A', not "65".
        throw new IllegalArgumentException(new StringBuilder(part1).append(part2).append(part3).append(part4).append((char)extra).toString());
    }

    public static void throwIllegalArgumentFromBuilder(int charValue, StringBuilder stringBuilder) {
        // Unlike the char variant, the int is appended as digits, and the caller's builder is
        // modified before the throw.
        stringBuilder.append(charValue);
        throw new IllegalArgumentException(stringBuilder.toString());
    }

    public static void throwIllegalStateMessage(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwRuntimeWithCause(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwRuntimeWithPrefix(Object value, String prefix) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwRuntime(Object value, String prefix) {
        // Builds the same message as throwRuntimeWithPrefix.
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwAssertionError(Object message) {
        throw new AssertionError(message);
    }

    public static void throwUnresolvedIntent(Intent intent) throws IntentResolutionException {
        // The message calls intent.toString(), so a null intent throws NullPointerException
        // instead.
        throw new IntentResolutionException("unable to resolve intent: " + intent.toString());
    }

    public static void throwIllegalArgumentWithPrefix(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    // The throw helpers under the names their callers use. A failed state or check:
    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void fail(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void warn(String message) {
        throw new IllegalStateException(message);
    }

    public static void warn(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportState(String message) {
        throw new IllegalStateException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwInvalidState(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    // A bad argument:
    public static void report(int value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwInvalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportInvalid(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void l(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalHeaderChar(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void logWarning(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void logError(String message) {
        throw new IllegalArgumentException(message);
    }

    // A missing value or view:
    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    public static void failNull(String message) {
        throw new NullPointerException(message);
    }

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void reportNullArgument(String message) {
        throw new NullPointerException(message);
    }

    public static void reportMissing(String message) {
        throw new NullPointerException(message);
    }

    public static void failMissing(String message) {
        throw new NullPointerException(message);
    }

    public static void reportMissingView(String message) {
        throw new NullPointerException(message);
    }

    public static void failMissingView(String message) {
        throw new NullPointerException(message);
    }

    // A failure with its cause, and the rest:
    public static void report(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void failWithCause(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void rethrow(Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static void reportConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static void assertionFailed(String message) {
        throw new AssertionError(message);
    }

    public static void log(String value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static void checkNoJobInContext(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }

    public static void unsupportedOperation() {
        throw new UnsupportedOperationException();
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void failLookup(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void unreachable() {
        throw new IllegalStateException();
    }

    public static void unexpected() {
        throw new AssertionError();
    }

    public static void propagate(Throwable cause) {
        throw new AssertionError(cause);
    }

    public static void handleFailure(Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static void throwNoSuchElement() {
        throw new java.util.NoSuchElementException();
    }

    public static void noSuchElement() {
        throw new java.util.NoSuchElementException();
    }

    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** The builder's text with the number appended. */
    public static void throwIndexError(int value, StringBuilder message) {
        throw new IndexOutOfBoundsException(message.append(value).toString());
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    // Checked failures, thrown without a throws clause like throwEof:
    public static void e(String message) {
        throw sneakyThrow(new EOFException(message));
    }

    public static void show(String message) {
        throw sneakyThrow(new java.io.IOException(message));
    }

    public static void log(String message) {
        throw sneakyThrow(new GeneralSecurityException(message));
    }

    public static void throwSecurityError(String message) {
        throw sneakyThrow(new GeneralSecurityException(message));
    }

    @Override
    public GeneralUtils createPrimitive(SerializedKey serialization) throws GeneralSecurityException {
        int kind = this.kind;
        GeneralUtils key = null;
        ProtoSerializedKey serializedKey = (ProtoSerializedKey) serialization;
        // Kinds 3 to 6 parse AES-CMAC, AES-EAX, AES-GCM and AES-GCM-SIV keys, and every other kind
        // parses ChaCha20-Poly1305. Each case rejects a mismatched type URL with
        // IllegalArgumentException.
        switch (kind) {
            case 3:
                if (serializedKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    try {
                        Settings2 cmacKey = Settings2.parseFrom(serializedKey.value, RegistryProvider.getDefaultInstance());
                        // Any version other than 0 throws GeneralSecurityException, which the
                        // catch below does not intercept.
                        if (cmacKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        ConnectionHandler2 parametersBuilder = new ConnectionHandler2(9);
                        parametersBuilder.setKeySize(cmacKey.getKeyValue().size());
                        int tagSize = cmacKey.getParams().getTagSize();
                        // Tag sizes 10 to 16 are accepted, so 9 or 17 fails.
                        if (tagSize < 10 || 16 < tagSize) {
                            throw new GeneralSecurityException(StringFormatter2.appendInt(tagSize, "Invalid tag size for AesCmacParameters: "));
                        }
                        parametersBuilder.value = tagSize;
                        parametersBuilder.variant = CmacVariants.fromPrefix(serializedKey.prefixKind);
                        ConfigHostBase parameters = parametersBuilder.buildKeyParameters();
                        ConnectionHandler2 keyBuilder = new ConnectionHandler2(8, false);
                        keyBuilder.parameters = parameters;
                        keyBuilder.value = new ApiSessionHandler(ConfigOptions.wrap(cmacKey.getKeyValue().toByteArray()));
                        keyBuilder.setKeyId(serializedKey.idRequirement);
                        key = keyBuilder.buildAesCmacKey();
                    } catch (ProtoParseException | IllegalArgumentException e) {
                        ErrorReporter.raise("Parsing AesCmacKey failed");
                    }
                } else {
                    throwIllegalArgument("Wrong type URL in call to AesCmacParameters.parseParameters");
                }
                break;
            case 4:
                if (serializedKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    try {
                        EaxKeyMessage eaxKey = EaxKeyMessage.parseFrom(serializedKey.value, RegistryProvider.getDefaultInstance());
                        if (eaxKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        ViewBindingHolder parametersBuilder = new ViewBindingHolder();
                        parametersBuilder.setKeySize(eaxKey.getKeyValue().size());
                        parametersBuilder.setIvSize(eaxKey.getParams().getIvSize());
                        parametersBuilder.setTagSize();
                        PrefixKind prefixKind = serializedKey.prefixKind;
                        // Ordinal 1 maps to the Tink variant, 2 and 4 map to Crunchy, and 3 maps
                        // to no prefix; 0 and anything above 4 throw.
                        int ordinal = prefixKind.ordinal();
                        Predicate3 variant = null;
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixKind.getNumber());
                                    }
                                    variant = Predicate3.EAX_CRUNCHY;
                                } else {
                                    variant = Predicate3.EAX_NO_PREFIX;
                                }
                            } else {
                                variant = Predicate3.EAX_CRUNCHY;
                            }
                        } else {
                            variant = Predicate3.EAX_TINK;
                        }
                        parametersBuilder.setVariant(variant);
                        EaxParameters parameters = parametersBuilder.buildConfig();
                        ConnectionHandler2 keyBuilder = new ConnectionHandler2(10, false);
                        keyBuilder.parameters = parameters;
                        keyBuilder.setKeyMaterial(new ApiSessionHandler(ConfigOptions.wrap(eaxKey.getKeyValue().toByteArray())));
                        keyBuilder.setKeyId(serializedKey.idRequirement);
                        key = keyBuilder.buildAesEaxKey();
                    } catch (ProtoParseException e) {
                        ErrorReporter.raise("Parsing AesEaxcKey failed");
                    }
                } else {
                    throwIllegalArgument("Wrong type URL in call to AesEaxParameters.parseParameters");
                }
                break;
            case 5:
                if (serializedKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    try {
                        KeyValueMessage gcmKey = KeyValueMessage.parseFrom(serializedKey.value, RegistryProvider.getDefaultInstance());
                        if (gcmKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        // NO_PREFIX is the starting value, so ordinal 3 keeps it without an
                        // explicit branch.
                        OutputPrefix variant = OutputPrefix.NO_PREFIX;
                        int size = gcmKey.getKeyValue().size();
                        // Only 16-, 24- and 32-byte keys are accepted.
                        if (size != 16 && size != 24 && size != 32) {
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
                        }
                        PrefixKind prefixKind = serializedKey.prefixKind;
                        int ordinal = prefixKind.ordinal();
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixKind.getNumber());
                                    }
                                    variant = OutputPrefix.CRUNCHY;
                                }
                            } else {
                                variant = OutputPrefix.CRUNCHY;
                            }
                        } else {
                            variant = OutputPrefix.TINK;
                        }
                        // Only the key size and the variant come from the stored key; the other
                        // two arguments are fixed at 12 and 16.
                        GcmParameters gcmParameters = new GcmParameters(size, 12, 16, variant);
                        GcmKeyBuilder keyBuilder = new GcmKeyBuilder(0, false);
                        keyBuilder.keyBytes = null;
                        keyBuilder.idRequirement = null;
                        keyBuilder.parameters = gcmParameters;
                        keyBuilder.keyBytes = new ApiSessionHandler(ConfigOptions.wrap(gcmKey.getKeyValue().toByteArray()));
                        keyBuilder.idRequirement = serializedKey.idRequirement;
                        // Returns directly, unlike the CMAC, EAX and SIV cases, which fall through
                        // to return key.
                        return keyBuilder.build();
                    } catch (ProtoParseException e) {
                        ErrorReporter.raise("Parsing AesGcmKey failed");
                        return null;
                    }
                } else {
                    throwIllegalArgument("Wrong type URL in call to AesGcmParameters.parseParameters");
                }
                break;
            case 6:
                if (serializedKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    try {
                        VersionedKeyValue4 sivKey = VersionedKeyValue4.parseFrom(serializedKey.value, RegistryProvider.getDefaultInstance());
                        if (sivKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        DispatchHolder parametersBuilder = new DispatchHolder((byte) 0, 1);
                        parametersBuilder.setKeySize(sivKey.getKeyValue().size());
                        PrefixKind prefixKind = serializedKey.prefixKind;
                        int ordinal = prefixKind.ordinal();
                        ConsumeParams variant = null;
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixKind.getNumber());
                                    }
                                    variant = ConsumeParams.CRUNCHY;
                                } else {
                                    variant = ConsumeParams.NO_PREFIX;
                                }
                            } else {
                                variant = ConsumeParams.CRUNCHY;
                            }
                        } else {
                            variant = ConsumeParams.TINK;
                        }
                        parametersBuilder.setKey(variant);
                        ConnectionHandler2 keyBuilder = new ConnectionHandler2(11, false);
                        keyBuilder.parameters = parametersBuilder.buildKeyset();
                        keyBuilder.setKeyMaterial(new ApiSessionHandler(ConfigOptions.wrap(sivKey.getKeyValue().toByteArray())));
                        keyBuilder.setKeyId(serializedKey.idRequirement);
                        key = keyBuilder.buildAesGcmSivKey();
                    } catch (ProtoParseException e) {
                        ErrorReporter.raise("Parsing AesGcmSivKey failed");
                    }
                } else {
                    throwIllegalArgument("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                }
                break;
            default:
                if (serializedKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    try {
                        VersionedKeyValue3 chaChaKey = VersionedKeyValue3.parseFrom(serializedKey.value, RegistryProvider.getDefaultInstance());
                        if (chaChaKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        PrefixKind prefixKind = serializedKey.prefixKind;
                        int ordinal = prefixKind.ordinal();
                        Predicate3 variant = null;
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixKind.getNumber());
                                    }
                                    variant = Predicate3.CHACHA_CRUNCHY;
                                } else {
                                    variant = Predicate3.CHACHA_NO_PREFIX;
                                }
                            } else {
                                variant = Predicate3.CHACHA_CRUNCHY;
                            }
                        } else {
                            variant = Predicate3.CHACHA_TINK;
                        }
                        // A matching URL always leaves through this return or the one in the
                        // catch, so the throw below runs only when the URL does not match.
                        return ChaChaKeys.create(variant, new ApiSessionHandler(ConfigOptions.wrap(chaChaKey.getKeyValue().toByteArray())), serializedKey.idRequirement);
                    } catch (ProtoParseException e) {
                        ErrorReporter.raise("Parsing ChaCha20Poly1305Key failed");
                        return null;
                    }
                }
                throwIllegalArgument("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                break;
        }
        return key;
    }

    @Override
    public Object apply(Object value) {
        int downloadedCount = 0;
        try {
            long count;
            try {
                // Counts the episodes whose state equals the success value of HttpHandler.State.
                count = DatabaseManager.getDbUtils().count(Selector.from(Episode.class).where("state", "=", Integer.valueOf(HttpHandler.State.SUCCESS.value())));
            } catch (DbException e) {
                e.printStackTrace();
                // A database error counts as zero downloads.
                count = 0L;
            }
            downloadedCount = (int) count;
            Logger4.debug("totalDownloadedCount=%d", downloadedCount);
        } catch (Exception e2) {
            // Any other failure also returns 0, since downloadedCount is set only after the count
            // succeeds.
            Logger4.error("error: %s", e2);
        }
        return downloadedCount;
    }

    /**
     * Lets checked exceptions escape undeclared, because T is inferred as an unchecked type at
     * each call site.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
