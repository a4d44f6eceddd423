/*
 * Combines one callback object serving several interfaces with many static helpers that each throw
 * one exception. create returns a new empty ArrayList, LinkedHashSet, TreeSet or ArrayDeque.
 * createPrimitive rebuilds an AES-CMAC, AES-EAX, AES-GCM, AES-GCM-SIV or ChaCha20-Poly1305 Tink
 * key from a serialized proto key, checking type URL, version, sizes and output prefix type. The
 * remaining callbacks log an error, return a registrar's components, or count downloaded episodes
 * in the database. The throw helpers let a caller end a branch with one call; some pass checked
 * exceptions out through sneakyThrow without a throws clause.
 */
package unnamed;

import rx.functions.Action1;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivKey;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.util.SecretBytes;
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
 * One class serves several callback interfaces. kind selects the branch in create and
 * createPrimitive, and the other methods ignore it.
 */
public final class ErrorReporter implements ErrorAction, PrimitiveFactory2, ActivityResultHandler, Action1, ComponentRegistrarProcessor, InstanceFactory {
    /**
     * The codes tested are 22 to 24 in create and 3 to 6 in createPrimitive; every other value
     * takes their default branch.
     */
    public final int kind;

    public ErrorReporter(int kind) {
        this.kind = kind;
    }

    @Override
    public void call(Object error) {
        // The argument must be a Throwable; anything else fails the cast with ClassCastException.
        Logger4.error("refresh badger error: %s", (Throwable) error);
    }

