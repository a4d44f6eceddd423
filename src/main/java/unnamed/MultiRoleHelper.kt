/*
 * Groups small helpers behind many interfaces, with an Int kind choosing what toString,
 * createEngine and writeBuffer do. The companion holds URL percent encoding and decoding,
 * splitting and joining of query strings, and the mapping from java.util.logging levels to
 * android.util.Log priorities. The two log overrides use that mapping to print under the EventBus
 * tag. The other overrides are fixed: pass-through compression, Glide's NoTransition, a predicate
 * that returns true, byte copies, and a cached thread pool that release shuts down.
 * fetchFirstAppLink makes one app-link request, gated by install age and a stored flag.
 */
package unnamed

import android.app.Application
import android.util.Log
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.transition.NoTransition
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory
import com.google.firebase.database.core.utilities.Predicate
import com.elrinix.app.podcast.model.AppLinkResult
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Provider
import java.security.cert.Certificate
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.logging.Level
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okio.Buffer
import org.greenrobot.eventbus.Logger
import rx.exceptions.OnErrorNotImplementedException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

/**
 * The kind value picks the behaviour of toString, createEngine and writeBuffer; the other overrides
 * ignore it. The SSLSession constructor always uses kind 23.
 */
class MultiRoleHelper(val kind: Int) : ObjectPool, Logger, ResponseMapper, ByteArrayCopier, PriorityProvider, ProviderFactory4, ListAction, MenuActionListener, ConsumerCallback, Compressor, TransitionFactory<Any?>, KeyedDigestable, Predicate<Any?> {

    // Touches the session's cipher suite and certificates; a missing peer certificate is only logged.
    constructor(session: SSLSession) : this(23) {
        session.cipherSuite
        val localCertificates: Array<Certificate>? = session.localCertificates
        if (localCertificates != null) {
            val certificate = localCertificates[0]
        }
        try {
            val peerCertificates: Array<Certificate>? = session.peerCertificates
            if (peerCertificates != null) {
                val certificate = peerCertificates[0]
            }
        } catch (e: SSLPeerUnverifiedException) {
            SessionLogging.logger.log(Level.FINE, "Peer cert not available for peerHost=" + session.peerHost, e)
        }
    }

    override fun toString(): String {
        // Kinds 20 and 18 return fixed names; any other kind falls back to Object.toString, the
        // class name plus identity hash.
        return when (kind) {
            20 -> {
                "grpc-default-executor"
            }
            18 -> {
                "EmptyAction"
            }
            else -> super.toString()
        }
    }

    override fun createEngine(algorithm: String, provider: Provider?): Any? {
        // Kind 15 builds a KeyFactory and every other kind a MessageDigest; a null provider lets
        // the platform pick one, and an unknown algorithm makes getInstance throw
        // NoSuchAlgorithmException.
        when (kind) {
            15 -> {
                return if (provider == null) {
                    KeyFactory.getInstance(algorithm)
                } else {
                    KeyFactory.getInstance(algorithm, provider)
                }
            }
            else -> {
                return if (provider == null) {
                    MessageDigest.getInstance(algorithm)
                } else {
                    MessageDigest.getInstance(algorithm, provider)
                }
            }
        }
    }

