/*
 * Stores and reads typed attributes on Event and MutableEvent under string keys that two private
 * decoders produce from enciphered data. Setters wrap values in Event.Attribute variants and pass
 * them to setAttribute. Getters cast the stored entry and either return null or throw
 * IllegalStateException. setResultData turns a ResultDataForEvent into a set of success, status,
 * failure-reason and exception attributes. Both decoders run sixteen cipher rounds per block and
 * call helper steps through reflection: each Method is fetched from MethodCache by an integer id
 * and resolved only on a cache miss, with its name built by decodeText.
 */
package com.velberen.android.identity.events.extensions

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.events.MutableEvent
import com.velberen.android.identity.events.extensions.internal.ImmutableEvent
import com.velberen.android.identity.events.extensions.internal.NoOpKeyPairEventHandlerImpl
import java.lang.reflect.Method
import java.util.Collections
import obfuscation.BlockCipherState
import obfuscation.CharCipherCursor
import obfuscation.MethodCache

/**
 * Byte table read by decodeText, starting at index 4 - start * 2 and moving forward one entry per
 * extra output byte.
 */
private val methodNameBytes = byteArrayOf()

/**
 * Each xor key is combined with a 64-bit constant and truncated to a char before it enters a
 * round's mix value; each mix key is passed unchanged as the fourth argument of the round step.
 */
private val xorKeySecond = '\u6983'
private val mixKeySecond = '\u95a4'
private val xorKeyFirst = '\ufb82'
private val mixKeyFirst = '\u945a'
/**
 * Each entry is passed through a reflective int transform to build the round keys of
 * decodeIntArrayString.
 */
private val blockKeys = intArrayOf()

/**
 * These keys are decoded once, when the file's top-level properties are initialized, so every
 * getter and setter that uses them shares the same interned strings. The length argument adds a
 * constant to the result of a platform call.
 */
private val failureReasonKey = decodeIntArrayString(MotionEvent.axisFromString("") + 6, intArrayOf()).intern()
private val optionalValueKey = decodeObfuscatedString(55 - AndroidCharacter.getMirror('0').code, charArrayOf()).intern()
private val exceptionKey = decodeIntArrayString((ViewConfiguration.getDoubleTapTimeout() shr 16) + 9, intArrayOf()).intern()
private val requiredValueKey = decodeObfuscatedString(TextUtils.indexOf("", "") + 9, charArrayOf()).intern()

/**
 * Returns a new handler instance on every call.
 */
fun createNoOpKeyPairEventHandler(): KeyPairEventHandler {
    return NoOpKeyPairEventHandlerImpl()
}

fun MutableEvent.setMessage(message: String) {
    // Unlike the top-level keys, this key is decoded again on every call.
    setStringAttribute(decodeIntArrayString((ViewConfiguration.getEdgeSlop() shr 16) + 6, intArrayOf()).intern(), message)
}