    @Override // com.google.firebase.components.ComponentRegistrarProcessor
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        // Returns the registrar's own component list unfiltered.
        return componentRegistrar.getComponents();
    }

    public Object parseParameters(Key value) {
        // The cast rejects anything but an AesCmacKey with ClassCastException; the result is a new
        // DefaultResult(0) whatever the key holds.
        AesCmacKey holder = (AesCmacKey) value;
        return new DefaultResult(0);
    }

    @Override
    public Object create() {
        // Each call returns a new empty collection: 22 an ArrayList, 23 a LinkedHashSet, 24 a
        // TreeSet, any other value an ArrayDeque.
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

    /**
     * EOFException is a checked exception; sneakyThrow lets it leave this method unwrapped even
     * though no throws clause names it.
     */
    public static void throwEof() {
        try {
            throw new EOFException();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static void throwNullPointer(String s) {
        throw new NullPointerException(s);
    }

    /**
     * The three parts are joined with no separator, e.g. ("key", 1, 2) gives the message "key12".
     */
    public static void throwIllegalState(String nodeKey, Object firstId, Object secondId) {
        throw new IllegalStateException(new StringBuilder(nodeKey).append(firstId).append(secondId).toString());
    }

    /**
     * The message names the stream type and the count read returned, e.g. -5 from a type printed
     * as MyStream gives "MyStream#read(byte[]) returned invalid result: -5" followed by a second
     * line.
     */
    public static void throwInvalidRead(int nRead, Object objectType) {
        throw new IllegalStateException(objectType + "#read(byte[]) returned invalid result: " + nRead + "\nThe InputStream implementation is buggy.");
    }

    /**
     * The message is the argument's toString; a null argument throws NullPointerException instead.
     */
    public static void throwIllegalArgumentFromObject(Object objectType) {
        throw new IllegalArgumentException(objectType.toString());
    }

    /**
     * The number follows the message: (7, "bad size ") gives "bad size 7".
     */
    public static void throwIllegalArgumentWithInt(int extra, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(extra).toString());
    }

    /**
     * extra is appended as a character after the four parts, so 65 adds "A", not "65".
     */
    public static void throwIllegalArgumentWithChar(int extra, String part1, Object part2, Object part3, Object part4) {
        throw new IllegalArgumentException(new StringBuilder(part1).append(part2).append(part3).append(part4).append((char)extra).toString());
    }

    /**
     * Unlike the helper above, charValue is appended as a decimal number, so 65 adds "65"; the
     * caller's builder keeps that change.
     */
    public static void throwIllegalArgumentFromBuilder(int charValue, StringBuilder stringBuilder) {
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

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * This and throwRuntime both put the prefix first: (42, "code ") gives "code 42".
     */
    public static void throwRuntimeWithPrefix(Object value, String prefix) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwRuntime(Object value, String prefix) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwAssertionError(Object message) {
        throw new AssertionError(message);
    }

    /**
     * The intent's toString goes into the message, so the target that could not be resolved shows
     * in the failure.
     */
    public static void throwUnresolvedIntent(Intent intent) throws ActivityNotFoundException {
        throw new ActivityNotFoundException("unable to resolve intent: " + intent.toString());
    }

    public static void throwIllegalArgumentWithPrefix(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    // The throw helpers under the names their callers use. A failed state or check:
    public static void report(String message) {
        // Every helper from here to reportError throws IllegalStateException with the text given;
        // none returns, so code after a call is not reached.
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    /**
     * The prefix comes first in the message even though it is the second argument: (3, "size ")
     * gives "size 3".
     */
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

    /**
     * warn writes no log and throws instead; this overload keeps the cause, so its stack trace
     * stays attached.
     */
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
        // Unlike report(String), this overload throws IllegalArgumentException, with the prefix
        // then the value: (-1, "bad index ") gives "bad index -1".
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

    public static void illegalHeaderChar(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void logWarning(String message) {
        // logWarning and logError write nothing to a log; each throws IllegalArgumentException
        // with the message.
        throw new IllegalArgumentException(message);
    }

    public static void logError(String message) {
        throw new IllegalArgumentException(message);
    }

    // A missing value or view:
    public static void reportNull(String message) {
        // Every helper in this group throws NullPointerException carrying the given text.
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
        // This report overload wraps the cause in a RuntimeException, so a checked cause can cross
        // methods that declare no exceptions.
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

    /**
     * This two-argument log throws IllegalStateException with the prefix then the value; the
     * one-argument log further down throws GeneralSecurityException instead.
     */
    public static void log(String value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    /**
     * Throws every time it is called; the test is the caller's, and this only raises
     * IllegalArgumentException with the prefix then the value.
     */
    public static void checkNoJobInContext(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void unsupported() {
        // unsupported, unsupportedOperation and throwUnsupported all throw
        // UnsupportedOperationException with no message, while failLookup adds one.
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
        // The cause is kept inside an AssertionError, which is an Error, so handlers that catch
        // Exception do not stop it.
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
        // The number is appended to the caller's builder itself before the throw.
        throw new IndexOutOfBoundsException(message.append(value).toString());
    }

    public static <T> T checkNotNull(T value) {
        // Returns the same reference so a call can wrap an expression in place; null throws
        // NullPointerException with no message.
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    // Checked failures, thrown without a throws clause like throwEof:
    public static void e(String message) {
        // Every helper in this group goes through sneakyThrow, so its EOFException, IOException or
        // GeneralSecurityException leaves unwrapped and unchanged with no throws clause.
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
    public Key createPrimitive(Serialization serialization) throws GeneralSecurityException {
        int kind = this.kind;
        // key stays null until a branch builds one; the GCM and ChaCha20 branches return directly
        // instead of setting it.
        Key key = null;
        // Any Serialization that is not a ProtoKeySerialization fails this cast with
        // ClassCastException.
        ProtoKeySerialization serializedKey = (ProtoKeySerialization) serialization;
        switch (kind) {
            case 3:
                // Each branch checks the type URL first, so a serialization of another key type
                // gets IllegalArgumentException before any parsing.
                if (serializedKey.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    try {
                        com.google.crypto.tink.proto.AesCmacKey cmacKey = com.google.crypto.tink.proto.AesCmacKey.parseFrom(serializedKey.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                        // A version other than 0 throws GeneralSecurityException, which the catch
                        // below does not take, so it reaches the caller as is.
                        if (cmacKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        AesCmacParameters.Builder parametersBuilder = AesCmacParameters.builder();
                        // The key size is taken from the stored key bytes, not from a separate
                        // field.
                        parametersBuilder.setKeySizeBytes(cmacKey.getKeyValue().size());
                        int tagSize = cmacKey.getParams().getTagSize();
                        // Tag sizes 10 through 16 pass; e.g. 8 throws with the message "Invalid
                        // tag size for AesCmacParameters: 8".
                        if (tagSize < 10 || 16 < tagSize) {
                            throw new GeneralSecurityException(StringFormatter2.appendInt(tagSize, "Invalid tag size for AesCmacParameters: "));
                        }
                        parametersBuilder.setTagSizeBytes(tagSize);
                        parametersBuilder.setVariant(CmacVariants.fromPrefix(serializedKey.getOutputPrefixType()));
                        AesCmacParameters parameters = parametersBuilder.build();
                        AesCmacKey.Builder keyBuilder = AesCmacKey.builder();
                        keyBuilder.setParameters(parameters);
                        keyBuilder.setAesKeyBytes(SecretBytes.copyFrom(cmacKey.getKeyValue().toByteArray(), InsecureSecretKeyAccess.get()));
                        keyBuilder.setIdRequirement(serializedKey.getIdRequirementOrNull());
                        key = keyBuilder.build();
                    } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                        // Only this branch's catch also takes IllegalArgumentException, so a value
                        // the builders reject ends as the same IllegalStateException as a parse
                        // failure. raise always throws, so the break below is not reached from
                        // here.
                        ErrorReporter.raise("Parsing AesCmacKey failed");
                    }
                } else {
                    // throwIllegalArgument always throws, so a wrong type URL never produces a
                    // null key.
                    throwIllegalArgument("Wrong type URL in call to AesCmacParameters.parseParameters");
                }
                break;
            case 4:
                if (serializedKey.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    try {
                        com.google.crypto.tink.proto.AesEaxKey eaxKey = com.google.crypto.tink.proto.AesEaxKey.parseFrom(serializedKey.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                        if (eaxKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        AesEaxParameters.Builder parametersBuilder = AesEaxParameters.builder();
                        parametersBuilder.setKeySizeBytes(eaxKey.getKeyValue().size());
                        parametersBuilder.setIvSizeBytes(eaxKey.getParams().getIvSize());
                        // EAX keys take their IV size from the stored parameters, but the tag size
                        // is always 16 bytes.
                        parametersBuilder.setTagSizeBytes(16);
                        OutputPrefixType prefixKind = serializedKey.getOutputPrefixType();
                        int ordinal = prefixKind.ordinal();
                        AesEaxParameters.Variant variant = null;
                        // The prefix type is matched by ordinal: 1 gives TINK, 2 and 4 give
                        // CRUNCHY, 3 gives NO_PREFIX, and any other ordinal, such as 0, throws
                        // with the enum's number in the message. For example ordinal 2 passes the
                        // first test, fails the second, and lands on CRUNCHY.
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixKind.getNumber());
                                    }
                                    variant = AesEaxParameters.Variant.CRUNCHY;
                                } else {
                                    variant = AesEaxParameters.Variant.NO_PREFIX;
                                }
                            } else {
                                variant = AesEaxParameters.Variant.CRUNCHY;
                            }
                        } else {
                            variant = AesEaxParameters.Variant.TINK;
                        }
                        parametersBuilder.setVariant(variant);
                        AesEaxParameters parameters = parametersBuilder.build();
                        AesEaxKey.Builder keyBuilder = AesEaxKey.builder();
                        keyBuilder.setParameters(parameters);
                        keyBuilder.setKeyBytes(SecretBytes.copyFrom(eaxKey.getKeyValue().toByteArray(), InsecureSecretKeyAccess.get()));
                        keyBuilder.setIdRequirement(serializedKey.getIdRequirementOrNull());
                        key = keyBuilder.build();
                    } catch (InvalidProtocolBufferException e) {
                        ErrorReporter.raise("Parsing AesEaxcKey failed");
                    }
                } else {
                    throwIllegalArgument("Wrong type URL in call to AesEaxParameters.parseParameters");
                }
                break;
            case 5:
                if (serializedKey.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    try {
                        com.google.crypto.tink.proto.AesGcmKey gcmKey = com.google.crypto.tink.proto.AesGcmKey.parseFrom(serializedKey.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                        if (gcmKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        // NO_PREFIX is the starting value, so ordinal 3 keeps it without an
                        // assignment of its own; the other ordinals map as in the EAX branch.
                        AesGcmParameters.Variant variant = AesGcmParameters.Variant.NO_PREFIX;
                        int size = gcmKey.getKeyValue().size();
                        // Only 16, 24 or 32-byte keys pass; a 20-byte key throws
                        // InvalidAlgorithmParameterException, a GeneralSecurityException, with
                        // "Invalid key size 20; ..." as its message.
                        if (size != 16 && size != 24 && size != 32) {
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
                        }
                        OutputPrefixType prefixKind = serializedKey.getOutputPrefixType();
                        int ordinal = prefixKind.ordinal();
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixKind.getNumber());
                                    }
                                    variant = AesGcmParameters.Variant.CRUNCHY;
                                }
                            } else {
                                variant = AesGcmParameters.Variant.CRUNCHY;
                            }
                        } else {
                            variant = AesGcmParameters.Variant.TINK;
                        }
                        // IV size 12 and tag size 16 are fixed here; only the key size and variant
                        // come from the serialized key.
                        AesGcmParameters gcmParameters = AesGcmParameters.builder().setKeySizeBytes(size).setIvSizeBytes(12).setTagSizeBytes(16).setVariant(variant).build();
                        AesGcmKey.Builder keyBuilder = AesGcmKey.builder();
                        // The key bytes and id requirement are cleared first and then set to the
                        // real values after the parameters.
                        keyBuilder.setKeyBytes(null);
                        keyBuilder.setIdRequirement(null);
                        keyBuilder.setParameters(gcmParameters);
                        keyBuilder.setKeyBytes(SecretBytes.copyFrom(gcmKey.getKeyValue().toByteArray(), InsecureSecretKeyAccess.get()));
                        keyBuilder.setIdRequirement(serializedKey.getIdRequirementOrNull());
                        return keyBuilder.build();
                    } catch (InvalidProtocolBufferException e) {
                        ErrorReporter.raise("Parsing AesGcmKey failed");
                        // Not reached, since raise throws first; the return is there only for the
                        // compiler.
                        return null;
                    }
                } else {
                    throwIllegalArgument("Wrong type URL in call to AesGcmParameters.parseParameters");
                }
                break;
            case 6:
                if (serializedKey.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    try {
                        com.google.crypto.tink.proto.AesGcmSivKey sivKey = com.google.crypto.tink.proto.AesGcmSivKey.parseFrom(serializedKey.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                        if (sivKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        AesGcmSivParameters.Builder parametersBuilder = AesGcmSivParameters.builder();
                        parametersBuilder.setKeySizeBytes(sivKey.getKeyValue().size());
                        OutputPrefixType prefixKind = serializedKey.getOutputPrefixType();
                        int ordinal = prefixKind.ordinal();
                        AesGcmSivParameters.Variant variant = null;
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixKind.getNumber());
                                    }
                                    variant = AesGcmSivParameters.Variant.CRUNCHY;
                                } else {
                                    variant = AesGcmSivParameters.Variant.NO_PREFIX;
                                }
                            } else {
                                variant = AesGcmSivParameters.Variant.CRUNCHY;
                            }
                        } else {
                            variant = AesGcmSivParameters.Variant.TINK;
                        }
                        parametersBuilder.setVariant(variant);
                        AesGcmSivKey.Builder keyBuilder = AesGcmSivKey.builder();
                        keyBuilder.setParameters(parametersBuilder.build());
                        keyBuilder.setKeyBytes(SecretBytes.copyFrom(sivKey.getKeyValue().toByteArray(), InsecureSecretKeyAccess.get()));
                        keyBuilder.setIdRequirement(serializedKey.getIdRequirementOrNull());
                        key = keyBuilder.build();
                    } catch (InvalidProtocolBufferException e) {
                        ErrorReporter.raise("Parsing AesGcmSivKey failed");
                    }
                } else {
                    throwIllegalArgument("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                }
                break;
            default:
                // Any code outside 3 to 6 lands here. A matching URL always ends inside the try,
                // by return or by throw, so the call below runs only for a wrong URL.
                if (serializedKey.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    try {
                        com.google.crypto.tink.proto.ChaCha20Poly1305Key chaChaKey = com.google.crypto.tink.proto.ChaCha20Poly1305Key.parseFrom(serializedKey.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                        if (chaChaKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        OutputPrefixType prefixKind = serializedKey.getOutputPrefixType();
                        int ordinal = prefixKind.ordinal();
                        ChaCha20Poly1305Parameters.Variant variant = null;
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixKind.getNumber());
                                    }
                                    variant = ChaCha20Poly1305Parameters.Variant.CRUNCHY;
                                } else {
                                    variant = ChaCha20Poly1305Parameters.Variant.NO_PREFIX;
                                }
                            } else {
                                variant = ChaCha20Poly1305Parameters.Variant.CRUNCHY;
                            }
                        } else {
                            variant = ChaCha20Poly1305Parameters.Variant.TINK;
                        }
                        // ChaCha20-Poly1305 takes no size parameters, so the key is built in one
                        // call from the variant, the copied key bytes and the id requirement.
                        return ChaCha20Poly1305Key.create(variant, SecretBytes.copyFrom(chaChaKey.getKeyValue().toByteArray(), InsecureSecretKeyAccess.get()), serializedKey.getIdRequirementOrNull());
                    } catch (InvalidProtocolBufferException e) {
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
    public Object callForResult(Object value) {
        // Counts episodes whose state equals the SUCCESS value. A database error prints its stack
        // trace and counts as 0, and any other exception is logged and also leaves 0. The argument
        // is not used.
        int downloadedCount = 0;
        try {
            long count;
            try {
                count = DatabaseManager.getDbUtils().count(Selector.from(Episode.class).where("state", "=", Integer.valueOf(HttpHandler.State.SUCCESS.value())));
            } catch (DbException e) {
                e.printStackTrace();
                count = 0L;
            }
            // The long count is narrowed to int, so a count above Integer.MAX_VALUE would wrap.
            downloadedCount = (int) count;
            Logger4.debug("totalDownloadedCount=%d", downloadedCount);
        } catch (Exception e2) {
            Logger4.error("error: %s", e2);
        }
        // The int is boxed to an Integer for the Object result.
        return downloadedCount;
    }

    /**
     * The cast to the erased T is unchecked, so the throwable leaves as is, checked or not; the
     * RuntimeException return type lets callers write throw sneakyThrow(t) and have the compiler
     * treat the branch as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