    companion object {
        /**
         * Kinds 1 to 4 match no kind branch, so these shared instances take the default branches:
         * MessageDigest in createEngine, a stream copy in writeBuffer, Object.toString.
         */
        val ROLE_ONE = MultiRoleHelper(1)
        val ROLE_TWO = MultiRoleHelper(2)
        val ROLE_THREE = MultiRoleHelper(3)
        val ROLE_FOUR = MultiRoleHelper(4)

        /**
         * Scans input[pos, limit) and returns it as a plain substring when nothing needs escaping.
         * At the first code point that does, it copies the checked prefix into an okio Buffer and
         * encodes the rest one code point at a time.
         */
        fun percentEncode(
            input: String,
            pos: Int = 0,
            limit: Int = input.length,
            encodeSet: String,
            alreadyEncoded: Boolean = false,
            strict: Boolean = false,
            plusIsSpace: Boolean = false,
            unicodeAllowed: Boolean = false
        ): String {
            var index = pos
            while (index < limit) {
                val codePoint = input.codePointAt(index)
                // Kept as is: code points from 32 up, except 127, ASCII unless unicodeAllowed, not
                // in encodeSet; '%' (37) only when alreadyEncoded, and under strict only if it
                // starts a valid %XX; '+' (43) only when plusIsSpace is false.
                if (codePoint >= 32 &&
                    codePoint != 127 &&
                    (codePoint < 128 || unicodeAllowed) &&
                    !encodeSet.contains(codePoint.toChar()) &&
                    (codePoint != 37 || (alreadyEncoded && (!strict || isPercentEscape(index, limit, input)))) &&
                    (codePoint != 43 || !plusIsSpace)) {
                    index += Character.charCount(codePoint)
                } else {
                    val out = Buffer()
                    out.writeUtf8(input, pos, index)
                    var utf8Buffer: Buffer? = null
                    var current: Int
                    while (index < limit) {
                        current = input.codePointAt(index)
                        // Tabs, line feeds, form feeds and carriage returns are dropped from already-encoded input.
                        if (!alreadyEncoded ||
                            (current != 9 && current != 10 && current != 12 && current != 13)) {
                            // With plusIsSpace a literal '+' would read back as a space, so raw
                            // input writes it as %2B; already-encoded input keeps '+'.
                            if (current == 43 && plusIsSpace) {
                                out.writeUtf8(if (alreadyEncoded) "+" else "%2B")
                            } else if (current >= 32 && current != 127 && (current < 128 || unicodeAllowed) && !encodeSet.contains(current.toChar()) && (current != 37 || (alreadyEncoded && (!strict || isPercentEscape(index, limit, input))))) {
                                out.writeUtf8CodePoint(current)
                            } else {
                                // One scratch buffer is made lazily and reused. Each code point
                                // goes in as UTF-8, and every byte comes out as '%' plus two
                                // entries of JobKey.HEX_DIGITS picked by its high and low nibble.
                                // E.g. U+00E9 is bytes 0xC3 0xA9, giving indexes 12, 3 and 10, 9.
                                val buf = utf8Buffer ?: Buffer().also { utf8Buffer = it }
                                buf.writeUtf8CodePoint(current)
                                while (!buf.exhausted()) {
                                    val readByte: Byte = buf.readByte()
                                    out.writeByte(37)
                                    val hexDigits = JobKey.HEX_DIGITS
                                    // Masking with 0xff turns a negative byte such as 0xC3 (-61)
                                    // back into 195 before the shift, giving index 12.
                                    out.writeByte(hexDigits[((readByte.toInt() and 0xff) shr 4) and 0xf].toInt())
                                    out.writeByte(hexDigits[readByte.toInt() and 0xf].toInt())
                                }
                            }
                        }
                        index += Character.charCount(current)
                    }
                    // readUtf8 drains the buffer into the result string.
                    return out.readUtf8()
                }
            }
            return input.substring(pos, limit)
        }

        /**
         * True only when input[pos] is '%' and both following characters lie before limit and are
         * hex digits, -1 from hexDigitValue meaning not hex. E.g. "%2F" at 0 with limit 3 passes;
         * "%2" with limit 2 fails since 2 < 2 is false.
         */
        fun isPercentEscape(pos: Int, limit: Int, input: String): Boolean {
            val lastHexIndex = pos + 2
            return lastHexIndex < limit && input[pos] == '%' && AppUtils2.hexDigitValue(input[pos + 1]) != -1 && AppUtils2.hexDigitValue(input[lastHexIndex]) != -1
        }

        /**
         * Thresholds follow java.util.logging: below 500 (FINER, FINEST, ALL) gives VERBOSE 2, 500
         * to 799 (FINE, CONFIG) DEBUG 3, INFO 800 gives 4, WARNING 900 gives 5, SEVERE 1000 and
         * above ERROR 6.
         */
        fun toAndroidLogPriority(level: Level): Int {
            val intValue = level.intValue()
            if (intValue < 800) {
                if (intValue < 500) {
                    return 2
                }
                return 3
            }
            if (intValue < 900) {
                return 4
            }
            if (intValue < 1000) {
                return 5
            }
            return 6
        }

        /**
         * Returns the substring untouched until the first '%' or, with plusIsSpace, '+'. From
         * there each valid %XX becomes one raw byte, so readUtf8 reassembles multi-byte sequences;
         * e.g. "a%C3%A9" decodes to "aé". A '%' without two hex digits before limit is copied
         * literally.
         */
        fun percentDecode(
            input: String,
            pos: Int = 0,
            limit: Int = input.length,
            plusIsSpace: Boolean = false
        ): String {
            var index = pos
            while (index < limit) {
                val c = input[index]
                if (c == '%' || (c == '+' && plusIsSpace)) {
                    val out = Buffer()
                    out.writeUtf8(input, pos, index)
                    while (index < limit) {
                        val codePoint = input.codePointAt(index)
                        if (codePoint == 37 && index + 2 < limit) {
                            val lastHexIndex = index + 2
                            val high = AppUtils2.hexDigitValue(input[index + 1])
                            val low = AppUtils2.hexDigitValue(input[lastHexIndex])
                            if (high != -1 && low != -1) {
                                // E.g. "%2F" gives high 2, low 15, so byte 2 * 16 + 15 = 47, a
                                // '/'.
                                out.writeByte((high shl 4) + low)
                                // charCount of '%' is 1, so index lands just past the second hex
                                // digit.
                                index = Character.charCount(codePoint) + lastHexIndex
                                continue
                            }
                        } else if (codePoint == 43 && plusIsSpace) {
                            out.writeByte(32)
                            index++
                            continue
                        }
                        out.writeUtf8CodePoint(codePoint)
                        index += Character.charCount(codePoint)
                    }
                    return out.readUtf8()
                }
                // Stepping by char here is enough, since '%' and '+' are never halves of a
                // surrogate pair.
                index++
            }
            return input.substring(pos, limit)
        }

        /**
         * Yields a flat list of alternating names and values, with null for a pair without '=' as
         * opposed to "" after a bare '='. E.g. "a=1&b&c=" gives [a, 1, b, null, c, ""]. The <=
         * bound makes an empty query yield ["", null] and a trailing '&' add a final "", null
         * pair.
         */
        fun splitQueryParams(query: String): ArrayList<String?> {
            val list = ArrayList<String?>()
            var ampersandIndex: Int
            var pos = 0
            while (pos <= query.length) {
                ampersandIndex = query.indexOf('&', pos)
                if (ampersandIndex == -1) {
                    ampersandIndex = query.length
                }
                var equalsIndex = query.indexOf('=', pos)
                // Only an '=' before this pair's '&' splits it; a later '=' belongs to a following
                // pair.
                if (equalsIndex != -1 && equalsIndex <= ampersandIndex) {
                    list.add(query.substring(pos, equalsIndex))
                    equalsIndex++
                    list.add(query.substring(equalsIndex, ampersandIndex))
                } else {
                    list.add(query.substring(pos, ampersandIndex))
                    list.add(null)
                }
                pos = ampersandIndex + 1
            }
            return list
        }

        /**
         * Reads list[index] as a name and list[index + 1] as its value for each index of the
         * progression GeneralUtils builds from 0, list.size and step 2. It writes '&' before every
         * pair but index 0, and "=value" only for a non-null value; indexes 0 and 2 over [a, 1, b,
         * null] append "a=1&b".
         */
        fun appendQueryParams(builder: StringBuilder, list: List<String?>) {
            val progression = GeneralUtils.withStep(GeneralUtils.until(0, list.size), 2)
            var index = progression.first
            val last = progression.last
            val step = progression.step
            // The check follows the progression's direction, so an empty one appends nothing; the
            // loop ends once index equals last.
            if ((step > 0 && index <= last) || (step < 0 && last <= index)) {
                while (true) {
                    val name = list[index]
                    val value = list[index + 1]
                    if (index > 0) {
                        builder.append('&')
                    }
                    builder.append(name)
                    if (value != null) {
                        builder.append('=')
                        builder.append(value)
                    }
                    if (index == last) {
                        return
                    }
                    index += step
                }
            }
        }
    }

