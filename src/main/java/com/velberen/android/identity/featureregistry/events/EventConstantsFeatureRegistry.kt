/*
 * Supplies the feature registry's event-constant objects and three setters that write a status,
 * message or boolean attribute onto a MutableEvent. Each setter builds its attribute key with
 * decodeString and interns it before storing it. decodeString turns a seed and a char array into a
 * string by calling two reflectively looked-up static methods for each character. decodeName
 * supplies a method name for that lookup. File-level counters are read and rewritten by the
 * extension functions and the Optimizely lookup, so their values depend on the order of earlier
 * calls in the process.
 */
package com.velberen.android.identity.featureRegistry.events

import com.velberen.android.identity.internal.hiddenString
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.events.EventsConstants
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import com.velberen.android.identity.events.MutableTimedEvent
import com.velberen.android.identity.events.MutableEvent
import com.velberen.android.identity.events.extensions.setBooleanAttribute
import com.velberen.android.identity.events.extensions.setStringAttribute
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import java.lang.reflect.Method

/**
 * Source table that decodeName reads its per-step delta bytes from.
 */
private val encodedBytes = byteArrayOf()
private const val byteSeed = 175
/**
 * Counters advanced inside decodeString; the parity of decodeCounterB plus 33 picks which of its
 * two per-character branches runs.
 */
private var decodeCounterA = 0
private var decodeCounterB = 1
/**
 * Shared by the functions outside decodeString; each call writes (sum mod 128) into the other
 * counter, so any result depends on the calls made before it.
 */
private var flowCounterA = 0
private var flowCounterB = 1
/**
 * Combined with each transformed character value, by modulo on one branch and by XOR on the other.
 */
private var decodeKey = -4180903125380396847L

internal fun EventsConstants.getFeatureRegistry(): EventConstantsFeatureRegistry {
    // With flowCounterA at 0, next is 5 and flowCounterB becomes 5; the odd sum returns the
    // object, while an even sum throws NullPointerException instead.
    val next = flowCounterA + 5
    flowCounterB = next % 128
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    return EventConstantsFeatureRegistry
}

/**
 * Wraps the receiver in an array and passes it with two constants and the current time truncated
 * to Int; the resolved object is cast to EventConstantsOptimizely.
 */
internal val EventConstantsFeatureRegistry.Optimizely: EventConstantsOptimizely
    get() = resolveOptimizely(
        arrayOf<Any?>(this),
        1198154651,
        -1198154651,
        System.currentTimeMillis().toInt()
    ) as EventConstantsOptimizely

fun resolveOptimizely(args: Array<Any?>, id: Int, checksum: Int, timestamp: Int): Any? {
    // Hands only the argument array on; id, checksum and timestamp do not reach the resolution.
    return resolveOptimizelyInstance(args)
}

private fun resolveOptimizelyInstance(args: Array<Any?>): Any? {
    // The cast fails with ClassCastException before any counter changes if the first element is
    // another type.
    args[0] as EventConstantsFeatureRegistry
    // Starting from flowCounterB 5 (left by getFeatureRegistry), next is 76 and flowCounterA
    // becomes 76; the even sum returns the object, and an odd sum would throw.
    val next = flowCounterB + 71
    flowCounterA = next % 128
    if (next % 2 != 0) {
        throw NullPointerException()
    }
    return EventConstantsOptimizely
}

internal fun MutableEvent.setStatusAttribute(status: OptimizelyAuthStatus) {
    val next = flowCounterA + 105
    flowCounterB = next % 128
    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    // elapsedRealtimeNanos is positive after boot, so compareTo(0L) gives 1 and the seed is 37253.
    val stringStatus = decodeString(37254 - elapsedRealtimeNanos.compareTo(0L), charArrayOf())
    // The interned decoded string is the attribute key, and the enum constant's name is the stored
    // value.
    setStringAttribute(
        stringStatus.intern(),
        status.name
    )
    // Advances flowCounterB after the write; the parity of this sum is not checked.
    val after = flowCounterA + 85
    flowCounterB = after % 128
}

internal fun MutableEvent.setMessage(message: String) {
    val next = flowCounterB + 117
    flowCounterA = next % 128
    val attributeMessage: String
    // The parity picks the seed formula: with a clock above 1, 20185 shr 1 gives 10092, and 1 +
    // 11466 gives 11467.
    if (next % 2 != 0) {
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        attributeMessage = decodeString(20185 shr elapsedRealtimeNanos.compareTo(1L), charArrayOf())
    } else {
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        attributeMessage = decodeString(elapsedRealtimeNanos.compareTo(0L) + 11466, charArrayOf())
    }
    setStringAttribute(attributeMessage.intern(), message)
    val after = flowCounterB + 43
    flowCounterA = after % 128
    // The throw comes after the attribute is written, so the event already holds the message when
    // the exception reaches the caller.
    if (after % 2 != 0) {
        throw ArithmeticException("/ by zero")
    }
}

internal fun MutableEvent.setBooleanAttribute(value: Boolean) {
    val next = flowCounterA + 61
    flowCounterB = next % 128
    // resolveSizeAndState(0, 0, 0) returns 0, so the seed is 0 on the even branch and 1777 on the
    // odd one.
    val attributeBoolean = if (next % 2 == 0) {
        decodeString(View.resolveSizeAndState(0, 0, 0) * 18039, charArrayOf())
    } else {
        decodeString(1777 - View.resolveSizeAndState(0, 0, 0), charArrayOf())
    }
    // With two arguments this call resolves to the imported setBooleanAttribute extension, not to
    // this one-argument function.
    setBooleanAttribute(attributeBoolean.intern(), value)
    val after = flowCounterA + 69
    flowCounterB = after % 128
    // As in setMessage, the exception can only come after the attribute is set.
    if (after % 2 == 0) {
        throw ArithmeticException("/ by zero")
    }
}

