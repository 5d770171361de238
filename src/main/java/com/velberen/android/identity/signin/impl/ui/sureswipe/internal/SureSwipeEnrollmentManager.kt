/*
 * Enrolls the device in SureSwipe for the persisted profile and publishes each outcome as a
 * SureSwipeEnrollmentResult on one channel-backed flow. The public entry points log an analytic,
 * launch work in the injected scope and end by passing Success or Failure.ErrorOccurred to
 * sendResult. Some failures also go to the ErrorHandler, with message text built at runtime by the
 * companion decoders. Analytics go through a delegate that setAnalyticDelegate must create; until
 * it exists, onAnalytic reports to the ErrorHandler instead. The decoders build strings from
 * index, length and key arguments by walking encoded arrays and calling helpers resolved through
 * ReflectionCache.
 */
package com.velberen.android.identity.signin.impl.ui.sureswipe.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.extensions.internal.coroutines.asFlowSafe
import com.velberen.android.identity.signin.AltAuthMethodsResult
import com.velberen.android.identity.signin.SureSwipeEnrollmentResult
import com.velberen.android.identity.signin.internal.analytics.SignInAnalyticConstants
import com.velberen.android.identity.signin.internal.preferences.AuthMethodPrefsUseCase
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManager
import com.velberen.android.identity.signin.networking.internal.altauth.AltAuthEnrollmentResult
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import o.DecoderState
import o.IntBox
import o.KeyedCursor
import o.ReflectionCache

/**
 * The injected scope owns every coroutine this class launches, so cancelling it stops a pending
 * enrollment and any send still waiting for a collector.
 */
