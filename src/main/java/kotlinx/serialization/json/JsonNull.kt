/*
 * JsonNull is a singleton JSON primitive whose content string is built once, when the object is
 * initialized. Initialization first calls CoroutineDebuggingKt() to store the key, and then runs
 * a, which rebuilds a string from a char array. It shifts and transforms each character through
 * methods resolved by reflection, then rotates the buffer and optionally reverses it. The result
 * is interned and kept in a field, which the ICustomTabsCallbackStub() override returns on every
 * call. serializer() hands back JsonNullSerializer. Counters reduced modulo 128 are updated on
 * each call, and their parity picks between branches.
 */
package kotlinx.serialization.json

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration

import java.lang.reflect.Method

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

import o.MediaBrowserCompat
import runtime.CharCursor

/**
 * Singleton for the JSON null element.
 */
@Serializable(JsonNullSerializer::class)
public object JsonNull : JsonPrimitive() {
    /**
     * Key passed as the second argument to the per-character transform in a. It stays zero until
     * CoroutineDebuggingKt() stores its fixed value, so that call must come first.
     */
    private var ICustomTabsCallback: Int = 0
    private val `$$a`: ByteArray = byteArrayOf()
    private val `$$b`: Int = 158
    /**
     * Counters kept in 0..127 by the % 128 updates inside a. Their parity chooses the branch
     * during reversal and at the end of decoding.
     */
    private var `$10`: Int = 0
    private var `$11`: Int = 1
    /**
     * Counters for the public methods, reduced modulo 128 on each call. serializer,
     * ICustomTabsCallbackStub() and ArtificialStackFrames() each advance one from the other.
     */
    private var ICustomTabsCallbackStub: Int = 0
    private var ArtificialStackFrames: Int = 1
    /**
     * Content string of this element. It is built once during initialization and interned, so
     * equal strings share one instance.
     */
    private val CoroutineDebuggingKt: String

    init {
        // Stores the key before a reads it. Swapping these two steps would make the decode run
        // with key 0.
        CoroutineDebuggingKt()
        // Color.red(0) is 0, so shift evaluates to 4.
        val shift = 4 - Color.red(0)
        val encoded = charArrayOf()
        // Color.rgb(0, 0, 0) is -16777216 (opaque black), so length evaluates to 4.
        val length = -16777212 - Color.rgb(0, 0, 0)
        // Any double-tap timeout below 65536 ms shifts down to 0, which leaves an offset of 192 to
        // add to each input character code.
        val offset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 192
        val result = arrayOfNulls<Any>(1)
        // a delivers its string through this one-element array rather than as a return value.
        a(shift, encoded, length, true, offset, result)
        CoroutineDebuggingKt = (result[0] as String).intern()
        val counter = ICustomTabsCallbackStub + 59
        ArtificialStackFrames = counter % 128
        val parity = counter % 2
    }