    override fun reset(event: Any?) {
    }

    /**
     * The value must be a Throwable, or the cast throws ClassCastException. It is wrapped in
     * OnErrorNotImplementedException before being passed on.
     */
    override fun accept(value: Any?) {
        val e = value as Throwable
        AppUtils.propagateError(OnErrorNotImplementedException(e))
    }

    override fun hashInto(bytes: ByteArray, key: Any?, digest: MessageDigest) {
    }

    /**
     * A negative length fails when the array is allocated, and offset + length beyond bytes.size
     * makes arraycopy throw IndexOutOfBoundsException.
     */
    override fun copyFrom(bytes: ByteArray, offset: Int, length: Int): ByteArray {
        val copy = ByteArray(length)
        System.arraycopy(bytes, offset, copy, 0, length)
        return copy
    }

    /**
     * Every call builds a new unbounded cached pool with a ThreadFactories.named factory; release
     * shuts such a pool down.
     */
    override fun create(): Any {
        return Executors.newCachedThreadPool(ThreadFactories.named("grpc-default-executor-%d"))
    }

    /**
     * With compress and getMessageEncoding this forms an identity codec: streams pass through
     * unchanged.
     */
    override fun decompress(stream: InputStream): InputStream {
        return stream
    }

    @Throws(IOException::class)
    override fun writeBuffer(buffer: ReadableChunk, length: Int, destination: Any?, value: Int): Int {
        // Kind 10 discards length bytes by skipping them; every other kind needs an OutputStream
        // destination, or the cast throws ClassCastException. Both paths return 0 and ignore
        // value.
        when (kind) {
            10 -> {
                val v = destination as Void?
                buffer.skip(length); return 0
            }
            else -> {
                val outputStream = destination as OutputStream
                buffer.copyTo(outputStream, length); return 0
            }
        }
    }

