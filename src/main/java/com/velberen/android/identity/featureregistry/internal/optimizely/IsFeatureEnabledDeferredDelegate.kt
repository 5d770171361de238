// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.velberen.android.identity.featureregistry.internal.optimizely

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.featureregistry.Feature
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

import runtime.DecoderState
import runtime.MethodLookup

/**
 * Runs one suspending check of whether a feature is enabled, as a two-argument coroutine lambda
 * over a CoroutineScope. invoke makes a fresh copy through create and starts it. invokeSuspend
 * asks registry.identityRegistry.isEnabled about the stored feature and returns
 * COROUTINE_SUSPENDED if that call suspends, or the result it delivers. label is the only
 * per-instance state. The companion's decodeString builds the text of the IllegalStateException
 * thrown when the resume check fails, using encoded arrays and methods found through MethodLookup,
 * and buildString supplies the lookup names from byteTable.
 */
internal class IsFeatureEnabledDeferredDelegate(
    private val registry: OptimizelyFeatureRegistry,
    private val feature: Feature,
    continuation: Continuation<*>?
) :
    SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * 0 before isEnabled is called and 1 once it has been called; invokeSuspend branches on this
     * value.
     */
    private var label = 0

    /**
     * Entry point when this lambda runs as a block over a CoroutineScope: p1 must be the scope and
     * p2 the completion, or the casts throw.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val sum = frameCounter + 5
        frameStep = sum % 128
        val value = runSuspend(p1 as CoroutineScope, p2 as Continuation<Boolean>)
        val sum2 = frameStep + 55
        frameCounter = sum2 % 128
        return value
    }

    /**
     * At label 0 it starts the isEnabled call. When resumed, it returns the delivered result if
     * the label check passes, and otherwise throws an IllegalStateException.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            val sum = frameStep + 105
            frameCounter = sum % 128
            if (if (sum % 2 != 0) label == 0 else label == 1) {
                // getOrThrow rethrows any failure that isEnabled resumed with, so the error
                // reaches the awaiting caller.
                val value = result.getOrThrow()
                val sum2 = frameCounter + 79
                frameStep = sum2 % 128
                return value
            }
            // The exception text is computed, not stored: decodeString gets arguments derived from
            // platform calls and writes the string into out[0], which is interned before the
            // throw.
            val mask = (ViewConfiguration.getEdgeSlop() shr 16).toByte()
            val start = 248138456 - ExpandableListView.getPackedPositionChild(0L)
            val delta = (-6 - TextUtils.indexOf("", '0')).toShort()
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val extra = -876435567 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
            val lengthKey = 40 - TextUtils.lastIndexOf("", '0', 0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeString(mask, start, delta, extra, lengthKey, out)
            throw IllegalStateException((out[0] as String).intern())
        }
        result.getOrThrow()
        val identityRegistry: IdentityFeatureRegistry = registry.identityRegistry
        val requestedFeature = feature
        // label is set before the call, so a later resume after isEnabled suspends takes the
        // resume branch.
        this.label = 1
        val value = identityRegistry.isEnabled(requestedFeature, this)
        // COROUTINE_SUSPENDED tells the caller that the result will arrive later through
        // resumeWith on this object; any other value is the finished answer.
        if (value === suspended) {
            return suspended
        }
        return value
    }

    /**
     * Makes a new instance bound to the same registry, feature and the given completion, so each
     * run starts at label 0; p1 is not kept.
     */
    public override fun create(p1: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val lambda = IsFeatureEnabledDeferredDelegate(registry, feature, continuation)
        val sum = frameStep + 35
        frameCounter = sum % 128
        if (sum % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return lambda
    }

    private fun runSuspend(scope: CoroutineScope, continuation: Continuation<Boolean>): Any? {
        val sum = frameStep + 119
        frameCounter = sum % 128
        val parity = sum % 2
        // The body runs on the fresh copy, not on this object, and starts with a successful Unit
        // result.
        val lambda = create(scope, continuation) as IsFeatureEnabledDeferredDelegate
        if (parity != 0) {
            lambda.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        val value = lambda.invokeSuspend(Result.success(Unit))
        val sum2 = frameStep + 117
        frameCounter = sum2 % 128
        return value
    }

    companion object {
        private var frameCounter = 0
        private var frameStep = 1

        private val tableSize = 232
        /**
         * Read with !! on the short path of decodeString, which is taken when encodedBytes is
         * null.
         */
        private var encodedShorts: ShortArray? = null

        private var encodedBytes: ByteArray? = byteArrayOf()
        private val byteTable: ByteArray? = byteArrayOf()
        /**
         * decodeString xors keyValue and keyOffset with a fixed 64-bit constant where it uses them
         * as offsets or addends. keyValue also goes unmasked into the length lookup, and seedValue
         * goes unmasked into the first-character call.
         */
        private var keyValue = 200541889
        private var keyOffset = -87968800
        private var seedValue = 1070161428
        /**
         * opCursor and opStep are rolling counters kept in 0..127 by the modulo; their parity
         * picks the start adjustment and the branch inside the character loop.
         */
        private var opCursor = 0
        private var opStep = 1

        /** Decodes an obfuscated string and stores it in out[0]. */
        private fun decodeString(mask: Byte, start: Int, delta: Short, extra: Int, lengthKey: Int, out: Array<Any?>) {
            // state holds position, counter and the previous and current characters, shared
            // between this loop and the reflectively called first-character method.
            val state = DecoderState()
            val builder = StringBuilder()
            val key = keyValue
            // The length comes from a method found by MethodLookup and cached under a fixed id; if
            // it is absent it is resolved once, then called with lengthKey and keyValue.
            var length = try {
                val args = arrayOf<Any?>(lengthKey, key)
                var method = MethodLookup.getCached(-1843677316)
                if (method == null) {
                    method = MethodLookup.resolve(
                        89 - AndroidCharacter.getMirror('0').code,
                        1218 - (android.os.Process.myTid() shr 22),
                        TextUtils.getTrimmedLength("").toChar(),
                        1993533228, false, buildString(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException, so the cause is rethrown
                // to surface the method's own exception.
                throw e.cause ?: e
            }
            val fromBytes: Int
            // A length of -1 means the real length must be read from the encoded arrays.
            if (length == -1) {
                val sum = opStep + 39
                opCursor = sum % 128
                fromBytes = 1
            } else {
                fromBytes = 0
            }
            if (fromBytes != 0) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    // Another reflectively found method converts each byte into a new array, and
                    // encodedBytes itself stays unchanged.
                    for (index in 0 until size) {
                        val sum = opCursor + 19
                        opStep = sum % 128
                        val value = bytes[index]
                        val converted = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = MethodLookup.getCached(821933093)
                            if (method == null) {
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                method = MethodLookup.resolve(
                                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 34,
                                    1983 - TextUtils.indexOf("", "", 0),
                                    ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 8567).toChar(),
                                    -734731147, false, buildString(0, 0, 1),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = converted
                    }
                    bytes = decoded
                }
                // On the byte path, an index is computed reflectively from start and keyOffset.
                // That encodedBytes entry, unmasked and added to the unmasked keyValue, is
                // truncated to a byte, so length falls in -128..127.
                if (bytes != null) {
                    val sum = opStep + 117
                    opCursor = sum % 128
                    val source = encodedBytes
                    val offset = keyOffset
                    val index = try {
                        val args = arrayOf<Any?>(start, offset)
                        var method = MethodLookup.getCached(-1843677316)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                41 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                1218 - View.resolveSizeAndState(0, 0, 0),
                                Color.alpha(0).toChar(),
                                1993533228, false, buildString(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((source!![index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                            + (keyValue.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                } else {
                    // On the short path, the same sum is read from encodedShorts at start plus the
                    // unmasked keyOffset and truncated to a short.
                    length = ((encodedShorts!![start
                            + (keyOffset.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                            + (keyValue.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less appends nothing, so out[0] receives an empty builder's
            // text.
            if (length > 0) {
                val position = start + length - 2 + (keyOffset.toLong() xor 0x386a4e3d0bf406c7L).toInt()
                val adjustment: Int
                if (fromBytes != 0) {
                    val sum = opStep + 99
                    opCursor = sum % 128
                    adjustment = if (sum % 2 == 0) 1 else 0
                } else {
                    adjustment = 0
                }
                // On the byte path, the start position moves one further when opStep + 99 is even.
                state.position = position + adjustment
                val seed = seedValue
                // The first character comes from a reflective call given state, extra, seedValue
                // and the builder; the result is cast to StringBuilder and state.currentChar is
                // appended to it.
                val appended = try {
                    val args = arrayOf<Any?>(state, extra, seed, builder)
                    var method = MethodLookup.getCached(1530849184)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = MethodLookup.resolve(
                            21 - Color.blue(0),
                            2042 - android.os.Process.getGidForName(""),
                            (12291 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                            -1074284560, false, buildString(0, 0, 3),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.currentChar)
                state.previousChar = state.currentChar
                var bytes = encodedBytes
                if (bytes != null) {
                    val sum = opCursor + 45
                    opStep = sum % 128
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (bytes[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                    }
                    bytes = decoded
                }
                // Whether encodedBytes is non-null fixes the byte or the short path for every
                // remaining character.
                val hasBytes = if (bytes != null) 1 else 0
                state.counter = 1
                // Adds length - 1 more characters after the first, so the string holds length
                // characters.
                while (state.counter < length) {
                    if (hasBytes != 0) {
                        val sum = opStep + 55
                        opCursor = sum % 128
                        val c: Char
                        if (sum % 2 != 0) {
                            val value = (encodedBytes!![state.position++].toLong() % 4065147637755807431L).toInt().toByte()
                            c = (state.previousChar.code shl ((value.toInt() ushr delta.toInt()).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (encodedBytes!![state.position--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                            c = (state.previousChar.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                        }
                        state.currentChar = c
                    } else {
                        // Each character is the previous one plus ((entry + delta) xor mask),
                        // walking backwards. For example, with previous code 100, entry + delta of
                        // 3 and mask 0, the next code is 103.
                        val value = (encodedShorts!![state.position--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                        state.currentChar = (state.previousChar.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.currentChar)
                    state.previousChar = state.currentChar
                    state.counter++
                }
            }
            out[0] = builder.toString()
        }

        /** Builds the name used for a reflective method lookup from the byte table. */
        private fun buildString(offset: Int, length: Short, base: Int): String {
            // Produces n + 1 characters, where n is twice length. The first is the low byte of
            // base + 108, and each later one subtracts the next byteTable byte from the running
            // value, starting at index 4 - 3 * offset.
            val n = length * 2
            var index = 4 - offset * 3
            var value = base + 108
            val table = byteTable
            val bytes = ByteArray(n + 1)
            var step: Int
            if (table == null) {
                value = -value + n
                index++
                step = 0
            } else {
                step = 0
            }
            while (true) {
                bytes[step] = value.toByte()
                val next = step + 1
                // With length 0, one byte is written and the method returns a one-character string
                // without reading the table.
                if (step == n) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                value = -table!![index] + value
                index++
                step = next
            }
        }
    }
}
