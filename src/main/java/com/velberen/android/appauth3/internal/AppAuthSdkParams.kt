/*
 * Bundles the SDK's collaborators and gives them value semantics through equals and hashCode over
 * all eleven properties. toString walks the same properties in declaration order and puts a label
 * before each one. Each label is produced at call time by the companion's decodeText or
 * decodeShifted, which fill a one-element array that toString then interns. Both decoders change
 * characters one at a time through helper methods fetched from MethodLoader and invoked
 * reflectively, and they share the companion's cipherKey and mask. The companion's dispatch reads
 * either coroutineContext or secondStringSupplier from an argument array that holds an instance.
 */
package com.velberen.android.appauth3.internal

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.appauth3.common.internal.crypto.AppAuthKeyParams
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.nucleus.net.NetworkStack
import decoder.KeyedCipherState
import decoder.MethodLoader
import decoder.ShiftCipherState
import java.lang.reflect.Method
import kotlin.coroutines.CoroutineContext

/**
 * Immutable holder: every property is a val set once from the constructor, and the getters return
 * the stored field unchanged. Properties declared in the constructor get JVM getter names without
 * the get prefix.
 */
public class AppAuthSdkParams(

    context: Context,

    firstStringSupplier: Function0<String>,
    secondStringSupplier: Function0<String>,
    thirdStringSupplier: Function0<String>,
    fourthStringSupplier: Function0<String>,

    @get:JvmName("networkStack")
    val networkStack: NetworkStack,

    coroutineContext: CoroutineContext,
    backgroundContext: CoroutineContext,

    @get:JvmName("logger")
    val logger: IdentityLogger,

    enabledSupplier: Function0<Boolean>,

    @get:JvmName("keyParams")
    val keyParams: AppAuthKeyParams
) {

    public val context: Context = context
        get() = field

    /**
     * The four string suppliers are stored as functions, not values, so each one is evaluated only
     * when a consumer invokes it.
     */
    public val firstStringSupplier: Function0<String> = firstStringSupplier
        get() = field

    public val secondStringSupplier: Function0<String> = secondStringSupplier
        get() = field

    public val thirdStringSupplier: Function0<String> = thirdStringSupplier
        get() = field

    public val fourthStringSupplier: Function0<String> = fourthStringSupplier
        get() = field

    /**
     * This context and backgroundContext are kept separate so consumers can choose where work
     * runs; dispatch can also return this one.
     */
    public val coroutineContext: CoroutineContext = coroutineContext
        get() = field

    public val backgroundContext: CoroutineContext = backgroundContext
        get() = field

    /**
     * Evaluated by the caller on each invoke; the holder never caches its result.
     */
    public val enabledSupplier: Function0<Boolean> = enabledSupplier
        get() = field

    /**
     * Builds the description by appending a decoded label and then the property's own toString for
     * each of the eleven properties, then a closing label with no value after it. Every decoder
     * call's arguments are computed from platform queries when toString runs. The decoders throw
     * whatever their helpers throw, so toString can fail instead of returning.
     */
    override fun toString(): String {
        val contextLabel = arrayOfNulls<Any>(1)
        // The decoder writes its result into slot 0 of the array. The cast below assumes the call
        // stored a String there.
        decodeText(TextUtils.getOffsetBefore("", 0) + 1, charArrayOf(), contextLabel)
        val builder = StringBuilder((contextLabel[0] as String).intern()).append(context)

        val firstSupplierLabel = arrayOfNulls<Any>(1)
        decodeShifted(
            charArrayOf(),
            TextUtils.getTrimmedLength("") + 18,
            false,
            (ViewConfiguration.getPressedStateDuration() shr 16) + 2,
            165 - (ViewConfiguration.getPressedStateDuration() shr 16),
            firstSupplierLabel
        )
        // intern returns the canonical pooled instance of the decoded label before it is appended.
        builder.append((firstSupplierLabel[0] as String).intern()).append(firstStringSupplier)

        val secondSupplierLabel = arrayOfNulls<Any>(1)
        // Unlike the first supplier's label, this one is decoded with reverse set to true, so its
        // characters are flipped after any rotation.
        decodeShifted(
            charArrayOf(),
            View.MeasureSpec.getMode(0) + 22,
            true,
            6 - android.os.Process.getGidForName(""),
            165 - View.MeasureSpec.getMode(0),
            secondSupplierLabel
        )
        builder.append((secondSupplierLabel[0] as String).intern()).append(secondStringSupplier)

        val thirdSupplierLabel = arrayOfNulls<Any>(1)
        // compareTo on a Long yields -1, 0 or 1, and that feeds the rotation argument below.
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        decodeShifted(
            charArrayOf(),
            21 - (ViewConfiguration.getEdgeSlop() shr 16),
            false,
            zoomControlsTimeout.compareTo(0L) + 10,
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 168,
            thirdSupplierLabel
        )
        builder.append((thirdSupplierLabel[0] as String).intern()).append(thirdStringSupplier)

        val fourthSupplierLabel = arrayOfNulls<Any>(1)
        decodeText((android.os.Process.myPid() shr 22) + 1, charArrayOf(), fourthSupplierLabel)
        builder.append((fourthSupplierLabel[0] as String).intern()).append(fourthStringSupplier)

        val networkStackLabel = arrayOfNulls<Any>(1)
        val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
        // The if-chain turns the float into a sign of -1, 0 or 1 before it is added to the length.
        decodeShifted(
            charArrayOf(),
            (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1) + 15,
            false,
            -TextUtils.indexOf("", '0', 0, 0),
            165 - View.getDefaultSize(0, 0),
            networkStackLabel
        )
        builder.append((networkStackLabel[0] as String).intern()).append(networkStack)

        val coroutineContextLabel = arrayOfNulls<Any>(1)
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        // The length passed here is the sign of comparing the thread time with -1.
        decodeText(currentThreadTimeMillis.compareTo(-1L), charArrayOf(), coroutineContextLabel)
        builder.append((coroutineContextLabel[0] as String).intern()).append(coroutineContext)

        val backgroundContextLabel = arrayOfNulls<Any>(1)
        decodeShifted(
            charArrayOf(),
            TextUtils.lastIndexOf("", '0', 0, 0) + 16,
            true,
            8 - TextUtils.indexOf("", "", 0),
            163 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            backgroundContextLabel
        )
        builder.append((backgroundContextLabel[0] as String).intern()).append(backgroundContext)

        val loggerLabel = arrayOfNulls<Any>(1)
        decodeText(((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1, charArrayOf(), loggerLabel)
        builder.append((loggerLabel[0] as String).intern()).append(logger)

        val enabledSupplierLabel = arrayOfNulls<Any>(1)
        val otherThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        decodeShifted(
            charArrayOf(),
            25 - otherThreadTimeMillis.compareTo(-1L),
            false,
            19 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
            167 - (ViewConfiguration.getPressedStateDuration() shr 16),
            enabledSupplierLabel
        )
        builder.append((enabledSupplierLabel[0] as String).intern()).append(enabledSupplier)

        val keyParamsLabel = arrayOfNulls<Any>(1)
        val minVolume = AudioTrack.getMinVolume()
        decodeShifted(
            charArrayOf(),
            12 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            true,
            9 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1),
            160 - Color.blue(0),
            keyParamsLabel
        )
        builder.append((keyParamsLabel[0] as String).intern()).append(keyParams)

        val closingLabel = arrayOfNulls<Any>(1)
        val maxVolume = AudioTrack.getMaxVolume()
        val otherFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
        // This call is the only one that passes a one-element encoded array. Its closing label is
        // appended last.
        decodeShifted(
            charArrayOf('\u0000'),
            if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1,
            false,
            1 - (if (otherFraction > 0.0F) 1 else if (otherFraction == 0.0F) 0 else -1),
            112 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            closingLabel
        )
        return builder.append((closingLabel[0] as String).intern()).toString()
    }

    /**
     * Compares the same eleven properties that hashCode combines, so equal objects always hash
     * equally. Each comparison uses the property's own equals, so suppliers match only as their
     * function objects define equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Returns false for null and for any other type before any property is read.
        if (other !is AppAuthSdkParams) {
            return false
        }
        if (context != other.context) {
            return false
        }
        if (firstStringSupplier != other.firstStringSupplier) {
            return false
        }
        if (secondStringSupplier != other.secondStringSupplier) {
            return false
        }
        if (thirdStringSupplier != other.thirdStringSupplier) {
            return false
        }
        if (fourthStringSupplier != other.fourthStringSupplier) {
            return false
        }
        if (networkStack != other.networkStack) {
            return false
        }
        if (coroutineContext != other.coroutineContext) {
            return false
        }
        if (backgroundContext != other.backgroundContext) {
            return false
        }
        if (logger != other.logger) {
            return false
        }
        if (enabledSupplier != other.enabledSupplier) {
            return false
        }
        if (keyParams != other.keyParams) {
            return false
        }
        return true
    }

    /**
     * Polynomial hash with multiplier 31, seeded by context and folded in the same order as equals
     * checks the properties. Int arithmetic wraps silently on overflow.
     */
    override fun hashCode(): Int {
        return (((((((((context.hashCode() * 31 + firstStringSupplier.hashCode()) * 31
                + secondStringSupplier.hashCode()) * 31 + thirdStringSupplier.hashCode()) * 31
                + fourthStringSupplier.hashCode()) * 31 + networkStack.hashCode()) * 31
                + coroutineContext.hashCode()) * 31 + backgroundContext.hashCode()) * 31
                + logger.hashCode()) * 31 + enabledSupplier.hashCode()) * 31 + keyParams.hashCode()
    }

    /**
     * Shared decoding state and routines used by toString, plus a static entry point. cipherKey
     * and mask are vars, so any change to them alters every later decode.
     */
    public companion object Decoder {
        /**
         * decodeName reads its step increments from this table.
         */
        private val values: ByteArray = byteArrayOf()
        /**
         * XORed with a fixed constant before decodeText's permute step, and also passed unchanged
         * to each per-character helper call.
         */
        private var cipherKey: Long = -3332062143401047681L
        /**
         * Passed as the second int argument to decodeShifted's per-character helper.
         */
        private var mask: Int = 1474948360

        // The selector expression reduces to i + i1
        @JvmStatic
        public fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            // Example: i = 1, i1 = 0, i2 = 0 gives 284 − 283 + 0 + 0 = 1, so secondStringSupplier
            // is returned. With i = 0 and i1 = 0 every term is 0, so coroutineContext is returned.
            val notI = i.inv()
            val notI1 = i1.inv()
            return if (i * 284 + i1 * -282 + ((notI or i1).inv() or (notI or i2).inv()) * -283
                    + (i or notI1).inv() * 283 + (notI or notI1 or i2).inv() * 283 == 1
            ) dispatchSecondSupplier(os) else dispatchContext(os)
        }

        /**
         * os[0] must hold an AppAuthSdkParams; any other element type throws ClassCastException.
         */
        private fun dispatchContext(os: Array<Any?>): Any {
            val params = os[0] as AppAuthSdkParams
            val invoked: Any = params.coroutineContext
            return invoked
        }

        private fun dispatchSecondSupplier(os: Array<Any?>): Any {
            val params = os[0] as AppAuthSdkParams
            val invoked: Any = params.secondStringSupplier
            return invoked
        }

        // Builds the name of a reflectively loaded helper method from the seed table
        private fun decodeName(i: Int, s: Short, s1: Short): String {
            val bytes: ByteArray? = values
            // count bytes are emitted. The first is the seed, and each later byte adds the table
            // entry at the next offset to the running seed.
            var offset = 3 - i * 2
            var seed = s1 * 2 + 112
            val count = s * 2 + 1
            val res = ByteArray(count)
            var idx = 0
            // values is declared non-null, so this reassignment only runs if the field reads as
            // null.
            if (bytes == null) {
                seed = offset + count
            }
            while (true) {
                offset++
                res[idx++] = seed.toByte()
                // Every call in this class passes s = 0, so count is 1 and the loop returns right
                // after storing the seed, without touching the table. For example, s1 = 1 gives a
                // seed of 114.
                if (idx == count) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(count) { (res[it].toInt() and 0xff).toChar() })
                }
                seed += bytes!![offset]
            }
        }

        // Decodes text whose first four chars act as the xor key
        private fun decodeText(length: Int, encoded: CharArray, decoded: Array<Any?>) {
            val buffer = KeyedCipherState()
            // permute takes the derived key, the encoded chars and the requested length. Decoding
            // then works in place on the array it returns.
            val data: CharArray = KeyedCipherState.permute(cipherKey xor 0xfd7ea5f3076c89feUL.toLong(), encoded, length)
            buffer.index = 4
            while (buffer.index < data.size) {
                // mark is the zero-based index of the output character, which the helper receives
                // as its second argument.
                buffer.mark = buffer.index - 4
                val position = buffer.index
                val mixed = (data[buffer.index].code xor data[buffer.index % 4].code).toLong()
                val mark = buffer.mark.toLong()
                val key = cipherKey
                val charValue: Char = try {
                    // The helper is looked up by id first and loaded only when the lookup yields
                    // null. Later characters can then reuse it.
                    var method: Any? = MethodLoader.cached(-2017583314)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val nameByte: Byte = 0
                        method = MethodLoader.load(
                            zoomControlsTimeout.compareTo(0L) + 24,
                            1834 - (ViewConfiguration.getTapTimeout() shr 16),
                            (38002 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            1668763518,
                            false,
                            decodeName(nameByte.toInt(), nameByte.toShort(), values.size.toShort()),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, mixed, mark, key) as Char
                } catch (e: Throwable) {
                    // Reflective invoke wraps failures, so the underlying cause is rethrown when
                    // present. Otherwise the throwable itself is rethrown.
                    throw e.cause ?: e
                }
                // The decoded character overwrites its source in place. Later positions still XOR
                // against the unchanged first four entries.
                data[position] = charValue
                // advances the buffer to the next position
                try {
                    // The loop moves forward only through this helper, which gets the buffer as
                    // both arguments. If the index is not advanced, the while loop never ends.
                    var method: Any? = MethodLoader.cached(1673083216)
                    if (method == null) {
                        val nameByte: Byte = 0
                        method = MethodLoader.load(
                            30 - MotionEvent.axisFromString(""),
                            (ViewConfiguration.getTouchSlop() shr 8) + 436,
                            (31774 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                            -2022676224,
                            false,
                            decodeName(nameByte.toInt(), nameByte.toShort(), (nameByte + 3).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, buffer, buffer)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The first four characters are dropped, so the result has data.size − 4 characters.
            decoded[0] = String(data, 4, data.size - 4)
        }

        // Decodes shifted text, then optionally rotates and reverses it
        private fun decodeShifted(
            encoded: CharArray,
            length: Int,
            reverse: Boolean,
            rotation: Int,
            shift: Int,
            decoded: Array<Any?>
        ) {
            // length sets the output size, so encoded must hold at least length characters.
            val state = ShiftCipherState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = encoded[state.index]
                // The shift is added to each code, and toChar keeps only the low 16 bits. The
                // helper then turns that value into the final character using mask.
                chars[state.index] = (shift + state.current.code).toChar()
                val position = state.index
                val current = chars[position]
                val key = mask
                val charValue: Char = try {
                    var method: Any? = MethodLoader.cached(492690937)
                    if (method == null) {
                        val nameByte: Byte = 0
                        method = MethodLoader.load(
                            (android.os.Process.myTid() shr 22) + 68,
                            1150 - (KeyEvent.getMaxKeyCode() shr 16),
                            (TextUtils.getTrimmedLength("") + 41096).toChar(),
                            -107704919,
                            false,
                            decodeName(nameByte.toInt(), nameByte.toShort(), nameByte.toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, current.code, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[position] = charValue
                // advances the state to the next position
                try {
                    // Uses the same helper id as the reverse loop below, so whichever loop loads
                    // it first fills the cache for the other.
                    var method: Any? = MethodLoader.cached(491453738)
                    if (method == null) {
                        val length2d = PointF.length(0.0F, 0.0F)
                        val nameByte: Byte = 0
                        method = MethodLoader.load(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 33,
                            2064 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (20751 - (if (length2d > 0.0F) 1 else if (length2d == 0.0F) 0 else -1)).toChar(),
                            -108810886,
                            false,
                            decodeName(nameByte.toInt(), nameByte.toShort(), (nameByte + 1).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation. With length 5 and rotation 2, "abcde" becomes "cdeab".
            // Zero or negative values skip this step.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                // Works from a copy because both ranges written below overlap the source array.
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Runs after rotation: "cdeab" becomes "baedc". The advance helper is still called
            // once per character so the state index moves forward.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var method: Any? = MethodLoader.cached(491453738)
                        if (method == null) {
                            val nameByte: Byte = 0
                            method = MethodLoader.load(
                                32 - ExpandableListView.getPackedPositionChild(0L),
                                2063 - android.os.Process.getGidForName(""),
                                ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 20751).toChar(),
                                -108810886,
                                false,
                                decodeName(nameByte.toInt(), nameByte.toShort(), (nameByte + 1).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            // The result is a new String built from the final array. The caller reads it from slot
            // 0.
            decoded[0] = String(chars)
        }
    }
}