    override fun getMessageEncoding(): String {
        return "identity"
    }

    /**
     * Glide shows the resource with no animation, whatever the data source.
     */
    override fun build(source: DataSource, isFirstResource: Boolean): Transition<Any?> {
        return NoTransition.get()
    }

    override fun evaluate(obj: Any?): Boolean {
        return true
    }

    override fun run() {
    }

    override fun release(resource: Any?) {
        (resource as Executor as ExecutorService).shutdown()
    }

    override fun map(
        route: Route?,
        response: Response
    ): Request? {
        return null
    }

    /**
     * Returns null once the install is older than the window, when has_handled_first_app_link is
     * already set, or when the request throws. fingerprintSource.invoke() must return a String, or
     * the cast throws. The flag is stored only after a successful request, so a failed one can be
     * retried within the window.
     */
    suspend fun fetchFirstAppLink(app: Application, fingerprintSource: HomeLazyProvider): AppLinkResult? {
        val installTime = AppUtils.getFirstInstallTime(app)
        // Only within 30 minutes of the first install
        if (System.currentTimeMillis() - installTime > 1800000L) return null
        val mmkv = AppUtils5.getMmkv(app)
        if (mmkv.getBoolean("has_handled_first_app_link", false) == true) return null
        val fp: String = fingerprintSource.invoke() as String
        Logger4.debug("finger print = $fp")

        val result = try {
            ApiClient.restApiExt().requestMyAppLink(fp)
        } catch (e: Exception) {
            Logger4.error("error: $e")
            return null
        }
        // A failure while logging or storing the flag still returns the fetched result, and the
        // flag stays unset, so a later call can return the link again.
        try {
            Logger4.debug("request app link: $result")
            AppUtils5.getMmkv(app).putBoolean("has_handled_first_app_link", true)
            return result
        } catch (e: Exception) {
            Logger4.error("error: $e")
        }
        return result
    }

    /**
     * Level.OFF messages are dropped; others go under tag EventBus with the stack trace of thrown
     * after a newline, and a null message appears as "null". A null level makes !! throw
     * NullPointerException.
     */
    override fun log(level: Level?, message: String?, thrown: Throwable?) {
        if (level != Level.OFF) {
            Log.println(
                toAndroidLogPriority(level!!),
                "EventBus",
                StringBuilder().append(message).append("\n")
                    .append(Log.getStackTraceString(thrown))
                    .toString()
            )
        }
    }

    override fun log(level: Level?, message: String?) {
        if (level != Level.OFF) {
            // Here message must be non-null too, or !! throws NullPointerException.
            Log.println(toAndroidLogPriority(level!!), "EventBus", message!!)
        }
    }

    override fun compress(stream: OutputStream): OutputStream? {
        return stream
    }
}