fun MutableEvent.setDetails(details: String) {
    setStringAttribute(decodeObfuscatedString(13 - (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf()).intern(), details)
}

fun MutableEvent.setBooleanAttribute(key: String, value: Boolean) {
    // The Boolean is stored as its text form, "true" or "false", so readers see a StringAttribute,
    // not a typed flag.
    setAttribute(key, Event.Attribute.StringAttribute(value.toString()))
}

fun MutableEvent.setSuccess(success: Boolean) {
    // Picks one of two decoded strings, then stores it under a key that is also decoded on each
    // call.
    val value = if (success) {
        decodeIntArrayString(6 - Process.getGidForName(""), intArrayOf()).intern()
    } else {
        decodeObfuscatedString(7 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf()).intern()
    }
    setStringAttribute(decodeIntArrayString(54 - AndroidCharacter.getMirror('0').code, intArrayOf()).intern(), value)
}

fun MutableEvent.setResultStatus(success: Boolean) {
    // The branches are written in the opposite order from setSuccess, with failure first. The
    // stored status key is separate from the success key.
    val status = if (!success) {
        decodeIntArrayString(5 - (ViewConfiguration.getPressedStateDuration() shr 16), intArrayOf()).intern()
    } else {
        decodeObfuscatedString(3 - ImageFormat.getBitsPerPixel(0), charArrayOf()).intern()
    }
    setStringAttribute(decodeObfuscatedString(4 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf()).intern(), status)
}

fun MutableEvent.setStringAttribute(key: String, value: String) {
    setAttribute(key, Event.Attribute.StringAttribute(value))
}

val Event.optionalValue: String?
    get() {
        // The safe cast makes the getter return null both when the key is absent and when another
        // Attribute type is stored under it.
        val attribute = attributes[optionalValueKey] as? Event.Attribute.StringAttribute
        return attribute?.getValue()
    }

fun MutableEvent.setOptionalValue(value: String) {
    setStringAttribute(optionalValueKey, value)
}

private val Event.requiredValueOrNull: String?
    get() {
        val attribute = attributes[requiredValueKey] as? Event.Attribute.StringAttribute
        return attribute?.getValue()
    }

val Event.requiredValue: String
    get() {
        // The private nullable getter does the lookup. This property only adds the throw.
        val value = requiredValueOrNull
        if (value != null) {
            return value
        }
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // The message length depends on the sign of the scroll friction: positive gives 40 - 1 =
        // 39 characters, zero gives 40, negative gives 41.
        throw IllegalStateException(
            decodeObfuscatedString(
                40 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                charArrayOf()
            ).intern()
        )
    }

fun MutableEvent.setRequiredValue(value: String) {
    setStringAttribute(requiredValueKey, value)
}

private val Event.exceptionOrNull: Throwable?
    get() {
        // Only an Event.Attribute.Exception entry counts. Any other type under this key reads as
        // null.
        val attribute = attributes[exceptionKey] as? Event.Attribute.Exception
        return attribute?.getCause()
    }

val Event.exception: Throwable
    get() = exceptionOrNull
        ?: throw IllegalStateException(
            decodeObfuscatedString(38 - KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf()).intern()
        )

fun MutableEvent.setExceptionAttribute(cause: Throwable) {
    setAttribute(exceptionKey, Event.Attribute.Exception(cause))
}

/**
 * Stores a Long as a Metric attribute under any caller-chosen key.
 */
fun MutableEvent.setMetricAttribute(key: String, value: Long) {
    setAttribute(key, Event.Attribute.Metric(value))
}

/**
 * Private, so a failure reason can only be set through setResultData for a KnownFailure.
 */
private fun MutableEvent.setFailureReason(reason: String) {
    setAttribute(failureReasonKey, Event.Attribute.StringAttribute(reason))
}

fun Event.toImmutableEvent(): Event {
    // The result wraps a read-only view of the map returned by attributes, not a copy. Later
    // changes to that map show through the view.
    return ImmutableEvent(name, Collections.unmodifiableMap(attributes))
}

fun createEvent(eventName: String, vararg pairs: Pair<String, Event.Attribute>): Event {
    // mapOf keeps the last pair for a duplicated key, so createEvent("e", "k" to a, "k" to b)
    // stores only b.
    return ImmutableEvent(eventName, mapOf(*pairs))
}

internal fun MutableEvent.setResultData(resultData: ResultDataForEvent) {
    // Success sets success and status to true. KnownFailure sets both to false and adds the reason
    // text. UnknownFailure sets only success to false, leaves status unset, and adds an exception
    // only when a cause exists.
    when (resultData) {
        ResultDataForEvent.Success -> {
            setSuccess(true)
            setResultStatus(true)
        }
        is ResultDataForEvent.KnownFailure -> {
            setSuccess(false)
            setResultStatus(false)
            setFailureReason(resultData.text)
        }
        is ResultDataForEvent.UnknownFailure -> {
            setSuccess(false)
            // A null cause ends the function here, so the event carries no exception attribute.
            val cause = resultData.cause ?: return
            setExceptionAttribute(cause)
        }
    }
}

// Decodes a string stored as enciphered char pairs; each round step is resolved reflectively.
private fun decodeObfuscatedString(length: Int, data: CharArray): String {
    // Data is processed two chars at a time. Each pair goes through sixteen rounds and is written
    // back at the same positions in result.
    val cursor = CharCipherCursor()
    val result = CharArray(data.size)
    cursor.index = 0
    val block = CharArray(2)
    while (cursor.index < data.size) {
        block[0] = data[cursor.index]
        block[1] = data[cursor.index + 1]
        // The round sum starts at 58224 and drops by 40503 per round. It is 17721 after round 0
        // and -22782 after round 1, and it stays an Int so it can go negative.
        var sum = 58224
        for (round in 0 until 16) {
            val second = block[1]
            val first = block[0]
            // The mix value comes from the first char, the sum and the masked key. The reflective
            // step then combines it with the second char, the first char shifted right by 5, and
            // the mix key.
            val firstMix = (first.code + sum) xor
                ((first.code shl 4) + (xorKeyFirst.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
            val firstShift = first.code ushr 5
            val firstExtra = mixKeyFirst
            val newSecond = try {
                val args = arrayOf<Any?>(second.code, firstMix, firstShift, firstExtra.code)
                // Both halves of a round use id -20413153, so the Method resolved by either half
                // is reused by the other and by every later round and call.
                var method = MethodCache.cachedMethod(-20413153)
                if (method == null) {
                    val lookupStart = (ViewConfiguration.getLongPressTimeout() shr 16) + 35
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val lookupOffset = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 695
                    val lookupKey = (TextUtils.getOffsetBefore("", 0) + 10528).toChar()
                    val zero: Byte = 0
                    method = MethodCache.resolveMethod(
                        lookupStart, lookupOffset, lookupKey, 436327759, false,
                        decodeText(zero.toInt(), (zero.toInt() or 0x12).toByte(), zero.toInt()),
                        arrayOf<Class<*>?>(
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException. Rethrowing the cause
                // lets callers see the underlying exception.
                throw e.cause ?: e
            }
            // The second char is replaced before the first is mixed, because the first half's
            // update must read the new second char.
            block[1] = newSecond
            val currentFirst = block[0]
            val secondMix = (newSecond.code + sum) xor
                ((newSecond.code shl 4) + (xorKeySecond.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
            val secondShift = newSecond.code ushr 5
            val secondExtra = mixKeySecond
            val newFirst = try {
                val args = arrayOf<Any?>(currentFirst.code, secondMix, secondShift, secondExtra.code)
                var method = MethodCache.cachedMethod(-20413153)
                if (method == null) {
                    val lookupStart = Color.green(0) + 35
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val lookupOffset = packedPosition.compareTo(0L) + 695
                    val lookupKey = (TextUtils.getOffsetBefore("", 0) + 10528).toChar()
                    val zero: Byte = 0
                    method = MethodCache.resolveMethod(
                        lookupStart, lookupOffset, lookupKey, 436327759, false,
                        decodeText(zero.toInt(), (zero.toInt() or 0x12).toByte(), zero.toInt()),
                        arrayOf<Class<*>?>(
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            block[0] = newFirst
            // The sum changes only after both halves, so both halves of a round see the same
            // value.
            sum -= 40503
        }
        result[cursor.index] = block[0]
        result[cursor.index + 1] = block[1]
        try {
            // Nothing else in the loop changes cursor.index, so the loop relies on this reflective
            // call to move it forward.
            val args = arrayOf<Any?>(cursor, cursor)
            var method = MethodCache.cachedMethod(180711233)
            if (method == null) {
                val lookupStart = View.combineMeasuredStates(0, 0) + 25
                val cpuTime = Process.getElapsedCpuTime()
                val lookupOffset = cpuTime.compareTo(0L) + 1808
                val lookupKey = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                val zero: Byte = 0
                method = MethodCache.resolveMethod(
                    lookupStart, lookupOffset, lookupKey, -301187311, false,
                    decodeText(zero.toInt(), (zero.toInt() or 0x11).toByte(), zero.toInt()),
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Only the first length chars are returned. A length larger than data.size makes the String
    // constructor throw.
    return String(result, 0, length)
}

// Decodes a string stored as enciphered int blocks using the transformed block keys.
private fun decodeIntArrayString(length: Int, data: IntArray): String {
    // Each Int holds two chars, one in the high 16 bits and one in the low 16 bits. Two Ints form
    // one block of left and right halves, so result has twice as many chars as data has Ints.
    val state = BlockCipherState()
    val block = CharArray(4)
    val result = CharArray(data.size * 2)
    // Both loops apply the same reflective transform, id -1091570964, to blockKeys. roundKeys
    // takes its length from the first result and its contents from the second.
    val sizingKeys = IntArray(blockKeys.size)
    for (index in blockKeys.indices) {
        val key = blockKeys[index]
        sizingKeys[index] = try {
            val args = arrayOf<Any?>(key)
            var method = MethodCache.cachedMethod(-1091570964)
            if (method == null) {
                val lookupStart = 15 - (ViewConfiguration.getEdgeSlop() shr 16)
                val lookupOffset = 597 - View.MeasureSpec.getMode(0)
                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                val lookupKey = (zoomTimeout.compareTo(0L) + 54781).toChar()
                val zero: Byte = 0
                method = MethodCache.resolveMethod(
                    lookupStart, lookupOffset, lookupKey, 1512481468, false,
                    decodeText(zero.toInt(), (zero.toInt() or 6).toByte(), zero.toInt()),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    val roundKeys = IntArray(sizingKeys.size)
    val transformedKeys = IntArray(blockKeys.size)
    for (index in blockKeys.indices) {
        val key = blockKeys[index]
        transformedKeys[index] = try {
            val args = arrayOf<Any?>(key)
            var method = MethodCache.cachedMethod(-1091570964)
            if (method == null) {
                val lookupStart = TextUtils.getTrimmedLength("") + 15
                val lookupOffset = TextUtils.getOffsetAfter("", 0) + 597
                val lookupKey = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 54782).toChar()
                val zero: Byte = 0
                method = MethodCache.resolveMethod(
                    lookupStart, lookupOffset, lookupKey, 1512481468, false,
                    decodeText(zero.toInt(), (zero.toInt() or 6).toByte(), zero.toInt()),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    System.arraycopy(transformedKeys, 0, roundKeys, 0, sizingKeys.size)
    state.index = 0
    while (state.index < data.size) {
        // The Int is split into halves: for 0x00410042, block[0] is 0x0041 and block[1] is 0x0042.
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        // Rejoining the halves makes left equal data[state.index] and right equal data[state.index
        // + 1].
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        // This call is paired with the one after the rounds, so each block sees the same sequence
        // of key reorderings.
        BlockCipherState.swapKeyOrder(roundKeys)
        for (round in 0 until 16) {
            // Each round xors left with its round key and passes the result through roundFunction.
            // The reflective step then combines that with the state, and its output becomes the
            // new right half while the old right becomes left.
            state.left = state.left xor roundKeys[round]
            val mixed = BlockCipherState.roundFunction(state.left)
            val next = try {
                val args = arrayOf<Any?>(state, mixed, state, state)
                var method = MethodCache.cachedMethod(-359089511)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val lookupStart = 30 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val lookupOffset = zoomTimeout.compareTo(0L) + 1753
                    val lookupKey = TextUtils.getOffsetBefore("", 0).toChar()
                    val zero: Byte = 0
                    val one = (zero + 1).toByte()
                    method = MethodCache.resolveMethod(
                        lookupStart, lookupOffset, lookupKey, 240249545, false,
                        decodeText(zero.toInt(), one, (one - 1).toByte().toInt()),
                        arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            state.left = state.right
            state.right = next
        }
        // This swap undoes the exchange at the end of round 15. Keys 16 and 17 are then xored into
        // right and left.
        val swap = state.left
        state.left = state.right
        state.right = swap
        state.right = state.right xor roundKeys[16]
        state.left = state.left xor roundKeys[17]
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        BlockCipherState.swapKeyOrder(roundKeys)
        // state.index counts Ints, so this block's four chars start at twice that index: for
        // state.index 2 they fill result[4] through result[7].
        result[state.index * 2] = block[0]
        result[state.index * 2 + 1] = block[1]
        result[state.index * 2 + 2] = block[2]
        result[state.index * 2 + 3] = block[3]
        try {
            // Nothing else in the loop changes state.index, so the loop relies on this reflective
            // call to move it forward.
            val args = arrayOf<Any?>(state, state)
            var method = MethodCache.cachedMethod(-2047896294)
            if (method == null) {
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val lookupStart = 24 - packedPosition.compareTo(0L)
                val lookupOffset = 914 - View.MeasureSpec.getMode(0)
                val lookupKey = (51742 - TextUtils.getTrimmedLength("")).toChar()
                val zero: Byte = 0
                method = MethodCache.resolveMethod(
                    lookupStart, lookupOffset, lookupKey, 1629930826, false,
                    decodeText(zero.toInt(), zero, zero.toInt()),
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // As in the char decoder, chars past length are dropped.
    return String(result, 0, length)
}

// Builds the reflective method name from the encoded byte table.
private fun decodeText(start: Int, base: Byte, half: Int): String {
    // The first output byte is 116 - base. Each further byte subtracts the next table entry from
    // the previous byte. The array holds 1 - 2 * half bytes, and the loop returns once index
    // reaches -2 * half.
    var position = 4 - start * 2
    var current = 116 - base
    val source = methodNameBytes
    val doubled = half * 2
    // Every call in this file passes half 0, so the array has one byte and the loop returns before
    // reading the table.
    val bytes = ByteArray(1 - doubled)
    val last = 0 - doubled
    var index = 0
    while (true) {
        bytes[index] = current.toByte()
        if (index == last) {
            // ISO-8859-1 maps each byte to the char with the same unsigned value, 0 to 255.
            return String(bytes, Charsets.ISO_8859_1)
        }
        index++
        current += -source[position]
        position++
    }
}
