/*
 * Gathers standalone static helpers: array formatting and clearing, null-safe comparisons, stack
 * trace trimming, separating upstream from downstream flow failures, resource and drawable lookup,
 * keyset registration, atomic request counting and a timestamp-with-id token format. The token
 * helpers work as a set. createTimestampedId writes a 13-digit millisecond time, a dash, the id
 * and a trailing space. isTimestampedFormat checks that layout using indexOfSpace and
 * copyByteRange, and isExpiredToken reads the same two fields back. addSaturating and
 * subtractRequested act on one AtomicLong in which Long.MAX_VALUE marks an unbounded count.
 */
package unnamed

import kotlinx.coroutines.Job

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import java.io.Serializable
import java.security.GeneralSecurityException
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern
import kotlin.coroutines.coroutineContext
import kotlin.math.min

/**
 * Subclasses receive reports through three abstract hooks; none of the companion helpers call
 * them.
 */
abstract class MiscUtils {
    abstract fun reportError(hasActionCode: Status2, subReason: ResponseType)

    abstract fun reportState(reason: ResponseType)

    abstract fun reportValue(replayValue: Any?)

    companion object {
        @JvmField
        val stateKey = JobKey(27)

        @JvmField
        val EMPTY_BYTES = ByteArray(0)

        @JvmField
        @Volatile
        var useCompatDrawables = true

        @JvmStatic
        fun formatCollectionArray(os: Array<Any?>, i1: Int, limitValue: Int, col: ArrayBackedCollection): String {
            val sb = StringBuilder(limitValue * 3 + 2)
            sb.append('[')
            for (i in 0 until limitValue) {
                if (i > 0) {
                    sb.append(", ")
                }
                val element = os[i1 + i]
                if (element === col) {
                    sb.append("(this Collection)")
                } else {
                    sb.append(element)
                }
            }
            sb.append(']')
            return sb.toString()
        }

        @JvmStatic
        fun clearRange(begin: Int, end: Int, os: Array<Any?>) {
            for (i in begin until end) {
                os[i] = null
            }
        }

        @JvmStatic
        fun isFloatEqual(i: Float?, j: Float): Boolean {
            return i != null && i == j
        }

        @JvmStatic
        fun firstNonNull(firstObj: Any?, secondObj: Any?): Any? {
            if (firstObj != null) {
                return firstObj
            }
            if (secondObj != null) {
                return secondObj
            }
            ErrorReporter.nullPointer("Both parameters are null")
            return null
        }

        @JvmStatic
        fun trimStackTrace(throwable: RuntimeException, str: String) {
            var stackTraceElements = throwable.stackTrace
            val arrayLength = stackTraceElements.size
            var startIndex = -1
            for (i in 0 until arrayLength) {
                if (str == stackTraceElements[i].className) {
                    startIndex = i
                }
            }
            startIndex += 1
            stackTraceElements = stackTraceElements.copyOfRange(startIndex, arrayLength)
            throwable.stackTrace = stackTraceElements
        }

        @JvmStatic
        fun compareLongs(x: Long, y: Long): Int {
            return if (x < y) {
                -1
            } else {
                if (x == y) 0 else 1
            }
        }

        @JvmStatic
        fun equalsNullSafe(o1: Any?, o2: Any?): Boolean {
            return if (o1 == null) o2 == null else o1 == o2
        }

        /**
         * Collects [flow] into [collector] and returns the upstream failure, if any.
         * Failures raised by the collector itself, or caused by cancellation of the
         * current job, are rethrown.
         */
        @JvmStatic
        suspend fun catchUpstreamError(flow: UpstreamFlow, collector: DownstreamCollector): Serializable? {
            // Set only when the collector's emit throws, so the outer catch can tell a downstream
            // failure from one raised by the flow itself.
            var downstreamError: Throwable? = null
            try {
                flow.collect { value ->
                    try {
                        collector.emit(value)
                    } catch (e: Throwable) {
                        // Recorded before rethrowing so the comparison in the outer catch
                        // recognises this exact failure.
                        downstreamError = e
                        throw e
                    }
                }
            } catch (e: Throwable) {
                val previous = downstreamError
                // Any exception other than the recorded downstream one came from upstream or from
                // cancellation.
                if (previous == null || previous != e) {
                    val job = coroutineContext.get(Job) as CancellableJob?
                    val cancellation: CancellationException? =
                        if (job != null && job.isCancelled) job.cancellationException() else null
                    // The current job's own cancellation is not treated as an upstream failure and
                    // falls through to be rethrown.
                    if (cancellation == null || cancellation != e) {
                        if (previous == null) {
                            // Upstream failure with no downstream error: it is returned instead of
                            // thrown.
                            return e
                        }
                        // When both errors exist, a cancellation is linked into the downstream
                        // error and the downstream error is thrown; any other upstream error gets
                        // the downstream one linked into it and is thrown itself.
                        if (e is CancellationException) {
                            ExceptionLinker.attach(previous, e)
                            throw previous
                        }
                        ExceptionLinker.attach(e, previous)
                        throw e
                    }
                }
                // Reached for the collector's own failure or for the job's cancellation; both
                // propagate unchanged.
                throw e
            }
            return null
        }

        @JvmStatic
        fun reifiedTypeNotCallable() {
            throw UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.")
        }

        @JvmStatic
        fun <T> prefixWith(value: T, prefix: String): String {
            return prefix + value
        }

        @JvmStatic
        @Suppress("SameParameterValue")
        fun throwUninitializedProperty(str: String) {
            val message = "lateinit property $str has not been initialized"
            val exception = ServiceException(message, 10)
            // Removes frames up to the last companion frame, then up to the last outer-class frame
            // (the static entry point, when called that way), so the caller is on top.
            trimStackTrace(exception, MiscUtils.Companion::class.java.name)
            trimStackTrace(exception, MiscUtils::class.java.name)
            throw exception
        }

        @JvmStatic
        fun typeNameOf(reified: Any): ConnectivityCallbackHolder {
            return ConnectivityCallbackHolder(reified::class.java.simpleName)
        }

        @JvmStatic
        fun getGoogleAppId(context: Context, str: String?): String? {
            RuntimeChecks.checkNotNull(context)
            val resources = context.resources
            var str2 = str
            if (TextUtils.isEmpty(str)) {
                str2 = BackpressureHelper.packageNameOf(context)
            }
            val identifier = resources.getIdentifier("google_app_id", "string", str2)
            if (identifier == 0) {
                return null
            }
            return try {
                resources.getString(identifier)
            } catch (e: Resources.NotFoundException) {
                null
            }

        }

        @JvmStatic
        fun findMappedValue(key: String?, JLKeys: Array<String?>, JLValues: Array<String?>): String? {
            val size = min(JLKeys.size, JLValues.size)
            for (i in 0 until size) {
                val JLKey = JLKeys[i]
                if ((key == null && JLKey == null) || (key != null && key == JLKey)) {
                    return JLValues[i]
                }
            }
            return null
        }

        @JvmStatic
        fun compareInts(x: Int, y: Int): Int {
            return if (x < y) {
                -1
            } else {
                if (x == y) 0 else 1
            }
        }

        @JvmStatic
        fun createTimestampedId(userId: Int): String {
            val date = System.currentTimeMillis().toString()
            var timeWithID = date
            while (timeWithID.length < 13) {
                timeWithID = "0$timeWithID"
            }
            timeWithID = "$timeWithID-$userId "
            val json = "string with date info = %s"
            Logger4.d(json, timeWithID)
            return timeWithID
        }

        @JvmStatic
        fun addSaturating(atomicLong: AtomicLong, j: Long): Long {
            var j2: Long
            do {
                j2 = atomicLong.get()
                val j3 = j2 + j
                val j4 = if (j3 < 0) Long.MAX_VALUE else j3
            } while (!atomicLong.compareAndSet(j2, j4))
            return j2
        }

        @JvmStatic
        fun getDrawableCompat(context: Context, resources: Context, i: Int, theme: Resources.Theme?): Drawable? {
            return try {
                if (useCompatDrawables) {
                    getDrawableWithTheme(resources, i, theme)
                } else {
                    ResourcesCompat.getDrawable(resources.resources, i, theme ?: resources.theme)
                }
            } catch (e: NoClassDefFoundError) {
                useCompatDrawables = false
                ResourcesCompat.getDrawable(resources.resources, i, theme ?: resources.theme)
            } catch (e: IllegalStateException) {
                if (context.packageName != resources.packageName) {
                    return ContextCompat.getDrawable(resources, i)
                }
                throw e
            } catch (e2: Resources.NotFoundException) {
                ResourcesCompat.getDrawable(resources.resources, i, theme ?: resources.theme)
            }
        }

        @JvmStatic
        fun registerKeysets(keysetInfo: FragmentForYouBinding) {
            val builder = KeysetBuilderFactory.newBuilder()
            builder.setAnnotations(keysetInfo.annotations as KeysetAnnotations)

            val iter = (keysetInfo.keysets as ConcurrentMap<*, List<KeysetEntry?>>).values.iterator()
            while (iter.hasNext()) {
                val keysets: List<KeysetEntry?> = iter.next()
                for (entry in keysets) {
                    // The !! throws on a null element in a keyset list.
                    val outputPrefixType = when (entry!!.status.ordinal) {
                        1 -> OutputPrefix.ENABLED
                        2 -> OutputPrefix.DISABLED
                        3 -> OutputPrefix.DESTROYED
                        else -> {
                            ErrorReporter.illegalState("Unknown key status")
                            return
                        }
                    }

                    val keyId = entry.keyId
                    var typeUrl: String = entry.typeUrl
                    val PREFIX = "type.googleapis.com/google.crypto."
                    // Only the part after the fixed prefix is kept, so PREFIX + "Foo" is stored as
                    // "Foo"; other URLs pass through whole.
                    if (typeUrl.startsWith(PREFIX)) {
                        typeUrl = typeUrl.substring(PREFIX.length)
                    }

                    builder.addEntry(outputPrefixType, keyId, typeUrl, entry.outputPrefixType.name)
                }
            }

            val primaryKeyId: KeysetEntry? = keysetInfo.primaryKey as KeysetEntry?
            if (primaryKeyId != null) {
                builder.setPrimaryKeyId(primaryKeyId.keyId)
            }
            try {
                builder.build()
            } catch (e: GeneralSecurityException) {
                SecurityErrorHandler.handle(e)
            }

        }

        @JvmStatic
        fun subtractRequested(atomicLong: AtomicLong, j: Long): Long {
            var j3: Long
            do {
                val j2 = atomicLong.get()
                if (j2 == Long.MAX_VALUE) {
                    return Long.MAX_VALUE
                }

                j3 = j2 - j
                if (j3 < 0) {
                    ErrorReporter.illegalState("More produced than requested: $j3")
                    return 0
                }

            } while (!atomicLong.compareAndSet(j2, j3))
            return j3
        }

        /**
         * returns true if the first 13 bytes are numeric, the 14th byte is a dash and
         * the bytes up to the first space after it are numeric too
         */
        @JvmStatic
        fun isTimestampedFormat(bytes: ByteArray?): Boolean {
            // indexOfSpace gives the first space, so a space among the time digits puts it below
            // 14 and fails the check; size > 15 with the space past index 14 leaves at least one
            // id byte.
            var areByesTimestampedFormat =
                bytes != null && bytes.size > 15 && (bytes[13] == '-'.toByte() && indexOfSpace(bytes) > 14)

            if (areByesTimestampedFormat && bytes != null) {
                val timeStampStr = String(copyByteRange(0, 13, bytes))
                val userIdStr = String(copyByteRange(14, indexOfSpace(bytes), bytes))
                areByesTimestampedFormat =
                    (Pattern.compile("[0-9]*").matcher(timeStampStr).matches() && Pattern.compile(
                        "[0-9]*"
                    ).matcher(userIdStr).matches())
            }
            return areByesTimestampedFormat
        }

        @JvmStatic
        fun indexOfSpace(bytes: ByteArray): Int {
            for (i in bytes.indices) {
                if (bytes[i] == ' '.toByte()) {
                    return i
                }
            }
            return -1
        }

        /**
         * returns true if the bytes hold a timestamp followed by a number of seconds
         * and that many seconds after the timestamp have passed
         */
        @JvmStatic
        fun isExpiredToken(bytes: ByteArray?): Boolean {
            // Splits out the same two fields that isTimestampedFormat checks; the second is read
            // as a count of seconds.
            val dateAndUserIdArray: Array<String>? = if (bytes != null && isTimestampedFormat(bytes)) arrayOf(
                String(
                    copyByteRange(
                        0, 13,
                        bytes
                    )
                ),
                String(
                    copyByteRange(
                        14,
                        indexOfSpace(bytes), bytes
                    )
                )
            ) else null


            if (dateAndUserIdArray == null || dateAndUserIdArray.size != 2) {
                return false
            }

            try {
                var timeStampStr = dateAndUserIdArray[0]
                // An all-zero time is stripped to an empty string, which toLong rejects, so the
                // result is false.
                while (timeStampStr.startsWith("0")) {
                    timeStampStr = timeStampStr.substring(1, timeStampStr.length)
                }
                val date: Long =
                    timeStampStr.toLong() + dateAndUserIdArray[1].toLong() * 1000L
                return System.currentTimeMillis() > date

            } catch (ignored: NumberFormatException) {
            }

            return false
        }

        @JvmStatic
        fun copyByteRange(i: Int, i2: Int, bArr: ByteArray): ByteArray {
            val byteLen: Int = if (i2 - i < 0) {
                throw IllegalArgumentException("$i > $i2")
            } else {
                i2 - i
            }

            val bArr2 = ByteArray(byteLen)
            val length = bArr.size - i
            System.arraycopy(bArr, i, bArr2, 0, min(length, byteLen))
            return bArr2
        }

        /**
         * Returns true unless the request method is GET or HEAD.
         *
         * @param method method string of the request
         */
        @JvmStatic
        fun permitsRequestBody(method: String): Boolean {
            // The comparison is case-sensitive, so a lowercase method name counts as permitting a
            // body.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun isNullOrEmpty(isEmpty: String?): Boolean {
            return isEmpty == null || isEmpty.isEmpty()
        }

        /**
         * @return true when the entry name does not end with ".class"
         */
        @JvmStatic
        fun isNotClassFile(entry: ClassPathEntry): Boolean {
            return !StringReplacer.endsWith(
                entry.name(), ".class", true
            )
        }

        // Replaces each "%s" with the next argument; arguments whose toString() throws
        // are logged and shown as a marker, surplus arguments are appended in brackets.
        @JvmStatic
        @Suppress("NAME_SHADOWING")
        fun formatLenient(str: String?, objArr: Array<Any?>): String {
            // A null template becomes the text null.
            var str = str.toString()
            for (i1 in objArr.indices) {
                // objArr is overwritten in place with each element's string form, so the caller's
                // array changes.
                objArr[i1] = try {
                    objArr[i1].toString()
                } catch (e: Exception) {
                    val objectToString =
                        objArr[i1]!!.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(objArr[i1]))

                    val logMessage = "Exception during lenientFormat for $objectToString"
                    Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, logMessage, e)
                    "<$objectToString threw ${e.javaClass.name}>"
                }

            }
            run {
                val builder = StringBuilder(str.length + 16 * objArr.size)
                var i1 = 0
                var i = 0
                // Each %s takes the next argument in order, and scanning stops at the last
                // argument or the last placeholder, whichever comes first. Example: "a %s b %s"
                // with [1] gives "a 1 b %s", and "x %s" with [1, 2, 3] gives "x 1 [2, 3]".
                while (i < objArr.size) {
                    val placeholderStart = str.indexOf("%s", i1)
                    if (placeholderStart == -1) {
                        break
                    }
                    builder.append(str, i1, placeholderStart)
                    builder.append(objArr[i])
                    i1 = placeholderStart + 2
                    i++
                }
                builder.append(str, i1, str.length)
                if (i < objArr.size) {
                    builder.append(" [")
                    builder.append(objArr[i])
                    for (i2 in i + 1 until objArr.size) {
                        builder.append(", ")
                        builder.append(objArr[i2])
                    }
                    builder.append(']')
                }
                str = builder.toString()
            }
            return str
        }

        @JvmStatic
        fun getDrawableWithTheme(resources: Context, i: Int, theme: Resources.Theme?): Drawable? {
            var context: Context = resources
            if (theme != null) {
                val contextThemeWrapper = ContextThemeWrapper(context, theme)
                contextThemeWrapper.applyOverrideConfiguration(theme.resources.configuration)
                context = contextThemeWrapper
            }
            return AppCompatResources.getDrawable(context, i)
        }
    } // End companion object.
} // End class MiscUtils.