    /**
     * Rebuilds a string from its encoded characters and stores it in [out].
     */
    private fun a(shift: Int, encoded: CharArray, length: Int, reverse: Boolean, offset: Int, out: Array<Any?>) {
        val remainder = 2 % 2
        // The cursor carries the loop index and is passed to the reflected methods as their
        // arguments. The loops never increment cursor.index themselves, so they only finish if
        // those calls advance it.
        val cursor = CharCursor()
        var chars = CharArray(length)
        cursor.index = 0
        var failure: Throwable? = null
        decode@ while (true) {
            // All characters have been transformed at this point. The buffer is now rotated,
            // optionally reversed, and turned into the result.
            if (cursor.index >= length) {
                if (shift > 0) {
                    val counter = `$11` + 61
                    `$10` = counter % 128
                    val parity = counter % 2
                    cursor.shift = shift
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    // These two copies rotate the buffer left by cursor.shift: the first shift
                    // characters move to the end and the rest move to the front. With length 6 and
                    // shift 2, abcdef becomes cdefab.
                    System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift)
                    System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    cursor.index = 0
                    while (cursor.index < length) {
                        val counter = `$10` + 111
                        `$11` = counter % 128
                        if (counter % 2 == 0) {
                            reversed[cursor.index] = chars[length - cursor.index]
                            try {
                                val args = arrayOf<Any?>(cursor, cursor)
                                var advance: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                                if (advance == null) {
                                    val nameOffset = 33 - (ViewConfiguration.getTouchSlop() shr 8)
                                    val nameLength = 2064 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                                    val nameKey = (20751 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                                    val zero: Byte = 0
                                    val one = (zero + 1).toByte()
                                    advance = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameKey, -108810886, false,
                                            `$$c`(zero.toShort(), one, (one - 1).toByte()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (advance as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                // Any failure, including one raised during the reflective lookup,
                                // ends the whole decode and is rethrown after the outer loop.
                                failure = e
                                break@decode
                            }
                        } else {
                            // Fills the new array back to front, so with length 4 slot 0 receives
                            // chars[3] and slot 3 receives chars[0].
                            reversed[cursor.index] = chars[length - cursor.index - 1]
                            try {
                                val args = arrayOf<Any?>(cursor, cursor)
                                var advance: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                                if (advance == null) {
                                    val nameOffset = 33 - View.MeasureSpec.getMode(0)
                                    val nameLength = TextUtils.indexOf("", '0', 0) + 2065
                                    val complexToFloat = TypedValue.complexToFloat(0)
                                    val nameKey = ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                                            + 20751).toChar()
                                    val zero: Byte = 0
                                    val one = (zero + 1).toByte()
                                    advance = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameKey, -108810886, false,
                                            `$$c`(zero.toShort(), one, (one - 1).toByte()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (advance as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                failure = e
                                break@decode
                            }
                        }
                    }
                    // The reversed copy replaces the buffer before the string is built.
                    chars = reversed
                }
                val s = String(chars)
                val counter = `$10` + 33
                `$11` = counter % 128
                if (counter % 2 == 0) {
                    val trap = 73 / 0
                    out[0] = s
                    return
                }
                // The caller reads the string from out[0] and interns it.
                out[0] = s
                return
            }
            val counter = `$11` + 33
            `$10` = counter % 128
            val parity = counter % 2
            // Each input character is first raised by offset and then replaced by the result of a
            // reflected method taking its code and the key. That result is cast to Char, so any
            // other return type ends the decode with a ClassCastException.
            cursor.current = encoded[cursor.index]
            chars[cursor.index] = (offset + cursor.current.code).toChar()
            val position = cursor.index
            val c = chars[position]
            val key = ICustomTabsCallback
            val decoded: Char = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = c.code
                // The method is requested by numeric id first. Only when that yields null is the
                // longer overload called, which resolves it from offset, length, key, the name
                // built by `$$c` and the parameter types.
                var transform: Any? = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                if (transform == null) {
                    val nameOffset = TextUtils.indexOf("", "", 0, 0) + 68
                    val nameLength = Color.argb(0, 0, 0, 0) + 1150
                    val nameKey = (41096 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()
                    val zero: Byte = 0
                    val same: Byte = zero
                    transform = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameKey, -107704919, false,
                            `$$c`(zero.toShort(), same, same), arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                }
                (transform as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                failure = e
                break@decode
            }
            chars[position] = decoded
            try {
                val args = arrayOf<Any?>(cursor, cursor)
                var advance: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                if (advance == null) {
                    val nameOffset = 33 - Color.argb(0, 0, 0, 0)
                    val nameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 2065
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val nameKey = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 20750).toChar()
                    val zero: Byte = 0
                    val one = (zero + 1).toByte()
                    advance = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameKey, -108810886, false,
                            `$$c`(zero.toShort(), one, (one - 1).toByte()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (advance as Method).invoke(null, *args)
                // A successful advance moves on to the next character. The break below is reached
                // only when the advance call threw.
                continue@decode
            } catch (e: Throwable) {
                failure = e
            }
            break@decode
        }
        // Every break path sets failure, so it is non-null here. Method.invoke wraps exceptions
        // from the target in InvocationTargetException, so the underlying cause is rethrown when
        // present, otherwise the caught throwable itself.
        val cause = failure!!.cause
        if (cause != null) {
            throw cause
        }
        throw failure
    }

    public fun serializer(): KSerializer<JsonNull> {
        val remainder = 2 % 2
        val counter = ArtificialStackFrames + 23
        ICustomTabsCallbackStub = counter % 128
        val parity = counter % 2
        // Returns the same serializer object named in the @Serializable annotation on this type.
        val serializer: KSerializer<JsonNull> = JsonNullSerializer
        if (parity != 0) {
            throw NullPointerException()
        }
        return serializer
    }

    public override fun ICustomTabsCallbackStub(): String {
        val remainder = 2 % 2
        var counter = ArtificialStackFrames
        val next = counter + 85
        ICustomTabsCallbackStub = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        // Returns the content cached during initialization; nothing is decoded per call.
        val s = CoroutineDebuggingKt
        counter += 27
        ICustomTabsCallbackStub = counter % 128
        val parity = counter % 2
        return s
    }

    internal fun CoroutineDebuggingKt() {
        // The only write to this field; a reads the value as the second transform argument.
        ICustomTabsCallback = 1474948381
    }

    public override fun ArtificialStackFrames(): Boolean {
        val remainder = 2 % 2
        val counter = ArtificialStackFrames + 91
        ICustomTabsCallbackStub = counter % 128
        val parity = counter % 2
        // Returns false whatever the counter update above produced.
        return false
    }

    /**
     * Builds a lookup name from the byte table.
     */
    private fun `$$c`(s: Short, b: Byte, b1: Byte): String {
        // length is s * 3 + 1, and every call here passes s = 0. So exactly one byte is written,
        // and the loop returns before reading the byte table.
        var index = 3 - b1 * 3
        val source = `$$a`
        val length = s * 3 + 1
        var value = b * 2 + 112
        val bytes = ByteArray(length)
        var position: Int
        if (source == null) {
            value += index
            position = 0
        } else {
            position = 0
        }
        while (true) {
            index++
            bytes[position] = value.toByte()
            if (++position == length) {
                // The hibyte constructor with high byte 0 maps each byte to an unsigned char value
                // in 0..255.
                return java.lang.String(bytes, 0).toString()
            }
            value = source[index] + value
        }
    }
}