internal class SureSwipeEnrollmentManager(
    private val profileManager: PersistedProfileManager,
    private val enrollmentUseCase: SureswipeAuthEnrollmentUseCase,
    private val errorHandler: ErrorHandler,
    private val authMethodPrefsUseCase: AuthMethodPrefsUseCase,
    private val analyticDelegateFactory: SureSwipeAnalyticDelegateFactory,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val scope: CoroutineScope
) {

    /**
     * Null until setAnalyticDelegate runs; onAnalytic checks it on every call, so analytics sent
     * earlier take the reporting fallback.
     */
    private var analyticDelegate: SureSwipeAnalyticDelegate? = null
    /**
     * A rendezvous channel with no buffer: send suspends until a collector takes the value, so
     * each launched coroutine stays suspended after its work until the result is collected.
     */
    private val resultChannel = Channel<SureSwipeEnrollmentResult>()
    /**
     * receiveAsFlow hands each value to exactly one collector, even if several collect at once.
     * The flow is built once, so every getResultFlow call returns this same instance.
     */
    private val resultFlow: Flow<SureSwipeEnrollmentResult> = resultChannel.receiveAsFlow().asFlowSafe(
        SureSwipeEnrollmentManager::class)

    /**
     * Collect this before or while calling the enroll and update methods, or their coroutines wait
     * at sendResult.
     */
    fun getResultFlow(): Flow<SureSwipeEnrollmentResult> {
        return resultFlow
    }

    /**
     * Replaces any earlier delegate, and the new one logs the SureSwipe page at once, so calling
     * this twice logs the page twice. The false flag is passed through to the factory unchanged.
     */
    fun setAnalyticDelegate(username: String) {
        analyticDelegate = analyticDelegateFactory.create(analyticsHandler, username, false).apply {
            onAnalytic(SignInAnalyticConstants.SureSwipe.Page.getPage())
        }
    }

    /**
     * The dispatch analytic is logged synchronously before the launch, so it is recorded even if
     * the coroutine never runs. Outcomes: no profile gives an error report plus ErrorOccurred;
     * enroll Success gives a success analytic and then Success carrying getValue(); any enroll
     * Failure gives ErrorOccurred with no error report.
     */
    fun enrollDeviceForSureSwipeAuthMethod() {
        onAnalytic(SignInAnalyticConstants.SureSwipe.Action.getActionDispatchKey())
        scope.launch {
            // A null profile ends the coroutine early through the run block, and no enrollment
            // call is made.
            val profile = profileManager.findProfile() ?: run {
                // The message is decoded at runtime from the encoded enrollment data and interned
                // before it is reported.
                errorHandler.report(
                    decodeEnrollmentString(
                        (17518 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0))).toChar(),
                        (Process.myTid() shr 22) + 103,
                        47 - Color.alpha(0)
                    ).intern()
                )
                // The report is made first, so it is recorded even if no collector ever takes this
                // result.
                sendResult(SureSwipeEnrollmentResult.Failure.ErrorOccurred)
                // Returns from the launched coroutine only, not from
                // enrollDeviceForSureSwipeAuthMethod, which has already returned.
                return@launch
            }

            // The profile is converted to its DTO form for the use case, and apply lets the when
            // below branch on the returned result as this.
            enrollmentUseCase.enroll(profile.toPersistedProfileDTO()).apply {
                when (this) {
                    is AltAuthEnrollmentResult.Success -> {
                        // The success analytic is logged before the send, so it does not wait for
                        // a collector.
                        onAnalytic(SignInAnalyticConstants.SureSwipe.Action.getEnrollmentSuccessAction())
                        sendResult(SureSwipeEnrollmentResult.Success(getValue()))
                    }
                    is AltAuthEnrollmentResult.Failure -> {
                        // Unlike the missing-profile branch, a failed enrollment sends the result
                        // without an error report.
                        sendResult(SureSwipeEnrollmentResult.Failure.ErrorOccurred)
                    }
                }
            }
        }
    }

    /**
     * Logs the update action synchronously, then sends ErrorOccurred and reports in a coroutine.
     * Because the channel has no buffer, the report is made only after a collector has received
     * the result.
     */
    fun updateAuthMethodAsSureSwipe(enrollmentData: AltAuthMethodsResult.EnrollmentData) {
        onAnalytic(SignInAnalyticConstants.SureSwipe.Action.getAuthMethodUpdateAction())
        scope.launch {
            sendResult(SureSwipeEnrollmentResult.Failure.ErrorOccurred)
            errorHandler.report(
                decodeUpdateString((ViewConfiguration.getScrollDefaultDelay() shr 16) + 64271, charArrayOf()).intern()
            )
        }
    }

    /**
     * Suspends until a collector receives the value; both launched coroutines above call it as
     * their final step, or just before reporting.
     */
    suspend fun sendResult(result: SureSwipeEnrollmentResult) {
        resultChannel.send(result)
    }

    /**
     * With a delegate set, the analytic is forwarded and nothing else happens. Without one, the
     * analytic itself is not logged; instead the ErrorHandler gets three parts: a decoded string,
     * the SureSwipe page name and a second decoded string.
     */
    fun onAnalytic(analytic: IdentityAnalytic) {
        analyticDelegate?.onAnalytic(analytic) ?: run {
            val pageName = SignInAnalyticConstants.SureSwipe.Page.getPage().getName()
            // The five arguments are computed from platform calls on constant inputs, such as
            // Color.alpha(0) or indexOf on an empty string, and then offset, so changing any term
            // changes the decoded text.
            val firstArgument = decodeString(
                (signOf(SystemClock.elapsedRealtimeNanos()) + 123).toByte(),
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 1896238541,
                (ExpandableListView.getPackedPositionType(0L) + 73).toShort(),
                View.combineMeasuredStates(0, 0) - 296073790,
                -TextUtils.indexOf("", '0')
            ).intern()
            val thirdArgument = decodeString(
                (-47 - signOf(TypedValue.complexToFraction(0, 0.0F, 0.0F))).toByte(),
                signOf(AudioTrack.getMinVolume()) + 1896238587,
                (-47 - signOf(Process.getElapsedCpuTime())).toShort(),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 296073790,
                View.MeasureSpec.getSize(0) + 29
            ).intern()
            // Page name is the middle argument, between the two decoded strings.
            errorHandler.report(firstArgument, pageName, thirdArgument)
        }
    }

    // Encoded string data and the decoders that read it through reflectively resolved helpers.
    companion object {
        /**
         * Unmasks encoded array entries and the OFFSET and LENGTH keys in decodeString; only the
         * low bits that survive the toInt, toByte or toShort narrowing take effect.
         */
        private const val XOR_KEY = 0x386a4e3d0bf406c7L
        private const val OFFSET_KEY = -2062699276
        private const val LENGTH_KEY = 200541929
        private const val CHAR_KEY = 441564248
        private const val ENROLLMENT_SEED = 8263213212273396944L
        private const val UPDATE_SEED = 3240573173932917376L

        /**
         * decodeString reads encodedShorts only when encodedBytes is null, and each name builder
         * changes its starting value when its source array is null, so these null checks choose
         * the decoding path.
         */
        private val encodedShorts: ShortArray? = null
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val nameBytes: ByteArray? = byteArrayOf()
        private val enrollmentChars: CharArray = charArrayOf()
        private val enrollmentNameBytes: ByteArray? = byteArrayOf()
        private val updateNameBytes: ByteArray? = byteArrayOf()

        // Reflective calls surface the underlying cause instead of the invocation wrapper.
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        /**
         * Returns -1, 0 or 1 by comparison with zero.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /**
         * NaN fails both comparisons, so signOf(Float.NaN) is -1; the Double overload below
         * behaves the same way.
         */
        private fun signOf(value: Float): Int = if (value > 0.0F) 1 else if (value == 0.0F) 0 else -1

        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Each byte becomes one char with a zero high byte.
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        /**
         * A reflected helper first maps i2 and LENGTH_KEY to a length, and -1 from it means the
         * length is read from the encoded arrays instead. If the length is positive, a second
         * helper writes the first char, and the rest are rebuilt by walking an encoded array
         * backwards. Each char is the previous one plus ((entry + s) xor b). A length of zero or
         * less returns an empty string.
         */
        private fun decodeString(b: Byte, i: Int, s: Short, i1: Int, i2: Int): String {
            val state = DecoderState()
            val builder = StringBuilder()
            var length = unwrapped {
                val method = ReflectionCache.get(-1843677316) ?: run {
                    val b1: Byte = 0
                    val b2: Byte = b1
                    ReflectionCache.resolve(
                        TextUtils.indexOf("", "") + 41, TextUtils.indexOf("", "", 0) + 1218,
                        KeyEvent.keyCodeFromString("").toChar(), 1993533228, false,
                        buildMethodName(b1.toShort(), b2.toShort(), (b2 - 1).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, i2, LENGTH_KEY) as Int
            }
            val flag = if (length == -1) 1 else 0
            if (flag != 0) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val decrypted = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        val value = bytes[index]
                        decrypted[index] = unwrapped {
                            val method = ReflectionCache.get(821933093) ?: run {
                                val b2: Byte = 0
                                val b3 = (b2 + 1).toByte()
                                ReflectionCache.resolve(
                                    34 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    1983 - KeyEvent.keyCodeFromString(""),
                                    (Drawable.resolveOpacity(0, 0) + 8567).toChar(), -734731147, false,
                                    buildMethodName(b2.toShort(), b3.toShort(), (-b3).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        }
                    }
                    bytes = decrypted
                }
                // The entry index comes from a helper given i and OFFSET_KEY. The unmasked entry
                // plus the unmasked LENGTH_KEY is narrowed to a byte, so a byte-path length lies
                // in -128..127; the short path narrows to a short instead.
                length = if (bytes != null) {
                    val source = encodedBytes
                    val index = unwrapped {
                        val method = ReflectionCache.get(-1843677316) ?: run {
                            val b1: Byte = 0
                            val b2: Byte = b1
                            ReflectionCache.resolve(
                                41 - signOf(TypedValue.complexToFloat(0)), 1218 - Color.alpha(0),
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(), 1993533228, false,
                                buildMethodName(b1.toShort(), b2.toShort(), (b2 - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, i, OFFSET_KEY) as Int
                    }
                    ((source!![index].toLong() xor XOR_KEY).toInt().toByte()
                            + (LENGTH_KEY.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((encodedShorts!![i + (OFFSET_KEY.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt()
                        .toShort() + (LENGTH_KEY.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // Start index is i + length - 2 plus the unmasked offset plus flag. Because the walk
            // decrements the index, chars are read from the array in descending order.
            if (length > 0) {
                state.index = i + length - 2 + (OFFSET_KEY.toLong() xor XOR_KEY).toInt() + flag
                // The helper receives state, i1, CHAR_KEY and the builder, and its return value is
                // cast to StringBuilder, so it must return a StringBuilder or a ClassCastException
                // follows. state.current is then appended as the first char.
                val target = unwrapped {
                    val method = ReflectionCache.get(1530849184) ?: run {
                        val b1: Byte = 0
                        val b2 = (b1 + 3).toByte()
                        ReflectionCache.resolve(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 21,
                            2043 - TextUtils.indexOf("", "", 0, 0),
                            (12289 - ExpandableListView.getPackedPositionChild(0L)).toChar(), -1074284560, false,
                            buildMethodName(b1.toShort(), b2.toShort(), (b2 - 4).toByte().toInt()),
                            arrayOf<Class<*>>(
                                Any::class.java, Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!, Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, state, i1, CHAR_KEY, builder)
                }
                (target as StringBuilder).append(state.current)
                // Each char is a delta from the one before, so previous must be seeded before the
                // loop.
                state.previous = state.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val decrypted = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decrypted[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = decrypted
                }
                val useBytes = bytes != null
                // Starts at 1 because the first char is already appended, so the builder ends with
                // exactly length chars.
                state.counter = 1
                while (state.counter < length) {
                    if (useBytes) {
                        val value = (encodedBytes!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        // The sum is narrowed to a byte before the xor, so 127 + 1 wraps to -128.
                        // Example: previous 'A' (65), entry 3, s 2, b 0 gives 65 + (5 xor 0) = 70,
                        // 'F'.
                        state.current = (state.previous.code + ((value + s).toByte().toInt() xor b.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + s).toShort().toInt() xor b.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            return builder.toString()
        }

        /**
         * Builds a name of 1 - 4s chars: s 0 gives one char and s -1 gives five. The first char
         * code is s1 + 108, plus the start index when nameBytes is null, and each later char adds
         * the next source byte to the running value.
         */
        private fun buildMethodName(s: Short, s1: Short, i: Int): String {
            val size = 1 - s * 4
            var index = i + 4
            val source = nameBytes
            var value = s1 + 108
            val bytes = ByteArray(size)
            var position = 0
            if (source == null) {
                value += index
            }
            while (true) {
                index++
                val next = position + 1
                // Writes before the size check, so a one-char name returns without reading the
                // source array.
                bytes[position] = value.toByte()
                if (next == size) {
                    return asciiString(bytes)
                }
                // The running sum is kept in an Int and only narrowed when stored, so each char is
                // the sum of all source bytes so far.
                value += source!![index]
                position = next
            }
        }

        /**
         * Produces i chars from enrollmentChars starting at i1. Each char code is mapped by one
         * helper, then combined with its position, ENROLLMENT_SEED and c by a second helper. The
         * shown code never increments counter.value, so both loops depend on the helper called
         * with counter twice to advance it. An i of 0 returns an empty string without resolving
         * any helper.
         */
        private fun decodeEnrollmentString(c: Char, i: Int, i1: Int): String {
            val counter = IntBox()
            val values = LongArray(i)
            counter.value = 0
            while (counter.value < i) {
                val index = counter.value
                val c1 = enrollmentChars[i1 + index]
                val mapped = unwrapped {
                    val method = ReflectionCache.get(660603269) ?: run {
                        val b: Byte = 0
                        val b1: Byte = b
                        ReflectionCache.resolve(
                            30 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            ImageFormat.getBitsPerPixel(0) + 772,
                            (ExpandableListView.getPackedPositionChild(0L) + 38419).toChar(), -1012313643, false,
                            buildEnrollmentMethodName(b.toShort(), b1.toShort(), b1.toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, c1.code) as Long
                }
                val position = index.toLong()
                val seed = ENROLLMENT_SEED
                values[index] = unwrapped {
                    // This helper is resolved with an empty name, unlike the others, which build
                    // theirs.
                    val method = ReflectionCache.get(-2045371220) ?: ReflectionCache.resolve(
                        32 - Drawable.resolveOpacity(0, 0),
                        signOf(TypedValue.complexToFraction(0, 0.0F, 0.0F)) + 192,
                        (65160 - View.getDefaultSize(0, 0)).toChar(), 1658801404, false, "",
                        arrayOf<Class<*>>(
                            Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                        )
                    )
                    (method as Method).invoke(null, mapped, position, seed, c.code) as Long
                }
                unwrapped {
                    val method = ReflectionCache.get(-1967682321) ?: run {
                        val b: Byte = 0
                        val b1: Byte = b
                        ReflectionCache.resolve(
                            ExpandableListView.getPackedPositionChild(0L) + 18,
                            (ViewConfiguration.getEdgeSlop() shr 16) + 2183,
                            (32849 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(), 1853807807, false,
                            buildEnrollmentMethodName(b.toShort(), b1.toShort(), (b1 + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                }
            }
            // Second pass narrows each long to a char, stepping counter with the same helper as
            // the first pass.
            val chars = CharArray(i)
            counter.value = 0
            while (counter.value < i) {
                // toInt().toChar() keeps only the low 16 bits, so 0x10041 becomes 'A'.
                chars[counter.value] = values[counter.value].toInt().toChar()
                unwrapped {
                    val method = ReflectionCache.get(-1967682321) ?: run {
                        val b: Byte = 0
                        val b1: Byte = b
                        ReflectionCache.resolve(
                            17 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            2183 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (View.combineMeasuredStates(0, 0) + 32849).toChar(), 1853807807, false,
                            buildEnrollmentMethodName(b.toShort(), b1.toShort(), (b1 + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                }
            }
            return String(chars)
        }

        /**
         * Builds a name of 1 - 3*s1 chars. The first code is 117 - 52i, lowered by the size when
         * the source is null, and each later char subtracts the next source byte from the running
         * value.
         */
        private fun buildEnrollmentMethodName(s: Short, s1: Short, i: Int): String {
            val size = 1 - s1 * 3
            var index = 3 - s * 3
            var value = 117 - i * 52
            val source = enrollmentNameBytes
            val bytes = ByteArray(size)
            var position = 0
            if (source == null) {
                value += -size
            }
            while (true) {
                bytes[position] = value.toByte()
                index++
                if (++position == size) {
                    return asciiString(bytes)
                }
                value += -source!![index]
            }
        }

        /**
         * Output length equals cs.size, and key i travels into the helpers inside cursor. Each
         * char is mapped by a helper given the char code and cursor, then masked; a second helper
         * given cursor twice must advance cursor.position, since nothing here increments it. An
         * empty array yields an empty string without resolving any helper.
         */
        private fun decodeUpdateString(i: Int, cs: CharArray): String {
            val cursor = KeyedCursor()
            cursor.key = i
            val length = cs.size
            val values = LongArray(length)
            cursor.position = 0
            while (cursor.position < cs.size) {
                val index = cursor.position
                val c = cs[cursor.position]
                val mapped = unwrapped {
                    val method = ReflectionCache.get(-685635174) ?: ReflectionCache.resolve(
                        37 - View.MeasureSpec.makeMeasureSpec(0, 0), TextUtils.indexOf("", "", 0) + 283,
                        KeyEvent.getDeadChar(0, 0).toChar(), 871061962, false, "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, c.code, cursor, cursor) as Long
                }
                // XORing with the two constants in turn equals XORing once with their combined
                // value, and low 16 bits of the result become the char.
                values[index] = mapped xor (UPDATE_SEED xor 0x63ac783c8156cb00L)
                unwrapped {
                    val method = ReflectionCache.get(742444722) ?: run {
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        ReflectionCache.resolve(
                            21 - Drawable.resolveOpacity(0, 0),
                            signOf(SystemClock.elapsedRealtime()) + 659,
                            (signOf(AudioTrack.getMaxVolume()) + 23600).toChar(), -930504990, false,
                            buildUpdateMethodName(b.toShort(), b1.toInt(), (b1 + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            // Second pass reuses the stepping helper to walk cursor.position back through values.
            val chars = CharArray(length)
            cursor.position = 0
            while (cursor.position < cs.size) {
                chars[cursor.position] = values[cursor.position].toInt().toChar()
                unwrapped {
                    val method = ReflectionCache.get(742444722) ?: run {
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        ReflectionCache.resolve(
                            TextUtils.getTrimmedLength("") + 21, TextUtils.lastIndexOf("", '0') + 661,
                            (23601 - signOf(TypedValue.complexToFraction(0, 0.0F, 0.0F))).toChar(), -930504990, false,
                            buildUpdateMethodName(b.toShort(), b1.toInt(), (b1 + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            return String(chars)
        }

        /**
         * Builds a name of 1 - 2s chars, so it stops once position reaches -2s. The first code is
         * 100 - 2*s1, plus the start index when the source is null, and each later char adds the
         * next updateNameBytes entry.
         */
        private fun buildUpdateMethodName(s: Short, i: Int, s1: Short): String {
            var index = i + 4
            var value = 100 - s1 * 2
            val source = updateNameBytes
            val doubled = s * 2
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            if (source == null) {
                value = index + value
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                // The check comes after the write, so s 0 gives a one-char name without reading
                // the source.
                if (position == last) {
                    return asciiString(bytes)
                }
                position++
                value = source!![index] + value
            }
        }
    }
}
