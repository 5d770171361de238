/*
 * Starts a coroutine that watches a stream of maps from feature names to flags and skips a map
 * when it equals the one before it. It keeps only the features whose names fully match a shared
 * regex and writes each kept status to an analytics repository. The regex is built once: initKeys
 * sets the key fields and the byte table, and then decode rebuilds the pattern text from them. To
 * do so, decode calls helper methods that it gets through MethodCache and invokes by reflection,
 * with methodName supplying their names.
 */
package com.velberen.android.identity.featureregistry.optimizely.internal

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.common.internal.FeatureStatusRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import runtime.DecoderState
import runtime.MethodCache
import java.lang.reflect.Method
import kotlin.math.sign
import kotlin.text.Regex

/**
 * Every key and table entry is XORed with this mask before any arithmetic uses it.
 */
private const val XOR_MASK = 0x386a4e3d0bf406c7L

/**
 * These keys stay zero until initKeys runs, and decode reads them, so initKeys must run first.
 */
private var indexKey = 0
private var lengthKey = 0
private var charKey = 0
private var encodedBytes: ByteArray? = null
private val encodedShorts: ShortArray? = null
private val nameBytes: ByteArray? = byteArrayOf()

/**
 * This is initialised once, on first access. initKeys must come before decode, and decode writes
 * its result into out[0] instead of returning it.
 */
internal val pattern: Regex = run {
    initKeys()
    val out = arrayOfNulls<Any>(1)
    decode(
        KeyEvent.normalizeMetaState(0).toByte(),
        1978070615 + (ViewConfiguration.getWindowTouchSlop() shr 8),
        (KeyEvent.getModifierMetaStateMask().toByte() + 79).toShort(),
        -945619915 - View.MeasureSpec.getSize(0),
        KeyEvent.normalizeMetaState(0) + 21,
        out
    )
    Regex((out[0] as String).intern())
}

/**
 * Collection runs in the receiver scope until that scope is cancelled. The Job returned by
 * launchIn is not kept.
 */
internal fun CoroutineScope.reportAnalyticsForEdgeFeatures(
    featureStatusFlow: Flow<Map<String, Boolean>>,
    analyticsFeatureStatusRepo: FeatureStatusRepo
) {
    // distinctUntilChanged compares whole maps. A change to any flag sends the full filtered list
    // again, including features whose flags did not change.
    MappedStatusFlow(
        featureStatusFlow.distinctUntilChanged(), pattern
    )
        .onEach(ReportStatusesSuspend(analyticsFeatureStatusRepo))
        .launchIn(this)
}

private fun initKeys() {
    indexKey = -2115170450
    lengthKey = 200541854
    charKey = 866714355
    encodedBytes = byteArrayOf()
}

