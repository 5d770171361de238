/*
 * Defines the events a ViewModel sends to a form's component; the only event shown,
 * SubmitFormRequest, carries the Intent used to submit the form. Its intent getter, toString,
 * hashCode and equals each advance two counters that live in a companion shared by every instance.
 * Because those counters are reset modulo 128 on each call, their values depend on the order of
 * calls across all instances. toString builds its text from two strings produced by the
 * companion's get. get calls methods found through MethodCache by reflection and then decodes
 * characters from encryptedBytes or encryptedShorts into out[0].
 */
package com.velberen.credittracker.shared.ui.viewmodel.form.component

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import runtime.CipherState
import runtime.MethodCache

/**
 * Events for controlling the component of the form from the ViewModel component
 */
interface FormComponentEvent {

    /**
     * The FormComponentEvent for capturing that the form is ready to submit via Intent.
     * @property  intent The intent use to submit the content through.
     */
    class SubmitFormRequest(
        intent: Intent
    ) : FormComponentEvent {
        /**
         * Holds the constructor argument; the public intent getter returns it unchanged, and
         * hashCode and equals both work from it.
         */
        private val requestIntent: Intent = intent

        /**
         * Returns requestIntent unchanged. Reading it writes rotatorA twice, first from rotatorB +
         * 71 and then from rotatorB + 113, both mod 128, so only the second write remains: with
         * rotatorB at 1, rotatorA ends at 114.
         */
        val intent: Intent
            get() {
                val seed = rotatorB
                rotatorA = (seed + 71) % 128
                val value = requestIntent
                rotatorA = (seed + 113) % 128
                return value
            }

        private companion object {
            // Opaque counters driving the control-flow checks
            private var rotatorA: Int = 0
            /**
             * rotatorA and rotatorB start non-negative, and every writer adds a positive constant
             * and takes % 128, so both always stay in 0..127.
             */
            private var rotatorB: Int = 1
            private var decryptCounter: Int = 0
            /**
             * decryptSeed is never reassigned, so in get the loop test sees 1 + 13 = 14, which is
             * even, and the + 83 byte branch gives 84.
             */
            private var decryptSeed: Int = 1
            /**
             * Callers use baseIndex - 1 to get a zero byte for decodeLiteral, and baseIndex itself
             * to get 1.
             */
            private val baseIndex: Int = 1
            private val nameTable: ByteArray = byteArrayOf()
            /**
             * These ints are passed as extra arguments to the resolved methods. XORed with the
             * same 64-bit mask and truncated to Int, they also shift indices and lengths inside
             * get.
             */
            private val call: Int = 461884183
            private val origCallCount: Int = 200541939
            private val origUseCount: Int = -1724084612
            /**
             * These are the two sources get reads characters from; encryptedBytes is used whenever
             * it is non-null, and encryptedShorts only otherwise.
             */
            private var encryptedBytes: ByteArray? = byteArrayOf()
            private var encryptedShorts: ShortArray? = null

            /**
             * Decrypts an obfuscated string and stores it in out[0].
             */
            fun get(
                key: Byte,
                offset: Int,
                shift: Short,
                seed: Int,
                lookup: Int,
                out: Array<Any?>
            ) {
                // state carries index, position, current and previous from the resolved call into
                // the decode loop.
                val state = CipherState()
                val builder = StringBuilder()
                val callCount = origCallCount
                var length: Int
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = callCount
                    args[0] = lookup
                    // The method keyed -1843677316 is looked up in MethodCache and resolved only
                    // when absent; called with lookup and origCallCount, its Int result becomes
                    // length.
                    var invokedMethod = MethodCache.findCached(-1843677316)
                    if (invokedMethod == null) {
                        val first = (baseIndex - 1).toByte()
                        val second = first
                        invokedMethod = MethodCache.resolve(
                            41 - (android.os.Process.myPid() shr 22),
                            16778434 + Color.rgb(0, 0, 0),
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            1993533228,
                            false,
                            decodeLiteral(first.toShort(), second, second),
                            arrayOf<Class<*>>(
                                Int::class.java,
                                Int::class.java
                            )
                        )
                    }
                    // The receiver is null, so the resolved method must be static, and its result
                    // must be a boxed Int or the cast throws.
                    length = (invokedMethod as Method).invoke(null, *args) as Int
                } catch (th: Throwable) {
                    // Method.invoke wraps a callee's exception in InvocationTargetException;
                    // rethrowing the cause surfaces the callee's own exception, and a throwable
                    // with no cause is rethrown as is.
                    val thCause = th.cause
                    if (thCause != null) {
                        throw thCause
                    }
                    throw th
                }
                // A length of -1 selects the table path below; marker, which is 1 in that case, is
                // also added to state.index later, moving the start of decoding up by one.
                val marker = if (length == -1) 1 else 0
                if (marker != 0) {
                    // Each byte is passed through the method keyed 821933093 and collected in
                    // converted; an exception on any byte aborts the whole get call.
                    var decoded = encryptedBytes
                    if (decoded != null) {
                        decryptCounter = (decryptSeed + 113) % 128
                        val size = decoded.size
                        val converted = ByteArray(size)
                        var flag = 0
                        while (flag < size) {
                            val value = decoded[flag]
                            try {
                                val args = arrayOf<Any?>(value.toInt())
                                var invokedMethod1 = MethodCache.findCached(821933093)
                                if (invokedMethod1 == null) {
                                    val base = baseIndex
                                    val second = base.toByte()
                                    invokedMethod1 = MethodCache.resolve(
                                        34 - KeyEvent.getDeadChar(0, 0),
                                        1983 - TextUtils.getOffsetAfter("", 0),
                                        ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 8567).toChar(),
                                        -734731147,
                                        false,
                                        decodeLiteral((base - 1).toByte().toShort(), second, (second - 1).toByte()),
                                        arrayOf<Class<*>>(Int::class.java)
                                    )
                                }
                                converted[flag] = (invokedMethod1 as Method).invoke(null, *args) as Byte
                            } catch (th: Throwable) {
                                val thCause = th.cause
                                if (thCause != null) {
                                    throw thCause
                                }
                                throw th
                            }
                            flag += 1
                        }
                        decoded = converted
                    }
                    // On the byte path, the same -1843677316 method, called with offset and call,
                    // gives the index. The byte there plus the masked origCallCount is narrowed to
                    // Byte, so length lands in -128..127.
                    if (decoded != null) {
                        decryptCounter = (decryptSeed + 13) % 128
                        val source = encryptedBytes
                        val index: Int
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = call
                            args[0] = offset
                            var invokedMethod2 = MethodCache.findCached(-1843677316)
                            if (invokedMethod2 == null) {
                                val first = (baseIndex - 1).toByte()
                                val second = first
                                invokedMethod2 = MethodCache.resolve(
                                    41 - (KeyEvent.getMaxKeyCode() shr 16),
                                    1218 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                    1993533228,
                                    false,
                                    decodeLiteral(first.toShort(), second, second),
                                    arrayOf<Class<*>>(
                                        Int::class.java,
                                        Int::class.java
                                    )
                                )
                            }
                            index = (invokedMethod2 as Method).invoke(null, *args) as Int
                        } catch (th: Throwable) {
                            val thCause = th.cause
                            if (thCause != null) {
                                throw thCause
                            }
                            throw th
                        }
                        length = ((source!![index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte() +
                                (origCallCount.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                    } else {
                        // With no byte table, encryptedShorts is indexed at offset plus the masked
                        // call value, and the sum is narrowed to Short. The !! throws if both
                        // tables are null.
                        length = ((encryptedShorts!![offset + (call.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong()
                                xor 0x386a4e3d0bf406c7L).toInt().toShort() +
                                (origCallCount.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                    }
                }
                // A non-positive length skips all decoding, so out[0] receives builder with no
                // characters added.
                if (length > 0) {
                    // Decoding walks downward from this index, which is offset + length - 2 plus
                    // the masked call value and marker; each step post-decrements it.
                    state.index = offset + length - 2 + (call.toLong() xor 0x386a4e3d0bf406c7L).toInt() + marker
                    val useCount = origUseCount
                    val invokedMethod5: Any?
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = builder
                        args[2] = useCount
                        args[1] = seed
                        args[0] = state
                        // The method keyed 1530849184 receives state, seed, origUseCount and
                        // builder, and must return a StringBuilder, to which state.current is
                        // appended as the first character.
                        var invokedMethod4 = MethodCache.findCached(1530849184)
                        if (invokedMethod4 == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val first = (baseIndex - 1).toByte()
                            val second = (first + 3).toByte()
                            invokedMethod4 = MethodCache.resolve(
                                20 - packedPosition.compareTo(0L),
                                2043 - Drawable.resolveOpacity(0, 0),
                                (12290 - Color.green(0)).toChar(),
                                -1074284560,
                                false,
                                decodeLiteral(first.toShort(), second, (second - 3).toByte()),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Int::class.java,
                                    Int::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        invokedMethod5 = (invokedMethod4 as Method).invoke(null, *args)
                    } catch (th: Throwable) {
                        val thCause = th.cause
                        if (thCause != null) {
                            throw thCause
                        }
                        throw th
                    }
                    (invokedMethod5 as StringBuilder).append(state.current)
                    // Each later character is previous.code plus ((value + shift) narrowed, XOR
                    // key), so characters are chained and one wrong value shifts every character
                    // after it.
                    state.previous = state.current
                    // plain is a masked copy used only to set useBytes; the loop reads
                    // encryptedBytes again and masks each element as it goes.
                    var plain = encryptedBytes
                    if (plain != null) {
                        val localSize = plain.size
                        val byteArray = ByteArray(localSize)
                        var i9 = 0
                        while (i9 < localSize) {
                            byteArray[i9] = (plain[i9].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                            i9 += 1
                        }
                        decryptCounter = (decryptSeed + 45) % 128
                        plain = byteArray
                    }
                    val useBytes = if (plain != null) 1 else 0
                    // position starts at 1 because one character was already appended after the
                    // resolved call, so length characters are produced in all.
                    state.position = 1
                    while (state.position < length) {
                        var step = decryptSeed
                        val next = step + 13
                        decryptCounter = next % 128
                        if (next % 2 != 0) {
                            throw NullPointerException()
                        }
                        // Short values are narrowed to Short after adding shift, and byte values
                        // to Byte, so the byte path wraps to -128..127 before the XOR with key.
                        if (useBytes != 1) {
                            val value = (encryptedShorts!![state.index--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                            state.current = (state.previous.code + ((value + shift).toShort().toInt() xor key.toInt())).toChar()
                        } else {
                            step += 83
                            decryptCounter = step % 128
                            val value = (encryptedBytes!![state.index--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                            state.current = (state.previous.code + ((value + shift).toByte().toInt() xor key.toInt())).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.position++
                    }
                }
                // out is an output parameter, so callers must pass an array with at least one
                // slot; toString reads slot 0 and casts it to String.
                out[0] = builder.toString()
            }

            /**
             * Builds a string of 1 - 3 * segmentLength bytes. The first byte is segmentInfo + 108;
             * each later byte subtracts nameTable[tableIndex] from the running value, with
             * tableIndex starting at fragmentLength * 4 + 4. Every call here passes segmentLength
             * 0, so span is 0, the array holds one byte, and the loop returns on its first pass
             * without reading nameTable.
             */
            @Suppress("MagicNumber")
            private fun decodeLiteral(
                fragmentLength: Short, segmentInfo: Byte,
                segmentLength: Byte
            ): String {
                var tableIndex = fragmentLength * 4 + 4
                val table = nameTable
                val span = segmentLength * 3
                var value = segmentInfo + 108
                // The size 1 - span needs segmentLength of 0 or less; a positive value would give
                // a negative size and throw NegativeArraySizeException.
                val result = ByteArray(1 - span)
                val last = 0 - span
                val start: Int
                if (table == null) {
                    start = 0
                    value = tableIndex + -last
                    tableIndex++
                } else {
                    start = 0
                }
                var i = start
                while (true) {
                    result[i] = value.toByte()
                    if (i == last) {
                        // The String(byte[], hibyte) constructor with hibyte 0 turns each byte
                        // into a char whose code is that byte & 0xff.
                        return java.lang.String(result, 0).toString()
                    }
                    i++
                    value += -table[tableIndex]
                    tableIndex++
                }
            }
        }

        /**
         * Places the Intent's own text between a prefix and a suffix decoded by get; intern makes
         * equal decoded strings share one instance. rotatorB is updated only after both get calls
         * succeed.
         */
        override fun toString(): String {
            val current = requestIntent
            // Color.red(0) and Color.argb(0, 0, 0, 0) return 0, so this call gets seed 1832351640
            // and lookup -53.
            val prefix = arrayOfNulls<Any>(1)
            get(
                (82 - TextUtils.getOffsetBefore("", 0)).toByte(),
                -276024832 + AndroidCharacter.getMirror('0').code,
                (117 - TextUtils.getOffsetBefore("", 0)).toShort(),
                1832351640 - Color.red(0),
                Color.argb(0, 0, 0, 0) - 53,
                prefix
            )
            val builder = StringBuilder((prefix[0] as String).intern()).append(current)
            // Color.alpha(0) is 0, so the key here is -26, which is narrowed to a Byte without
            // change.
            val suffix = arrayOfNulls<Any>(1)
            get(
                (Color.alpha(0) - 26).toByte(),
                -276024760 + SystemClock.elapsedRealtimeNanos().compareTo(0L),
                (73 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toShort(),
                1832351598 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                View.getDefaultSize(0, 0) - 53,
                suffix
            )
            val result = builder.append((suffix[0] as String).intern()).toString()
            rotatorB = (rotatorA + 91) % 128
            return result
        }

        /**
         * The hash is requestIntent.hashCode(), which matches equals comparing by requestIntent;
         * the call also sets rotatorA to (rotatorB + 109) % 128.
         */
        override fun hashCode(): Int {
            val i2 = rotatorB + 109
            rotatorA = i2 % 128
            val parity = i2 % 2
            val hashCode = requestIntent.hashCode()
            if (parity != 0) {
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val trap = 68 / 0
            }
            return hashCode
        }

        /**
         * The same instance returns true before any counter check; a non-SubmitFormRequest returns
         * false after rotatorB is set from rotatorA + 117.
         */
        override fun equals(other: Any?): Boolean {
            var i4 = rotatorA
            rotatorB = (i4 + 61) % 128
            var result = true
            if (this === other) {
                return true
            }
            if (other !is SubmitFormRequest) {
                i4 += 117
                rotatorB = i4 % 128
                return false
            }
            // Intents are compared with !=, which calls Intent.equals. When they differ, rotatorA
            // is rewritten from rotatorB + 19 and then rotatorB + 96, and result becomes false
            // only when rotatorB + 19 is even.
            if (requestIntent != other.requestIntent) {
                var step = rotatorB
                val next = step + 19
                rotatorA = next % 128
                if (next % 2 == 0) {
                    result = false
                }
                step += 77
                rotatorA = step % 128
                if (step % 2 != 0) {
                    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                    val trap = 51 / 0
                }
            }
            return result
        }
    }
}
