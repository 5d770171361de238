/*
 * Composer subclass that tracks nesting depth in an instance counter, raised by
 * ArtificialStackFrames() and lowered by ICustomTabsCallback_Parcel(). a() passes a string rebuilt
 * by the companion's b to ICustomTabsCallbackStub, then passes one string from the Json instance
 * per depth level. ICustomTabsCallback() either calls a() or calls ICustomTabsCallbackStub(false).
 * CoroutineDebuggingKt() reaches the static companion entry, which writes one character to the
 * composer handed over in an array. b builds strings by turning each input character into a long
 * through reflected methods, XORing it with a mask and narrowing it to a char. The companion's
 * parity counters are shared by all instances, so branch choices depend on calls made on any
 * composer.
 */
package kotlinx.serialization.json.internal

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import kotlinx.serialization.json.Json

import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

public class ComposerWithPrettyPrint(
    writer: InternalJsonWriter,
    json: Json
) : Composer(writer) {
    /**
     * Current nesting depth. It is raised by ArtificialStackFrames(), lowered by
     * ICustomTabsCallback_Parcel(), and used by a() as the number of repeated strings.
     */
    private var ArtificialStackFrames: Int = 0
    /**
     * Json instance whose CoroutineDebuggingKt() result supplies the string written once per depth
     * level.
     */
    private val a: Json = json

    override fun ArtificialStackFrames() {
        val remainder = 2 % 2
        // Both branches first call ICustomTabsCallbackStub(true), and only the even-counter branch
        // adds one to the depth. The counter lives in the companion, so which branch runs depends
        // on calls made on every instance.
        val counter = ICustomTabsCallbackStubProxy + 49
        CoroutineDebuggingKt = counter % 128
        val level: Int
        if (counter % 2 != 0) {
            ICustomTabsCallbackStub(true)
            level = ArtificialStackFrames
        } else {
            ICustomTabsCallbackStub(true)
            level = ArtificialStackFrames + 1
        }
        ArtificialStackFrames = level
        val next = CoroutineDebuggingKt + 25
        ICustomTabsCallbackStubProxy = next % 128
        val parity = next % 2
    }

    override fun ICustomTabsCallback_Parcel() {
        val remainder = 2 % 2
        val counter = CoroutineDebuggingKt
        val first = counter + 5
        ICustomTabsCallbackStubProxy = first % 128
        val firstParity = first % 2
        // Decrements with no lower bound. A negative depth makes the repetition loop in a() write
        // nothing.
        ArtificialStackFrames--
        val second = counter + 39
        ICustomTabsCallbackStubProxy = second % 128
        val secondParity = second % 2
    }

    override fun a() {
        val remainder = 2 % 2
        val counter = ICustomTabsCallbackStubProxy + 31
        CoroutineDebuggingKt = counter % 128
        val parity = counter % 2
        // start is where the repetition loop begins. end is read from the depth only after the
        // rebuilt string has been passed on.
        var start = 0
        val end: Int
        if (parity != 0) {
            ICustomTabsCallbackStub(true)
            val complexToFloat = TypedValue.complexToFloat(1)
            val key = 28372 shr (if (complexToFloat > 2.0f) 1 else if (complexToFloat == 2.0f) 0 else -1)
            val encoded = charArrayOf('\u5ea4')
            val result = arrayOfNulls<Any>(1)
            b(key, encoded, result)
            ICustomTabsCallbackStub((result[0] as String).intern())
            end = ArtificialStackFrames
            start = 1
        } else {
            ICustomTabsCallbackStub(false)
            val complexToFloat = TypedValue.complexToFloat(0)
            // complexToFloat(0) is 0.0, so the sign term is 0 and the key passed to b is 12757.
            val key = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 12757
            val encoded = charArrayOf('\u5ea4')
            val result = arrayOfNulls<Any>(1)
            // b writes its string into result[0], which is interned and passed on before the
            // repeated strings.
            b(key, encoded, result)
            ICustomTabsCallbackStub((result[0] as String).intern())
            end = ArtificialStackFrames
        }
        val next = CoroutineDebuggingKt + 111
        ICustomTabsCallbackStubProxy = next % 128
        val nextParity = next % 2
        // Passes the Json-supplied string once per level from start to the depth. With depth 3 it
        // is passed three times when start is 0, and twice when start is 1.
        while (start < end) {
            ICustomTabsCallbackStub(a.CoroutineDebuggingKt().ICustomTabsService_Parcel())
            start++
        }
    }

    /**
     * Reads the boolean from ICustomTabsCallbackStub(). When it is false, a() does the writing and
     * the method returns. When it is true, ICustomTabsCallbackStub(false) is called instead.
     */
    override fun ICustomTabsCallback() {
        val remainder = 2 % 2
        val counter = ICustomTabsCallbackStubProxy + 71
        CoroutineDebuggingKt = counter % 128
        if (counter % 2 != 0) {
            val first = ICustomTabsCallbackStub()
            val trap = 33 / 0
            if (!first) {
                a()
                return
            }
        } else if (!ICustomTabsCallbackStub()) {
            a()
            return
        }
        val next = ICustomTabsCallbackStubProxy + 105
        CoroutineDebuggingKt = next % 128
        val nextParity = next % 2
        ICustomTabsCallbackStub(false)
        val last = CoroutineDebuggingKt + 29
        ICustomTabsCallbackStubProxy = last % 128
        if (last % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun CoroutineDebuggingKt() {
        // Routes through the static companion entry with this wrapped in an array. That entry
        // ignores the two ints, which sum to zero, and the identity hash.
        CoroutineDebuggingKt(arrayOf<Any?>(this), 962577491, -962577491, System.identityHashCode(this))
    }

    companion object {
        private val `$$a`: ByteArray = byteArrayOf()
        private val `$$b`: Int = 154
        private var `$10`: Int = 0
        private var `$11`: Int = 1
        /**
         * Counters shared by all instances, reduced modulo 128 on every update. Their parity
         * chooses branches in the overrides and in the helper a.
         */
        private var CoroutineDebuggingKt: Int = 0
        private var ICustomTabsCallbackStubProxy: Int = 1
        /**
         * Combined with a fixed constant by XOR to form the mask that b applies to each
         * transformed value.
         */
        private var ICustomTabsCallback: Long = 6161827390860268974L

        @JvmStatic
        public fun CoroutineDebuggingKt(args: Array<Any?>, first: Int, second: Int, hash: Int): Any? {
            // Only args is forwarded; the other three parameters are dropped.
            return a(args)
        }

        /**
         * Rebuilds a string from its encoded characters and stores it in [out].
         */
        private fun b(key: Int, encoded: CharArray, out: Array<Any?>) {
            val remainder = 2 % 2
            val cursor = RemoteActionCompatParcelizer()
            // The key is stored on the cursor instead of being passed separately. The transform
            // call receives the cursor and can read the key from it.
            cursor.ArtificialStackFrames = key
            val length = encoded.size
            // The first pass fills values with masked longs, and the second pass converts them to
            // characters.
            val values = LongArray(length)
            cursor.a = 0
            val counter = `$11` + 125
            `$10` = counter % 128
            val parity = counter % 2
            var failure: Throwable? = null
            decode@ while (true) {
                if (cursor.a >= encoded.size) {
                    val chars = CharArray(length)
                    cursor.a = 0
                    while (true) {
                        if (cursor.a >= encoded.size) {
                            out[0] = String(chars)
                            return
                        }
                        val step = `$10` + 9
                        `$11` = step % 128
                        if (step % 2 == 0) {
                            chars[cursor.a] = values[cursor.a].toInt().toChar()
                            try {
                                val args = arrayOf<Any?>(cursor, cursor)
                                var advance: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                                if (advance == null) {
                                    val nameOffset = (ViewConfiguration.getTouchSlop() shr 8) + 21
                                    val nameLength = 659 - TextUtils.lastIndexOf("", '0', 0)
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    val nameKey = (23602
                                            - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                                    val zero: Byte = 0
                                    val same: Byte = zero
                                    advance = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameKey, -930504990, false,
                                            `$$c`(zero, same, same), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (advance as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            throw NullPointerException()
                        }
                        // Each long is narrowed to Int and then to Char, so only its low 16 bits
                        // survive.
                        chars[cursor.a] = values[cursor.a].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            // As in the first pass, the advance method is requested by id and
                            // resolved through the longer overload only when that yields null. The
                            // loop relies on it to move cursor.a forward.
                            var advance: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                            if (advance == null) {
                                val nameOffset = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 21
                                val nameLength = Color.red(0) + 660
                                val nameKey = (ExpandableListView.getPackedPositionGroup(0L) + 23601).toChar()
                                val zero: Byte = 0
                                val same: Byte = zero
                                advance = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameKey, -930504990, false,
                                        `$$c`(zero, same, same), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (advance as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            failure = e
                            break@decode
                        }
                    }
                } else {
                    val position = cursor.a
                    val c = encoded[cursor.a]
                    // Each code unit is passed, with the cursor twice, to a reflected method whose
                    // result is cast to Long. Any other return type ends the pass with a
                    // ClassCastException, which is caught like every other failure.
                    val decoded: Long = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = cursor
                        args[1] = cursor
                        args[0] = c.code
                        var transform: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                        if (transform == null) {
                            val nameOffset = 37 - KeyEvent.getDeadChar(0, 0)
                            val nameLength = View.resolveSize(0, 0) + 283
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            transform = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength,
                                    (1
                                    - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                                    871061962, false, "", arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java))
                        }
                        (transform as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        failure = e
                        break@decode
                    }
                    // XORing with the same mask a second time would restore the value returned by
                    // the transform.
                    values[position] = decoded xor (ICustomTabsCallback xor 0x63ac783c8156cb00L)
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var advance: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (advance == null) {
                            val nameOffset = 20 - ExpandableListView.getPackedPositionChild(0L)
                            val nameLength = 660 - (ViewConfiguration.getEdgeSlop() shr 16)
                            val nameKey = (23601 - View.MeasureSpec.getSize(0)).toChar()
                            val zero: Byte = 0
                            val same: Byte = zero
                            advance = MediaBrowserCompat.CoroutineDebuggingKt(nameOffset, nameLength, nameKey, -930504990, false,
                                    `$$c`(zero, same, same), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (advance as Method).invoke(null, *args)
                        // A successful advance moves on to the next element. The break below runs
                        // only when the advance call threw.
                        continue@decode
                    } catch (e: Throwable) {
                        failure = e
                    }
                    break@decode
                }
            }
            // Each break path sets failure first. The wrapped cause from Method.invoke is rethrown
            // when present, otherwise the caught throwable itself.
            val cause = failure!!.cause
            if (cause != null) {
                throw cause
            }
            throw failure
        }

        private fun a(args: Array<Any?>): Any? {
            // Casts args[0] without a check, so index 0 must hold a ComposerWithPrettyPrint or a
            // ClassCastException is thrown.
            val composer: Composer = args[0] as ComposerWithPrettyPrint
            val remainder = 2 % 2
            val counter = CoroutineDebuggingKt + 61
            ICustomTabsCallbackStubProxy = counter % 128
            // Writes one character chosen by counter parity. With the counter at its initial 0, 0
            // + 61 is odd and a space is written.
            composer.a(if (counter % 2 == 0) 'S' else ' ')
            return null
        }

        /**
         * Builds a lookup name from the byte table.
         */
        private fun `$$c`(b: Byte, b1: Byte, b2: Byte): String {
            val source = `$$a`
            // length is b1 * 4 + 1, and each call here passes 0 for every argument. So one byte is
            // written, and the function returns before reading the table.
            var value = 100 - b * 2
            val length = b1 * 4 + 1
            var index = b2 * 4 + 4
            val bytes = ByteArray(length)
            run fill@{
                var step: Int
                var position: Int
                if (source == null) {
                    step = length
                    position = 0
                } else {
                    val first = 0
                    position = first + 1
                    bytes[first] = value.toByte()
                    if (position == length) {
                        return@fill
                    }
                    step = source[index].toInt()
                }
                while (true) {
                    index++
                    value += -step
                    val current = position
                    position = current + 1
                    bytes[current] = value.toByte()
                    if (position == length) {
                        break
                    }
                    step = source[index].toInt()
                }
            }
            // The hibyte constructor with high byte 0 turns each byte into an unsigned char value.
            return java.lang.String(bytes, 0).toString()
        }
    }
}