// Decodes a string from the encoded tables, using helper methods loaded through reflection
private fun decode(xorKey: Byte, start: Int, shift: Short, seed: Int, lengthIndex: Int, out: Array<Any?>) {
    val state = DecoderState()
    val builder = StringBuilder()
    try {
        var lengthMethod = MethodCache.cachedMethod(-1843677316)
        if (lengthMethod == null) {
            lengthMethod = MethodCache.loadMethod(
                41 - (ViewConfiguration.getTouchSlop() shr 8),
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1218,
                (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                1993533228,
                false,
                methodName(0, 0, 0),
                arrayOf<Class<*>>(Int::class.java, Int::class.java)
            )
        }
        // The helper maps lengthIndex and lengthKey to a length. A result of -1 means the length
        // is read from the table instead, and fromTable remembers this so the start offset below
        // can use it.
        var length = (lengthMethod as Method).invoke(null, lengthIndex, lengthKey) as Int
        val fromTable = if (length == -1) 1 else 0
        if (fromTable != 0) {
            var bytes = encodedBytes
            if (bytes != null) {
                val converted = ByteArray(bytes.size)
                for (index in bytes.indices) {
                    var byteMethod = MethodCache.cachedMethod(821933093)
                    if (byteMethod == null) {
                        byteMethod = MethodCache.loadMethod(
                            34 - ((Process.getThreadPriority(0) + 20) shr 6),
                            ExpandableListView.getPackedPositionForGroup(0).sign + 1983,
                            ((ViewConfiguration.getTouchSlop() shr 8) + 8567).toChar(),
                            -734731147,
                            false,
                            methodName(1, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    converted[index] = (byteMethod as Method).invoke(null, bytes[index].toInt()) as Byte
                }
                bytes = converted
            }
            if (bytes != null) {
                val table = encodedBytes
                var indexMethod = MethodCache.cachedMethod(-1843677316)
                if (indexMethod == null) {
                    indexMethod = MethodCache.loadMethod(
                        (Process.myTid() shr 22) + 41,
                        1218 - (KeyEvent.getMaxKeyCode() shr 16),
                        (1 - SystemClock.uptimeMillis().sign).toChar(),
                        1993533228,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                val tableIndex = (indexMethod as Method).invoke(null, start, indexKey) as Int
                // The table entry and lengthKey are unmasked, added together and cut down to a
                // byte, so the length wraps into -128..127.
                length = ((table!![tableIndex].toLong() xor XOR_MASK).toInt().toByte()
                        + (lengthKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
            } else {
                length = ((encodedShorts!![start + (indexKey.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                    .toInt().toShort() + (lengthKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
            }
        }
        // A length of zero or less skips the loop entirely.
        if (length > 0) {
            // Characters are read backwards from the end of the encoded run. When the length came
            // from the table, the start is one position further.
            val position = start + length - 2 + (indexKey.toLong() xor XOR_MASK).toInt()
            val extra = if (fromTable == 0) 0 else 1
            state.index = position + extra
            var appendMethod = MethodCache.cachedMethod(1530849184)
            if (appendMethod == null) {
                appendMethod = MethodCache.loadMethod(
                    21 - View.resolveSize(0, 0),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 2043,
                    (12290 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                    -1074284560,
                    false,
                    methodName(3, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                )
            }
            // The reflective helper gets state, seed, charKey and builder, and the object it
            // returns is the builder that receives state.current.
            val target = (appendMethod as Method).invoke(null, state, seed, charKey, builder)
            (target as StringBuilder).append(state.current)
            state.previous = state.current
            var bytes = encodedBytes
            if (bytes != null) {
                val converted = ByteArray(bytes.size)
                for (index in bytes.indices) {
                    converted[index] = (bytes[index].toLong() xor XOR_MASK).toInt().toByte()
                }
                bytes = converted
            }
            val useBytes = if (bytes != null) 1 else 0
            state.count = 1
            // Each further character is the previous character's code plus the stored value, which
            // is unmasked, shifted and XORed with xorKey. For example, a previous code of 97 with
            // a term of 1 gives 98. The first character counts toward length.
            while (state.count < length) {
                if (useBytes != 0) {
                    val value = (encodedBytes!![state.index--].toLong() xor XOR_MASK).toInt().toByte()
                    state.current = (state.previous.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                } else {
                    val value = (encodedShorts!![state.index--].toLong() xor XOR_MASK).toInt().toShort()
                    state.current = (state.previous.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                }
                builder.append(state.current)
                state.previous = state.current
                state.count++
            }
        }
    } catch (e: Throwable) {
        // Reflective invoke wraps a helper's exception in InvocationTargetException, so the cause
        // is rethrown to surface the helper's own error.
        throw e.cause ?: e
    }
    out[0] = builder.toString()
}

// Builds the name of a reflectively loaded helper method
private fun methodName(charBase: Byte, offset: Int, half: Int): String {
    // When half and offset are zero, chars has one slot and last is 0. The loop then stores
    // charBase + 108 and returns a one-character string without reading nameBytes.
    val doubled = half * 2
    var position = 4 - offset * 3
    var value = charBase + 108
    val table = nameBytes
    val chars = ByteArray(1 - doubled)
    val last = 0 - doubled
    var index = -1
    if (table == null) {
        value = last + -position
        position++
        index = -1
    }
    while (true) {
        index++
        chars[index] = value.toByte()
        if (index == last) {
            return String(CharArray(chars.size) { (chars[it].toInt() and 0xff).toChar() })
        }
        value += -table!![position]
        position++
    }
}