// Decodes an obfuscated string constant; each character is transformed and the state advanced via reflection.
private fun decodeString(seed: Int, encoded: CharArray): String {
    // The state object carries the seed and the loop index a; both reflected calls receive it
    // twice and can update it.
    val state = RemoteActionCompatParcelizer()
    state.ArtificialStackFrames = seed
    val length = encoded.size
    // Holds one Long per input char; the first pass fills it and the second narrows it to chars.
    val values = LongArray(length)
    state.a = 0
    decodeCounterB = (decodeCounterA + 91) % 128
    // The index is read from state.a, and only the advance call moves state.a forward, so the loop
    // ends only when that method does.
    while (state.a < encoded.size) {
        val next = decodeCounterB + 33
        decodeCounterA = next % 128
        val index = state.a
        val symbol = encoded[state.a]
        // The branch only changes how the transform is combined with decodeKey and which device
        // values feed the fallback lookup.
        if (next % 2 != 0) {
            val raw: Long
            try {
                val args = arrayOf<Any?>(symbol.code, state, state)
                // A cached Method is fetched by id; when none is cached it is looked up with
                // arguments built partly from ViewConfiguration values.
                var transform: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                if (transform == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    transform = MediaBrowserCompat.CoroutineDebuggingKt(
                        38 - globalActionKeyTimeout.compareTo(0L),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 283,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        871061962,
                        false,
                        "",
                        arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                    )
                }
                // The transform takes the char code and the state and must return a Long, or the
                // cast throws.
                raw = (transform as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                // Rethrows the invoked method's own exception rather than the reflection wrapper
                // when a cause is present.
                throw e.cause ?: e
            }
            values[index] = raw % (decodeKey / 7182247707012418304L)
            try {
                val args = arrayOf<Any?>(state, state)
                var advance: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                if (advance == null) {
                    val first = 21 - View.resolveSize(0, 0)
                    val second = TextUtils.indexOf("", "") + 660
                    val third = (23649 - AndroidCharacter.getMirror('0').code).toChar()
                    val zero: Byte = 0
                    advance = MediaBrowserCompat.CoroutineDebuggingKt(
                        first, second, third, -930504990, false,
                        decodeName(zero.toInt(), zero.toInt(), zero),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advance as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        } else {
            val raw: Long
            try {
                val args = arrayOf<Any?>(symbol.code, state, state)
                var transform: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                if (transform == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val first = 38 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                    val second = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 283
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    transform = MediaBrowserCompat.CoroutineDebuggingKt(
                        first,
                        second,
                        (1 - currentThreadTimeMillis.compareTo(-1L)).toChar(),
                        871061962,
                        false,
                        "",
                        arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                    )
                }
                raw = (transform as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // raw is XORed with decodeKey after decodeKey is XORed with a fixed mask.
            values[index] = raw xor (decodeKey xor 0x63ac783c8156cb00L)
            try {
                val args = arrayOf<Any?>(state, state)
                var advance: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                if (advance == null) {
                    val first = 21 - View.resolveSizeAndState(0, 0, 0)
                    val second = TextUtils.lastIndexOf("", '0', 0, 0) + 661
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val third = (23600 - packedPositionForChild.compareTo(0L)).toChar()
                    val zero: Byte = 0
                    advance = MediaBrowserCompat.CoroutineDebuggingKt(
                        first, second, third, -930504990, false,
                        decodeName(zero.toInt(), zero.toInt(), zero),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advance as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }
    val chars = CharArray(length)
    state.a = 0
    // The second pass keeps the low 16 bits of each Long as a char, and again relies on the
    // advance method to move state.a.
    while (state.a < encoded.size) {
        val next = decodeCounterA + 41
        decodeCounterB = next % 128
        chars[state.a] = values[state.a].toInt().toChar()
        try {
            val args = arrayOf<Any?>(state, state)
            var advance: Any? = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
            if (advance == null) {
                val first = 21 - (android.os.Process.myTid() shr 22)
                val second = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 660
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val third = (23601 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                val zero: Byte = 0
                advance = MediaBrowserCompat.CoroutineDebuggingKt(
                    first, second, third, -930504990, false,
                    decodeName(zero.toInt(), zero.toInt(), zero),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (advance as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    return String(chars)
}

// Builds a method name from the encoded byte table.
private fun decodeName(first: Int, second: Int, size: Byte): String {
    // value starts at 100 minus three times second, and index at 3 minus three times first; for
    // example, first 1 and second 2 give 94 and 0.
    var value = 100 - second * 3
    var index = 3 - first * 3
    // The output holds last + 1 bytes, so a size of 2 yields 9 bytes.
    val last = size * 4
    val source = encodedBytes
    val result = ByteArray(last + 1)
    var position = 0
    while (true) {
        // The Int sum is truncated to a byte here, so values past 127 wrap.
        result[position] = value.toByte()
        index++
        if (position == last) {
            // Each byte becomes one character with a zero high byte.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        // index was incremented before this read, so with a starting index of 3 the first delta
        // comes from source[4].
        val delta = source[index]
        position++
        value += delta
    }
}

/** The feature registry's event constants; its Optimizely events hang off it ([Optimizely]). */
object EventConstantsFeatureRegistry

/**
 * The timed event of one feature-flag retrieval, made by the registry's timed-event handling. Its
 * name is hidden and no piece holds it (its table and decoder are not in the source): making it
 * stops here.
 */
internal fun EventConstantsFeatureRegistry.timedEvent(handling: KeyPairTimedEventHandling): MutableTimedEvent =
    hiddenString("EventConstantsFeatureRegistry: the timed event's name is hidden")
